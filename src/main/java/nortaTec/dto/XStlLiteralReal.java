/*
 * Represents a real literal kept as its source text, typed REAL in every context and keyed by the
 * factory's float object for that text.
 */
package nortaTec.dto;

import factory.StlFactory;

import brileRex.number.JamtFloat;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.XStlContextCheckSem;
import nortaTec.definition.DomainType;

/**
 * Represent a StlRealLiteral
 *
 */
public class XStlLiteralReal extends XStlRealExpression {

  protected static final String nodeTypeName = "literalREAL";

  public XStlLiteralReal(String value) {
    super(DomainType.REAL.getName() + value);
    this.value = value;
  }

  @Override
  public DomainType getDomainType(XStlContextCheckSem context) {
    return DomainType.REAL;
  }

  @Override
  public String getKey() {
    String res = DomainType.REAL.getName();
    // The key is the string form of the float object the factory builds from the text, so two
    // spellings mapped to objects with equal strings share one key; the REAL name first stored in
    // res is replaced.
    JamtFloat<?> stlValue = StlFactory.getInstance().getStlDlFloatObject(value);
    res = stlValue.toString();
    return res;
  }

  final String value;

  public String getValue() {
    return value;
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
  public XStlLiteralReal copy() {
    // Returns this same instance; the node has no children and only a final text field.
    return this;
  }
}
