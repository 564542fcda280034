/*
 * Specialises the operator property to a single operand stored at index 0 of the inherited operand
 * list. copy rebuilds through the unary constructor so the result stays unary. The type also has
 * its own node type name and its own visitor dispatch.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.OperatorType;

public class XStlPropOperatorUnary extends XStlPropOperator {

	protected static final String nodeTypeName = "propOpUnary";

	public XStlPropOperatorUnary(OperatorType operator, XStlExpression operand) {
		this(operator, null, operand);
	}
	
	public XStlPropOperatorUnary(OperatorType operator, XStlBound bound, XStlExpression operand) {
		super(operator, bound, operand);
	}
	
	public XStlExpression getOperand() {
		// Reads position 0, which is where the parent's varargs constructor placed the sole
		// operand.
		return (XStlExpression) getOperandList().getChild(0);
	}
	
	@Override
	public XStlPropOperatorUnary copy() {
		XStlBound boundCopy = null;
		if(isBounded()) {
			boundCopy = getBound().copy();
		}
		// Copies the bound when there is one and a single operand, keeping the operator object as
		// it is.
		return new XStlPropOperatorUnary(getOperator(), boundCopy, getOperand().copy());
	}
	
	@Override
	public <R, P> R accept(VisitorElementResultParameterFlag<R, P> v, P p, boolean b) {
		return v.visit(this, p, b);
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

	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}
}
