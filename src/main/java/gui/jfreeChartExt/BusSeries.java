package gui.jfreeChartExt;

import org.jfree.data.ComparableObjectItem;
import org.jfree.data.ComparableObjectSeries;

/**
 * Series of BusItems. This is done by subclassing a Series of
 * ComparableObjectItems
 */
public class BusSeries extends ComparableObjectSeries {

    /**
     * Construct a new bus series.
     * 
     * @param key the series key
     */
    public BusSeries(Comparable key) {
	// No auto-sorting and no duplicate x values. Items keep insertion order, and adding a begin
	// that is already present throws a SeriesException.
	super(key, false, false);
    }

    /**
     * Adds the specified bus value-interval to the series, creating a new bus item, with the
     * specified x, end and value.
     * 
     * @param x
     *            the x value.
     * @param end
     *            the end of the value.
     * @param value
     *            the value.
     */
    public void add(double x, double end, long value) {
	// Notifies listeners on every call, so each added value fires its own change event.
	this.add(new BusItem(x, end, value), true);
    }

    /**
     * Add a BusItem to the series.
     * 
     * @param item
     *            the item.
     * @param notify
     *            notify list emidietly?
     */
    public void add(BusItem item, boolean notify) {
	super.add(item, notify);
    }

    /**
     * Returns the begin of a value.
     *
     * @param index  the item index (in the range 0 to {@link #getItemCount()}
     *     - 1).
     *
     * @return The begin.
     *
     * @throws IndexOutOfBoundsException if <code>index</code> is not within 
     *     the specified range.
     * 
     * @see #getEnd(int)
     */
    public double getBegin(int index) {
	// Within this class items enter only through the add methods, which take BusItems, so the cast
	// holds.
	BusItem item = (BusItem) getDataItem(index);
	return item.getBegin();
    }
    
    /**
     * Returns the end of a value.
     *
     * @param index  the item index (in the range 0 to {@link #getItemCount()}
     *     - 1).
     *
     * @return The end.
     *
     * @throws IndexOutOfBoundsException if <code>index</code> is not within 
     *     the specified range.
     * 
     * @see #getBegin(int)
     */
    public double getEnd(int index) {
	BusItem item = (BusItem) getDataItem(index);
	return item.getEnd();
    }

    /**
     * Returns the y-value for the value-interval at the specified index, 
     * the actual bus-value.
     *
     * @param index  the item index (in the range 0 to {@link #getItemCount()}
     *     - 1).
     *
     * @return The y-value at the specified index.
     *
     * @throws IndexOutOfBoundsException if <code>index</code> is not within 
     *     the specified range.
     */
    public long getValue(int index) {
	BusItem item = (BusItem) getDataItem(index);
	return item.getValue();
    }

    /**
     * Returns the BusItem located at the given index.
     * 
     * @param index  the item index (in the range 0 to {@link #getItemCount()}
     *     - 1).
     * @return the requested BusItem.
     */
    @Override
    public ComparableObjectItem getDataItem(int index) {
        // Widens the inherited protected method to public so callers outside the series can read
        // items directly.
        return super.getDataItem(index);
    }

}
