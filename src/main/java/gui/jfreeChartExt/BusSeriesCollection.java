package gui.jfreeChartExt;

import java.util.ArrayList;
import java.util.List;

import org.jfree.data.xy.AbstractIntervalXYDataset;

/**
 * A collection of bus series. Each item spans its bus value from begin to end:
 * as an interval dataset its x-interval is [begin, end] and its y-value is the bus value.
 */
public class BusSeriesCollection extends AbstractIntervalXYDataset implements BusDataset {
    /** For serialization. */
    private static final long serialVersionUID = 1L;

    /** The series of the collection. */
    private List<BusSeries> data;

    /**
     * Creates an empty collection.
     */
    public BusSeriesCollection() {
	this.data = new ArrayList<BusSeries>();
    }

    /**
     * Adds a series to the collection and sends a change event to all registered listeners.
     * 
     * @param series the series.
     */
    public void addSeries(BusSeries series) {
	this.data.add(series);
	series.addChangeListener(this);
	fireDatasetChanged();
    }

    @Override
    public int getSeriesCount() {
	return this.data.size();
    }

    @Override
    public Comparable getSeriesKey(int series) {
	return this.data.get(series).getKey();
    }

    @Override
    public int getItemCount(int series) {
	return this.data.get(series).getItemCount();
    }

    @Override
    public double getBegin(int series, int item) {
	return this.data.get(series).getBegin(item);
    }

    @Override
    public double getEnd(int series, int item) {
	return this.data.get(series).getEnd(item);
    }

    @Override
    public long getValue(int series, int item) {
	return this.data.get(series).getValue(item);
    }

    @Override
    public Number getX(int series, int item) {
	return getBegin(series, item);
    }

    @Override
    public Number getStartX(int series, int item) {
	return getBegin(series, item);
    }

    @Override
    public Number getEndX(int series, int item) {
	return getEnd(series, item);
    }

    @Override
    public Number getY(int series, int item) {
	return getValue(series, item);
    }

    @Override
    public Number getStartY(int series, int item) {
	return getY(series, item);
    }

    @Override
    public Number getEndY(int series, int item) {
	return getY(series, item);
    }

}
