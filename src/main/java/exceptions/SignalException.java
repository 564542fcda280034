package exceptions;

/**
 * Error raised by an operation on a signal.
 * Unchecked: the signal operations are called from methods that do not declare it
 * (e.g. the operators' compute()) and catches AddSampleException around addSample(...) calls that do not declare it.
 */
public class SignalException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * With no message, getMessage() returns null, so code that prints it must allow for that.
	 */
	public SignalException() {
		super();
	}

	public SignalException(String message) {
		super(message);
	}
}
