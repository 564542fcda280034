package brileRex.number;

/**
 * Implements JamtFloat using a java float
 *
 */
public class WrapperJavaFloat implements JamtFloat<WrapperJavaFloat> {

	/**
	 * Internal Wrapped float value
	 */
	protected final float value;
	
	/**
	 * Marks value as standard, left nsr or right ns.
	 */
	protected final NonStandardRealType type;
	
	/**
	 *  Non settable public constants
	 */
	public static final WrapperJavaFloat POSITIVE_INFINITY = new WrapperJavaFloat(Float.POSITIVE_INFINITY);
	/**
	 * isInfinity tests identity, so only this shared constant counts as infinite; an infinity
	 * built separately or reached by overflow does not.
	 */
	public static final WrapperJavaFloat ZERO = new WrapperJavaFloat(0f);
	public static final WrapperJavaFloat ONE = new WrapperJavaFloat(1f);
	public static final WrapperJavaFloat TWO = new WrapperJavaFloat(2f);

	/**
	 * Unreachable for user, ensures being unable of giving non predefined infinities.
	 */
	protected WrapperJavaFloat(){
		this.value = 0; //zero for default
		this.type = NonStandardRealType.STANDARD;
	}
	
	/**
	 * Basic String input.
	 * Parse Exception possible.
	 * @param value number represented as String
	 */
	public WrapperJavaFloat(String value){
		// Float.valueOf throws NumberFormatException on unparsable text and NullPointerException
		// on null.
		this.value = Float.valueOf(value);
		this.type  = NonStandardRealType.STANDARD; 
	}
	
	/**
	 * Create a number out of float
	 * @param value float value
	 */
	public WrapperJavaFloat(float value){
		this.value = value;
		this.type = NonStandardRealType.STANDARD;
	}
	
	/**
	 * Create an object using a String and an NonStandardNeighbour state
	 * @param value Number as a string
	 * @param type Arbitrary non standard type
	 */
	public WrapperJavaFloat(String value, NonStandardRealType type){
		this.value = Float.valueOf(value);
		this.type = type;
	}
	
	/**
	 * Create an object using a float and an NonStandardNeighbour state
	 * @param value Number as float
	 * @param type Arbitrary non standard type
	 */
	public WrapperJavaFloat(float value, NonStandardRealType type){
		this.value = value;
		this.type = type;
	}

	@Override
	public WrapperJavaFloat add(WrapperJavaFloat p) {
		// Results of all four operations are always STANDARD, whatever the operand types. Dividing
		// by zero gives an IEEE infinity or NaN rather than an exception.
		return new WrapperJavaFloat(value + p.value);
	}

	@Override
	public WrapperJavaFloat multiply(WrapperJavaFloat p) {
		return new WrapperJavaFloat(value * p.value);
	}

	@Override
	public WrapperJavaFloat subtract(WrapperJavaFloat p) {
		return new WrapperJavaFloat(value - p.value);
	}

	@Override
	public WrapperJavaFloat divide(WrapperJavaFloat p) {
		return new WrapperJavaFloat(value / p.value);
	}

	@Override
	public boolean isEqual(WrapperJavaFloat p) {
		// Comparisons use primitive float operators and ignore type; any comparison with NaN is
		// false except notEqual.
		if (value == p.value) return true;
		return false;
	}

	@Override
	public boolean greater(WrapperJavaFloat p) {
		if (value > p.value) return true;
		return false;
	}

	@Override
	public boolean greaterEqual(WrapperJavaFloat p) {
		if (value >= p.value) return true;
		return false;
	}

	@Override
	public boolean lesserThan(WrapperJavaFloat p) {
		if (value < p.value)return true;
		return false;
	}

	@Override
	public boolean lessEqual(WrapperJavaFloat p) {
		if (value <= p.value) return true;
		return false;
	}

	@Override
	public boolean notEqual(WrapperJavaFloat p) {
		if (value != p.value) return true;
		return false;
	}
	
	@Override
	public int compareTo(WrapperJavaFloat o){
		// Float.compare orders NaN above everything and -0.0 below 0.0, so compareTo can disagree
		// with isEqual.
		return Float.compare(value, o.value);
	}


	@Override
	public WrapperJavaFloat createNew() {
		// The copy is always STANDARD; the type of this object is not carried over.
		return new WrapperJavaFloat(value);
	}

	@Override
	public WrapperJavaFloat getZero() {
		return ZERO;
	}


	@Override
	public WrapperJavaFloat getOne() {
		return ONE;
	}
	
	@Override
	public WrapperJavaFloat getTwo(){
		return TWO;
	}

	@Override
	public WrapperJavaFloat getPostiveInfinity() {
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
	
	/**
	 * Get the non standard type.
	 * @return non standard number type
	 */
	@Override
	public NonStandardRealType getNonStandardType(){
		return type;
	}
	
	/**
	 * Prints the number and the non standard type.
	 */
	@Override
	public String toString(){
		// Widening to double shows the float's exact binary value, so 0.1f prints as
		// 0.10000000149011612, followed by '-' or '+' for a left or right neighbour.
		String value = new String("");
		value = value.concat(Double.toString(this.value));
		if(type == NonStandardRealType.LEFT_NEIGHBOUR){
			value = value.concat("-");
		}else if(type == NonStandardRealType.RIGHT_NEIGHBOUR){
			value = value.concat("+");
		}
		return value;
	}

	@Override
	public WrapperJavaFloat addNonStandard(WrapperJavaFloat p) {
		return null;
	}

	@Override
	public WrapperJavaFloat subtractNonStandard(WrapperJavaFloat p) {
		return null;
	}

	@Override
	public WrapperJavaFloat negate() {
		return new WrapperJavaFloat(-value);
	}

	@Override
	public WrapperJavaFloat abs() {
		// Non-positive values go through 0 - value, so -0.0 becomes 0.0; positive values return
		// this with its type.
		return (value <= 0) ? new WrapperJavaFloat(0 - value) : this; 
	}

}
