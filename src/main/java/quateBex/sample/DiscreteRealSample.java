/*
 * Fixes the real sample's timestamp type to WrapperJavaInteger, with both constructors forwarding
 * to the superclass.
 */
package quateBex.sample;

import brileRex.number.JamtFloat;
import brileRex.number.WrapperJavaInteger;

public class DiscreteRealSample extends 
	AbstractRealSample<WrapperJavaInteger, DiscreteRealSample> {

	public DiscreteRealSample(JamtFloat value, WrapperJavaInteger timestamp) {
		super(value, timestamp);
	}
	
	public DiscreteRealSample() {
		super();
	}
}
