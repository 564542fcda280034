/*
 * Stands for a pattern referred to by its identifier instead of being spelled out. The identifier
 * is stored and added as a child, and both the node name and the key come from it.
 */
package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.dto.XStlId;

public final class XStlPatternSymLink extends XStlPattern {

	protected static final String nodeTypeName = "patternSymLink";
	private final XStlId identifier;

	public XStlPatternSymLink(XStlId identifier) {
		// The node is named after the identifier, while getNodeTypeName still reports
		// "patternSymLink".
		super(identifier.getName());
		this.identifier = identifier;
		this.addChildren(identifier);
	}

	public XStlId getIdentifier() {
		return identifier;
	}
	
	@Override
	public String getKey() {
		// The key is the bare identifier key, without the "?" or "!" marks that concrete patterns
		// add.
		return this.getIdentifier().getKey();
	}

	@Override
	public XStlPatternSymLink copy() {
		return new XStlPatternSymLink(this.getIdentifier().copy());
	}

	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}

	@Override
	public <R, P> R accept(VisitorElementResultParameterFlag<R, P> v, P p, boolean addBlock) {
		return v.visit(this, p, addBlock);
	}

	@Override
	public <R,P> R accept(VisitorElementResultParameter<R,P> v, P p) {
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
}
