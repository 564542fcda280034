package exceptions;

/**
 * Error raised when an operation is applied to signals it is not defined for.
 */
public class InvalidSignalOperation extends SignalException {

	private static final long serialVersionUID = 1L;

	public InvalidSignalOperation() {
		super();
	}
}
