/*
 * Checks the untimed UNTIL operator of ContinuousBoolSignal against expected results in several
 * data files. For each path from dp_valid, untilTest compiles the file with TestDataCompiler and
 * loads signals a, b and inputAUntilB, asserting that each one is valid. It then computes
 * a.until(b) and requires the result to match the expected samples and itself be a valid signal.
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

public class ContinuousBoolSignalUntilTest {
	/**
	 * Instance fields, read by dp_valid on the test instance; relative paths are resolved against
	 * this class's package by getResource.
	 */
	private final String inputFile1		= "./inputFiles/ContinuousBoolSignalUntilTest/input1.txt";
	private final String inputFile2		= "./inputFiles/ContinuousBoolSignalUntilTest/input2.txt";
	private final String inputFile3		= "./inputFiles/ContinuousBoolSignalUntilTest/input3.txt";
	private final String inputFile4		= "./inputFiles/ContinuousBoolSignalUntilTest/input4.txt";
	private final String inputFile5		= "./inputFiles/ContinuousBoolSignalUntilTest/input5.txt";


    /**
     * a and b are the operands and inputAUntilB is the expected result, all loaded from the
     * current file. compAUntilB is written by each untilTest run.
     */
    protected ContinuousBoolSignal a;
    protected ContinuousBoolSignal b;

    protected ContinuousBoolSignal inputAUntilB;
    protected ContinuousBoolSignal compAUntilB;


	@BeforeClass
	public void initMembers(){
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}

	protected void loadAllSignals(TestDataCompiler def){
		this.a = def.boolSignals.get("a");
		if (this.a == null){
			YJLog.logg.error("Couldn't find signal \"a\"");
			Assert.fail();
		}
		// Asserting validity on each loaded signal makes bad input data fail here, separate from a
		// wrong operator result later.
		Assert.assertTrue(this.a.isSignalValid());

		this.b = def.boolSignals.get("b");
		if (this.b == null){
			YJLog.logg.error("Couldn't find signal \"b\"");
			Assert.fail();
		}
		Assert.assertTrue(this.b.isSignalValid());

		this.inputAUntilB = def.boolSignals.get("inputAUntilB");
		if (this.inputAUntilB == null){
			YJLog.logg.error("Couldn't find signal \"inputAUntilB\"");
			Assert.fail();
		}
		Assert.assertTrue(this.inputAUntilB.isSignalValid());
	}


	@Test(dataProvider = "dp_valid")
	public void untilTest(String inputFile){
	    YJLog.logg.debug("Continuous bool signal - UNTIL: " + inputFile);

		FileInputStream filePath = null;
		try {
			filePath = new FileInputStream(getClass().getResource(inputFile).getPath());
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			YJLog.logg.error("File {} not found", inputFile);
			Assert.fail();
		}

		TestDataCompiler def = new TestDataCompiler();

		try {
			if (!def.doCompile(filePath)){
				// printCompileErrors is included so the log shows why compilation returned false.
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

		loadAllSignals(def);

		// Operands are logged at debug level before the operator runs, so they appear even if
		// until throws.
		YJLog.logg.debug("A: {} ", a.printSamples());
		YJLog.logg.debug("B: {} ", b.printSamples());
		try {
			// Assert.fail in the catch throws, so compAUntilB is never read when until fails.
			this.compAUntilB = this.a.until(this.b);
		} catch (SignalException e) {
			e.printStackTrace();
			YJLog.logg.error("exception at computing UNTIL  {}", e);
			Assert.fail();
		}

		// Printed to standard output as well as logged, so the comparison is visible whatever the
		// logger level.
		System.out.println("A UNTIL B expected result: "
				+ this.inputAUntilB.printSamples());
		System.out.println("A UNTIL B computed result:  "
				+ this.compAUntilB.printSamples());

		YJLog.logg.debug("A UNTIL B expected result: {} ", this.inputAUntilB.printSamples());
		YJLog.logg.debug("A UNTIL B computed result: {} ", this.compAUntilB.printSamples());

		// Two separate conditions: the samples must equal the expected ones, and the computed
		// signal must also pass isSignalValid.
		Assert.assertTrue(this.compAUntilB.hasSameSamples(this.inputAUntilB));
		Assert.assertTrue(this.compAUntilB.isSignalValid());

	}

	@DataProvider
	public Object[][] dp_valid() {
		// Each row is one untilTest invocation with that resource path.
		return new Object[][] { 
				{inputFile1},
				{inputFile2},
				{inputFile3},
				{inputFile3},
				{inputFile4},
				{inputFile5}};
	}

}
