/*
 * Holds an assignment operator together with the expression it assigns, and builds a bracketed key
 * from both.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.OperatorAssignType;

/**
 * Assign statement.
 *  
 * ASSIGNEMENT -> OPERATOR EXPRESSION 
 */
public class XStlAssignment extends XStlNode {
	protected static final String nodeTypeName = "assign";

	private final OperatorAssignType operator;
	private final XStlExpression expression;

	/** Create an assignment */
	public XStlAssignment(OperatorAssignType operator, XStlExpression expression) {
		// The operator's text becomes the node's name, so a null operator fails here before any
		// field is set.
		super(operator.getText());
		this.operator = operator;
		this.expression = expression;
		addChildren(expression);
	}

	/** Which operator is used in the assignment */
	public OperatorAssignType getOperator() {
		return operator;
	}

	/** The expression to assign */
	public XStlExpression getExpression() {
		return expression;
	}

	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}
	
	@Override
	public String getKey() {
		// Joins the operator's string form and the expression key, so an operator printing as =
		// with expression key x gives (= x).
		String res = "("+getOperator();
		res = res +" " + expression.getKey();
		res = res + ")";
		return res;
	}
	

	@Override
	public XStlAssignment copy() {
		// The copy shares the same operator value but gets its own copy of the expression.
		return new XStlAssignment(getOperator(), expression.copy());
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
