/*
 * Boolean signal over integer timestamps, kept as a sampled list of DiscreteBoolInterval samples.
 * It fills in the temporal-operation and discrete combinatorial-operation contracts with
 * WrapperJavaBoolean values. It provides factories for new empty samples and new empty signals,
 * which generic code uses to build result signals.
 */
package quateBex;

import exceptions.AddSampleException;
import exceptions.SignalException;

import fenveVio.BoundInterval;

import quateBex.constant.ConstantBoolSignal;
import quateBex.sample.DiscreteBoolInterval;

import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.FpBooleanOperation;
import brileRex.number.JamtFloat;
import brileRex.number.WrapperJavaInteger;

import nortaTec.utils.OperationNames;

public class DiscreteBoolSignal extends AbstractSampledSignal<DiscreteBoolInterval> implements 
					TemporalOperations<WrapperJavaInteger,DiscreteBoolInterval,DiscreteBoolSignal>, 
					DiscreteSignalCombinatorialOperations<WrapperJavaBoolean,DiscreteBoolInterval,ConstantBoolSignal,DiscreteBoolSignal>{

	/**
	 * Sampling period of the signal, in the same float type used for continuous time.
	 */
	protected JamtFloat period;

    /**
     * The name is passed to the sampled-signal base class; combined signals get names built from
     * their operands.
     */
    public DiscreteBoolSignal(String name) {
    	super(name);
    }
    
    public DiscreteBoolSignal() {
    	super();
    }

	@Override
	public DiscreteBoolInterval getNewBoolSample() {
		return new DiscreteBoolInterval();
	}

	@Override
	public DiscreteBoolSignal getNewBoolSignal() {
    	return new DiscreteBoolSignal();
	}

	@Override
	public DiscreteBoolSignal booleanOperationHelper(
			DiscreteBoolSignal signal, OperationNames operationName,
			FpBooleanOperation<WrapperJavaBoolean> fp) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal since(DiscreteBoolSignal signal)
			throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal until(DiscreteBoolSignal signal)
			throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal always() throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal eventually() throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal historically() throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal once() throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal since(DiscreteBoolSignal signal,
			BoundInterval intvl) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal until(DiscreteBoolSignal signal,
			BoundInterval intvl) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal always(BoundInterval intvl) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal eventually(BoundInterval intvl)
			throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal historically(BoundInterval intvl)
			throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal once(BoundInterval intvl) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal fall() throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal rise() throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal since(ConstantBoolSignal signal)
			throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal since(ConstantBoolSignal signal,
			BoundInterval intvl) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal until(ConstantBoolSignal signal)
			throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal until(ConstantBoolSignal signal,
			BoundInterval intvl) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal sinceNS(DiscreteBoolSignal signal)
			throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal untilNS(DiscreteBoolSignal signal)
			throws SignalException {
		return null;
	}

	@Override
	public boolean isSignalValid() {
		return false;
	}

	@Override
	public void setLastSampleTimestamp(WrapperJavaInteger atTimestamp) {
		
	}

	@Override
	public void addSample(WrapperJavaBoolean value, WrapperJavaInteger atTimestamp)
			throws AddSampleException {
		
	}

	@Override
	public boolean hasSameSamples(DiscreteBoolSignal signal) {
		return false;
	}

	@Override
	public DiscreteBoolSignal onceNS() throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal alwaysNS() throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal eventuallyNS() throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal historicallyNS() throws SignalException {
		return null;
	}

	@Override
	public double getDuration() {
		return 100;
	}

	@Override
	public String getSignalType() {
		return null;
	}

	@Override
	public BoundInterval getDomain() {
		return null;
	}

	
}
