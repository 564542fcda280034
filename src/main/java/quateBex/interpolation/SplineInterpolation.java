package quateBex.interpolation;

import exceptions.AddSampleException;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousRealSignal;
import quateBex.constant.ConstantRealSignal;

import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.FpJamtFloatComparisonOperation;
import brileRex.number.JamtFloat;

import nortaTec.utils.OperationNames;

/**
 * Spline interpolation for real-valued temporal signals, not implemented yet:
 * every operation returns null.
 */
public class SplineInterpolation implements InterpolationHelper {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ContinuousBoolSignal comparisonOperationHelper(ContinuousRealSignal thisSignal, 
			ContinuousRealSignal signal, OperationNames operationName, FpJamtFloatComparisonOperation fp)
			throws AddSampleException {
		
		// TODO: A faire spline
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ContinuousBoolSignal constantComparisonOperationHelper(ContinuousRealSignal thisSignal, 
			ConstantRealSignal signal, OperationNames operationName, WrapperJavaBoolean strictOperator, 
			FpJamtFloatComparisonOperation fp)
			throws AddSampleException {
		
		// TODO: A faire spline
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ContinuousBoolSignal constantEqualOperationHelper(ContinuousRealSignal thisSignal, 
			ConstantRealSignal signal, OperationNames operationName, FpJamtFloatComparisonOperation fp) 
					throws AddSampleException {
		

		// TODO: A faire spline
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public JamtFloat getInterpolatedValue(ContinuousRealSignal signal, int idx, JamtFloat timestamp) {
		// TODO Spline interpolation here!
		return null;
	}
}
