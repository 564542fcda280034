/*
 * Specialises the operator property to exactly two operands, held in the inherited operand list
 * with the left operand at index 0 and the right at index 1. The accessors read the operands by
 * position. copy rebuilds through the binary constructor so the result stays binary. The type also
 * has its own node type name and its own visitor dispatch.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.OperatorType;

public class XStlPropOperatorBinary  extends XStlPropOperator {

	/**
	 * Hides the parent's static field; getNodeTypeName is overridden so that this value is the one
	 * reported.
	 */
	protected static final String nodeTypeName = "propOpBinary";

	public XStlPropOperatorBinary(OperatorType operator, XStlExpression leftOperand, XStlExpression rightOperand) {
		this(operator, null, leftOperand, rightOperand);
	}
	
	public XStlPropOperatorBinary(OperatorType operator, XStlBound bound, XStlExpression leftOperand, XStlExpression rightOperand) {
		super(operator, bound, leftOperand, rightOperand);
	}
	
	public XStlExpression getLeftOperand() {
		// Index 0 holds the left operand because the parent's varargs constructor appends operands
		// in argument order.
		return (XStlExpression) getOperandList().getChild(0);
	}
	
	public XStlExpression getRightOperand() {
		return (XStlExpression) getOperandList().getChild(1);
	}

	@Override
	public XStlPropOperatorBinary copy() {
		XStlBound boundCopy = null;
		if(isBounded()) {
			boundCopy = getBound().copy();
		}
		// Only the first two operands are copied; they are passed back through the binary
		// constructor so that positions are kept.
		return new XStlPropOperatorBinary(getOperator(), boundCopy, getLeftOperand().copy(), getRightOperand().copy());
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
