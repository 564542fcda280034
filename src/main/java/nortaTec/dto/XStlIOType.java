/*
 * Wraps an IOType value as a childless tree node keyed by that value.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.IOType;

public final class XStlIOType extends XStlNode {

  protected static final String nodeTypeName = "IOTyp";

  public XStlIOType(IOType type) {
    // No name is passed to the parent constructor, so this node's name is the default unnamed.
    this.type = type;
  }

  public IOType getIOType() {
    return type;
  }

  private final IOType type;

  @Override
  public String getNodeTypeName() {
    return nodeTypeName;
  }

  @Override
  public XStlIOType copy() {
    // Returns this same instance; the node holds only a final value and has no children.
    return this;
  }

  @Override
  public String getKey() {
    // The key appends the IOType's string form to the prefix IOTyp.
    return "IOTyp" + type;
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
