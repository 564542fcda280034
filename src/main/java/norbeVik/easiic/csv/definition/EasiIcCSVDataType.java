package norbeVik.easiic.csv.definition;

/**
 * Supported data types in EasiCSV.
 *
 */
public enum EasiIcCSVDataType {
	/** A real number. */
	DOUBLE("double"),
	/** A bit {@code '1'} or {@code '0'}, enquoted. */
	STD_LOGIC("std_logic"),
	/** A hexadecimal digit vector; matched by prefix. */
	BUS("bus"), NULL("");
	private final String text;

	/**
	 * Example: {@code EasiIcCSVDataType.DOUBLE.getText()}.
	 *
	 * @return text associated to this constant
	 */
	public String getText() {
		return text;
	}

	EasiIcCSVDataType(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return this.text;
	}

	public static EasiIcCSVDataType get(String text) {
		EasiIcCSVDataType res = null;
		// Prefix test runs before the exact matches, so any text beginning with "bus" yields BUS.
		// Null text throws NullPointerException.
		if (text.startsWith(BUS.getText()))
			res = BUS;
		else
			switch (text) {
			case "double":
				res = DOUBLE;
				break;
			case "std_logic":
				res = STD_LOGIC;
				break;
			// Unrecognised text yields NULL, never a Java null.
			default:
				res = NULL;
			}
		return res;
	}
}
