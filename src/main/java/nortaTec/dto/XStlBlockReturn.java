/*
 * Wraps the single expression that a template block returns and marks itself as the block's return
 * statement.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

/**
 * Return statement in simple tree.
 * RETURN_STATEMENT -> EXPRESSION 
 */
public class XStlBlockReturn extends XStlStatement  {
	protected static final String nodeTypeName = "return";
	public static final String RETURN_KEY = "return";

	private final XStlExpression expression;

	/** Create a return statement */
	public XStlBlockReturn(	XStlExpression expression) {
		// The node name is the constant return, the same text as nodeTypeName.
		super(RETURN_KEY);
		this.expression = expression;
		// Attaching the expression as a child lets walks over the children reach the returned
		// expression.
		addChildren(expression);
	}

	/** The expression returned */
	public XStlExpression getExpression() {
		return expression;
	}

	@Override
	public XStlBlockReturn copy() {
		return new XStlBlockReturn(getExpression().copy());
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

	@Override
	public boolean isAReturnStatement() {
		// True for this class, which lets statement handling pick out this node as the block's
		// return.
		return true;
	}

	@Override
	public String getKey() {
		// A return node has no key, so callers get null instead of a string.
		return null;
	}
	
}
