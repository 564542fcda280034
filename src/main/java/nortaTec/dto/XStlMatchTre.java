/*
 * Pairs a timed regular expression with an operator stating whether the input must match it,
 * forming a property node whose only child is the expression. The key wraps the expression's key
 * after the operator name, and copy deep-copies the expression.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.OperatorType;
import nortaTec.dto.timedRegularExpression.XStlTimedRegularExpression;

/**
 * Represents the matching of a timed regular expression, when the input satisfies the expression (MATCH) or not (DOESNT_MATCH)
 *
 *
 */
public class XStlMatchTre extends XStlProperty {

  protected static final String nodeTypeName = "matchTRE";
  private XStlTimedRegularExpression tre;

  public XStlMatchTre(final OperatorType operator, final XStlTimedRegularExpression expr) {
    super(operator.getName());
    this.tre = expr;
    this.operator = operator;
    this.addChildren(tre);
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
  public XStlProperty copy() {
    // Declared to return XStlProperty, so callers get the base property type even though the
    // result is an XStlMatchTre.
    return new XStlMatchTre(getOperator(), getTRE().copy());
  }

  private final OperatorType operator;

  public OperatorType getOperator() {
    return operator;
  }

  @Override
  public String getKey() {
    // With operator name N and expression key k this gives N( k); the name sits before the
    // parenthesis, unlike the comparator key.
    String res = operator.getName() + "(";
    res = res + " " + this.getTRE().getKey();
    return res + ")";
  }

  @Override
  public String getNodeTypeName() {
    return nodeTypeName;
  }

  public XStlTimedRegularExpression getTRE() {
    return this.tre;
  }
}
