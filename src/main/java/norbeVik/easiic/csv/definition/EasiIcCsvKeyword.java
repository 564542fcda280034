/*
 * Maps the section markers of an EasiIC CSV file to enum constants and back. toString gives a
 * constant's marker text, and get turns a token that was read into a constant. Top-level sections
 * start with one dot and header subsections with two. NULL stands for any unrecognised token.
 */
package norbeVik.easiic.csv.definition;

/**
 * Supported keywords acc. to EasiIC CSV File format.
 *
 */
public enum EasiIcCsvKeyword {
	DATABASE_PROPERTIES(".DATABASE_PROPERTIES"), END_DATABASE_PROPERTIES(".END_DATABASE_PROPERTIES"),
	HEADER(".HEADER"), 
	/** Token indicating beginning of signal description */
	NAMES("..NAMES"), UNITS("..UNITS"), DATATYPES("..DATATYPES"), WAVEFORM_TYPES("..WAVEFORM_TYPES"),
	AXIS_SPACING("..AXIS_SPACING"), /** start of data following. */
	DATA(".DATA"), /** Indicates an unknown keyword */
	NULL("");

	private final String text;

	private EasiIcCsvKeyword(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return this.text;
	}

	/**
	 * Matches the whole token exactly and case-sensitively, so ".data" or ".DATA " gives NULL; a
	 * null argument makes the string switch throw NullPointerException.
	 */
	public static EasiIcCsvKeyword get(String text) {
		EasiIcCsvKeyword res = null;
		switch (text) {
		case ".DATABASE_PROPERTIES":
			res = DATABASE_PROPERTIES;
			break;
		case ".END_DATABASE_PROPERTIES":
			res = END_DATABASE_PROPERTIES;
			break;
		case ".HEADER":
			res = HEADER;
			break;
		case "..NAMES":
			res = NAMES;
			break;
		case "..UNITS":
			res = UNITS;
			break;
		case "..DATATYPES":
			res = DATATYPES;
			break;
		case "..WAVEFORM_TYPES":
			res = WAVEFORM_TYPES;
			break;
		case "..AXIS_SPACING":
			res = AXIS_SPACING;
			break;
		case ".DATA":
			res = DATA;
			break;
		default:
			res = NULL;
		}
		return res;
	}
}
