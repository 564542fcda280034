/*
 * Abstract base for expressions whose domain type is always REAL, whatever the context; subclasses
 * supply a deep copy returning this narrower type.
 */
package nortaTec.dto;

import nortaTec.XStlContextCheckSem;
import nortaTec.definition.DomainType;

public abstract class XStlRealExpression extends XStlExpression {

	public XStlRealExpression(String name) {
		super(name);
	}

	@Override
	public abstract XStlRealExpression copy();

	@Override
	public DomainType getDomainType(XStlContextCheckSem context) {
		return DomainType.REAL;
	}
}
