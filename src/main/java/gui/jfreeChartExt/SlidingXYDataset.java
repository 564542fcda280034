package gui.jfreeChartExt;

import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;
import org.jfree.data.xy.AbstractXYDataset;
import org.jfree.data.xy.XYDataset;

/**
 * A dataset that shows a window of consecutive items of an underlying dataset:
 * item 0 of this dataset is item firstItemIndex of the underlying one, and at most
 * windowCount items are seen. Changes of the underlying dataset are passed on.
 */
public class SlidingXYDataset extends AbstractXYDataset implements DatasetChangeListener {
    /** For serialization. */
    private static final long serialVersionUID = 1L;

    /** The underlying dataset. */
    private XYDataset underlying;
    /** Index of the first item of the window in the underlying dataset. */
    private int firstItemIndex;
    /** Number of items in the window. */
    private int windowCount;

    /**
     * Creates a window on a dataset.
     * 
     * @param underlying the underlying dataset
     * @param firstItemIndex index of the first item of the window
     * @param windowCount number of items in the window
     */
    public SlidingXYDataset(XYDataset underlying, int firstItemIndex, int windowCount) {
	this.underlying = underlying;
	this.firstItemIndex = firstItemIndex;
	this.windowCount = windowCount;
	this.underlying.addChangeListener(this);
    }

    /**
     * Sets the window to the items from and to of the underlying dataset, both included.
     * 
     * @param from index of the first item
     * @param to index of the last item
     */
    public void setWindowFromTo(int from, int to) {
	this.firstItemIndex = from;
	this.windowCount = to - from + 1;
	fireDatasetChanged();
    }

    @Override
    public int getSeriesCount() {
	return underlying.getSeriesCount();
    }

    @Override
    public Comparable getSeriesKey(int series) {
	return underlying.getSeriesKey(series);
    }

    @Override
    public int getItemCount(int series) {
	int count = underlying.getItemCount(series) - firstItemIndex;
	return Math.max(0, Math.min(count, windowCount));
    }

    @Override
    public Number getX(int series, int item) {
	return underlying.getX(series, firstItemIndex + item);
    }

    @Override
    public Number getY(int series, int item) {
	return underlying.getY(series, firstItemIndex + item);
    }

    @Override
    public void datasetChanged(DatasetChangeEvent event) {
	fireDatasetChanged();
    }

}
