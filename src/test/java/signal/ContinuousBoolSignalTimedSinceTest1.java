/*
 * Checks the past-time SINCE operators of ContinuousBoolSignal against results stored in a test
 * data file. After the factory is set up once for the class, sinceTest opens each file that
 * dp_valid supplies and compiles it with TestDataCompiler. It then pulls the inputs p and q and
 * six expected signals into instance fields by name. It computes p SINCE q with since, with
 * sinceNS, and with since over four intervals, and compares each result with its expected signal;
 * the first mismatch or exception fails the test and skips the checks after it.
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

public class ContinuousBoolSignalTimedSinceTest1 {
	/**
	 * The path has no leading slash, so Class.getResource resolves it against this class's package
	 * on the classpath.
	 */
	private static final String inputPath		= "./inputFiles/ContinuousBoolSignalTimedOperatorTest/";
	private static final String inputFile1		= inputPath+"input10.txt";


	private static final String IN1_STR			= "p";
	private static final String IN2_STR			= "q";

	/**
	 * Each of these names must be defined in the data file, or loadSingleSignal fails the test.
	 * sinceTest pairs each of these four with the interval constant that has the same suffix.
	 */
	private static final String RES1_STR		= "inputPSinceLC12RCQ";
	private static final String RES2_STR		= "inputPSinceLC12ROQ";
	private static final String RES3_STR		= "inputPSinceLO12RCQ";
	private static final String RES4_STR		= "inputPSinceLO12ROQ";
	
	/**
	 * Expected results of the untimed since and of sinceNS, which take no interval.
	 */
	private static final String RES5_STR		= "inputPSinceQ";
	private static final String RES6_STR		= "inputPSinceNSQ";



    /**
     * loadAllSignals refills these on every run of sinceTest, so they hold the signals of the data
     * file currently under test.
     */
    protected ContinuousBoolSignal inP;
    protected ContinuousBoolSignal inQ;


    protected ContinuousBoolSignal inputPSinceLC12RCQ;
    protected ContinuousBoolSignal inputPSinceLC12ROQ;
    protected ContinuousBoolSignal inputPSinceLO12RCQ;
    protected ContinuousBoolSignal inputPSinceLO12ROQ;
    protected ContinuousBoolSignal inputPSinceQ;
    protected ContinuousBoolSignal inputPSinceNSQ;

    static WrapperJavaDouble WJF1 = new WrapperJavaDouble(1d);
    static WrapperJavaDouble WJF2 = new WrapperJavaDouble(2d);

    /**
     * The four intervals share the endpoints 1 and 2 and differ only in BoundType. The four timed
     * checks therefore run the same p and q against each bound setting.
     */
    static BoundInterval<WrapperJavaDouble> LC1_2RC = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LCRC);
    static BoundInterval<WrapperJavaDouble> LC1_2RO = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LCRO);
    static BoundInterval<WrapperJavaDouble> LO1_2RC = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LORC);
    static BoundInterval<WrapperJavaDouble> LO1_2RO = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LORO);



	/**
	 * Runs once before any test method of this class, so the factory is configured before
	 * sinceTest compiles or combines any signal.
	 */
	@BeforeClass
	public void initMembers(){
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}

	private ContinuousBoolSignal loadSingleSignal(TestDataCompiler def, String name){
		// boolSignals is looked up by the name used in the data file. Assert.fail throws, so a
		// missing name ends the test here and null never reaches the caller.
		ContinuousBoolSignal res = def.boolSignals.get(name);
		if (res == null){
			YJLog.logg.error("Couldn't find signal \"" + name + "\"");
			Assert.fail();
		}
		return res;
	}

	protected void loadAllSignals(TestDataCompiler def){
        // Loading all eight signals up front makes a data file that lacks any of them fail before
        // any operator is computed.
        this.inP = loadSingleSignal(def, IN1_STR);
        this.inQ = loadSingleSignal(def, IN2_STR);
        this.inputPSinceLC12RCQ = loadSingleSignal(def, RES1_STR);
        this.inputPSinceLC12ROQ = loadSingleSignal(def, RES2_STR);
        this.inputPSinceLO12RCQ = loadSingleSignal(def, RES3_STR);
        this.inputPSinceLO12ROQ = loadSingleSignal(def, RES4_STR);
        this.inputPSinceQ = loadSingleSignal(def, RES5_STR);
        this.inputPSinceNSQ = loadSingleSignal(def, RES6_STR);
	}


	@Test(dataProvider = "dp_valid")
	public void sinceTest(String inputFile){
		YJLog.logg.trace("Continuous bool signal - TIMED SINCE: " + inputFile);

		FileInputStream filePath = null;
		try {
			// If opening fails, Assert.fail in the catch throws, so doCompile below is never
			// handed a null stream.
			filePath = new FileInputStream(getClass().getResource(inputFile).getPath());
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			YJLog.logg.error("File {} not found", inputFile);
		    Assert.fail();
		}

		TestDataCompiler def = new TestDataCompiler();

		try {
			// A false return is reported as a syntax error, and a SignalException as a file that
			// parsed but whose content was rejected. Both end the test.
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

		// Each helper asserts, so the first failing comparison stops this method and the operators
		// after it go unchecked for that file.
		sincetest(this.inP, this.inQ, this.inputPSinceQ);
		sinceNStest(this.inP, this.inQ, this.inputPSinceNSQ);

		coretest(this.inP, this.inQ, LC1_2RC, this.inputPSinceLC12RCQ);
		coretest(this.inP, this.inQ, LC1_2RO, this.inputPSinceLC12ROQ);
		coretest(this.inP, this.inQ, LO1_2RC, this.inputPSinceLO12RCQ);
		coretest(this.inP, this.inQ, LO1_2RO, this.inputPSinceLO12ROQ);
	}

	@DataProvider
	public Object[][] dp_valid() {
	    // Each row is one call of sinceTest with that resource path; add rows to run the same six
	    // checks on more data files.
	    return new Object[][] { 
	    						{inputFile1}};
	}

	// Timed SINCE over the given interval, compared with the expected signal
	private void coretest(ContinuousBoolSignal inp, ContinuousBoolSignal inq,
			BoundInterval interval,
			ContinuousBoolSignal expected){
		// Starts as null. If since throws, Assert.fail ends the method before computed is
		// dereferenced.
		ContinuousBoolSignal computed = null;
		String inPStr = inp.getName();
		String inQStr = inq.getName();
        try {
			// Timed since with the interval taken from the caller. The interval is also
			// concatenated into the log and assertion messages, so a failure identifies which of
			// the four calls broke.
			computed = inp.since(inq, interval);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing {} SINCE{} {}: {}", inPStr, interval, inQStr, e);
            Assert.fail();
		}
        // Both sample lists are logged at trace level before the assertion, so a failing run can
        // be compared by eye when trace output is enabled.
        YJLog.logg.trace("{} SINCE{} {} expected result: {}", inPStr, interval, inQStr, expected.printSamples());
        YJLog.logg.trace("{} SINCE{} {} computed result: {}", inPStr, interval, inQStr, computed.printSamples());
        // Only hasSameSamples decides pass or fail. The message carries the input names and the
        // interval.
        Assert.assertTrue(computed.hasSameSamples(expected), inPStr + " SINCE" + interval + " " + inQStr);
	}

	private void sincetest(ContinuousBoolSignal inp, ContinuousBoolSignal inq,
			ContinuousBoolSignal expected){
		ContinuousBoolSignal computed = null;
		String inPStr = inp.getName();
		String inQStr = inq.getName();
        try {
			// Untimed form: unlike coretest, no interval is passed.
			computed = inp.since(inq);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing {} SINCE {}: {}", inPStr, inQStr, e);
            Assert.fail();
		}
        YJLog.logg.trace("{} SINCE {} expected result: {}", inPStr, inQStr, expected.printSamples());
        YJLog.logg.trace("{} SINCE {} computed result: {}", inPStr, inQStr, computed.printSamples());
        Assert.assertTrue(computed.hasSameSamples(expected), inPStr + " SINCE " + inQStr);
	}

	private void sinceNStest(ContinuousBoolSignal inp, ContinuousBoolSignal inq,
			ContinuousBoolSignal expected){
		ContinuousBoolSignal computed = null;
		String inPStr = inp.getName();
		String inQStr = inq.getName();
        try {
			// sinceNS is a separate method from since, and its result is checked only against
			// inputPSinceNSQ.
			computed = inp.sinceNS(inq);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing {} SINCENS {}: {}", inPStr, inQStr, e);
            Assert.fail();
		}
        YJLog.logg.trace("{} SINCENS {} expected result: {}", inPStr, inQStr, expected.printSamples());
        YJLog.logg.trace("{} SINCENS {} computed result: {}", inPStr, inQStr, computed.printSamples());
        Assert.assertTrue(computed.hasSameSamples(expected), inPStr + " SINCENS " + inQStr);
	}

}
