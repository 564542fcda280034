/*
 * Represents an identifier as a childless node whose name is the identifier text and whose key is
 * that same text.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

/**
 * Represent a StlIdent which can identify a variable or an IO value
 *
 *
 */
public final class XStlId extends XStlNode {

  protected static final String nodeTypeName = "id";

  public XStlId(String id) {
    super(id);
  }

  @Override
  public String getKey() {
    // Two identifiers with the same text therefore have equal keys.
    return getName();
  }

  @Override
  public String getNodeTypeName() {
    return nodeTypeName;
  }

  @Override
  public XStlId copy() {
    // Returns this same instance rather than a new node, so a copied tree shares this node with
    // the source tree.
    return this;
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
