/*
 * Represents a number as a double plus a non-standard tag (STANDARD, LEFT_NEIGHBOUR,
 * RIGHT_NEIGHBOUR or UNDEFINED, held in the inherited nsType) that marks the point as exact or
 * shifted by an infinitesimal to one side. Arithmetic computes the double result directly and
 * takes the tag from the inherited combineNSType. Comparisons order first by the double and fall
 * back on the tag only when the doubles are equal, and the interval tests (before, after, within)
 * are built from those comparisons. Operations that change the value or the tag build a new
 * instance rather than altering the receiver.
 */
package number;

import interval.NSRealInterval;

import brileRex.number.NonStandardRealType;

public class NSFloatNumber extends NSRealNumber implements NSRealNumberOperations
{
	/**
	 * The standard part of the number; the infinitesimal side is carried separately in the
	 * inherited nsType field.
	 */
	double value;

	
	public NSFloatNumber(double value)
	{
		this(value,NonStandardRealType.STANDARD);
	}	
	/**
	 * Parses with Double.parseDouble, so malformed text throws NumberFormatException and the tag
	 * is always STANDARD.
	 */
	public NSFloatNumber(String value)
	{
		this(value,NonStandardRealType.STANDARD);
	}
	
	public NSFloatNumber(double value, NonStandardRealType type)
	{
		this.value = value;
		this.nsType= type;
	}
	public NSFloatNumber(String value, NonStandardRealType type)
	{
		this.value = Double.parseDouble(value);
		this.nsType= type;
	}
	
	public double getValue()
	{
		return this.value;
	}
	
	/**
	 * Special values are checked first, so infinities and NaN print with no tag suffix; a finite
	 * value prints its double text plus "-" for a left neighbour, "+" for a right neighbour, "*"
	 * for undefined and nothing for standard, e.g. 2.5 tagged RIGHT_NEIGHBOUR prints "2.5+".
	 */
	public String toString()
	{
		String out = new String("");
		
		if(isPositiveInfinity())
		{
			out = out + "inf";
		}
		else if(isNegativeInfinity())
		{
			out = out + "-inf";
		}
		else if(isNaN())
		{
			out = out + "NaN";
		}
		else
		{
			out = out + Double.toString(this.value);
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

	public NSRealNumber add(NSRealNumber r)
	{
		NonStandardRealType	type = combineNSType(r);
		
		// The sum follows IEEE double rules, so adding an infinity gives an infinity and inf plus
		// -inf gives NaN.
		double value = this.getValue() + r.getValue();
		NSFloatNumber result = new NSFloatNumber(value, type);
		
		return result;
	}
	
	
	public NSRealNumber subtract(NSRealNumber r)
	{
		// Subtracting r is adding its opposite, whose LEFT and RIGHT tags are swapped, so the tag
		// is combined with that mirrored direction rather than with r's own.
		NonStandardRealType	type = combineNSType(r.opposite());
		
		double value = this.getValue() - r.getValue();
		NSFloatNumber result = new NSFloatNumber(value, type);
		
		return result;
	}
	
	public NSRealNumber times(NSRealNumber r)
	{
		NonStandardRealType	type = combineNSType(r);
		
		double value = this.getValue() * r.getValue();
		NSFloatNumber result = new NSFloatNumber(value, type);
		
		return result;
	}
	
	public NSRealNumber opposite()
	{
		NonStandardRealType type = this.getNSType();
		
		// Mirroring around zero flips which side the infinitesimal lies on, so a point just left
		// of x becomes one just right of -x; STANDARD and UNDEFINED are kept.
		if(this.getNSType() == NonStandardRealType.LEFT_NEIGHBOUR)
		{
			type = NonStandardRealType.RIGHT_NEIGHBOUR;
		}
		else if(this.getNSType() == NonStandardRealType.RIGHT_NEIGHBOUR)
		{
			type = NonStandardRealType.LEFT_NEIGHBOUR;
		}

		double value = -this.getValue();
		NSFloatNumber result = new NSFloatNumber(value,type);
		
		return result;
		
	}
	
	/*
	 * Compares two NSRealNumbers. The result depends on their non-standard parts,
	 * so they are either smaller or one of them is moved by an infinetisemal amount.
	 */
	public boolean isGreaterThan(NSRealNumber r)
	{
		boolean out = false;
		
		// A tie on the double is broken by the tags alone. Any Java comparison involving NaN is
		// false, so a NaN on either side makes this false.
		if(this.value > r.getValue() ||
			(this.value == r.getValue() && this.nsType.isGreaterThan(r.getNSType())))
		{
			out = true;
		}		
		
		return out;
	}
	//GTE
	public boolean isGreaterOrEqualThan(NSRealNumber r)
	{
		boolean out = false;
		
		// Combines the strict and equality tests so the tag tie-break also applies here.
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
		
		// Both the double and the tag must match; a NaN value never equals anything, itself
		// included.
		if(this.value == r.getValue() && this.nsType.isEqualTo(r.getNSType()))
		{
			out = true;
		}
		
		return out;
	}
	
	public boolean isSmallerThan(NSRealNumber r)
	{
		boolean out = false;
		
		if(this.value < r.getValue() ||
			(this.value == r.getValue() && this.nsType.isSmallerThan(r.getNSType())))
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
		
		// Strictly less than the lower bound, tags included, so a point equal in value to the
		// bound can still count as before when its tag ranks lower.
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
		
		// Both bounds are inclusive and judged with the tag-aware comparisons.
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
        // Only STANDARD is shifted, to RIGHT_NEIGHBOUR; both neighbour tags come back unchanged
        // and any other tag becomes UNDEFINED. Unlike rightAdjacent, LEFT_NEIGHBOUR does not step
        // to STANDARD here.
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
        NSRealNumber out = new NSFloatNumber(this.value,type);
        
    	return out;
    }
    
    /*
     *  Moves the object to the left for an infinitesimal amount
     */
    
    public NSRealNumber moveToLeft()
    {
    	NonStandardRealType type = null;
        // Mirror of moveToRight: STANDARD becomes LEFT_NEIGHBOUR, both neighbour tags are kept and
        // any other tag becomes UNDEFINED.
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
        NSRealNumber out = new NSFloatNumber(this.value,type);
        
    	return out;
    }
    
    public boolean isPositiveInfinity()
    {
    	if(this.value == Double.POSITIVE_INFINITY)
    	{
    		return true;
    	}
    	return false;
    }
    
    public boolean isNegativeInfinity()
    {
    	if(this.value == Double.NEGATIVE_INFINITY)
    	{
    		return true;
    	}
    	return false;
    }
    
    public boolean isInfinity()
    {
    	// True for either sign, unlike the two sign-specific checks above.
    	return Double.isInfinite(this.value);
    }
    
    public boolean isNaN()
    {
    	return Double.isNaN(this.value);
    }
    
    public NSRealNumber createStandard()
    {
    	// createStandard and the two neighbour factories keep the double and replace only the tag.
    	NSRealNumber out = new NSFloatNumber(this.value, NonStandardRealType.STANDARD);
    	return out;
    }
    
    public NSRealNumber createLeftNeighbor()
    {
    	NSRealNumber out = new NSFloatNumber(this.value, NonStandardRealType.LEFT_NEIGHBOUR);
    	return out;
    }
    
    public NSRealNumber createRightNeighbor()
    {
    	NSRealNumber out = new NSFloatNumber(this.value, NonStandardRealType.RIGHT_NEIGHBOUR);
    	return out;
    }
    
    public NSRealNumber divide(NSRealNumber r)
    {
       NonStandardRealType	type = combineNSType(r);
       
       // Double division by zero does not throw: 1.0/0.0 gives Infinity and 0.0/0.0 gives NaN,
       // which toString prints as "inf" and "NaN".
       double value = this.getValue() / r.getValue();
       NSFloatNumber result = new NSFloatNumber(value, type);
       
       return result;
    }
    
    public NSRealNumber min(NSRealNumber r1, NSRealNumber r2)
    {
    	// Uses only its arguments, not this object. On a tie r2 is returned, e.g. two standard 2.0
    	// values give the second argument.
    	if(r1.isSmallerThan(r2))
    	{
    		return r1;
    	}
    	else
    	{
    		return r2;
    	}
    }
    
    public NSRealNumber max(NSRealNumber r1, NSRealNumber r2)
    {
    	// Same tie rule as min: r2 wins unless r1 is strictly greater.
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
        // Any tag other than the three listed, such as UNDEFINED, yields UNDEFINED; the double
        // itself never changes.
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
        NSRealNumber out = new NSFloatNumber(this.value,type);
        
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
        // As in rightAdjacent, tags outside the three listed give UNDEFINED and the double is
        // kept.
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
        NSRealNumber out = new NSFloatNumber(this.value,type);
        
    	return out;
	}

	@Override
	public NSRealNumber copy() {
		// Same value and tag in a separate object, so later changes to either one's fields do not
		// reach the other.
		NSFloatNumber out = new NSFloatNumber(this.value,this.nsType);
		return out;
	}	
    
}
