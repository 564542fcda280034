package gui.jfreeChartExt;

import org.jfree.data.xy.XYDataset;

/**
 * A dataset containing one or more series of (complex) bus-signals.
 * 
 */
public interface BusDataset extends XYDataset {

    /**
     * Returns the begin of the current item in the specified series.
     *
     * @param series  the series index (zero-based).
     * @param item  the item index (zero-based).
     *
     * @return The begin of the current item in the specified series.
     */
    public double getBegin(int series, int item);

    /**
     * Returns the end of the current item in the specified series.
     *
     * @param series  the series index (zero-based).
     * @param item  the item index (zero-based).
     *
     * @return The end of the current item in the specified series.
     */
    public double getEnd(int series, int item);

    /**
     * Returns the value of the current item in the specified series.
     *
     * @param series  the series index (zero-based).
     * @param item  the item index (zero-based).
     *
     * @return The value of the current item in the specified series.
     */
    public long getValue(int series, int item);

}
