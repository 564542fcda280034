/*
 * Tests the signal operations that xSTL assertions are evaluated with, on small hand-built
 * signals; each test runs once for REAL and once for RATIONAL numbers. Helpers build real and bool
 * signals from "t:v" strings and compare a result with an expected bool signal written as
 * intervals. The number type and interpolation live in the shared StlFactory singleton, so each
 * test calls use first and only then builds its values. The settings read after initialisation are
 * put back after the class. The tests cover comparison, arithmetic, boolean, temporal, match and
 * measurement operations, and the exception for out-of-order samples.
 */
package quateBex;

import exceptions.AddSampleException;

import factory.StlFactory;

import fenveVio.BoundInterval;
import fenveVio.BoundType;

import measurement.Measurement;
import measurement.MeasurementDuration;
import measurement.MeasurementInf;
import measurement.MeasurementSup;
import measurement.MeasurementTime;

import offline.TREProjectionOperationUtils;

import quateBex.constant.ConstantRealSignal;
import quateBex.interpolation.InterpolationType;
import quateBex.sample.ContinuousBoolInterval;

import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.JamtFloat;
import brileRex.number.JamtFloatType;
import brileRex.number.WrapperJscienceRational;

import match.TREMatchUtils;

import org.testng.Assert;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

import zone.Zone3DList;

/**
 * The operations an xSTL assertion is evaluated with, on hand-made signals, for both number types.
 * Real signals: x = 0,2,4 and y = 3,3,1 at t = 0,1,2. Bool signals: p true on [0,1) and [3,4], q true on [2,4].
 * Expected bool signals are written "[from,to]value ...", value 1 for true.
 */
public class SignalOperationsTest {
	private JamtFloatType savedType;
	private InterpolationType savedInterpolation;

	@BeforeClass
	public void saveFactory() {
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
		// Tells the type apart by the class of the factory's zero: the rational wrapper means
		// RATIONAL, anything else REAL.
		savedType = StlFactory.getInstance().getStlDlFloat_Zero() instanceof WrapperJscienceRational
				? JamtFloatType.RATIONAL : JamtFloatType.REAL;
		savedInterpolation = StlFactory.getInstance().getInterpolationType();
	}

	@AfterClass
	public void restoreFactory() {
		use(savedType, savedInterpolation);
	}

	@DataProvider
	public Object[][] types() {
		// Each test with this data provider runs twice, once per number type.
		return new Object[][] { { JamtFloatType.REAL }, { JamtFloatType.RATIONAL } };
	}

	private static void use(JamtFloatType type, InterpolationType interpolation) {
		// Changes the singleton, so every number that f makes afterwards has this type.
		StlFactory.getInstance().setFloatType(type);
		StlFactory.getInstance().setInterpolationType(interpolation);
	}

	private static JamtFloat f(String value) {
		return StlFactory.getInstance().getStlDlFloatObject(value);
	}

	private static ConstantRealSignal c(String value) {
		return new ConstantRealSignal(value, f(value));
	}

	/** "t:v t:v ..." */
	private static ContinuousRealSignal real(String samples) {
		ContinuousRealSignal s = new ContinuousRealSignal("r");
		for (String tv : samples.split(" ")) {
			// addSample takes the value first and the time second, so "1:2" adds the value 2 at
			// time 1.
			s.addSample(f(tv.split(":")[1]), f(tv.split(":")[0]));
		}
		return s;
	}

	/** "t:v t:v ...", each value holds until the next sample */
	private static ContinuousBoolSignal bool(String samples) {
		ContinuousBoolSignal s = new ContinuousBoolSignal("b");
		for (String tv : samples.split(" ")) {
			// A token ending in ":1" is true and any other token is false.
			s.addSample(new WrapperJavaBoolean(tv.endsWith(":1")), f(tv.split(":")[0]));
		}
		return s;
	}

	private static void check(ContinuousBoolSignal actual, String expected) {
		ContinuousBoolSignal e = new ContinuousBoolSignal("e");
		for (String i : expected.split(" ")) {
			// For "(1.5,2)1", dropping the first character and the last two leaves "1.5,2". The
			// opening '(' and the ')' before the value give an interval open at both ends, and the
			// final '1' gives true. The value must be a single character.
			String[] b = i.substring(1, i.length() - 2).split(",");
			e.addSample(new ContinuousBoolInterval(f(b[0]), f(b[1]), new WrapperJavaBoolean(i.endsWith("1")),
					i.charAt(0) == '[', i.charAt(i.length() - 2) == ']'));
		}
		Assert.assertTrue(actual.hasSameSamples(e), actual.printSamples() + " expected " + expected);
	}

	private static double first(Measurement m) {
		return m.getMeasureList().get(0).getValue();
	}

	@Test(dataProvider = "types")
	public void comparison(JamtFloatType type) {
		use(type, InterpolationType.LINEAR);
		ContinuousRealSignal x = real("0:0 1:2 2:4");
		ContinuousRealSignal y = real("0:3 1:3 2:1");
		// With linear interpolation x rises from 2 to 4 on [1,2] and reaches 3 at t=1.5. x equals
		// 3 there, so the result is false up to and including 1.5.
		check(x.greaterThan(c("3")), "[0,1.5]0 (1.5,2)1");
		check(x.greaterEqual(c("2")), "[0,1)0 [1,2)1");
		check(x.isEqual(c("2")), "[0,1)0 [1,1]1 (1,2]0");
		// On [1,2], x=2+2(t-1) and y=3-2(t-1), which meet where 4(t-1)=1, so at t=1.25.
		check(x.lesserThan(y), "[0,1.25)1 [1.25,2]0");
		// The ramp passes 5 at t=5, between its samples at 4 and 6, so the crossing is found
		// between samples.
		check(real("0:5 10:5").lesserThan(real("0:0 4:4 6:6 10:10")), "[0,5)0 [5,10]1");
		use(type, InterpolationType.STEP);
		// Under STEP each value holds until the next sample, so x is 4 only at t=2 and exceeds 3
		// only on [2,2].
		check(x.greaterThan(c("3")), "[0,2)0 [2,2]1");
		check(x.isEqual(c("2")), "[0,1)0 [1,2)1 [2,2]0");
		// Under STEP, x<y holds at t=0 (0<3) and t=1 (2<3) until the sample at t=2 (4>1).
		check(x.lesserThan(y), "[0,2)1 [2,2]0");
	}

	@Test(dataProvider = "types")
	public void arithmetic(JamtFloatType type) {
		use(type, InterpolationType.LINEAR);
		ContinuousRealSignal x = real("0:0 1:2 2:4");
		ContinuousRealSignal y = real("0:3 1:3 2:1");
		// Expected samples are taken at the shared times: 0+3, 2+3 and 4+1.
		Assert.assertTrue(x.add(y).sameSamples(real("0:3 1:5 2:5")));
		Assert.assertTrue(x.subtract(y).sameSamples(real("0:-3 1:-1 2:3")));
		Assert.assertTrue(x.multiply(y).sameSamples(real("0:0 1:6 2:4")));
		Assert.assertTrue(x.add(c("3")).sameSamples(real("0:3 1:5 2:7")));
		Assert.assertTrue(y.minus().sameSamples(real("0:-3 1:-3 2:-1")));
	}

	@Test(dataProvider = "types")
	public void logic(JamtFloatType type) {
		use(type, InterpolationType.LINEAR);
		ContinuousBoolSignal p = bool("0:1 1:0 3:1 4:1");
		ContinuousBoolSignal q = bool("0:0 2:1 4:1");
		check(p.not(), "[0,1)0 [1,3)1 [3,4]0");
		check(p.and(q), "[0,3)0 [3,4]1");
		check(p.or(q), "[0,1)1 [1,2)0 [2,4]1");
		// p implies q is false only on [0,1), where p is true and q is false.
		check(p.implies(q), "[0,1)0 [1,4]1");
		// Rise holds only at the instant 3, where p goes from false to true; the start at 0 does
		// not count.
		check(p.rise(), "[0,3)0 [3,3]1 (3,4]0");
		check(p.fall(), "[0,1)0 [1,1]1 (1,4]0");
	}

	/** Without a bound the operators look strictly into the future (past): G p holds at the end, F p does not. */
	@Test(dataProvider = "types")
	public void temporal(JamtFloatType type) {
		use(type, InterpolationType.LINEAR);
		ContinuousBoolSignal p = bool("0:1 1:0 3:1 4:1");
		ContinuousBoolSignal q = bool("0:0 2:1 4:1");
		BoundInterval b = new BoundInterval(f("0"), f("1"), BoundType.LCRC);
		// Unbounded G p at 4 looks at an empty future, so it holds, while F p at 4 has nothing to
		// find and fails. In the same way, H p holds at 1 and O p fails at 0.
		check(p.always(), "[0,3)0 [3,4]1");
		check(p.eventually(), "[0,4)1 [4,4]0");
		check(p.historically(), "[0,1]1 (1,4]0");
		check(p.once(), "[0,0]0 (0,4]1");
		// With window [t,t+1], the result turns true at 2 and stays true up to 4, even where the
		// window reaches past the end of the signal.
		check(q.always(b), "[0,2)0 [2,4]1");
		// p is false on [1,3), so the window [t,t+1] first reaches p's next true point, 3, at t=2.
		check(p.eventually(b), "[0,1)1 [1,2)0 [2,4]1");
		check(q.historically(b), "[0,3)0 [3,4]1");
		// The past window [t-1,t] still reaches p's true part [0,1) while t<2, and p is true again
		// from 3.
		check(p.once(b), "[0,2)1 [2,3)0 [3,4]1");
		check(p.until(q), "[0,3)0 [3,4)1 [4,4]0");
		check(p.since(q), "[0,3]0 (3,4]1");
		check(p.until(q, b), "[0,2)0 [2,4]1");
		check(p.since(q, b), "[0,2)0 [2,4]1");
	}

	/** Bounded operators whose window leaves the operand's last change behind, or starts past zero up to +inf. */
	@Test(dataProvider = "types")
	public void boundedWindows(JamtFloatType type) {
		use(type, InterpolationType.LINEAR);
		BoundInterval b = new BoundInterval(f("2"), f("3"), BoundType.LCRC);
		// The window [t-3,t-2] lies wholly before 0 while t<2, which gives true. For t in [2,4) it
		// overlaps the false part [0,1), and from 4 it lies inside the true part [1,9).
		check(bool("0:0 1:1 9:0 10:0").historically(b), "[0,2)1 [2,4)0 [4,10]1");
		check(bool("0:1 1:0 9:1 10:1").once(b), "[0,2)0 [2,4)1 [4,10]0");
		check(bool("0:0 10:0").once(b), "[0,10]0");
		// q is true only on [6,7), so the expected result becomes true at 8, two time units after
		// q starts.
		check(bool("0:1 10:1").since(bool("0:0 6:1 7:0 10:0"), new BoundInterval(f("2"), true)), "[0,0]1 (0,8)0 [8,10]1");
	}

	/** The matches of q, their begin and end, and the measurements on them. */
	@Test(dataProvider = "types")
	public void patternsAndMeasurements(JamtFloatType type) {
		use(type, InterpolationType.LINEAR);
		// The only match of q runs over [2,4]: its begin is true on [2,4), its end on (2,4], and
		// its duration is 2.
		Zone3DList matches = TREMatchUtils.match(bool("0:0 2:1 4:1"));
		check(TREProjectionOperationUtils.match_begin(matches), "[0,2)0 [2,4)1 [4,4]0");
		check(TREProjectionOperationUtils.match_end(matches), "[0,2]0 (2,4]1");
		Assert.assertEquals(first(new MeasurementDuration(matches)), 2.0);
		Assert.assertEquals(first(new MeasurementTime(TREMatchUtils.matchStart(bool("0:0 2:1 4:1")))), 2.0);
		Zone3DList all = TREMatchUtils.match(bool("0:1 2:1"));
		// A match over all of [0,2] gives the minimum of y, which is 1, and the maximum of x,
		// which is 4.
		Assert.assertEquals(first(new MeasurementInf(all, real("0:3 1:3 2:1"))), 1.0);
		Assert.assertEquals(first(new MeasurementSup(all, real("0:0 1:2 2:4"))), 4.0);
	}

	@Test(dataProvider = "types", expectedExceptions = AddSampleException.class)
	public void samplesOutOfOrder(JamtFloatType type) {
		use(type, InterpolationType.LINEAR);
		// The times go 0, 2, 1, so adding the sample at time 1 after time 2 throws.
		real("0:0 2:1 1:1");
	}
}
