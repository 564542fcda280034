/*
 * Bit vector on java.util.BitSet with a separately recorded width, implementing JamtBoolArray.
 * parseHexString and parseBinString fill a BitSet from text. Every logic operation works on a
 * clone of the receiver, so both operands stay unchanged. The width bounds the complements in not,
 * iiff and implies and the scan in isAllTrue, while and, or and xor act on whatever bits are held.
 */
package brileRex.bool;

import java.security.InvalidParameterException;
import java.util.BitSet;

import norbeVik.ParseUtil;

public class WrapperJavaBitSet implements JamtBoolArray<WrapperJavaBitSet> {
	private static final int BINARY_RADIX = 2;
	private static final int OCTAL_RADIX = 8;
	private static final int DECIMAL_RADIX = 10;
	private static final int HEXADECIMAL_RADIX = 16;
	
	protected BitSet value;
	/**
	 * Number of bits that the complementing operations and isAllTrue treat as significant; it can
	 * differ from value.size().
	 */
	private int width;
	
	public WrapperJavaBitSet(BitSet value) {
		// BitSet.size() counts allocated bits, usually a multiple of 64, so a BitSet created empty
		// gives width 64 here.
		this(value, value.size());
	}
	
	public WrapperJavaBitSet(BitSet value, int width) {
		// Cloning means later set calls on this wrapper never reach the caller's BitSet.
		this.value = (BitSet) value.clone();
		this.width = width;
	}
	
	public WrapperJavaBitSet(WrapperJavaBitSet obj) {
		this(obj.value, obj.width);
	}
	
	public void set(int bitIndex, boolean value) {
		this.value.set(bitIndex, value);
	}
	
	public void set(int index) {
		value.set(index);
	}
	
	public boolean get(int index) {
		return value.get(index);
	}
	
	public int cardinality() {
		return value.cardinality();
	}
	
	public int size() {
		return value.size();
	}
	

	public static WrapperJavaBitSet parseHexString(String hexValueStr, int busSize) throws NumberFormatException {
		long val = 0;
		if(busSize < 1) {
			throw new InvalidParameterException("busSize should be greater than 0");
		}
		
		// An optional 0x or 0X prefix is dropped; an empty remainder makes parseUnsignedLong throw
		// NumberFormatException.
		if(hexValueStr.toLowerCase().startsWith("0x")) {
			hexValueStr = hexValueStr.substring("0x".length());
		}

		try {
			val = Long.parseUnsignedLong(hexValueStr, HEXADECIMAL_RADIX);
		} catch(NumberFormatException e) {
			throw e;
		}

		int idx = 0;
		BitSet ret = new BitSet(busSize);
		// Each pass tests the lowest bit and then shifts right: for 0x0A, val runs 10, 5, 2, 1, so
		// indices 1 and 3 are set.
		while(0 != val) {
			if(0 != val % 2) {
				ret.set(idx);
			}
			++idx;
			val >>= 1;
		}
		return new WrapperJavaBitSet(ret, busSize);
	}
	
	/**
	 * assume value is a binary value, that is, only characters '0' and '1' are present
	 * @param binValueStr
	 * @param busSize size of the bus the value will be assigned to, binValue needs to be <= busSize 
	 * @return a wrapper over a bitset containing binValue
	 * @throws InvalidParameterException 
	 */
	
	public static WrapperJavaBitSet parseBinString(String binValueStr, int busSize) throws InvalidParameterException {
		if(busSize < binValueStr.length()) {
			throw new InvalidParameterException("busSize lesser than size of the given value (lenght of binValue string)");
		}
		
		BitSet ret = new BitSet(busSize);
		
		int j = 0;
		// Reads the string right to left so its last character becomes bit 0: "110" sets bits 1
		// and 2, value 6.
		for(int i = binValueStr.length()-1; i >= 0; --i, ++j) {
			ret.set(j , ParseUtil.getValueFromBinFlag(binValueStr.charAt(i)));
		}
		return new WrapperJavaBitSet(ret, busSize);
	}



	@Override
	public WrapperJavaBitSet not() {
		WrapperJavaBitSet ret = new WrapperJavaBitSet(this);
		// Only bits below width flip; bits at or above it keep their value.
		ret.value.flip(0, ret.width);
		return ret;
	}

	@Override
	public WrapperJavaBitSet and(WrapperJavaBitSet b) {
		// The result keeps this operand's width; b's width plays no part.
		WrapperJavaBitSet ret = new WrapperJavaBitSet(this);
		ret.value.and(b.value);
		return ret;
	}

	@Override
	public WrapperJavaBitSet or(WrapperJavaBitSet b) {
		WrapperJavaBitSet ret = new WrapperJavaBitSet(this);
		ret.value.or(b.value);
		return ret;
	}

	@Override
	public WrapperJavaBitSet iiff(WrapperJavaBitSet b) {
		WrapperJavaBitSet ret = new WrapperJavaBitSet(this);
		
		ret.value.xor(b.value);
		// Xor followed by complement gives 1 where the bits agree: 1010 and 1100 at width 4 give
		// 0110, then 1001.
		ret.value.flip(0, ret.width);
		return ret;
	}

	@Override
	public WrapperJavaBitSet xor(WrapperJavaBitSet b) {
		WrapperJavaBitSet ret = new WrapperJavaBitSet(this);
		ret.value.xor(b.value);
		return ret;
	}

	@Override
	public WrapperJavaBitSet implies(WrapperJavaBitSet b) {
		WrapperJavaBitSet ret = new WrapperJavaBitSet(this);
		// Computes not-this or b, so a bit is 0 only where this is 1 and b is 0.
		ret.value.flip(0, ret.width);
		ret.value.or(b.value);
		return ret;
	}

	public boolean isAllTrue() {
		for(int i = 0; i < width; ++i) {
			if(!value.get(i)) {
				return false;
			}
		}
		return true;
	}


	@Override
	public boolean sameValue(WrapperJavaBitSet b) {
		// The range is this BitSet's allocated size, not width; unset or out-of-range bits read as
		// false on both sides.
		for(int i = 0; i < value.size(); ++i) {
			if(value.get(i) != b.value.get(i)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("WrapperJavaBitSet [bits set: ");
		
		builder.append(value.toString());
		
		builder.append("]");
		return builder.toString();
	}

	@Override
	public WrapperJavaBitSet createNew() {
		return new WrapperJavaBitSet(this);
	}
	
	public long getValueAsLong() {
		long ret = 0;
		// value.length() is one past the highest set bit, so the set {1, 3} sums 2 + 8 = 10, the
		// reverse of the parseHexString example.
		for(int i = 0; i < value.length(); ++i) {
			ret += value.get(i)? 1L << i: 0;
		}
		return ret;
	}


	public static boolean isHexadecimal(String value) {
		boolean out = true;
		
		return out;
	}
	

}
