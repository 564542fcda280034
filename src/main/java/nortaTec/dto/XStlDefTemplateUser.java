/*
 * Represents a user-written template: the inherited identifier and parameter list plus a block
 * template that holds its body. In each constructor, the superclass first creates and fills the
 * parameter list. The block is then appended, so it always follows the parameter list among the
 * children.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.DomainType;

public class XStlDefTemplateUser extends XStlDefTemplate {
	protected static final String nodeTypeName = "defTemplateUser";
	
	private final XStlBlockTemplate block;
	
	public XStlDefTemplateUser(DomainType domainType, XStlId identifier, XStlBlockTemplate blockTemplate, XStlList<XStlDefinition> parameters) {
		super(domainType, identifier, parameters);
		this.block = blockTemplate;
		// The block is attached only after the superclass has added the parameter list.
		addChildren(block);
	}
	
	public XStlDefTemplateUser(DomainType domainType, XStlId identifier, XStlBlockTemplate blockTemplate, XStlDefinition... lparam) {
		super(domainType, identifier, lparam);
		this.block = blockTemplate;
		addChildren(block);
	}
	
	public XStlDefTemplateUser(DomainType domainType, XStlId identifier, XStlBlockTemplate blockTemplate) {
		super(domainType, identifier);
		this.block = blockTemplate;
		addChildren(block);
	}
	
	public XStlBlockTemplate getBlockTemplate() {
		return block;
	}
	
	@Override
	public XStlDefTemplateUser copy() {
		// The identifier, block and parameter list are all copied, and the copied parameters are
		// added to the new template's own parameter list through the superclass constructor.
		XStlDefTemplateUser res = new XStlDefTemplateUser(getDomainType(), getIdentifier().copy(), getBlockTemplate().copy(), getParameterList().copy());
		return res;
	}
	@Override
	public boolean isBuiltIn() {
		// Always false, since this template carries its own body.
		return false;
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
