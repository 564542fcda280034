/*
 * Models a bus signal sampled at integer timestamps, keeping its line count in busSize while
 * sample storage comes from AbstractSampledSignal. The two factory methods give the interface
 * defaults fresh empty objects of this concrete type; for example, the three-argument
 * getNewBoolSample in DiscreteSignalCombinatorialOperations fills the interval obtained from
 * getNewBoolSample(). Validation, comparison, duration, domain and the sample-adding overrides
 * here return fixed values or do nothing, replacing the interface defaults.
 */
package quateBex;

import exceptions.AddSampleException;
import exceptions.SignalException;

import fenveVio.BoundInterval;

import quateBex.constant.ConstantBusSignal;
import quateBex.sample.DiscreteBusInterval;

import brileRex.bool.WrapperJavaBitSet;
import brileRex.number.FpBooleanOperation;
import brileRex.number.WrapperJavaInteger;

import nortaTec.utils.OperationNames;

/**
 * Discrete bus signal. Most operations are stubs that return default values.
 */
public class DiscreteBusSignal
	extends AbstractSampledSignal<DiscreteBusInterval>
	implements BusOperations<WrapperJavaInteger, DiscreteBusInterval, DiscreteBusSignal>, 
	DiscreteSignalCombinatorialOperations<WrapperJavaBitSet, DiscreteBusInterval, ConstantBusSignal, DiscreteBusSignal> {
	
	/**
	 * Number of bus lines; stays 0 with the no-arg constructor and is never range-checked.
	 */
	protected int busSize;
	
	public DiscreteBusSignal(){
	}
	
	public DiscreteBusSignal(String newSignalName, int busSize){
		super(newSignalName);
		this.busSize = busSize; 
	}
	
	/**
	 * Retrieves the bus size of this {@link DiscreteBusSignal}.
	 * 
	 * @return the bus size of this {@link DiscreteBusSignal}
	 */
	@Override
	public int getBusSize() {
		return busSize;
	}

	/**
	 * Sets the bus size of this {@link DiscreteBusSignal}.
	 * 
	 * @param busSize the bus size to set
	 */
	@Override
	public void setBusSize(int busSize) {
		this.busSize = busSize;
	}
	
	@Override
	public DiscreteBusInterval getNewBoolSample(){
		return new DiscreteBusInterval();
	}
	
	@Override
	public DiscreteBusSignal getNewBoolSignal(){
		return new DiscreteBusSignal();
	}

	/**
	 * Returns null for every operation and operand, so callers must check the result.
	 */
	@Override
	public DiscreteBusSignal booleanOperationHelper(DiscreteBusSignal signal,
			OperationNames operationName, FpBooleanOperation<WrapperJavaBitSet> fp) throws SignalException {
		return null;
	}

	@Override
	public void addSampleFromVcd(boolean value, WrapperJavaInteger timestamp, int busBitIndex) throws AddSampleException {
	}

	@Override
	public void addSampleFromVcd(WrapperJavaBitSet value, WrapperJavaInteger timestamp) throws AddSampleException {
		
	}

	/**
	 * Always false; this override replaces the default check that samples start at 0 and are
	 * contiguous.
	 */
	@Override
	public boolean isSignalValid() {
		return false;
	}

	@Override
	public double getDuration() {
		return 100;
	}

	@Override
	public void setLastSampleTimestamp(WrapperJavaInteger atTimestamp) {
		// Empty for the moment.. 
	}

	@Override
	public String getSignalType() {
		return null;
	}

	@Override
	public BoundInterval getDomain() {
		return null;
	}

	@Override
	public void addSample(WrapperJavaBitSet value, WrapperJavaInteger atTimestamp) throws AddSampleException {
		
	}

	@Override
	public boolean hasSameSamples(DiscreteBusSignal signal) {
		return false;
	}
}
