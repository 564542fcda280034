package org.zalsario.brownies.collections.helper;

import java.util.Comparator;

/**
 * NaturalComparator is an stateless comparator which use the default 
 * comparison of two objects by using 'compareTo' method.
 */
public class NaturalComparator<T> implements Comparator<T> {
	/**
	 * One shared instance serves every T. It holds no state and generic types are erased.
	 */
	private static final NaturalComparator<Object> INSTANCE = new NaturalComparator<>();

	/**
	 * Return a stateless instance of a {@link NaturalComparator}.
	 * 
	 * @return  stateless {@link NaturalComparator} instance
	 */
	@SuppressWarnings("unchecked")
	public static <T> NaturalComparator<T> INSTANCE() {
		return (NaturalComparator<T>) INSTANCE;
	}

	/**
	 * Returns a stateless instance of a {@link NaturalComparator}.
	 * 
	 * @param cls      dummy parameter for type inference
	 * @return  stateless {@link NaturalComparator} instance
	 */
	@SuppressWarnings("unchecked")
	public static <T> NaturalComparator<T> INSTANCE(Class<T> cls) {
		// cls is never read. It only fixes T for the caller.
		return (NaturalComparator<T>) INSTANCE;
	}

	private NaturalComparator() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public int compare(T o1, T o2) {
		// Throws ClassCastException if o1 is not Comparable.
		return ((Comparable<T>) o1).compareTo(o2);
	}
}
