/*
 * Extends JamtNumber for real-valued types that carry a NonStandardRealType marker. It adds a
 * constant two and an absolute value, plus add and subtract variants that combine the operands'
 * markers.
 */
package brileRex.number;

public interface JamtFloat<F extends JamtFloat<F>> extends JamtNumber<F> {
	
	@Override
	public boolean isEqual(F p);
	
	@Override
	public boolean greater(F p);

	@Override
	public boolean greaterEqual(F p);
	
	@Override
	public boolean lesserThan(F p);
	
	@Override
	public boolean lessEqual(F p);

	@Override
	public boolean notEqual(F p);
	
	@Override
	public F add(F p);
	
	@Override
	public F multiply(F p);
	
	@Override
	public F subtract(F p);
	
	@Override
	public F divide(F p);
	
	@Override
	public F negate();
	
	public F getZero();
	public F getOne();
	public F getTwo();
	public NonStandardRealType getNonStandardType(); 
	public String toString();
	
	public F addNonStandard(F p);
	public F subtractNonStandard(F p);
	
	public F abs();
}
