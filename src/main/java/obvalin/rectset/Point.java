/*
 * Represents a point whose coordinates are numbers or null, where null stands for minus infinity
 * and prints as -inf. Points are ordered in reverse of their coordinates: a point is less than or
 * equal to another when each of its coordinates is greater than or equal to the other's. So the
 * all-null point is the top of the order. compareTo folds per-coordinate results with
 * CompareResult.meet, and meet takes the coordinatewise maximum. compareTo, lessEq and meet need
 * points of the same size and throw IllegalArgumentException otherwise.
 */
package obvalin.rectset;

import brileRex.number.JamtNumber;
import brileRex.number.WrapperJavaDouble;

import java.util.ArrayList;
import java.util.Collection;

import obvalin.CompareResult;
import obvalin.PartialComparable;

public class Point implements PartialComparable<Point> {

	/**
	 * One entry per dimension; null is minus infinity, below every number in that dimension.
	 */
	private final ArrayList<JamtNumber> coords;
	private static final String MINUS_INF_STRING = "-inf";
	
	private Point(ArrayList<JamtNumber> coords) {
		this.coords = coords;
	}
	
	public int size() {
		return coords.size();
	}
	
	public boolean isTop() {
		for (int i = 0; i < coords.size(); i++) {
			if (coords.get(i) != null) {
				return false;
			}
		}
		return true;
	}
	
	public static Point ofCoords(Collection<JamtNumber> coords) {
		return new Point(new ArrayList<>(coords));
	}
	
	/**
	 * Negative infinity becomes a null coordinate, so {0.0, -inf} yields (0.0, -inf).
	 */
	public static Point ofDoubleArray(double[] doubles) {
		ArrayList<JamtNumber> coords = new ArrayList<>(doubles.length);
		for (int i = 0; i < doubles.length; i++) {
			if (doubles[i] == Double.NEGATIVE_INFINITY) {
				coords.add(null);
			} else {
				coords.add(new WrapperJavaDouble(doubles[i]));
			}
		}
		return new Point(coords);
	}
	
	public static Point makeTop(int size) {
		checkSizeNonnegative(size);
		ArrayList<JamtNumber> coords = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			coords.add(null);
		}
		return new Point(coords);
	}
	
	/**
	 * Every coordinate except dim is minus infinity; a dim outside 0 to size-1 makes ArrayList.set
	 * throw IndexOutOfBoundsException.
	 */
	public static Point ofBound(int size, int dim, JamtNumber bound) {
		checkSizeNonnegative(size);
		ArrayList<JamtNumber> coords = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			coords.add(null);
		}
		coords.set(dim, bound);
		return new Point(coords);
	}
	
	/**
	 * Null is smaller than any number and equal to another null.
	 */
	private CompareResult compareCoord(JamtNumber coord1, JamtNumber coord2) {
		if (coord1 == null) {
			if (coord2 == null) {
				return CompareResult.EQUAL;
			} else {
				return CompareResult.LESS;
			}
		} else {
			if (coord2 == null) {
				return CompareResult.GREATER;
			} else {
				return CompareResult.ofIntCompare(coord1.compareTo(coord2));
			}
		}
	}
	
	private boolean coordLessEq(JamtNumber coord1, JamtNumber coord2) {
		if (coord1 == null) {
			return true;
		} else {
			if (coord2 == null) {
				return false;
			} else {
				return coord1.lessEqual(coord2);
			}
		}
	}
	
	private boolean coordEquals(JamtNumber coord1, JamtNumber coord2) {
		if (coord1 == coord2) {
			return true;
		} else {
			if (coord1 == null || coord2 == null) {
				return false;
			} else {
				return coord1.isEqual(coord2);
			}
		}
	}
	
	@Override
	public CompareResult compareTo(Point other) {
		checkSameSize(this, other);
		CompareResult result = CompareResult.EQUAL;
		for (int i = 0; i < coords.size(); i++) {
			// Passing other's coordinate first flips the order, so larger coordinates in this
			// point make it LESS. Example: this (0, 2) against other (1, 1) gives GREATER, then
			// LESS, and their meet is INCOMP.
			result = result.meet(compareCoord(other.coords.get(i), coords.get(i)));
			// INCOMP has no bits left for meet to restore, so the loop can stop early.
			if (result.isIncomp()) {
				return result;
			}
		}
		return result;
	}
	
	public boolean lessEq(Point other) {
		checkSameSize(this, other);
		for (int i = 0; i < coords.size(); i++) {
			// Uses the same reversed argument order as compareTo: this is less than or equal to
			// other when each of other's coordinates is at most this one's.
			if (!coordLessEq(other.coords.get(i), coords.get(i))) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public boolean equals(Object otherObj) {
		if (this == otherObj) {
			return true;
		}
		if (!(otherObj instanceof Point)) {
			return false;
		}
		Point other = (Point) otherObj;
		checkSameSize(this, other);
		for (int i = 0; i < coords.size(); i++) {
			if (!coordEquals(other.coords.get(i), coords.get(i))) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		int result = 17;
		for (int i = 0; i < coords.size(); i++) {
			result = 31 * result + ((coords.get(i) == null) ? 0 : coords.get(i).hashCode());
		}
		return result;
	}
	
	public Point meet(Point other) {
		checkSameSize(this, other);
		ArrayList<JamtNumber> result = new ArrayList<>(coords.size());
		for (int i = 0; i < coords.size(); i++) {
			JamtNumber mine = coords.get(i);
			JamtNumber theirs = other.coords.get(i);
			// A null side yields the other side; otherwise the larger value is kept. Example: (1,
			// -inf) meet (0, 2) gives (1, 2), the greatest point below both.
			result.add(mine == null ? theirs : (theirs == null ? mine : mine.max(theirs)));
		}
		return new Point(result);
	}
	
	private static void checkSizeNonnegative(int size) {
		if (size < 0) {
			throw new IllegalArgumentException(String.format("Point size should be 0 or more. Given: '%d'.", size));
		}
	}
	
	private static void checkSameSize(Point pt1, Point pt2) {
		if (pt1.coords.size() != pt2.coords.size()) {
			throw new IllegalArgumentException(String.format("Points should have the same size. Given: '%d' and '%d'.", pt1.coords.size(), pt2.coords.size()));
		}
	}
	
	private String coordToString(JamtNumber n) {
		if (n == null) {
			return MINUS_INF_STRING;
		}
		return n.toString();
	}

	@Override
	public String toString() {
		// A size-0 point also counts as top, so coords.get(0) below is only reached when at least
		// one coordinate exists.
		if (isTop()) {
			return "(top)";
		}
		StringBuilder builder = new StringBuilder();
		builder.append("(");
		builder.append(coordToString(coords.get(0)));
		if (coords.size() > 0) {
			for (int i = 1; i < coords.size(); i++) {
				builder.append(", ");
				builder.append(coordToString(coords.get(i)));
			}
		}
		builder.append(")");
		return builder.toString();
	}
}
