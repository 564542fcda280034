/*
 * Maps a value-change character to a boolean: '1' gives true; '0' and X, Z or U in either case
 * give false; any other character throws.
 */
package norbeVik;

public class ParseUtil {

	public static boolean getValueFromBinFlag(char binFlag) throws NumberFormatException {
		boolean value;
		switch (binFlag) {
		case '0':
			value = false;
			break;
		case '1':
			value = true;
			break;
		case 'X':
		case 'x':
		case 'Z':
		case 'z':
		case 'U':
		case 'u':
			value = false;
			break;
		default:
			throw new NumberFormatException("expected '0' or '1' as input");
		}

		return value;
	}

}
