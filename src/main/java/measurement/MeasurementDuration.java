package measurement;

import interval.NSRealInterval;

import number.NSRealNumber;
import number.NSRealNumberFactory;

import zone.Zone3DList;

/**
 * Measurement used to compute the duration of a window or period.
 */
public class MeasurementDuration extends Measurement {

	/**
	 * Computes the duration of each segment and performs all the possible
	 * calculations.
	 * 
	 * @param pattern
	 *            that represents the list of segments for which we are
	 *            interested in compute the duration.
	 */
	public MeasurementDuration(Zone3DList pattern) {

		super(pattern);

		/** Initialisation **/
		this.min = NSRealNumberFactory.getInstance().createPositiveInfinity();
		this.max = NSRealNumberFactory.getInstance().createNegativeInfinity();
		this.average = NSRealNumberFactory.getInstance().createNSRealNumber(
				"0");
		NSRealNumber i = NSRealNumberFactory.getInstance().createNSRealNumber(
				"0");

		this.name = new StringBuilder("duration (").append(pattern.getName())
				.append(")").toString();

		/** For each segment **/
		for (NSRealInterval interval : this.segmentList) {

			/** Compute the duration **/
			NSRealNumber duration = interval.getTo().subtract(interval.getFrom());

			// Never negative, since the base constructor drops reversed segments. For example,
			// segment [2, 5] gives 3, and a zero-length segment gives 0.
			this.measureList.add(duration);

			if (duration.isSmallerThan(this.min))
				this.min = duration;

			if (duration.isGreaterThan(this.max))
				this.max = duration;

			this.average = this.average.add(duration);

			// One per segment; durations 3 and 5 give an average of 8 / 2 = 4.
			i = i.add(NSRealNumberFactory.getInstance().createNSRealNumber("1"));
		}

		/** Average over all the segments **/
		this.average = this.average.divide(i);
	}

	/**
	 * Returns the name of the measurement.
	 * 
	 * @return string that contains the name of the measurement.
	 */
	@Override
	public String getName() {
		return this.name;
	}
}
