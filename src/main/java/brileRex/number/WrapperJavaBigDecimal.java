/*
 * Immutable JamtFloat backed by BigDecimal with a NonStandardRealType marker, plus a shared
 * POSITIVE_INFINITY object recognised by identity rather than by its zero value. The private cmp
 * ranks that object above every finite value and equal to itself. All six comparisons and
 * compareTo read cmp's -1, 0 or 1. Only add checks for infinity, and the new results of add,
 * subtract, multiply, divide and negate carry STANDARD.
 */
package brileRex.number;

import java.math.BigDecimal;
import java.math.MathContext;

public class WrapperJavaBigDecimal implements JamtFloat<WrapperJavaBigDecimal> {

	protected final BigDecimal value;
	protected final NonStandardRealType type;
	
	/**
	 * Holds zero internally; only this exact object counts as infinite, so no value comparison
	 * ever makes a number infinite.
	 */
	public final static WrapperJavaBigDecimal POSITIVE_INFINITY = new WrapperJavaBigDecimal();
	public final static WrapperJavaBigDecimal ZERO = new WrapperJavaBigDecimal(BigDecimal.ZERO);
	public final static WrapperJavaBigDecimal ONE = new WrapperJavaBigDecimal(BigDecimal.ONE);
	public final static WrapperJavaBigDecimal MINUSONE = new WrapperJavaBigDecimal(BigDecimal.ONE.negate());
	public final static WrapperJavaBigDecimal TWO = new WrapperJavaBigDecimal(BigDecimal.ONE.add(BigDecimal.ONE));

	protected WrapperJavaBigDecimal() {
		value = BigDecimal.ZERO;
		type = NonStandardRealType.STANDARD;
	}
	
	
	public WrapperJavaBigDecimal(BigDecimal value) {
		this.value = value;
		type = NonStandardRealType.STANDARD;
	}
	
	public WrapperJavaBigDecimal(String value) {
		// The text is parsed as a Double first, so only double precision survives;
		// BigDecimal.valueOf then uses the double's shortest decimal form, so "0.1" stays 0.1.
		this.value = BigDecimal.valueOf(Double.valueOf(value));
		type = NonStandardRealType.STANDARD;
	}
	
	public WrapperJavaBigDecimal(BigDecimal value, NonStandardRealType type) {
		this.value = value;
		this.type = type;
	}

	public WrapperJavaBigDecimal(String value, NonStandardRealType type) {
		this.value = BigDecimal.valueOf(Double.valueOf(value));
		this.type = type;
	}

	// auxiliary functions
	public int signum() {
		return value.signum();
	}

	private int cmp(WrapperJavaBigDecimal p) {
		if (this.isInfinity() || p.isInfinity()) {
			// Yields 1 when only this is infinite, -1 when only p is, and 0 when both are.
			return (this.isInfinity() ? 1 : 0) - (p.isInfinity() ? 1 : 0);
		}
		return this.value.compareTo(p.value);
	}

	@Override
	public WrapperJavaBigDecimal add(WrapperJavaBigDecimal p) {
		if (this.isInfinity() || p.isInfinity()) {
			// Returns the shared instance so that isInfinity, which tests identity, still
			// recognises the sum.
			return POSITIVE_INFINITY;
		}
		return new WrapperJavaBigDecimal(this.value.add(p.value));
	}

	@Override
	public WrapperJavaBigDecimal multiply(WrapperJavaBigDecimal p) {
		return new WrapperJavaBigDecimal(this.value.multiply(p.value));
	}

	@Override
	public WrapperJavaBigDecimal subtract(WrapperJavaBigDecimal p) {
		return new WrapperJavaBigDecimal(this.value.subtract(p.value));
	}

	@Override
	public WrapperJavaBigDecimal divide(WrapperJavaBigDecimal p) {
		// DECIMAL128 rounds to 34 significant digits, so 1/3 stops after 34 threes instead of
		// throwing as exact non-terminating division would; a zero divisor still throws
		// ArithmeticException.
		return new WrapperJavaBigDecimal(this.value.divide(p.value, MathContext.DECIMAL128));
	}

	@Override
	public boolean isEqual(WrapperJavaBigDecimal p) {
		if( 0 == cmp(p)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean greater(WrapperJavaBigDecimal p) {
		if( 1 == cmp(p))	{
			return true;
		}
		return false;
	}

	@Override
	public boolean greaterEqual(WrapperJavaBigDecimal p) {
		// Anything but -1 means greater or equal; this relies on cmp returning exactly -1, 0 or 1.
		if( -1 != cmp(p)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean lesserThan(WrapperJavaBigDecimal p) {
		if( -1 == cmp(p))	{
			return true;
		}
		return false;
	}

	@Override
	public boolean lessEqual(WrapperJavaBigDecimal p) {
		if( 1 != cmp(p))	{
			return true;
		}
		return false;
	}

	@Override
	public boolean notEqual(WrapperJavaBigDecimal p) {
		if( 0 != cmp(p)) {
			return true;
		}
		return false;
	}

	@Override
	public int compareTo(WrapperJavaBigDecimal o) {
		return cmp(o);
	}

	@Override
	public WrapperJavaBigDecimal createNew() {
		// The copy shares the BigDecimal and gets the STANDARD marker, not this.type.
		return new WrapperJavaBigDecimal(this.value);
	}

	@Override
	public WrapperJavaBigDecimal getZero() {
		return ZERO;
	}
	
	@Override
	public WrapperJavaBigDecimal getOne() {
		return ONE;
	}
	
	@Override
	public WrapperJavaBigDecimal getTwo() {
		return TWO;
	}
	
	@Override
	public WrapperJavaBigDecimal getPostiveInfinity() {
		return POSITIVE_INFINITY;
	}

	@Override
	public double getDoubleValue() {
		return value.doubleValue();
	}

	@Override
	public boolean isInfinity() {
		if( this == POSITIVE_INFINITY) {
			return true;
		}
		return false;
	}
	
	@Override
	public NonStandardRealType getNonStandardType() {
		return this.type;
	}
	
	@Override
	public String toString() {
		String value = new String("");
		value = value.concat(this.value.toString());
		// Appends - for LEFT_NEIGHBOUR and + for RIGHT_NEIGHBOUR, so 2.5 marked right prints as
		// 2.5+.
		if (this.type == NonStandardRealType.LEFT_NEIGHBOUR){
			value = value.concat("-");
		} else if (this.type == NonStandardRealType.RIGHT_NEIGHBOUR){
			value = value.concat("+");
		}
		return value;
	}
	
	@Override
	public WrapperJavaBigDecimal addNonStandard(WrapperJavaBigDecimal p) {
		return null;
	}
	
	@Override
	public WrapperJavaBigDecimal subtractNonStandard(WrapperJavaBigDecimal p) {
		return null;
	}
	
	@Override
	public WrapperJavaBigDecimal negate() {
		return new WrapperJavaBigDecimal(this.value.negate());
	}
	
	@Override
	public WrapperJavaBigDecimal abs() {
		// Non-negative values, including POSITIVE_INFINITY with its zero value, return this
		// unchanged with their marker.
		return (this.signum() < 0) ? new WrapperJavaBigDecimal(this.value.abs()) : this;

	}
}
