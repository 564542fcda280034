/*
 * Describes a time interval, built either from a ready BoundInterval or from two constant nodes
 * and a bound type. In the second case, computeBound turns the constants into the interval. Until
 * computeBound has run, the interval stays null, so getInterval and getKey depend on that call.
 */
package nortaTec.dto;

import factory.StlFactory;

import fenveVio.BoundInterval;
import fenveVio.BoundType;

import brileRex.number.JamtFloat;

import number.NSRealNumber;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

/**
 * Node Time defining the time of a signal.
 */
public final class XStlBound extends XStlNode {
	protected static final String nodeTypeName = "bound";

	private BoundInterval<?> bound;
	private BoundType type;
	private XStlConstant leftBound;
	private XStlConstant rightBound;

	/** Create a time boundary definition */
	public XStlBound(BoundInterval<?> bound) {
		super(bound.toString());
		this.bound = bound;
	}

	/** Create a time boundary whose interval is computed later from its constants */
	public XStlBound(BoundType type, XStlConstant leftBound,
			XStlConstant rightBound) {
		// No node name is passed to the superclass here, unlike in the interval constructor.
		this.type = type;
		this.leftBound = leftBound;
		this.rightBound = rightBound;
	}

    
	public XStlConstant getFromBound() {
		return leftBound;
	}
	
	public XStlConstant getToBound() {
		return rightBound;
	}
	
	public void computeBound() {
		NSRealNumber left = leftBound.getValue();
		NSRealNumber right = rightBound.getValue();
		// Both constant values are converted through the shared StlFactory instance into JamtFloat
		// endpoints.
		JamtFloat from = StlFactory.getInstance().getStlDlFloatObject(left);
		JamtFloat to = StlFactory.getInstance().getStlDlFloatObject(right);

		// Each call replaces the interval, so it reflects the constants' values at the time of the
		// latest call.
		bound = new BoundInterval<>(from,to,type);

	}

	/** Return the time boundary */
	public BoundInterval<?> getInterval() {
		return bound;
	}

	@Override
	public String getKey() {
		// String.valueOf turns an interval that is still null into the text null instead of
		// failing.
		return String.valueOf(bound);
	}

	@Override
	public XStlBound copy() {
		// Returns this same instance, so a copy shares the interval and both constants with the
		// original.
		return this;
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
}
