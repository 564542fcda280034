package measurement;

import interval.NSRealInterval;

import java.util.LinkedList;
import java.util.List;

import number.NSRealNumber;

import zone.Zone3D;
import zone.Zone3DList;

/**
 * Generic class that represent a measurement.
 */
public abstract class Measurement {

	/**
	 * List of segments considered for computing the measurement.
	 */
	protected List<NSRealInterval> segmentList;

	/**
	 * One entry per measured value, filled by each subclass constructor in segmentList order.
	 */
	protected List<NSRealNumber> measureList;

	/**
	 * min, max and average stay null here; every subclass constructor sets them before its loop.
	 */
	protected NSRealNumber min;
	protected NSRealNumber max;
	protected NSRealNumber average;
	protected String name;
	protected String type;

	/**
	 * Computes the segment list using the rule pattern parameter
	 */
	public Measurement(Zone3DList pattern) {

		List<Zone3D> list = pattern.getZone3DList();

		this.segmentList = new LinkedList<NSRealInterval>();
		this.measureList = new LinkedList<NSRealNumber>();

		/**
		 * Computes all the segments provided by the rule pattern
		 */
		for (Zone3D zone : list) {

			// Each zone gives one candidate segment: the start is the negated entry at (0, 1) and
			// the end is the entry at (2, 0).
			NSRealNumber from = zone.getValue(0, 1).opposite();
			NSRealNumber to = zone.getValue(2, 0);

			/**
			 * If the segment is valid
			 */
			if (to.isGreaterOrEqualThan(from)) {
				// Only reached when to >= from. Zero-length segments are kept and reversed ones
				// dropped, so segmentList can be shorter than the zone list.
				NSRealInterval interval = new NSRealInterval(from, to);
				segmentList.add(interval);
			}
		}
	}

	/**
	 * Returns the name of the measurement.
	 * 
	 * @return string that contains the name of the measurement.
	 */
	public abstract String getName();

	/**
	 * Returns the type of the measurement.
	 * 
	 * @return a sting with the type of the measurement.
	 */
	public String getType() {
		return this.type;
	}

	/**
	 * Returns the minimum value acquired by the measurement.
	 * 
	 * @return a real number with the minimum value.
	 */
	public NSRealNumber getMin() {
		return this.min;
	}

	/**
	 * Returns the maximum value acquired by the measurement.
	 * 
	 * @return a real number with the maximum value.
	 */
	public NSRealNumber getMax() {
		return this.max;
	}

	/**
	 * Returns the average value of the measurement.
	 * 
	 * @return a real number with the average value.
	 */
	public NSRealNumber getAverage() {
		return this.average;
	}

	/**
	 * Returns all the single measures.
	 * 
	 * @return a list of measures.
	 */
	public List<NSRealNumber> getMeasureList() {
		// Returns the field itself, so changes made by a caller show up in this measurement.
		return measureList;
	}

	/**
	 * Returns all the segments on which the measurement is computed.
	 * 
	 * @return a list of intervals.
	 */
	public List<NSRealInterval> getSegmentList() {
		return this.segmentList;
	}
}
