package quateBex.interpolation;

import fenveVio.AllenRelation;
import fenveVio.BoundInterval;

import brileRex.number.JamtFloat;

/**
 * Represent the interpolation of two consecutive signals which
 * overlaps
 */
class InterBiSucc {
	
	/** Intersection between signals */
	private final BoundInterval interval;
	
	/** Previous value of the first signal at interval.from() */
	private final JamtFloat	prevXvalue;
	
	/** Current value of the first signal at interval.to() */
	private final JamtFloat currXvalue;
	
	/** Previous value of the second signal at interval.from() */
	private final JamtFloat prevYvalue;
	
	/** Current value of the second signal at interval.to() */
	private final JamtFloat currYvalue;

	/**
	 * Initialization of the class
	 * Based on Allen's relation is it possible to compute the overlapping part
	 * of the two samples.
	 * @param bisuccContinuousRealSample two signals samples performed successively and its 
	 * previous samples
	 */
	public InterBiSucc(BiSuccContinuousRealSample bisuccContinuousRealSample) {
		
		AllenRelation allenRelation = bisuccContinuousRealSample.getAllenRelation();
		BoundInterval intervalA = bisuccContinuousRealSample.getSampleA().getBoundInterval();
		BoundInterval intervalB = bisuccContinuousRealSample.getSampleB().getBoundInterval();
		SuccContinuousRealSample sampleA = bisuccContinuousRealSample.getSampleA();
		SuccContinuousRealSample sampleB = bisuccContinuousRealSample.getSampleB();
		
		JamtFloat prevAvalue = sampleA.getPreviousSample().getValue();
		JamtFloat currAvalue = sampleA.getSample().getValue();
		JamtFloat prevBvalue = sampleB.getPreviousSample().getValue();
		JamtFloat currBvalue = sampleB.getSample().getValue();
		
		// For each overlapping relation, the interval is the shared part of A and B. An endpoint
		// value is taken straight from a sample when that sample's bound is the interval's bound;
		// otherwise it is interpolated on that signal at the bound.
		switch(allenRelation) {
			case overlaps:
				// A starts first and B ends last, so the shared part runs from B's start to A's
				// end, e.g. A [0,4] and B [2,6] give [2,4].
				this.interval = new BoundInterval(intervalB.getFrom(), intervalA.getTo(), 
						intervalB.isLeftClosed(), intervalA.isRightClosed());
				// A's start lies before 2 in that example, so A's value at 2 is interpolated; the
				// end value 4 is A's own current value.
				this.prevXvalue = sampleA.interpolate((JamtFloat) interval.getFrom());
				this.currXvalue = currAvalue;
				this.prevYvalue = prevBvalue;
				// B's current sample lies after A's end, so B is interpolated at A's end.
				this.currYvalue = sampleB.interpolate((JamtFloat) interval.getTo());
				
				break;
			case finishedBy:
				this.interval = intervalB;
				this.prevXvalue = sampleA.interpolate((JamtFloat) interval.getFrom());
				this.currXvalue = currAvalue;
				this.prevYvalue = prevBvalue;
				this.currYvalue = currBvalue;
				
				break;
			// B lies strictly inside A, so both of A's values are interpolated at B's bounds while
			// B's are used as is.
			case contains:
				this.interval = intervalB;
				this.prevXvalue = sampleA.interpolate((JamtFloat) interval.getFrom());
				this.currXvalue = sampleA.interpolate((JamtFloat) interval.getTo());
				this.prevYvalue = prevBvalue;
				this.currYvalue = currBvalue;
				
				break;
			case starts:
				this.interval = intervalA;
				this.prevXvalue = prevAvalue;
				this.currXvalue = currAvalue;
				this.prevYvalue = prevBvalue;
				this.currYvalue = sampleB.interpolate((JamtFloat) interval.getTo());
				
				break;
			// Identical intervals need no interpolation at all.
			case equals:
				this.interval = intervalA;
				this.prevXvalue = prevAvalue;
				this.currXvalue = currAvalue;
				this.prevYvalue = prevBvalue;
				this.currYvalue = currBvalue;
				
				break;
			case startedBy:
				this.interval = intervalB;
				this.prevXvalue = prevAvalue;
				this.currXvalue = sampleA.interpolate((JamtFloat) interval.getTo());
				this.prevYvalue = prevBvalue;
				this.currYvalue = currBvalue;
				
				break;
			// A lies strictly inside B, so B is interpolated at both of A's bounds.
			case during:
				this.interval = intervalA;
				this.prevXvalue = prevAvalue;
				this.currXvalue = currAvalue;
				this.prevYvalue = sampleB.interpolate((JamtFloat) interval.getFrom());
				this.currYvalue = sampleB.interpolate((JamtFloat) interval.getTo());
				
				break;
			case finishes:
				this.interval = intervalA;
				this.prevXvalue = prevAvalue;
				this.currXvalue = currAvalue;
				this.prevYvalue = sampleB.interpolate((JamtFloat) interval.getFrom());
				this.currYvalue = currBvalue;
				
				break;
			case overlappedBy:
				// Mirror of overlaps: the shared part runs from A's start to B's end.
				this.interval = new BoundInterval(intervalA.getFrom(), intervalB.getTo(), 
						intervalA.isLeftClosed(), intervalB.isRightClosed());
				this.prevXvalue = prevAvalue;
				this.currXvalue = sampleA.interpolate((JamtFloat) interval.getTo());
				this.prevYvalue = sampleB.interpolate((JamtFloat) interval.getFrom());
				this.currYvalue = currBvalue;
				
				break;
			default:
				// Relations with no shared part leave the interval null and keep the raw values;
				// callers must check getInterval for null.
				this.interval = null;
				this.prevXvalue = prevAvalue;
				this.currXvalue = currAvalue;
				this.prevYvalue = prevBvalue;
				this.currYvalue = currBvalue;
				break;
		}
	}
	
	/** 
	 * Getter for the field interval
	 * @return interval {@link BoundInterval}
	 */
	public BoundInterval getInterval() {
		return interval;
	}
	
	/** 
	 * Getter for the field prevXvalue
	 * @return prevXvalue {@link JamtFloat}
	 */
	public JamtFloat getPrevXvalue() {
		return prevXvalue;
	}
	
	/** 
	 * Getter for the field currXvalue
	 * @return currXvalue {@link JamtFloat}
	 */
	public JamtFloat getCurrXvalue() {
		return currXvalue;
	}

	/** 
	 * Getter for the field prevYvalue
	 * @return prevYvalue {@link JamtFloat}
	 */
	public JamtFloat getPrevYvalue() {
		return prevYvalue;
	}
	
	/** 
	 * Getter for the field currYvalue
	 * @return currYvalue {@link JamtFloat}
	 */
	public JamtFloat getCurrYvalue() {
		return currYvalue;
	}
	
	/**
     * Generate string description for the class
     *
     * @return a string representation of the class
     */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
        builder.append(
        		new StringBuilder("{")
			.append(this.getInterval())
			.append(", X(")
			.append(this.getPrevXvalue())
			.append(", ")
			.append(this.getCurrXvalue())
			.append("), Y(")
			.append(this.getPrevYvalue())
			.append(",")
			.append(this.getCurrYvalue())
			.append(")}")
        );
        return builder.toString();
	}
}
