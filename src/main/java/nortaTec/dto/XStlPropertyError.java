/*
 * Wraps one expression as a boolean property, holding it as the node's only child. The node name
 * is the fixed type name rather than anything taken from the wrapped expression, and the key
 * prefixes the wrapped expression's key with that name.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.XStlContextCheckSem;
import nortaTec.definition.DomainType;

public final class XStlPropertyError extends XStlProperty {

	protected static final String nodeTypeName = "errorProperty";
	private final XStlExpression expression;

	public XStlPropertyError(XStlExpression expression) {
		super(nodeTypeName);
		this.expression = expression;
		// Registering the expression as a child is what makes it reachable by code that walks the
		// node's children.
		this.addChildren(expression);
	}

	public XStlExpression getExpression() {
		return expression;
	}

	/**
	 * Domain domainType of the Error XStlProperty
	 */
	@Override
	public DomainType getDomainType(XStlContextCheckSem context) {
		return DomainType.BOOL;
	}

	/**
	 * Key of the Error XStlProperty.
	 */
	@Override
	public String getKey() {
		// A wrapped expression whose key is "x" gives the key "errorProperty_x".
		return nodeTypeName + "_" + expression.getKey();
	}

	@Override
	public XStlPropertyError copy() {
		// Deep copy: the wrapped expression is copied before it is wrapped again.
		return new XStlPropertyError(getExpression().copy());
	}

	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}

	@Override
	public <R, P> R accept(VisitorElementResultParameterFlag<R, P> v, P p, boolean b) {
		return v.visit(this, p, b);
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
