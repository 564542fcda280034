/*
 * Intersection of two event-bounded timed regular expressions, which stores the left and right
 * parts and registers them as children in that order. getKey joins the two keys with "&&", the
 * same text TreOperatorType gives INTER. copy rebuilds the node from copies of both sides, and the
 * accept overloads pass this node to the visitor.
 */
package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

public class XStlEbtreInter extends XStlEventBoundedTre{

	protected static final String nodeTypeName = "ebtreInter";

	private final XStlEventBoundedTre eventBoundedTreLeft;
	private final XStlEventBoundedTre eventBoundedTreRight;


	public XStlEbtreInter(XStlEventBoundedTre eventBoundedTreLeft, XStlEventBoundedTre eventBoundedTreRight) {
		super(nodeTypeName);
		this.eventBoundedTreLeft = eventBoundedTreLeft;
		addChildren(eventBoundedTreLeft);
		this.eventBoundedTreRight = eventBoundedTreRight;
		addChildren(eventBoundedTreRight);
	}

	public XStlEventBoundedTre getEventBoundedTreLeft() {
        return eventBoundedTreLeft;
    }

    public XStlEventBoundedTre getEventBoundedTreRight() {
        return eventBoundedTreRight;
    }

	@Override
    public String getKey() {
        // No brackets are added, so nesting is lost in the key: if the left side is a union keyed
        // "a||b" and the right is keyed "c", the result is "a||b&&c".
        return getEventBoundedTreLeft().getKey() + "&&" + getEventBoundedTreRight().getKey();
    }

	@Override
	public XStlEbtreInter copy() {
		// Left and right keep their sides in the copy, so the key of the copy is built in the same
		// order.
		return new XStlEbtreInter(getEventBoundedTreLeft().copy(), getEventBoundedTreRight().copy());
	}

	@Override
	public <R, P> R accept(VisitorElementResultParameterFlag<R, P> v, P extra, boolean flag) {
		return v.visit(this, extra, flag);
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
	public String getNodeTypeName() {
		return nodeTypeName;
	}

}
