package number;

import interval.NSRealInterval;

/**
 * Interface for all operations on non-standard real numbers
 *
 */
public interface NSRealNumberOperations {
	// Arithmetic
	/**
     * @param NSRealNumber r is 2nd operand for the operation
     * @return a NSRealNumberObject that is the result of the operation
     * @see NSRealNumber
     */
	public NSRealNumber add (NSRealNumber r);
	/**
	 * Same contract as add: 'this' is the first operand and r the second. For subtract and divide
	 * the order matters, so a.subtract(b) means a minus b.
	 */
	public NSRealNumber subtract (NSRealNumber r);
	public NSRealNumber times (NSRealNumber r);
	public NSRealNumber divide (NSRealNumber r);	
	/**
	 * Unary, acting on 'this' alone.
	 */
	public NSRealNumber opposite ();
	
	// Comparator
	/**
     * @param NSRealNumber r is 2nd operand for the comparison
     * @return boolean value of the operation result
     * @see NSRealNumber
     */
	public boolean isGreaterThan(NSRealNumber r);
	/**
	 * All comparators follow isGreaterThan: 'this' is the left side and r the right.
	 */
	public boolean isGreaterOrEqualThan(NSRealNumber r);
	/**
	 * This does not override Object.equals, so collections and equals-based lookups will not use
	 * it.
	 */
	public boolean isEqualTo(NSRealNumber r);
	public boolean isSmallerThan(NSRealNumber r);
	public boolean isSmallerOrEqualThan(NSRealNumber r);
	
	/**
     * @param intv is an interval in which 'this' (interpret as floatNumber = NSRealNumber of type standard) should lie
     * @return boolean value of the operation result
     * @see NSRealNumber, NSRealIntervall
     */
	public boolean isBefore(NSRealInterval intv);               // Is the number smaller than the Interval Before?
	public boolean isAfter(NSRealInterval intv);                // Is the number greater than the Interval After?
	public boolean isWithin(NSRealInterval intv);               // Is the number within intv (is it greater than intv.getBefore and smaller than intv.getAfter())?
	
	// Navigation
	/**
     * @return a NSRealNumberObject that is the result of the operation
     * @see NSRealNumber
     */
	public NSRealNumber moveToRight() ;
	/**
	 * Mirror of moveToRight, in the other direction.
	 */
	public NSRealNumber moveToLeft() ;
	
	// Generation
	/**
     * @return a NSRealNumberObject of type STANDARD with the same value as 'this'
     * @see NSRealNumber
     */
	public NSRealNumber createStandard();
	/**
     * @return a NSRealNumberObject with the value of 'this'
     * @see NSRealNumber
     */
	public NSRealNumber createLeftNeighbor();
	/**
     * @return a NSRealNumberObject of type RIGHT_NEIGHBOUR with the same value as 'this'
     * @see NSRealNumber
     */
	public NSRealNumber createRightNeighbor();
	
	// Access
	/**
     * @return a NSRealNumberObject that is the successor of 'this'
     * @see NSRealNumber
     */
	public NSRealNumber rightAdjacent();
	/**
     * @return a NSRealNumberObject that is the predecessor of 'this'
     * @see NSRealNumber
     */
	public NSRealNumber leftAdjacent();
	
	// Utility
	/**
     * @param NSRealNumber r1, r2 are operands
     * @return a NSRealNumberObject that is the minimum of r1 and r2
     * @see NSRealNumber
     */
	public NSRealNumber min(NSRealNumber r1, NSRealNumber r2);
	/**
     * @param NSRealNumber r1, r2 are operands
     * @return a NSRealNumberObject that is the maximum of r1 and r2
     * @see NSRealNumber
     */
	public NSRealNumber max(NSRealNumber r1, NSRealNumber r2);
}
