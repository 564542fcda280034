package number;

/**
 * This enumeration only contains the possible types of NSRealNumbers.
 *
 */
public enum NSRealNumberType {
	/**
	 * Selects the subclass the factory builds: NSFloatNumber for REAL, NSRationalNumber for
	 * RATIONAL.
	 */
	REAL,
	RATIONAL
}
