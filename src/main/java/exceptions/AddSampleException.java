package exceptions;

/**
 * Error raised when a sample cannot be added to a signal (e.g. its timestamp is not after the last one).
 */
public class AddSampleException extends SignalException {

	private static final long serialVersionUID = 1L;

	public AddSampleException(String message) {
		super(message);
	}
}
