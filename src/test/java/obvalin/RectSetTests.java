/*
 * TestNG tests for the string form and partial order of six-coordinate points. The helpers check
 * each comparison from both directions, along with every CompareResult predicate and lessEq.
 */
package obvalin;

import org.testng.Assert;
import org.testng.annotations.Test;

import obvalin.rectset.Point;

public class RectSetTests {

	private void assertResultLess(CompareResult res) {
		// CompareResult does not override equals, so this compares identity, which works because
		// each value is one shared instance.
		Assert.assertEquals(res, CompareResult.LESS);
		Assert.assertTrue(res.isLessEq());
		Assert.assertTrue(res.isLess());
		Assert.assertFalse(res.isGreaterEq());
		Assert.assertFalse(res.isGreater());
		Assert.assertFalse(res.isEqual());
	}
	
	private void assertResultGreater(CompareResult res) {
		Assert.assertEquals(res, CompareResult.GREATER);
		Assert.assertFalse(res.isLessEq());
		Assert.assertFalse(res.isLess());
		Assert.assertTrue(res.isGreaterEq());
		Assert.assertTrue(res.isGreater());
		Assert.assertFalse(res.isEqual());
	}
	
	private void assertResultEqual(CompareResult res) {
		Assert.assertEquals(res, CompareResult.EQUAL);
		Assert.assertTrue(res.isLessEq());
		Assert.assertFalse(res.isLess());
		Assert.assertTrue(res.isGreaterEq());
		Assert.assertFalse(res.isGreater());
		Assert.assertTrue(res.isEqual());
	}
	
	private void assertResultIncomp(CompareResult res) {
		Assert.assertEquals(res, CompareResult.INCOMP);
		Assert.assertFalse(res.isLessEq());
		Assert.assertFalse(res.isLess());
		Assert.assertFalse(res.isGreaterEq());
		Assert.assertFalse(res.isGreater());
		Assert.assertFalse(res.isEqual());
	}
	
	private void assertPointLess(Point pt1, Point pt2) {
		assertResultLess(pt1.compareTo(pt2));
		assertResultGreater(pt2.compareTo(pt1));
		Assert.assertTrue(pt1.lessEq(pt2));
		Assert.assertFalse(pt2.lessEq(pt1));
	}
	
	private void assertPointGreater(Point pt1, Point pt2) {
		// Greater is checked as less with the arguments swapped.
		assertPointLess(pt2, pt1);
	}
	
	private void assertPointEqual(Point pt1, Point pt2) {
		assertResultEqual(pt1.compareTo(pt2));
		assertResultEqual(pt2.compareTo(pt1));
		Assert.assertTrue(pt1.lessEq(pt2));
		Assert.assertTrue(pt2.lessEq(pt1));
	}
	
	private void assertPointIncomp(Point pt1, Point pt2) {
		assertResultIncomp(pt1.compareTo(pt2));
		assertResultIncomp(pt2.compareTo(pt1));
		Assert.assertFalse(pt1.lessEq(pt2));
		Assert.assertFalse(pt2.lessEq(pt1));
	}
 	
	@Test
	public void pointToString() {
		Point top = Point.makeTop(6);
		Point pt1 = Point.ofDoubleArray(new double[] {0.0, 0.0, 0.0, 0.0, 0.0, 0.0});
		Point pt2 = Point.ofDoubleArray(new double[] {1.0, 0.0, 1.0, 1.0, 0.0, 1.0});
		Point pt3 = Point.ofDoubleArray(new double[] {0.0, 0.0, 0.0, 2.0, 0.0, 2.0});
		Point pt4 = Point.ofDoubleArray(new double[] {0.0, Double.NEGATIVE_INFINITY, 0.0, 2.0, Double.NEGATIVE_INFINITY, 2.0});
		Point pt5 = Point.ofDoubleArray(new double[] {0.0, 0.0, 0.0, Double.NEGATIVE_INFINITY, 0.0, Double.NEGATIVE_INFINITY});
		// makeTop points print as (top) rather than as a row of -inf.
		Assert.assertEquals("(top)", top.toString());
		Assert.assertEquals("(0.0, 0.0, 0.0, 0.0, 0.0, 0.0)", pt1.toString());
		Assert.assertEquals("(1.0, 0.0, 1.0, 1.0, 0.0, 1.0)", pt2.toString());
		Assert.assertEquals("(0.0, 0.0, 0.0, 2.0, 0.0, 2.0)", pt3.toString());
		// Negative infinity entries print as -inf, since ofDoubleArray stores them as null.
		Assert.assertEquals("(0.0, -inf, 0.0, 2.0, -inf, 2.0)", pt4.toString());
		Assert.assertEquals("(0.0, 0.0, 0.0, -inf, 0.0, -inf)", pt5.toString());
	}
	
	@Test
	public void pointCompare() {
		Point top = Point.makeTop(6);
		Point pt1 = Point.ofDoubleArray(new double[] {0.0, 0.0, 0.0, 0.0, 0.0, 0.0});
		Point pt2 = Point.ofDoubleArray(new double[] {1.0, 0.0, 1.0, 1.0, 0.0, 1.0});
		Point pt3 = Point.ofDoubleArray(new double[] {0.0, 0.0, 0.0, 2.0, 0.0, 2.0});
		Point pt4 = Point.ofDoubleArray(new double[] {0.0, Double.NEGATIVE_INFINITY, 0.0, 2.0, Double.NEGATIVE_INFINITY, 2.0});
		Point pt5 = Point.ofDoubleArray(new double[] {0.0, 0.0, 0.0, Double.NEGATIVE_INFINITY, 0.0, Double.NEGATIVE_INFINITY});
		assertPointEqual(top, top);
		assertPointEqual(pt2, pt2);
		assertPointEqual(pt5, pt5);
		// top has -inf everywhere, so every finite point is less than it.
		assertPointLess(pt2, top);
		assertPointLess(pt5, top);	
		// Each coordinate of pt2 is at least pt1's and some are larger, so pt2 is less under the
		// reversed order.
		assertPointLess(pt2, pt1);
		assertPointLess(pt3, pt1);
		// pt3 is larger in dimension 3 (2.0 vs 1.0) but smaller in dimension 0 (0.0 vs 1.0), so
		// neither point is below the other.
		assertPointIncomp(pt3, pt2);
		assertPointIncomp(pt4, pt2);
		// pt4 equals pt3 except for -inf in dimensions 1 and 4, so pt4 has the smaller coordinates
		// and is greater.
		assertPointGreater(pt4, pt3);
		assertPointGreater(pt5, pt2);
		assertPointGreater(pt5, pt3);
		// pt5 is larger in dimension 1 (0.0 vs -inf) and smaller in dimension 3 (-inf vs 2.0), so
		// the two points are incomparable.
		assertPointIncomp(pt5, pt4);
	}

}
