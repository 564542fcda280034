package measurement;

import interval.NSRealInterval;

import quateBex.ContinuousRealSignal;

import number.NSRealNumber;
import number.NSRealNumberFactory;

import zone.Zone3DList;

/**
 * Measurement that records the start time of each segment.
 */
public class MeasurementTime extends Measurement {

	ContinuousRealSignal signal;

	public MeasurementTime(Zone3DList pattern) {

		super(pattern);

		this.signal = this.signal;

		/** Initialisation **/
		this.min = NSRealNumberFactory.getInstance().createPositiveInfinity();
		this.max = NSRealNumberFactory.getInstance().createNegativeInfinity();
		this.average = NSRealNumberFactory.getInstance().createNSRealNumber(
				"0");
		NSRealNumber i = NSRealNumberFactory.getInstance().createNSRealNumber(
				"0");

		this.name = new StringBuilder("time (").append(pattern.getName())
				.append(")").toString();

		/** For each segment **/
		for (NSRealInterval interval : segmentList) {

			// The segment start is itself the measured value, so min and max are the earliest and
			// latest starts.
			NSRealNumber point = interval.getFrom();

			this.measureList.add(point);

			/** Update minimum and maximum **/
			if (point.isSmallerThan(this.min))
				this.min = point;

			if (point.isGreaterThan(this.max))
				this.max = point;

			this.average = this.average.add(point);

			// One per segment; starts 1, 4, 7 give an average of 12 / 3 = 4.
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
