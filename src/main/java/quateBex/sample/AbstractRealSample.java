/*
 * Ties a JamtFloat value to a timestamp of number type T. The constructor and setters store the
 * given references directly, while replicate takes createNew results from the sample's fields;
 * isEqual holds only when both timestamp and value match.
 */
package quateBex.sample;

import brileRex.number.JamtFloat;
import brileRex.number.JamtNumber;

abstract public class AbstractRealSample<T extends JamtNumber, U extends AbstractRealSample<T, U>>
implements SignalSample<U> {

	protected JamtFloat value;
	protected T timestamp;
	
	@Override
	public final void replicate(U sample) {
		// Both of the sample's fields must be non-null, since createNew is called on each.
		this.value = (JamtFloat) sample.value.createNew();
		this.timestamp = (T) sample.timestamp.createNew();
	}

	/**
	 * Constructor without Init
	 */
	public AbstractRealSample() {
		
	}
	
	public AbstractRealSample(JamtFloat value, T timestamp) {
		this.value = value;
		this.timestamp = timestamp;
	}
	
	public final JamtFloat getValue() {
		return value;
	}

	public final void setValue(JamtFloat value) {
		this.value = value;
	}

	public T getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(T timestamp) {
		this.timestamp = timestamp;
	}

	@SuppressWarnings("rawtypes")
	public boolean isEqual(AbstractRealSample sample2) {
		if( this.timestamp.isEqual(sample2.getTimestamp()) &&
				this.value.isEqual(sample2.getValue())
				) {
			return true;
		}
		else {
			return false;
		}
	}
	
}
