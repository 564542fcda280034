/*
 * Wraps a JamtFloat number as a childless tree node whose name is the number's string form.
 */
package nortaTec.dto;

import brileRex.number.JamtFloat;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

public final class XStlJamtFloat extends XStlNode {

  protected static final String nodeTypeName = "JamtFloat";

  public XStlJamtFloat(JamtFloat<?> value) {
    // The value must be non-null, since its toString is called before the field is set.
    super(value.toString());
    this.value = value;
  }

  public JamtFloat<?> getValue() {
    return value;
  }

  private final JamtFloat<?> value;

  @Override
  public XStlJamtFloat copy() {
    // Returns this same instance; the node holds only a final reference and no children.
    return this;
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
  public String getKey() {
    // Returns null instead of a string, so this node supplies no key of its own.
    return null;
  }
}
