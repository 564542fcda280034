package number;

import brileRex.number.NonStandardRealType;

/**
 * Abstract class for all non-standard real number classes.
 *
 */
public abstract class NSRealNumber implements NSRealNumberOperations {
	/**
	 * Type tag read by isStandard, isLeftNeighbour and isRightNeighbour. Subclasses must set it,
	 * since this class never assigns it.
	 */
	protected NonStandardRealType nsType;
	
	/**
     * @return double value of number.
     */
	public abstract double getValue();
	/**
     * @return String value of number.
     */
	@Override
	public abstract String toString();
	
	public NonStandardRealType getNSType() {
		return this.nsType;
	}
	
	/**
     * @return boolean value of number, true if number is standard.
     */
	public boolean isStandard() {
		if (this.nsType == NonStandardRealType.STANDARD)
			return true;
		return false;
	}
	
	/**
     * @return boolean value of number, true if number is a left neighbour.
     */
	public boolean isLeftNeighbour() {
		if (this.nsType == NonStandardRealType.LEFT_NEIGHBOUR)
			return true;
		return false;
	}
	
	/**
     * @return boolean value of number, true if number is a right neighbour.
     */
	public boolean isRightNeighbour() {
		if (this.nsType == NonStandardRealType.RIGHT_NEIGHBOUR)
			return true;
		return false;
	}

	/**
     * @return boolean value of number, true if number has value positive infinity
     */
	public abstract boolean isPositiveInfinity();
	/**
     * @return boolean value of number, true if number has value negative infinity
     */
	public abstract boolean isNegativeInfinity();
	/**
     * @return boolean value of number, true if number has value POSITIVE or NEGATIVE infinity
     */
	public abstract boolean isInfinity();
	/**
     * @return boolean value of number, true if number has not a defined value (not a number)
     */
	public abstract boolean isNaN();
	/**
     * @return a NSRealnumber copy of 'this' NSRealnumber
     */
	public abstract NSRealNumber copy();
	
	/**
     * @param NSRealNumber r is another non-standard real number with which 'this' is combined
     * @return the combined non-standard Type of two NSRealNumbers
     * @see NonStandardRealType.java
     */
	protected NonStandardRealType combineNSType(NSRealNumber r) {
		NonStandardRealType type;
		
		// Standard with standard stays standard. A neighbour combined with a standard or same-side
		// neighbour keeps its side. Any other pairing gives UNDEFINED, e.g. LEFT_NEIGHBOUR with
		// RIGHT_NEIGHBOUR, or any UNDEFINED operand.
		if (this.isStandard() && r.isStandard())
			type = NonStandardRealType.STANDARD;
		else if (this.isLeftNeighbour() && (r.isLeftNeighbour() || r.isStandard())  ||
		         r.isLeftNeighbour() && (this.isLeftNeighbour() || this.isStandard())	)
			type = NonStandardRealType.LEFT_NEIGHBOUR;
		else if (this.isRightNeighbour() && (r.isRightNeighbour() || r.isStandard())  ||
				 r.isRightNeighbour() && (this.isRightNeighbour() || this.isStandard())  )
			type = NonStandardRealType.RIGHT_NEIGHBOUR;
		else
			type = NonStandardRealType.UNDEFINED;
		
		// The branches are checked in order, so the first match decides the result.
		return type;
	}
}
