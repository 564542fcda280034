/*
 * Holds a concrete pattern: an event-bounded expression with an optional expression before it
 * (pre) and an optional expression after it (post). Only a non-null pre or post is added as a
 * child. hasPre and hasPost decide how getKey writes the pattern and what copy passes on.
 */
package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

public final class XStlPatternConcret extends XStlPattern {

	protected static final String nodeTypeName = "patternConcret";
	private final XStlTimedRegularExpression pre;
	private final XStlTimedRegularExpression post;
	private final XStlEventBoundedTre eventBoundedTre;
	
	/**
	 * The event-bounded part is always added first, then pre and post when present, so the child
	 * order is event, pre, post.
	 */
	public XStlPatternConcret(XStlEventBoundedTre eventBoundedTre,
							  XStlTimedRegularExpression pre, XStlTimedRegularExpression post) {
		super(nodeTypeName);
		this.eventBoundedTre = eventBoundedTre;
		this.addChildren(eventBoundedTre);
		this.pre = pre;
		if(this.hasPre()) {
			addChildren(pre);	
		}
		this.post = post;
		if(this.hasPost()) {
			addChildren(post);	
		}
	}
	
	public XStlPatternConcret(XStlEventBoundedTre eventBoundedTre) {
		this(eventBoundedTre, null, null);
	}

	public XStlPatternConcret(XStlEventBoundedTre eventBoundedTre, XStlTimedRegularExpression tre,
							  boolean isPre) {
		// The one surrounding expression becomes pre when isPre is true and post otherwise, and
		// the other side is left null.
		this(eventBoundedTre, isPre ? tre : null, isPre ? null : tre);
	}

	public XStlEventBoundedTre getEventBoundedTre() {
		return eventBoundedTre;
	}

	public XStlTimedRegularExpression getPre() {
		return pre;
	}

	public XStlTimedRegularExpression getPost() {
		return post;
	}
	
	public boolean hasPre() {
		if (pre != null) return true;
		return false;
	}
	
	public boolean hasPost() {
		if (post != null) return true;
		return false;
	}
	
	@Override
	public String getKey() {
		// The pre key gets a "?" suffix and the post key gets a "!" suffix. For example, pre "a",
		// event "e" and post "b" give "a?eb!", while a bare event gives just "e".
		return (hasPre()?pre.getKey()+"?":"")+this.getEventBoundedTre().getKey()+(hasPost()?post.getKey()+"!":"");
	}
	
	@Override
	public XStlPatternConcret copy() {
		// An absent side stays null in the copy, so the copy has the same optional parts as the
		// source.
		return new XStlPatternConcret(this.getEventBoundedTre().copy(),
				hasPre() ? this.pre.copy() : null, hasPost() ? this.post.copy() : null);
	}

	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}

	@Override
	public <R, P> R accept(VisitorElementResultParameterFlag<R, P> v, P p, boolean addBlock) {
		return v.visit(this, p, addBlock);
	}

	@Override
	public <R,P> R accept(VisitorElementResultParameter<R,P> v, P p) {
		return v.visit(this, p);
	}

	@Override
	public <R> R accept(VisitorElementResult<R> v) {
		return v.visit(this);
	}

	@Override
	public void accept(VisitorElement v) {
		v.visit(this);
	}
}
