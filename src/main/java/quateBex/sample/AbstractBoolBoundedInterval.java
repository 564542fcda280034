/*
 * Pairs a boolean-array value with a JamtFloat interval whose ends can each be open or closed.
 * Both bounds and their closedness live in one BoundInterval, and every bound accessor delegates
 * to it. Constructors and replicate build a new BoundInterval instead of keeping the one passed
 * in. On that state the class offers adjacency tests for ordering samples, the overlap of two
 * samples' bounds, equality checks at several strictness levels, and a from-not-above-to validity
 * test.
 */
package quateBex.sample;

import fenveVio.BoundInterval;
import fenveVio.BoundType;

import brileRex.bool.JamtBoolArray;
import brileRex.number.JamtFloat;

import logging.YJLog;

public class AbstractBoolBoundedInterval<V extends JamtBoolArray<V>, U extends AbstractBoolBoundedInterval<V, U>> 
extends AbstractBoolInterval<V, JamtFloat, U>
{

	/*
	 * From represent the bottom of the interval, and To the top.
	 */
	protected BoundInterval interval;

	public BoundInterval getInterval() {
		return interval;
	}
	
	
	public AbstractBoolBoundedInterval(JamtFloat from, JamtFloat to, V value, boolean leftClosed, boolean rightClosed) {
		super(value);
		interval = new BoundInterval(from, to, leftClosed, rightClosed);
	}

	public AbstractBoolBoundedInterval(JamtFloat from, JamtFloat to, V value, BoundType boundType) {
		super(value);
		interval = new BoundInterval(from, to, boundType);
	}
	
	public AbstractBoolBoundedInterval(BoundInterval interval, V value) {
		super(value);
		this.interval = new BoundInterval(interval);
	}

	/**
	 * value stays null here, as the superclass no-arg constructor sets it, until setValue or
	 * replicate fills it.
	 */
	public AbstractBoolBoundedInterval() {
		interval = new BoundInterval();
	}
	
	@Override
	public final void replicate(U sample) {
		// A new BoundInterval means later setFrom or setTo calls on this object leave the sample's
		// bounds untouched.
		interval = new BoundInterval(sample.interval);
		this.value = sample.value.createNew();
	}
	
	/*******************
	 *     Motions     *
	 ******************/

	
	
	/**
	 * checks if getTo is equal to sample.getFrom and they are on different sides of the point
	 */
    public boolean canGoBefore(U sample) {
    	assert(isSampleValid() && sample.isSampleValid());
    	// True when this sample ends where the other begins and exactly one of the two includes
    	// that point; e.g. [0,1] before (1,2] is true, while [0,1] with [1,2] shares the point and
    	// [0,1) with (1,2] leaves it out, both false.
    	if( getTo().isEqual( sample.getFrom() ) &&
    			isRightClosed() != sample.isLeftClosed() ) {
    		return true;
    	} 
    	return false;
    }

    public boolean canGoAfter(U sample ) {
    	// Mirror of canGoBefore with this sample after the argument; only the argument's validity
    	// is checked, inside the condition rather than by assertion.
    	if( sample.isSampleValid() && 
    			getFrom().isEqual( sample.getTo() ) &&
    			isLeftClosed() != sample.isRightClosed() ) {
    		return true;
    	}   	
    	return false;
    }
    
    public void setBiggerFromSmallerTo(U sample1, U sample2 ) {
		// Sets this sample's bounds to the overlap of the two: the larger from and the smaller to,
		// each keeping its own closedness; e.g. [0,5) and (2,7] give (2,5).
		if( sample1.getFrom().greater(sample2.getFrom() )) {
			setFrom(sample1.getFrom());
			setLeftClosed(sample1.isLeftClosed());
		}
		else if( sample1.getFrom().lesserThan(sample2.getFrom()) ) {
			setFrom( sample2.getFrom());
			setLeftClosed(sample2.isLeftClosed());
		}
		else if( sample1.getFrom().isEqual( sample2.getFrom()) ) {
			setFrom( sample1.getFrom());
			setLeftClosed( sample1.isLeftClosed() && sample2.isLeftClosed() );
		}
		else {
			YJLog.logg.error("ivalid flow, possible NaN value");
			throw new RuntimeException("invalid flow");
		}
		
		
		
		if( sample1.getTo().lesserThan( sample2.getTo() )) {
			setTo(sample1.getTo());
			setRightClosed(sample1.isRightClosed());
		}
		else if( sample1.getTo().greater(sample2.getTo() ) ) {
			setTo( sample2.getTo());
			setRightClosed(sample2.isRightClosed());
		}
		else if(sample1.getTo().isEqual(sample2.getTo())) {
			setTo(sample2.getTo());
			setRightClosed( sample2.isRightClosed() && sample1.isRightClosed() );
		}
		else {
			YJLog.logg.error("ivalid flow, possible NaN value");
			throw new RuntimeException("invalid flow");
		}
		
    }
   
    /*******************
	 *   Comparison   *
	 ******************/
    /**
	 * The check of the range type is not performed. so e.g.
	 * [0,1] and (0,1) are compared as "true"
	 */
	public boolean haveSameFromAndTo(U sample) {
		if( getFrom().isEqual( sample.getFrom()) &&
			getTo().isEqual(sample.getTo()) ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public boolean haveSameRange(U sample) {
		if( 
				isLeftClosed() != sample.isLeftClosed() ||
				isRightClosed() != sample.isRightClosed() ||			
				!haveSameFromAndTo(sample) ) {
			return false;
		}
		else {
			return true;
		}
	}
	
	public boolean haveSameRangeButDifferentRangeType(U sample) {
		// True only for matching endpoints with at least one differing closedness flag, e.g. [0,1]
		// against (0,1].
		if( isLeftClosed() != sample.isLeftClosed() ||
				isRightClosed() != sample.isRightClosed() ) {
			if( haveSameFromAndTo(sample) ) {
				return true;
			}
		}
		return false;
	}
	
	/*******************
	 *    Validation   *
	 ******************/
	
	public boolean isSampleValid() {
		// Equal endpoints count as valid, so a single point such as [3,3] passes.
		return getFrom().lessEqual(getTo());
	}

	
	/*******************
	 * Generic Methods *
	 ******************/

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{"); 
		sb.append(interval.toString());
		sb.append("=");
		sb.append(value);
		sb.append("}");
		return sb.toString();
	}
	
	public boolean isSinglePoint() {
		return getTo().isEqual(getFrom());
	}
	
	public boolean isLeftClosed() {
		return interval.isLeftClosed();
	}
	
	public boolean isRightClosed() {
		return interval.isRightClosed();
	}
	
	public boolean isLeftOpened() {
		return interval.isLeftOpened();
	}
	
	public boolean isRightOpened() {
		return interval.isRightOpened();
	}
	
	public void setLeftClosed(boolean leftClosed ) {
		interval.setLeftClosed(leftClosed);
	}
	
	public void setRightClosed(boolean rightClosed ) {
		interval.setRightClosed(rightClosed);
	}
	
	public void setBoundType(BoundType boundType) {
		interval.setBoundType(boundType);
	}
	
	@Override
	public JamtFloat getFrom() {
		// The cast relies on the endpoints being JamtFloat, as the setters and bounded
		// constructors supply.
		return (JamtFloat) interval.getFrom();
	}

	@Override
	public void setFrom(JamtFloat from) {
		interval.setFrom(from);
	}

	@Override
	public JamtFloat getTo() {
		return (JamtFloat) interval.getTo();
	}

	@Override
	public void setTo(JamtFloat to) {
		interval.setTo(to);
	}
	
	@SuppressWarnings("rawtypes")
	public boolean isEqual(AbstractBoolBoundedInterval boolInter2) {
		// Requires the same value by sameValue and an equal interval by BoundInterval.isEqual.
		if (this.getValue().sameValue((V) boolInter2.getValue())
			  &&
			this.interval.isEqual(boolInter2.interval)
		) {
			return true;
		}
		else {
			return false;
		}
	}
	
}
