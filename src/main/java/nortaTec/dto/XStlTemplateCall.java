/*
 * Represents an application of a template, naming it by identifier and passing a list of parameter
 * expressions. An optional block can be attached once later. The domain type comes from the
 * template definition that the context finds under the identifier's key. The key lists the
 * identifier and the parameter keys but leaves out the block. copy goes through the copy
 * constructor, which also copies the block.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.XStlContextCheckSem;
import nortaTec.definition.DomainType;

public class XStlTemplateCall extends XStlExpression {

	public static final String nodeTypeName = "templateCall";
	public static final String NAME_PARAMETERS_LIST = "parameters";
	
	private final XStlId identifier;
	private final XStlList<XStlExpression> parameterList; 
		
	/**
	 * The only field that is not final; it stays null until setBlock is first called.
	 */
	private XStlBlockTemplate block;
	
	
	public XStlTemplateCall(XStlId identifier, XStlList<XStlExpression> parameters) {
		super(identifier.getName());
		this.identifier = identifier;
		addChildren(identifier);
		this.parameterList = parameters;
		this.addChildren(parameterList);
	}
	
	public XStlTemplateCall(XStlId identifier, XStlExpression... lparam) {
		// Delegates to the one-argument constructor, which creates an empty "parameters" list,
		// then appends each argument to it in order.
		this(identifier);
		
		for (XStlExpression symb : lparam) {
			parameterList.addChildren(symb);
		}
	}
	
	public XStlTemplateCall(XStlId identifier) {
		this(identifier, new XStlList<>(NAME_PARAMETERS_LIST));
	}
	
	public XStlTemplateCall(XStlTemplateCall templateCall) {
		// Copies the identifier and the parameter list before the block, so the children are
		// ordered identifier, parameters, block, as they would be on the original.
		this(templateCall.getIdentifier().copy(), templateCall.geParameterList().copy());
		if (templateCall.hasBlock()) {
			this.setBlock(templateCall.getBlock().copy());			
		}
	}
	
	public XStlId getIdentifier() {
		return identifier;
	}
	
	public XStlList<XStlExpression> geParameterList() {
		return parameterList;
	}
	
	public XStlBlockTemplate getBlock() {
		return block;
	}
	
	public void setBlock(XStlBlockTemplate block) {
		// Once a block is set, later calls are ignored, so the first block passed in is kept.
		if (! hasBlock()) {
			this.block = block;
			this.addChildren(block);
		}
	}
	
	public boolean hasBlock() {
		if (block != null) {
			return true;
		}
		return false;
	}

	@Override
	public DomainType getDomainType(XStlContextCheckSem context) {
		// Returns UNKNOWN when the context has no template definition under the identifier's key.
		XStlDefTemplate defTemplate = context.getDefTemplate(getIdentifier().getKey());
		if (defTemplate != null) {
			return defTemplate.getDomainType();
		}
		return DomainType.UNKNOWN;
	}
	
	@Override
	public String getKey() {
		// For identifier key "f" and parameter keys "a" and "b", the key is "(apply f a b)"; two
		// calls that differ only in their block share a key.
		String res = "(apply " + identifier.getKey();
		for(XStlNode node : geParameterList()) {
			XStlExpression operand = (XStlExpression)node;
			res +=" "+ operand.getKey();
		}
		res += ")";
		return res;
	}
	
	@Override
	public XStlTemplateCall copy() {
		XStlTemplateCall res = new XStlTemplateCall(this);
		return res;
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
