/*
 * Checks the historicallyFwd operation of ContinuousBoolSignal against expected signals compiled
 * from one test data file. StlFactory is configured once before the test runs. The data provider
 * then passes the file path to historicallyTest, which compiles the file with TestDataCompiler,
 * copies the named signals into fields through loadAllSignals, and hands each input, interval and
 * expected signal to coretest.
 */
package signal;

import static org.testng.Assert.fail;

import exceptions.SignalException;

import factory.StlFactory;

import galtaTra.TestDataCompiler;

import fenveVio.BoundInterval;
import fenveVio.BoundType;

import quateBex.ContinuousBoolSignal;
import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;
import brileRex.number.WrapperJavaDouble;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import logging.YJLog;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class ContinuousBoolSignalTimedHistoricallyTest1 {

	private static final String inputPath = "./inputFiles/ContinuousBoolSignalTimedOperatorTest/";
	private static final String inputFile1 = "./inputFiles/ContinuousBoolSignalTimedOperatorTest/input04.txt";

	private static final String IN1_STR = "a";

	/**
	 * These are the names the compiled file must define for the expected results, and each
	 * RESn_STR is stored in the field whose suffix matches the same interval.
	 */
	private static final String RES1_STR = "inputHistoricallyLC12RCA";
	private static final String RES2_STR = "inputHistoricallyLC12ROA";
	private static final String RES3_STR = "inputHistoricallyLO12RCA";
	private static final String RES4_STR = "inputHistoricallyLO12ROA";

	protected ContinuousBoolSignal in1;

	protected ContinuousBoolSignal inputHistoricallyLC1_2RC_A;
	protected ContinuousBoolSignal inputHistoricallyLC1_2RO_A;
	protected ContinuousBoolSignal inputHistoricallyLO1_2RC_A;
	protected ContinuousBoolSignal inputHistoricallyLO1_2RO_A;

  static WrapperJavaDouble WJF1 = new WrapperJavaDouble(1.0);
  static WrapperJavaDouble WJF2 = new WrapperJavaDouble(2.0);

	/**
	 * All four intervals reuse the same WJF1 and WJF2 objects and pass a different BoundType, so
	 * the only difference between the expected signals comes from that argument.
	 */
	static BoundInterval<WrapperJavaDouble> LC1_2RC = new BoundInterval<>(WJF1, WJF2, BoundType.LCRC);
	static BoundInterval<WrapperJavaDouble> LC1_2RO = new BoundInterval<>(WJF1, WJF2, BoundType.LCRO);
	static BoundInterval<WrapperJavaDouble> LO1_2RC = new BoundInterval<>(WJF1, WJF2, BoundType.LORC);
	static BoundInterval<WrapperJavaDouble> LO1_2RO = new BoundInterval<>(WJF1, WJF2, BoundType.LORO);

	/**
	 * TestNG runs this once before any test method of the class, so the factory already holds REAL
	 * and LINEAR when the file is compiled.
	 */
	@BeforeClass
	public void initMembers() {
		// set type
		JamtFloatType t = JamtFloatType.REAL;
		InterpolationType iType = InterpolationType.LINEAR;
		// init factory
		StlFactory.init(t, iType);
	}

	private ContinuousBoolSignal loadSingleSignal(TestDataCompiler def, String str) {
		ContinuousBoolSignal res = def.boolSignals.get(str);
		// fail() throws an AssertionError, so a name missing from the file stops the test here and
		// null is never returned to loadAllSignals.
		if (res == null) {
			YJLog.logg.error("Couldn't find signal \"" + str + "\"");
			fail();
		}
		return res;
	}

	protected void loadAllSignals(TestDataCompiler def) {
		// load input
		this.in1 = loadSingleSignal(def, IN1_STR);
		// load results
		this.inputHistoricallyLC1_2RC_A = loadSingleSignal(def, RES1_STR);
		this.inputHistoricallyLC1_2RO_A = loadSingleSignal(def, RES2_STR);
		this.inputHistoricallyLO1_2RC_A = loadSingleSignal(def, RES3_STR);
		this.inputHistoricallyLO1_2RO_A = loadSingleSignal(def, RES4_STR);
	}

	private void coretest(ContinuousBoolSignal in, String inStr, BoundInterval interv, ContinuousBoolSignal expected) {
		ContinuousBoolSignal computed = null;
		try {
			// If historicallyFwd throws, fail() ends the test, so the trace lines below only run
			// when computed holds a result.
			computed = in.historicallyFwd(interv);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing HISTORICALLY {} {}", in, e);
			fail();
		}
		YJLog.logg.trace("HISTORICALLY {} {} expected result: {}", interv, inStr, expected.printSamples());
		YJLog.logg.trace("HISTORICALLY {} {} computed result: {}", interv, inStr, computed.printSamples());

		// The message joins the interval's string form with the input name, which shows which of
		// the four checks disagreed.
		Assert.assertTrue(computed.hasSameSamples(expected), "HISTORICALLY " + interv + inStr);
	}

	@Test(dataProvider = "dp_valid")
	public void historicallyTest(String s) {

		YJLog.logg.trace("Continuous bool signal - TIMED HISTORICALLY: " + s);
		// init
		FileInputStream filePath = null;
		try {
			// Class.getResource resolves a name without a leading slash relative to this class's
			// package, so the file must sit under the signal package on the test classpath.
			filePath = new FileInputStream(this.getClass().getResource(s).getPath());
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			YJLog.logg.error("File {} not found", s);
			fail();
		}
		TestDataCompiler def = new TestDataCompiler();
		try {
			if (!def.doCompile(filePath)) {
				fail();
				YJLog.logg.error("Bad file sytax.");
			}
		} catch (IOException e) {
			e.printStackTrace();
			YJLog.logg.error("File not found or other IO exception");
			fail();
		} catch (SignalException e) {
			fail();
			YJLog.logg.error("File syntax is fine, but semantics is bad.");
		}
		// This line is reached only after a successful compile, because a false return, an
		// IOException and a SignalException all call fail(), which throws.
		loadAllSignals(def);

		// test core
		this.coretest(this.in1, IN1_STR, LC1_2RC, this.inputHistoricallyLC1_2RC_A);
		this.coretest(this.in1, IN1_STR, LC1_2RO, this.inputHistoricallyLC1_2RO_A);
		this.coretest(this.in1, IN1_STR, LO1_2RC, this.inputHistoricallyLO1_2RC_A);
		this.coretest(this.in1, IN1_STR, LO1_2RO, this.inputHistoricallyLO1_2RO_A);

	}

	@DataProvider
	public Object[][] dp_valid() {
		// The provider has one row, so historicallyTest runs once, with input04.
		return new Object[][] { { inputFile1 } };
	}
}
