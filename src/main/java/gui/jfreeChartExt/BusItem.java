package gui.jfreeChartExt;

import org.jfree.data.ComparableObjectItem;

/**
 * This class represents a bus item to be used with a
 * BusSeries object. It encapsulates this items double begin, end and long Y values.
 */
public class BusItem extends ComparableObjectItem {
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a new bus-item.
     * 
     * @param begin  the x-value, also the begin range
     * @param end  the end range
     * @param y   the y-value (the bus value)
     */
    public BusItem(double begin, double end, long y) {
        // The begin is also the x key that the series orders and searches by. The Bus object
        // carries all three values.
        super(new Double(begin), new Bus(begin, end, y));
    }

    /**
     * Returns the bus begin.
     * 
     * @return the begin
     */
    public double getBegin() {
        Bus interval = (Bus) getObject();
        if (interval != null) {
            return interval.getBegin();
        }
        else {
            return Double.NaN;
        }
    }

    /**
     * Returns the bus end.
     * 
     * @return the end
     */
    public double getEnd() {
        Bus interval = (Bus) getObject();
        if (interval != null) {
            return interval.getEnd();
        }
        else {
            return Double.NaN;
        }
    }

    /**
     * Returns the bus value.
     * 
     * @return the value
     */
    public long getValue() {
        Bus interval = (Bus) getObject();
        if (interval != null) {
            return interval.getValue();
        }
        else {
            // A long has no NaN, so Long.MAX_VALUE marks a missing Bus here, unlike the NaN
            // returned by the other getters.
            return Long.MAX_VALUE;
        }
    }

}
