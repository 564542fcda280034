/*
 * Maps type names from a CSV types row to signal kinds, with NULL standing for anything
 * unrecognised.
 */
package signal.csv;

import static signal.csv.KeywordStr.*;

public enum CsvDataType {

	DOUBLE(DATATYPES_DOUBLE_STR), STD_LOGIC(DATATYPES_STD_LOGIC_STR), BUS(DATATYPES_BUS_STR), NULL("");

	private final String text;

	public String getText() {
		return text;
	}

	private CsvDataType(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}

	/**
	 * The value must be non-null, and matching is case-sensitive; any value starting with "bus",
	 * such as "bus8", counts as BUS.
	 */
	public static CsvDataType get(String value) {
		CsvDataType res = NULL;
		if (value.startsWith(BUS.getText())) {
			res = BUS;
		} else {
			switch (value) {
			case DATATYPES_DOUBLE_STR:
				res = DOUBLE;
				break;
			case DATATYPES_STD_LOGIC_STR:
				res = STD_LOGIC;
				break;
			default:
				res = NULL;
				break;
			}
		}

		return res;
	}
}
