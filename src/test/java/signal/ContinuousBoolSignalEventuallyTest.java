/*
 * Checks the untimed eventually operation on continuous bool signals, once per input file from
 * dp_valid. For each file the test opens the resource and compiles it with TestDataCompiler. It
 * then pulls four named bool signals out of the compiled boolSignals map into fields. Finally it
 * computes eventually of a and of b, and asserts that each result matches, sample by sample, an
 * expected signal stored in the same file. Each step depends on the one before it: the signals
 * exist only after a successful doCompile, and the comparisons need the loaded fields.
 */
package signal;

import exceptions.SignalException;

import factory.StlFactory;

import galtaTra.TestDataCompiler;

import quateBex.ContinuousBoolSignal;
import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import logging.YJLog;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class ContinuousBoolSignalEventuallyTest {

	// base directory for these tests
	private static final String inputPath = "./inputFiles/ContinuousBoolSignalEventuallyTest/";

	// input signals
	private static final String inputFile1 = inputPath + "input1.txt";
	private static final String inputFile2 = inputPath + "input2.txt";
	
	protected ContinuousBoolSignal signalA;
	protected ContinuousBoolSignal signalB;
	
 	protected ContinuousBoolSignal inputEventuallyA1;
 	protected ContinuousBoolSignal inputEventuallyA2;
 	
 	protected ContinuousBoolSignal inputEventuallyLC1ooROA1;
 	protected ContinuousBoolSignal inputEventuallyLC1ooROA2;
	
	protected ContinuousBoolSignal compEventuallyA1;
	protected ContinuousBoolSignal compEventuallyA2;
	
	@BeforeClass
	public void initMembers() {
		// BeforeClass runs this once before any data-provider row, so the factory is configured
		// ahead of every doCompile call.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}

	/**
	 * Every input file must define a, b, inputEventuallyA and inputEventuallyB. A missing name is
	 * logged and Assert.fail throws, which ends that row before any null field is used.
	 */
	protected void loadAllSignals(TestDataCompiler pDef) {
		signalA = pDef.boolSignals.get("a");	
		if (signalA == null) {
			YJLog.logg.error("Couldn't find signal \"a\"");
			Assert.fail();
		}
		
		signalB = pDef.boolSignals.get("b");	
		if (signalB == null) {
			YJLog.logg.error("Couldn't find signal \"b\"");
			Assert.fail();
		}
		
		// The expected result for eventually of a is read from the key inputEventuallyA, and the
		// one for b from inputEventuallyB, even though the fields are named A1 and A2.
		inputEventuallyA1 = pDef.boolSignals.get("inputEventuallyA");
		if (inputEventuallyA1 == null) {
			YJLog.logg.error("Couldn't find signal \"inputEventuallyA\"");
			Assert.fail();
		}
		
		inputEventuallyA2 = pDef.boolSignals.get("inputEventuallyB");
		if (inputEventuallyA2 == null) {
			YJLog.logg.error("Couldn't find signal \"inputEventuallyB\"");
			Assert.fail();
		}
	}

	@Test(dataProvider = "dp_valid")
	public void eventualllyTest(String pInputFile) {
		YJLog.logg.debug("Continuous bool signal - EVENTUALLY Strict: " + pInputFile);
		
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
        
        loadAllSignals(def);
    	
        // computation of eventually
		try {
			compEventuallyA1 = signalA.eventually();
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing EVENTUALLY  {}", e);
			Assert.fail();
		}		

		YJLog.logg.debug("EVENTUALLY a1 expected result: {}", inputEventuallyA1.printSamples());
		YJLog.logg.debug("EVENTUALLY a1 computed result: {}", compEventuallyA1.printSamples());
		// Compares sample lists only. The debug lines above print both sides so that a mismatch
		// can be read in the log.
		Assert.assertTrue(compEventuallyA1.hasSameSamples(inputEventuallyA1));
		
		// computation of eventually
		try {
			compEventuallyA2 = signalB.eventually();
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing EVENTUALLY  {}", e);
			Assert.fail();
		}
		
		YJLog.logg.debug("EVENTUALLY a2 expected result: {}", inputEventuallyA2.printSamples());
		YJLog.logg.debug("EVENTUALLY a2 computed result: {}", compEventuallyA2.printSamples());
		Assert.assertTrue(compEventuallyA2.hasSameSamples(inputEventuallyA2));
	}
	
	@DataProvider
	public Object[][] dp_valid() {
		return new Object[][] {
			//Valid inputs
			{ inputFile1 },
			{ inputFile2 },
		};
	}
}
