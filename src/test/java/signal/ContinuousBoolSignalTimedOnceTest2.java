/*
 * Checks the once operation of ContinuousBoolSignal on two inputs, a1 and a2, with two intervals,
 * against expected signals compiled from one test data file. StlFactory is configured once, and
 * the data provider passes the file path to onceTest. TestDataCompiler builds the named signals,
 * and loadAllSignals stores them in fields before coretest compares the computed and expected
 * samples.
 */
package signal;

import static org.testng.Assert.fail;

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

public class ContinuousBoolSignalTimedOnceTest2 {

	private static final String inputPath = "./inputFiles/ContinuousBoolSignalTimedOperatorTest/";
	private static final String inputFile1 = "./inputFiles/ContinuousBoolSignalTimedOperatorTest/input08.txt";

	private static final String IN1_STR = "a1";
	private static final String IN2_STR = "a2";

	private static final String RES1_STR = "inputOnceA1";
	private static final String RES2_STR = "inputOnceA2";
	private static final String RES3_STR = "inputOnceLC1ooA1";
	private static final String RES4_STR = "inputOnceLC1ooA2";

	protected ContinuousBoolSignal in1;
	protected ContinuousBoolSignal in2;

	protected ContinuousBoolSignal inputOnceA1;
	protected ContinuousBoolSignal inputOnceA2;
	protected ContinuousBoolSignal inputOnceLC1_oo_A1;
	protected ContinuousBoolSignal inputOnceLC1_oo_A2;


  static WrapperJavaDouble WJF0 = new WrapperJavaDouble(0.0);
  static WrapperJavaDouble WJF1 = new WrapperJavaDouble(1.0);

	/**
	 * Both intervals take a single value and a boolean flag: LC1_oo uses 1.0 with true, and LO0_oo
	 * uses 0.0 with false.
	 */
	static BoundInterval<WrapperJavaDouble> LC1_oo = new BoundInterval<>(WJF1, true);
	static BoundInterval<WrapperJavaDouble> LO0_oo = new BoundInterval<>(WJF0, false);

	/**
	 * This runs once before any test method of the class, so the factory is set to REAL and LINEAR
	 * before the file is compiled.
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
		// fail() throws an AssertionError, so a name missing from the file ends the test before
		// null can be returned.
		if (res == null) {
			YJLog.logg.error("Couldn't find signal \"" + str + "\"");
			fail();
		}
		return res;
	}

	protected void loadAllSignals(TestDataCompiler def) {
		// load input
		this.in1 = loadSingleSignal(def, IN1_STR);
		this.in2 = loadSingleSignal(def, IN2_STR);
		// load results
		this.inputOnceA1 = loadSingleSignal(def, RES1_STR);
		this.inputOnceA2 = loadSingleSignal(def, RES2_STR);
		this.inputOnceLC1_oo_A1 = loadSingleSignal(def, RES3_STR);
		this.inputOnceLC1_oo_A2 = loadSingleSignal(def, RES4_STR);
	}

	private void coretest(ContinuousBoolSignal in, String inStr, BoundInterval interv, ContinuousBoolSignal expected) {
		ContinuousBoolSignal computed = null;
		try {
			// once receives the raw interval. A SignalException ends the test through fail(), so
			// computed is never null when the trace lines run.
			computed = in.once(interv);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing ONCE {} {}", in, e);
			fail();
		}
		YJLog.logg.trace("ONCE {} {} expected result: {}", interv, inStr, expected.printSamples());
		YJLog.logg.trace("ONCE {} {} computed result: {}", interv, inStr, computed.printSamples());

		// The assertion passes only when hasSameSamples reports true, and its message names the
		// interval and the input.
		Assert.assertTrue(computed.hasSameSamples(expected), "ONCE " + interv + inStr);
	}

	@Test(dataProvider = "dp_valid")
	public void onceTest(String s) {

		YJLog.logg.trace("Continuous bool signal - TIMED ONCE: " + s);
		// init
		FileInputStream filePath = null;
		try {
			// getResource resolves this relative name against the signal package, so the file must
			// be found there on the test classpath.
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
		loadAllSignals(def);

		// test core
		this.coretest(this.in1, IN1_STR, LO0_oo, this.inputOnceA1);
		this.coretest(this.in2, IN2_STR, LO0_oo, this.inputOnceA2);
		this.coretest(this.in1, IN1_STR, LC1_oo, this.inputOnceLC1_oo_A1);
		this.coretest(this.in2, IN2_STR, LC1_oo, this.inputOnceLC1_oo_A2);

	}

	@DataProvider
	public Object[][] dp_valid() {
		return new Object[][] { { inputFile1 } };
	}
}
