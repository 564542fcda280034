package diagnostics;

import norranex.Norranex;
import norranex.NorranexPair;

import interval.NSRealInterval;

import fenveVio.BoundInterval;
import fenveVio.StepInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.SignalOperations;
import quateBex.sample.ContinuousBoolInterval;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import number.NSRealNumber;

/**
 * This class provides the epoch computation for each operator 
 * 
 *
 */
public final class DiagnosticsEpochUtil {

	private DiagnosticsEpochUtil() {
	}
	
	/**
	 * Compute the operator frise level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return epoch for the operand
	 */
	public static Norranex epochFRise(Norranex operatorNorranex, SignalOperations operand) {
		return epochEvent(operatorNorranex, operand);
	}
	
	/**
	 * Compute the operator ffall level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return epoch for the operand
	 */
	public static Norranex epochFFall(Norranex operatorNorranex, SignalOperations operand) {
		return epochEvent(operatorNorranex, operand);
	}
	
	/**
	 * Compute the operator fnot level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return epoch for the operand
	 */
	public static Norranex epochFNot(Norranex operatorNorranex, SignalOperations operand) {
		// The epoch is the operator's own intervals copied into a new Norranex; the operand is not
		// read.
		Norranex out = new Norranex();
		for (NSRealInterval interval : operatorNorranex.getIntervals()) {
			out.addInterval(interval);
		}
		return out;
	}
	
	/**
	 * Compute the operator for level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - implicants for left operand 
	 * @param rightOperand - implicants for right operand
	 * @return epoch for left and right operands
	 */
	public static NorranexPair epochFOr(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return epochBinaryBooleanSymmetric(operatorNorranex, leftOperand, rightOperand);
	}
	
	/**
	 * Compute the operator fand level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - implicants for left operand 
	 * @param rightOperand - implicants for right operand
	 * @return epoch for left and right operands
	 */
	public static NorranexPair epochFAnd(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		// The left epoch is where the left operand is false, and the right epoch is where the
		// right operand is false.
		return epochBinaryBoolean(operatorNorranex, leftOperand, rightOperand,false,false);
	}
	
	/**
	 * Compute the operator fimplies level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - implicants for left operand 
	 * @param rightOperand - implicants for right operand
	 * @return epoch for left and right operands
	 */
	public static NorranexPair epochFImplies(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return epochBinaryBooleanSymmetric(operatorNorranex, leftOperand, rightOperand);
	}
	
	/**
	 * Compute the operator fxor level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - implicants for left operand 
	 * @param rightOperand - implicants for right operand
	 * @return epoch for left and right operands
	 */
	public static NorranexPair epochFXor(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return epochBinaryBooleanSymmetric(operatorNorranex, leftOperand, rightOperand);
	}
	
	/**
	 * Compute the operator fiff level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - implicants for left operand 
	 * @param rightOperand - implicants for right operand
	 * @return epoch for left and right operands
	 */
	public static NorranexPair epochFIff(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return epochBinaryBooleanSymmetric(operatorNorranex, leftOperand, rightOperand);
	}
	
	/**
	 * Compute the operator feventually level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return epoch for the operand
	 */
	public static Norranex epochFEventually(Norranex operatorNorranex, SignalOperations operand) {
		// Collects operand intervals whose value is false; the E variants pass true instead.
		return epochUnaryFutureTemporal(operatorNorranex, operand, false);
	}
	
	/**
	 * Compute the operator falways level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return epoch for the operand
	 */
	public static Norranex epochFAlways(Norranex operatorNorranex, SignalOperations operand) {
		return epochUnaryFutureTemporal(operatorNorranex, operand, false);
	}
	
	/**
	 * Compute the operator fonce level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return epoch for the operand
	 */
	public static Norranex epochFOnce(Norranex operatorNorranex, SignalOperations operand) {
		// Once and historically have no epoch: the result is null, so callers must test for null
		// before use.
		return epochUnaryPastTemporal(operatorNorranex, operand);
	}
	
	/**
	 * Compute the operator fhistorically level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return epoch for the operand
	 */
	public static Norranex epochFHistorically(Norranex operatorNorranex, SignalOperations operand) {
		return epochUnaryPastTemporal(operatorNorranex, operand);
	}
	
	/**
	 * Compute the operator bounded feventually level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param bound - the temporal bound of the operator
	 * @return epoch for the operand
	 */
	public static Norranex epochFBoundedEventually(Norranex operatorNorranex, SignalOperations operand, BoundInterval bound) {
		// The bounded F variants clip false-valued operand intervals to each cover window; the E
		// variants use true.
		return epochUnaryFutureBounded(operatorNorranex, operand,bound,false);
	}
	
	/**
	 * Compute the operator bounded falways level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param bound - the temporal bound of the operator
	 * @return epoch for the operand
	 */
	public static Norranex epochFBoundedAlways(Norranex operatorNorranex, SignalOperations operand, BoundInterval bound) {
		return epochUnaryFutureBounded(operatorNorranex, operand,bound,false);
	}
	
	/**
	 * Compute the operator bounded fonce level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param bound - the temporal bound of the operator
	 * @return epoch for the operand
	 */
	public static Norranex epochFBoundedOnce(Norranex operatorNorranex, SignalOperations operand,BoundInterval bound) {
		return epochUnaryPastBounded(operatorNorranex, operand,bound);
	}
	
	/**
	 * Compute the operator bounded fhistorically level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param bound - the temporal bound of the operator
	 * @return epoch for the operand
	 */
	public static Norranex epochFBoundedHistorically(Norranex operatorNorranex, SignalOperations operand,BoundInterval bound) {
		return epochUnaryPastBounded(operatorNorranex, operand,bound);
	}

	
	
	/**
	 * Compute the operator erise level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return epoch for the operand
	 */
	public static Norranex epochERise(Norranex operatorNorranex, SignalOperations operand) {
		return epochEvent(operatorNorranex, operand);
	}
	
	/**
	 * Compute the operator efall level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return epoch for the operand
	 */
	public static Norranex epochEFall(Norranex operatorNorranex, SignalOperations operand) {
		return epochEvent(operatorNorranex, operand);
	}
	
	/**
	 * Compute the operator enot level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return epoch for the operand
	 */
	public static Norranex epochENot(Norranex operatorNorranex, SignalOperations operand) {
		Norranex out = new Norranex();
		for (NSRealInterval interval : operatorNorranex.getIntervals()) {
			out.addInterval(interval);
		}
		return out;
	}
	
	/**
	 * Compute the operator eor level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - implicants for left operand 
	 * @param rightOperand - implicants for right operand
	 * @return epoch for left and right operands
	 */
	public static NorranexPair epochEOr(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		// Each operand's epoch is where that operand is true.
		return epochBinaryBoolean(operatorNorranex, leftOperand, rightOperand,true,true);
	}
	
	/**
	 * Compute the operator eand level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - implicants for left operand 
	 * @param rightOperand - implicants for right operand
	 * @return epoch for left and right operands
	 */
	public static NorranexPair epochEAnd(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return epochBinaryBooleanSymmetric(operatorNorranex, leftOperand, rightOperand);
	}
	
	/**
	 * Compute the operator eimplies level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - implicants for left operand 
	 * @param rightOperand - implicants for right operand
	 * @return epoch for left and right operands
	 */
	public static NorranexPair epochEImplies(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		// The left epoch is where the left operand is false, and the right epoch is where the
		// right operand is true.
		return epochBinaryBoolean(operatorNorranex, leftOperand, rightOperand,false,true);
	}
	
	/**
	 * Compute the operator exor level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - implicants for left operand 
	 * @param rightOperand - implicants for right operand
	 * @return epoch for left and right operands
	 */
	public static NorranexPair epochEXor(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return epochBinaryBooleanSymmetric(operatorNorranex, leftOperand, rightOperand);
	}
	
	/**
	 * Compute the operator eiff level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - implicants for left operand 
	 * @param rightOperand - implicants for right operand
	 * @return epoch for left and right operands
	 */
	public static NorranexPair epochEIff(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return epochBinaryBooleanSymmetric(operatorNorranex, leftOperand, rightOperand);
	}
	
	/**
	 * Compute the operator eeventually level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return epoch for the operand
	 */
	public static Norranex epochEEventually(Norranex operatorNorranex, SignalOperations operand) {
		return epochUnaryFutureTemporal(operatorNorranex, operand, true);
	}
	
	/**
	 * Compute the operator ealways level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return epoch for the operand
	 */
	public static Norranex epochEAlways(Norranex operatorNorranex, SignalOperations operand) {
		return epochUnaryFutureTemporal(operatorNorranex, operand, true);
	}
	
	/**
	 * Compute the operator eonce level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the operand signal
	 * @param rightOperand - unused
	 * @return epoch for the operand
	 */
	public static Norranex epochEOnce(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return epochUnaryPastTemporal(operatorNorranex, leftOperand);
	}
	
	/**
	 * Compute the operator ehistorically level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the operand signal
	 * @param rightOperand - unused
	 * @return epoch for the operand
	 */
	public static Norranex epochEHistorically(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return epochUnaryPastTemporal(operatorNorranex, leftOperand);
	}
	
	/**
	 * Compute the operator bounded eeventually level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param bound - the temporal bound of the operator
	 * @return epoch for the operand
	 */
	public static Norranex epochEBoundedEventually(Norranex operatorNorranex, SignalOperations operand, BoundInterval bound) {
		return epochUnaryFutureBounded(operatorNorranex, operand,bound,true);
	}
	
	/**
	 * Compute the operator bounded ealways level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param bound - the temporal bound of the operator
	 * @return epoch for the operand
	 */
	public static Norranex epochEBoundedAlways(Norranex operatorNorranex, SignalOperations operand, BoundInterval bound) {
		return epochUnaryFutureBounded(operatorNorranex, operand,bound,true);
	}
	
	/**
	 * Compute the operator bounded eonce level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the operand signal
	 * @param rightOperand - unused
	 * @param bound - the temporal bound of the operator
	 * @return epoch for the operand
	 */
	public static Norranex epochEBoundedOnce(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand, BoundInterval bound) {
		return epochUnaryPastBounded(operatorNorranex, leftOperand,bound);
	}
	
	/**
	 * Compute the operator bounded ehistorically level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the operand signal
	 * @param rightOperand - unused
	 * @param bound - the temporal bound of the operator
	 * @return epoch for the operand
	 */
	public static Norranex epochEBoundedHistorically(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand, BoundInterval bound) {
		return epochUnaryPastBounded(operatorNorranex, leftOperand,bound);
	}

	
	
	
	
	/**
	 * Compute the epoch for an event operator, i.e. rise or fall
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return epoch for the operand
	 */
	private static Norranex epochEvent(Norranex operatorNorranex, SignalOperations operand) {		
		// Copies the operator intervals into a new Norranex, so later additions to the result do
		// not touch operatorNorranex; the operand is not read.
		Norranex out = new Norranex();
		for (NSRealInterval interval : operatorNorranex.getIntervals()) {
			out.addInterval(interval);
		}
		return out;
	}
	
	/**
	 * Compute the symmetric (wrt. left/right) operator epochs for a binary boolean operator
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - implicants for left operand 
	 * @param rightOperand - implicants for right operand
	 * @return epoch for left and right operands
	 */
	private static NorranexPair epochBinaryBooleanSymmetric(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		Norranex leftNorranex = new Norranex();
		Norranex rightNorranex = new Norranex();
	
		// Every operator interval goes unchanged to both sides, so the left and right epochs are
		// equal; the operand signals are not read.
		for (NSRealInterval interval : operatorNorranex.getIntervals()) {
			leftNorranex.addInterval(interval);
			rightNorranex.addInterval(interval);
		}
		
		NorranexPair out = new NorranexPair(leftNorranex, rightNorranex);
		return out;
	}
	
	/**
	 * Compute the left and right operators epochs for a binary boolean operator
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - implicants for left operand 
	 * @param rightOperand - implicants for right operand
	 * @return left and right implicants
	 */
	private static NorranexPair epochBinaryBoolean(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand, boolean leftValue, boolean rightValue) {
		Norranex leftNorranex = new Norranex();
		Norranex rightNorranex = new Norranex();
		
		operatorNorranex.getIntervals();
		
		
		// Both operands must be ContinuousBoolSignal, otherwise the cast throws
		// ClassCastException.
		ContinuousBoolSignal leftSignal = (ContinuousBoolSignal) leftOperand;
		ContinuousBoolSignal rightSignal = (ContinuousBoolSignal) rightOperand;

		// Steps are walked in list order; each carries a left and a right value, compared below
		// with leftValue and rightValue.
		LinkedList<StepInterval> stepSignal = StepInterval.decompose(leftSignal,
				rightSignal);

		// One iterator serves all operator intervals and only moves forward, so the operator
		// intervals must come in ascending order; an interval lying before the current position
		// finds no step.
		ListIterator<StepInterval> iter = stepSignal.listIterator();

		for (NSRealInterval interval : operatorNorranex.getIntervals()){
			NSRealNumber intervalFrom = interval.getFrom();
			NSRealNumber intervalTo = interval.getTo();
		
			
			
			// set back to correct interval
			while (iter.hasNext()) {
				StepInterval step = iter.next();
				NSRealInterval stepInterval = step.getNSRealInterval();

				NSRealNumber stepFrom = stepInterval.getFrom();
				NSRealNumber stepTo = stepInterval.getTo();
				// Stops at the first step containing intervalFrom; previous() steps back so the
				// next loop starts on that same step. A step ending exactly at intervalFrom is
				// matched before the one starting there. If no step contains it, the iterator is
				// exhausted, and this interval and all later ones add nothing.
				if (stepFrom.isSmallerOrEqualThan(intervalFrom)
						&& stepTo.isGreaterOrEqualThan(intervalFrom)) {
					iter.previous();
					break;
				}	
			}			
			
			while (iter.hasNext()) {
				StepInterval step = iter.next();
				NSRealInterval stepInterval = step.getNSRealInterval();

				NSRealNumber stepFrom = stepInterval.getFrom();
				NSRealNumber stepTo = stepInterval.getTo();
					// Adds the overlap of step and operator interval to each side whose value
					// matches, so one step can feed both sides. Example for fand (false,false):
					// interval [2,6], with steps [0,3] (left false, right true) and [3,8] (left
					// true, right false), gives left [2,3] and right [3,6].
					if (step.getLeft() == leftValue) {
						NSRealInterval result = interval.intersect(stepInterval);
						leftNorranex.addInterval(result);
					}
					if (step.getRight() == rightValue){
						NSRealInterval result = interval.intersect(stepInterval);
						rightNorranex.addInterval(result);
					}
				// The step containing intervalTo ends this interval; stepping back lets the next
				// operator interval start its search on that step, since adjacent intervals can
				// share it.
				if (stepFrom.isSmallerOrEqualThan(intervalTo)
							&& stepTo.isGreaterOrEqualThan(intervalTo)) {
						iter.previous();
						break;
					}
			}

		}
		
		NorranexPair out = new NorranexPair(leftNorranex, rightNorranex);
		return out;
	}
	
	/**
	 * Compute the epoch for a unary future temporal operator, i.e. eventually or always
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param flag - the operand value whose intervals form the epoch
	 * @return epoch for the operand
	 */
	private static Norranex epochUnaryFutureTemporal(Norranex operatorNorranex, SignalOperations operand, boolean flag) {
		List<NSRealInterval> intervalList = operatorNorranex.getIntervals();

		Norranex out = new Norranex();

		// With no operator intervals the epoch is empty and the operand is not read.
		if (intervalList.isEmpty()) {
			return out;
		}

		// Only the start of the first operator interval is used; its end and later intervals do
		// not limit the result.
		NSRealInterval firstInterval = intervalList.iterator().next();
		
		// The operand must be a ContinuousBoolSignal, otherwise the cast throws.
		ContinuousBoolSignal signal = (ContinuousBoolSignal) operand;
		ListIterator<ContinuousBoolInterval> iter = signal.listIterator();
		while (iter.hasNext()) {
			ContinuousBoolInterval cdInterval = iter.next();
			NSRealInterval interval = cdInterval.getNSRealInterval();
			
			// Finds the signal interval containing that start and steps back so the next loop
			// includes it; if none contains it, the iterator is exhausted and the epoch stays
			// empty.
			if (firstInterval.getFrom().isWithin(interval)) {
				iter.previous();
				break;
			}			

		}
		
		while (iter.hasNext()) {
			ContinuousBoolInterval cdInterval = iter.next();
			NSRealInterval interval = cdInterval.getNSRealInterval();
			
			// Every remaining signal interval with the flag value is added whole, not clipped.
			// Example: start 4, flag true, and signal [0,5] true, [5,9] false, [9,12] true give
			// [0,5] and [9,12].
			if (cdInterval.getValue().getValue() == flag) {
				out.addInterval(interval);
			}		

		}
		
		return out;
	}
	
	/**
	 * Compute the epoch for a unary past temporal operator: not a monitorable potential epoch
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return always null
	 */
	private static Norranex epochUnaryPastTemporal(Norranex operatorNorranex, SignalOperations operand) {
		return null;
	}
	
	/**
	 * Compute the epoch for a unary future bounded temporal operator
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param bound - the temporal bound of the operator
	 * @param flag - the operand value whose intervals form the epoch
	 * @return epoch for the operand
	 */
	private static Norranex epochUnaryFutureBounded(Norranex operatorNorranex, SignalOperations operand, BoundInterval bound, boolean flag) {
		
		List<NSRealInterval> intervalList = operatorNorranex.getIntervals();
		Norranex temp = new Norranex();
		Norranex out = new Norranex();

		NSRealInterval boundInterval = bound.getNSRealInterval();
		NSRealNumber fromBound = boundInterval.getFrom();
		NSRealNumber toBound = boundInterval.getTo();
		
		for (NSRealInterval interval : intervalList) {

			// Each operator interval [a,b] with bound [l,u] becomes the window [a+l, b+u]; for
			// example, [2,5] with bound [1,3] gives [3,8].
			NSRealNumber beginToCover = interval.getFrom().add(fromBound);
			NSRealNumber endToCover = interval.getTo().add(toBound);
			
			NSRealInterval toCover = new NSRealInterval(beginToCover, endToCover);
			temp.addInterval(toCover);
		}
		
		ContinuousBoolSignal signal = (ContinuousBoolSignal) operand;
		ListIterator<ContinuousBoolInterval> iter = signal.listIterator();

		// This is the same forward-only walk as in epochBinaryBoolean. Windows must come in
		// ascending order, and each must start no earlier than the signal interval where the
		// previous one stopped, or the search runs to the end and no later window adds anything.
		for (NSRealInterval coverInterval : temp.getIntervals()){
			NSRealNumber coverIntervalFrom = coverInterval.getFrom();
			NSRealNumber coverIntervalTo = coverInterval.getTo();
		
			
			
			// set back to correct interval
			while (iter.hasNext()) {
				ContinuousBoolInterval cdInterval = iter.next();
				NSRealInterval interval = cdInterval.getNSRealInterval();

				NSRealNumber intervalFrom = interval.getFrom();
				NSRealNumber intervalTo = interval.getTo();
				// Stops on the signal interval containing the window start and steps back so it is
				// processed below.
				if (intervalFrom.isSmallerOrEqualThan(coverIntervalFrom)
						&& intervalTo.isGreaterOrEqualThan(coverIntervalFrom)) {
					iter.previous();
					break;
				}	
			}			
			
			while (iter.hasNext()) {
				ContinuousBoolInterval cdInterval = iter.next();
				NSRealInterval interval = cdInterval.getNSRealInterval();
				
				NSRealNumber intervalFrom = interval.getFrom();
				NSRealNumber intervalTo = interval.getTo();

					// Signal intervals with the flag value are clipped to the window; for example,
					// a true interval [6,10] with window [3,8] and flag true adds [6,8].
					if (cdInterval.getValue().getValue() == flag) {
						NSRealInterval result = interval.intersect(coverInterval);						
						
						out.addInterval(result);
					}
				// The interval containing the window end is stepped back over so the next window
				// can reuse it.
				if (intervalFrom.isSmallerOrEqualThan(coverIntervalTo)
							&& intervalTo.isGreaterOrEqualThan(coverIntervalTo)) {
						iter.previous();
						break;
					}
			}

		}
		
		return out;
	}
	
	/**
	 * Compute the epoch for a unary past bounded temporal operator: not a monitorable potential epoch
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param bound - the temporal bound of the operator
	 * @return always null
	 */
	private static Norranex epochUnaryPastBounded(Norranex operatorNorranex, SignalOperations operand, BoundInterval bound) {
		return null;
	}

	
}
