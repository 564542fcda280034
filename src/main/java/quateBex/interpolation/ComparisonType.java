package quateBex.interpolation;

/**
 * ComparisonType is an enum used to represent the results of comparison operations:
 *  <ul>
 *      <li>LESSER: the second element is smaller than first one</li>
 *      <li>EQUAL: the two elements are equals</li>
 *      <li>GREATER: the second element is greater than first one</li>
 *  </ul>
 */
enum ComparisonType {
	LESSER,
	EQUAL,
	GREATER;
	
	/**
	 * Get the ComparisonType of the integer
	 * @param comp integer
	 * @return {@link ComparisonType}
	 */
	static ComparisonType get(int comp) {
		// Only the sign matters, so any negative result such as -7 maps to LESSER, as with
		// compareTo.
		if(comp < 0)
			return LESSER;
		if(comp > 0)
			return GREATER;
		return EQUAL;
	}
}
