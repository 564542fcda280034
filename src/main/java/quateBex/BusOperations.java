/*
 * Narrows boolean-array operations to bus signals, whose value is a bit set of fixed width. It
 * adds the width accessors and two ways to feed in samples read from a VCD dump.
 */
package quateBex;

import exceptions.AddSampleException;

import quateBex.constant.ConstantBusSignal;
import quateBex.sample.AbstractBoolInterval;

import brileRex.bool.WrapperJavaBitSet;
import brileRex.number.JamtNumber;

public interface BusOperations
<
T extends JamtNumber, // timestamp type
U extends AbstractBoolInterval<WrapperJavaBitSet,T,U>,
L extends BusOperations<T,U,L>
>
extends
BoolArrayOperations<WrapperJavaBitSet, T, U, ConstantBusSignal, L>
{

	public int getBusSize();	
	public void setBusSize(int busSize);
	
	
	// ==================================================
	// other
	// ==================================================
	
	public void addSampleFromVcd(boolean value, T timestamp, int busBitIndex) throws AddSampleException;
	/**
	 * Sets the whole bus at once, unlike the other form, which changes one bit at the given index.
	 */
	public void addSampleFromVcd(WrapperJavaBitSet value, T timestamp) throws AddSampleException;

	
	@Override
	default String getSignalType(){return "BUS";}
}
