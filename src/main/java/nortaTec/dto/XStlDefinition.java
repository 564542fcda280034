/*
 * Models a definition statement that binds a domain type to an identifier node, which becomes its
 * only child and supplies its name. Its key is derived from the identifier so definitions can be
 * found by name, and the four accept overloads pass the node to the matching visitor method.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.DomainType;

/**
 * StlDefinition.
 *
 *
 */
public class XStlDefinition extends XStlStatement {
  protected static final String nodeTypeName = "def";
  private final DomainType domainType;
  private final XStlId identifier;

  public XStlDefinition(DomainType domainType, XStlId identifier) {
    super(identifier.getName());
    this.domainType = domainType;
    this.identifier = identifier;
    addChildren(identifier);
  }

  public DomainType getDomainType() {
    return domainType;
  }

  public XStlId getIdentifier() {
    return identifier;
  }

  @Override
  public String getNodeTypeName() {
    return nodeTypeName;
  }

  @Override
  public boolean isAReturnStatement() {
    return false;
  }

  @Override
  public String getKey() {
    return genKey(getIdentifier());
  }

  /**
   * Builds the key from an identifier alone, so callers without a definition node get the same
   * string that getKey returns; an identifier whose key is x gives def_x.
   */
  public static String genKey(XStlId identifier) {
    return new StringBuilder("def_").append(identifier.getKey()).toString();
  }

  @Override
  public XStlDefinition copy() {
    // XStlId.copy returns the same instance, so the copy shares the identifier node with this
    // definition.
    return new XStlDefinition(domainType, identifier.copy());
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
