/*
 * Lists the kinds of trace input, plus UNDEFINED.
 */
package norbeVik;

public enum InputTraceType {
	VCD,
	EASIIC,
	EASIIC_CSV,
	CSV,
	UNDEFINED
}
