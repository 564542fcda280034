/*
 * Event-bounded timed regular expression node that wraps one event expression and adds it as its
 * only child. Its key is exactly the wrapped event's key. copy wraps a copy of the event, and the
 * accept overloads dispatch this node to the visitor.
 */
package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

public class XStlEbtreEventTre extends XStlEventBoundedTre{

	protected static final String nodeTypeName = "ebtreEventTre";

    private final XStlEventTre eventTre;

	public XStlEbtreEventTre(XStlEventTre eventTre) {
		super(nodeTypeName);
		this.eventTre = eventTre;
		addChildren(eventTre);
	}

    public XStlEventTre getEventTre() {
		return eventTre;
	}

	@Override
    public String getKey() {
        // No prefix is added: a wrapped event keyed "start(x)" also yields "start(x)" here, so
        // this node and its event share one key.
        return getEventTre().getKey();
    }

	@Override
	public XStlEbtreEventTre copy() {
		return new XStlEbtreEventTre(getEventTre().copy());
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
