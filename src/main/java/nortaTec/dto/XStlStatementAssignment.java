/*
 * Binds an identifier to an assignment, holding both as children with the identifier first. The
 * statement is never a return statement, and its key is null. copy duplicates both parts.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

public class XStlStatementAssignment extends XStlStatement {
	
	protected static final String nodeTypeName = "idAssignment";
	
	/**
	 * Both fields are package-private and final, so classes in this package can read them
	 * directly.
	 */
	final XStlId identifier;
	final XStlAssignment assigment; 
	
	public XStlStatementAssignment(XStlId identifier, XStlAssignment assigment) {
		super(nodeTypeName);
		this.identifier = identifier;
		// Each part is added as a child straight after its field is set, which fixes the child
		// order: identifier, then assignment.
		this.addChildren(identifier);
		this.assigment = assigment;
		this.addChildren(assigment);
	}
	
	public XStlId getIdentifier() {
		return identifier;
	}
	
	public XStlAssignment getAssignment() {
		return assigment;
	}

	@Override
	public XStlStatementAssignment copy() {
		// Deep copy of both the identifier and the assignment.
		return new XStlStatementAssignment(getIdentifier().copy(), getAssignment().copy());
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

	@Override
	public boolean isAReturnStatement() {
		return false;
	}

	@Override
	public String getKey() {
		return null;
	}
}
