package quateBex;

import fenveVio.BoundInterval;

/**
 * This interface defines the basic methods we want to be able to apply to a signal.
 * It includes getting and setting it's name and printing it's list of samples to the console (for debugging)
 * and getting it's duration.
 *
 */
public interface SignalOperations {
	
	/**
	 * @return the name of the signal, i.e. it's description string.
	 */
	String getName();
	
	/**
	 * Sets the name of this signal
	 * @param name the new name for the signal
	 */
	void setName(String name);
	
	/**
	 * Prints the signal samples vector
	 * @return a well formatted string to print the samples to the console
	 */
	String printSamples();
	/**
	 * Time extent of the signal as a double, whatever the timestamp type is.
	 */
	double getDuration();
	/**
	 * Time interval over which the signal is defined.
	 */
	BoundInterval getDomain();
}
