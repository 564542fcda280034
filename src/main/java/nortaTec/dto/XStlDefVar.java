package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.DomainType;
import nortaTec.definition.IOType;

/**
 * Variable declaration in simple tree.
 * varDeclaration -> id IOType? Assignment? 
 *          
 * Example declaration:
 *  let var2 = 2.0;
 *  input var1;
 */
public final class XStlDefVar extends XStlDeclVariable {
	protected static final String nodeTypeName = "defVar";

	private final XStlIOType ioType;
	private final XStlAssignment assignment;

	/**
	 * Defines a variable without any assignment and without any io type.
	 */
	public XStlDefVar(DomainType domainType, XStlId identifier) {
		// The casts pick the XStlIOType form. Two bare nulls would be ambiguous between the IOType
		// and XStlIOType constructors.
		this(domainType, identifier, (XStlIOType)null, (XStlAssignment)null);
	}

	/**
	 * Defines a variable without any assignment.
	 */
	public XStlDefVar(DomainType domainType, XStlId identifier, IOType ioType) {
		// Here null is the assignment. An IOType argument resolves to the form that wraps it.
		this(domainType, identifier, ioType, null);
	}

	/**
	 * Defines a variable without any assignment.
	 */
	public XStlDefVar(DomainType domainType, XStlId identifier, XStlIOType ioType) {
		this(domainType, identifier, ioType, null);
	}
	
	
	/**
	 * Defines a variable without any io type.
	 */
	public XStlDefVar(DomainType domainType, XStlId identifier, XStlAssignment assignment) {
		this(domainType, identifier, (XStlIOType)null, assignment);
	}
	
	/**
	 * Defines a variable with all possible data members.
	 */
	public XStlDefVar(DomainType domainType, XStlId identifier, IOType ioType,XStlAssignment assignment) {
		// Always wraps the enum value in a new node. hasIoType only checks the wrapper, so it
		// reports true whenever this form succeeds.
		this(domainType, identifier, new XStlIOType(ioType), assignment);
	}
	
	/**
	 * Defines a variable with all possible data members.
	 */
	public XStlDefVar(DomainType domainType, XStlId identifier, XStlIOType ioType, XStlAssignment assignment) {
		super(domainType, identifier);
		this.ioType = ioType;
		// Null parts are stored but not added as children, so tree walks visit only the parts
		// present. The io type comes before the assignment in child order.
		if(ioType!= null){
			addChildren(this.ioType);
		}
		this.assignment = assignment;
		if(assignment != null){
			addChildren(assignment);
		}
	}

	@Override
	public boolean hasAssignment() {
		if(assignment!=null)
			return true;
		else
			return false;
	}
	
	/**
	 * Check wether this variable definition contains an io type or not. Null is not interpreted as an io type and
	 * it is interpreted as a value "false".
	 */
	public boolean hasIoType() {
		if(ioType!=null)
			return true;
		else
			return false;
	}

	
	public XStlIOType getIOType() {
		return ioType;
	}

	@Override
	public XStlAssignment getAssignment() {
		return assignment;
	}

	@Override
	public XStlDefVar copy() {
		// Only present parts are copied; absent ones stay null, so the copy has the same shape as
		// the original.
		XStlAssignment assignCopy = null;
		XStlIOType ioTypeCopy = null;
		
		if(hasAssignment())
			assignCopy = getAssignment().copy();
		
		if(hasIoType())
			ioTypeCopy = getIOType().copy(); 
		
		// Passes the copied wrapper to the XStlIOType form, so it is not wrapped a second time.
		return new XStlDefVar(getDomainType(), getIdentifier().copy(), ioTypeCopy, assignCopy);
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
