/*
 * Wraps one XStlExpression as a timed regular expression node, storing it, adding it as a child,
 * and delegating key and copy to it; each accept overload calls back the visitor's visit for this
 * class.
 */
package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.dto.XStlExpression;

public class XStlTreExpression extends XStlTimedRegularExpression {

	/**
	 * Passed to the superclass constructor and returned by getNodeTypeName.
	 */
	protected static final String nodeTypeName = "treExpression";
	private XStlExpression  expression;

	public XStlTreExpression (XStlExpression expression) {
		super(nodeTypeName);
		this.expression  = expression;
		this.addChildren(expression);
	}

	public XStlExpression  getExpression() {
		return expression;
	}
	
	@Override
	public String getKey() {
		// Two wrappers whose inner expressions have equal keys report the same key.
		return this.getExpression().getKey();
	}

	@Override
	public XStlTreExpression  copy() {
		// Copies the inner expression, so the new node gets its own child instead of sharing this
		// one's.
		return new XStlTreExpression (this.getExpression().copy());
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
