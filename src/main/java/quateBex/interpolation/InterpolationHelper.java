package quateBex.interpolation;

import exceptions.AddSampleException;

import fenveVio.BoundInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousRealSignal;
import quateBex.constant.ConstantRealSignal;
import quateBex.sample.ContinuousBoolInterval;

import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.FpJamtFloatComparisonOperation;
import brileRex.number.JamtFloat;

import nortaTec.utils.OperationNames;

/**
 * All methods responsible for managing the interpolation's type of the different 
 * arithmetic operators between two signals.
 */
public interface InterpolationHelper {
	
	/**
	 * Perform a comparison operation between two signals.
	 * @param thisSignal Current signal
	 * @param signal Second signal used in the comparison operation
	 * @param operationName Signal operation apply between the current and the other signal  
	 * @param fp Comparison operation to apply between two values of the signals
	 * @return {@link ContinuousBoolSignal}
	 * @throws AddSampleException Triggered when two sample should be added but a bug occur
	 * due to unavoidable numerical inaccuracy
	 */
	public ContinuousBoolSignal comparisonOperationHelper(ContinuousRealSignal thisSignal, 
			ContinuousRealSignal signal, OperationNames operationName, FpJamtFloatComparisonOperation fp) 
			    throws AddSampleException;

	/**
	 * Perform a comparison operation between a signal and a constant signal
	 * @param thisSignal Current signal
	 * @param signal Second signal used in the comparison operation
	 * @param operationName Signal operation apply between the current and the other signal
	 * @param fp Comparison operation to apply between two values of the signals
	 * @return {@link ContinuousBoolSignal}
	 * @throws AddSampleException Triggered when two sample should be added but a bug occur
	 * due to unavoidable numerical inaccuracy
	 */
	public ContinuousBoolSignal constantComparisonOperationHelper(ContinuousRealSignal thisSignal, 
			ConstantRealSignal signal, OperationNames operationName, WrapperJavaBoolean strictOperator,
			FpJamtFloatComparisonOperation fp) throws AddSampleException;

	/**
	 * Perform a equal comparison operation (eq or neq) between a signal and a constant signal
	 * @param thisSignal Current signal
	 * @param signal Second signal used in the comparison operation
	 * @param operationName Signal operation apply between the current and the other signal
	 * @return {@link ContinuousBoolSignal}
	 * @throws AddSampleException Triggered when two sample should be added but a bug occur
	 * due to unavoidable numerical inaccuracy
	 */
	public ContinuousBoolSignal constantEqualOperationHelper(ContinuousRealSignal thisSignal, 
			ConstantRealSignal signal, OperationNames operationName, FpJamtFloatComparisonOperation fp)
					throws AddSampleException;
	
	/**
	 * Compute the interpolated value at a time t between two successive samples.
	 * @param signal Current signal
	 * @param index Index of the sample before the timestamp t
	 * @param at Time t where the interpolation is computed
	 * @return {@link JamtFloat}
	 */
	public JamtFloat getInterpolatedValue(ContinuousRealSignal signal, int index, JamtFloat at);
	
	/**
	 * Add a new sample to a boolean temporal signal. Depending on the sample that should be added, 
	 * the field "to" and the "closure-type" might be modified.
	 * @param outputSignal Output boolean temporal signal
	 * @param sample New sample to add to the temporal signal
	 */
	public default void addSampleToBoolSignal(ContinuousBoolSignal outputSignal, 
			ContinuousBoolInterval sample) {
		// An empty output signal takes the sample unchanged.
		if(outputSignal.isEmpty()) {
			outputSignal.addSample(sample);
		} else {
			ContinuousBoolInterval lastSample = outputSignal.getLast();
			// Equal consecutive values are merged into one interval. The merged interval keeps the
			// old start and left closure and takes the new end and right closure, e.g. [0,2) true
			// followed by [2,5] true becomes [0,5] true.
			if(lastSample.getValue().sameValue(sample.getValue())) {
				// The last interval is replaced through removeLast and addSample rather than
				// edited in place.
				ContinuousBoolInterval removed = outputSignal.removeLast();
				outputSignal.addSample(
						new ContinuousBoolInterval(
							new BoundInterval(removed.getFrom(), sample.getTo(), 
									removed.isLeftClosed(), sample.isRightClosed()), 
							sample.getValue()
				));
			} else {
				outputSignal.addSample(sample);
			}
		}
	}
	
	/**
	 * Add a new sample to a boolean temporal signal by extending the last sample in place
	 * when both have the same value. The output signal must not be empty.
	 * @param outputSignal Output boolean temporal signal
	 * @param sample New sample to add to the temporal signal
	 */
	public default void addSampleToBoolSignalOld(ContinuousBoolSignal outputSignal, 
			ContinuousBoolInterval sample) {
		// getLast is called without an emptiness check, so the output signal must already hold at
		// least one sample.
		ContinuousBoolInterval lastSample = outputSignal.getLast();
		if(lastSample.getValue().sameValue(sample.getValue())) {
			// Mutates the stored last interval directly instead of replacing it.
			lastSample.setTo(sample.getTo());
			lastSample.setRightClosed(sample.isRightClosed());
		} else {
			// Appends through getSamples() directly, not through addSample.
			outputSignal.getSamples().add(sample);
		}
	}
}
