/*
 * Shape of a binary JamtBoolArray operation, such as WrapperJavaBoolean::and, passable as a
 * lambda.
 */
package brileRex.number;

import brileRex.bool.JamtBoolArray;

@FunctionalInterface
public interface FpBooleanOperation<V extends JamtBoolArray<V>>  {
	V operation(V input1, V input2);

}
