/*
 * Two number kinds whose toString gives the display labels Float and Rational.
 */
package brileRex.number;

public enum JamtFloatType {
	REAL("Float"),
	RATIONAL("Rational");
	
	private final String name;
	
	private JamtFloatType(String label) {
		name = label;
	}
	
	@Override
	public String toString() {
		return name;
	}
}
