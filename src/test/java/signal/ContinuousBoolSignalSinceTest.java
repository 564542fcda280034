/*
 * Checks the since operation between two continuous bool signals read from one definition file.
 * The test compiles the file, loads a, b and the expected result inputASinceB from the compiled
 * boolSignals map, and asserts that each is valid. It then computes a.since(b) and asserts that
 * the result matches the expected signal by sample and is itself valid. Compile errors are logged
 * through printCompileErrors before the row fails.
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

public class ContinuousBoolSignalSinceTest {

	// input signals
	private final String inputFile1 = "./inputFiles/ContinuousBoolSignalSinceTest/input1.txt"; 
	
	protected ContinuousBoolSignal signalA;

	protected ContinuousBoolSignal signalB;
	
	protected ContinuousBoolSignal inputASinceB;
	
	protected ContinuousBoolSignal compASinceB;
	
	@BeforeClass
	public void initMembers() {
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}
	
	/**
	 * Each lookup is followed by an isSignalValid assertion, so a signal that exists but is not
	 * valid also fails the row before since is computed.
	 */
	protected void loadAllSignals(TestDataCompiler pDef) {
		signalA = pDef.boolSignals.get("a");	
		if (signalA == null) {
			YJLog.logg.error("Couldn't find signal \"a\"");
			Assert.fail();
		}
		Assert.assertTrue(signalA.isSignalValid());
		
		signalB = pDef.boolSignals.get("b");	
		if (signalB == null) {
			YJLog.logg.error("Couldn't find signal \"b\"");
			Assert.fail();
		}
		Assert.assertTrue(signalB.isSignalValid());
		
		inputASinceB = pDef.boolSignals.get("inputASinceB");
		if (inputASinceB == null) {
			YJLog.logg.error("Couldn't find signal \"inputASinceB\"");
			Assert.fail();
		}
		Assert.assertTrue(inputASinceB.isSignalValid());
	}
	
	@Test(dataProvider = "dp_valid")
	public void sinceTest(String pInputFile) {
		YJLog.logg.debug("Continuous bool signal - SINCE: " + pInputFile);
		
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
				// printCompileErrors is called before Assert.fail, whose AssertionError would
				// otherwise leave no error text in the log.
				YJLog.logg.error("Bad file sytax: {}", def.printCompileErrors());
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
        
        // load signals
        loadAllSignals(def);
		
		// The operands are logged at debug level so that a failing comparison can be traced back
		// to its inputs.
		YJLog.logg.debug("A: {} ", signalA.printSamples());
		YJLog.logg.debug("B: {} ", signalB.printSamples());
		
        // computation of since
        try {
			// a is the receiver and b the argument, matching the key name inputASinceB of the
			// expected signal.
			compASinceB = signalA.since(signalB);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing UNTIL  {}", e);
			Assert.fail();
		}
		System.out.println("A SINCE B expected result: " + inputASinceB.printSamples());
		System.out.println("A SINCE B computed result:  " + compASinceB.printSamples());
		YJLog.logg.debug("A SINCE B expected result: {} ", inputASinceB.printSamples());
		YJLog.logg.debug("A SINCE B computed result: {} ", compASinceB.printSamples());
		
		Assert.assertTrue(compASinceB.hasSameSamples(inputASinceB));
		// Besides matching samples, the computed signal must also pass isSignalValid.
		Assert.assertTrue(compASinceB.isSignalValid());
	}
	
	@DataProvider
	public Object[][] dp_valid() {
		// A single row, so sinceTest runs once with inputFile1.
		return new Object[][] {
			//Valid inputs
			{ inputFile1 },
		};
	}
}
