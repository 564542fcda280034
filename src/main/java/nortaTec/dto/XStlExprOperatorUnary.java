/*
 * Specializes the operator node for one operand, kept at index 0 of the inherited operand list,
 * and exposes it through a typed accessor.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.OperatorType;

/**
 * StlUnaryOperation
 *
 *
 */
public class XStlExprOperatorUnary extends XStlExprOperator {

  protected static final String nodeTypeName = "exprOpUnary";

  public XStlExprOperatorUnary(OperatorType operator, XStlExpression operand) {
    super(operator, operand);
  }

  public XStlExpression getOperand() {
    // The constructor passes the operand as the only element, so index 0 exists.
    return (XStlExpression) getOperandList().getChild(0);
  }

  @Override
  public String getNodeTypeName() {
    return nodeTypeName;
  }

  @Override
  public XStlExprOperatorUnary copy() {
    // Rebuilds through the unary constructor with a copy of the operand, so the copy stays an
    // XStlExprOperatorUnary rather than the base operator type.
    return new XStlExprOperatorUnary(getOperator(), getOperand().copy());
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
