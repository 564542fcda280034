/*
 * Abstract base for statement nodes: subclasses provide a deep copy and report whether they are
 * return statements.
 */
package nortaTec.dto;

/**
 * @see XStlStatementAssignment
 * @see XStlStatementReturn
 */
public abstract class XStlStatement extends XStlNode {

	public XStlStatement(String name) {
		super(name);
	}

	@Override
	public abstract XStlStatement copy();
	
	public abstract boolean isAReturnStatement();
}
