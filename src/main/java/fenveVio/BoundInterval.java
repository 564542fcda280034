/*
 * Models an interval of JamtNumber values where each end is open or closed, as held in a
 * BoundType, and which may run on to plus infinity when built from a single end. Two validating
 * factories, one taking strings and one taking NSRealNumbers, reject bad input with
 * BoundIntervalException. The constructors check nothing. Most pairwise work starts from
 * getAllenRelation: it orders the pair by start, compares ends and closedness, and names the
 * relation from the first argument's side. intersection and convexHull then switch on that
 * relation. Shift and Minkowski operations combine the endpoints and leave closedness to
 * BoundType, and other methods map open ends onto neighbour-tagged non-standard reals.
 */
package fenveVio;

import exceptions.BoundIntervalException;

import factory.StlFactory;

import interval.NSRealInterval;

import brileRex.number.JamtFloat;
import brileRex.number.JamtNumber;
import brileRex.number.NonStandardRealType;

import logging.YJLog;

import number.NSRealNumber;
import number.NSRealNumberFactory;

/**
 * The endpoints from and to live in Interval and are read directly here. When isToInfinity holds,
 * to is never compared, and only from and the left closedness carry meaning.
 */
public class BoundInterval<T extends JamtNumber<T>> extends Interval<T> {

	/**
	 * Shared sentinel for "no interval": the open interval between two zero floats. isEmpty
	 * recognises it through equals, and intersection returns this same instance, so mutating it
	 * through a setter would alter every empty result.
	 */
	public static final BoundInterval EMPTY = new BoundInterval(StlFactory.getInstance().getStlDlFloat_Zero(),
			StlFactory.getInstance().getStlDlFloat_Zero(), BoundType.LORO);
	private static final char FROM_TO_CHAR_SEPARATOR = ',';
	private static final String FROM_TO_SEPARATOR = Character.toString(FROM_TO_CHAR_SEPARATOR);
	public static final BoundType BOUNDTYPE_DEFAULT = BoundType.LCRO;
	public static final String ERROR_INTERVAL_PREFIX = "incorrect interval: ";
	public static final String ERROR_MSG_PREFIX = ", ";
	public static final String ERROR_MSG_1 = "bound interval with left minus infinity is not allowed";
	public static final String ERROR_MSG_2 = "bound interval with left positive infinity is not allowed";
	public static final String ERROR_MSG_3 = "the interval should be right opened";
	public static final String ERROR_MSG_4 = "interval is empty";

	/**
	 * Builds a message such as "incorrect interval: " + left text of type + "3,1" + right text of
	 * type + ", interval is empty" for from "3" and to "1".
	 */
	public static String buildErrorMsg(String fromStr, String toStr, BoundType type, String errorMsg) {
		String res = ERROR_INTERVAL_PREFIX;
		res += toString(fromStr, toStr, type);
		res += ERROR_MSG_PREFIX;
		res += errorMsg;
		return res;
	}

	public static String toString(String fromStr, String toStr, BoundType type) {
		return type.leftToString() + fromStr + FROM_TO_CHAR_SEPARATOR + toStr + type.rightToString();
	}

	/**
	 * Only a right end of "inf" or "+inf" yields a half-infinite interval, and it must be
	 * right-open. Otherwise both ends are parsed and must form a non-empty range. A "-inf" left
	 * end, or a left "inf" with an optional "+", is rejected before any parsing.
	 */
	public static BoundInterval buildBoundInterval(String fromStr, String toStr, BoundType type)
			throws BoundIntervalException {
		// This initial value is replaced on every path that does not throw.
		BoundInterval res = EMPTY;
		boolean isLeftInfinity = fromStr.equals("-inf");
		if (isLeftInfinity) {
			throw new BoundIntervalException(buildErrorMsg(fromStr, toStr, type, ERROR_MSG_1));
		}
		// A single leading "+" is stripped only for the infinity test. The unstripped fromStr is
		// still what gets parsed below.
		String fromStr1 = fromStr.startsWith("+") ? fromStr.substring(1) : fromStr;
		boolean isLeftPlusInfinity = fromStr1.equals("inf");
		if (isLeftPlusInfinity) {
			throw new BoundIntervalException(buildErrorMsg(fromStr, toStr, type, ERROR_MSG_2));
		}
		JamtFloat fromValue = StlFactory.getInstance().getStlDlFloatObject(fromStr);
		String toStr1 = toStr.startsWith("+") ? toStr.substring(1) : toStr;
		boolean isRightInfinity = toStr1.equals("inf");
		if (isRightInfinity) {
			if (type.isRightClosed()) {
				throw new BoundIntervalException(buildErrorMsg(fromStr, toStr, type, ERROR_MSG_3));
			}
			// The one-end constructor keeps just the left closedness and stores LCRO or LORO.
			res = new BoundInterval(fromValue, type.isLeftClosed());
		} else {
			JamtFloat toValue = StlFactory.getInstance().getStlDlFloatObject(toStr);
			// Equal ends are allowed only when both sides are closed. For example, ("2","2",LCRC)
			// gives a point, but ("2","2",LCRO) throws with ERROR_MSG_4, and ("3","1",any) throws
			// too.
			if ((fromValue.greater(toValue)) || ((fromValue.isEqual(toValue) && (type.isLeftOpen() || type.isRightOpen())))) {
				throw new BoundIntervalException(buildErrorMsg(fromStr, toStr, type, ERROR_MSG_4));
			}
			res = new BoundInterval(fromValue, toValue, type);
		}
		return res;
	}

	/**
	 * Same validation as the string overload, with the infinity tests taken from the NSRealNumber
	 * flags instead of text.
	 */
	public static BoundInterval buildBoundInterval(NSRealNumber from, NSRealNumber to, BoundType type)
			throws BoundIntervalException {
		BoundInterval res = EMPTY;
		boolean isLeftInfinity = from.isNegativeInfinity();
		if (isLeftInfinity) {
			throw new BoundIntervalException(buildErrorMsg(from.toString(), to.toString(), type, ERROR_MSG_1));
		}
		boolean isLeftPlusInfinity = from.isPositiveInfinity();
		if (isLeftPlusInfinity) {
			throw new BoundIntervalException(buildErrorMsg(from.toString(), to.toString(), type, ERROR_MSG_2));
		}
		JamtFloat fromValue = StlFactory.getInstance().getStlDlFloatObject(from);
		boolean isRightInfinity = to.isPositiveInfinity();
		if (isRightInfinity) {
			if (type.isRightClosed()) {
				throw new BoundIntervalException(buildErrorMsg(from.toString(), to.toString(), type, ERROR_MSG_3));
			}
			// Half-infinite case: the right end is dropped and the left closedness alone picks
			// LCRO or LORO.
			res = new BoundInterval(fromValue, type.isLeftClosed());
		} else {
			JamtFloat toValue = StlFactory.getInstance().getStlDlFloatObject(to);
			// Rejects from greater than to, and equal ends unless both sides are closed, so the
			// result is never empty.
			if ((fromValue.greater(toValue)) || ((fromValue.isEqual(toValue) && (type.isLeftOpen() || type.isRightOpen())))) {
				throw new BoundIntervalException(buildErrorMsg(from.toString(), to.toString(), type, ERROR_MSG_4));
			}
			res = new BoundInterval(fromValue, toValue, type);
		}
		return res;
	}

	private BoundType boundType;

	public BoundInterval() {
		boundType = BOUNDTYPE_DEFAULT;
	}

	public BoundInterval(BoundType type) {
		boundType = type;
	}

	/**
	 * Half-infinite constructor: t is the left end and b its closedness. The right side is always
	 * recorded as open.
	 */
	public BoundInterval(T t, boolean b) {
		super(t);
		boundType = b ? BoundType.LCRO : BoundType.LORO;
	}

	public BoundInterval(T from, T to, BoundType type) {
		super(from, to);
		boundType = type;
	}

	public BoundInterval(BoundInterval<T> interval) {
		super(interval);
		boundType = interval.getBoundType();
	}

	/**
	 * With no type given, both ends are closed, via BoundType.get(true, true).
	 */
	public BoundInterval(T from, T to) {
		super(from, to);
		boundType = BoundType.get(true, true);
	}

	public BoundInterval(T from, T to, boolean leftClosed, boolean rightClosed) {
		super(from, to);
		boundType = BoundType.get(leftClosed, rightClosed);
	}

	public boolean isLeftClosed() {
		return boundType.isLeftClosed();
	}

	public boolean isLeftOpened() {
		return boundType.isLeftOpen();
	}

	public boolean isRightClosed() {
		return boundType.isRightClosed();
	}

	public boolean isRightOpened() {
		return boundType.isRightOpen();
	}

	public void setLeftClosed(boolean leftClosed) {
		// BoundType values are swapped rather than edited, so only this interval's closedness
		// changes.
		boundType = leftClosed ? boundType.closeLeft() : boundType.openLeft();
	}

	public void setRightClosed(boolean rightClosed) {
		boundType = rightClosed ? boundType.closeRight() : boundType.openRight();
	}

	public void setBoundType(BoundType boundType) {
		this.boundType = boundType;
	}

	public BoundType getBoundType() {
		return boundType;
	}

	/**
	 * Shifts both ends by cst and keeps the bound type. For example, [1,3) shifted by 2 gives
	 * [3,5). A half-infinite interval only moves its left end.
	 */
	public BoundInterval<T> addCst(T cst) {
		if (isToInfinity()) {
			return new BoundInterval(from.add(cst), getBoundType().isLeftClosed());
		} else {
			return new BoundInterval(from.add(cst), to.add(cst), getBoundType());
		}

	}

	/**
	 * Maps open ends onto the nearest non-standard neighbours: an open left end becomes the right
	 * neighbour of from, and an open right end becomes the left neighbour of to. Closed ends stay
	 * standard. For example, (2,5] gives right-neighbour 2 to standard 5.
	 */
	public NSRealInterval getNSRealInterval() {
		NonStandardRealType fromType = NonStandardRealType.STANDARD;
		NonStandardRealType toType = NonStandardRealType.STANDARD;
		if (isLeftOpened()) {
			fromType = NonStandardRealType.RIGHT_NEIGHBOUR;
		}
		if (isRightOpened()) {
			toType = NonStandardRealType.LEFT_NEIGHBOUR;
		}
		NSRealNumber from = NSRealNumberFactory.getInstance().createNSRealNumber(this.from.getDoubleValue(), fromType);
		NSRealNumber to = NSRealNumberFactory.getInstance().createNSRealNumber(this.to.getDoubleValue(), toType);
		NSRealInterval out = new NSRealInterval(from, to);
		return out;
	}

	/**
	 * Adds the two from values and the two to values. For example, [1,2) plus [3,4] has ends 4 and
	 * 6, and BoundType.minkowskiSum decides their closedness. If either operand is half-infinite,
	 * so is the sum, starting at the sum of the from values.
	 */
	public BoundInterval<T> minkowskiSum(BoundInterval<T> interval) {
		if (isToInfinity() || interval.isToInfinity()) {
			return new BoundInterval(from.add(interval.from), BoundType.minkowskiSum(getBoundType(),
					interval.getBoundType()).isLeftClosed());
		} else {
			return new BoundInterval(from.add(interval.from), to.add(interval.to), BoundType.minkowskiSum(
					getBoundType(), interval.getBoundType()));
		}

	}

	/**
	 * Both operands must be finite, and this is checked only when assertions are enabled. The
	 * smallest difference is this.from minus interval.to, and the largest is this.to minus
	 * interval.from. For example, [5,8] minus [1,2] spans 3 to 7, with closedness from
	 * BoundType.minkowskiDiff.
	 */
	public BoundInterval<T> minkowskiDiff(BoundInterval<T> interval) {
		assert (!isToInfinity() && !interval.isToInfinity());
		return new BoundInterval(from.subtract(interval.to), to.subtract(interval.from), getBoundType()
				.minkowskiDiff(interval.getBoundType()));
	}

	/**
	 * The unbounded Minkowski result is clipped to domain through intersection, so it can come
	 * back as EMPTY.
	 */
	public BoundInterval<T> minkowskiSum(BoundInterval<T> interval, BoundInterval<T> domain) {
		return minkowskiSum(interval).intersection(domain);
	}

	public BoundInterval<T> minkowskiDiff(BoundInterval<T> interval, BoundInterval<T> domain) {
		return minkowskiDiff(interval).intersection(domain);
	}

	/**
	 * A half-infinite interval is never empty. Finite intervals defer to isConflict, so [3,3)
	 * counts as empty and [3,3] does not.
	 */
	public boolean isEmpty() {
		if (equals(EMPTY)) {
			return true;
		} else if (isToInfinity()) {
			return false;
		}
		return isConflict(from, to, getBoundType());
	}

	/**
	 * Computes the intersection of this interval with the given one.
	 * Returns EMPTY when either interval is empty or they do not overlap.
	 */
	public BoundInterval<T> intersection(BoundInterval<T> boundInterval) {
		if (this.isEmpty() || boundInterval.isEmpty()) {
			return EMPTY;
		}
		// The relation is read from this interval's side. Any relation without a shared point,
		// namely precedes, meets, metBy and precededBy, falls to default and yields EMPTY.
		switch (getAllenRelation(boundInterval)) {
		case overlaps:
			// This interval starts first and ends inside the argument, so the overlap runs from
			// the argument's start to this end. For example, [1,3] and [3,5] overlap only at the
			// point [3,3].
			return new BoundInterval<T>(boundInterval.getFrom(), getTo(), boundInterval.isLeftClosed(), isRightClosed());
		case finishedBy:
		case contains:
		case startedBy:
			// The argument lies within this interval, so the argument instance itself is returned,
			// not a copy.
			return boundInterval;
		case starts:
		case equals:
		case during:
		case finishes:
			// This interval lies within the argument, so this interval itself is returned.
			return this;
		case overlappedBy:
			// The argument starts first, so the overlap runs from this start to the argument's
			// end.
			return new BoundInterval<T>(from, boundInterval.to, isLeftClosed(), boundInterval.isRightClosed());
		default:
			return EMPTY;
		}
	}

	/**
	 * An interval is in conflict, meaning it holds no point, when an end is null, when to is below
	 * from, or when the ends are equal but the type is anything other than closed on both sides.
	 */
	public static <T extends JamtNumber<T>> boolean isConflict(final T from, final T to, final BoundType type) {
		if ((from == null) || (to == null) || (to.compareTo(from) < 0)) {
			return true;
		} else if (from.isEqual(to) && (type != BoundType.LCRC)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Half-infinite intervals never conflict. Finite ones use the endpoint test above.
	 */
	public static <T extends JamtNumber<T>> boolean isConflict(final BoundInterval interval) {
		if (interval.isToInfinity()) {
			return false;
		}
		return isConflict(interval.getFrom(), interval.getTo(), interval.getBoundType());
	}

	/**
	 * True only when the starts are equal and BoundType.isLeftEqual agrees on left closedness.
	 */
	public boolean beginAs(BoundInterval<T> boundInterval) {
		final int compBegin = getFrom().compareTo(boundInterval.getFrom());
		if ((compBegin == 0) && (boundType.isLeftEqual(boundInterval.boundType))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Two half-infinite intervals end alike. A half-infinite interval never ends like a finite
	 * one. Finite ends need equal values and matching right closedness.
	 */
	public boolean endAs(BoundInterval<T> boundInterval) {
		if (isToInfinity() || boundInterval.isToInfinity()) {
			if (isToInfinity() && boundInterval.isToInfinity()) {
				return true;
			} else {
				return false;
			}
		} else {
			final int compEnd = getTo().compareTo(boundInterval.getTo());
			if ((compEnd == 0) && (boundType.isRightEqual(boundInterval.boundType))) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * A closed start at the same value counts as earlier than an open one, because [x includes x
	 * and (x does not.
	 */
	public boolean beginBefore(BoundInterval<T> boundInterval) {
		final int compBegin = getFrom().compareTo(boundInterval.getFrom());
		if ((compBegin < 0) || ((compBegin == 0) && isLeftClosed() && boundInterval.isLeftOpened())) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Both from values must be JamtFloat, or the cast fails. On equal values, the smaller
	 * NonStandardRealType ordinal counts as the earlier start.
	 */
	public boolean beginBeforeNonStandard(BoundInterval<T> boundInterval) {
		final int compBegin = getFrom().compareTo(boundInterval.getFrom());
		if ((compBegin < 0) || ((compBegin == 0) && ((JamtFloat)getFrom()).getNonStandardType().ordinal()<((JamtFloat)boundInterval.getFrom()).getNonStandardType().ordinal())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A half-infinite interval never ends first, and any finite interval ends before a
	 * half-infinite one. On equal finite ends, an open end comes before a closed one.
	 */
	public boolean endBefore(BoundInterval<T> boundInterval) {
		if (isToInfinity()) {
			return false;
		} else if (boundInterval.isToInfinity()) {
			return true;
		}
		final int compEnd = getTo().compareTo(boundInterval.getTo());
		if ((compEnd < 0) || ((compEnd == 0) && isRightOpened() && boundInterval.isRightClosed())) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isEqual(BoundInterval<T> boundInterval) {
		if (endAs(boundInterval) && beginAs(boundInterval)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True only for a finite, doubly closed interval whose ends are equal, such as [4,4].
	 */
	public boolean isPoint() {
		if (isToInfinity()) {
			return false;
		} else {
			if (to.isEqual(from) && (boundType == BoundType.LCRC)) {
				return true;
			} else {
				return false;
			}
		}
	}

	private static AllenRelation getAllenRelationInfinity1(final JamtNumber fromI, final boolean isLeftClosedI,
			final BoundInterval interJ) {
		AllenRelation res = null;
		if (interJ.isToInfinity()) {
			res = getAllenRelationInfinity2(fromI, isLeftClosedI, interJ.getFrom(), interJ.isLeftClosed());
		} else {
			final int compFromIFromJ = fromI.compareTo(interJ.getFrom());
			if (compFromIFromJ < 0) {
				res = AllenRelation.contains;
			} else if (compFromIFromJ == 0) {
				final boolean isLeftClosedJ = interJ.isLeftClosed();
				if (isLeftClosedI == isLeftClosedJ) {
					res = AllenRelation.startedBy;
				} else {
					if (isLeftClosedI) {
						res = AllenRelation.contains;
					} else {
						res = AllenRelation.overlappedBy;
					}
				}
			} else {
				final int compFromIToJ = fromI.compareTo(interJ.getTo());
				if (compFromIToJ > 0) {
					res = AllenRelation.precededBy;
				} else if (compFromIToJ == 0) {
					final boolean isRightClosedJ = interJ.isRightClosed();
					if (isLeftClosedI != isRightClosedJ) {
						res = AllenRelation.metBy;
					} else {
						if (isLeftClosedI) {
							res = AllenRelation.overlappedBy;
						} else {
							res = AllenRelation.precededBy;
						}
					}
				} else {
					res = AllenRelation.overlappedBy;
				}
			}
		}
		return res;
	}

	/**
	 * Both intervals are half-infinite, so they always end alike. The starts alone choose among
	 * finishedBy, equals and finishes, with a closed start counting as earlier at the same value.
	 */
	private static AllenRelation getAllenRelationInfinity2(final JamtNumber fromI, final boolean isLeftClosedI,
			final JamtNumber fromJ, final boolean isLeftClosedJ) {
		AllenRelation res = null;
		final int compfij = fromI.compareTo(fromJ);
		if (compfij < 0) {
			res = AllenRelation.finishedBy;
		} else if (compfij == 0) {
			if (isLeftClosedI == isLeftClosedJ) {
				res = AllenRelation.equals;
			} else {
				if (isLeftClosedI) {
					res = AllenRelation.finishedBy;
				} else {
					res = AllenRelation.finishes;
				}
			}
		} else {
			res = AllenRelation.finishes;
		}
		return res;
	}

	// do not use this function : except in case of intervals from same origine
	// should use getAllenRelation
	@SuppressWarnings("unused")
	public static AllenRelation getAllenRelationUnsafe(BoundInterval interI, BoundInterval interJ) {
		AllenRelation res = null;
		boolean iBeginAsJ = false;
		boolean iToInfinity_p = interI.isToInfinity();
		boolean jToInfinity_p = interJ.isToInfinity();
		boolean iBeginBeforeJ = false;
		final int compBij = interI.getFrom().compareTo(interJ.getFrom());
		if (compBij < 0) {
			iBeginBeforeJ = true;
		} else if (compBij == 0) {
			if (interI.getBoundType().isLeftEqual(interJ.getBoundType())) {
				iBeginAsJ = true;
			} else {
				iBeginBeforeJ = interI.isLeftClosed();
			}
		}

		// Same start: the ends decide. A half-infinite end is larger than any finite one, and at
		// equal finite ends a closed right end is larger.
		if (iBeginAsJ) {
			if (iToInfinity_p) {
				if (jToInfinity_p) {
					res = AllenRelation.equals;
				} else {
					res = AllenRelation.startedBy;
				}
			} else {
				if (jToInfinity_p) {
					res = AllenRelation.starts;
				} else {
					final int compEij = interI.getTo().compareTo(interJ.getTo());
					if (compEij < 0) {
						res = AllenRelation.starts;
					} else if (compEij == 0) {
						if (interI.getBoundType().isRightEqual(interJ.getBoundType())) {
							res = AllenRelation.equals;
						} else {
							if (interI.isRightClosed()) {
								res = AllenRelation.startedBy;
							} else {
								res = AllenRelation.starts;
							}
						}
					} else {
						res = AllenRelation.startedBy;
					}
				}
			}
		} else {
			boolean ijSwapped = false;
			if (iBeginBeforeJ) {
				final BoundInterval temp = interJ;
				interJ = interI;
				interI = temp;
				ijSwapped = true;
				boolean swap = jToInfinity_p;
				jToInfinity_p = iToInfinity_p;
				iToInfinity_p = swap;
			}
			int compEij = 0;
			// Infinite ends are folded into compEij by hand, because a half-infinite to is not
			// compared.
			if (iToInfinity_p) {
				if (jToInfinity_p) {
					compEij = 0;
				} else {
					compEij = 1;
				}
			} else {
				if (jToInfinity_p) {
					compEij = -1;
				} else {
					compEij = interI.getTo().compareTo(interJ.getTo());
				}
			}
			if (compEij < 0) {
				res = ijSwapped ? AllenRelation.contains : AllenRelation.during;
			} else if (compEij == 0) {
				if (interI.getBoundType().isRightEqual(interJ.getBoundType())) {
					res = ijSwapped ? AllenRelation.finishedBy : AllenRelation.finishes;
				} else {
					if (interJ.isRightClosed()) {
						res = ijSwapped ? AllenRelation.contains : AllenRelation.during;
					} else {
						res = ijSwapped ? AllenRelation.overlaps : AllenRelation.overlappedBy;
					}
				}
			} else {
				final int compBiEj = interI.getFrom().compareTo(interJ.getTo());
				if (compBiEj < 0) {
					res = ijSwapped ? AllenRelation.overlaps : AllenRelation.overlappedBy;
				} else if (compBiEj == 0) {
					// The later interval starts exactly where the earlier one ends. Exactly one
					// closed bound gives meets or metBy, both closed share the point and overlap,
					// and both open leave a gap.
					final boolean IisLeftClosed = interI.isLeftClosed();
					final boolean JisRightJClosed = interJ.isRightClosed();
					if (IisLeftClosed != JisRightJClosed) {
						res = ijSwapped ? AllenRelation.meets : AllenRelation.metBy;
					} else {
						if (IisLeftClosed && JisRightJClosed) {
							res = ijSwapped ? AllenRelation.overlaps : AllenRelation.overlappedBy;
						} else {
							res = ijSwapped ? AllenRelation.precedes : AllenRelation.precededBy;
						}
					}
				} else {
					res = ijSwapped ? AllenRelation.precedes : AllenRelation.precededBy;
				}
			}
		}
		return res;
	}

	/**
	 * Rewrites open ends as closed ends on neighbour-tagged floats: an open left end becomes
	 * RIGHT_NEIGHBOUR and an open right end becomes LEFT_NEIGHBOUR. The two-end constructor then
	 * marks the result closed on both sides. Both ends must be JamtFloat.
	 */
	public BoundInterval getNonStandardBoundInterval() {
		JamtFloat fromFloat = (JamtFloat) from;
		JamtFloat toFloat = (JamtFloat) to;
		NonStandardRealType aType = isLeftClosed() ? NonStandardRealType.STANDARD : NonStandardRealType.RIGHT_NEIGHBOUR;
		NonStandardRealType bType = isRightClosed() ? NonStandardRealType.STANDARD : NonStandardRealType.LEFT_NEIGHBOUR;
		fromFloat = StlFactory.getInstance().getStlDlFloatObject(fromFloat, aType);
		toFloat = StlFactory.getInstance().getStlDlFloatObject(toFloat, bType);
		return new BoundInterval(fromFloat, toFloat);
	}

	public AllenRelation getNonStandardAllenRelation(BoundInterval<T> bound) {
		// Finite intervals only, and this is checked only when assertions are enabled. The logic
		// mirrors getAllenRelation, but at equal values it compares the NonStandardRealType
		// ordinals of the endpoints instead of closedness flags.
		assert (!isToInfinity() && !bound.isToInfinity());
		AllenRelation res = null;
		BoundInterval<T> bound1 = this;
		BoundInterval<T> bound2 = bound;
		final boolean boundBeginBeforeThis = bound.beginBeforeNonStandard(this);
		if (boundBeginBeforeThis) {
			bound1 = bound;
			bound2 = this;
		}
		JamtFloat begin1 = (JamtFloat) bound1.getFrom();
		JamtFloat end1 = (JamtFloat) bound1.getTo();
		NonStandardRealType l1 = begin1.getNonStandardType();
		NonStandardRealType r1 = end1.getNonStandardType();
		JamtFloat begin2 = (JamtFloat) bound2.getFrom();
		JamtFloat end2 = (JamtFloat) bound2.getTo();
		NonStandardRealType l2 = begin2.getNonStandardType();
		NonStandardRealType r2 = end2.getNonStandardType();

		// bound1 is the earlier-starting interval. A smaller ordinal on its end than on bound2's
		// start, at equal values, leaves no shared point.
		if (end1.lesserThan(begin2) || (r1.ordinal() < l2.ordinal() && end1.isEqual(begin2))) {
			res = boundBeginBeforeThis ? AllenRelation.precededBy : AllenRelation.precedes;
		} else if ((r1.ordinal() > l2.ordinal() && end1.isEqual(begin2))) {
			res = boundBeginBeforeThis ? AllenRelation.metBy : AllenRelation.meets;
		} else if ((begin1.lesserThan(begin2) || (l1.ordinal() < l2.ordinal() && begin1.isEqual(begin2)))
				&& (begin2.lesserThan(end1) || (r1.ordinal() == l2.ordinal() && end1.isEqual(begin2)))
				&& (end1.lesserThan(end2) || (r1.ordinal() < r2.ordinal() && end1.isEqual(end2)))) {
			res = boundBeginBeforeThis ? AllenRelation.overlappedBy : AllenRelation.overlaps;
		} else if (r2.ordinal() == r1.ordinal() && end1.isEqual(end2)
				&& (begin1.lesserThan(begin2) || (l1.ordinal() > l2.ordinal() && begin1.isEqual(begin2)))) {
			res = boundBeginBeforeThis ? AllenRelation.finishes : AllenRelation.finishedBy;
		} else if ((begin1.lesserThan(begin2) || (l1.ordinal() < l2.ordinal() && begin1.isEqual(begin2)))
				&& (end2.lesserThan(end1) || (r1.ordinal() > r2.ordinal() && end1.isEqual(end2)))) {
			res = boundBeginBeforeThis ? AllenRelation.during : AllenRelation.contains;
		} else if ((l1 == l2 && begin1.isEqual(begin2))) {
			if (end1.lesserThan(end2) || (r2.ordinal() > r1.ordinal() && end1.isEqual(end2))) {
				return  AllenRelation.starts;
			} else if (end2.lesserThan(end1) || (r1.ordinal() > r2.ordinal() && end1.isEqual(end2))) {
				res = AllenRelation.startedBy;
			} else {
				res = AllenRelation.equals;
			}
		} else if (l1 == l2 && r1==r2 && begin1.isEqual(begin2) && end1.isEqual(end2)) {
			res = AllenRelation.equals;
		}
		return res;
	}

	public AllenRelation getAllenRelation(BoundInterval<T> bound) {
		return getAllenRelation(this, bound);
	}

	/**
	 * Any half-infinite interval is handed to getAllenRelationInfinity1. When only J is
	 * half-infinite, the roles are swapped and converse restores the caller's view.
	 */
	public static AllenRelation getAllenRelation(final BoundInterval interI, final BoundInterval interJ) {
		if (interI.isToInfinity()) {
			return getAllenRelationInfinity1(interI.getFrom(), interI.isLeftClosed(), interJ);
		}
		if (interJ.isToInfinity()) {
			return AllenRelation.converse(getAllenRelationInfinity1(interJ.getFrom(), interJ.isLeftClosed(), interI));
		}
		AllenRelation res = null;
		BoundInterval bound1 = interI;
		BoundInterval bound2 = interJ;
		// Orders the pair so that bound1 begins first. Every relation below is then flipped to its
		// converse name when the order was swapped.
		final boolean interJBeginBeforeInterI = interJ.beginBefore(interI);
		if (interJBeginBeforeInterI) {
			bound1 = interJ;
			bound2 = interI;
		}
		final JamtNumber begin1 = bound1.getFrom();
		final JamtNumber end1 = bound1.getTo();
		final boolean l1 = bound1.isLeftClosed();
		final boolean r1 = bound1.isRightClosed();
		final JamtNumber begin2 = bound2.getFrom();
		final JamtNumber end2 = bound2.getTo();
		final boolean l2 = bound2.isLeftClosed();
		final boolean r2 = bound2.isRightClosed();

		// bound1 ends before bound2 starts, or both meet at one value with both bounds open. For
		// example, (1,3) and (3,5) gives precedes.
		if (end1.lesserThan(begin2) || (!r1 && !l2 && end1.isEqual(begin2))) {
			res = interJBeginBeforeInterI ? AllenRelation.precededBy : AllenRelation.precedes;
		} else if ((r1 ^ l2) && end1.isEqual(begin2)) {
			res = interJBeginBeforeInterI ? AllenRelation.metBy : AllenRelation.meets;
		} else if ((begin1.lesserThan(begin2) || (l1 && !l2 && begin1.isEqual(begin2)))
				&& (begin2.lesserThan(end1) || (r1 && l2 && end1.isEqual(begin2)))
				&& (end1.lesserThan(end2) || (!r1 && r2 && end1.isEqual(end2)))) {
			res = interJBeginBeforeInterI ? AllenRelation.overlappedBy : AllenRelation.overlaps;
		} else if (r2 == r1 && end1.isEqual(end2)
				&& (begin1.lesserThan(begin2) || (l1 && !l2 && begin1.isEqual(begin2)))) {
			res = interJBeginBeforeInterI ? AllenRelation.finishes : AllenRelation.finishedBy;
		} else if ((begin1.lesserThan(begin2) || (l1 && !l2 && begin1.isEqual(begin2)))
				&& (end2.lesserThan(end1) || (r1 && !r2 && end1.isEqual(end2)))) {
			res = interJBeginBeforeInterI ? AllenRelation.during : AllenRelation.contains;
		}

		// case starts
		if (l1 == l2 && begin1.isEqual(begin2)) {
			if (end1.lesserThan(end2) || (r2 && !r1 && end1.isEqual(end2))) {
				res = AllenRelation.starts;
			} else if (end2.lesserThan(end1) || (r1 && !r2 && end1.isEqual(end2))) {
				res = AllenRelation.startedBy;
			} else {
				res = AllenRelation.equals;
			}
		} else if (l1 == l2 && r1 == r2 && begin1.isEqual(begin2) && end1.isEqual(end2)) {
			res = AllenRelation.equals;
		}

		return res;
	}

	public static boolean contains(final BoundInterval interI, final BoundInterval interJ) {
		return ((interI.beginBefore(interJ) && (interJ.endBefore(interI))) ? true : false);
	}

	public static boolean during(final BoundInterval interI, final BoundInterval interJ) {
		return contains(interJ, interI);
	}

	public static boolean finishes(final BoundInterval interI, final BoundInterval interJ) {
		return ((interJ.beginBefore(interI) && interI.endAs(interJ)) ? true : false);
	}

	public static boolean finishedBy(final BoundInterval interI, final BoundInterval interJ) {
		return finishes(interJ, interI);
	}

	public static boolean overlaps(final BoundInterval interI, final BoundInterval interJ) {
		if (interI.isToInfinity()) {
			return false;
		} else if (interJ.isToInfinity()) {
			if ((interI.getFrom().lesserThan(interJ.getFrom()))
					|| ((interI.isLeftClosed() && interJ.isLeftOpened() && interI.getFrom().isEqual(interJ.getFrom())))) {
				if ((interJ.getFrom().lesserThan(interI.getTo()))
						|| ((interI.isRightClosed() && interJ.isLeftClosed() && interI.getTo().isEqual(
								interJ.getFrom())))) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			if ((interI.getFrom().lesserThan(interJ.getFrom()))
					|| ((interI.isLeftClosed() && interJ.isLeftOpened() && interI.getFrom().isEqual(interJ.getFrom())))) {
				if ((interJ.getFrom().lesserThan(interI.getTo()))
						|| ((interI.isRightClosed() && interJ.isLeftClosed() && interI.getTo().isEqual(
								interJ.getFrom())))) {
					if ((interI.getTo().lesserThan(interJ.getTo()))
							|| ((interI.isRightOpened() && interJ.isRightClosed() && interI.getTo().isEqual(
									interJ.getTo())))) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
	}

	public static boolean overlappedBy(final BoundInterval interI, final BoundInterval interJ) {
		return overlaps(interJ, interI);
	}

	public static boolean meets(final BoundInterval interI, final BoundInterval interJ) {
		if (interI.isToInfinity()) {
			return false;
		} else if ((interI.getTo().isEqual(interJ.getFrom())) && (interI.isRightClosed() != interJ.isLeftClosed())) {
			return true;
		}
		return false;
	}

	public static boolean metBy(final BoundInterval interI, final BoundInterval interJ) {
		return meets(interJ, interI);
	}

	public static boolean precedes(final BoundInterval interI, final BoundInterval interJ) {
		if (interI.isToInfinity()) {
			return false;
		} else {
			final int compEnd = interI.getTo().compareTo(interJ.getFrom());
			if ((compEnd < 0) || ((compEnd == 0) && interI.isRightOpened() && interJ.isLeftOpened())) {
				return true;
			} else {
				return false;
			}
		}
	}

	public static boolean precededBy(final BoundInterval interI, final BoundInterval interJ) {
		return precedes(interJ, interI);
	}

	public static boolean starts(final BoundInterval interI, final BoundInterval interJ) {
		return ((interI.beginAs(interJ) && interI.endBefore(interJ)) ? true : false);
	}

	public static boolean startedBy(final BoundInterval interI, final BoundInterval interJ) {
		return starts(interJ, interI);
	}

	public static boolean equals(final BoundInterval interI, final BoundInterval interJ) {
		return ((interI.beginAs(interJ) && interI.endAs(interJ)) ? true : false);
	}

	public boolean isContains(BoundInterval interval) {
		return contains(this, interval);
	}

	public boolean isDuring(BoundInterval interval) {
		return during(this, interval);
	}

	public boolean isFinishedBy(BoundInterval interval) {
		return finishedBy(this, interval);
	}

	public boolean isFinishes(BoundInterval interval) {
		return finishes(this, interval);
	}

	public boolean isOverlappedBy(BoundInterval interval) {
		return overlappedBy(this, interval);
	}

	public boolean isOverlaps(BoundInterval interval) {
		return overlaps(this, interval);
	}

	public boolean isMetBy(BoundInterval interval) {
		return metBy(this, interval);
	}

	public boolean isMeets(BoundInterval interval) {
		return meets(this, interval);
	}

	public boolean isPrecedes(BoundInterval interval) {
		return precedes(this, interval);
	}

	public boolean isPrecededBy(BoundInterval interval) {
		return precededBy(this, interval);
	}

	public boolean isStartedBy(BoundInterval interval) {
		return startedBy(this, interval);
	}

	public boolean isStarts(BoundInterval interval) {
		return starts(this, interval);
	}

	public boolean isEquals(BoundInterval interval) {
		return equals(this, interval);
	}

	/**
	 * Wraps Interval's text in "[" or "(" and "]" or ")" according to the stored bound type.
	 */
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		if (boundType.isLeftClosed()) {
			builder.append("[");
		} else {
			builder.append("(");
		}
		builder.append(super.toString());
		if (boundType.isRightClosed()) {
			builder.append("]");
		} else {
			builder.append(")");
		}
		return builder.toString();
	}

	// smallest interval covering both intervals
	public static BoundInterval convexHull(BoundInterval interI, BoundInterval interJ) {
		if (interI.isEmpty()) {
			return interJ;
		} else if (interJ.isEmpty()) {
			return interI;
		} else {
			boolean toInfinity_p = interI.isToInfinity() || interJ.isToInfinity();
			AllenRelation ar = getAllenRelation(interI, interJ);
			switch (ar) {
			case precedes:
			case meets:
			case overlaps:
				// If either interval is half-infinite, the hull is too, and it keeps only the
				// earlier start and its closedness.
				if (toInfinity_p) {
					return new BoundInterval(interI.getFrom(), interI.isLeftClosed());
				} else {
					return new BoundInterval(interI.getFrom(), interJ.getTo(), interI.isLeftClosed(),
							interJ.isRightClosed());
				}
			case starts:
			case equals:
			case during:
			case finishes:
				// J already covers I, so J itself is returned.
				return interJ;
			case overlappedBy:
			case metBy:
			case precededBy:
				if (toInfinity_p) {
					return new BoundInterval(interJ.getFrom(), interJ.isLeftClosed());
				} else {
					return new BoundInterval(interJ.getFrom(), interI.getTo(), interJ.isLeftClosed(),
							interI.isRightClosed());
				}
			default:
				return interI;
			}
		}
	}

	/**
	 * Instance form of the static convexHull above, with this interval playing I.
	 */
	public BoundInterval<T> convexHull(BoundInterval<T> interval) {
		BoundInterval<T> intI = this;
		BoundInterval<T> intJ = interval;
		if (intI.isEmpty()) {
			return intJ;
		} else if (intJ.isEmpty()) {
			return intI;
		} else {
			boolean toInfinity_p = isToInfinity() || interval.isToInfinity();
			AllenRelation ar = intI.getAllenRelation(intJ);
			switch (ar) {
			case precedes:
			case meets:
			case overlaps:
				if (toInfinity_p) {
					return new BoundInterval(intI.getFrom(), intI.isLeftClosed());
				} else {
					return new BoundInterval(intI.getFrom(), intJ.getTo(), intI.isLeftClosed(), intJ.isRightClosed());
				}
			case starts:
			case equals:
			case during:
			case finishes:
				return intJ;
			case overlappedBy:
			case metBy:
			case precededBy:
				if (toInfinity_p) {
					return new BoundInterval(intJ.getFrom(), intJ.isLeftClosed());
				} else {
					return new BoundInterval(intJ.getFrom(), intI.getTo(), intJ.isLeftClosed(), intI.isRightClosed());
				}
			default:
				return intI;
			}
		}
	}

	/**
	 * Walks every pair of BoundType values and logs at trace level the result of chained negation,
	 * permutation and conjonction. The second pass logs BoundType.minkowskiDiff next to the
	 * composed formula named in its header line.
	 */
	public static void main(String[] args) {
		for (BoundType bt1 : BoundType.values()) {
			for (BoundType bt2 : BoundType.values()) {
				BoundType btr;
				btr = bt1.negation();
				btr = btr.permutation();
				btr = btr.conjonction(bt2.permutation());
				btr = btr.negation();
				btr = btr.permutation();
				YJLog.logg.trace(" boundtype {} {} -> {}", bt1, bt2, btr);
			}
		}
		YJLog.logg.trace(" ----  (permut (neg (and (permut (neg bt1)) bt2))) ");
		for (BoundType bt1 : BoundType.values()) {
			for (BoundType bt2 : BoundType.values()) {
				BoundType btr, btr2;
				btr = bt1.negation();
				btr = btr.permutation();
				btr = btr.conjonction(bt2);
				btr = btr.negation();
				btr = btr.permutation();
				btr2 = bt1.minkowskiDiff(bt2);
				YJLog.logg.trace(" boundtype {} {} -> {} {}", bt1, bt2, btr2, btr);
			}
		}
	}

}
