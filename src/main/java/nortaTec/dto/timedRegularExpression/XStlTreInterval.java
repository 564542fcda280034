/*
 * Puts braces around a timed regular expression, with an optional bound after it. The bound is a
 * child only when present. isBounded, which tests the bound for null, decides both the key and
 * which constructor copy uses.
 */
package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.dto.XStlBound;

public class XStlTreInterval extends XStlTimedRegularExpression {

	protected static final String nodeTypeName = "treInterval";
	private final XStlBound bound;
	private final XStlTimedRegularExpression timedRegularExpression;

	public XStlTreInterval(XStlTimedRegularExpression timedRegularExpression, XStlBound bound) {
		super(nodeTypeName);
		this.timedRegularExpression = timedRegularExpression;
		this.addChildren(this.timedRegularExpression);
		this.bound  = bound;
		// A null bound is not added as a child, so an unbounded interval carries only the
		// expression among its own children.
		if(this.isBounded())
			this.addChildren(this.bound);
	}
	
	public XStlTreInterval(XStlTimedRegularExpression timedRegularExpression) {
		this(timedRegularExpression, null);
	}

	public XStlBound getBound() {
		return bound;
	}
	
	public boolean isBounded() {
		if (this.bound != null) return true;
		return false;
	}

	public XStlTimedRegularExpression getTimedRegularExpression() {
		return timedRegularExpression;
	}
	
	@Override
	public String getKey() {
		// For example, expression key "a" with bound key "b" gives "{a}b", and without a bound it
		// gives "{a}".
		return "{"+this.getTimedRegularExpression().getKey()+"}"+(this.isBounded() ? this.getBound().getKey(): "");
	}

	@Override
	public XStlTreInterval copy() {
		// The bound is copied only when present, since getBound returns null otherwise and calling
		// copy on it would throw.
		if(this.isBounded()) {
			return new XStlTreInterval(this.getTimedRegularExpression().copy(), this.getBound().copy());
		} else {
			return new XStlTreInterval(this.getTimedRegularExpression().copy());
		}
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

	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}
	
}
