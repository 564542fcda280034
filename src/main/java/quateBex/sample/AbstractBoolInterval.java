/*
 * Holds the value shared by interval samples whose bounds have number type T, leaving storage of
 * from and to to subclasses. The value-taking constructor and setValue store the result of
 * createNew on the argument instead of the argument itself.
 */
package quateBex.sample;

import brileRex.bool.JamtBoolArray;
import brileRex.number.JamtNumber;

abstract public class AbstractBoolInterval 
	<V extends JamtBoolArray<V>,
	 T extends JamtNumber,
	 U extends AbstractBoolInterval<V, T, U>>
implements SignalSample<U>
{

	/*
	 * From represent the bottom of the interval, and To the top.
	 */
	
	protected V value;

	public AbstractBoolInterval() {
		value = null;
	}
	
	public AbstractBoolInterval(V value) {
		this.value = value.createNew();
	}
	
	
	
	public final V getValue() {
		return value;
	}

	public void setValue(V value) {
		this.value = value.createNew();
	}

	
	public abstract T getFrom();

	public abstract void setFrom(T from);

	public abstract T getTo();

	public abstract void setTo(T to);
	

}
