package evaluation;

/**
 * Verdict of an assertion evaluated on a simulation trace.
 */
public enum Verdict {
	/** The assertion holds on the trace */
	SATISFIED,
	/** The assertion does not hold on the trace */
	VIOLATED,
	/** The assertion has not been evaluated */
	UNKNOWN
}
