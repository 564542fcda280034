/*
 * Builds NSRealNumber values through one shared factory instance, choosing the concrete number
 * class from its type field, which starts as REAL. Callers fetch the instance with getInstance and
 * then call whichever create method fits their input: a double, a String, a JamtFloat, or one of
 * the fixed values zero, infinity and NaN. With REAL, each create method wraps its input in an
 * NSFloatNumber.
 */
package number;

import brileRex.number.JamtFloat;
import brileRex.number.NonStandardRealType;

import org.jscience.mathematics.number.Rational;

public final class NSRealNumberFactory {
	// singleton because there should be just one factory
	private static volatile NSRealNumberFactory instance = null;
	
	/**
	 * Decides which NSRealNumber subclass every create method builds; with the initial REAL value,
	 * the result is always an NSFloatNumber.
	 */
	private NSRealNumberType type = NSRealNumberType.REAL;
	
	private NSRealNumberFactory() {}
	
	/**
	 * Locks on the class object on every call, so concurrent first calls still build only one
	 * factory.
	 */
	public static NSRealNumberFactory getInstance() {
		synchronized(NSRealNumberFactory.class) {
			if (instance == null) {
				instance = new NSRealNumberFactory();
			}
		}
		
		return instance;
	}
	
	public NSRealNumber createZero() {
		NSRealNumber out = null;
		
		if (this.type == NSRealNumberType.REAL) {
			out = new NSFloatNumber(0.0d);
		}
		else if (this.type == NSRealNumberType.RATIONAL) {
			Rational rational = Rational.ZERO;
			out = new NSRationalNumber(rational);
		}
		
		return out;
	}
	
	public NSRealNumber createPositiveInfinity() {
		NSRealNumber out = null;
		
		if (this.type == NSRealNumberType.REAL) {
			out = new NSFloatNumber(Double.POSITIVE_INFINITY);
		}
		else if (this.type == NSRealNumberType.RATIONAL) {
			// The rational form marks special values with a zero denominator: 1/0 here, 0/0 for
			// NaN and -1/0 for negative infinity.
			Rational rational = Rational.valueOf(1L, 0L);
			out = new NSRationalNumber(rational);
		}
		
		return out;
	}
	
	public NSRealNumber createNaN() {
		NSRealNumber out = null;
		
		if (this.type == NSRealNumberType.REAL) {
			out = new NSFloatNumber(Double.NaN);
		}
		else if (this.type == NSRealNumberType.RATIONAL) {
			Rational rational = Rational.valueOf(0L, 0L);
			out = new NSRationalNumber(rational);
		}
		
		return out;
	}
	
	public NSRealNumber createNegativeInfinity() {
		NSRealNumber out = null;
		
		if (this.type == NSRealNumberType.REAL) {
			out = new NSFloatNumber(Double.NEGATIVE_INFINITY);
		}
		else if (this.type == NSRealNumberType.RATIONAL) {
			Rational rational = Rational.valueOf(-1L, 0L);
			out = new NSRationalNumber(rational);
		}
		
		return out;
	}

	public NSRealNumber createNSRealNumber(double value) {
		NSRealNumber out = null;
		
		if (this.type == NSRealNumberType.REAL) {
			out = new NSFloatNumber(value);
		}
		else if (this.type == NSRealNumberType.RATIONAL) {
		}
		
		return out;
	}
	
	public NSRealNumber createNSRealNumber(double value, NonStandardRealType type) {
		NSRealNumber out = null;
		
		if (this.type == NSRealNumberType.REAL) {
			// The given NonStandardRealType is passed through, so the result can be marked as a
			// left or right neighbour instead of a standard number.
			out = new NSFloatNumber(value, type);
		}
		else if (this.type == NSRealNumberType.RATIONAL) {
		}
		
		return out;
	}

	public NSRealNumber createNSRealNumber(String value) {
		NSRealNumber out = null;
		
		if (this.type == NSRealNumberType.REAL) {
			out = new NSFloatNumber(value);
		}
		else if (this.type == NSRealNumberType.RATIONAL) {
		}
		
		return out;
	}
	
	public NSRealNumber createNSRealNumber(String value, NonStandardRealType type) {
		NSRealNumber out = null;
	
		if (this.type == NSRealNumberType.REAL) {
			out = new NSFloatNumber(value, type);
		}
		else if (this.type == NSRealNumberType.RATIONAL) {
		}
		
		return out;
	}
	
	public NSRealNumber createNSRealNumber(JamtFloat<?> value) {
		NSRealNumber out = null;
		
		if (this.type == NSRealNumberType.REAL) {
			// Only the double form of the JamtFloat is kept; a null argument throws
			// NullPointerException here.
			out = new NSFloatNumber(value.getDoubleValue());
		}
		else if (this.type == NSRealNumberType.RATIONAL) {
		}
		
		return out;
	}
}
