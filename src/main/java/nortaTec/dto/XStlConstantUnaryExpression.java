package nortaTec.dto;

import nortaTec.definition.OperatorType;

/**
 * In XSTL a constant is a real number.
 * This class represent a unary constant expression such -(2.00)
 */
public class XStlConstantUnaryExpression extends XStlConstant {
	protected static final String nodeTypeName = "constant";

	private final OperatorType type;
	private final XStlConstant child;
	
	/** Return the node corresponding to a unary expression of constant */
	public XStlConstantUnaryExpression(OperatorType type, XStlConstant child) {
		this.type = type;
		this.child = child;
	}

	/** Return the only child */
	public XStlConstant getChild() {
		return child;
	}

	
	
	

}
