/*
 * Pairs one NSRealInterval with a boolean value, built either from an interval or from its two
 * endpoints; the endpoint getters read through the stored interval.
 */
package signal;

import interval.NSRealInterval;

import number.NSRealNumber;

public class BooleanSample
{

    private NSRealInterval interval;

    private boolean value;

    public BooleanSample(NSRealInterval interval, boolean value) {
        this.interval = interval;
        this.value = value;
    }

    /**
     * Builds a new NSRealInterval from the two endpoints instead of taking one from the caller.
     */
    public BooleanSample(NSRealNumber from, NSRealNumber to, boolean value) {
        interval = new NSRealInterval(from, to);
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

    public boolean getValue() {
        return value;
    }

}
