package org.zalsario.brownies.collections.helper;

import java.util.Comparator;

/**
 * AnyComparator is an order which can be applied randomly to a set of objects.
 * The order has no functional meaning but is useful to sort objects into a TreeMap or TreeSet.
 */
public class AnyComparator<T> implements Comparator<T> {
	public static final AnyComparator INSTANCE = new AnyComparator<>();

	private AnyComparator() {
	}

	@Override
	public int compare(T key1, T key2) {
		// Objects are ordered by hash code first
		if (key1 == key2) {
			return 0;
		}
		int hash1 = key1.hashCode();
		int hash2 = key2.hashCode();
		// Compares rather than subtracts, so hash codes of opposite sign cannot overflow.
		int cmp = hash1 < hash2 ? -1 : hash1 > hash2 ? +1 : 0;
		if (cmp != 0) {
			return cmp;
		}
		if (key1.equals(key2)) {
			return 0;
		} else {
			// At this point we have two objects, that are not the same,
			// that are not equals, but that have the same hash code.
			// To be able to distinct them we have no other choice,
			// but to determine which has the smaller identity hash code
			hash1 = System.identityHashCode(key1);
			hash2 = System.identityHashCode(key2);
			return hash1 < hash2 ? -1 : hash1 > hash2 ? +1 : 0;
		}
	}
}
