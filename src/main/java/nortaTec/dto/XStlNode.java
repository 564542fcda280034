/*
 * Base of all tree nodes: each holds a name, an ordered child list and a link to its parent, and
 * iterating a node walks its children. addChildren appends a child and sets its parent link;
 * subclasses supply a key, a type name for printing and a copy.
 */
package nortaTec.dto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nortaTec.XStlAcceptor;
import nortaTec.XStlContext;

/**
 * Abstract of STL nodes.
 *
 *
 */
public abstract class XStlNode implements XStlAcceptor, Iterable<XStlNode> {
  private static final String UNNAMED_NODE = "unnamed";
  protected String name = UNNAMED_NODE;
  protected List<XStlNode> children = new ArrayList<XStlNode>();

  private XStlNode parent = null;

  public XStlNode(String name) {
    this.name = name;
  }

  public XStlNode() {
    this(UNNAMED_NODE);
  }

  public abstract String getKey();

  public abstract String getNodeTypeName();

  public abstract XStlNode copy();

  public final boolean isLeaf() {
    return children.isEmpty();
  }

  /**
   * A child already listed under another node stays in that node's list; only its parent link
   * moves here.
   */
  protected void addChildren(XStlNode child) {
    this.children.add(child);
    child.setParent(this);
  }

  protected boolean isEmptyChildren() {
    return children.isEmpty();
  }

  protected int sizeChildren() {
    return children.size();
  }

  protected void clearChildren() {
    // Parent links are cleared before the list is emptied so detached children no longer point
    // back here.
    for (final XStlNode child : children)
      child.setParent(null);

    children.clear();
  }

  protected XStlNode getChild(int index) {
    return children.get(index);
  }

  @Override
  public Iterator<XStlNode> iterator() {
    return children.iterator();
  }

  public XStlNode getParent() {
    return parent;
  }

  private void setParent(final XStlNode parent) {
    this.parent = parent;
  }

  XStlContext getContext() {
    return null;
  }

  public String getName() {
    return name;
  }

  static final String TAB = "   ";

  public final String printFormula(final String tab) {
    // A childless node prints on one line as tab(type 'name') and a newline; otherwise the header
    // line is followed by each child indented three more spaces, then a closing parenthesis at
    // this node's indent.
    String res = tab + "(" + this.getNodeTypeName() + " '" + this.getName() + "'";

    if (!isEmptyChildren())
      res += "\n";

    for (XStlNode child : this)
      res += child.printFormula(tab + TAB);

    if (isEmptyChildren())
      res += ")\n";
    else
      res += tab + ")\n";

    return res;
  }
}
