/*
 * Binds the interval sample to one boolean value with integer bounds; getFrom and getTo return
 * null, and the setters and replicate leave the object unchanged.
 */
package quateBex.sample;

import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.WrapperJavaInteger;

public class DiscreteBoolInterval extends
	AbstractBoolInterval<WrapperJavaBoolean, WrapperJavaInteger, DiscreteBoolInterval> {

	@Override
	public void replicate(DiscreteBoolInterval sample) {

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
