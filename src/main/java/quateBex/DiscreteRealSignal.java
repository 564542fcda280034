/*
 * Holds a real-valued signal with integer timestamps plus a period, with sample storage inherited
 * from AbstractSampledSignal. getNewRealSample and getNewRealSignal supply fresh empty objects of
 * the concrete types. Each comparison, whether against another DiscreteRealSignal or a
 * ConstantRealSignal, and each arithmetic operation returns null, abs throws, and validation,
 * duration, type and domain return fixed values.
 */
package quateBex;

import exceptions.SignalException;

import fenveVio.BoundInterval;

import quateBex.constant.ConstantRealSignal;
import quateBex.sample.DiscreteRealSample;

import brileRex.number.JamtFloat;
import brileRex.number.WrapperJavaInteger;

public class DiscreteRealSignal
	extends AbstractSampledSignal<DiscreteRealSample>
	implements ArithmeticComparisonOperations<WrapperJavaInteger, DiscreteRealSample, DiscreteBoolSignal, DiscreteRealSignal> {
	
	/**
	 * Period between consecutive samples; null after either constructor until setPeriod is called,
	 * and read by no other method here.
	 */
	protected JamtFloat period;
	
	
	public DiscreteRealSignal(){
		super();
	}
	
	public DiscreteRealSignal(String name){
		super(name);
	}
	
	/**
	 * Gets the time elapsed between each consecutive time sample for this discrete signal.
	 * 
	 * @return the period between each time sample for this discrete signal.
	 */
	public JamtFloat getPeriod() {
		return period;
	}
	/**
	 * Sets the time elapsed between each consecutive time sample for this discrete signal.
	 * 
	 * @param period the period to set
	 */
	public void setPeriod(JamtFloat period) {
		this.period = period;
	}

	@Override
	public DiscreteRealSample getNewRealSample() {
		return new DiscreteRealSample();
	}

	@Override
	public DiscreteRealSignal getNewRealSignal() {
		return new DiscreteRealSignal();
	}

	
	/**
	 * Not implemented; does nothing.
	 */
	@Override
	public void setLastSampleTimestamp(WrapperJavaInteger timestamp) {
	}

	/**
	 * Returns null rather than a DiscreteBoolSignal; a caller chaining comparisons would get a
	 * NullPointerException on the next call.
	 */
	@Override
	public DiscreteBoolSignal isEqual(DiscreteRealSignal signal) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal notEqual(DiscreteRealSignal signal) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal lesserThan(DiscreteRealSignal signal) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal lesserEqual(DiscreteRealSignal signal) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal greaterThan(DiscreteRealSignal signal) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal greaterEqual(DiscreteRealSignal signal) throws SignalException {
		return null;
	}


	/**
	 * The constant-operand comparisons behave the same way and also return null.
	 */
	@Override
	public DiscreteBoolSignal isEqual(ConstantRealSignal constantSignal) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal notEqual(ConstantRealSignal constantSignal) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal lesserThan(ConstantRealSignal constantSignal) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal lesserEqual(ConstantRealSignal constantSignal) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal greaterThan(ConstantRealSignal constantSignal) throws SignalException {
		return null;
	}

	@Override
	public DiscreteBoolSignal greaterEqual(ConstantRealSignal constantSignal) throws SignalException {
		return null;
	}

	
	/**
	 * The four arithmetic operations return null, so results must be null-checked.
	 */
	@Override
	public DiscreteRealSignal add(DiscreteRealSignal signal) throws SignalException {
		return null;
	}

	@Override
	public DiscreteRealSignal subtract(DiscreteRealSignal signal) throws SignalException {
		return null;
	}

	@Override
	public DiscreteRealSignal multiply(DiscreteRealSignal signal) throws SignalException {
		return null;
	}

	@Override
	public DiscreteRealSignal divide(DiscreteRealSignal signal) throws SignalException {
		return null;
	}

	/**
	 * False for any content, even an empty sample list.
	 */
	@Override
	public boolean isSignalValid() {
		return false;
	}

	/**
	 * Takes a JamtFloat timestamp, unlike the WrapperJavaInteger timestamps of
	 * setLastSampleTimestamp; the body is empty, so nothing is stored and size() is unchanged.
	 */
	@Override
	public void addSample(JamtFloat value, JamtFloat timestamp) {
		
	}
	
	/**
	 * minus returns null while abs throws, so the two fail differently for callers.
	 */
	@Override
	public DiscreteRealSignal minus() throws SignalException {
		return null;
	}

	/**
	 * Throws SignalException on every call, so callers must catch it.
	 */
	@Override
	public DiscreteRealSignal abs() throws SignalException {
		throw new SignalException(" method abs not implemented.");
	}

	/**
	 * Fixed at 100 whatever the samples hold.
	 */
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
