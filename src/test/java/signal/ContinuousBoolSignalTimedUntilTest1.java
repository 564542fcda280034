/*
 * Checks the future-time UNTIL operators of ContinuousBoolSignal against expected results stored
 * in a test data file. Once the factory is configured for the class, untilTest opens the file that
 * dp_valid supplies and compiles it with TestDataCompiler. It then loads p, q and six expected
 * signals by name. It computes p UNTIL q with until, with untilNS, and with until over four
 * intervals, and asserts that each result has the same samples as its expected signal. Any
 * exception or mismatch fails the test at once, so the checks after it do not run.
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

public class ContinuousBoolSignalTimedUntilTest1 {
	private static final String inputPath		= "./inputFiles/ContinuousBoolSignalTimedOperatorTest/";
	/**
	 * The path has no leading slash, so getResource resolves it relative to this class's package.
	 */
	private static final String inputFile1		= inputPath+"input09.txt";


	private static final String IN1_STR			= "p";
	private static final String IN2_STR			= "q";

	/**
	 * Expected-signal names that the data file must define. The first four pair with the interval
	 * constants of the same suffix in untilTest.
	 */
	private static final String RES1_STR		= "inputPUntilLC12RCQ";
	private static final String RES2_STR		= "inputPUntilLC12ROQ";
	private static final String RES3_STR		= "inputPUntilLO12RCQ";
	private static final String RES4_STR		= "inputPUntilLO12ROQ";
	
	/**
	 * Expected results for the untimed until and for untilNS.
	 */
	private static final String RES5_STR		= "inputPUntilQ";
	private static final String RES6_STR		= "inputPUntilNSQ";



    /**
     * Overwritten by loadAllSignals on each untilTest run.
     */
    protected ContinuousBoolSignal inP;
    protected ContinuousBoolSignal inQ;


    protected ContinuousBoolSignal inputPUntilLC12RCQ;
    protected ContinuousBoolSignal inputPUntilLC12ROQ;
    protected ContinuousBoolSignal inputPUntilLO12RCQ;
    protected ContinuousBoolSignal inputPUntilLO12ROQ;
    protected ContinuousBoolSignal inputPUntilQ;
    protected ContinuousBoolSignal inputPUntilNSQ;

    static WrapperJavaDouble WJF1 = new WrapperJavaDouble(1d);
    static WrapperJavaDouble WJF2 = new WrapperJavaDouble(2d);

    /**
     * All four intervals run from 1 to 2 and differ only in BoundType, so the timed checks
     * exercise every bound setting on the same inputs.
     */
    static BoundInterval<WrapperJavaDouble> LC1_2RC = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LCRC);
    static BoundInterval<WrapperJavaDouble> LC1_2RO = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LCRO);
    static BoundInterval<WrapperJavaDouble> LO1_2RC = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LORC);
    static BoundInterval<WrapperJavaDouble> LO1_2RO = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LORO);



	/**
	 * Runs once before the test methods of this class, so number type and interpolation are set
	 * before untilTest builds any signal.
	 */
	@BeforeClass
	public void initMembers(){
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}

	private ContinuousBoolSignal loadSingleSignal(TestDataCompiler def, String name){
		// Assert.fail throws, so an unknown name stops the test here instead of returning null.
		ContinuousBoolSignal res = def.boolSignals.get(name);
		if (res == null){
			YJLog.logg.error("Couldn't find signal \"" + name + "\"");
			Assert.fail();
		}
		return res;
	}

	protected void loadAllSignals(TestDataCompiler def){
        // All eight signals are looked up before any operator runs, so a data file that lacks one
        // fails early.
        this.inP = loadSingleSignal(def, IN1_STR);
        this.inQ = loadSingleSignal(def, IN2_STR);
        this.inputPUntilLC12RCQ = loadSingleSignal(def, RES1_STR);
        this.inputPUntilLC12ROQ = loadSingleSignal(def, RES2_STR);
        this.inputPUntilLO12RCQ = loadSingleSignal(def, RES3_STR);
        this.inputPUntilLO12ROQ = loadSingleSignal(def, RES4_STR);
        this.inputPUntilQ = loadSingleSignal(def, RES5_STR);
        this.inputPUntilNSQ = loadSingleSignal(def, RES6_STR);
	}

	@Test(dataProvider = "dp_valid")
	public void untilTest(String inputFile1){
		// The parameter inputFile1 hides the static field of the same name, so the path logged and
		// opened here is whatever dp_valid supplies.
		YJLog.logg.trace("Continuous bool signal - TIMED UNTIL: " + inputFile1);

		FileInputStream filePath = null;
		try {
			// A FileNotFoundException leads to Assert.fail, which throws, so filePath is never
			// null when compilation starts.
			filePath = new FileInputStream(getClass().getResource(inputFile1).getPath());
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			YJLog.logg.error("File {} not found", inputFile1);
		    Assert.fail();
		}

		TestDataCompiler def = new TestDataCompiler();

		try {
			// false is reported as a syntax error, and a SignalException as rejected content in a
			// file that parsed. Either one ends the test.
			if (!def.doCompile(filePath)){
				YJLog.logg.error("Bad file sytax.");
				Assert.fail();
			}
		} catch (IOException e) {
			e.printStackTrace();
			YJLog.logg.error("File not found or other IO exception");
			  Assert.fail();
		} catch (SignalException e) {
			YJLog.logg.error("File syntax is fine, but semantics is bad.");
			Assert.fail();
		}

		loadAllSignals(def);

		// Order matters only for reporting: the first helper whose assertion fails ends the
		// method, and the remaining operators are left unchecked.
		untiltest(this.inP, this.inQ, this.inputPUntilQ);
		untilNStest(this.inP, this.inQ, this.inputPUntilNSQ);

		coretest(this.inP, this.inQ, LC1_2RC, this.inputPUntilLC12RCQ);
		coretest(this.inP, this.inQ, LC1_2RO, this.inputPUntilLC12ROQ);
		coretest(this.inP, this.inQ, LO1_2RC, this.inputPUntilLO12RCQ);
		coretest(this.inP, this.inQ, LO1_2RO, this.inputPUntilLO12ROQ);
	}

	@DataProvider
	public Object[][] dp_valid() {
	    // The row rebuilds the same path as the inputFile1 constant, joining inputPath and the
	    // file name.
	    return new Object[][] { 
	    						{inputPath + "input09.txt"}};
	}

	// Timed UNTIL over the given interval, compared with the expected signal
	private void coretest(ContinuousBoolSignal inp, ContinuousBoolSignal inq,
			BoundInterval interval,
			ContinuousBoolSignal expected){
		// Stays null only if until throws, and then Assert.fail ends the method before computed is
		// used.
		ContinuousBoolSignal computed = null;
		String inPStr = inp.getName();
		String inQStr = inq.getName();
        try {
			// Timed until over the caller's interval. The interval goes into every message below
			// so that a failure names the interval used.
			computed = inp.until(inq, interval);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing {} UNTIL{} {}: {}", inPStr, interval, inQStr, e);
            Assert.fail();
		}
        // Trace-level dumps of both signals make a failed comparison readable when trace logging
        // is on.
        YJLog.logg.trace("{} UNTIL{} {} expected result: {}", inPStr, interval, inQStr, expected.printSamples());
        YJLog.logg.trace("{} UNTIL{} {} computed result: {}", inPStr, interval, inQStr, computed.printSamples());
        // Pass or fail rests on hasSameSamples alone.
        Assert.assertTrue(computed.hasSameSamples(expected), inPStr + " UNTIL" + interval + " " + inQStr);
	}

	private void untiltest(ContinuousBoolSignal inp, ContinuousBoolSignal inq,
			ContinuousBoolSignal expected){
		ContinuousBoolSignal computed = null;
		String inPStr = inp.getName();
		String inQStr = inq.getName();
        try {
			// Untimed until, called without an interval.
			computed = inp.until(inq);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing {} UNTIL {}: {}", inPStr, inQStr, e);
            Assert.fail();
		}
        YJLog.logg.trace("{} UNTIL {} expected result: {}", inPStr, inQStr, expected.printSamples());
        YJLog.logg.trace("{} UNTIL {} computed result: {}", inPStr, inQStr, computed.printSamples());
        Assert.assertTrue(computed.hasSameSamples(expected), inPStr + " UNTIL " + inQStr);
	}

	private void untilNStest(ContinuousBoolSignal inp, ContinuousBoolSignal inq,
			ContinuousBoolSignal expected){
		ContinuousBoolSignal computed = null;
		String inPStr = inp.getName();
		String inQStr = inq.getName();
        try {
			// untilNS is checked only against inputPUntilNSQ.
			computed = inp.untilNS(inq);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing {} UNTILNS {}: {}", inPStr, inQStr, e);
            Assert.fail();
		}
        YJLog.logg.trace("{} UNTILNS {} expected result: {}", inPStr, inQStr, expected.printSamples());
        YJLog.logg.trace("{} UNTILNS {} computed result: {}", inPStr, inQStr, computed.printSamples());
        Assert.assertTrue(computed.hasSameSamples(expected), inPStr + " UNTILNS " + inQStr);
	}

}
