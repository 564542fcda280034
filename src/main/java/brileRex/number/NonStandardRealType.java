/*
 * Side markers ordered by code: LEFT_NEIGHBOUR 0, STANDARD 1, RIGHT_NEIGHBOUR 2. UNDEFINED at -1
 * makes all three comparison methods return false whenever it is on either side.
 */
package brileRex.number;

public enum NonStandardRealType {
	LEFT_NEIGHBOUR(0),
	STANDARD(1),
	RIGHT_NEIGHBOUR(2),
	UNDEFINED(-1);
	
	private final int code;
	
	NonStandardRealType(int code){
		this.code = code;
	}
	
	public int getCode() {
		
		return code;
	}
	
	public boolean isSmallerThan(NonStandardRealType type) {
		boolean out = false;
		// For example, LEFT_NEIGHBOUR is smaller than RIGHT_NEIGHBOUR since 0 < 2; an UNDEFINED
		// argument gives false, as no code lies below -1.
		if (this.code < type.getCode() && this.code != -1) {
			out = true;
		}
		
		return out;
	}

	public boolean isGreaterThan(NonStandardRealType type) {
		boolean out = false;
		if (this.code > type.getCode() && type.getCode() != -1) {
			out = true;
		}
		
		return out;
	}
	
	public boolean isEqualTo(NonStandardRealType type) {
		boolean out = false;
		if (this.code == type.getCode() && this.code != -1) {
			out = true;
		}

		return out;
	}

}
