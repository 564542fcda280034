/*
 * Implements JamtFloat for a fraction type that keeps no state. Each object-returning method
 * returns null, each boolean comparison returns false, compareTo returns 0 and getDoubleValue
 * returns 0.
 */
package brileRex.number;

public class WrapperApacheMathFraction implements JamtFloat<WrapperApacheMathFraction> {

	/**
	 * The string argument is neither parsed nor stored.
	 */
	public WrapperApacheMathFraction(String value) {
	}

	@Override
	public WrapperApacheMathFraction add(WrapperApacheMathFraction p) {
		return null;
	}

	@Override
	public WrapperApacheMathFraction multiply(WrapperApacheMathFraction p) {
		return null;
	}

	@Override
	public WrapperApacheMathFraction subtract(WrapperApacheMathFraction p) {
		return null;
	}

	@Override
	public WrapperApacheMathFraction divide(WrapperApacheMathFraction p) {
		return null;
	}

	@Override
	public boolean isEqual(WrapperApacheMathFraction p) {
		return false;
	}

	@Override
	public boolean greater(WrapperApacheMathFraction p) {
		return false;
	}

	@Override
	public boolean greaterEqual(WrapperApacheMathFraction p) {
		return false;
	}

	@Override
	public boolean lesserThan(WrapperApacheMathFraction p) {
		return false;
	}

	@Override
	public boolean lessEqual(WrapperApacheMathFraction p) {
		return false;
	}

	@Override
	public boolean notEqual(WrapperApacheMathFraction p) {
		return false;
	}

	@Override
	public int compareTo(WrapperApacheMathFraction o) {
		// Every pair ties, so JamtNumber.max always returns the receiver.
		return 0;
	}

	@Override
	public WrapperApacheMathFraction createNew() {
		return null;
	}

	@Override
	public WrapperApacheMathFraction getZero() {
		return null;
	}

	@Override
	public WrapperApacheMathFraction getPostiveInfinity() {
		return null;
	}

	@Override
	public double getDoubleValue() {
		return 0;
	}

	@Override
	public boolean isInfinity() {
		return false;
	}

	@Override
	public WrapperApacheMathFraction getOne() {
		return null;
	}

	@Override
	public WrapperApacheMathFraction getTwo() {
		return null;
	}
	
	@Override
	public NonStandardRealType getNonStandardType() {
		return null;
	}
	
	@Override
	public String toString() {
		return null;
	}

	@Override
	public WrapperApacheMathFraction addNonStandard(WrapperApacheMathFraction p) {
		return null;
	}

	@Override
	public WrapperApacheMathFraction subtractNonStandard(WrapperApacheMathFraction p) {
		return null;
	}

	@Override
	public WrapperApacheMathFraction negate() {
		return null;
	}

	@Override
	public WrapperApacheMathFraction abs() {
		return null;
	}

}
