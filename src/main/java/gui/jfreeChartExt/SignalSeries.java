package gui.jfreeChartExt;

import java.util.ArrayList;

import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * This abstract class is the base class for a signal series, which basically is
 * a JFreeChart XYSeries.
 */
public abstract class SignalSeries extends XYSeries {
    /** For serialization. */
    private static final long serialVersionUID = 4666192642769390236L;

    /**
     * Constructor, the items are sorted automatically by x-value and
     * duplicate x-values are not allowed.
     * 
     * @param key name
     */
    public SignalSeries(Comparable key) {
	// Sorted items let indexOf binary-search and return insertion points for interpolation.
	super(key, true, false);
    }

    /**
     * Gets called right at the beginning to add two items to be able to set
     * the window of a dataset.
     * 
     * @param a first item
     * @param b second item
     * @param sds window-setter
     */
    public void interpolateTwoItems(Number a, Number b, SlidingXYDataset sds) {
	// Interpolate at a and b time
	int from = interpolateItemAtX(a);
	// Expects a <= b. Inserting b before a would shift the item found for a and leave from
	// pointing at the wrong item.
	int to = interpolateItemAtX(b);

	sds.setWindowFromTo(from, to);
    }

    /**
     * Perform interpolation at a given time x and add it to the series
     * if necessary.
     * 
     * @param x time
     * @return the index of the item at x
     */
    public abstract int interpolateItemAtX(Number x);

    /**
     * This creates the sliding dataset linked to this.
     * 
     * @param slidingDataSets  datasets to be added to
     * @param itemsToDisplay amount of items to be displayed in display window
     * @return the dataset
     */
    public final SlidingXYDataset createSlidingDataset(ArrayList<SlidingXYDataset> slidingDataSets, int itemsToDisplay) {
	XYSeriesCollection xycol = new XYSeriesCollection();
	// The collection registers itself as a listener on this series, so items added later by
	// interpolation reach the dataset.
	xycol.addSeries(this);

	SlidingXYDataset sds = new SlidingXYDataset(xycol, 0, itemsToDisplay);

	// The new dataset is also appended to the caller's list.
	slidingDataSets.add(sds);
	return sds;
    }

}
