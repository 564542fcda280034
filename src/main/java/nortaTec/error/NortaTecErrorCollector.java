package nortaTec.error;

/**
 * Specific error collector for STL
 */
public class NortaTecErrorCollector {
	// +-------------------
    // | Attributes
    // +-------------------
	
	/** All errors */
	protected StringBuffer allErrors;
	
	// +-------------------
    // | Constructor
    // +-------------------
	public NortaTecErrorCollector() {
		this.allErrors = new StringBuffer();
	}

	@Override
	public String toString() {
		return this.allErrors.toString();
	}
	
	/**
     * Check if an error occurred
     * */
	public boolean isErrorFlag() {		
			// Any appended text sets the flag; appending an empty string does not.
			if (allErrors.length() > 0) {
				return true;
			}
			return false;
	}
	
	// +-------------------
	// | Methods
	// +-------------------    

	/**
	 * Appends the specified error message to the local error buffer.
	 * */
	public synchronized StringBuffer append(String str) 
	{
		// Synchronized so that messages appended from several threads do not interleave inside the
		// buffer.
		return allErrors.append(str);
	}
	
	/**
	 * Appends the specified error message to the local buffer.
	 * */
	public synchronized StringBuffer append(StringBuffer sb) 
	{
		return allErrors.append(sb);
	}
	
	/**
	 * Get collected errors
	 * @return {@link StringBuffer}
	 * */
	public StringBuffer getAllErrors(){
		// This is the live buffer, so text a caller adds to it also sets the error flag.
		return this.allErrors;
	}
}
