/*
 * Abstract base for expression nodes: subclasses report their domain type given a semantic-check
 * context, and their copy must return an expression.
 */
package nortaTec.dto;

import nortaTec.XStlContextCheckSem;
import nortaTec.definition.DomainType;

/**
 * StlExpression
 *
 *
 */
public abstract class XStlExpression extends XStlNode {

  public XStlExpression(String nodeName) {
    super(nodeName);
  }

  public static final String NAME_EXPRESSIONS_LIST = "expressions";

  @Override
  public abstract XStlExpression copy();

  public abstract DomainType getDomainType(XStlContextCheckSem context);
}
