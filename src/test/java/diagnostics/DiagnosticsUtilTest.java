/*
 * Tests each DiagnosticsUtil operator on small hand-built bool signals and compares the printed
 * explanations with values worked out by hand. Each query takes a Norranex of times built by nx,
 * one or two signals, and for bounded operators a BoundInterval from bound. It returns either a
 * single Norranex or a NorranexPair, whose two sides check() compares one by one. StlFactory must
 * be set up before any signal or bound is built, because both helpers take their numbers from its
 * instance.
 */
package diagnostics;

import factory.StlFactory;

import norranex.Norranex;
import norranex.NorranexPair;

import interval.NSRealInterval;

import fenveVio.BoundInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.interpolation.InterpolationType;

import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.JamtFloatType;

import number.NSRealNumberFactory;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * Single explanations, worked out by hand, of each operator family on small bool signals.
 */
public class DiagnosticsUtilTest {

	// p: T [0,2) F [2,6) T [6,10] ; q: F [0,4) T [4,8) F [8,10]
	private ContinuousBoolSignal p;
	private ContinuousBoolSignal q;

	@BeforeClass
	public void initMembers() {
		// Both signal() and bound() read StlFactory.getInstance(), so this must run before the
		// signals are built.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
		// The last pair repeats the final value at time 10, which closes the signal at 10 without
		// adding a change.
		p = signal(0, 1, 2, 0, 6, 1, 10, 1);
		q = signal(0, 0, 4, 1, 8, 0, 10, 0);
	}

	/**
	 * Over [1,5] p∧q is false: p is false on [2,5], and q is false where p is still true on [1,2),
	 * which gives the two sides.
	 */
	@Test
	public void binaryBoolean() {
		// where both operands explain, the left one is kept
		check(DiagnosticsUtil.fAnd(nx(1, 5), p, q), "[2.0,5.0] ", "[1.0,2.0-] ");
		// Over [5,9] p∨q is true: p covers [6,9], and q, true up to 8, covers [5,6) where p is
		// false.
		check(DiagnosticsUtil.eOr(nx(5, 9), p, q), "[6.0,9.0] ", "[5.0,6.0-] ");
		// p→q over [2,7]: p is false on [2,6), which is enough there, and q, true on [4,8), covers
		// the rest from 6 to 7.
		check(DiagnosticsUtil.eImplies(nx(2, 7), p, q), "[2.0,6.0-] ", "[6.0,7.0] ");
		// For xor, both operands are needed at every instant, so each side is the whole queried
		// interval.
		check(DiagnosticsUtil.eXor(nx(1, 5), p, q), "[1.0,5.0] ", "[1.0,5.0] ");
	}

	/**
	 * Over [2,3] p is false throughout, so each operator is explained by the queried interval
	 * itself.
	 */
	@Test
	public void notRiseFall() {
		Assert.assertEquals(DiagnosticsUtil.eNot(nx(2, 3), p).toString(), "[2.0,3.0] ");
		Assert.assertEquals(DiagnosticsUtil.fRise(nx(2, 3), p).toString(), "[2.0,3.0] ");
	}

	@Test
	public void unboundedTemporal() {
		// Over [3,5] p is false, so the witness is p's next true stretch, from 6 to the end of the
		// signal.
		Assert.assertEquals(DiagnosticsUtil.eEventually(nx(3, 5), p).toString(), "[6.0,10.0] ");
		Assert.assertEquals(DiagnosticsUtil.fAlways(nx(0, 1), p).toString(), "[2.0,6.0-] ");
		Assert.assertEquals(DiagnosticsUtil.eAlways(nx(6, 7), p).toString(), "[6.0,10.0] ");
		Assert.assertEquals(DiagnosticsUtil.eOnce(nx(7, 9), q).toString(), "[4.0,8.0-] ");
		Assert.assertEquals(DiagnosticsUtil.fHistorically(nx(7, 9), p).toString(), "[2.0,6.0-] ");
		Assert.assertEquals(DiagnosticsUtil.fOnce(nx(3, 3), q).toString(), "[0.0,3.0] ");
	}

	/**
	 * Bounded windows shift each queried time t by the bound: with bound [1,3] and t=1 the window
	 * is [2,4], and 4 in [4,5) suffices, while for t=4 the window [5,7] is met by [6,7].
	 */
	@Test
	public void boundedTemporal() {
		// w: F [0,2) T [2,3) F [3,4) T [4,5) F [5,6) T [6,10]: [2,3) is not needed
		ContinuousBoolSignal w = signal(0, 0, 2, 1, 3, 0, 4, 1, 5, 0, 6, 1, 10, 1);
		Assert.assertEquals(DiagnosticsUtil.eBoundedEventually(nx(1, 4), w, bound(1, 3)).toString(), "[4.0,5.0-] [6.0,7.0] ");
		// Past windows are [t-3,t-1]: for t=6 the window [3,5] is met by [4,5), and for t=9 the
		// window [6,8] by [6,8].
		Assert.assertEquals(DiagnosticsUtil.eBoundedOnce(nx(6, 9), w, bound(1, 3)).toString(), "[4.0,5.0-] [6.0,8.0] ");
		// Windows [t,t+1] for t in [0,0.5] span [0,1.5], all inside p's first true stretch.
		Assert.assertEquals(DiagnosticsUtil.eBoundedAlways(nx(0, 0.5), p, bound(0, 1)).toString(), "[0.0,1.5] ");
		// Windows [t-2,t] for t in [3,4] span [1,4]; intersected with p's false stretch [2,6),
		// this gives [2,4].
		Assert.assertEquals(DiagnosticsUtil.fBoundedHistorically(nx(3, 4), p, bound(0, 2)).toString(), "[2.0,4.0] ");
	}

	@Test
	public void untilSince() {
		ContinuousBoolSignal p1 = signal(0, 1, 5, 0, 10, 0);
		ContinuousBoolSignal q1 = signal(0, 0, 4, 1, 6, 0, 10, 0);
		// p1 holds on [1,4) until q1 becomes true at 4, which covers every t in [1,5] up to p1's
		// failure at 5.
		check(DiagnosticsUtil.eUntil(nx(1, 5), p1, q1), "[1.0,4.0-] ", "[4.0,5.0] ");
		// A single q1 witness at 4 lies in [t+1,t+5] for each t in [0,1], and p1 must hold from t
		// up to it.
		check(DiagnosticsUtil.eBoundedUntil(nx(0, 1), p1, q1, bound(1, 5)), "[0.0,4.0-] ", "[4.0,4.0] ");
		// p true until 6, q never: q is false from t up to 6, where p fails
		ContinuousBoolSignal p2 = signal(0, 1, 6, 0, 10, 0);
		ContinuousBoolSignal never = signal(0, 0, 10, 0);
		check(DiagnosticsUtil.fUntil(nx(1, 2), p2, never), "[6.0,6.0] ", "[1.0,6.0] ");
		// With windows [t+1,t+3] ending by 5, p2 stays true past every window, so the left side is
		// empty and q's falsity on [2,5] alone explains.
		check(DiagnosticsUtil.fBoundedUntil(nx(1, 2), p2, never, bound(1, 3)), "", "[2.0,5.0] ");
		// p true from 2, q true on [2,4): latest witnesses 2..3 for t in [3,4]
		check(DiagnosticsUtil.eBoundedSince(nx(3, 4), signal(0, 0, 2, 1, 10, 1), signal(0, 0, 2, 1, 4, 0, 10, 0), bound(1, 5)),
				"[2.0+,4.0] ", "[2.0,3.0] ");
	}

	/**
	 * Compares the printed left and right sides of the pair with the expected strings.
	 */
	private static void check(NorranexPair pair, String left, String right) {
		Assert.assertEquals(pair.getLeft().toString(), left);
		Assert.assertEquals(pair.getRight().toString(), right);
	}

	/** @param changes - time, value (0 or 1) pairs: the value holds from that time on */
	private static ContinuousBoolSignal signal(double... changes) {
		ContinuousBoolSignal signal = new ContinuousBoolSignal("s");
		for (int i = 0; i < changes.length; i += 2) {
			// Any value other than exactly 1 gives a false sample.
			signal.addSample(new WrapperJavaBoolean(changes[i + 1] == 1), StlFactory.getInstance().getStlDlFloatObject(changes[i]));
		}
		return signal;
	}

	/**
	 * One closed interval of non-standard reals from `from` to `to`.
	 */
	private static Norranex nx(double from, double to) {
		Norranex norranex = new Norranex();
		NSRealNumberFactory factory = NSRealNumberFactory.getInstance();
		norranex.addInterval(new NSRealInterval(factory.createNSRealNumber(from), factory.createNSRealNumber(to)));
		return norranex;
	}

	private static BoundInterval bound(double from, double to) {
		StlFactory factory = StlFactory.getInstance();
		return new BoundInterval(factory.getStlDlFloatObject(from), factory.getStlDlFloatObject(to), true, true);
	}
}
