/*
 * Roots a specification tree with three named child lists: definitions, assertions and
 * measurements. The add overloads route each element to its list by static type. The get...s
 * methods return typed snapshots of those lists, and copy rebuilds a new specification from
 * element copies. The key is null, so the specification contributes no key string.
 */
package nortaTec.dto;

import java.util.ArrayList;
import java.util.List;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.dto.timedRegularExpression.XStlMeasure;
import nortaTec.dto.timedRegularExpression.XStlMeasurement;

/**
 * Specification containing list of definition, list of assertion and list of measurement.
 */
public class XStlSpecification extends XStlNode {

	protected static final String nodeTypeName = "StlSpecification";

	/**
	 * The three lists are created with the object and never reassigned, which keeps the children
	 * registered in the constructor valid.
	 */
	private XStlList<XStlDefinition> definitionList = new XStlList<>("definitions");
	private XStlList<XStlAssertion> assertionList = new XStlList<>("assertions");
	private XStlList<XStlMeasurement> measurementList = new XStlList<>("measurements");

	/**
	 * Children are attached in a fixed order: definitions, then assertions, then measurements.
	 */
	public XStlSpecification() {
		addChildren(definitionList);
		addChildren(assertionList);
		addChildren(measurementList);
	}

	public XStlList<XStlDefinition> getDefinitionList() {
		return definitionList;
	}

	public XStlList<XStlAssertion> getAssertionList() {
		return assertionList;
	}

	public XStlList<XStlMeasurement> getMeasurementList() {
		return measurementList;
	}

	/**
	 * The overload is chosen at compile time from the argument's declared type.
	 */
	public void add(XStlDefinition definition) {
		getDefinitionList().add(definition);
	}

	public void add(XStlAssertion assertion) {
		getAssertionList().add(assertion);
	}

	public void add(XStlMeasurement measurement) {
		getMeasurementList().add(measurement);
	}

	/**
	 * Returns a new ArrayList sized to the current child count, so adding to or removing from the
	 * result does not change the specification.
	 */
	public List<XStlDefinition> getDefinitions() {
		List<XStlDefinition> res = new ArrayList<>(getDefinitionList().sizeChildren());
		for (XStlNode node : getDefinitionList()) {
			res.add((XStlDefinition) node);
		}
		return res;
	}

	public List<XStlAssertion> getAssertions() {
		List<XStlAssertion> res = new ArrayList<>(getAssertionList().sizeChildren());
		for (XStlNode node : getAssertionList()) {
			res.add((XStlAssertion) node);
		}
		return res;
	}
	
	/**
	 * Each child of the measurement list is cast to XStlMeasure, so any element of another
	 * XStlMeasurement type throws ClassCastException.
	 */
	public List<XStlMeasure> getMeasures() {
		List<XStlMeasure> res = new ArrayList<>(getMeasurementList().sizeChildren());
		for (XStlNode node : getMeasurementList()) {
			res.add((XStlMeasure) node);
		}
		return res;
	}
	

	@Override
	public XStlSpecification copy() {
		// The new specification's constructor already attached three empty lists, so copies are
		// appended through the add overloads, keeping each list's order.
		XStlSpecification res = new XStlSpecification();
		for (XStlNode node : getDefinitionList()) {
			res.add(((XStlDefinition)node).copy());
		}
		for (XStlNode node : getAssertionList()) {
			res.add(((XStlAssertion) node).copy());
		}
		for (XStlNode node : getMeasurementList()) {
			res.add(((XStlMeasurement) node).copy());
		}
		return res;
	}

	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}
	
	@Override
	public String getKey() {
		// Callers that build key strings get null here rather than an empty string.
		return null;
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
