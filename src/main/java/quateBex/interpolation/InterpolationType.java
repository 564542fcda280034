package quateBex.interpolation;

/**
 * Type of interpolation that might be used to estimate a signal between two successive 
 * samples
 */
public enum InterpolationType {
	LINEAR("Linear"),
	STEP("Step");
	
	/** String representation of the enum */
	private final String name;
	
	/**
	 * Initialization of the class.
	 * @param name Name of the interpolation type
	 */
	InterpolationType(String name) {
		this.name = name;
	}
	
	/**
     * Generate string description for the class
     * @return a string representation of the class
     */
	@Override
	public String toString() {
		// Returns the display name ("Linear", "Step"), not the constant name, so
		// valueOf(toString()) does not round-trip.
		return name;
	}
}
