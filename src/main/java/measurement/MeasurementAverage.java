package measurement;

import interval.NSRealInterval;

import quateBex.ContinuousRealSignal;
import quateBex.sample.ContinuousRealSample;

import java.util.Iterator;

import number.NSRealNumber;
import number.NSRealNumberFactory;

import zone.Zone3DList;

/**
 * Measurement that evaluates, for each segment, the average value of a
 * signal.
 */
public class MeasurementAverage extends Measurement {

	ContinuousRealSignal signal;

	public MeasurementAverage(Zone3DList pattern, ContinuousRealSignal signal) {

		super(pattern);

		this.signal = signal;

		/** Initialisation **/
		this.min = NSRealNumberFactory.getInstance().createPositiveInfinity();
		this.max = NSRealNumberFactory.getInstance().createNegativeInfinity();
		this.average = NSRealNumberFactory.getInstance().createNSRealNumber(
				"0");
		NSRealNumber i = NSRealNumberFactory.getInstance().createNSRealNumber(
				"0");

		this.name = new StringBuilder("average (").append(pattern.getName())
				.append(", ").append(signal.getName()).append(")").toString();

		/** For each segment **/
		for (NSRealInterval interval : segmentList) {

			/** Compute the value **/
			NSRealNumber value = this.getAverage(interval, signal);

			this.measureList.add(value);

			if (value.isSmallerThan(this.min))
				this.min = value;

			if (value.isGreaterThan(this.max))
				this.max = value;

			this.average = this.average.add(value);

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

	/**
	 * Returns the average value of the signal over the segment: the mean of
	 * its values at the bounds and at the samples in between.
	 * 
	 * @param interval
	 *            the segment.
	 * @param signal
	 *            is the signal in which we are looking for the value.
	 * @return the average value found.
	 */
	private NSRealNumber getAverage(NSRealInterval interval,
			ContinuousRealSignal signal) {

		NSRealNumber out = null;
		NSRealNumber count = NSRealNumberFactory.getInstance()
				.createNSRealNumber("0");

		Iterator<ContinuousRealSample> iter = signal.getSamples().iterator();

		ContinuousRealSample current = null;

		/** Handling the first sample: the value at the start of the segment **/
		if (iter.hasNext()) {
			current = iter.next();

			out = MeasurementIntegral.getValueAt(interval.getFrom(), signal);
			count = NSRealNumberFactory.getInstance().createNSRealNumber("1");
		}

		/** Iterating over the signal. **/
		while (iter.hasNext()) {
			current = iter.next();

			NSRealNumber cTimestamp = NSRealNumberFactory.getInstance()
					.createNSRealNumber(current.getTimestamp());
			NSRealNumber cValue = NSRealNumberFactory.getInstance()
					.createNSRealNumber(current.getValue());

			/** Accumulate the current value, inside the segment **/
			if (cTimestamp.isGreaterThan(interval.getFrom())
					&& cTimestamp.isSmallerThan(interval.getTo())) {
				out = out.add(cValue);
				count = count.add(NSRealNumberFactory.getInstance()
						.createNSRealNumber("1"));
			}
		}
		/** The value at the end of the segment **/
		if (out != null)
			out = out.add(MeasurementIntegral.getValueAt(interval.getTo(), signal))
					.divide(count.add(NSRealNumberFactory.getInstance()
							.createNSRealNumber("1")));
		return out;
	}
}
