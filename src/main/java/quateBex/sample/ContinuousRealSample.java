/*
 * A real sample of a continuous signal: a JamtFloat value taken at a JamtFloat timestamp.
 */
package quateBex.sample;

import brileRex.number.JamtFloat;

public class ContinuousRealSample extends
	AbstractRealSample<JamtFloat, ContinuousRealSample> {

	public ContinuousRealSample(JamtFloat value, JamtFloat timestamp) {
		super(value, timestamp);
	}

	public ContinuousRealSample() {
		super();
	}

	@Override
	public String toString() {
		// Timestamp in brackets, then value.
		return "{[" + timestamp + "], " + value + "}";
	}
}
