package brileRex.number;

import number.NSRationalNumber;
import number.NSRealNumber;

import org.jscience.mathematics.number.LargeInteger;
import org.jscience.mathematics.number.Rational;

/**
 * Implements JamtFloat using org.jscience.mathematics.number.Rational
 *
 */
public class WrapperJscienceRational implements JamtFloat<WrapperJscienceRational> {

	/**
	 * Internal Wrapped Rational value
	 */
	protected final Rational value;
	
	/**
	 * Marks value as standard, left nsr or right ns.
	 */
	protected NonStandardRealType type;
	
	/**
	 *  Non settable public constants
	 */
	public static final WrapperJscienceRational POSITIVE_INFINITY = new WrapperJscienceRational();
	/**
	 * Both infinities hold Rational.ZERO and differ only by identity, so comparisons check these
	 * constants before values, while arithmetic and getDoubleValue see zero.
	 */
	public static final WrapperJscienceRational NEGATIVE_INFINITY = new WrapperJscienceRational();
	public static final WrapperJscienceRational ZERO = new WrapperJscienceRational(Rational.ZERO);
	public static final WrapperJscienceRational ONE = new WrapperJscienceRational(Rational.ONE);
	public static final WrapperJscienceRational TWO = new WrapperJscienceRational(Rational.valueOf(
			LargeInteger.valueOf(2), LargeInteger.ONE));

	/**
	 * Basic String input.
	 * Parse Exception possible.
	 * @param value number represented as String
	 */
	public WrapperJscienceRational(String value){
		LargeInteger[] nominatorDenominator = parseFromString(value);
		this.value = Rational.valueOf(nominatorDenominator[0], nominatorDenominator[1]);
		this.type  = NonStandardRealType.STANDARD; 
	}
	
	/**
	 * Unreachable for user, ensures being unable of giving non predefined infinities.
	 */
	protected WrapperJscienceRational(){
		this.value = Rational.ZERO; //zero for default
		this.type = NonStandardRealType.STANDARD;
	}
	
	/**
	 * For internal use only
	 * @param value
	 */
	protected WrapperJscienceRational(Rational value){
		this.value = value;
		this.type  = NonStandardRealType.STANDARD; 
	}

	
	/**
	 * Create an object using a String and an NonStandardNeighbour state
	 * @param value Number as a string
	 * @param type Arbitrary non standard type
	 */
	public WrapperJscienceRational(String value, NonStandardRealType type){
		LargeInteger[] nominatorDenominator = parseFromString(value);
		this.value = Rational.valueOf(nominatorDenominator[0], nominatorDenominator[1]);
		this.type = type;
	}
	
	/**
	 * Create an object from a Rational
	 * @param value NSRationalNumber passed as NSRealNumber
	 */
	public WrapperJscienceRational(NSRealNumber value){
		// Only NSRationalNumber keeps an exact value; any other NSRealNumber goes through
		// Double.toString, so 0.1 becomes 1/10 and 1.0E-5 equals 1/100000.
		if (value instanceof NSRationalNumber) {
			this.value = ((NSRationalNumber)value).getRationalValue();
		} else {
			LargeInteger[] nominatorDenominator = parseFromString(Double.toString(value.getValue()));
			this.value = Rational.valueOf(nominatorDenominator[0], nominatorDenominator[1]);
		}
		this.type = value.getNSType();
	}
	
	/**
	 * For internal use only.
	 * @param value
	 * @param type
	 */
	protected WrapperJscienceRational(Rational value, NonStandardRealType type){
		this.value = value;
		this.type = type;
	}
	
	/**
	 * create WrapperRational out of other Wrapper
	 * @param value
	 * @param type
	 */
	public WrapperJscienceRational(JamtFloat<?> value, NonStandardRealType type){
		// The cast throws ClassCastException for any other JamtFloat implementation.
		WrapperJscienceRational oldValue= (WrapperJscienceRational)value;
		this.value = oldValue.getRationalValue();
		this.type = type;
	}
	
	/**
	 * Unwrap Rational
	 * @return
	 */
	public Rational getRationalValue(){
		return value;
	}
	
	/**
	 * Add.
	 */
	@Override
	public WrapperJscienceRational add(WrapperJscienceRational p) {
		// Results of these four operations are always STANDARD, and an infinity operand
		// contributes its stored zero.
		return new WrapperJscienceRational(value.plus(p.value));
	}

	/**
	 * Multiply.
	 */
	@Override
	public WrapperJscienceRational multiply(WrapperJscienceRational p) {
		return new WrapperJscienceRational(value.times(p.value));
	}

	/**
	 * Subtract.
	 */
	@Override
	public WrapperJscienceRational subtract(WrapperJscienceRational p) {
		return new WrapperJscienceRational(value.minus(p.value));
	}

	/**
	 * Divide.
	 */
	@Override
	public WrapperJscienceRational divide(WrapperJscienceRational p) {
		return new WrapperJscienceRational(value.divide(p.value));

	}

	@Override
	public boolean isEqual(WrapperJscienceRational p) {
		// An infinity equals only itself; finite values must match in both value and type, so 1
		// and 1 as RIGHT_NEIGHBOUR differ.
		if (isInfinity() || p.isInfinity())
			return this == p;
		if (value.compareTo(p.value) == 0) 
			if (type == p.type)
			return true;
		return false;
	}

	@Override
	public boolean greater(WrapperJscienceRational p) {
		// Positive infinity is greater than everything except itself, and everything except
		// negative infinity is greater than negative infinity.
		if (this == POSITIVE_INFINITY || p == NEGATIVE_INFINITY)
			return this != p;
		if (this == NEGATIVE_INFINITY || p == POSITIVE_INFINITY)
			return false;
		if (1 == (value.compareTo(p.value)))
			return true;
		
		// Equal values are ordered by the declaration order of NonStandardRealType, so reordering
		// its constants changes greater and everything built on it.
		if (value.compareTo(p.value) == 0)
			if (type.ordinal() > p.type.ordinal()) 
				return true;
		return false;
	}

	@Override
	public boolean greaterEqual(WrapperJscienceRational p) {
		// lesserThan and lessEqual negate this and greater, so they follow the same infinity and
		// type rules.
		if (greater(p) || isEqual(p))
			return true;
		return false;
	}

	@Override
	public boolean lesserThan(WrapperJscienceRational p) {
		return !greaterEqual(p);
	}

	@Override
	public boolean lessEqual(WrapperJscienceRational p) {
		return !greater(p);
	}

	@Override
	public boolean notEqual(WrapperJscienceRational p) {
		return !isEqual(p);
	}
	
	/**
	 * Compares internal Rational to the argument. Does not regard non standard states.
	 * @param o comparison number
	 * @return comparison result
	 */
	@Override
	public int compareTo(WrapperJscienceRational o){
		// For finite values type is ignored, so compareTo can return 0 where isEqual is false.
		if (isInfinity() || o.isInfinity())
			return greater(o) ? 1 : (this == o ? 0 : -1);
		return value.compareTo(o.value);
	}


	@Override
	public WrapperJscienceRational createNew() {
		// Unlike arithmetic results, the copy keeps this object's type.
		return new WrapperJscienceRational(value, type);
	}

	@Override
	public WrapperJscienceRational getZero() {
		return ZERO;
	}


	@Override
	public WrapperJscienceRational getOne() {
		return ONE;
	}
	
	@Override
	public WrapperJscienceRational getTwo(){
		return TWO;
	}

	@Override
	public WrapperJscienceRational getPostiveInfinity() {
		return POSITIVE_INFINITY;
	}

	@Override
	public double getDoubleValue() {
		return value.doubleValue();
	}
	
	@Override
	public boolean isInfinity(){
		if (this == POSITIVE_INFINITY || this == NEGATIVE_INFINITY) 
			return true;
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
	 * Prints the number.
	 */
	@Override
	public String toString(){
		return value.toString();
	}

	/**
	 * Add non standards. Calculates the def set state of both arguments.
	 */
	@Override
	public WrapperJscienceRational addNonStandard(WrapperJscienceRational p) {
		
		// LEFT_NEIGHBOUR wins if either side has it, so LEFT plus RIGHT gives LEFT; STANDARD needs
		// both sides STANDARD; every other mix is RIGHT_NEIGHBOUR.
		NonStandardRealType type;
		
		//use or for fallthrough decisions
		if(getNonStandardType() == NonStandardRealType.LEFT_NEIGHBOUR ||
			p.getNonStandardType() == NonStandardRealType.LEFT_NEIGHBOUR ){
			
			type = NonStandardRealType.LEFT_NEIGHBOUR;
			
		} else if(getNonStandardType() == NonStandardRealType.STANDARD &&
				p.getNonStandardType() == NonStandardRealType.STANDARD){
			
			type = NonStandardRealType.STANDARD;
		} else {
		
			type = NonStandardRealType.RIGHT_NEIGHBOUR;
		}

		return new WrapperJscienceRational(value.plus(p.value), type);
	}

	/**
	 * Subtract non standards. Calculates the def set state of both arguments.
	 */
	@Override
	public WrapperJscienceRational subtractNonStandard(WrapperJscienceRational p) {
		
		// Subtracting a right neighbour pushes left, so LEFT results if this is LEFT or p is
		// RIGHT; both STANDARD stays STANDARD; this RIGHT or p LEFT gives RIGHT.
		NonStandardRealType type;
		
		//use or for fallthrough decisions
		if(getNonStandardType() == NonStandardRealType.LEFT_NEIGHBOUR ||
			p.getNonStandardType() == NonStandardRealType.RIGHT_NEIGHBOUR ){
			
			type = NonStandardRealType.LEFT_NEIGHBOUR;
			
		} else if(getNonStandardType() == NonStandardRealType.STANDARD &&
				p.getNonStandardType() == NonStandardRealType.STANDARD){
			
			type = NonStandardRealType.STANDARD;
		} else {
		
			type = NonStandardRealType.RIGHT_NEIGHBOUR;
		}

		return new WrapperJscienceRational(value.minus(p.value), type);

	}

	/**
	 * Takes in a String and splits it into nominator, denominator and exponent factor.
	 * 
	 * @param s number represented as String
	 * @return [nominator, denominator, exponent factor]
	 */
	private LargeInteger[] parseFromString(String s){
		
		// Example: "-12.5e-2" loses its sign, splits into 12, 5 and -2, yields 125 over 10, then
		// the exponent factor 100 moves to the denominator, giving -125/1000.
		boolean numberPositive = true;
		boolean exponentPositive = true;
		
		//whitespace removal
		s = s.replaceAll("\\s","");
		
		
		//check if first symbol is a minus
		if(s.charAt(0) == '-'){
			numberPositive = false;
			s = s.substring(1);
		}
		
		//generate working vector [nominator, denominator, exponent]
		LargeInteger[] nominatorDenominator = new LargeInteger[3];
		nominatorDenominator[0] = LargeInteger.ONE;
		nominatorDenominator[1] = LargeInteger.ONE;
		nominatorDenominator[2] = LargeInteger.ONE;
		
		//cut string into pieces at '.'
		String[] pointSplitArray = s.split("\\.");
		
		
		// split drops trailing empty strings, so "5." takes the no-point branch, while ".5" has an
		// empty integer part and parses as 5/10.
		String nominatorString = null, 
				denominatorString = null, 
				exponentString = null;
		
		//set nominatorStrings.  
		if(pointSplitArray.length > 1){
			//Case decimal point is given
			
			nominatorString = pointSplitArray[0];
			
			//cut decimal at 'e'
			pointSplitArray = pointSplitArray[1].split("[eE]");
			
			denominatorString = pointSplitArray[0];
			
			if(pointSplitArray.length > 1){
				//cut exponent
				exponentString = pointSplitArray[1];
			} 
		} else {
			//Case decimal point is not given
			
			//split at 'e'
			pointSplitArray = pointSplitArray[0].split("[eE]");
			
			//write whole decimal into nominator
			nominatorString = pointSplitArray[0];
			
			if(pointSplitArray.length > 1){
				exponentString = pointSplitArray[1];
			}
		}
		
		//interact with decimals
		if(denominatorString != null){
			
			//multiply denominator by 10 ^ decimals
			for(int i = 0; i < denominatorString.length(); i++){
				// One factor of ten per decimal digit: "3.25" gives denominator 100 and numerator
				// string "325".
				nominatorDenominator[1] = nominatorDenominator[1].times(10);
			}
			
			//concat nominator and (maybe empty) denominator string
			nominatorString += denominatorString;
		}
		
		//interact with exponent
		if(exponentString != null){
			
			
			if(exponentString.charAt(0) == '-'){
				exponentPositive = false;
				exponentString = exponentString.substring(1);
				
			} else if(exponentString.charAt(0) == '+'){
				exponentString = exponentString.substring(1);
			}
			System.out.println("exp: "+ exponentString);
			Long exponent = Long.valueOf(exponentString);
			
			// Builds 10^exponent by repeated multiplication, so work grows linearly with the
			// exponent.
			for(int i = 0; i < exponent; i++){
				nominatorDenominator[2] = nominatorDenominator[2].times(10);
			}
		}
		
		//create and use nominator and denominator
		nominatorDenominator[0] = LargeInteger.valueOf(nominatorString);
		
		// The minus was stripped before splitting, so the sign is applied only after parsing.
		if(!numberPositive){
			nominatorDenominator[0] = nominatorDenominator[0].times(-1);
		}
		
		//positive exponent scales the nominator, negative one the denominator
		if(exponentPositive){
			nominatorDenominator[0] = nominatorDenominator[0].times(nominatorDenominator[2]);
		} else {
			nominatorDenominator[1] = nominatorDenominator[1].times(nominatorDenominator[2]);
		}
		
		
		
		return nominatorDenominator;
	}

	/**
	 * create a negative version of this number
	 */
	@Override
	public WrapperJscienceRational negate() {
		// The result is always a new STANDARD object, so negating either infinity gives a plain
		// zero.
		return new WrapperJscienceRational(value.opposite());
	}

	/**
	 * create the absolute valued version of this number
	 */
	@Override
	public WrapperJscienceRational abs() {
		// Non-negative values return this with its type; negative ones come back STANDARD.
		return (value.isNegative()) ? negate() : this; 
	}



}
