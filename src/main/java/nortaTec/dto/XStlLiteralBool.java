/*
 * Represents a boolean literal as a childless property node holding a BooleanType value.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.BooleanType;

public final class XStlLiteralBool extends XStlProperty {
  protected static final String nodeTypeName = "literalBOOL";

  @Override
  public String getKey() {
    // The key uses the value's getName while the node name, set in the constructor, uses its
    // toString, so the two strings can differ.
    return getBooleanValue().getName();
  }

  public XStlLiteralBool(BooleanType boolvalue) {
    super(boolvalue.toString());
    this.boolvalue = boolvalue;
  }

  private final BooleanType boolvalue;

  public BooleanType getBooleanValue() {
    return boolvalue;
  }

  @Override
  public XStlLiteralBool copy() {
    // Builds a new node around the same BooleanType value instead of returning this.
    return new XStlLiteralBool(getBooleanValue());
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
}
