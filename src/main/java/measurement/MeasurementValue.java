package measurement;

import factory.StlFactory;

import interpolation.InterpolationUtils;

import interval.NSRealInterval;

import quateBex.ContinuousRealSignal;
import quateBex.sample.ContinuousRealSample;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import number.NSRealNumber;
import number.NSRealNumberFactory;

import zone.Zone3DList;

/**
 * Measurement that computes, for each segment, an area-based value of a
 * signal.
 */
public class MeasurementValue extends Measurement {

	ContinuousRealSignal signal;

	/**
	 * Computes the value of the signal for each segment.
	 */
	public MeasurementValue(Zone3DList pattern, ContinuousRealSignal signal) {

		super(pattern);

		this.signal = signal;

		/** Initialisation **/
		this.min = NSRealNumberFactory.getInstance().createPositiveInfinity();
		this.max = NSRealNumberFactory.getInstance().createNegativeInfinity();
		this.average = NSRealNumberFactory.getInstance().createNSRealNumber(
				"0");
		NSRealNumber i = NSRealNumberFactory.getInstance().createNSRealNumber(
				"0");

		this.name = new StringBuilder("value (").append(pattern.getName())
				.append(", ").append(signal.getName()).append(")").toString();

		/** For each segment **/
		for (NSRealInterval interval : segmentList) {

			/** Compute the value **/
			NSRealNumber value = this.getArea(interval, signal);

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
	 * Collects the samples of the signal up to the interval bounds and
	 * computes an area from consecutive samples.
	 * 
	 * @param interval
	 *            the segment on which the value is computed.
	 * @param signal
	 *            is the signal from which the samples are taken.
	 * @return the computed value.
	 */
	private NSRealNumber getArea(NSRealInterval interval,
			ContinuousRealSignal signal) {

		// Gathers samples up to the segment end. A sample is inserted at each bound that falls
		// strictly between two samples.
		List<ContinuousRealSample> list = new LinkedList<ContinuousRealSample>();

		Iterator<ContinuousRealSample> iter = signal.getSamples().iterator();

		ContinuousRealSample current = null;
		ContinuousRealSample previous = null;

		/** Handling the first sample **/
		if (iter.hasNext()) {
			current = iter.next();
			// previous starts as the first sample, so the first pass looks at the first two
			// samples. The first sample itself is not added to the list.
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

			/** Stop (include the sample) if we have found the first sample **/
			if (pTimestamp.isEqualTo(interval.getFrom())
					|| cTimestamp.isEqualTo(interval.getFrom())) {
				// Only the pair's later sample is added here, even when the earlier one sits on
				// the start.
				list.add(current);
				previous = current;
				break;
			}

			if (interval.getFrom().isGreaterThan(pTimestamp)
					&& interval.getFrom().isSmallerThan(cTimestamp)) {
				NSRealNumber val = InterpolationUtils.interpolate(pTimestamp,
						cTimestamp, pValue, cValue, interval.getFrom());
				// New sample placed at the start time with the interpolated value, passed value
				// first and time second.
				list.add(new ContinuousRealSample(StlFactory.getInstance()
						.getStlDlFloatObject(val), StlFactory.getInstance()
						.getStlDlFloatObject(interval.getFrom())));
				list.add(current);
				previous = current;

				break;
			}

			// Samples met before the start bound are added too.
			list.add(current);
			previous = current;
		}

		/** Iterating over the signal. **/
		while (iter.hasNext()) {
			// Continues from where the first loop stopped; previous is the last sample it handled.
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

			/** Stop (include the sample) if we have found the last sample **/
			if (pTimestamp.isEqualTo(interval.getTo())
					|| cTimestamp.isEqualTo(interval.getTo())) {
				// When only the earlier sample sits on the end, nothing more is added.
				if (cTimestamp.isEqualTo(interval.getTo()))
					list.add(current);
				break;
			}

			if (interval.getTo().isGreaterThan(pTimestamp)
					&& interval.getTo().isSmallerThan(cTimestamp)) {
				NSRealNumber val = InterpolationUtils.interpolate(pTimestamp,
						cTimestamp, pValue, cValue, interval.getTo());
				// Sample placed at the end time with the interpolated value; current lies past the
				// end and is not added.
				list.add(new ContinuousRealSample(StlFactory.getInstance()
						.getStlDlFloatObject(val), StlFactory.getInstance()
						.getStlDlFloatObject(interval.getTo())));

				break;
			}

			list.add(current);
			previous = current;
		}

		/**
		 * The collected samples are taken pairwise as triangles and the area
		 * is computed.
		 */

		Iterator<ContinuousRealSample> sampleIter = list.iterator();

		ContinuousRealSample prevSample = null;
		ContinuousRealSample curSample = null;

		// An empty or one-sample list skips the loop below and returns 0.
		if (sampleIter.hasNext()) {
			prevSample = sampleIter.next();
		}

		NSRealNumber output = NSRealNumberFactory.getInstance()
				.createNSRealNumber("0");

		while (sampleIter.hasNext()) {
			curSample = sampleIter.next();

			NSRealNumber cTimestamp = NSRealNumberFactory.getInstance()
					.createNSRealNumber(
							curSample.getTimestamp());
			NSRealNumber cValue = NSRealNumberFactory.getInstance()
					.createNSRealNumber(curSample.getValue());

			NSRealNumber pTimestamp = NSRealNumberFactory.getInstance()
					.createNSRealNumber(
							prevSample.getTimestamp());
			NSRealNumber pValue = NSRealNumberFactory.getInstance()
					.createNSRealNumber(prevSample.getValue());

			// Both branches add |cValue - pValue| * (cTime - pTime) / 2. For example, (t=1, v=2)
			// to (t=3, v=6) adds 4 * 2 / 2 = 4, and equal values add 0.
			if (pValue.isSmallerThan(cValue)) {

				NSRealNumber x1 = cValue.subtract(pValue);
				NSRealNumber x2 = cTimestamp.subtract(pTimestamp);

				output = output.add(x1.times(x2).divide(
						NSRealNumberFactory.getInstance().createNSRealNumber(
								"2")));

			} else {
				NSRealNumber x1 = pValue.subtract(cValue);
				NSRealNumber x2 = cTimestamp.subtract(pTimestamp);

				output = output.add(x1.times(x2).divide(
						NSRealNumberFactory.getInstance().createNSRealNumber(
								"2")));
			}

			// Each pair shares its later sample with the next pair.
			prevSample = curSample;

		}
		return output;
	}
}
