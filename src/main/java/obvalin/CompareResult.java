/*
 * Encodes a partial-order comparison outcome in two bits: bit 0 means less-or-equal and bit 1
 * means greater-or-equal. Equal sets both bits and incomparable sets neither. Four shared
 * instances exist, and meet combines two results by intersecting their bits.
 */
package obvalin;

public class CompareResult {

	private final int flags;
	
	private CompareResult(int flags) {
		this.flags = flags;
	}
	
	/**
	 * Ordered by flags value, so results[f] always has flags f; meet relies on this to return a
	 * shared instance.
	 */
	private static final CompareResult[] results = {
			new CompareResult(0b00),
			new CompareResult(0b01),
			new CompareResult(0b10),
			new CompareResult(0b11)
	};
	
	public static final CompareResult INCOMP = results[0];
	public static final CompareResult LESS = results[1];	
	public static final CompareResult GREATER = results[2];
	public static final CompareResult EQUAL = results[3];
	
	public boolean isIncomp() {
		if (flags == 0b00) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isLessEq() {
		if ((flags & 0b01) != 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isGreaterEq() {
		if ((flags & 0b10) != 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isLess() {
		if (flags == 0b01) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isGreater() {
		if (flags == 0b10) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isEqual() {
		if (flags == 0b11) {
			return true;
		} else {
			return false;
		}
	}
	
	public static CompareResult ofIntCompare(int cmp) {
		if (cmp < 0) {
			return LESS;
		} else if (cmp > 0) {
			return GREATER;
		} else {
			return EQUAL;
		}
	}
	
	/**
	 * The AND keeps only the relations both sides allow. LESS (01) meet GREATER (10) gives 00,
	 * INCOMP, and EQUAL (11) meet LESS gives LESS.
	 */
	public CompareResult meet(CompareResult other) {
		return results[flags & other.flags];
	}

	@Override
	public String toString() {
		switch (flags) {
		case 0b00:
			return "<>";
		case 0b01:
			return "<";
		case 0b10:
			return ">";
		case 0b11:
			return "=";
		default:
			throw new IllegalStateException(String.format("Invalid combination of flags: '%d'.", flags));
		}
	}
}
