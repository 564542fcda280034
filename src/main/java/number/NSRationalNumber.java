/*
 * Represents a number as an exact JScience Rational plus a non-standard tag, offering the same
 * operations, tag rules and printed form as the double-based NSFloatNumber but computed on exact
 * fractions. Arithmetic and comparison work only against other NSRationalNumber instances: given
 * any other NSRealNumber the arithmetic methods return null and the comparisons return false. Text
 * is turned into a numerator and denominator by parseFromString, which handles a sign, a decimal
 * point and an exponent without passing through double, so an input such as "0.1" stays exactly
 * one tenth. getValue converts back to a double for callers that need one.
 */
package number;

import interval.NSRealInterval;

import brileRex.number.NonStandardRealType;

import org.jscience.mathematics.number.LargeInteger;
import org.jscience.mathematics.number.Rational;

public class NSRationalNumber extends NSRealNumber implements NSRealNumberOperations{
	
	 /**
	  * The exact standard part; arithmetic and comparisons work on it directly, while getValue
	  * only approximates it.
	  */
	 Rational value;
	 NonStandardRealType type;
	 
	/**
	 * Sentinels that the infinity and NaN checks compare against with compareTo.
	 */
	public final static Rational POSITIVE_INFINITY = Rational.valueOf(1,0);
	public final static Rational NEGATIVE_INFINITY = Rational.valueOf(-1,0);
	public final static Rational NOT_A_NUMBER = Rational.valueOf(0,0);
	
	public NSRationalNumber(String s)
	{
		this(s,NonStandardRealType.STANDARD);
	}
	public NSRationalNumber(String s, NonStandardRealType type)
	{
		// Only the first two entries of the parsed array are used: numerator and denominator, with
		// the exponent already folded in.
		LargeInteger[] number = parseFromString(s);
		this.value = Rational.valueOf(number[0],number[1]);
		this.type = type;
		this.nsType = type;
	}
	public NSRationalNumber(Rational value)
	{
		this(value,NonStandardRealType.STANDARD);
	}
	
	public NSRationalNumber(Rational value, NonStandardRealType type)
	{
		this.value = value;
		this.type = type;
		this.nsType = type;
	}
	
	public Rational getRationalValue()
	{
		return value;
	}

	public NSRealNumber add(NSRealNumber r)
	{
		// A non-rational operand yields null rather than a converted result, so callers chaining
		// operations must check for it.
		if(!(r instanceof NSRationalNumber))
		{
			return null;
		}
		NSRationalNumber n = (NSRationalNumber)r;
		NonStandardRealType	type = combineNSType(r);
		
		Rational value = this.getRational().plus(n.getRational());
		NSRationalNumber result = new NSRationalNumber(value, type);
		
		return result;
	}
	
	
	public NSRealNumber subtract(NSRealNumber r)
	{
		if(!(r instanceof NSRationalNumber))
		{
			return null;
		}
		NSRationalNumber n = (NSRationalNumber)r;
		// The tag is combined with r's opposite because subtracting r adds its mirrored neighbour
		// direction.
		NonStandardRealType	type = combineNSType(r.opposite());
		
		Rational value = this.getRational().minus(n.getRational());
		NSRationalNumber result = new NSRationalNumber(value,type);
		
		return result;
	}
	
	public NSRealNumber times(NSRealNumber r)
	{
		if(!(r instanceof NSRationalNumber))
		{
			return null;
		}
		NSRationalNumber n = (NSRationalNumber)r;
		NonStandardRealType	type = combineNSType(r);
		
		Rational value = this.getRational().times(n.getRational());
		NSRationalNumber result = new NSRationalNumber(value,type);
		
		return result;
	}
	
	public NSRealNumber opposite()
	{
		NonStandardRealType type = this.getNSType();
		
		// Negation swaps LEFT and RIGHT because mirroring around zero flips the infinitesimal's
		// side; STANDARD and UNDEFINED are kept.
		if(this.getNSType() == NonStandardRealType.LEFT_NEIGHBOUR)
		{
			type = NonStandardRealType.RIGHT_NEIGHBOUR;
		}
		else if(this.getNSType() == NonStandardRealType.RIGHT_NEIGHBOUR)
		{
			type = NonStandardRealType.LEFT_NEIGHBOUR;
		}

		Rational value = this.getRational().opposite();
		NSRationalNumber result = new NSRationalNumber(value,type);
		
		return result;
		
	}
	
	/*
	 * Compares two NSRealNumbers. The result depends on their non-standard parts,
	 * so they are either smaller or one of them is moved by an infinetisemal amount.
	 */
	public boolean isGreaterThan(NSRealNumber r)
	{
		boolean out = false;
		
		// A non-rational argument counts as not greater, so isGreaterThan and isSmallerThan can
		// both be false for the same pair.
		if(!(r instanceof NSRationalNumber))
		{
			return out;
		}
		NSRationalNumber n = (NSRationalNumber)r;
		
		// Values are compared exactly and the tag decides only on equality, e.g. 1/2 tagged
		// RIGHT_NEIGHBOUR against standard 1/2 turns on the tag comparison alone.
		int comparison = this.value.compareTo(n.getRational());
		if(comparison==1 ||(comparison==0 && 
							this.nsType.isGreaterThan(r.getNSType())) )
		{
			out = true;
		}
		
		return out;
	}
	//GTE
	public boolean isGreaterOrEqualThan(NSRealNumber r)
	{
		boolean out = false;
		
		// Inherits the false-for-non-rational rule from both tests it combines.
		if(this.isGreaterThan(r)||
				this.isEqualTo(r))
		{
			out = true;
		}		
		
		return out;
	}
	
	// Equal
	public boolean isEqualTo(NSRealNumber r)
	{
		boolean out = false;
		if(!(r instanceof NSRationalNumber))
		{
			return out;
		}
		NSRationalNumber n = (NSRationalNumber)r;
		// compareTo judges by value, so 2/4 and 1/2 count as the same fraction; the tags must also
		// match.
		int comparison = this.value.compareTo(n.getRational());	
		if(comparison==0 && this.nsType.isEqualTo(r.getNSType()))
		{
			out = true;
		}		
		
		return out;
	}
	
	public boolean isSmallerThan(NSRealNumber r)
	{
		boolean out = false;
		if(!(r instanceof NSRationalNumber))
		{
			return out;
		}
		NSRationalNumber n = (NSRationalNumber)r;
		int comparison = this.value.compareTo(n.getRational());	
		if(comparison==-1 ||(comparison==0 && 
							this.nsType.isSmallerThan(r.getNSType())) )
		{
			out = true;
		}		
		
		return out;
	}
	//LTE
	public boolean isSmallerOrEqualThan(NSRealNumber r)
	{
		boolean out = false;
		
		if(this.isSmallerThan(r)||
				this.isEqualTo(r))
		{
			out = true;
		}		
		
		return out;
	}
	// BEFORE
	public boolean isBefore(NSRealInterval interval1)
	{
		boolean out = false;
		
		// Strictly below the lower bound with tags included; a bound of another number type makes
		// the answer false.
		if(this.isSmallerThan(interval1.getFrom()))
		{
			out = true;
		}
		
		return out;
		
	}
	// AFTER
	public boolean isAfter(NSRealInterval interval1)
	{
		boolean out = false;
		
		// Strictly above the upper bound; as with isBefore, a non-rational bound gives false.
		if(this.isGreaterThan(interval1.getTo()))
		{
			out = true;
		}
		
		return out;
	}
	// WITHIN
	public boolean isWithin(NSRealInterval interval1)
	{
		boolean out = false;
		
		// Inclusive at both ends; a bound of another number type makes the result false.
		if(this.isGreaterOrEqualThan(interval1.getFrom()) && 
				this.isSmallerOrEqualThan(interval1.getTo()))
		{
			out = true;
		}
		
		return out;
	}
    /*
     *  Moves the object to the right for an infinitesimal amount
     */
    
    public NSRealNumber moveToRight()
    {
    	NonStandardRealType type = null;
        // Only STANDARD is shifted, to RIGHT_NEIGHBOUR; both neighbour tags are kept and other
        // tags become UNDEFINED. The same Rational object is handed to the new instance.
        switch(this.nsType)
        {
        case LEFT_NEIGHBOUR:
        	type = NonStandardRealType.LEFT_NEIGHBOUR;
        	break;
        case RIGHT_NEIGHBOUR:
        	type = NonStandardRealType.RIGHT_NEIGHBOUR;
        	break;
        case STANDARD:
        	type = NonStandardRealType.RIGHT_NEIGHBOUR;
        	break;
        default:
        	type = NonStandardRealType.UNDEFINED;
        	break;
        }
        NSRealNumber out = new NSRationalNumber(this.value, type);
        
    	return out;
    }
    
    /*
     *  Moves the object to the left for an infinitesimal amount
     */
    
    public NSRealNumber moveToLeft()
    {
    	NonStandardRealType type = null;
        // Mirror of moveToRight: STANDARD becomes LEFT_NEIGHBOUR, neighbour tags are kept, others
        // become UNDEFINED.
        switch(this.nsType)
        {
        case LEFT_NEIGHBOUR:
        	type = NonStandardRealType.LEFT_NEIGHBOUR;
        	break;
        case RIGHT_NEIGHBOUR:
        	type = NonStandardRealType.RIGHT_NEIGHBOUR;
        	break;
        case STANDARD:
        	type = NonStandardRealType.LEFT_NEIGHBOUR;
        	break;
        default:
        	type = NonStandardRealType.UNDEFINED;
        	break;
        }
        NSRealNumber out = new NSRationalNumber(this.value,type);
        
    	return out;
    }
	@Override
	public double getValue() {
		// A double cannot hold most fractions exactly, e.g. 1/3 comes back rounded, so exact work
		// should use getRationalValue instead.
		return value.doubleValue();
	}
	
	public String toString()
	{
		String out = new String("");
		
		// Checked in the same order as the double version: infinities and NaN print without a
		// suffix, other values print the Rational's text followed by "-", "+" or "*" for left,
		// right or undefined tags.
		if(this.isPositiveInfinity())
		{
			out = out + "inf";
		}
		else if(this.isNegativeInfinity())
		{
			out = out + "-inf";
		}
		else if(this.isNaN())
		{
			out = out + "NaN";
		}
		else
		{
			out = out + this.value.toString();
			if(nsType==NonStandardRealType.LEFT_NEIGHBOUR)
			{
				out = out + "-";
			}
			else if(nsType==NonStandardRealType.RIGHT_NEIGHBOUR)
			{
				out = out + "+";
			}
			else if(nsType==NonStandardRealType.UNDEFINED)
			{
				out = out + "*";
			}
		}

		return out;
	}
	
	/**
	 * Builds [numerator, denominator, power of ten]; the third entry is 10 raised to the exponent,
	 * already multiplied into the numerator for a positive exponent or into the denominator for a
	 * negative one.
	 */
	private LargeInteger[] parseFromString(String s)
	{
		boolean numberPositive = true;
		boolean exponentPositive = true;
		LargeInteger[] nominatorDenominator = new LargeInteger[3];
		
		// Whitespace anywhere is removed first; an empty or blank string then fails at charAt(0)
		// with StringIndexOutOfBoundsException.
		s = s.replaceAll("\\s","");
		if(s.charAt(0)=='-')
		{
			numberPositive = false;
			s = s.substring(1);
		}
		
		nominatorDenominator[0]=LargeInteger.ONE;
		nominatorDenominator[1]=LargeInteger.ONE;
		nominatorDenominator[2]=LargeInteger.ONE;
		
		// Splitting on the point gives the integer digits and the fraction digits with any
		// exponent still attached, which is then split off on e or E, e.g. "12.34e2" gives "12",
		// "34" and "2".
		String[] pointSplitArray = s.split("\\.");
		String nominatorString=null;
		String denominatorString=null;
		String exponentString=null;
		if(pointSplitArray.length>1)
		{
			nominatorString = pointSplitArray[0];
			pointSplitArray = pointSplitArray[1].split("[eE]");
			denominatorString = pointSplitArray[0];
			if(pointSplitArray.length>1)
			{
				exponentString = pointSplitArray[1];
			}	
		}
		else
		{
			pointSplitArray = pointSplitArray[0].split("[eE]");
			nominatorString = pointSplitArray[0];
			if(pointSplitArray.length>1)
			{
				exponentString = pointSplitArray[1];
			}
		}

		
		if(denominatorString!=null)
		{
			// Each fraction digit multiplies the denominator by ten and the digits are appended to
			// the numerator, so "12" and "34" become 1234/100.
			for(int i=0;i<denominatorString.length();i++)
			{
				nominatorDenominator[1] = nominatorDenominator[1].times(10);
			}
			nominatorString=nominatorString+denominatorString;
		}
		if(exponentString!=null)
		{
			// A leading minus marks the exponent negative; an explicit plus is simply dropped.
			if(exponentString.charAt(0)=='-')
			{
				exponentPositive = false;
				exponentString = exponentString.substring(1);
			}
			else if(exponentString.charAt(0)=='+')
			{
				exponentString = exponentString.substring(1);
			}
			// Prints the exponent digits to standard output on every parse that has an exponent.
			System.out.println("exp: " + exponentString);
			// Long.valueOf throws NumberFormatException on non-numeric text; the loop then builds
			// the power one factor of ten at a time, so "2" gives 100.
			Long exponent = Long.valueOf(exponentString);
			
			for(int i=0;i<exponent;i++)
			{
				nominatorDenominator[2] = nominatorDenominator[2].times(10);
			}
		}
		// The numerator is read from the combined digit string, and the sign removed earlier is
		// applied right after.
		nominatorDenominator[0]= LargeInteger.valueOf(nominatorString);
		
		if(!numberPositive )
		{
			nominatorDenominator[0]= nominatorDenominator[0].times(-1);
		}

		// Tracing "-12.34e2": 1234 becomes -1234, times 100 gives -123400 over 100, i.e. -1234;
		// for "5e-3" the 1000 goes to the denominator, giving 5/1000.
		if(exponentPositive)
		{
			nominatorDenominator[0] = nominatorDenominator[0].times(nominatorDenominator[2]);
		}
		else
		{
			nominatorDenominator[1] = nominatorDenominator[1].times(nominatorDenominator[2]);
		}
		
		return nominatorDenominator;
	}
	
	protected Rational getRational()
	{
		return value;
	}
    public boolean isInfinity()
    {
    	boolean out = false;
    	// True when the value compares equal to either infinity sentinel.
    	if(value.compareTo(NSRationalNumber.POSITIVE_INFINITY)==0 ||
    			value.compareTo(NSRationalNumber.NEGATIVE_INFINITY)==0)
    	{
    		out = true;
    	}
    	return out;
    }
    
    public boolean isNaN()
    {
    	boolean out = false;
    	if(value.compareTo(NSRationalNumber.NOT_A_NUMBER)==0)
    	{
    		out= true;
    	}
    	return out;
    }
    public boolean isPositiveInfinity()
    {
    	boolean out = false;
    	if(value.compareTo(NSRationalNumber.POSITIVE_INFINITY)==0)
    	{
    		out = true;
    	}
    	return out;
    }
    
    public boolean isNegativeInfinity()
    {
    	boolean out = false;
    	if(value.compareTo(NSRationalNumber.NEGATIVE_INFINITY)==0)
    	{
    		out = true;
    	}
    	return out;
    }
	@Override
	public NSRealNumber createStandard() {
		NSRealNumber out = new NSRationalNumber(this.value, NonStandardRealType.STANDARD);
    	return out;
	}
	@Override
	public NSRealNumber createLeftNeighbor() {
		NSRealNumber out = new NSRationalNumber(this.value, NonStandardRealType.LEFT_NEIGHBOUR);
    	return out;
	}
	@Override
	public NSRealNumber createRightNeighbor() {
		NSRealNumber out = new NSRationalNumber(this.value, NonStandardRealType.RIGHT_NEIGHBOUR);
    	return out;
	}
	@Override
	public NSRealNumber divide(NSRealNumber r) {
		// Same non-rational rule as the other arithmetic: null is returned and nothing is
		// computed.
		if (!(r instanceof NSRationalNumber)) {
			return null;
		}
		NSRationalNumber n = (NSRationalNumber) r;

		NonStandardRealType type = combineNSType(r);

		Rational value = this.getRational().divide(n.getRational());
		NSRationalNumber result = new NSRationalNumber(value, type);

		return result;
	}
	@Override
	public NSRealNumber min(NSRealNumber r1, NSRealNumber r2) {
    	// Ties, including any pair where r1 is not rational, return r2.
    	if(r1.isSmallerThan(r2))
    	{
    		return r1;
    	}
    	else
    	{
    		return r2;
    	}
	}
	@Override
	public NSRealNumber max(NSRealNumber r1, NSRealNumber r2) {
    	// r2 wins unless r1 is strictly greater, which also covers non-rational operands.
    	if(r1.isGreaterThan(r2))
    	{
    		return r1;
    	}
    	else
    	{
    		return r2;
    	}
	}
	@Override
	public NSRealNumber rightAdjacent() {

		// Return value that is right adjacent to this value
		// if this value is LEFTNEIGHBOUR then return STANDARD (same value)
		// if this value is STANDARD return RIGHTNEIGHBOUR (same value)
		// if this value is RIGHTNEIGHBOUR it stays RIGHTNEIGHBOUR

		/*
		 *  Moves the object to the right
		 */ 
		NonStandardRealType type = null;
        // Tags outside the three listed give UNDEFINED; the Rational itself is never changed.
        switch(this.nsType)
        {
        case LEFT_NEIGHBOUR:
        	type = NonStandardRealType.STANDARD;
        	break;
        case RIGHT_NEIGHBOUR:
        	type = NonStandardRealType.RIGHT_NEIGHBOUR;
        	break;
        case STANDARD:
        	type = NonStandardRealType.RIGHT_NEIGHBOUR;
        	break;
        default:
        	type = NonStandardRealType.UNDEFINED;
        	break;
        }
        NSRealNumber out = new NSRationalNumber(this.value,type);
        
    	return out;
	}
	@Override
	public NSRealNumber leftAdjacent() {
		// Return value that is left adjacent to this value
		// if this value is RIGHTNEIGHBOUR then return STANDARD (same value)
		// if this value is STANDARD return LEFTNEIGHBOUR (same value)
		// if this value is LEFTNEIGHBOUR it stays LEFTNEIGHBOUR
		
		
		/*
		 *  Moves the object to the left
		 */  
		NonStandardRealType type = null;
        // As in rightAdjacent, unknown tags give UNDEFINED and the value is kept.
        switch(this.nsType)
        {
        case LEFT_NEIGHBOUR:
        	type = NonStandardRealType.LEFT_NEIGHBOUR;
        	break;
        case RIGHT_NEIGHBOUR:
        	type = NonStandardRealType.STANDARD;
        	break;
        case STANDARD:
        	type = NonStandardRealType.LEFT_NEIGHBOUR;
        	break;
        default:
        	type = NonStandardRealType.UNDEFINED;
        	break;
        }
        NSRealNumber out = new NSRationalNumber(this.value,type);
        
    	return out;
	}
	@Override
	public NSRealNumber copy() {
		// The new wrapper has the same tag and refers to the same Rational object as this one.
		NSRationalNumber out = new NSRationalNumber(this.value,this.nsType);
		return out;
	}
    

}
