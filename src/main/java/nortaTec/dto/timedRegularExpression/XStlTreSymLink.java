/*
 * Wraps one identifier as a leaf timed regular expression, registering it as a child node; the
 * key, the copy and the four visitor hooks all go through that identifier or this node.
 */
package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.dto.XStlId;

/**
 * Data transfer object for timed regular expression symbol link, i.e., {@link #identifier}
 * @see XStlTimedRegularExpression
 */
public final class XStlTreSymLink extends XStlTimedRegularExpression {

	// +-------------------
	// | Constants
	// +-------------------    
    protected static final String nodeTypeName = "treSymLink";    
        
    // +-------------------
    // | Attributes
    // +-------------------
	/** Identifier
     * */
	private final XStlId identifier;

	// +-------------------
	// | Constructors
	// +-------------------
	/**
	 * @param identifier {@link XStlId}
	 */
	public XStlTreSymLink(XStlId identifier) {
		// The identifier's name becomes the superclass label, so a null identifier throws
		// NullPointerException before any field is set.
		super(identifier.getName());
		this.identifier = identifier;
		addChildren(identifier);
	}

	// +-------------------
    // | Methods 
    // +-------------------
	/**
	 * Get identifier
	 * @return {@link XStlId}
	 */
	public XStlId getIdentifier() {
		return identifier;
	}

	@Override
	public String getKey() {
		// No prefix or suffix is added, so a symbol link and its identifier yield the same key.
		return getIdentifier().getKey();
	}

	@Override
	public XStlTreSymLink copy() {
		// The new link is built around the identifier's copy() result rather than this node's
		// identifier.
		return new XStlTreSymLink(getIdentifier().copy());
	}

	/**
	 * Get node type
	 * @return {@link #nodeTypeName}
	 */
	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}

	/**
	 * Each accept overload passes this node to the visitor, so the visit overload for
	 * XStlTreSymLink is chosen.
	 */
	@Override
	public <R, P> R accept(VisitorElementResultParameterFlag<R, P> v, P p, boolean flag) {
		return v.visit(this, p, flag);
	}

	@Override
	public <R, P> R accept(VisitorElementResultParameter<R, P> v, P p) {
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
