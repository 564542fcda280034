package quateBex.sample;

/**
 * The U class is the class of the implementor
 */
public interface SignalSample<U extends SignalSample<U>> {

	/**
	 * 
	 * Replicate the object passed as input in this object.
	 * 1. The result should be that this.equal(sample) == true,
	 * this.equal(n) returns true if this object and n represent the same
	 * set of values
	 * 2. this.equals(sample) == false. sample and this objects are different objects.
	 */
	public void replicate(U sample);

}
