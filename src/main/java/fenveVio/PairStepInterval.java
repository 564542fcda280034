package fenveVio;

import brileRex.bool.JamtBoolArray;
import brileRex.number.JamtNumber;

/**
 * Step of the decomposition of two signals: an interval over which both signals keep one value,
 * with the value of the left signal and the value of the right signal (see {@link StepInterval} for the boolean case).
 */
public class PairStepInterval<V extends JamtBoolArray<V>> extends BoundInterval {

	private final V left;
	private final V right;

	public PairStepInterval(JamtNumber from, JamtNumber to, BoundType bounds, V left, V right) {
		super(from, to, bounds);
		this.left = left;
		this.right = right;
	}

	/**
	 * @return the value of the left signal over this step
	 */
	public V getLeft() {
		return left;
	}

	/**
	 * @return the value of the right signal over this step
	 */
	public V getRight() {
		return right;
	}

	@Override
	public String toString() {
		return super.toString() + "(" + left + ", " + right + ")";
	}
}
