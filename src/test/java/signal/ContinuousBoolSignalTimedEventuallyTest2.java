/*
 * Checks the timed eventually operator of ContinuousBoolSignal against expected signals compiled
 * from a test data file. TestNG runs initMembers once to configure StlFactory, then calls
 * eventuallyTest once for each row of dp_valid. That method compiles input06.txt, and
 * loadAllSignals copies two inputs and four expected results into fields. coretest then applies
 * eventually with each of two intervals to each input and compares samples. A missing signal or
 * any exception ends the test through Assert.fail.
 */
package signal;

import exceptions.SignalException;

import factory.StlFactory;

import galtaTra.TestDataCompiler;

import fenveVio.BoundInterval;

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

public class ContinuousBoolSignalTimedEventuallyTest2 {

	private static final String inputPath = "./inputFiles/ContinuousBoolSignalTimedOperatorTest/";

	/**
	 * Class.getResource resolves this relative to the signal package, giving
	 * signal/./inputFiles/ContinuousBoolSignalTimedOperatorTest/input06.txt on the classpath.
	 */
	private static final String inputFile1 = inputPath + "input06.txt";

	/**
	 * These are keys into the compiled boolSignals map. A name that the data file does not define
	 * makes loadSingleSignal fail the test.
	 */
	private static final String IN1_STR = "a1";
	private static final String IN2_STR = "a2";

	private static final String RES1_STR = "inputEventA1";
	private static final String RES2_STR = "inputEventA2";

	private static final String RES3_STR = "inputEventLC1ooA1";
	private static final String RES4_STR = "inputEventLC1ooA2";

	// input signals
	protected ContinuousBoolSignal in1;
	protected ContinuousBoolSignal in2;

	// result signals
	protected ContinuousBoolSignal inputEventA1;
	protected ContinuousBoolSignal inputEventA2;

	protected ContinuousBoolSignal inputEventLC1_oo_A1;
	protected ContinuousBoolSignal inputEventLC1_oo_A2;

	// some useful elements
	static WrapperJavaDouble WJF0 = new WrapperJavaDouble(0.0);
	static WrapperJavaDouble WJF1 = new WrapperJavaDouble(1.0);

	/**
	 * Both intervals use the constructor that takes one value and a boolean: LC1_oo pairs 1.0 with
	 * true, and LO0_oo pairs 0.0 with false.
	 */
	static BoundInterval<WrapperJavaDouble> LC1_oo = new BoundInterval<WrapperJavaDouble>(WJF1, true);
	static BoundInterval<WrapperJavaDouble> LO0_oo = new BoundInterval<WrapperJavaDouble>(WJF0, false);

	/**
	 * initialize the factory before the tests run
	 */
	@BeforeClass
	public void initMembers() {
		// Runs once before any test method, so the REAL number type and LINEAR interpolation are
		// set before eventuallyTest compiles the file.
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
		// Assert.fail throws an AssertionError, so null is never returned to loadAllSignals for a
		// missing name.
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

		inputEventA1 = loadSingleSignal(def, RES1_STR);
		inputEventA2 = loadSingleSignal(def, RES2_STR);

		inputEventLC1_oo_A1 = loadSingleSignal(def, RES3_STR);
		inputEventLC1_oo_A2 = loadSingleSignal(def, RES4_STR);
	}

	/**
	 * Computes eventually over interval and asserts the same samples as expected. inStr only
	 * labels the log and failure text, for example EVENTUALLY, then the interval's text, then a2.
	 */
	private void coretest(ContinuousBoolSignal in, String inStr, BoundInterval interval, ContinuousBoolSignal expected) {
		ContinuousBoolSignal computed = null;
		try {
			// A SignalException leads to Assert.fail, which throws, so computed is non-null at the
			// trace lines below.
			computed = in.eventually(interval);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing EVENTUALLY {} {}", in, e);
			Assert.fail();
		}

		YJLog.logg.trace("EVENTUALLY {} {} expected result: {}", interval, inStr, expected.printSamples());
		YJLog.logg.trace("EVENTUALLY {} {} computed result: {}", interval, inStr, computed.printSamples());
		Assert.assertTrue(computed.hasSameSamples(expected), "EVENTUALLY " + interval + inStr);
	}

	/* the test */

	@Test(dataProvider = "dp_valid")
	public void eventuallyTest(String resourcePath) {

		YJLog.logg.trace("Continuous bool signal - TIMED EVENTUALLY: " + resourcePath);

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

			// A false result, or a thrown IOException or SignalException, ends the test through
			// Assert.fail before loadAllSignals runs.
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

		// The first pair applies LO0_oo and the second pair applies LC1_oo, each compared with the
		// expected signal named for that interval and input.
		coretest(in1, IN1_STR, LO0_oo, inputEventA1);
		coretest(in2, IN2_STR, LO0_oo, inputEventA2);

		coretest(in1, IN1_STR, LC1_oo, inputEventLC1_oo_A1);
		coretest(in2, IN2_STR, LC1_oo, inputEventLC1_oo_A2);
	}

	/* helpers */

	@DataProvider
	public Object[][] dp_valid() {
		// There is a single row, so eventuallyTest runs once with inputFile1. The method name must
		// equal the dataProvider attribute on the test.
		return new Object[][] { { inputFile1 }, };
	}
}
