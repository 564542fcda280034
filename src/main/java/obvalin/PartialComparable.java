package obvalin;

/**
 * Partial-order counterpart of {@link java.lang.Comparable}: two objects
 * may also be incomparable.
 */

public interface PartialComparable<T> {

	/**
	 * Returns INCOMP when neither this <= other nor this >= other holds.
	 */
	CompareResult compareTo(T other);

}
