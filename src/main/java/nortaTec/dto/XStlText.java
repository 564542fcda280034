/*
 * A leaf node holding a string. Its node name is the fixed "text" and its key is the text itself,
 * so two text nodes with equal text have equal keys.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

public final class XStlText extends XStlNode {

	protected static final String nodeTypeName = "text";

	private final String text;

	public XStlText(String text) {
		super(nodeTypeName);
		this.text = text;
	}

	@Override
	public String getKey() {
		return getText();
	}
	
	public String getText() {
		return text;
	}

	@Override
	public XStlText copy() {
		// Strings are immutable, so the new node can share the same text value.
		return new XStlText(getText());
	}

	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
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
}
