/*
 * Abstract base for pattern nodes, which narrows copy so that every subclass returns a pattern.
 */
package nortaTec.dto.timedRegularExpression;

public abstract class XStlPattern extends XStlTimedRegularExpression {

	protected static final String nodeTypeName = "pattern";

	public XStlPattern() {
		super(nodeTypeName);
	}
	
	public XStlPattern(String name) {
		super(name);
	}
	

	@Override
	public abstract XStlPattern copy();
}
