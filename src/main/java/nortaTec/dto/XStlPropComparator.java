/*
 * Represents a comparison property: an operator applied to a left and a right expression, added as
 * children in that order. The key is a prefix form built from the operand keys, and copy
 * deep-copies both operands into a new comparator.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.OperatorType;

public class XStlPropComparator extends XStlProperty {
  protected static final String nodeTypeName = "comparison";

  public XStlPropComparator(OperatorType operator, XStlExpression leftOperand,
      XStlExpression rightOperand) {
    super(operator.getName());
    this.operator = operator;

    this.leftOperand = leftOperand;
    // Adding left before right makes iteration and printing list the operands in that order.
    this.addChildren(this.leftOperand);

    this.rightOperand = rightOperand;
    this.addChildren(this.rightOperand);
  }

  private final OperatorType operator;

  public OperatorType getOperator() {
    return operator;
  }

  private final XStlExpression leftOperand;

  public XStlExpression getLeftOperand() {
    return leftOperand;
  }

  private final XStlExpression rightOperand;

  public XStlExpression getRightOperand() {
    return rightOperand;
  }

  @Override
  public String getKey() {
    // With operator name N and operand keys a and b this yields (N a b), the same shape an
    // operator node gives for two operands.
    String res = "(" + operator.getName();
    res = res + " " + getLeftOperand().getKey();
    res = res + " " + getRightOperand().getKey();

    res = res + ")";
    return res;
  }

  @Override
  public String getNodeTypeName() {
    return nodeTypeName;
  }

  @Override
  public XStlPropComparator copy() {
    // Copies each operand separately and reuses the same operator value.
    return new XStlPropComparator(operator, getLeftOperand().copy(), getRightOperand().copy());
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
