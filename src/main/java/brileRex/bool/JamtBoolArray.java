/*
 * Self-typed contract for elementwise Boolean logic, value comparison and copying within one
 * implementation.
 */
package brileRex.bool;

public interface JamtBoolArray <D extends JamtBoolArray<D>> {
	public D not();
	public D and(D b);
	public D or(D b);
	public D iiff(D b);
	public D xor(D b);
	public D implies(D b);
	public boolean sameValue(D b);
	public D createNew();
}
