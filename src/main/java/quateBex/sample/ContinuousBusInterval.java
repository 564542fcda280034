/*
 * Specializes the bounded interval to a bit-set value, forwarding each constructor to the matching
 * superclass one; the no-arg form leaves the value null until set.
 */
package quateBex.sample;

import fenveVio.BoundType;

import brileRex.bool.WrapperJavaBitSet;
import brileRex.number.JamtFloat;

public class ContinuousBusInterval extends AbstractBoolBoundedInterval<WrapperJavaBitSet, ContinuousBusInterval> {

	public ContinuousBusInterval(
			JamtFloat from,
			JamtFloat to,
			WrapperJavaBitSet value,
			boolean leftClosed,
			boolean rightClosed
	) {
		super(from, to, value, leftClosed, rightClosed);
	}
	
	public ContinuousBusInterval() {
		super();
	}

	public ContinuousBusInterval(JamtFloat from, JamtFloat to, WrapperJavaBitSet value,
			BoundType boundtype) {
	
		super(from, to, value, boundtype);
	}

}
