package nortaTec.dto;

import nortaTec.definition.DomainType;

/**
 * Abstract class for declaration of variables
 * declaration of sorts <code>declVariable</code>
 * declVariable -> defVar/defConst id assignment?
 *          
 * Example declVariable implementation
 *  let var2 = 2.0;           ->let     
 *                                        ->var2
 *                                        ->assign
 */
public abstract class XStlDeclVariable extends XStlDefinition {

	/**
	 * Subclasses pass the domain type and identifier through. Each subclass decides whether an
	 * assignment exists.
	 */
	public XStlDeclVariable(DomainType domainType, XStlId identifier) {
		super(domainType, identifier);
	}

	/** Check wether this declaration has an assignment */
	public abstract boolean hasAssignment();

	/** Get the assignment of this declaration */
	public abstract XStlAssignment getAssignment();
}
