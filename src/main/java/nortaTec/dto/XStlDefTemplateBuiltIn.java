/*
 * Represents a template provided by the language itself: it has an identifier and a parameter
 * list, but it never keeps a body block.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.DomainType;

public class XStlDefTemplateBuiltIn extends XStlDefTemplate {
	protected static final String nodeTypeName = "defTemplateBuiltIn";
	
	public XStlDefTemplateBuiltIn(DomainType domainType, XStlId identifier, XStlList<XStlDefinition> parameters) {
		// Each element of the list is attached to the parameter list that the superclass creates.
		super(domainType, identifier, parameters);
	}
	
	public XStlDefTemplateBuiltIn(DomainType domainType, XStlId identifier, XStlDefinition... lparam) {
		// Varargs form of the same construction, adding each given definition as a parameter.
		super(domainType, identifier, lparam);
	}
	
	/** The block is ignored: a built-in template has no body */
	public XStlDefTemplateBuiltIn(DomainType domainType, XStlId identifier, XStlBlockTemplate blockTemplate) {
		// This form leaves the template with an empty parameter list.
		super(domainType, identifier);
	}
	@Override
	public XStlDefTemplateBuiltIn copy() {
		// Copying goes through the list constructor with a copied parameter list, so the copy
		// never refers to a block either.
		XStlDefTemplateBuiltIn res = new XStlDefTemplateBuiltIn(getDomainType(), getIdentifier().copy(), getParameterList().copy());
		return res;
	}
	@Override
	public boolean isBuiltIn() {
		// Fixed to true, which sets this template apart from user templates that carry a body.
		return true;
	}

	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}

	@Override
	public <R,P> R accept(VisitorElementResultParameterFlag<R,P> v, P param, boolean followCalls) {
		return v.visit(this, param, followCalls);
	}
	@Override
	public <R,P> R accept(VisitorElementResultParameter<R,P> v, P param) {
		return v.visit(this, param);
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
