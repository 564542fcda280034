package gui.jfreeChartExt;

import factory.StlFactory;

import quateBex.ContinuousRealSignal;
import quateBex.sample.ContinuousRealSample;

import java.util.Iterator;

import org.jfree.data.xy.XYDataItem;

/**
 * A signal series for continuous real signals.
 */
public class CRSignalSeries extends SignalSeries {
    /** For serialization. */
    private static final long serialVersionUID = 5976216500732222178L;

    /**
     * Create a series from an continuous real signal.
     * 
     * @param signal signal
     * @return the filled series
     */
    public static CRSignalSeries createSeriesFromSignal(ContinuousRealSignal signal) {
	// The signal name becomes the series key.
	CRSignalSeries ret = new CRSignalSeries(signal.getName());

	Iterator<ContinuousRealSample> it = signal.iterator();

	while (it.hasNext()) {
	    ContinuousRealSample sample = it.next();
	    // The series sorts by timestamp. A repeated timestamp throws a SeriesException because
	    // duplicate x values are disallowed.
	    ret.add(sample.getTimestamp().getDoubleValue(), sample.getValue().getDoubleValue());
	}

	return ret;
    }

    /**
     * Constructs a new series.
     * 
     * @param key
     *            the series key.
     */
    public CRSignalSeries(Comparable key) {
	super(key);
    }

    @Override
    public int interpolateItemAtX(Number x) {
	// On this sorted series indexOf is a binary search. An x that already exists is returned
	// without adding an item.
	int idxAfter = super.indexOf(x);

	if (idxAfter >= 0)
	    return idxAfter;

	// indexOf returned -(insertion point) - 1
	idxAfter = -idxAfter - 1;
	XYDataItem before = super.getDataItem(idxAfter - 1);

	switch (StlFactory.getInstance().getInterpolationType()) {
	case LINEAR:
	    // With neighbours (0, 1) and (10, 5), x = 4 gives 2.6 with LINEAR and 1 with STEP.
	    add(x.doubleValue(), getLinearY(before, super.getDataItem(idxAfter), x.doubleValue()));
	    break;
	case STEP:
	    add(x.doubleValue(), before.getY());
	    break;
	default:
	    break;
	}

	// The new item must land at the insertion point computed above, because callers use the
	// returned value as its index.
	if (idxAfter != super.indexOf(x))
	    throw new RuntimeException("wrong index calculation");

	return idxAfter;
    }

    /**
     * Interpolates linearly between first and second for the given x and returns
     * the result.
     * 
     * @param first
     *            the data item before x
     * @param second
     *            the data item after x
     * @param x
     *            the x value to interpolate at
     * @return the interpolated y value
     */
    public static final double getLinearY(XYDataItem first, XYDataItem second, double x) {
	double x1 = first.getXValue();
	double y1 = first.getYValue();
	double x2 = second.getXValue();
	double y2 = second.getYValue();
	// The neighbours never share an x, since duplicates are rejected, so the divisor is non-zero.
	return y1 + (y2 - y1) * ((x - x1) / (x2 - x1));
    }
}
