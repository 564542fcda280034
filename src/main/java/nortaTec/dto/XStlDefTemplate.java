package nortaTec.dto;

import nortaTec.definition.DomainType;

/**
 *       Definition Template
 *       <pre>
 *       
 *       DefinitionTemplate (abstract)-> DefinitionTemplateBuiltIn DefinitionTemplateUser
 *       DefinitionTemplate -> XStlId TypedIdentiferListOpt 
 *       DefinitionTemplateBuiltIn -> XStlId TypedIdentiferListOpt 
 *       DefinitionTemplateUser -> XStlId TypedIdentiferListOpt BlockTemplate
 *       </pre>
 */
public abstract class XStlDefTemplate extends XStlDefinition {
	
	public static final String NAME_TEMPLATE_PARAMETERS_LIST = "parameters";
	
	private final XStlList<XStlDefinition> parameterList;
	
	public XStlDefTemplate(DomainType domainType, XStlId identifier, XStlList<XStlDefinition> parameters) {
		// Must delegate first, so the parameter list exists before the loop fills it.
		this(domainType, identifier);
		
		// The given list is not kept. Its entries are added one by one to this template's own
		// list.
		for (XStlNode symb:parameters) {
			getParameterList().addChildren(symb);
		}
	}
	
	public XStlDefTemplate(DomainType domainType, XStlId identifier, XStlDefinition... lparam) {
		this(domainType, identifier);
		
	    for (XStlDefinition symb:lparam) {
	    	getParameterList().addChildren(symb);
	    }
	}
	
	public XStlDefTemplate(DomainType domainType, XStlId identifier) {
		super(domainType, identifier);
		// The parameter list is always the first child, added before any subclass child such as a
		// body block.
		this.parameterList = new XStlList<XStlDefinition>(NAME_TEMPLATE_PARAMETERS_LIST);
		addChildren(parameterList);
	}
	
	/** Return a list of template parameters */
	public XStlList<XStlDefinition> getParameterList() {
		return parameterList;
	}

	/** Says if this template is built in */
	public abstract boolean isBuiltIn();
}
