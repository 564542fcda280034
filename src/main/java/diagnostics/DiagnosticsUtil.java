package diagnostics;

import norranex.Norranex;
import norranex.NorranexPair;

import interval.NSRealInterval;

import fenveVio.BoundInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.SignalOperations;
import quateBex.sample.ContinuousBoolInterval;

import java.util.LinkedList;
import java.util.List;

import number.NSRealNumber;
import number.NSRealNumberFactory;

/**
 * This class provides the single explanation computation for each operator.
 * 
 * The 'e' methods explain why the operator is true on the intervals of the operator norranex,
 * the 'f' methods why it is false. Where DiagnosticsEpochUtil returns every operand interval that
 * explains the operator intervals, these methods return one sufficient explanation: each time point
 * of the operator norranex is explained by one operand and one witness. Where all operand intervals
 * are needed, both give the same result and the epoch computation is used.
 * 
 * Until is taken as: p U[a,b] q holds at t when q holds at some t' in t+[a,b] and p holds on [t,t');
 * since is its mirror: q at some t' in t-[a,b] and p on (t',t].
 *
 */
public final class DiagnosticsUtil {

	private DiagnosticsUtil() {
	}

	/**
	 * Compute the operator eand level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the left operand signal
	 * @param rightOperand - the right operand signal
	 * @return implicants for left and right operands
	 */
	public static NorranexPair eAnd(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return DiagnosticsEpochUtil.epochEAnd(operatorNorranex, leftOperand, rightOperand);
	}

	/**
	 * Compute the operator fand level 1: where both operands are false the left one explains
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the left operand signal
	 * @param rightOperand - the right operand signal
	 * @return implicants for left and right operands
	 */
	public static NorranexPair fAnd(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return chooseLeftFirst(DiagnosticsEpochUtil.epochFAnd(operatorNorranex, leftOperand, rightOperand));
	}

	/**
	 * Compute the operator eor level 1: where both operands are true the left one explains
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the left operand signal
	 * @param rightOperand - the right operand signal
	 * @return implicants for left and right operands
	 */
	public static NorranexPair eOr(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return chooseLeftFirst(DiagnosticsEpochUtil.epochEOr(operatorNorranex, leftOperand, rightOperand));
	}

	/**
	 * Compute the operator for level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the left operand signal
	 * @param rightOperand - the right operand signal
	 * @return implicants for left and right operands
	 */
	public static NorranexPair fOr(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return DiagnosticsEpochUtil.epochFOr(operatorNorranex, leftOperand, rightOperand);
	}

	/**
	 * Compute the operator eimplies level 1: where the antecedent is false it explains, elsewhere the consequent
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the left operand signal
	 * @param rightOperand - the right operand signal
	 * @return implicants for left and right operands
	 */
	public static NorranexPair eImplies(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return chooseLeftFirst(DiagnosticsEpochUtil.epochEImplies(operatorNorranex, leftOperand, rightOperand));
	}

	/**
	 * Compute the operator fimplies level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the left operand signal
	 * @param rightOperand - the right operand signal
	 * @return implicants for left and right operands
	 */
	public static NorranexPair fImplies(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return DiagnosticsEpochUtil.epochFImplies(operatorNorranex, leftOperand, rightOperand);
	}

	/**
	 * Compute the operator exor level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the left operand signal
	 * @param rightOperand - the right operand signal
	 * @return implicants for left and right operands
	 */
	public static NorranexPair eXor(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return DiagnosticsEpochUtil.epochEXor(operatorNorranex, leftOperand, rightOperand);
	}

	/**
	 * Compute the operator fxor level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the left operand signal
	 * @param rightOperand - the right operand signal
	 * @return implicants for left and right operands
	 */
	public static NorranexPair fXor(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return DiagnosticsEpochUtil.epochFXor(operatorNorranex, leftOperand, rightOperand);
	}

	/**
	 * Compute the operator eiff level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the left operand signal
	 * @param rightOperand - the right operand signal
	 * @return implicants for left and right operands
	 */
	public static NorranexPair eIff(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return DiagnosticsEpochUtil.epochEIff(operatorNorranex, leftOperand, rightOperand);
	}

	/**
	 * Compute the operator fiff level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the left operand signal
	 * @param rightOperand - the right operand signal
	 * @return implicants for left and right operands
	 */
	public static NorranexPair fIff(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return DiagnosticsEpochUtil.epochFIff(operatorNorranex, leftOperand, rightOperand);
	}

	/**
	 * Compute the operator enot level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return implicants for the operand
	 */
	public static Norranex eNot(Norranex operatorNorranex, SignalOperations operand) {
		return DiagnosticsEpochUtil.epochENot(operatorNorranex, operand);
	}

	/**
	 * Compute the operator fnot level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return implicants for the operand
	 */
	public static Norranex fNot(Norranex operatorNorranex, SignalOperations operand) {
		return DiagnosticsEpochUtil.epochFNot(operatorNorranex, operand);
	}

	/**
	 * Compute the operator erise level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return implicants for the operand
	 */
	public static Norranex eRise(Norranex operatorNorranex, SignalOperations operand) {
		return DiagnosticsEpochUtil.epochERise(operatorNorranex, operand);
	}

	/**
	 * Compute the operator frise level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return implicants for the operand
	 */
	public static Norranex fRise(Norranex operatorNorranex, SignalOperations operand) {
		return DiagnosticsEpochUtil.epochFRise(operatorNorranex, operand);
	}

	/**
	 * Compute the operator efall level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return implicants for the operand
	 */
	public static Norranex eFall(Norranex operatorNorranex, SignalOperations operand) {
		return DiagnosticsEpochUtil.epochEFall(operatorNorranex, operand);
	}

	/**
	 * Compute the operator ffall level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return implicants for the operand
	 */
	public static Norranex fFall(Norranex operatorNorranex, SignalOperations operand) {
		return DiagnosticsEpochUtil.epochFFall(operatorNorranex, operand);
	}

	/**
	 * Compute the operator ealways level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return implicants for the operand
	 */
	public static Norranex eAlways(Norranex operatorNorranex, SignalOperations operand) {
		if (operatorNorranex.getIntervals().isEmpty()) {
			return new Norranex();
		}
		return DiagnosticsEpochUtil.epochEAlways(operatorNorranex, operand);
	}

	/**
	 * Compute the operator falways level 1: the first false interval after the operator intervals
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return implicants for the operand
	 */
	public static Norranex fAlways(Norranex operatorNorranex, SignalOperations operand) {
		return witnesses(operatorNorranex.getIntervals(), valueIntervals(operand, false), zero(), infinity());
	}

	/**
	 * Compute the operator eeventually level 1: the first true interval after the operator intervals
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return implicants for the operand
	 */
	public static Norranex eEventually(Norranex operatorNorranex, SignalOperations operand) {
		return witnesses(operatorNorranex.getIntervals(), valueIntervals(operand, true), zero(), infinity());
	}

	/**
	 * Compute the operator feventually level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return implicants for the operand
	 */
	public static Norranex fEventually(Norranex operatorNorranex, SignalOperations operand) {
		if (operatorNorranex.getIntervals().isEmpty()) {
			return new Norranex();
		}
		return DiagnosticsEpochUtil.epochFEventually(operatorNorranex, operand);
	}

	/**
	 * Compute the operator eonce level 1: the last true interval before the operator intervals
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return implicants for the operand
	 */
	public static Norranex eOnce(Norranex operatorNorranex, SignalOperations operand) {
		return pastWitnesses(operatorNorranex, operand, true, zero(), infinity());
	}

	/**
	 * Compute the operator fonce level 1: the operand is false up to the end of the operator intervals
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return implicants for the operand
	 */
	public static Norranex fOnce(Norranex operatorNorranex, SignalOperations operand) {
		return upToEnd(operatorNorranex, operand, false);
	}

	/**
	 * Compute the operator ehistorically level 1: the operand is true up to the end of the operator intervals
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return implicants for the operand
	 */
	public static Norranex eHistorically(Norranex operatorNorranex, SignalOperations operand) {
		return upToEnd(operatorNorranex, operand, true);
	}

	/**
	 * Compute the operator fhistorically level 1: the last false interval before the operator intervals
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @return implicants for the operand
	 */
	public static Norranex fHistorically(Norranex operatorNorranex, SignalOperations operand) {
		return pastWitnesses(operatorNorranex, operand, false, zero(), infinity());
	}

	/**
	 * Compute the operator bounded ealways level 1: the epoch of each interval alone, joined
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param bound - the temporal bound of the operator
	 * @return implicants for the operand
	 */
	public static Norranex eBoundedAlways(Norranex operatorNorranex, SignalOperations operand, BoundInterval bound) {
		Norranex out = new Norranex();
		for (NSRealInterval interval : operatorNorranex.getIntervals()) {
			for (NSRealInterval piece : DiagnosticsEpochUtil.epochEBoundedAlways(toNorranex(List.of(interval)), operand, bound).getIntervals()) {
				add(out, piece);
			}
		}
		return out;
	}

	/**
	 * Compute the operator bounded falways level 1: false intervals within the bound, as few as cover
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param bound - the temporal bound of the operator
	 * @return implicants for the operand
	 */
	public static Norranex fBoundedAlways(Norranex operatorNorranex, SignalOperations operand, BoundInterval bound) {
		NSRealInterval b = bound.getNSRealInterval();
		return witnesses(operatorNorranex.getIntervals(), valueIntervals(operand, false), b.getFrom(), b.getTo());
	}

	/**
	 * Compute the operator bounded eeventually level 1: true intervals within the bound, as few as cover
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param bound - the temporal bound of the operator
	 * @return implicants for the operand
	 */
	public static Norranex eBoundedEventually(Norranex operatorNorranex, SignalOperations operand, BoundInterval bound) {
		NSRealInterval b = bound.getNSRealInterval();
		return witnesses(operatorNorranex.getIntervals(), valueIntervals(operand, true), b.getFrom(), b.getTo());
	}

	/**
	 * Compute the operator bounded feventually level 1: the epoch of each interval alone, joined
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param bound - the temporal bound of the operator
	 * @return implicants for the operand
	 */
	public static Norranex fBoundedEventually(Norranex operatorNorranex, SignalOperations operand, BoundInterval bound) {
		Norranex out = new Norranex();
		for (NSRealInterval interval : operatorNorranex.getIntervals()) {
			for (NSRealInterval piece : DiagnosticsEpochUtil.epochFBoundedEventually(toNorranex(List.of(interval)), operand, bound).getIntervals()) {
				add(out, piece);
			}
		}
		return out;
	}

	/**
	 * Compute the operator bounded eonce level 1: true intervals within the past bound, as few as cover
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param bound - the temporal bound of the operator
	 * @return implicants for the operand
	 */
	public static Norranex eBoundedOnce(Norranex operatorNorranex, SignalOperations operand, BoundInterval bound) {
		NSRealInterval b = bound.getNSRealInterval();
		return pastWitnesses(operatorNorranex, operand, true, b.getFrom(), b.getTo());
	}

	/**
	 * Compute the operator bounded fhistorically level 1: false intervals within the past bound, as few as cover
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param bound - the temporal bound of the operator
	 * @return implicants for the operand
	 */
	public static Norranex fBoundedHistorically(Norranex operatorNorranex, SignalOperations operand, BoundInterval bound) {
		NSRealInterval b = bound.getNSRealInterval();
		return pastWitnesses(operatorNorranex, operand, false, b.getFrom(), b.getTo());
	}

	/**
	 * Compute the operator euntil level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the left operand signal
	 * @param rightOperand - the right operand signal
	 * @return implicants for left and right operands
	 */
	public static NorranexPair eUntil(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return untilTrue(operatorNorranex.getIntervals(), valueIntervals(leftOperand, true),
				valueIntervals(rightOperand, true), zero());
	}

	/**
	 * Compute the operator funtil level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the left operand signal
	 * @param rightOperand - the right operand signal
	 * @return implicants for left and right operands
	 */
	public static NorranexPair fUntil(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand) {
		return untilFalse(operatorNorranex.getIntervals(), valueIntervals(leftOperand, false),
				valueIntervals(rightOperand, false), zero(), infinity());
	}

	/**
	 * Compute the operator bounded euntil level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the left operand signal
	 * @param rightOperand - the right operand signal
	 * @param bound - the temporal bound of the operator
	 * @return implicants for left and right operands
	 */
	public static NorranexPair eBoundedUntil(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand, BoundInterval bound) {
		return untilTrue(operatorNorranex.getIntervals(), valueIntervals(leftOperand, true),
				valueIntervals(rightOperand, true), bound.getNSRealInterval().getFrom());
	}

	/**
	 * Compute the operator bounded funtil level 1
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the left operand signal
	 * @param rightOperand - the right operand signal
	 * @param bound - the temporal bound of the operator
	 * @return implicants for left and right operands
	 */
	public static NorranexPair fBoundedUntil(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand, BoundInterval bound) {
		NSRealInterval b = bound.getNSRealInterval();
		return untilFalse(operatorNorranex.getIntervals(), valueIntervals(leftOperand, false),
				valueIntervals(rightOperand, false), b.getFrom(), b.getTo());
	}

	/**
	 * Compute the operator bounded esince level 1, as the mirror image of the bounded euntil
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param leftOperand - the left operand signal
	 * @param rightOperand - the right operand signal
	 * @param bound - the temporal bound of the operator
	 * @return implicants for left and right operands
	 */
	public static NorranexPair eBoundedSince(Norranex operatorNorranex, SignalOperations leftOperand, SignalOperations rightOperand, BoundInterval bound) {
		NorranexPair mirrored = untilTrue(mirror(operatorNorranex.getIntervals()), mirror(valueIntervals(leftOperand, true)),
				mirror(valueIntervals(rightOperand, true)), bound.getNSRealInterval().getFrom());
		return new NorranexPair(toNorranex(mirror(mirrored.getLeft().getIntervals())),
				toNorranex(mirror(mirrored.getRight().getIntervals())));
	}



	/**
	 * Keep one explanation out of the epoch of a binary boolean operator whose operands explain alone:
	 * the left operand explains where it can, the right operand the rest
	 * 
	 * @param epoch - every interval of each operand that explains the operator
	 * @return left and right implicants
	 */
	private static NorranexPair chooseLeftFirst(NorranexPair epoch) {
		Norranex left = new Norranex();
		Norranex right = new Norranex();
		for (NSRealInterval interval : epoch.getLeft().getIntervals()) {
			add(left, interval);
		}
		for (NSRealInterval interval : epoch.getRight().getIntervals()) {
			NSRealNumber from = interval.getFrom();
			for (NSRealInterval taken : left.getIntervals()) {
				if (taken.getTo().isSmallerThan(from) || taken.getFrom().isGreaterThan(interval.getTo())) {
					continue;
				}
				add(right, new NSRealInterval(from, taken.getFrom().leftAdjacent()));
				from = later(from, taken.getTo().rightAdjacent());
			}
			add(right, new NSRealInterval(from, interval.getTo()));
		}
		return new NorranexPair(left, right);
	}

	/**
	 * Cover each time t of the intervals to explain by one witness interval that meets t+[a,b];
	 * greedily the first witness that covers the rest of the interval, else the one that reaches furthest.
	 * The witnesses are cut to t+[a,b] for t within the interval.
	 * 
	 * @param toExplain - intervals on which the operator is to be explained
	 * @param candidates - operand intervals with the explaining value
	 * @param a - lower end of the window
	 * @param b - upper end of the window
	 * @return the chosen witnesses
	 */
	private static Norranex witnesses(List<NSRealInterval> toExplain, List<NSRealInterval> candidates, NSRealNumber a, NSRealNumber b) {
		Norranex out = new Norranex();
		for (NSRealInterval interval : toExplain) {
			NSRealInterval cover = new NSRealInterval(interval.getFrom().add(a), interval.getTo().add(b));
			NSRealNumber lastNeeded = interval.getTo().add(a);
			NSRealNumber t = interval.getFrom();
			while (t.isSmallerOrEqualThan(interval.getTo())) {
				NSRealNumber windowFrom = t.add(a);
				NSRealNumber windowTo = t.add(b);
				NSRealInterval best = null;
				for (NSRealInterval candidate : candidates) {
					if (candidate.getFrom().isGreaterThan(windowTo) || candidate.getTo().isSmallerThan(windowFrom)) {
						continue;
					}
					if (best == null || candidate.getTo().isGreaterThan(best.getTo())) {
						best = candidate;
					}
					if (best.getTo().isGreaterOrEqualThan(lastNeeded)) {
						break;
					}
				}
				if (best == null) {
					break;
				}
				add(out, best.intersect(cover));
				NSRealNumber next = best.getTo().add(a.opposite()).rightAdjacent();
				if (!next.isGreaterThan(t)) {
					break;
				}
				t = next;
			}
		}
		return out;
	}

	/**
	 * Witnesses of a past operator (once, historically), as the mirror image of the future ones
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param flag - the operand value that explains
	 * @param a - lower end of the bound
	 * @param b - upper end of the bound
	 * @return implicants for the operand
	 */
	private static Norranex pastWitnesses(Norranex operatorNorranex, SignalOperations operand, boolean flag, NSRealNumber a, NSRealNumber b) {
		Norranex mirrored = witnesses(mirror(operatorNorranex.getIntervals()), mirror(valueIntervals(operand, flag)), a, b);
		return toNorranex(mirror(mirrored.getIntervals()));
	}

	/**
	 * The operand intervals with the given value up to the end of the last operator interval
	 * 
	 * @param operatorNorranex - signed implicants for the evaluated operator
	 * @param operand - the operand signal
	 * @param flag - the operand value that explains
	 * @return implicants for the operand
	 */
	private static Norranex upToEnd(Norranex operatorNorranex, SignalOperations operand, boolean flag) {
		Norranex out = new Norranex();
		if (!operatorNorranex.getIntervals().isEmpty()) {
			NSRealNumber end = operatorNorranex.getIntervals().getLast().getTo();
			clip(out, valueIntervals(operand, flag), infinity().opposite(), end);
		}
		return out;
	}

	/**
	 * Explain p U[a,...] q true: from each uncovered t, the first q interval reached from t+a is the
	 * witness; p explains the time from t up to it.
	 * 
	 * @param toExplain - intervals on which the operator is true
	 * @param leftTrue - intervals where p is true
	 * @param rightTrue - intervals where q is true
	 * @param a - lower end of the bound
	 * @return implicants for p and q
	 */
	private static NorranexPair untilTrue(List<NSRealInterval> toExplain, List<NSRealInterval> leftTrue, List<NSRealInterval> rightTrue, NSRealNumber a) {
		Norranex left = new Norranex();
		Norranex right = new Norranex();
		boolean zeroBound = a.isStandard() && a.getValue() == 0;
		for (NSRealInterval interval : toExplain) {
			NSRealNumber t = interval.getFrom();
			while (t.isSmallerOrEqualThan(interval.getTo())) {
				NSRealInterval witness = firstReaching(rightTrue, t.add(a));
				if (witness == null) {
					break;
				}
				NSRealNumber witnessFrom = later(t.add(a), witness.getFrom());
				NSRealNumber witnessTo = later(earlier(interval.getTo().add(a), witness.getTo()), witnessFrom);
				NSRealNumber leftTo = zeroBound ? witness.getFrom() : witnessTo;
				if (t.isSmallerThan(leftTo)) {
					clip(left, leftTrue, t, leftTo.leftAdjacent());
				}
				add(right, new NSRealInterval(witnessFrom, witnessTo));
				NSRealNumber next = earlier(interval.getTo(), witness.getTo().add(a.opposite())).rightAdjacent();
				if (!next.isGreaterThan(t)) {
					break;
				}
				t = next;
			}
		}
		return new NorranexPair(left, right);
	}

	/**
	 * Explain p U[a,b] q false: from each uncovered t, the first point f where p is false cuts off
	 * every later witness; q is false in t+[a,b] up to f.
	 * 
	 * @param toExplain - intervals on which the operator is false
	 * @param leftFalse - intervals where p is false
	 * @param rightFalse - intervals where q is false
	 * @param a - lower end of the bound
	 * @param b - upper end of the bound
	 * @return implicants for p and q
	 */
	private static NorranexPair untilFalse(List<NSRealInterval> toExplain, List<NSRealInterval> leftFalse, List<NSRealInterval> rightFalse, NSRealNumber a, NSRealNumber b) {
		Norranex left = new Norranex();
		Norranex right = new Norranex();
		boolean zeroBound = a.isStandard() && a.getValue() == 0;
		for (NSRealInterval interval : toExplain) {
			NSRealNumber t = interval.getFrom();
			NSRealNumber end = interval.getTo();
			while (t.isSmallerOrEqualThan(end)) {
				NSRealInterval cut = firstReaching(leftFalse, t);
				if (cut == null) {
					clip(right, rightFalse, t.add(a), end.add(b));
					break;
				}
				NSRealNumber f = later(t, cut.getFrom());
				NSRealNumber last = earlier(end, cut.getTo());
				NSRealNumber lastWindowTo = earlier(end, f).add(b);
				if (t.isSmallerThan(f)) {
					clip(right, rightFalse, t.add(a), earlier(lastWindowTo, f));
				}
				if (zeroBound && f.isSmallerOrEqualThan(last)) {
					clip(right, rightFalse, f, last);
				}
				if (f.isSmallerOrEqualThan(lastWindowTo)) {
					clip(left, leftFalse, f, later(f, last));
				}
				NSRealNumber next = last.rightAdjacent();
				if (!next.isGreaterThan(t)) {
					break;
				}
				t = next;
			}
		}
		return new NorranexPair(left, right);
	}

	/**
	 * @param intervals - ordered intervals
	 * @param from - a time
	 * @return the first interval that reaches the time, null if none
	 */
	private static NSRealInterval firstReaching(List<NSRealInterval> intervals, NSRealNumber from) {
		for (NSRealInterval interval : intervals) {
			if (interval.getTo().isGreaterOrEqualThan(from)) {
				return interval;
			}
		}
		return null;
	}

	/**
	 * @param operand - the operand signal
	 * @param flag - a value
	 * @return the intervals where the operand has the value
	 */
	private static List<NSRealInterval> valueIntervals(SignalOperations operand, boolean flag) {
		List<NSRealInterval> out = new LinkedList<NSRealInterval>();
		ContinuousBoolSignal signal = (ContinuousBoolSignal) operand;
		for (ContinuousBoolInterval sample : signal.getSamples()) {
			if (sample.getValue().getValue() == flag) {
				out.add(sample.getNSRealInterval());
			}
		}
		return out;
	}

	/**
	 * Add the parts of the intervals that lie within [from,to]
	 */
	private static void clip(Norranex out, List<NSRealInterval> intervals, NSRealNumber from, NSRealNumber to) {
		NSRealInterval region = new NSRealInterval(from, to);
		for (NSRealInterval interval : intervals) {
			add(out, interval.intersect(region));
		}
	}

	/**
	 * Add a non empty interval, joined with the last one when they overlap or touch
	 */
	private static void add(Norranex out, NSRealInterval interval) {
		if (interval.isEmpty()) {
			return;
		}
		LinkedList<NSRealInterval> intervals = out.getIntervals();
		if (!intervals.isEmpty()) {
			NSRealInterval last = intervals.getLast();
			if (interval.getFrom().isSmallerOrEqualThan(last.getTo().rightAdjacent())
					&& interval.getTo().isGreaterOrEqualThan(last.getFrom())) {
				intervals.removeLast();
				interval = new NSRealInterval(earlier(last.getFrom(), interval.getFrom()), later(last.getTo(), interval.getTo()));
			}
		}
		out.addInterval(interval);
	}

	/**
	 * @return the intervals reflected at time 0, in reverse order (adding 0 turns -0 into 0)
	 */
	private static List<NSRealInterval> mirror(List<NSRealInterval> intervals) {
		LinkedList<NSRealInterval> out = new LinkedList<NSRealInterval>();
		for (NSRealInterval interval : intervals) {
			out.addFirst(new NSRealInterval(interval.getTo().opposite().add(zero()), interval.getFrom().opposite().add(zero())));
		}
		return out;
	}

	private static Norranex toNorranex(List<NSRealInterval> intervals) {
		Norranex out = new Norranex();
		for (NSRealInterval interval : intervals) {
			out.addInterval(interval);
		}
		return out;
	}

	private static NSRealNumber earlier(NSRealNumber x, NSRealNumber y) {
		return x.isSmallerThan(y) ? x : y;
	}

	private static NSRealNumber later(NSRealNumber x, NSRealNumber y) {
		return x.isGreaterThan(y) ? x : y;
	}

	private static NSRealNumber zero() {
		return NSRealNumberFactory.getInstance().createZero();
	}

	private static NSRealNumber infinity() {
		return NSRealNumberFactory.getInstance().createPositiveInfinity();
	}
}
