/*
 * Checks the four-valued BoundType enumeration against fixed truth tables; each constant records
 * whether an interval's left and right ends are open or closed. The expected results fit reading
 * the code as two bits: 2 for a closed left end and 1 for a closed right end, so LORO, LORC, LCRO
 * and LCRC are 0 to 3. Every method is independent and passes TestNG's assertEquals arguments as
 * actual, expected, message. The last two tests take the static two-argument minkowski operations
 * as the reference for the instance forms, so they catch disagreement between the forms rather
 * than errors in the tables themselves.
 */
package interval;

import static fenveVio.BoundType.*;
import static org.testng.Assert.*;

import fenveVio.BoundType;

import org.testng.annotations.Test;

/**
 * Most methods enumerate all four constants or all sixteen ordered pairs, so a change to the
 * encoding surfaces as a specific failing row rather than a vague mismatch.
 */
public class BoundTypeTest {

	/**
	 * value() must return 0, 1, 2 and 3 for LORO, LORC, LCRO and LCRC, the same numbering that
	 * get(int) is checked against further down.
	 */
	@Test
	public void value() {
		BoundType bt = BoundType.LORO;
		assertEquals(bt.value(), 0, bt + "value of " + bt + " should be: " + 0);
		bt = BoundType.LORC;
		assertEquals(bt.value(), 1, bt + "value of " + bt + " should be: " + 1);
		bt = BoundType.LCRO;
		assertEquals(bt.value(), 2, bt + "value of " + bt + " should be: " + 2);
		bt = BoundType.LCRC;
		assertEquals(bt.value(), 3, bt + "value of " + bt + " should be: " + 3);
	}
	/**
	 * closeLeft forces the left end closed and keeps the right end, like setting the value-2 bit:
	 * LORO (0) becomes LCRO (2), LORC (1) becomes LCRC (3), and constants already closed on the
	 * left come back unchanged.
	 */
	@Test
	public void closeLeft() {
		assertEquals(LORO.closeLeft(), LCRO, LORO + ".closeLeft() = " + LCRO);
		assertEquals(LORC.closeLeft(), LCRC, LORC + ".closeLeft() = " + LCRC);
		assertEquals(LCRO.closeLeft(), LCRO, LCRO + ".closeLeft() = " + LCRO);
		assertEquals(LCRC.closeLeft(), LCRC, LCRC + ".closeLeft() = " + LCRC);
	}
	/**
	 * closeRight forces the right end closed, like setting the value-1 bit: LORO (0) becomes LORC
	 * (1), LCRO (2) becomes LCRC (3), and right-closed constants are unchanged.
	 */
	@Test
	public void closeRight() {
		assertEquals(LORO.closeRight(), LORC, LORO + ".closeRight() = " + LCRC);
		assertEquals(LORC.closeRight(), LORC, LORC + ".closeRight() = " + LORC);
		assertEquals(LCRO.closeRight(), LCRC, LCRO + ".closeRight() = " + LCRC);
		assertEquals(LCRC.closeRight(), LCRC, LCRC + ".closeRight() = " + LCRC);
	}

	/**
	 * conjonction behaves as a bitwise AND of the two codes: an end is closed in the result only
	 * if it is closed in both operands. Example: LORC (1) with LCRO (2) gives 1 & 2 = 0, LORO. The
	 * expected table is symmetric, with LCRC acting as identity and LORO absorbing everything.
	 */
	@Test
	public void conjonction() {
		assertEquals(LORO.conjonction(LORO), LORO, LORO + " & " + LORO + " = " + LORO);
		assertEquals(LORO.conjonction(LORC), LORO, LORO + " & " + LORC + " = " + LORO);
		assertEquals(LORO.conjonction(LCRO), LORO, LORO + " & " + LCRO + " = " + LORO);
		assertEquals(LORO.conjonction(LCRC), LORO, LORO + " & " + LCRC + " = " + LORO);

		assertEquals(LORC.conjonction(LORO), LORO, LORC + " & " + LORO + " = " + LORO);
		assertEquals(LORC.conjonction(LORC), LORC, LORC + " & " + LORC + " = " + LORC);
		assertEquals(LORC.conjonction(LCRO), LORO, LORC + " & " + LCRO + " = " + LORO);
		assertEquals(LORC.conjonction(LCRC), LORC, LORC + " & " + LCRC + " = " + LORC);

		assertEquals(LCRO.conjonction(LORO), LORO, LCRO + " & " + LORO + " = " + LORO);
		assertEquals(LCRO.conjonction(LORC), LORO, LCRO + " & " + LORC + " = " + LORO);
		assertEquals(LCRO.conjonction(LCRO), LCRO, LCRO + " & " + LCRO + " = " + LCRO);
		assertEquals(LCRO.conjonction(LCRC), LCRO, LCRO + " & " + LCRC + " = " + LCRO);

		assertEquals(LCRC.conjonction(LORO), LORO, LCRC + " & " + LORO + " = " + LORO);
		assertEquals(LCRC.conjonction(LORC), LORC, LCRC + " & " + LORC + " = " + LORC);
		assertEquals(LCRC.conjonction(LCRO), LCRO, LCRC + " & " + LCRO + " = " + LCRO);
		assertEquals(LCRC.conjonction(LCRC), LCRC, LCRC + " & " + LCRC + " = " + LCRC); 
	}
	/**
	 * get(int) must reduce any int to a constant by its remainder mod 4, with negatives wrapping
	 * upward, as when masking the low two bits: -1 gives LCRC (3) and -3 gives LORC (1). Java's %
	 * operator alone would yield -1 and -3 for these inputs.
	 */
	@Test
	public void getint() {
		BoundType bt = LORO;
		int val = 0;
		assertEquals(get(val), bt, "BoundType.get(" + val + ") = " + bt);
		val = 4;
		assertEquals(get(val), bt, "BoundType.get(" + val + ") = " + bt);
		val = -4;
		assertEquals(get(val), bt, "BoundType.get(" + val + ") = " + bt);
		val = 1;
		bt = LORC;
		assertEquals(get(val), bt, "BoundType.get(" + val + ") = " + bt);
		val = 5;
		assertEquals(get(val), bt, "BoundType.get(" + val + ") = " + bt);
		val = -3;
		assertEquals(get(val), bt, "BoundType.get(" + val + ") = " + bt);
		val = 2;
		bt = LCRO;
		assertEquals(get(val), bt, "BoundType.get(" + val + ") = " + bt);
		val = 6;
		assertEquals(get(val), bt, "BoundType.get(" + val + ") = " + bt);
		val = -2;
		assertEquals(get(val), bt, "BoundType.get(" + val + ") = " + bt);
		val = 3;
		bt = LCRC;
		assertEquals(get(val), bt, "BoundType.get(" + val + ") = " + bt);
		val = 7;
		assertEquals(get(val), bt, "BoundType.get(" + val + ") = " + bt);
		val = -1;
		assertEquals(get(val), bt, "BoundType.get(" + val + ") = " + bt);
	}
	/**
	 * get(boolean, boolean) takes the left end's closedness first and the right end's second:
	 * (false, true) is LORC and (true, false) is LCRO, so swapping the arguments swaps those two
	 * results.
	 */
	@Test
	public void getbooleanboolean() {
		BoundType bt = LORO;
		boolean left = false;
		boolean right = false;
		assertEquals(get(left,right), bt, "BoundType.get(" + left + "," +right + ") = " + bt);
		left = false;
		right = true;
		bt = LORC;
		assertEquals(get(left,right), bt, "BoundType.get(" + left + "," +right + ") = " + bt);
		left = true;
		right = false;
		bt = LCRO;
		assertEquals(get(left,right), bt, "BoundType.get(" + left + "," +right + ") = " + bt);
		left = true;
		right = true;
		bt = LCRC;
		assertEquals(get(left,right), bt, "BoundType.get(" + left + "," +right + ") = " + bt);
	}

	/**
	 * get(String, String) maps bracket notation, with "(" or "[" for the left end and ")" or "]"
	 * for the right; round means open and square means closed. Only these four pairings are
	 * exercised here.
	 */
	@Test
	public void getStringString() {
		BoundType bt = LORO;
		String left = "(";
		String right = ")";

		assertEquals(get(left,right), bt, "BoundType.get(" + left + "," +right + ") = " + bt);
		left = "(";
		right = "]";
		bt = LORC;
		assertEquals(get(left,right), bt, "BoundType.get(" + left + "," +right + ") = " + bt);
		left = "[";
		right = ")";
		bt = LCRO;
		assertEquals(get(left,right), bt, "BoundType.get(" + left + "," +right + ") = " + bt);
		left = "[";
		right = "]";
		bt = LCRC;
		assertEquals(get(left,right), bt, "BoundType.get(" + left + "," +right + ") = " + bt);
	}

	/**
	 * getXLeftYRight joins x's left end with y's right end and ignores x's right and y's left.
	 * Example: x = LCRO, y = LORC takes the closed left from x and the closed right from y, giving
	 * LCRC even though neither argument is fully closed.
	 */
	@Test
	public void getXLeftYRight_() {
		BoundType x = LORO;
		BoundType y = LORO;
		BoundType btleft = LORO;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);
		y = LORC;
		btleft = LORC;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);
		y = LCRO;
		btleft = LORO;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);
		y = LCRC;
		btleft = LORC;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);


		// Because x's right end is ignored, this block expects the same four results as the LORO
		// block above.
		x=LORC;
		y=LORO;
		btleft = LORO;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);
		y = LORC;
		btleft = LORC;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);
		y = LCRO;
		btleft = LORO;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);
		y = LCRC;
		btleft = LORC;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);

		x=LCRO;
		y=LORO;
		btleft = LCRO;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);
		y = LORC;
		btleft = LCRC;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);
		y = LCRO;
		btleft = LCRO;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);
		y = LCRC;
		btleft = LCRC;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);

		// Likewise LCRC expects the same results as LCRO, since only x's closed left end reaches
		// the result.
		x=LCRC;
		y=LORO;
		btleft = LCRO;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);
		y = LORC;
		btleft = LCRC;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);
		y = LCRO;
		btleft = LCRO;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);
		y = LCRC;
		btleft = LCRC;
		assertEquals(getXLeftYRight(x,y), btleft, "BoundType.getXLeftYRight(" + x + ", " + y + ") = " + btleft);
	}

	/**
	 * getXRightYLeft is the mirror image: the result's left end comes from y and its right end
	 * from x. Example: x = LORC, y = LCRO gives LCRC, while x = LCRO, y = LORO gives LORO because
	 * x's closed left end is discarded.
	 */
	@Test
	public void getXRightYLeft_() {
		BoundType x = LORO;
		BoundType y = LORO;
		BoundType res = LORO;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);
		y = LORC;
		res = LORO;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);
		y = LCRO;
		res = LCRO;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);
		y = LCRC;
		res = LCRO;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);


		x=LORC;
		y=LORO;
		res = LORC;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);
		y = LORC;
		res = LORC;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);
		y = LCRO;
		res = LCRC;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);
		y = LCRC;
		res = LCRC;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);

		// With x's left end dropped, LCRO expects the same row as LORO, and LCRC below expects the
		// same row as LORC.
		x=LCRO;
		y=LORO;
		res = LORO;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);
		y = LORC;
		res = LORO;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);
		y = LCRO;
		res = LCRO;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);
		y = LCRC;
		res = LCRO;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);

		x=LCRC;
		y=LORO;
		res = LORC;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);
		y = LORC;
		res = LORC;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);
		y = LCRO;
		res = LCRC;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);
		y = LCRC;
		res = LCRC;
		assertEquals(getXRightYLeft(x,y), res, "BoundType.getXRightYLeft(" + x + ", " + y + ") = " + res);
	}

	/**
	 * isClosed is true only when both ends are closed; the half-closed LORC and LCRO count as not
	 * closed.
	 */
	@Test
	public void isClosed() {
		assertFalse(LORO.isClosed());
		assertFalse(LORC.isClosed());
		assertFalse(LCRO.isClosed());
		assertTrue(LCRC.isClosed());
	}

	@Test
	public void isLeftClosed() {
		assertFalse(LORO.isLeftClosed());
		assertFalse(LORC.isLeftClosed());
		assertTrue(LCRO.isLeftClosed());
		assertTrue(LCRC.isLeftClosed());
	}

	/**
	 * isLeftOpen must be the exact opposite of isLeftClosed for every constant, as a comparison
	 * with the previous test shows.
	 */
	@Test
	public void isLeftOpened() {
		assertTrue(LORO.isLeftOpen());
		assertTrue(LORC.isLeftOpen());
		assertFalse(LCRO.isLeftOpen());
		assertFalse(LCRC.isLeftOpen());
	}

	@Test
	public void isRightClosed() {
		assertFalse(LORO.isRightClosed());
		assertTrue(LORC.isRightClosed());
		assertFalse(LCRO.isRightClosed());
		assertTrue(LCRC.isRightClosed());
	}

	@Test
	public void isRightOpened() {
		assertTrue(LORO.isRightOpen());
		assertFalse(LORC.isRightOpen());
		assertTrue(LCRO.isRightOpen());
		assertFalse(LCRC.isRightOpen());
	}

	/**
	 * isLeftEqual compares only left ends, so LORO matches LORC and LCRO matches LCRC whatever the
	 * right ends are. Each block fixes the argument and varies the receiver, which covers all
	 * sixteen pairs.
	 */
	@Test
	public void isLeftEqual() {
		BoundType bt = LORO;
		assertTrue(LORO.isLeftEqual(bt));
		assertTrue(LORC.isLeftEqual(bt));
		assertFalse(LCRO.isLeftEqual(bt));
		assertFalse(LCRC.isLeftEqual(bt));
		bt = LORC;
		assertTrue(LORO.isLeftEqual(bt));
		assertTrue(LORC.isLeftEqual(bt));
		assertFalse(LCRO.isLeftEqual(bt));
		assertFalse(LCRC.isLeftEqual(bt));
		bt = LCRO;
		assertFalse(LORO.isLeftEqual(bt));
		assertFalse(LORC.isLeftEqual(bt));
		assertTrue(LCRO.isLeftEqual(bt));
		assertTrue(LCRC.isLeftEqual(bt));
		bt = LCRC;
		assertFalse(LORO.isLeftEqual(bt));
		assertFalse(LORC.isLeftEqual(bt));
		assertTrue(LCRO.isLeftEqual(bt));
		assertTrue(LCRC.isLeftEqual(bt));

	}

	/**
	 * isRightEqual compares only right ends: the open-right LORO and LCRO form one class, and the
	 * closed-right LORC and LCRC form the other.
	 */
	@Test
	public void isRightEqual() {
		BoundType bt = LORO;
		assertTrue(LORO.isRightEqual(bt));
		assertFalse(LORC.isRightEqual(bt));
		assertTrue(LCRO.isRightEqual(bt));
		assertFalse(LCRC.isRightEqual(bt));
		bt = LORC;
		assertFalse(LORO.isRightEqual(bt));
		assertTrue(LORC.isRightEqual(bt));
		assertFalse(LCRO.isRightEqual(bt));
		assertTrue(LCRC.isRightEqual(bt));
		bt = LCRO;
		assertTrue(LORO.isRightEqual(bt));
		assertFalse(LORC.isRightEqual(bt));
		assertTrue(LCRO.isRightEqual(bt));
		assertFalse(LCRC.isRightEqual(bt));
		bt = LCRC;
		assertFalse(LORO.isRightEqual(bt));
		assertTrue(LORC.isRightEqual(bt));
		assertFalse(LCRO.isRightEqual(bt));
		assertTrue(LCRC.isRightEqual(bt));
	}
	/**
	 * negation flips both ends, like taking 3 minus the code: LORC (1) becomes LCRO (2). On LORC
	 * and LCRO it agrees with permutation, but it differs on LORO and LCRC, which negation swaps
	 * and permutation keeps.
	 */
	@Test
	public void negation() {
		BoundType bt = LORO;
		assertEquals(bt.negation(), LCRC, bt + "negation() = " + LCRC);
		bt = LORC;
		assertEquals(bt.negation(), LCRO, bt + "negation() = " + LCRO);
		bt = LCRO;
		assertEquals(bt.negation(), LORC, bt + "negation() = " + LORC);
		bt = LCRC;
		assertEquals(bt.negation(), LORO, bt + "negation() = " + LORO);
	}

	/**
	 * openLeft clears left closedness, like removing the value-2 bit: LCRC (3) becomes LORC (1),
	 * and left-open constants are returned as they are.
	 */
	@Test
	public void openLeft() {
		assertEquals(LORO.openLeft(), LORO, LORO + ".openLeft() = " + LORO);
		assertEquals(LORC.openLeft(), LORC, LORC + ".openLeft() = " + LORC);
		assertEquals(LCRO.openLeft(), LORO, LCRO + ".openLeft() = " + LORO);
		assertEquals(LCRC.openLeft(), LORC, LCRC + ".openLeft() = " + LORC);
	}
	/**
	 * openRight removes the value-1 bit: LCRC (3) becomes LCRO (2) and LORC (1) becomes LORO (0);
	 * right-open constants are unchanged.
	 */
	@Test
	public void openRight() {
		assertEquals(LORO.openRight(), LORO, LORO + ".openRight() = " + LORO);
		assertEquals(LORC.openRight(), LORO, LORC + ".openRight() = " + LORO);
		assertEquals(LCRO.openRight(), LCRO, LCRO + ".openRight() = " + LCRO);
		assertEquals(LCRC.openRight(), LCRO, LCRC + ".openRight() = " + LCRO);
	}

	/**
	 * permutation swaps the left and right ends, matching how negating every point of (a, b] gives
	 * [-b, -a). LORC and LCRO trade places, while the symmetric LORO and LCRC stay fixed.
	 */
	@Test
	public void permutation() {
		BoundType bt = LORO;
		assertEquals(bt.permutation(), LORO, bt + "permutation() = " + LORO);
		bt = LORC;
		assertEquals(bt.permutation(), LCRO, bt + "permutation() = " + LCRO);
		bt = LCRO;
		assertEquals(bt.permutation(), LORC, bt + "permutation() = " + LORC);
		bt = LCRC;
		assertEquals(bt.permutation(), LCRC, bt + "permutation() = " + LCRC);
	}

	/**
	 * minkowskiDiff(L, R) closes the result's left end only when L's left and R's right are both
	 * closed, and its right end only when L's right and R's left are both closed. That equals
	 * L.conjonction(R.permutation()), in line with [a,b] - [c,d] having ends a-d and b-c. Example:
	 * LORC minus LCRO has an open left end, because L's left is open, and a closed right end,
	 * because L's right and R's left are closed, giving LORC.
	 */
	@Test
	public void minkowskiDiffBoundTypeBoundType() {
		BoundType btL = LORO;
		BoundType btR = LORO;
		BoundType res = LORO;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
		btR = LORC;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
		btR = LCRO;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
		btR = LCRC;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
		btL = LORC;
		btR = LORO;
		res = LORO;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
		btR = LORC;
		res = LORO;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
		btR = LCRO;
		res = LORC;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
		btR = LCRC;
		res = LORC;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
		// With L closed on the left, the result's left end follows R's right end: R = LORC gives
		// LCRO, while R = LCRO gives LORO. The operation is not symmetric, since LORC minus LCRO
		// gave LORC.
		btL = LCRO;
		btR = LORO;
		res = LORO;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
		btR = LORC;
		res = LCRO;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
		btR = LCRO;
		res = LORO;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
		btR = LCRC;
		res = LCRO;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
		btL = LCRC;
		btR = LORO;
		res = LORO;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
		btR = LORC;
		res = LCRO;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
		btR = LCRO;
		res = LORC;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
		btR = LCRC;
		res = LCRC;
		assertEquals(minkowskiDiff(btL, btR), res, btL + " minkowskiDiff " + btR + " = " + res);
	}
	/**
	 * minkowskiSum expects exactly the conjonction table: each end of a sum is built from the
	 * matching ends of both operands, so it is closed only if both are. Example: LCRO plus LORC
	 * gives LORO.
	 */
	@Test
	public void minkowskiSumBoundTypeBoundType() {
		BoundType btL = LORO;
		BoundType btR = LORO;
		BoundType res = LORO;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
		btR = LORC;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
		btR = LCRO;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
		btR = LCRC;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
		btL = LORC;
		btR = LORO;
		res = LORO;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
		btR = LORC;
		res = LORC;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
		btR = LCRO;
		res = LORO;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
		btR = LCRC;
		res = LORC;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
		btL = LCRO;
		btR = LORO;
		res = LORO;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
		btR = LORC;
		res = LORO;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
		btR = LCRO;
		res = LCRO;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
		btR = LCRC;
		res = LCRO;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
		btL = LCRC;
		btR = LORO;
		res = LORO;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
		btR = LORC;
		res = LORC;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
		btR = LCRO;
		res = LCRO;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
		btR = LCRC;
		res = LCRC;
		assertEquals(minkowskiSum(btL, btR), res, btL + " minkowskiSum " + btR + " = " + res);
	}
	/**
	 * Nested loops compare the instance minkowskiDiff with the static one over all sixteen ordered
	 * pairs. The receiver plays the left operand, so argument order matters here because the
	 * difference is not symmetric.
	 */
	@Test
	public void minkowskiDiffBoundType() {
		for(BoundType btL : BoundType.values()){
			for(BoundType btR : BoundType.values()){
				BoundType res = minkowskiDiff(btL, btR);
				assertEquals(btL.minkowskiDiff(btR), res, btL + " minkowskiDiff " + btR + " = " + res);
			}
		}
		
	}
	/**
	 * Runs the same comparison for minkowskiSum; the expected sum table is symmetric, but the
	 * loops still check both orders of every pair.
	 */
	@Test
	public void minkowskiSumBoundType() {
		for(BoundType btL : BoundType.values()){
			for(BoundType btR : BoundType.values()){
				BoundType res = minkowskiSum(btL, btR);
				assertEquals(btL.minkowskiSum(btR), res, btL + " minkowskiSum " + btR + " = " + res);
			}
		}
	}
	
	

}
