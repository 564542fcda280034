package nortaTec.dto.timedRegularExpression;

import java.util.Iterator;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.dto.XStlList;
import nortaTec.dto.XStlNode;

/**
 * Data transfer object for timed regular expression Operator, i.e., binary operator applied to its operands
 * @see XStlTimedRegularExpression
 */
public class XStlTreOperator extends XStlTimedRegularExpression {  

	// +-------------------
	// | Constants
	// +-------------------    
    protected static final String nodeTypeName = "exprOperator";    
        
    // +-------------------
    // | Attributes
    // +-------------------
    /** Operator type
     * */
	private final TreOperatorType operator;
	/** Operand list of the operator
	 * */
	private final XStlList<XStlTimedRegularExpression> operands;
    
    // +-------------------
	// | Constructors
	// +-------------------
    /**
     * @param listOperand {@link XStlList} of {@link XStlTimedRegularExpression} 
     */
	public XStlTreOperator(TreOperatorType operator, XStlList<XStlTimedRegularExpression> listOperand) {
		// The node name is the operator's text, not nodeTypeName, which getNodeTypeName returns
		// instead.
		super(operator.getText());
		this.operator = operator;
		operands = listOperand;
		// The operand list object itself is registered as the child, so operands added to it later
		// through getOperandList belong to the same child.
		addChildren(listOperand);
	}
	
	public XStlTreOperator(TreOperatorType operator, XStlTimedRegularExpression... operands) {
		// Starts from an empty list named "operands" and adds each operand in argument order;
		// passing no operands leaves the list empty.
		this(operator, new XStlList<XStlTimedRegularExpression>("operands"));
		for (XStlTimedRegularExpression operand : operands) {
			getOperandList().add(operand);
		}
	}

	// +-------------------
    // | Methods 
    // +-------------------
	/**
	 * Get the operator
	 */
	public TreOperatorType getOperator() {
		return operator;
	}	

	/**
	 * Get the operand list
	 * @return {@link XStlList} of {@link XStlTimedRegularExpression}
	 */
	public XStlList<XStlTimedRegularExpression> getOperandList() {
		return operands;
	}

	@Override
	public String getKey() {
		// The key needs at least two operands and reads only the first two; any further operand
		// does not change the key.
		Iterator<XStlNode> iter = operands.iterator();
		XStlNode operand1 = iter.next();
		XStlNode operand2 = iter.next();
		// Example: operand keys "a" and "b" with operator text "T" give "aTb".
		String res = new String("");
		res += operand1.getKey();
		res += operator.getText();
		res += operand2.getKey();
		return res;
	}

	@Override
	public XStlTreOperator copy() {
		// The operand list is copied through its own copy; the operator value is shared, and the
		// constructor registers the copied list as the new node's child.
		return new XStlTreOperator(operator, getOperandList().copy());
	}

	@Override
	public <R, P> R accept(VisitorElementResultParameterFlag<R, P> v, P p, boolean flag) {
		return v.visit(this, p, flag);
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

	/**
	 * Get type of element
	 * @return {@link #nodeTypeName}
	 */
	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}
}
