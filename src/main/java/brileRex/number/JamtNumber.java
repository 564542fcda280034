/*
 * Comparable contract for numeric wrappers with arithmetic, comparisons, constants, infinity and
 * double conversion, typed by N so operations stay within one implementation.
 */
package brileRex.number;

public interface JamtNumber<N extends JamtNumber<N>> extends Comparable<N> {
	
	public boolean isEqual(N p);
	public boolean greater(N p);
	public boolean greaterEqual(N p);
	public boolean lesserThan(N p);
	public boolean lessEqual(N p);
	public boolean notEqual(N p);
	public N add(N p);
	public N multiply(N p);
	public N subtract(N p);
	public N divide(N p);
	
	public N abs();
	public N createNew();
	
	public N getZero();
	public N getOne();
	public N negate();
	
	public N getPostiveInfinity();
	public boolean isInfinity();
	
	public double getDoubleValue();
	
	public String toString();
	
	
	public default N max(N p) {
		// Ties go to the receiver, since p is returned only when this compares strictly lower.
		if(this.compareTo(p) < 0 ) {
			return p;
		}
		return (N) this;
	}
	
}
