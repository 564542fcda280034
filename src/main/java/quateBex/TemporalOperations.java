package quateBex;

import exceptions.SignalException;

import fenveVio.BoundInterval;

import quateBex.constant.ConstantBoolSignal;
import quateBex.sample.AbstractBoolInterval;

import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.JamtNumber;

/**
 * Temporal operations defines the basic operations we can apply to bool signals that are done temporally. 
 * 
 * Bounded versions of the operations take a {@link BoundInterval} (the time interval).
 * 
 * @param <U> the type of a sample.*/
public interface TemporalOperations<T extends JamtNumber, U extends AbstractBoolInterval<WrapperJavaBoolean, T,U>,
	L extends TemporalOperations<T,U,L>> extends 
	BoolArrayOperations<WrapperJavaBoolean, T, U, ConstantBoolSignal, L> 
{ 
	
	/**
	 * Computes the fall of this signal.
	 * @return a {@link DiscreteBoolSignal} representing the new fall signal
	 */
	L fall() throws SignalException;
	
	/**
	 * Computes the rise of this signal.
	 * @return a {@link DiscreteBoolSignal} representing the new rise signal
	 */
	L rise() throws SignalException;
	
	/**
	 * Computes the since operation of this signal.
	 * @return a {@link DiscreteBoolSignal} representing the new since signal
	 */
	L since(L signal) throws SignalException;
	
	L sinceNS(L signal) throws SignalException;
	L since(L signal, BoundInterval bound) throws SignalException;
	
	/**
	 * The constant overloads let the other operand be a ConstantBoolSignal, while the result keeps
	 * the signal's own type L.
	 */
	L since(ConstantBoolSignal constantSignal) throws SignalException;
	
	L since(ConstantBoolSignal constantSignal, BoundInterval bound) throws SignalException;
	
	/**
	 * L is the implementing signal type, so each operation returns the same concrete class it is
	 * called on.
	 */
	L until(L signal) throws SignalException;
	L untilNS(L signal) throws SignalException;
	L until(L signal, BoundInterval bound) throws SignalException;

	L until(ConstantBoolSignal constantSignal) throws SignalException;
	
	L until(ConstantBoolSignal constantSignal, BoundInterval bound) throws SignalException;
	
	/**
	 * Computes the always of this signal. 
	 * @return a {@link DiscreteBoolSignal} representing the new always signal
	 */
	L always() throws SignalException;
	L alwaysNS() throws SignalException;
	L always(BoundInterval bound) throws SignalException;
	
	/**
	 * Computes the eventually of this signal.
	 * @return a {@link DiscreteBoolSignal} representing the new eventually signal
	 */
	L eventually() throws SignalException;
	L eventuallyNS() throws SignalException;
	L eventually(BoundInterval bound) throws SignalException;
	
	/**
	 * Computes the historically of this signal.
	 * @return a {@link DiscreteBoolSignal} representing the new historically signal
	 */
	L historically() throws SignalException;
	L historicallyNS() throws SignalException;
	L historically(BoundInterval bound) throws SignalException;
	
	/**
	 * Computes the once of this signal.
	 * @return a {@link DiscreteBoolSignal} representing the new once signal
	 */
	L once() throws SignalException;
	L onceNS() throws SignalException;
	L once(BoundInterval bound) throws SignalException;
	
	/**
	 * Method helper used for converting the boolean value of the first sample in a 
	 * boolean signal into a native java boolean.
	 * 
	 * @return the native boolean value 
	 */
	default boolean getFirstSampleValue(){
		// getFirst returns null on an empty signal, so this throws NullPointerException there;
		// call it only on non-empty signals. The inner getValue unwraps the WrapperJavaBoolean
		// into a native boolean.
		return getFirst().getValue().getValue();
	}
	@Override
	default String getSignalType(){
		// Values are always WrapperJavaBoolean, so every temporal signal reports the bool type.
		return DynamicSignalOperations.BOOL_TYPE;
	}
}
