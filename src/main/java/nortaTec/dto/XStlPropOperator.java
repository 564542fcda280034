/*
 * Models a boolean property built from an operator, an optional bound and a list of operand
 * expressions. Every constructor funnels into the bound-plus-list form, which names the node and
 * attaches the bound (when present) and then the operand list as children. getKey renders the
 * operator, bound and operands as a parenthesised prefix string. copy rebuilds the node from
 * copies of the bound and operand list. The accept overloads send visitors to the overloads
 * written for this exact class.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.OperatorType;

public class XStlPropOperator extends XStlProperty {

	protected static final String nodeTypeName = "propOperator";
	private final OperatorType operator;
	private final XStlBound bound;
	private final XStlList<XStlExpression> operands;
	

	public XStlPropOperator(OperatorType operator, XStlExpression... operands) {
		this(operator, null, operands);
	}
	
	public XStlPropOperator(OperatorType operator, XStlBound bound, XStlExpression... operands) {
		// Starts from an empty list named "operands" and appends the varargs in argument order, so
		// the first argument becomes child 0.
		this(operator, bound, new XStlList<>("operands"));
		for (XStlExpression operand : operands) {
			getOperandList().add(operand);
		}
	}

	public XStlPropOperator(OperatorType operator, XStlBound bound, XStlList<XStlExpression> listOperand) {
		// The node name joins the operator name and the bound's name with no separator: operator
		// "op" with bound "B" gives "opB", and with no bound gives "op".
		super(operator.getName() + (bound != null ? bound.getName() : ""));
		this.operator = operator;
		this.bound = bound;
		// A null bound is allowed and is left out of the children, so the child order is either
		// bound then operands, or operands alone.
		if (bound != null) {
			addChildren(bound);
		}
		this.operands = listOperand;
		addChildren(operands);
	}
	
	public XStlPropOperator(OperatorType operator, XStlList<XStlExpression> listOperand) {
		this(operator, null, listOperand);
	}
	
	public OperatorType getOperator() {
		return operator;
	}
	
	public XStlBound getBound() {
		return bound;
	}
	
	public boolean isBounded() {
		if (bound != null) {
			return true;
		}
		return false;
	}
	
	public XStlList<XStlExpression> getOperandList() {
		return operands;
	}

	@Override
	public String getKey() {
		// The bound contributes its key, not its name, and it follows the operator name without a
		// space. With operator "op", no bound and operand keys "a" and "b", the result is "(op a
		// b)".
		String res = "(" + getOperator().getName() + (isBounded() ? getBound().getKey() : "");
		for (XStlNode node : getOperandList()) {
			// The cast requires every child of the operand list to be an XStlExpression.
			XStlExpression operand = (XStlExpression) node;
			res += " " + operand.getKey();
		}
		res += ")";
		return res;
	}

	@Override
	public XStlPropOperator copy() {
		XStlList<XStlExpression> listOperandsCopy = getOperandList().copy();
		XStlBound boundCopy = null;
		if (isBounded()) {
			boundCopy = getBound().copy();
		}
		// The copy is always built as the base class, so subclasses override copy to keep their
		// own type.
		return new XStlPropOperator(operator, boundCopy, listOperandsCopy);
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
	public String getNodeTypeName() {
		return nodeTypeName;
	}
}
