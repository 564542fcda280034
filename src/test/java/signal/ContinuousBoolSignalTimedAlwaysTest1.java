/*
 * Checks the timed always operation on signal a over four intervals that share the endpoints 1.0
 * and 2.0 and differ only in BoundType. One input file is compiled, and the input and four
 * expected signals are loaded by name through loadSingleSignal. coretest then runs always for each
 * interval and compares the result against the matching expected signal. The intervals are static
 * and shared by every row; only the signal fields change per compiled file.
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

public class ContinuousBoolSignalTimedAlwaysTest1 {

	private static final String inputPath = "./inputFiles/ContinuousBoolSignalTimedOperatorTest/";

	private static final String inputFile1 = inputPath + "input02.txt";

	// input signals names
	private static final String IN1_STR = "a";

	/**
	 * Each expected-result key pairs with one interval below: RES1 with LC1_2RC, RES2 with
	 * LC1_2RO, RES3 with LO1_2RC and RES4 with LO1_2RO, as in the calls in alwaysTest.
	 */
	private static final String RES1_STR = "inputAlwaysLC12RCA";

	private static final String RES2_STR = "inputAlwaysLC12ROA";

	private static final String RES3_STR = "inputAlwaysLO12RCA";

	private static final String RES4_STR = "inputAlwaysLO12ROA";

	// input signals
	protected ContinuousBoolSignal in1;

	protected ContinuousBoolSignal inputAlwaysLC1_2RC_A ;

	protected ContinuousBoolSignal inputAlwaysLC1_2RO_A;
	
	protected ContinuousBoolSignal inputAlwaysLO1_2RC_A;
	
	protected ContinuousBoolSignal inputAlwaysLO1_2RO_A;
	
	/**
	 * Endpoint values shared by the four intervals below; 1.0 is the lower end and 2.0 the upper
	 * in each.
	 */
	static WrapperJavaDouble WJF1 = new WrapperJavaDouble(1.0);
	static WrapperJavaDouble WJF2 = new WrapperJavaDouble(2.0);
	
	// bounds intervals
	static BoundInterval<WrapperJavaDouble> LC1_2RC = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LCRC);
	static BoundInterval<WrapperJavaDouble> LC1_2RO = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LCRO);
	static BoundInterval<WrapperJavaDouble> LO1_2RC = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LORC);
	static BoundInterval<WrapperJavaDouble> LO1_2RO = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LORO);

	static BoundInterval<WrapperJavaDouble> LC0_0RC = new BoundInterval<WrapperJavaDouble>(WrapperJavaDouble.ZERO, WrapperJavaDouble.ZERO, BoundType.LCRC);
	static BoundInterval<WrapperJavaDouble> LC2_2RC = new BoundInterval<WrapperJavaDouble>(WJF2, WJF2, BoundType.LCRC);
	
	
	@BeforeClass
	public void initMembers() {
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}
	
	/**
	 * loads a single bool signal from a definitions file
	 * Breaks the unit test if the signal is not found in the definitions file
	 * @param pDef definition file object
	 * @param name name of the signal that we want to load
	 * @return a continuous bool signal object (if successful)
	 */
	private ContinuousBoolSignal loadSingleSignal(TestDataCompiler pDef, String name) {
		ContinuousBoolSignal res = pDef.boolSignals.get(name);
		if (res == null) {
			YJLog.logg.error("Couldn't find signal \"" + name +"\"");
			Assert.fail();
		}
		// Assert.fail throws AssertionError, so this return is reached only with a non-null
		// signal.
		return res;
	}
	
	protected void loadAllSignals(TestDataCompiler pDef) {
		in1 = loadSingleSignal(pDef, IN1_STR);

		inputAlwaysLC1_2RC_A = loadSingleSignal(pDef, RES1_STR);
		
		inputAlwaysLC1_2RO_A = loadSingleSignal(pDef, RES2_STR);
		
		inputAlwaysLO1_2RC_A = loadSingleSignal(pDef, RES3_STR);
		
		inputAlwaysLO1_2RO_A = loadSingleSignal(pDef, RES4_STR);

	}
	
	/**
	 * Computes in.always(interval) and asserts that it has the same samples as expected; inStr is
	 * used only in log text and in the failure message.
	 */
	private void coretest(ContinuousBoolSignal in, String inStr, BoundInterval interval, ContinuousBoolSignal expected) {
		ContinuousBoolSignal computed = null;
		try {
			computed = in.always(interval);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing ALWAYS {} {}", in, e);
			Assert.fail();
		}		
		// Logged at trace level, so these lines print only when the logger is set that low, unlike
		// the debug output of the other tests.
		YJLog.logg.trace("ALWAYS {} {} expected result: {}", interval, inStr, expected.printSamples());
		YJLog.logg.trace("ALWAYS {} {} computed result: {}", interval, inStr, computed.printSamples());
		// The message joins the interval and the name with no separator, for example ALWAYS, then
		// the interval's text, then a, so a failure shows which of the four calls broke.
		Assert.assertTrue(computed.hasSameSamples(expected), "ALWAYS "+interval+ inStr);
	}
	
	@Test(dataProvider = "dp_valid")
	public void alwaysTest(String pInputFile) {
		YJLog.logg.trace("Continuous bool signal - TIMED ALWAYS: " + pInputFile);
		
        FileInputStream filePath = null;
		try {
			filePath = new FileInputStream(getClass().getResource(pInputFile).getPath());
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			YJLog.logg.error("File {} not found", pInputFile);
			Assert.fail();
		}
        
        TestDataCompiler def = new TestDataCompiler();
        try {
			if (!def.doCompile(filePath)) {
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
        
        // load signals
        loadAllSignals(def);
    	    	
		// A failing assertion stops the row, so the intervals checked after it are not tested for
		// that file.
		coretest(in1, IN1_STR, LC1_2RC, inputAlwaysLC1_2RC_A);

		coretest(in1, IN1_STR, LC1_2RO, inputAlwaysLC1_2RO_A);
		
		coretest(in1, IN1_STR, LO1_2RC, inputAlwaysLO1_2RC_A);
		
		coretest(in1, IN1_STR, LO1_2RO, inputAlwaysLO1_2RO_A);

	}
	
	@DataProvider
	public Object[][] dp_valid() {
		return new Object[][] {
				// Valid inputs
				{ inputFile1 }, };
	}
}
