package nortaTec.dto;

import nortaTec.definition.OperatorType;

/**
 * In XSTL a constant is a real number.
 * This class represent a binary constant expression such 2*(3+4).
 */
public class XStlConstantBinaryExpression extends XStlConstant {
	/**
	 * Same text as the parent's name, so the node type stays "constant".
	 */
	protected static final String nodeTypeName = "constant";

	private final OperatorType type;
	private final XStlConstant left;
	private final XStlConstant right;
	
	/** Return the node corresponding to a binary expression of constant */
	public XStlConstantBinaryExpression(OperatorType type, XStlConstant left, XStlConstant right) {
		this.type = type;
		this.left = left;
		this.right = right;
	}

	/** Return the left child */
	public XStlConstant getLeft() {
		return left;
	}
	
	/** Return the right child */ 
	public XStlConstant getRight() {
		return right;
	}
	
	/** Return the OperatorType applied */ 
	public OperatorType getOperatorType() {
		return type;
	}

}
