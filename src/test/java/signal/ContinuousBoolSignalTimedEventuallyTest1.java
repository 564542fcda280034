/*
 * Checks the forward and backward timed eventually operators of ContinuousBoolSignal against
 * expected signals compiled from one data file. initMembers configures StlFactory once.
 * eventualllyTest then loads input01.txt through TestDataCompiler, and loadAllSignals fills three
 * input fields and six expected-result fields. eventuallyFwdTest and eventuallyBwdTest call
 * eventuallyFwd and eventuallyBwd on one input with one interval and assert sample equality. Both
 * directions are compared against the same expected signals, so the two computations must agree on
 * every case. A missing signal or any exception fails the test.
 */
package signal;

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

public class ContinuousBoolSignalTimedEventuallyTest1 {

	private static final String inputPath = "./inputFiles/ContinuousBoolSignalTimedOperatorTest/";

	/**
	 * Class.getResource resolves this name relative to the signal package, giving
	 * signal/./inputFiles/ContinuousBoolSignalTimedOperatorTest/input01.txt on the classpath.
	 */
	private static final String inputFile1 = inputPath + "input01.txt";

	private static final String IN1_STR = "a";
	private static final String IN2_STR = "b";
	private static final String IN3_STR = "c";

	/**
	 * These are the names of expected results in the data file. The first four go with input a and
	 * one interval each, and the last two go with inputs b and c under LO1_2RO.
	 */
	private static final String RES1_STR = "inputEventuallyLC12RCA";
	private static final String RES2_STR = "inputEventuallyLC12ROA";
	private static final String RES3_STR = "inputEventuallyLO12RCA";
	private static final String RES4_STR = "inputEventuallyLO12ROA";

	private static final String RES5_STR = "inputEventuallyLO12ROB";
	private static final String RES6_STR = "inputEventuallyLO12ROC";

	// input signals
	protected ContinuousBoolSignal in1;
	private ContinuousBoolSignal in2;
	private ContinuousBoolSignal in3;

	// result signals
	protected ContinuousBoolSignal inputEventuallyLC1_2RC_A;
	protected ContinuousBoolSignal inputEventuallyLC1_2RO_A;
	protected ContinuousBoolSignal inputEventuallyLO1_2RC_A;
	protected ContinuousBoolSignal inputEventuallyLO1_2RO_A;

	private ContinuousBoolSignal inputEventuallyLO1_2RO_B;
	private ContinuousBoolSignal inputEventuallyLO1_2RO_C;

	// some useful elements
	static WrapperJavaDouble WJF1 = new WrapperJavaDouble(1.0);
	static WrapperJavaDouble WJF2 = new WrapperJavaDouble(2.0);

	/**
	 * All four intervals span 1.0 to 2.0 and differ only in their BoundType value. The field names
	 * echo the LCRC, LCRO, LORC and LORO constants.
	 */
	static BoundInterval<WrapperJavaDouble> LC1_2RC = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LCRC);
	static BoundInterval<WrapperJavaDouble> LC1_2RO = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LCRO);
	static BoundInterval<WrapperJavaDouble> LO1_2RC = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LORC);
	static BoundInterval<WrapperJavaDouble> LO1_2RO = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LORO);

	/**
	 * initialize the factory before the tests run
	 */
	@BeforeClass
	public void initMembers() {
		// Runs once before any test method of the class, so the REAL number type and LINEAR
		// interpolation are in place before the file is compiled and operators run.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}

	/**
	 * Get a single bool signal by name from the compiled data; fails the test if it is missing
	 *
	 * @param def
	 *            the data family structure
	 */
	private ContinuousBoolSignal loadSingleSignal(TestDataCompiler def, String signalName) {
		ContinuousBoolSignal res = def.boolSignals.get(signalName);
		// Assert.fail throws an AssertionError, so a missing name stops the test and this method
		// never returns null.
		if (res == null) {
			YJLog.logg.error("Couldn't find signal \"" + signalName + "\"");
			Assert.fail();
		}
		return res;
	}

	/**
	 * Get all input and expected result signals from the compiled data
	 *
	 * @param def
	 *            the data family structure
	 */
	protected void loadAllSignals(TestDataCompiler def) {
		// loaded signals
		in1 = loadSingleSignal(def, IN1_STR);
		in2 = loadSingleSignal(def, IN2_STR);
		in3 = loadSingleSignal(def, IN3_STR);

		inputEventuallyLC1_2RC_A = loadSingleSignal(def, RES1_STR);
		inputEventuallyLC1_2RO_A = loadSingleSignal(def, RES2_STR);
		inputEventuallyLO1_2RC_A = loadSingleSignal(def, RES3_STR);
		inputEventuallyLO1_2RO_A = loadSingleSignal(def, RES4_STR);

		inputEventuallyLO1_2RO_B = loadSingleSignal(def, RES5_STR);
		inputEventuallyLO1_2RO_C = loadSingleSignal(def, RES6_STR);
	}

	/**
	 * Runs eventuallyFwd and asserts the same samples as expected. Unlike the backward helper, it
	 * also traces the input signal's samples, which shows what the operator was applied to when a
	 * case fails.
	 */
	private void eventuallyFwdTest(ContinuousBoolSignal in, String inStr, BoundInterval interval,
			ContinuousBoolSignal expected) {
		ContinuousBoolSignal computed = null;
		try {
			// If this throws, Assert.fail throws in turn, so computed is non-null by the time
			// printSamples is called below.
			computed = in.eventuallyFwd(interval);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing Fwd EVENTUALLY {} {}", in, e);
			Assert.fail();
		}

		YJLog.logg.trace("EVENTUALLY {} {} expected result: {}", interval, inStr, expected.printSamples());
		YJLog.logg.trace("FWD EVENTUALLY {} apply on signal {} ", interval, in.printSamples());
		YJLog.logg.trace("FWD EVENTUALLY {} {} computed result: {}", interval, inStr, computed.printSamples());
		Assert.assertTrue(computed.hasSameSamples(expected), "EVENTUALLY " + interval + inStr);
	}

	/**
	 * This is the backward counterpart, calling eventuallyBwd. It is given the same expected
	 * signals as the forward helper, so a mismatch here with a pass there points at one direction
	 * only.
	 */
	private void eventuallyBwdTest(ContinuousBoolSignal in, String inStr, BoundInterval interval,
			ContinuousBoolSignal expected) {
		ContinuousBoolSignal computed = null;
		try {
			computed = in.eventuallyBwd(interval);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing Bwd EVENTUALLY {} {}", in, e);
			Assert.fail();
		}

		YJLog.logg.trace("EVENTUALLY {} {} expected result: {}", interval, inStr, expected.printSamples());
		YJLog.logg.trace("BWD EVENTUALLY {} {} computed result: {}", interval, inStr, computed.printSamples());
		Assert.assertTrue(computed.hasSameSamples(expected), "EVENTUALLY " + interval + inStr);
	}

	/* the test */

	@Test(dataProvider = "dp_valid")
	public void eventualllyTest(String resourcePath) {

		YJLog.logg.trace("Continuous bool signal test - TIMED EVENTUALLY: " + resourcePath);

		FileInputStream filePath = null;

		try {
			// getPath turns the resource URL into a path string, which FileInputStream opens as a
			// plain file.
			filePath = new FileInputStream(this.getClass().getResource(resourcePath).getPath());

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			YJLog.logg.error("File {} not found", resourcePath);
			Assert.fail();
		}

		TestDataCompiler def = new TestDataCompiler();
		try {

			// A false result, or an IOException or SignalException, ends the test through
			// Assert.fail before any signal is read.
			if (def.doCompile(filePath) == false) {
				Assert.fail();
				YJLog.logg.error("Bad file sytax.");
			}
		} catch (IOException e) {
			e.printStackTrace();
			YJLog.logg.error("File not found or other IO exception");
			Assert.fail();
		} catch (SignalException e) {
			Assert.fail();
			YJLog.logg.error("File syntax is fine, but semantics is bad.");
		}
		this.loadAllSignals(def);

		// test forward
		eventuallyFwdTest(in1, IN1_STR, LC1_2RC, inputEventuallyLC1_2RC_A);
		eventuallyFwdTest(in1, IN1_STR, LC1_2RO, inputEventuallyLC1_2RO_A);
		eventuallyFwdTest(in1, IN1_STR, LO1_2RC, inputEventuallyLO1_2RC_A);
		eventuallyFwdTest(in1, IN1_STR, LO1_2RO, inputEventuallyLO1_2RO_A);

		// test backward
		eventuallyBwdTest(in1, IN1_STR, LC1_2RC, inputEventuallyLC1_2RC_A);
		eventuallyBwdTest(in1, IN1_STR, LC1_2RO, inputEventuallyLC1_2RO_A);
		eventuallyBwdTest(in1, IN1_STR, LO1_2RC, inputEventuallyLO1_2RC_A);
		eventuallyBwdTest(in1, IN1_STR, LO1_2RO, inputEventuallyLO1_2RO_A);

		// additional test
		eventuallyFwdTest(in2, IN2_STR, LO1_2RO, inputEventuallyLO1_2RO_B);
		eventuallyFwdTest(in3, IN3_STR, LO1_2RO, inputEventuallyLO1_2RO_C);

		eventuallyBwdTest(in2, IN2_STR, LO1_2RO, inputEventuallyLO1_2RO_B);
		eventuallyBwdTest(in3, IN3_STR, LO1_2RO, inputEventuallyLO1_2RO_C);
	}

	/* helpers */

	@DataProvider
	public Object[][] dp_valid() {
		// There is one row, so eventualllyTest runs once with inputFile1 as resourcePath. The
		// method name must match the dataProvider attribute on the test.
		return new Object[][] { { inputFile1 }, };
	}
}
