/*
 * Wraps an event expression so it can stand where a timed regular expression is expected. The key
 * and copy both delegate to the wrapped event.
 */
package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

public class XStlTreEventTre extends XStlTimedRegularExpression {

	protected static final String nodeTypeName = "treEventTre";
	private XStlEventTre  eventTre;

	public XStlTreEventTre(XStlEventTre eventTre) {
		super(nodeTypeName);
		this.eventTre  = eventTre;
		this.addChildren(eventTre);
	}

	public XStlEventTre  getEventTre() {
		return eventTre;
	}
	
	@Override
	public String getKey() {
		// No marker is added, so this wrapper has the same key as the event it holds.
		return this.getEventTre().getKey();
	}

	@Override
	public XStlTreEventTre copy() {
		return new XStlTreEventTre(this.getEventTre().copy());
	}

	/**
	 * Each accept overload calls the visit overload for this class, so a visitor can handle the
	 * wrapper apart from the event inside it.
	 */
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
