/*
 * Checks fall and rise on a continuous bool signal p against expected signals, once for each of
 * eight input files. Each row compiles its file with TestDataCompiler and loads p, inputFallP and
 * inputRiseP from the compiled boolSignals map into fields. It then computes p.fall() and
 * p.rise(), logs the expected and computed samples for both, and only then asserts. The fields are
 * overwritten on every row, so they hold the signals of the file under test.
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

public class ContinuousBoolSignalFallRiseTest {

	// base directory for these tests
	private static final String inputPath = "./inputFiles/ContinuousBoolSignalFallRiseTest/";

	// input signals
	private static final String inputFile1 = inputPath + "input1.txt";
	private static final String inputFile2 = inputPath + "input2.txt";
	private static final String inputFile3 = inputPath + "input3.txt";
	private static final String inputFile4 = inputPath + "input4.txt";
	private static final String inputFile5 = inputPath + "input5.txt";
	private static final String inputFile6 = inputPath + "input6.txt";
	private static final String inputFile7 = inputPath + "input7.txt";
	private static final String inputFile8 = inputPath + "input8.txt";
	
	// input signals names
	private static final String inProp1 = "p";

	private static final String inRes1 = "inputFallP";

	private static final String inRes2 = "inputRiseP";

	protected ContinuousBoolSignal p;

	protected ContinuousBoolSignal inputFallP;

	protected ContinuousBoolSignal inputRiseP;

	protected ContinuousBoolSignal compFallP;

	protected ContinuousBoolSignal compRiseP;


	@BeforeClass
	public void initMembers() {
		// Runs once before the first row, ahead of every compile.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}
	/**
	 * A null lookup is logged and Assert.fail throws AssertionError, so later steps never see a
	 * missing signal.
	 */
	protected void loadAllSignals(TestDataCompiler def) {
		p = def.boolSignals.get(inProp1);	
		if (p == null) {
			YJLog.logg.error("Couldn't find signal \"p\"");
			Assert.fail();
		}
		
		inputFallP = def.boolSignals.get(inRes1);
		if (inputFallP == null) {
			YJLog.logg.error("Couldn't find signal \"inputFallP\"");
			Assert.fail();
		}

		inputRiseP = def.boolSignals.get(inRes2);
		if (inputRiseP == null) {
			YJLog.logg.error("Couldn't find signal \"inputRiseP\"");
			Assert.fail();
		}
	}

	
	@Test(dataProvider = "dp_valid")
	public void fallRiseTest(String pInputFile) {
		YJLog.logg.debug("Continuous bool signal - FALL / RISE: " + pInputFile);
		
        FileInputStream filePath = null;
		try {
			// Only FileNotFoundException is caught here. If getResource cannot find the name it
			// returns null, and the getPath call on it throws NullPointerException instead.
			filePath = new FileInputStream(getClass().getResource(pInputFile).getPath());
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			YJLog.logg.error("File {} not found", pInputFile);
			Assert.fail();
		}
        
        TestDataCompiler def = new TestDataCompiler();
        try {
			// A false return from doCompile fails the row at once.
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
        
    	
        // computation of fall
		try {
			compFallP = p.fall();
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing FALL  {}", e);
			Assert.fail();
		}
		
		
		// print result
		YJLog.logg.debug("FALL P expected result: {} ", inputFallP.printSamples());
		YJLog.logg.debug("FALL P computed result: {} ", compFallP.printSamples());

		
        // computation of rise
		try {
			compRiseP = p.rise();
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing RISE  {}", e);
			Assert.fail();
		}
		
		
		// print result
		YJLog.logg.debug("RISE P expected result: {} ", inputRiseP.printSamples());
		YJLog.logg.debug("RISE P computed result: {} ", compRiseP.printSamples());

		// Both assertions come after both computations, so the expected and computed samples of
		// fall and rise are all logged even when the first comparison fails.
		Assert.assertTrue(compFallP.hasSameSamples(inputFallP));
		Assert.assertTrue(compRiseP.hasSameSamples(inputRiseP));
	}

	@DataProvider
	public Object[][] dp_valid() {
		// One row per file; TestNG calls fallRiseTest once per row with the path as pInputFile.
		return new Object[][] {
			{ inputFile1 },
			{ inputFile2 },
			{ inputFile3 },
			{ inputFile4 },
			{ inputFile5 },
			{ inputFile6 },
			{ inputFile7 },
			{ inputFile8 },
		};
	}
}
