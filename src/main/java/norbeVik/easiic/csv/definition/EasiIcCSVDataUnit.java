package norbeVik.easiic.csv.definition;

/**
 * Supported data units acc. to EasiCSV file format.
 *
 */
public enum EasiIcCSVDataUnit {
	/** Second. */
	SEC("s"),
	/** Volt. */
	VOLT("Voltage(V)"),
	/** Ampere. */
	CURRENT("Current(A)"),
	/** Hexadecimal number (supported for {@link EasiIcCSVDataType#BUS BUS} data types. */
	HEXADECIMAL("0x"),
	/**
	 * String corresponding to undefined unit in the respective CSV file. (aka <em>this unit is not supported.</em>)
	 */
	NULL("");

	private final String text;

	private EasiIcCSVDataUnit(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return this.text;
	}

	/**
	 * Exact, case-sensitive match on the CSV text. Anything else, even with extra spaces or
	 * different case, yields NULL rather than null. Null text throws NullPointerException from the
	 * switch.
	 */
	public static EasiIcCSVDataUnit get(String text) {
		EasiIcCSVDataUnit res = null;
		switch (text) {
		case "s":
			res = SEC;
			break;
		case "Voltage(V)":
			res = VOLT;
			break;
		case "Current(A)":
			res = CURRENT;
			break;
		case "0x":
			res = HEXADECIMAL;
			break;
		default:
			res = NULL;
		}
		return res;
	}
}
