/*
 * Represents a tree constant whose real value may be filled in after construction through
 * setValue.
 */
package nortaTec.dto;

import number.NSRealNumber;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

/**
 * In XSTL a constant is a real number.
 * 
 * Constant -> value
 */
public class XStlConstant extends XStlNode {
	protected static final String nodeTypeName = "constant";

	/**
	 * Stays null until setValue is called.
	 */
	private NSRealNumber value = null;

	/** Create a constant without a value */
	public XStlConstant() {
	}

	public void setValue(NSRealNumber value) {
		this.value = value;
	}
	
	/** Return the value of this constant */
	public NSRealNumber getValue() {
		return value;
	}

	@Override
	public XStlConstant copy() {
		XStlConstant c = new XStlConstant();
		// The copy is always a plain XStlConstant that holds the same value reference; the
		// constant subclasses shown do not override copy, so their extra fields are not carried
		// over.
		c.setValue(value);
		return c;
	}

	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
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

	@Override
	public String getKey() {
		// Every constant has the key constant, whatever its value.
		return "constant";
	}
}
