/*
 * Represents an operator applied to an ordered list of operand expressions. The operands live in a
 * named list node that is this node's single child, so each operand's parent is that list rather
 * than the operator. The key nests operand keys in prefix form, and copy rebuilds the node around
 * a deep copy of that list.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.OperatorType;

/**
 * StlOperation
 *
 *
 */
public class XStlExprOperator extends XStlRealExpression {

  protected static final String nodeTypeName = "exprOperator";

  public XStlExprOperator(OperatorType operator, XStlList<XStlExpression> listOperand) {
    super(operator.getName());
    this.operator = operator;
    this.operands = listOperand;
    addChildren(operands);
  }

  public XStlExprOperator(OperatorType operator, XStlExpression... operands) {
    // Delegates with an empty list named operands, then adds each argument in order; that order
    // fixes the index each operand gets.
    this(operator, new XStlList<XStlExpression>("operands"));

    for (XStlExpression operand : operands)
      getOperandList().add(operand);
  }

  private final OperatorType operator;

  public OperatorType getOperator() {
    return operator;
  }

  private final XStlList<XStlExpression> operands;

  public XStlList<XStlExpression> getOperandList() {
    return operands;
  }

  @Override
  public String getKey() {
    // With operator name N and operands keyed a and b this yields (N a b); with no operands it
    // yields (N).
    String res = "(" + getOperator().getName();
    for (XStlNode node : getOperandList()) {
      XStlExpression operand = (XStlExpression) node;
      res = res + " " + operand.getKey();
    }

    res = res + ")";
    return res;
  }

  @Override
  public XStlExprOperator copy() {
    XStlList<XStlExpression> listOperandsCopy = getOperandList().copy();
    return new XStlExprOperator(getOperator(), listOperandsCopy);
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

  @Override
  public String getNodeTypeName() {
    return nodeTypeName;
  }
}
