/*
 * Immutable JamtFloat over a primitive double plus a NonStandardRealType marker. Plain add,
 * subtract, multiply, divide and negate reset the marker to STANDARD, while addNonStandard and
 * subtractNonStandard derive it from both operands. isEqual and greater take the marker into
 * account, breaking ties between equal doubles by enum ordinal, and the other comparisons are
 * built from those two. compareTo looks only at the double.
 */
package brileRex.number;

import number.NSRealNumber;

public class WrapperJavaDouble implements JamtFloat<WrapperJavaDouble> {

	protected final double value;
	protected final NonStandardRealType type;

	/**
	 * isInfinity compares against this object by identity, so a separate instance holding
	 * Double.POSITIVE_INFINITY, such as 1.0 divided by 0.0, is not reported as infinite.
	 */
	public final static WrapperJavaDouble POSITIVE_INFINITY = new WrapperJavaDouble(Double.POSITIVE_INFINITY);
	public final static WrapperJavaDouble ZERO = new WrapperJavaDouble(0.0);
	public final static WrapperJavaDouble ONE = new WrapperJavaDouble(1.0);
	public final static WrapperJavaDouble TWO = new WrapperJavaDouble(2.0);

	
	protected WrapperJavaDouble() {
		this.value = 0.0;
		type = NonStandardRealType.STANDARD;
	}
	
	public WrapperJavaDouble(String value) {
		this.value = Double.valueOf(value);
		type = NonStandardRealType.STANDARD;	
	}
	
	public WrapperJavaDouble(NSRealNumber value) {
		this.value = value.getValue();
		type = value.getNSType();	
	}
	
	public WrapperJavaDouble(double value) {
		this.value = value;
		type = NonStandardRealType.STANDARD;
	}
	
	public WrapperJavaDouble(String value, NonStandardRealType type) {
		this.value = Double.valueOf(value);
		this.type = type;
	}
	
	public WrapperJavaDouble(double value, NonStandardRealType type) {
		this.value = value;
		this.type = type;
	}
	
	public WrapperJavaDouble(JamtFloat<?> value, NonStandardRealType type) {
		// Any JamtFloat other than WrapperJavaDouble fails this cast with ClassCastException; only
		// the double is taken, and the marker comes from type.
		WrapperJavaDouble oldValue = (WrapperJavaDouble) value;
		this.value = oldValue.getDoubleValue();
		this.type = type;
	}

	@Override
	public WrapperJavaDouble add(WrapperJavaDouble p) {
		return new WrapperJavaDouble(this.value + p.value);
	}

	@Override
	public WrapperJavaDouble multiply(WrapperJavaDouble p) {
		return new WrapperJavaDouble(this.value * p.value);
	}

	@Override
	public WrapperJavaDouble subtract(WrapperJavaDouble p) {
		return new WrapperJavaDouble(this.value - p.value);
	}

	@Override
	public WrapperJavaDouble divide(WrapperJavaDouble p) {
		return new WrapperJavaDouble(this.value / p.value);
	}

	@Override
	public boolean isEqual(WrapperJavaDouble p) {
		// Both the double and the marker must match, so 1.0 and 1.0+ are unequal; NaN never equals
		// itself under ==.
		if( this.value == p.value && this.type == p.type) {
			return true;
		}
		return false;
	}

	@Override
	public boolean greater(WrapperJavaDouble p) {
		if( this.value > p.value ) {
			return true;
		}
		if ( this.value == p.value ) {
			// Ordinal order is LEFT_NEIGHBOUR, STANDARD, RIGHT_NEIGHBOUR, UNDEFINED, so 1.0+ is
			// greater than 1.0, and 1.0 is greater than 1.0-.
			if ( this.type.ordinal() > p.type.ordinal()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean greaterEqual(WrapperJavaDouble p) {
		if( this.greater(p) ){
			return true;
		}
		if( this.isEqual(p) ){
			return true;
		}
		return false;
	}

	@Override
	public boolean lesserThan(WrapperJavaDouble p) {
		// Defined as not greaterEqual, so it inherits the marker tie-break: 1.0- is lesser than
		// 1.0.
		return !this.greaterEqual(p);
	}

	@Override
	public boolean lessEqual(WrapperJavaDouble p) {
		return !this.greater(p);
	}

	@Override
	public boolean notEqual(WrapperJavaDouble p) {
		return !this.isEqual(p);
	}

	@Override
	public int compareTo(WrapperJavaDouble o) {
		// Double.compare ignores the marker, so compareTo and JamtNumber.max treat 1.0- and 1.0+
		// as equal even though greater separates them.
		return Double.compare(this.value, o.value);
	}

	@Override
	public WrapperJavaDouble createNew() {
		return new WrapperJavaDouble(this.value, this.type);
	}

	@Override
	public WrapperJavaDouble getZero() {
		return ZERO;
	}
	
	@Override
	public WrapperJavaDouble getOne() {
		return ONE;
	}
	
	@Override
	public WrapperJavaDouble getTwo() {
		return TWO;
	}
	
	@Override
	public WrapperJavaDouble getPostiveInfinity() {
		return POSITIVE_INFINITY;
	}

	@Override
	public double getDoubleValue() {
		return value;
	}

	@Override
	public boolean isInfinity() {
		if( this == POSITIVE_INFINITY) {
			return true;
		}
		return false;
	}
	
	@Override
	public String toString() {
		String value = new String(Double.toString(this.value));
		if (this.type == NonStandardRealType.LEFT_NEIGHBOUR){
			value = value.concat("-");
		} else if (this.type == NonStandardRealType.RIGHT_NEIGHBOUR){
			value = value.concat("+");
		}
		return value;
	} 
	
	@Override
	public NonStandardRealType getNonStandardType() {
		return this.type;
	}
	
	@Override
	public WrapperJavaDouble addNonStandard(WrapperJavaDouble p) {
		NonStandardRealType type;
		// A LEFT_NEIGHBOUR on either side wins. Otherwise two STANDARD operands stay STANDARD, and
		// any other mix, including UNDEFINED, becomes RIGHT_NEIGHBOUR: 1.0+ plus 2.0 gives 3.0+.
		if (this.getNonStandardType() == NonStandardRealType.LEFT_NEIGHBOUR || 
				p.getNonStandardType() == NonStandardRealType.LEFT_NEIGHBOUR) {
			type = NonStandardRealType.LEFT_NEIGHBOUR;
		} else {
			if (this.getNonStandardType() == NonStandardRealType.STANDARD && 
					p.getNonStandardType() == NonStandardRealType.STANDARD){
				type = NonStandardRealType.STANDARD;
			} else {
				type = NonStandardRealType.RIGHT_NEIGHBOUR;
			}
		}
		
		return new WrapperJavaDouble(this.value + p.getDoubleValue(), type);
	}
	
	@Override
	public WrapperJavaDouble subtractNonStandard(WrapperJavaDouble p) {
		NonStandardRealType type;
		NonStandardRealType pType = p.getNonStandardType();
		// Subtraction mirrors p's side, so p's LEFT_NEIGHBOUR counts as RIGHT_NEIGHBOUR and vice
		// versa before the addNonStandard rule applies: 3.0 minus 1.0- gives 2.0+, and 3.0 minus
		// 1.0+ gives 2.0-.
		if (pType == NonStandardRealType.LEFT_NEIGHBOUR) {
			pType = NonStandardRealType.RIGHT_NEIGHBOUR;
		} else if (pType == NonStandardRealType.RIGHT_NEIGHBOUR) {
			pType = NonStandardRealType.LEFT_NEIGHBOUR;
		}
		if (this.getNonStandardType() == NonStandardRealType.LEFT_NEIGHBOUR || 
				pType == NonStandardRealType.LEFT_NEIGHBOUR) {
			type = NonStandardRealType.LEFT_NEIGHBOUR;
		} else {
			if (this.getNonStandardType() == NonStandardRealType.STANDARD && 
					p.getNonStandardType() == NonStandardRealType.STANDARD){
				type = NonStandardRealType.STANDARD;
			} else {
				type = NonStandardRealType.RIGHT_NEIGHBOUR;
			}
		}
		
		return new WrapperJavaDouble(this.value - p.getDoubleValue(), type);	}
	
	@Override
	public WrapperJavaDouble negate() {
		return new WrapperJavaDouble(-this.value);
	}
	
	
	@Override
	public WrapperJavaDouble abs() {
		// Math.signum of -0.0 and of NaN is not below 0.0, so those values come back as this with
		// their marker; a negative value is negated and loses its marker.
		return (Math.signum(this.value) < 0.0) ? this.negate() : this;

	}
}
