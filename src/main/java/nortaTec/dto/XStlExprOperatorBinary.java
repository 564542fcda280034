/*
 * Specializes the operator node for two operands, stored at indices 0 and 1 of the inherited
 * operand list. Accessors read those slots by position, and copy rebuilds a binary node so the
 * copy keeps this subtype.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.OperatorType;

/**
 * StlBinaryOperation
 *
 *
 */
public class XStlExprOperatorBinary extends XStlExprOperator {

  protected static final String nodeTypeName = "exprOpBinary";

  public XStlExprOperatorBinary(OperatorType operator, XStlExpression leftOperand,
			  XStlExpression rightOperand) {
    super(operator, leftOperand, rightOperand);
  }

  public XStlExpression getLeftOperand() {
    // Index 0 holds the left operand because the constructor passes it first, and index 1 the
    // right.
    return (XStlExpression) getOperandList().getChild(0);
  }

  public XStlExpression getRightOperand() {
    return (XStlExpression) getOperandList().getChild(1);
  }

  @Override
  public String getNodeTypeName() {
    return nodeTypeName;
  }

  @Override
  public XStlExprOperatorBinary copy() {
    // Copies each side separately instead of the list, so the result is again an
    // XStlExprOperatorBinary.
    return new XStlExprOperatorBinary(getOperator(), getLeftOperand().copy(), getRightOperand()
        .copy());
  }

  @Override
  public <R, P> R accept(VisitorElementResultParameterFlag<R, P> v, P p, boolean keepDecl) {
    return v.visit(this, p, keepDecl);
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
