/*
 * Binds the interval sample to a bit-set value with integer bounds; getFrom and getTo return null,
 * and the setters and replicate leave the object unchanged.
 */
package quateBex.sample;

import brileRex.bool.WrapperJavaBitSet;
import brileRex.number.WrapperJavaInteger;

public class DiscreteBusInterval extends
AbstractBoolInterval<WrapperJavaBitSet, WrapperJavaInteger, DiscreteBusInterval> {

	@Override
	public void replicate(DiscreteBusInterval sample) {

	}

	
	public WrapperJavaInteger getFrom() {
		return null;
	}

	
	public void setFrom(WrapperJavaInteger from) {

	}


	public WrapperJavaInteger getTo() {
		return null;
	}

	
	public void setTo(WrapperJavaInteger to) {

	}

}
