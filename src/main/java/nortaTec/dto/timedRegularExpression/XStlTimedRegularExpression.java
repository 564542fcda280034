package nortaTec.dto.timedRegularExpression;

import nortaTec.dto.XStlNode;

public abstract class XStlTimedRegularExpression extends XStlNode {

	protected static final String nodeTypeName = "tre";

	public XStlTimedRegularExpression() {
		super(nodeTypeName);
	}
	
	public XStlTimedRegularExpression(String name) {
		super(name);
	}

	@Override
	public abstract XStlTimedRegularExpression copy();

}
