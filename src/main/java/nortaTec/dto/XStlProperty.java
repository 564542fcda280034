/*
 * Abstract base for property expressions: subclasses must supply a deep copy and a key, and every
 * property reports BOOL as its domain type, whatever the context.
 */
package nortaTec.dto;

import nortaTec.XStlContextCheckSem;
import nortaTec.definition.DomainType;

public abstract class XStlProperty extends XStlExpression {

    public XStlProperty(final String name) {
        super(name);
    }

    @Override
    public abstract XStlProperty copy();

    @Override
    public abstract String getKey();

    @Override
    public DomainType getDomainType(XStlContextCheckSem context) {
        return DomainType.BOOL;
    }
}
