/*
 * A generic ordered container node whose children are its elements; it holds, for example, an
 * operator's operands. Copy and key both walk the children in insertion order.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

/**
 * Represent an StlExpressionList
 *
 */
public class XStlList<T extends XStlNode> extends XStlNode {

  protected static final String nodeTypeName = "list";

  public XStlList(String name) {
    super(name);
  }

  public void add(T node) {
    this.addChildren(node);
  }

  @SuppressWarnings("unchecked")
  @Override
  public XStlList<T> copy() {
    XStlList<T> res = new XStlList<T>(getName());
    // Copies each element deeply; the unchecked cast relies on every child having been added
    // through add as a T.
    for (XStlNode child : this)
      res.add((T) child.copy());
    return res;
  }

  @Override
  public String getNodeTypeName() {
    return nodeTypeName;
  }

  @Override
  public String getKey() {
    // Each key is preceded by a space, so keys a and b give ( a b) and an empty list gives ().
    String res = "(";
    for (XStlNode child : this)
      res = res + " " + child.getKey();
    res = res + ")";
    return res;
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

  /**
   * @return the number of elements
   */
  public int size() {
    return children.size();
  }
}
