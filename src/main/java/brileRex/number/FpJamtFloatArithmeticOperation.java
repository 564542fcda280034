/*
 * Shape of a binary arithmetic step on JamtFloat values, passable as a lambda.
 */
package brileRex.number;

@FunctionalInterface
public interface FpJamtFloatArithmeticOperation {
	JamtFloat operation(JamtFloat input1, JamtFloat input2);
}
