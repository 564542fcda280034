package nortaTec.error;

import java.util.List;

/**
 * A problem (syntax or semantic error) found in a source file, with its position when known
 */
public class Problem {

	// +-------------------
    // | Constants
    // +-------------------
	private static final String PREFIX = "[ERROR] ";
	
	// +-------------------
    // | Attributes
    // +-------------------
	private final String message;
	private final Position position;
	
	// +-------------------
    // | Constructor
    // +-------------------
	/**
	 * A problem without position (the message tells where it is, e.g. a syntax error)
	 * @param message the description of the problem
	 */
	public Problem(String message) {
		this(message, null);
	}
	
	/**
	 * @param message the description of the problem
	 * @param position where the problem is in the source file
	 */
	public Problem(String message, Position position) {
		this.message = message;
		this.position = position;
	}
	
	// +-------------------
    // | Methods
    // +-------------------
	/**
	 * Builds one message of all problems, one problem a line
	 * @param problems the problems
	 * @return the message
	 */
	public static String createMessage(List<Problem> problems) {
		StringBuilder res = new StringBuilder();
		for (Problem problem : problems) {
			res.append(problem).append("\n");
		}
		return res.toString();
	}

	@Override
	public String toString() {
		if (position == null) {
			return PREFIX + message;
		}
		return PREFIX + position + ", " + message;
	}
}
