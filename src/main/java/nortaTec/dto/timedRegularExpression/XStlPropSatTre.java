/*
 * Wraps a timed regular expression under the "sat" node type, with an optional expression
 * attached. The wrapped expression is not kept in a field; it is stored only as the first child
 * and read back through getChild(0).
 */
package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.dto.XStlExpression;

public class XStlPropSatTre extends XStlTimedRegularExpression {

	protected static final String nodeTypeName = "sat";
	private final XStlExpression expression;

	public XStlPropSatTre(XStlTimedRegularExpression timedRegularExpression, XStlExpression expression) {
		super(nodeTypeName);
		// This child is added before the optional expression so that it sits at index 0, which
		// getTimedRegularExpression relies on.
		this.addChildren(timedRegularExpression);
		this.expression = expression;
		// A null expression is not added as a child, and hasExpression reports its absence.
		if (expression != null) this.addChildren(expression);
	}

	public XStlExpression getExpression() {
		return expression;
	}

	public boolean hasExpression() {
		if (this.getExpression() != null) return true;
		return false;
	}

	public XStlTimedRegularExpression getTimedRegularExpression() {
		return (XStlTimedRegularExpression)this.getChild(0);
	}
	
	@Override
	public String getKey() {
		// The key is "(sat K)", or "(sat K |-> E)" when an expression is present. For example, tre
		// key "a" and expression key "x" give "(sat a |-> x)".
		return "(sat "+ this.getTimedRegularExpression().getKey()+(this.hasExpression()? " |-> "+this.getExpression().getKey():"")+")";
	}

	@Override
	public XStlPropSatTre copy() {
		// A missing expression stays null in the copy.
		return new XStlPropSatTre(this.getTimedRegularExpression().copy(), (this.hasExpression()? this.getExpression().copy():null));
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

	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}
	
}
