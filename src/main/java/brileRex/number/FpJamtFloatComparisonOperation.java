/*
 * Shape of a binary comparison on JamtFloat values returning a boolean, passable as a lambda.
 */
package brileRex.number;

@FunctionalInterface
public interface FpJamtFloatComparisonOperation {
	boolean operation(JamtFloat input1, JamtFloat input2);
}
