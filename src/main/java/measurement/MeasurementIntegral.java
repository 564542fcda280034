package measurement;

import interpolation.InterpolationUtils;

import interval.NSRealInterval;

import quateBex.ContinuousRealSignal;
import quateBex.sample.ContinuousRealSample;

import java.util.Iterator;

import number.NSRealNumber;
import number.NSRealNumberFactory;

import zone.Zone3DList;

public class MeasurementIntegral extends Measurement {

	ContinuousRealSignal signal;

	public MeasurementIntegral(Zone3DList pattern, ContinuousRealSignal signal) {

		super(pattern);

		this.signal = signal;

		/** Initialisation **/
		this.min = NSRealNumberFactory.getInstance().createPositiveInfinity();
		this.max = NSRealNumberFactory.getInstance().createNegativeInfinity();
		this.average = NSRealNumberFactory.getInstance().createNSRealNumber(
				"0");
		NSRealNumber i = NSRealNumberFactory.getInstance().createNSRealNumber(
				"0");

		this.name = new StringBuilder("integral (").append(pattern.getName())
				.append(", ").append(signal.getName()).append(")").toString();

		/** For each segment **/
		for (NSRealInterval interval : segmentList) {

			NSRealNumber point = interval.getFrom();

			/** Compute the value **/
			NSRealNumber value = getValueAt(point, signal);

			/** Segments not covered by the signal are skipped **/
			if (value == null)
				continue;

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
	 * Returns the value of the signal at the given time, interpolating
	 * between the two surrounding samples when needed.
	 * 
	 * @param point
	 *            time at which the signal is evaluated.
	 * @param signal
	 *            the signal to evaluate.
	 * @return the value found, or null if the point is not covered.
	 */
	static NSRealNumber getValueAt(NSRealNumber point,
			ContinuousRealSignal signal) {

		NSRealNumber out = null;

		Iterator<ContinuousRealSample> iter = signal.getSamples().iterator();

		ContinuousRealSample current = null;
		ContinuousRealSample previous = null;

		/** Handling the first sample **/
		if (iter.hasNext()) {
			current = iter.next();
			previous = current;
		}

		/** Iterating over the signal. **/
		while (iter.hasNext()) {
			current = iter.next();

			NSRealNumber cTimestamp = NSRealNumberFactory.getInstance()
					.createNSRealNumber(
							current.getTimestamp());
			NSRealNumber cValue = NSRealNumberFactory.getInstance()
					.createNSRealNumber(current.getValue());

			NSRealNumber pTimestamp = NSRealNumberFactory.getInstance()
					.createNSRealNumber(
							previous.getTimestamp());
			NSRealNumber pValue = NSRealNumberFactory.getInstance()
					.createNSRealNumber(previous.getValue());

			/** The previous sample lies exactly on the point **/
			if (pTimestamp.isEqualTo(point)) {
				out = pValue;
				break;
			}

			/** The current sample lies exactly on the point **/
			if (cTimestamp.isEqualTo(point)) {
				out = cValue;
				break;
			}

			if (point.isGreaterThan(pTimestamp) && point.isSmallerThan(cTimestamp)) {
				out = InterpolationUtils.interpolate(pTimestamp, cTimestamp,
						pValue, cValue, point);
				break;
			}
			previous = current;
		}
		return out;
	}
}
