package offline;

import fenveVio.BoundInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousBusSignal;
import quateBex.constant.ConstantBoolSignal;
import quateBex.constant.ConstantBusSignal;
import quateBex.sample.ContinuousBoolInterval;
import quateBex.sample.ContinuousBusInterval;

import brileRex.bool.WrapperJavaBitSet;
import brileRex.bool.WrapperJavaBoolean;

import java.util.List;
import java.util.ListIterator;

import nortaTec.definition.OperatorType;

/**
 * This class bundles all utility methods for offline bus operations.
 *
 */
public final class BusOperationUtils {
	private BusOperationUtils() {}
	
	/**
	 * Equality uses sameValue, while ordering compares the values as longs. Any operator not
	 * listed falls to default and yields false.
	 */
	protected static boolean compareValues(OperatorType operation, WrapperJavaBitSet in1, WrapperJavaBitSet in2) {
		boolean out = false;
		
		switch (operation) {
		case EQUALEQUAL:
			out = in1.sameValue(in2);
			break;
		case NOTEQUAL:
			out = !in1.sameValue(in2);
			break;
		case LESSER:
			out = in1.getValueAsLong() < in2.getValueAsLong();
			break;
		case LESSEREQUAL:
			out = in1.getValueAsLong() <= in2.getValueAsLong();
			break;
		case GREATER:
			out = in1.getValueAsLong() > in2.getValueAsLong();
			break;
		case GREATEREQUAL:
			out = in1.getValueAsLong() >= in2.getValueAsLong();
			break;
		default:
			// do nothing
		}
		
		return out;
	}

	/**
	 * Performs the given compare-operation on the input continuous bus signals.
	 * 
	 * @param operation Operation to perform on the signals. Only compare operations are allowed.
	 * @param in1 Continuous bus input signal 1.
	 * @param in2 Continuous bus input signal 2.
	 * @return Result bool signal
	 */
	public static ContinuousBoolSignal compare(OperatorType operation, ContinuousBusSignal in1, ContinuousBusSignal in2) {
		// initialise result
		String name = "(" + in1.getName() + " " + operation.getName() + " " + in2.getName() + ")";
		// The name mirrors the expression, e.g. "(a == b)".
		ContinuousBoolSignal out = new ContinuousBoolSignal(name);
		
		// get values
		List<ContinuousBusInterval> list1 = in1.getSamples();
		List<ContinuousBusInterval> list2 = in2.getSamples();
		
		// iterate through lists corresponding to interval bounds (left-to-right);
		// it is impossible to omit one signal because both signals have unbounded intervals 
		// in the infinite past and future
		ListIterator<ContinuousBusInterval> iter1 = list1.listIterator();
		// Both lists are walked in step. Example: list 1 is (-inf,0),[0,inf) and list 2 is
		// (-inf,5),[5,inf). The pairs give (-inf,0), then [0,5), then [5,inf).
		ListIterator<ContinuousBusInterval> iter2 = list2.listIterator();
		
		// make first step
		ContinuousBusInterval interval1 = null, interval2 = null;
		// Each input needs at least one sample. Otherwise the interval stays null and the
		// getInterval call below fails.
		if (iter1.hasNext())
			interval1 = iter1.next();
		if (iter2.hasNext())
			interval2 = iter2.next();
		
		// compute first step
		BoundInterval bound1 = interval1.getInterval();
		BoundInterval bound2 = interval2.getInterval();
		WrapperJavaBitSet value1 = interval1.getValue();
		WrapperJavaBitSet value2 = interval2.getValue();
		
		// compute new value and create new sample
		WrapperJavaBoolean outValue = compareValues(operation,value1,value2) ? 
										WrapperJavaBoolean.getTrue() : WrapperJavaBoolean.getFalse();
		// Pairs that do not overlap give no sample, so the result holds only the overlapping
		// pieces.
		BoundInterval outBound = bound1.intersection(bound2);
		if (outBound != BoundInterval.EMPTY)
			out.addSample(new ContinuousBoolInterval(outBound,outValue));
		
		// go further to the right iteratively
		while (iter1.hasNext() && iter2.hasNext()) {
			// which interval do we need to take next? which one ends first?
			if (bound1.endBefore(bound2)) {
				// Interval 1 ends first, so only list 1 advances; interval 2 still covers the next
				// stretch.
				interval1 = iter1.next();
			}
			else if (bound2.endBefore(bound1)) {
				interval2 = iter2.next();
			}
			// or both are the same -> go ahead via both lists
			else {
				// Both intervals end at the same point, so both advance and the next pair starts
				// together.
				interval1 = iter1.next();
				interval2 = iter2.next();
			}
			
			// compute
			bound1 = interval1.getInterval();
			bound2 = interval2.getInterval();
			value1 = interval1.getValue();
			value2 = interval2.getValue();
			
			// compute new value and create new sample
			outValue = compareValues(operation,value1,value2) ? 
											WrapperJavaBoolean.getTrue() : WrapperJavaBoolean.getFalse();
			// The loop ends once either list is exhausted. The samples after that point are never
			// paired.
			outBound = bound1.intersection(bound2);
			if (outBound != BoundInterval.EMPTY)
				out.addSample(new ContinuousBoolInterval(outBound,outValue));
		}
		
		// return signal
		return out;
	}
	
	/**
	 * Compares an continuous and a constant signal.
	 * 
	 * @param operation Operation to perform on the signals. Only compare operations are allowed.
	 * @param in1 Continuous bus input signal 1.
	 * @param in2 Constant bus input signal 2.
	 * @return Result bool signal
	 */
	public static ContinuousBoolSignal compare(OperatorType operation, ContinuousBusSignal in1, ConstantBusSignal in2) {
		// initialise result
		String name = "(" + in1.getName() + " " + operation.getName() + " " + in2.getName() + ")";
		ContinuousBoolSignal out = new ContinuousBoolSignal(name);
		
		// get values
		List<ContinuousBusInterval> list1 = in1.getSamples();
		WrapperJavaBitSet value2 = in2.getValue();
		
		// iterate through list of continuous samples
		for(ContinuousBusInterval interval1 : list1) {			
			BoundInterval bound1 = interval1.getInterval();
			WrapperJavaBitSet value1 = interval1.getValue();
			
			// compute new value and create new sample
			WrapperJavaBoolean outValue = compareValues(operation,value1,value2) ? 
											WrapperJavaBoolean.getTrue() : WrapperJavaBoolean.getFalse();
			// The constant holds everywhere, so each sample keeps its own interval and no
			// intersection is needed. The output has exactly as many samples as in1, and none if
			// in1 has none.
			out.addSample(new ContinuousBoolInterval(bound1,outValue));
		}
		
		// return signal
		return out;
	}
	
	/**
	 * Compares an constant and a continuous signal.
	 * 
	 * @param operation Operation to perform on the signals. Only compare operations are allowed.
	 * @param in1 Constant bus input signal 1.
	 * @param in2 Continuous bus input signal 2.
	 * @return Result bool signal
	 */
	public static ContinuousBoolSignal compare(OperatorType operation, ConstantBusSignal in1, ContinuousBusSignal in2) {
		// initialise result
		String name = "(" + in1.getName() + " " + operation.getName() + " " + in2.getName() + ")";
		ContinuousBoolSignal out = new ContinuousBoolSignal(name);
		
		// get values
		List<ContinuousBusInterval> list2 = in2.getSamples();
		// The constant is still the left operand, so LESSER here means constant < sample.
		WrapperJavaBitSet value1 = in1.getValue();
		
		// iterate through list of continuous samples
		for(ContinuousBusInterval interval2 : list2) {			
			BoundInterval bound2 = interval2.getInterval();
			WrapperJavaBitSet value2 = interval2.getValue();
			
			// compute new value and create new sample
			WrapperJavaBoolean outValue = compareValues(operation,value1,value2) ? 
										WrapperJavaBoolean.getTrue() : WrapperJavaBoolean.getFalse();
			out.addSample(new ContinuousBoolInterval(bound2,outValue));
		}
		// return signal
		return out;
	}
	
	/**
	 * Performs the given compare-operation on the input constant bus signals.
	 * 
	 * @param operation Operation to perform on the signals. Only compare operations are allowed.
	 * @param in1 Constant bus input signal 1.
	 * @param in2 Constant bus input signal 2.
	 * @return Result bool signal
	 */
	public static ConstantBoolSignal compare(OperatorType operation, ConstantBusSignal in1, ConstantBusSignal in2) {
		// Both inputs are constant, so the result is a single value with no intervals.
		ConstantBoolSignal out = null;
		String name = "(" + in1.getName() + " " + operation.getName() + " " + in2.getName() + ")";
		
		// compute operation
		WrapperJavaBitSet value1 = in1.getValue();
		WrapperJavaBitSet value2 = in2.getValue();
		WrapperJavaBoolean outValue = compareValues(operation, value1, value2) ? 
										WrapperJavaBoolean.getTrue() : WrapperJavaBoolean.getFalse();
		
		// create result signal
		out = new ConstantBoolSignal(name,outValue);
		
		// return signal
		return out;
	}
}
