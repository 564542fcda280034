package measurement;

import interval.NSRealInterval;

import quateBex.ContinuousRealSignal;
import quateBex.sample.ContinuousRealSample;

import java.util.Iterator;

import number.NSRealNumber;
import number.NSRealNumberFactory;

import zone.Zone3DList;

/**
 * Measurement used to compute the inf of a signal in specific windows.
 */
public class MeasurementInf extends Measurement {

	ContinuousRealSignal signal;

	/**
	 * Computes the inf of the signal.
	 */
	public MeasurementInf(Zone3DList pattern, ContinuousRealSignal signal) {

		super(pattern);
		this.signal = signal;

		/** Initialisation **/
		this.min = NSRealNumberFactory.getInstance().createPositiveInfinity();
		this.max = NSRealNumberFactory.getInstance().createNegativeInfinity();
		this.average = NSRealNumberFactory.getInstance().createNSRealNumber(
				"0");
		NSRealNumber i = NSRealNumberFactory.getInstance().createNSRealNumber(
				"0");

		this.name = new StringBuilder("inf (").append(pattern.getName())
				.append(", ").append(signal.getName()).append(")").toString();

		/** For each segment **/
		for (NSRealInterval interval : segmentList) {

			/** Compute the value **/
			NSRealNumber value = this.getInf(interval, signal);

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
	 * Returns the minimum value of the signal over the segment: at its bounds
	 * and at the samples in between.
	 * 
	 * @param interval
	 *            the segment.
	 * @param signal
	 *            is the signal in which we are looking for the inf value.
	 * @return the inf value found.
	 */
	private NSRealNumber getInf(NSRealInterval interval, ContinuousRealSignal signal) {

		NSRealNumber out = null;

		Iterator<ContinuousRealSample> iter = signal.getSamples().iterator();

		ContinuousRealSample current = null;

		/** Handling the first sample: the value at the start of the segment **/
		if (iter.hasNext()) {
			current = iter.next();

			out = MeasurementIntegral.getValueAt(interval.getFrom(), signal);
		}

		/** Iterating over the signal. **/
		while (iter.hasNext()) {
			current = iter.next();

			NSRealNumber cTimestamp = NSRealNumberFactory.getInstance()
					.createNSRealNumber(current.getTimestamp());
			NSRealNumber cValue = NSRealNumberFactory.getInstance()
					.createNSRealNumber(current.getValue());

			/** Control the minimum between actual and current value **/
			if (cTimestamp.isWithin(interval) && cValue.isSmallerThan(out)) {
				out = cValue;
			}
		}

		/** The value at the end of the segment **/
		NSRealNumber last = MeasurementIntegral.getValueAt(interval.getTo(), signal);
		if (last.isSmallerThan(out)) {
			out = last;
		}
		return out;
	}
}
