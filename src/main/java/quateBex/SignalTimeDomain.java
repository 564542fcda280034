package quateBex;

/**
 * Tells whether a signal's timestamps range over all instants or over integers only.
 */
public enum SignalTimeDomain {
	/**
	 * Is a signal that has a value defined at every instant in time
	 */
	CONTINOUS,
	/**
	 * Is a discrete signal that has a separate value for every integer number. This is also called a digital signal. A digital signal is an abstraction that approximates an analog signal.
	 */
	DISCRETE
}
