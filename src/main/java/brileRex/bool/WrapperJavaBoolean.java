/*
 * Single Boolean value implementing JamtBoolArray; every operation builds a new wrapper from the
 * operands' values and leaves both unchanged.
 */
package brileRex.bool;

public class WrapperJavaBoolean implements JamtBoolArray<WrapperJavaBoolean> {
	/**
	 * Both constructors fill it by autoboxing, so it holds the cached Boolean.TRUE or
	 * Boolean.FALSE.
	 */
	protected Boolean value;
	
	public static WrapperJavaBoolean getTrue() {
		return new WrapperJavaBoolean(true);
	}
	
	public static WrapperJavaBoolean getFalse() {
		return new WrapperJavaBoolean(false);
	}
	
	public WrapperJavaBoolean() {
		value=false;
	}
	public WrapperJavaBoolean(boolean value) {
		this.value = value;
	}
	
	@Override
	public WrapperJavaBoolean not() {
		return new WrapperJavaBoolean(!value);
	}

	@Override
	public WrapperJavaBoolean and(WrapperJavaBoolean b) {
		return new WrapperJavaBoolean(value && b.value); 
	}

	@Override
	public WrapperJavaBoolean or(WrapperJavaBoolean b) {
		return new WrapperJavaBoolean(value || b.value);
	}


	@Override
	public WrapperJavaBoolean iiff(WrapperJavaBoolean b) {
		// The == compares Boolean references, which matches value equality because both sides are
		// the cached instances.
		return new WrapperJavaBoolean(value == b.value);
	}

	@Override
	public WrapperJavaBoolean xor(WrapperJavaBoolean b) {
		return new WrapperJavaBoolean(value ^ b.value);
	}

	@Override
	public WrapperJavaBoolean implies(WrapperJavaBoolean b) {
		return new WrapperJavaBoolean(!value || b.value);
	}

	public boolean getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value.toString();
	}

	@Override
	public boolean sameValue(WrapperJavaBoolean b) {
		// Reference comparison, correct for the same caching reason as in iiff.
		if(value == b.value)
			return true;
		return false;
	}

	@Override
	public WrapperJavaBoolean createNew() {
		return new WrapperJavaBoolean(value);
	}
	
	
	

}
