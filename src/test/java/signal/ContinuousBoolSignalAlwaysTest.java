/*
 * Checks ContinuousBoolSignal.always against expected results stored in test input files, one file
 * per data-provider row. Each run opens the file found as a class resource and compiles it with
 * TestDataCompiler. It takes the input signal p and the expected signal inputAlwaysP from the
 * compiler's boolSignals map, computes p.always(), and asserts that the result has the same
 * samples as the expected signal. Each caught exception and each missing signal is logged and
 * turned into Assert.fail, so such a failure ends the run before the comparison.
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

public class ContinuousBoolSignalAlwaysTest
{
    /**
     * This is a relative resource path: getResource resolves a name without a leading slash
     * against this class's package. Each of the thirteen files under it must define both p and
     * inputAlwaysP.
     */
    private static final String inputPath = "./inputFiles/ContinuousBoolSignalAlwaysTest/";
    private static final String inputFile1 = inputPath + "input1.txt";
    private static final String inputFile2 = inputPath + "input2.txt";
    private static final String inputFile3 = inputPath + "input3.txt";
    private static final String inputFile4 = inputPath + "input4.txt";
    private static final String inputFile5 = inputPath + "input5.txt";
    private static final String inputFile6 = inputPath + "input6.txt";
    private static final String inputFile7 = inputPath + "input7.txt";
    private static final String inputFile8 = inputPath + "input8.txt";
    private static final String inputFile9 = inputPath + "input9.txt";
    private static final String inputFile10 = inputPath + "input10.txt";
    private static final String inputFile11 = inputPath + "input11.txt";
    private static final String inputFile12 = inputPath + "input12.txt";
    private static final String inputFile13 = inputPath + "input13.txt";

    protected ContinuousBoolSignal p;

    protected ContinuousBoolSignal inputAlwaysP;
    protected ContinuousBoolSignal compAlwaysP;

    /**
     * Runs once before any data-provider row, so every input file is compiled with REAL numbers
     * and linear interpolation.
     */
    @BeforeClass
    public void initMembers() {
        // Use linear interpolation
        StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
    }

    /**
     * Assert.fail throws, so a missing signal ends the run here and no later step sees a null p or
     * inputAlwaysP.
     */
    protected void loadAllSignals(TestDataCompiler def) {
        // compute along ALWAYS
        p = def.boolSignals.get("p");
        if (p == null) {
            YJLog.logg.error("Couldn't find signal \"p\"");
            Assert.fail();
        }

        inputAlwaysP = def.boolSignals.get("inputAlwaysP");
        if (inputAlwaysP == null) {
            YJLog.logg.error("Couldn't find signal \"inputAlwaysP\"");
            Assert.fail();
        }
    }

    @Test(dataProvider = "dp_valid")
    public void alwaysTest(String inputFile) {

        YJLog.logg.debug("Continuous bool signal - ALWAYS: " + inputFile);

        // Starts as null because it is assigned inside the try; the catch always fails the test,
        // so doCompile never receives null.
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
            // A false return means the text did not parse, while a SignalException means it parsed
            // but described unacceptable signals; both end the test.
            if (!def.doCompile(filePath)) {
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

        try {
            compAlwaysP = p.always();
        } catch (SignalException e) {
            e.printStackTrace();
            YJLog.logg.error("exception at computing ALWAYS  {}", e);
            Assert.fail();
        }

        YJLog.logg.debug("ALWAYS P expected result: {} ", inputAlwaysP.printSamples());
        YJLog.logg.debug("ALWAYS P computed result: {} ", compAlwaysP.printSamples());

        // Compares the computed signal against the expected one; the two debug lines above print
        // both sample lists, so a mismatch can be read from the log.
        Assert.assertTrue(compAlwaysP.hasSameSamples(inputAlwaysP));
    }

    @DataProvider
    public Object[][] dp_valid() {
        return new Object[][]{
            {inputFile1},
            {inputFile2},
            {inputFile3},
            {inputFile4},
            {inputFile5},
            {inputFile6},
            {inputFile7},
            {inputFile8},
            {inputFile9},
            {inputFile10},
            {inputFile11},
            {inputFile12},
            {inputFile13}
        };
    }
}
