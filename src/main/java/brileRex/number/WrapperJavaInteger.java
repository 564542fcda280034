/*
 * Wraps an int value so it can be used through the JamtNumber interface. Arithmetic always returns
 * a new instance, and comparisons work on the raw int values. Positive infinity is one shared
 * instance holding Integer.MAX_VALUE, and isInfinity recognizes it by identity only.
 */
package brileRex.number;

/**
 * Implements JamtNumber using a java int
 *
 */
public class WrapperJavaInteger implements JamtNumber<WrapperJavaInteger> {

	/**
	 * Internal Wrapped int value
	 */
	protected final int value;	
	
	/**
	 *  Non settable public constants
	 */
	public static final WrapperJavaInteger POSITIVE_INFINITY = new WrapperJavaInteger();	
	public static final WrapperJavaInteger ZERO = new WrapperJavaInteger(0);
	public static final WrapperJavaInteger ONE = new WrapperJavaInteger(1);

	/**
	 * Create a number out of int
	 * @param value int value
	 */
	public WrapperJavaInteger(int value){
		this.value = value;
	}
	
	/**
	 * Unreachable for user, ensures being unable of giving non predefined infinities.
	 */
	protected WrapperJavaInteger(){
		// Comparisons rank infinity as the largest int. An ordinary
		// WrapperJavaInteger(Integer.MAX_VALUE) compares equal to it, yet isInfinity returns false
		// for that value.
		this.value = Integer.MAX_VALUE; 
	}
	
	/**
	 * Basic String input.
	 * Parse Exception possible.
	 * @param value number represented as String
	 */
	public WrapperJavaInteger(String value){
		// Integer.parseInt throws NumberFormatException for input such as "1.5" or text with
		// surrounding spaces.
		this.value = Integer.parseInt(value);
	}


	@Override
	public boolean isEqual(WrapperJavaInteger p) {
		if (value == p.value) return true;
		return false;
	}

	@Override
	public boolean greater(WrapperJavaInteger p) {
		if (value > p.value) return true;
		return false;
	}

	@Override
	public boolean greaterEqual(WrapperJavaInteger p) {
		if (value >= p.value) return true;
		return false;
	}

	@Override
	public boolean lesserThan(WrapperJavaInteger p) {
		if (value < p.value)return true;
		return false;
	}

	@Override
	public boolean lessEqual(WrapperJavaInteger p) {
		if (value <= p.value) return true;
		return false;
	}

	@Override
	public boolean notEqual(WrapperJavaInteger p) {
		if (value != p.value) return true;
		return false;
	}



	@Override
	public WrapperJavaInteger add(WrapperJavaInteger p) {
		// int arithmetic wraps on overflow, so Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
		// Infinity takes part as its MAX_VALUE payload, and the result is never the infinity
		// instance.
		return new WrapperJavaInteger(value + p.value);
	}

	@Override
	public WrapperJavaInteger multiply(WrapperJavaInteger p) {
		return new WrapperJavaInteger(value * p.value);
	}

	@Override
	public WrapperJavaInteger subtract(WrapperJavaInteger p) {
		return new WrapperJavaInteger(value - p.value);
	}

	@Override
	public WrapperJavaInteger divide(WrapperJavaInteger p) {
		// Integer division truncates toward zero, so -7 / 2 gives -3. It throws
		// ArithmeticException when p holds zero.
		return new WrapperJavaInteger(value / p.value);

	}

	@Override
	public int compareTo(WrapperJavaInteger o){
		return Integer.compare(value, o.value);
	}


	@Override
	public WrapperJavaInteger createNew() {
		return new WrapperJavaInteger(value);
	}

	@Override
	public WrapperJavaInteger getZero() {
		return ZERO;
	}


	@Override
	public WrapperJavaInteger getOne() {
		return ONE;
	}

	@Override
	public WrapperJavaInteger getPostiveInfinity() {
		return POSITIVE_INFINITY;
	}

	@Override
	public double getDoubleValue() {
		return value;
	}
	
	@Override
	public boolean isInfinity(){
		if (this == POSITIVE_INFINITY) return true;
		return false;
	}



	@Override
	public WrapperJavaInteger negate() {
		// Negating Integer.MIN_VALUE yields Integer.MIN_VALUE again.
		return new WrapperJavaInteger(-value);
	}

	@Override
	public WrapperJavaInteger abs() {
		Math.abs(value);
		// Zero and positive values return this; only negative values create a new instance.
		return (value < 0) ? negate() : this; 
	}

}
