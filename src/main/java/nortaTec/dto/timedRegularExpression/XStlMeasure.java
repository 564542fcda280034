/*
 * Abstract base for measure nodes that holds a Measurement, null until setMeasurement is called.
 * It fixes the node type name to "measure" for every subclass that does not override
 * getNodeTypeName. It also implements the four accept overloads, so visitors receive a subclass
 * through the XStlMeasure visit methods unless that subclass overrides them.
 */
package nortaTec.dto.timedRegularExpression;

import measurement.Measurement;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.dto.XStlNode;

public abstract class XStlMeasure extends XStlNode {

    protected static final String nodeTypeName = "measure";

    private Measurement measurement = null;

    /**
     * The name goes to the parent node and is separate from the fixed type name that
     * getNodeTypeName returns.
     */
    public XStlMeasure(String name) {
        super(name);
    }

	/**
	 * Can be called more than once; each call replaces the earlier value, and null is accepted.
	 */
	public void setMeasurement(Measurement measurement) {
		this.measurement = measurement;
	}

	public Measurement getMeasurement() {
		return measurement;
	}

	@Override
	public String getNodeTypeName() {
        return nodeTypeName;
    }

	@Override
	public abstract XStlMeasure copy();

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
