/*
 * Represents an integer literal kept as its source text; its domain type is INT whatever the
 * context.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.XStlContextCheckSem;
import nortaTec.definition.DomainType;

/**
 * Represent a StlIntegerLiteral
 *
 *
 */
public final class XStlLiteralInt extends XStlExpression {

  protected static final String nodeTypeName = "literalINT";

  public XStlLiteralInt(String value) {
    // Name and key share one form, INT's name followed by the text, so for text 42 both are that
    // name with 42 appended. A null value throws here.
    super(DomainType.INT.getName() + value.toString());
    this.value = value;
  }

  @Override
  public String getKey() {
    return DomainType.INT.getName() + getValue();
  }

  private final String value;

  public String getValue() {
    return value;
  }

  @Override
  public XStlLiteralInt copy() {
    // Creates a new node with the same text rather than returning this.
    return new XStlLiteralInt(getValue());
  }

  @Override
  public String getNodeTypeName() {
    return nodeTypeName;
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
  public DomainType getDomainType(XStlContextCheckSem context) {
    // Ignores the context, so no lookup is needed.
    return DomainType.INT;
  }
}
