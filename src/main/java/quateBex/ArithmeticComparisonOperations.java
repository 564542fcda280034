/*
 * Declares comparison and arithmetic operations on real-valued sampled signals and gives default
 * bodies for those that work one sample at a time: arithmetic with a constant, negation and
 * absolute value. Each default builds a fresh result through the two factory methods and names it
 * from the operator and operands. It copies every timestamp unchanged and transforms only the
 * value. Arithmetic between two signals and all comparisons are left to implementations.
 */
package quateBex;

import exceptions.AddSampleException;
import exceptions.SignalException;

import quateBex.constant.ConstantRealSignal;
import quateBex.sample.AbstractRealSample;

import brileRex.number.FpJamtFloatArithmeticOperation;
import brileRex.number.JamtFloat;
import brileRex.number.JamtNumber;

import java.util.Iterator;

import nortaTec.NortaTecUtil;
import nortaTec.definition.OperatorType;

public interface ArithmeticComparisonOperations
<
T extends JamtNumber, // timestamp type
U extends AbstractRealSample<T,U>,
L extends TemporalOperations<T, ?, L>,
R extends ArithmeticComparisonOperations<T, U, L, R>
>
extends
DynamicSignalOperations<T, U>
{


	// ==================================================
	// relational operations with real signal
	// ==================================================

	public L isEqual(R signal) throws SignalException;
	public L notEqual(R signal) throws SignalException;
	public L lesserThan(R signal) throws SignalException;
	public L lesserEqual(R signal) throws SignalException;
	public L greaterThan(R signal) throws SignalException;
	public L greaterEqual(R signal) throws SignalException;

	public L isEqual(ConstantRealSignal constantSignal) throws SignalException;
	public L notEqual(ConstantRealSignal constantSignal) throws SignalException;
	public L lesserThan(ConstantRealSignal constantSignal) throws SignalException;
	public L lesserEqual(ConstantRealSignal constantSignal) throws SignalException;
	public L greaterThan(ConstantRealSignal constantSignal) throws SignalException;
	public L greaterEqual(ConstantRealSignal constantSignal) throws SignalException;


	// ==================================================
	// arithmetic operations with real signal
	// ==================================================

	public U getNewRealSample();

	/**
	 * Implementations supply empty sample and signal instances here; the defaults below call them
	 * once per result and once per input sample.
	 */
	public R getNewRealSignal();

	public R add(R signal) throws SignalException;
	public R subtract(R signal)  throws SignalException;
	public R multiply(R signal)  throws SignalException;
	public R divide(R signal)  throws SignalException;


	// ==================================================
	// arithmetic operations with constant signals
	// ==================================================

	default public R add(ConstantRealSignal constantSignal) throws SignalException {

		// Each lambda receives the sample value first and the constant second, so subtract and
		// divide compute sample minus constant and sample over constant.
		return arithmeticConstantOperationHelper(OperatorType.ADD, constantSignal, (a,b)-> a.add(b));

	}

	default public R subtract(ConstantRealSignal constantSignal) throws SignalException {

		return arithmeticConstantOperationHelper(OperatorType.SUBTRACT, constantSignal, (a,b)-> a.subtract(b));
	}

	default public R multiply(ConstantRealSignal constantSignal) throws SignalException {

		return arithmeticConstantOperationHelper(OperatorType.MULTIPLY, constantSignal, (a,b)-> a.multiply(b));
	}

	default public R divide(ConstantRealSignal constantSignal) throws SignalException {

		return arithmeticConstantOperationHelper(OperatorType.DIVIDE, constantSignal, (a,b)-> a.divide(b));
	}


	/**
	 * The result has exactly one sample per input sample, in the same order. Example: samples
	 * (t=0, 2.0) and (t=1, 5.0) multiplied by a constant of 3.0 give (t=0, 6.0) and (t=1, 15.0).
	 * An empty input gives a named but empty result.
	 */
	default R arithmeticConstantOperationHelper(OperatorType operator, ConstantRealSignal constantSignal, FpJamtFloatArithmeticOperation fp) throws AddSampleException{
		R ret = getNewRealSignal();
		ret.setName(NortaTecUtil.formSignalName(operator, this, constantSignal));

		U tmp = null;
		for(U u : getSamples()){
			// A separate sample is requested for each input sample rather than one instance being
			// reused across the loop.
			tmp = getNewRealSample();
			tmp.setTimestamp(u.getTimestamp());
			tmp.setValue(fp.operation(u.getValue(), constantSignal.getValue()));

			ret.addSample(tmp);
		}
		return ret;
	}


	// ==================================================
	// other
	// ==================================================

	default public R minus() throws SignalException {
		// Same loop as the constant helper with negation as the transform, so a value of 4.0 at
		// t=2 becomes -4.0 at t=2.
		R ret = getNewRealSignal();
		ret.setName(NortaTecUtil.formSignalName(OperatorType.MINUS, this));

		U tmp = null;
		for(U u : getSamples()){
			tmp = getNewRealSample();
			tmp.setTimestamp(u.getTimestamp());
			tmp.setValue(u.getValue().negate());

			ret.addSample(tmp);
		}
		return ret;
	}

	default public R abs() throws SignalException {
		R ret = getNewRealSignal();
		ret.setName(NortaTecUtil.formSignalName(OperatorType.ABS, this));

		U tmp = null;
		for(U u : getSamples()){
			tmp = getNewRealSample();
			tmp.setTimestamp(u.getTimestamp());
			tmp.setValue(u.getValue().abs());

			ret.addSample(tmp);
		}
		return ret;
	}

	public void addSample(JamtFloat value, JamtFloat timestamp);

	@Override
	default String getSignalType(){return "REAL";}

	/**
	 * Compares samples in pairs in iteration order. The size check comes first so the second
	 * iterator is never advanced past its end, and signals of different lengths return false
	 * without any sample being inspected.
	 */
	default boolean sameSamples(R signal){
		if(size()!=signal.size()) return false;

		Iterator<U> iterThis = iterator();
		Iterator<U> iterSignal= signal.iterator();

		U a, b;
		while(iterThis.hasNext()){
			a=iterThis.next();
			b= iterSignal.next();

			if(!a.isEqual(b)) return false;
		}
		return true;
	}

}
