package quateBex;

import exceptions.AddSampleException;
import exceptions.InvalidSignalOperation;

import quateBex.constant.AbstractConstantBoolSignal;
import quateBex.sample.AbstractBoolInterval;

import brileRex.bool.JamtBoolArray;
import brileRex.number.WrapperJavaInteger;

import logging.YJLog;

/**
 * Combinatorial operations for (only) discrete signals.
 * 
 * @see TemporalOperations
 */
public interface DiscreteSignalCombinatorialOperations<V extends JamtBoolArray<V>, 
	U extends AbstractBoolInterval<V, WrapperJavaInteger, U>, 
	C extends AbstractConstantBoolSignal<V, C>,
	L extends DiscreteSignalCombinatorialOperations<V, U, C, L>> 
	extends CombinatorialOperations<V, WrapperJavaInteger, U, C, L> {
	

	/**
	 * Compares the signals sample by sample. Two signals with the same values over time, but split
	 * into differently bounded samples, count as different.
	 */
	@Override
	default boolean hasSameSamples(L signal) {
		U a = null;
		U b = null;
		// Sizes are compared first so that the loop can index both lists with the same i.
		int aSize = this.getSamples().size();
		if(aSize != signal.getSamples().size())
			return false;
		
		for(int i=0;i<aSize;++i){
			a  = this.getSamples().get(i);
			b  = signal.getSamples().get(i);
			if(!a.getValue().sameValue(b.getValue())
						||
					a.getFrom().notEqual(b.getFrom())
							||
					a.getTo().notEqual(b.getTo())	
				
			){
				return false;
			}
		}
		return true;
	}	
	
	/**
	 * Should be used on a signal after having added all the samples to it.
	 * I.e. All the "to" and "from" fields from all the samples should be set.
	 * 
	 * @return true if the signal is valid 
	 */
	@Override
	default boolean isSignalValid(){
		// Checks three rules: there is at least one sample, the first sample starts at 0, and each
		// sample ends where the next begins. For example, [0,5] [5,9] passes, but [0,5] [6,9]
		// fails at sample 0. It does not check that from <= to.
		if(getSamples().isEmpty()){
			YJLog.logg.error("singal {} invalid: 0 samples", this.getName());
			return false;
		}
		U firstSample = getSamples().get(0);
		if(firstSample.getFrom().notEqual(new WrapperJavaInteger(0))){
			YJLog.logg.error("singal {} invalid: first sample does not start from 0 timestamp", 
					this.getName());
			return false;
		}
		// Stops at size-1 because each step compares a sample with its successor.
		for(int i=0;i<this.size()-1;++i){
			U current = this.getSamples().get(i);
			U next    = this.getSamples().get(i + 1); 
			if(current.getTo().notEqual(next.getFrom())){
				YJLog.logg.error("singal {} invalid: \"to\" ({}) for sample {} is not the same as \"from\" ({}) for sample {}",
							this.getName(),
							current.getTo(),
							i,
							next.getFrom(),
							i+1);
				return false;
			}
		}
		return true;
	}

	/**
	 * When the signal has 0 samples, this method just appends the new sample, which must start
	 * at timestamp 0. When the signal has samples, the new sample must start where the last
	 * sample ends; if both have the same value the last sample is extended, otherwise the new
	 * sample is appended. If the sample cannot be appended, then an exception is thrown.
	 * 
	 * 
	 * @param sample The sample to be added at the end of the signal. 
	 * @throws AddSampleException if the sample cannot be appended (we cannot make
	 * sure that the samples are ordered)
	 */
	@Override
	default void addSample(U sample) throws AddSampleException{
		// Example: if the last sample is [0,4] with value v, then adding [4,7] with value v makes
		// the last sample [0,7]. A sample starting at 5 would throw instead.
		if(isEmpty()){
			if(sample.getFrom().notEqual(new WrapperJavaInteger (0))){
				String msg = 
				new StringBuilder("signal ")
					.append(this.getName())
					.append(" first sample to be added must have timestamp 0")
					.toString();
				YJLog.logg.error(msg);
				throw new AddSampleException(msg);
			}
			this.getSamples().add(sample);
		}else{
			U currentLast = getLast();
			
			if(currentLast.getTo().notEqual(sample.getFrom())){
				String msg = 
					new StringBuilder("can't add sample ")
						.append(sample)
						.append(" to signal ")
						.append(this.getName())
						.append(" samples out of order, currentLast is ")
						.append(currentLast)
						.toString();	
				YJLog.logg.error(msg);
				throw new AddSampleException(msg);
			}
			if(currentLast.getValue().sameValue(sample.getValue())){
				// The passed sample is not stored in this branch; only its "to" is copied into the
				// last sample.
				currentLast.setTo(sample.getTo());
			}else{
				// The sample object itself goes into the list, so later changes to it change the
				// signal.
				this.getSamples().add(sample);
			}
		}
		
	}

	/**
	 * Appends a new sample ("from" timestamp is equal to "to" timestamp) with value "value"
	 * at the end of the signal and sets the "to" value of the last(old) sample that was in
	 * this signal to be the timestamp of this new appended sample. If the value equals the
	 * value of the last sample, only the "to" of the last sample is updated.
	 * It is intended to be used on discrete signals.
	 * 
	 * @param value the value to append
	 * @param atTimestamp  this timestamp must not be smaller than the "to" timestamp of the 
	 *        current last sample of the signal; for an empty signal it must be 0.
	 * @throws AddSampleException
	 */
	@Override
	default void addSample(V value, WrapperJavaInteger atTimestamp) throws AddSampleException{
		// Example: on an empty signal, add(v1,0) gives [0,0]v1. Then add(v1,3) gives [0,3]v1. Then
		// add(v2,5) gives [0,5]v1 followed by [5,5]v2.
		if(getSamples().size() <= 0){
			if(atTimestamp.notEqual(new WrapperJavaInteger (0))){
				String msg = 
						new StringBuilder("signal ")
						.append(this.getName())
						.append(" first sample to be added must have timestamp 0")
						.toString();
				YJLog.logg.error(msg);
				throw new AddSampleException(msg);
			}
			this.getSamples().add(
					getNewBoolSample(atTimestamp, atTimestamp, value));
			
		}else{ // signal not empty
			U currentLast = getLast();
			WrapperJavaInteger tmpTo= currentLast.getTo();
			
			// from and to timestamp must be ordered, lower from greater to
			if(tmpTo.greater(atTimestamp)){
				String msg =
					new StringBuilder("samples of order for signal ")
						.append(this.getName())
						.append(", last \"to\" is ")
						.append(currentLast.getTo())
						.append(" and timestamp of new sample would be ")
						.append(atTimestamp)
						.toString();
				YJLog.logg.error(msg);
				throw new AddSampleException(msg);
			}
			
			// Values are same, it's need only to update the timestamp of the sample 
			// preceding the added one
			if(currentLast.getValue().sameValue(value)){ 
				currentLast.setTo(atTimestamp);
			}else{ // this is the case where values are NOT the same
					// we must perform 2 updates, 1 creation
				currentLast.setTo(atTimestamp);
				this.getSamples().add(
						getNewBoolSample(atTimestamp, atTimestamp, value));
			}
		}
	}
	
	/**
	 * Checks that this and the parameter signal are not empty and have the same 
	 * ending timestamp.
	 * 
	 * @param signal
	 * @return true if the operation can be done
	 * @throws InvalidSignalOperation
	 */
	default boolean canDoOperation(L signal) 
			throws InvalidSignalOperation{
		// Never returns false: it either returns true or throws. The null check must come first so
		// that signal.isEmpty() is never called on null.
		if( signal == null){
			YJLog.logg.error("signal (parameter) is null");
			throw new InvalidSignalOperation();
		}
		if(this.isEmpty()){
			YJLog.logg.error("singal {} invalid: 0 samples", this.getName());
			throw new InvalidSignalOperation();
		}
		if(signal.isEmpty()){
			YJLog.logg.error("singal {} invalid: 0 samples", (signal).getName());
			throw new InvalidSignalOperation();
		}
		// Only the end timestamps are compared here. The start at 0 is checked by isSignalValid.
		if(this.getLast().getTo().notEqual(signal.getLast().getTo())){
			YJLog.logg.error("signals {} (this) and {} (parameter) have different end timestamps", 
					this.getName(), (signal).getName());
			throw new InvalidSignalOperation();
		}
		return true;// true if correct
	}
	
	/**
	 * Convenience method for avoiding duplicate code
	 * 
	 * @param from
	 * @param to
	 * @param value
	 * @return a new sample with the given timestamps and value
	 */
	default U getNewBoolSample(WrapperJavaInteger from, WrapperJavaInteger to, V value){
		U ret = getNewBoolSample();
		ret.setValue(value);
		ret.setFrom(from);
		ret.setTo(to);
		return ret;
	}
}
