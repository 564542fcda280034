/*
 * Declares a named constant with a domain type and an optional assignment node, which becomes its
 * child.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.DomainType;

/**
 * Constant declaration in simple tree.
 * constDef -> type identifier assignment 
 */
public final class XStlDefConst extends XStlDeclVariable {
	protected static final String nodeTypeName = "defConst";
	
	private final XStlAssignment assignment;
	
	/** Create a constant declaration */
	public XStlDefConst(DomainType domainType, XStlId identifier, XStlAssignment assignment) { 
		super(domainType, identifier);
		this.assignment = assignment;
		// Only a non-null assignment is attached as a child, but the field is set even when it is
		// null.
		if (assignment != null) {
			addChildren(assignment);
		}
	}

	@Override
	public boolean hasAssignment() {
		// Reports true for every constant declaration, whether or not an assignment was passed in.
		return true;
	}

	@Override
	public XStlAssignment getAssignment() {
		return assignment;
	}

	@Override
	public XStlDefConst copy() {
		// Rebuilds the declaration with the same domain type, a copied identifier and a copied
		// assignment, so getAssignment must return a node for copy to succeed.
		return new XStlDefConst(getDomainType(), getIdentifier().copy(), getAssignment().copy());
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
