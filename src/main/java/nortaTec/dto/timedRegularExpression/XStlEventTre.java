/*
 * Node for a start or an end event over one expression, chosen by the isStart flag. The name
 * passed to the parent is "eventTre_start" or "eventTre_end", while getNodeTypeName returns
 * "eventTre" in both cases. The expression is the only child. copy keeps the flag, and the accept
 * overloads dispatch to the visitor.
 */
package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.dto.XStlExpression;

public class XStlEventTre extends XStlTimedRegularExpression {

    protected static final String nodeTypeName = "eventTre";

    private final XStlExpression expression;

    /**
     * Fixed at construction; isEnd returns its negation, so each instance is exactly one of start
     * or end.
     */
    private final boolean isStart;

	public XStlEventTre(XStlExpression expression, boolean isStart) {
		super("eventTre_" + (isStart? "start" : "end"));
		this.expression = expression;
		addChildren(expression);
		this.isStart = isStart;
	}

	public XStlExpression getExpression() {
		return expression;
	}

	public boolean isStart() {
		return this.isStart;
	}

	public boolean isEnd() {
		return !this.isStart;
	}

    @Override
    public String getKey() {
        // For example, an expression keyed "x>0" with isStart false yields "end(x>0)".
        return (isStart ? "start" : "end") + "(" + getExpression().getKey() + ")";
    }

	@Override
	public XStlEventTre copy() {
		return new XStlEventTre(getExpression().copy(), isStart);
	}

	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}

	@Override
	public <R, P> R accept(VisitorElementResultParameter<R, P> v, P extra) {
		return v.visit(this, extra);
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
	public <R, P> R accept(VisitorElementResultParameterFlag<R, P> v, P extra, boolean flag) {
		return v.visit(this, extra, flag);
	}

}
