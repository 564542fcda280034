/*
 * Declares logic operations between a boolean-array signal and a constant, all routed through one
 * default helper that applies the chosen operation to each sample. Implementations only supply the
 * two factory methods for empty samples and signals.
 */
package quateBex;

import quateBex.constant.AbstractConstantBoolSignal;
import quateBex.sample.AbstractBoolInterval;

import brileRex.bool.JamtBoolArray;
import brileRex.number.FpBooleanOperation;
import brileRex.number.JamtNumber;

import nortaTec.utils.OperationNames;
import nortaTec.utils.StlCompilerUtil;

public interface BoolArrayOperations
<
V extends JamtBoolArray<V>, // value type
T extends JamtNumber, // timestamp type
U extends AbstractBoolInterval<V,T,U>,
C extends AbstractConstantBoolSignal<V,C>,
L extends BoolArrayOperations<V,T,U,C,L>
>
extends
DynamicSignalOperations<T, U> {

	public U getNewBoolSample();
	public L getNewBoolSignal();

	// ==================================================
	// logic operations with constant signals
	// ==================================================

	default public L and(C constantSignal) {

		return constantBoolOperationHelper(OperationNames.AND, constantSignal, (a,b)-> a.and(b));
	}

	default public L or(C constantSignal) {

		return constantBoolOperationHelper(OperationNames.OR, constantSignal, (a,b)-> a.or(b));
	}

	default public L iiff(C constantSignal) {

		return constantBoolOperationHelper(OperationNames.IIFF, constantSignal, (a,b)-> a.iiff(b));
	}

	default public L xor(C constantSignal) {

		return constantBoolOperationHelper(OperationNames.XOR, constantSignal, (a,b)-> a.xor(b));
	}

	default public L implies(C constantSignal) {

		return constantBoolOperationHelper(OperationNames.IMPLIES, constantSignal, (a,b)-> a.implies(b));
	}

	/**
	 * Each new sample is first replicated from its input and then given the operation's result as
	 * its value. The constant is always the second operand, so implies computes sample implies
	 * constant. The result keeps the input's sample count and order.
	 */
	default L constantBoolOperationHelper(OperationNames opName, C constantSignal, FpBooleanOperation<V> fp){
		L ret = getNewBoolSignal();
		ret.setName(StlCompilerUtil.formSignalName(opName, this, constantSignal));


		U tmp = null;
		for(U u : getSamples()){
			tmp = getNewBoolSample();
			tmp.replicate(u);
			tmp.setValue(fp.operation(u.getValue(), constantSignal.getValue()));

			ret.addSample(tmp);
		}
		return ret;
	}
}
