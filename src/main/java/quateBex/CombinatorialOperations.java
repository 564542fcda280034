/*
 * Adds logic between two boolean-array signals. Not is built here one sample at a time, while the
 * binary operations delegate to a helper that each implementation provides. It also gives a
 * default that stretches the end time of the final sample.
 */
package quateBex;

import exceptions.AddSampleException;
import exceptions.SignalException;

import quateBex.constant.AbstractConstantBoolSignal;
import quateBex.sample.AbstractBoolInterval;

import brileRex.bool.JamtBoolArray;
import brileRex.number.FpBooleanOperation;
import brileRex.number.JamtNumber;

import nortaTec.utils.OperationNames;
import nortaTec.utils.StlCompilerUtil;

public interface CombinatorialOperations
<
V extends JamtBoolArray<V>, // value type, (bool or bus)
T extends JamtNumber, // timestamp type
U extends AbstractBoolInterval<V,T,U>,
C extends AbstractConstantBoolSignal<V,C>,
L extends CombinatorialOperations<V,T,U,C,L>
>
extends
BoolArrayOperations<V, T, U, C, L> {

	// ==================================================
	// other 
	// ==================================================

	void addSample(V value, T timestamp) throws AddSampleException;

	// ==================================================
	// logic operations
	// ==================================================

	default public L not() throws AddSampleException{
		// The result has one sample per input sample, each replicated from its input and then
		// given the negated value.
		L ret = getNewBoolSignal(StlCompilerUtil.formSignalName(OperationNames.NOT, this));

		for(U s : getSamples()){
			U t = getNewBoolSample();
			t.replicate(s);
			t.setValue(s.getValue().not());

			ret.addSample(t);
		}

		return ret;

	}

	/**
	 * All binary operations share the helper and differ only in the operation name and the lambda
	 * applied to the two values.
	 */
	default public L and(L signal) throws SignalException {
		return booleanOperationHelper(signal, OperationNames.AND, (a,b)-> a.and(b));
	}

	default public L or(L signal) throws SignalException{
		return booleanOperationHelper(signal, OperationNames.OR, (a,b)-> a.or(b));
	}

	default public L iiff(L signal) throws SignalException{
		return booleanOperationHelper(signal, OperationNames.IIFF, (a,b)-> a.iiff(b));
	}

	default public L xor(L signal) throws SignalException{
		return booleanOperationHelper(signal, OperationNames.XOR, (a,b)-> a.xor(b));
	}

	default public L implies(L signal) throws SignalException{
		return booleanOperationHelper(signal, OperationNames.IMPLIES, (a,b)-> a.implies(b));	}

	public L booleanOperationHelper(L signal, OperationNames operationName, FpBooleanOperation<V> fp) throws SignalException;

	/**
	 * A convenience form of the factory that also names the new signal.
	 */
	default L getNewBoolSignal(String name){
		L ret=getNewBoolSignal();
		ret.setName(name);
		return ret;
	}

	//  ==================================================
	//       other
	//  ==================================================


	boolean hasSameSamples(L signal);


	/**
	 * Only moves the last sample's end forward: with an end of 5, a timestamp of 8 sets it to 8,
	 * while 3 leaves it at 5. An empty signal is left unchanged.
	 */
	@Override
	default void setLastSampleTimestamp(T atTimestamp){
		if(isEmpty()) return;

		U u = getSamples().get(size()-1);
		if(u.getTo().lesserThan(atTimestamp)) u.setTo(atTimestamp);
	}

}
