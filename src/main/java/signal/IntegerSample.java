/*
 * Pairs an integer value with the real interval it covers, given either as a ready interval or as
 * two end points.
 */
package signal;

import interval.NSRealInterval;

import number.NSRealNumber;

public class IntegerSample {

	private NSRealInterval interval;
	private Integer value;
	
	public IntegerSample(NSRealInterval interval, Integer value) {
		super();
		this.interval = interval;
		this.value = value;
	}
	
	/**
	 * getFrom and getTo later read these same end points back from the new interval.
	 */
	public IntegerSample(NSRealNumber from, NSRealNumber to, Integer value) {
		super();				
		NSRealInterval interval = new NSRealInterval(from, to);
		this.interval = interval;
		this.value = value;
	}
	
	public NSRealInterval getInterval() {
		return interval;
	}
	
	public NSRealNumber getFrom() {
		return interval.getFrom();
	}
	
	public NSRealNumber getTo() {
		return interval.getTo();
	}
	
	public Integer getValue() {
		return value;
	}
}
