/*
 * Checks the once operator of ContinuousBoolSignal in both its onceFwd and onceBwd forms against
 * expected signals compiled from one test data file. StlFactory is configured once before the
 * test, and the data provider supplies the file path. TestDataCompiler builds the named signals,
 * loadAllSignals copies them into fields, and onceTest then runs eight checks. Each interval is
 * checked by coretestFwd and coretestBwd against the same expected signal, so the two directions
 * must produce equal samples.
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

public class ContinuousBoolSignalTimedOnceTest1 {

	private static final String inputPath = "./inputFiles/ContinuousBoolSignalTimedOperatorTest/";
	private static final String inputFile1 = "./inputFiles/ContinuousBoolSignalTimedOperatorTest/input03.txt";

	private static final String IN1_STR = "a";

	private static final String RES1_STR = "inputOnceLC12RCA";
	private static final String RES2_STR = "inputOnceLC12ROA";
	private static final String RES3_STR = "inputOnceLO12RCA";
	private static final String RES4_STR = "inputOnceLO12ROA";

	protected ContinuousBoolSignal in1;

	protected ContinuousBoolSignal inputOnceLC1_2RC_A;
	protected ContinuousBoolSignal inputOnceLC1_2RO_A;
	protected ContinuousBoolSignal inputOnceLO1_2RC_A;
	protected ContinuousBoolSignal inputOnceLO1_2RO_A;

  static WrapperJavaDouble WJF1 = new WrapperJavaDouble(1.0);
  static WrapperJavaDouble WJF2 = new WrapperJavaDouble(2.0);

	/**
	 * Every interval shares the bounds 1.0 and 2.0 and differs only in its BoundType.
	 */
	static BoundInterval<WrapperJavaDouble> LC1_2RC = new BoundInterval<>(WJF1, WJF2, BoundType.LCRC);
	static BoundInterval<WrapperJavaDouble> LC1_2RO = new BoundInterval<>(WJF1, WJF2, BoundType.LCRO);
	static BoundInterval<WrapperJavaDouble> LO1_2RC = new BoundInterval<>(WJF1, WJF2, BoundType.LORC);
	static BoundInterval<WrapperJavaDouble> LO1_2RO = new BoundInterval<>(WJF1, WJF2, BoundType.LORO);

	/**
	 * TestNG calls this once before onceTest, so the factory holds REAL and LINEAR when the file
	 * is compiled.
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
		// fail() throws, so a missing signal name stops the test here instead of returning null.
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
		this.inputOnceLC1_2RC_A = loadSingleSignal(def, RES1_STR);
		this.inputOnceLC1_2RO_A = loadSingleSignal(def, RES2_STR);
		this.inputOnceLO1_2RC_A = loadSingleSignal(def, RES3_STR);
		this.inputOnceLO1_2RO_A = loadSingleSignal(def, RES4_STR);
	}

	/**
	 * If onceFwd throws, fail() ends the test, so printSamples below is never called on a null
	 * result.
	 */
	private void coretestFwd(ContinuousBoolSignal in, String inStr, BoundInterval interv, ContinuousBoolSignal expected) {
		ContinuousBoolSignal computed = null;
		try {
			computed = in.onceFwd(interv);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing ONCE{} {} {}", interv, in, e);
			fail();
		}
		YJLog.logg.debug("ONCE {} {} expected result: {}", interv, inStr, expected.printSamples());
		YJLog.logg.debug("ONCE {} {} computed result: {}", interv, inStr, computed.printSamples());

		Assert.assertTrue(computed.hasSameSamples(expected), "Once" + interv + inStr);
	}

	/**
	 * This takes the same steps as coretestFwd but calls onceBwd. Because the expected signal is
	 * shared, a backward result that differs from the forward one fails here even when the forward
	 * check passed.
	 */
	private void coretestBwd(ContinuousBoolSignal in, String inStr, BoundInterval interv, ContinuousBoolSignal expected) {
		ContinuousBoolSignal computed = null;
		try {
			computed = in.onceBwd(interv);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing ONCE{} {} {}", interv, in, e);
			fail();
		}
		YJLog.logg.debug("ONCE {} {} expected result: {}", interv, inStr, expected.printSamples());
		YJLog.logg.debug("ONCE {} {} computed result: {}", interv, inStr, computed.printSamples());

		Assert.assertTrue(computed.hasSameSamples(expected), "ONCE" + interv + inStr);
	}

	@Test(dataProvider = "dp_valid")
	public void onceTest(String s) {

		YJLog.logg.debug("Continuous bool signal - TIMED ONCE: " + s);
		// init
		FileInputStream filePath = null;
		try {
			// A relative name is resolved against this class's package, so the input file must sit
			// under signal on the test classpath.
			filePath = new FileInputStream(this.getClass().getResource(s).getPath());
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			YJLog.logg.error("File {} not found", s);
			fail();
		}
		TestDataCompiler def = new TestDataCompiler();
		try {
			// A false return from doCompile fails the test just as an IOException or
			// SignalException does, so loadAllSignals below only runs on a fully compiled file.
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
		this.coretestFwd(this.in1, IN1_STR, LC1_2RC, this.inputOnceLC1_2RC_A);
		this.coretestBwd(this.in1, IN1_STR, LC1_2RC, this.inputOnceLC1_2RC_A);
		this.coretestFwd(this.in1, IN1_STR, LC1_2RO, this.inputOnceLC1_2RO_A);
		this.coretestBwd(this.in1, IN1_STR, LC1_2RO, this.inputOnceLC1_2RO_A);
		this.coretestFwd(this.in1, IN1_STR, LO1_2RC, this.inputOnceLO1_2RC_A);
		this.coretestBwd(this.in1, IN1_STR, LO1_2RC, this.inputOnceLO1_2RC_A);
		this.coretestFwd(this.in1, IN1_STR, LO1_2RO, this.inputOnceLO1_2RO_A);
		this.coretestBwd(this.in1, IN1_STR, LO1_2RO, this.inputOnceLO1_2RO_A);

	}

	@DataProvider
	public Object[][] dp_valid() {
		// The provider has a single row, so onceTest runs once, with input03.
		return new Object[][] { { inputFile1 } };
	}
}
