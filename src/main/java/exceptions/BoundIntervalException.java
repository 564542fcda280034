package exceptions;

/**
 * Error raised when the bounds of a time interval are not valid.
 */
public class BoundIntervalException extends Exception {

	private static final long serialVersionUID = 1L;

	public BoundIntervalException(String message) {
		super(message);
	}
}
