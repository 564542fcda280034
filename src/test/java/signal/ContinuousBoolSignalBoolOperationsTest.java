/*
 * Checks the boolean operators of ContinuousBoolSignal (not, and, or, implies, iiff, xor) against
 * expected signals read from a test input file. The test method compiles the file with
 * TestDataCompiler, and loadAllSignals copies the operands a and b and the expected results from
 * its boolSignals map into fields. Every operation is then computed into a comp field before any
 * comparison runs. The comparisons fall into two groups: identities that need no expected data
 * (double negation, and/or of a signal with itself give back the operand), and results checked
 * against expected signals from the file. Each comparison also asserts that the computed signal
 * passes isSignalValid.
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

public class ContinuousBoolSignalBoolOperationsTest
{
    /**
     * Resolved by getResource relative to this class's package; the single file under it must
     * define every signal name that loadAllSignals looks up.
     */
    private static final String inputPath = "./inputFiles/ContinuousBoolSignalBoolOperations/";
    private static final String inputFile1 = inputPath + "input1.txt";

    /**
     * Operands read from the input file; every comp field below is derived from these two.
     */
    protected ContinuousBoolSignal a;
    protected ContinuousBoolSignal b;

    /**
     * Expected results taken from the input file, filled by loadAllSignals and never computed.
     */
    protected ContinuousBoolSignal inputNotA;
    protected ContinuousBoolSignal inputAOrB;
    protected ContinuousBoolSignal inputAAndB;
    protected ContinuousBoolSignal inputAImpliesB;
    protected ContinuousBoolSignal inputAIffB;
    protected ContinuousBoolSignal inputAXorB;

    /**
     * Results of the operations on a and b, reassigned by every run of boolOperations before they
     * are compared.
     */
    protected ContinuousBoolSignal compNotA;
    protected ContinuousBoolSignal compAOrB;
    protected ContinuousBoolSignal compAAndB;
    protected ContinuousBoolSignal compAImpliesB;
    protected ContinuousBoolSignal compAIffB;
    protected ContinuousBoolSignal compAXorB;

    /**
     * Unlike and/or of a signal with itself, a signal iiff itself is compared against an expected
     * signal from the file rather than against the operand.
     */
    protected ContinuousBoolSignal inputAIffA;

    protected ContinuousBoolSignal inputBIffB;

    /**
     * Identity results: each is compared with its own operand, since not(not(x)), x and x, and x
     * or x are expected to reproduce x sample for sample.
     */
    protected ContinuousBoolSignal compNotNotA;
    protected ContinuousBoolSignal compNotNotB;

    protected ContinuousBoolSignal compAAndA;
    protected ContinuousBoolSignal compBAndB;

    protected ContinuousBoolSignal compAOrA;
    protected ContinuousBoolSignal compBOrB;

    /**
     * Compared against inputAIffA and inputBIffB, not against a or b.
     */
    protected ContinuousBoolSignal compBIffB;
    protected ContinuousBoolSignal compAIffA;

    /**
     * Runs once before the data-provider rows, so the file is compiled with REAL numbers and
     * linear interpolation.
     */
    @BeforeClass
    public void initMembers() {
        // Use linear interpolation
        StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
    }

    /**
     * Each caught exception and each missing signal is logged and then turned into Assert.fail,
     * which throws, so the test stops at the first such failure and later steps never see a null
     * signal.
     */
    @Test(dataProvider = "dp_valid")
    public void boolOperations(String inputFile) {

        YJLog.logg.debug("Continuous bool signal - boolean operations: " + inputFile);

        // Null until assigned in the try; the catch fails the test, so doCompile is never given
        // null.
        FileInputStream filePath = null;
        try {
            filePath = new FileInputStream(getClass().getResource(inputFile).getPath());
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();

            YJLog.logg.error("File {} not found", inputFile);
            Assert.fail();
        }

        TestDataCompiler def = new TestDataCompiler();

        // False means the file did not parse; a SignalException means it parsed but the signals it
        // defines are not acceptable.
        try {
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

        // Must follow compilation, since it reads the compiler's boolSignals map and validates
        // each signal it finds.
        loadAllSignals(def);

        // Computing NOT(a)
        try {
            // Each operation gets its own try, so the log names the operator whose SignalException
            // failed the test.
            compNotA = a.not();
        } catch (SignalException e) {
            e.printStackTrace();
            YJLog.logg.error("exception at computing NOT  {}", e);
            Assert.fail();
        }
        // Computing (a) AND (b)
        try {
            // The binary calls all take a as receiver and b as argument, matching how the expected
            // signals in the file are named.
            compAAndB = a.and(b);
        } catch (SignalException e) {
            e.printStackTrace();
            YJLog.logg.error("exception at computing AND  {}", e);
            Assert.fail();
        }
        // Computing (a) OR (b)
        try {
            compAOrB = a.or(b);
        } catch (SignalException e) {
            e.printStackTrace();
            YJLog.logg.error("exception at computing OR  {}", e);
            Assert.fail();
        }
        // Computing (a) IMPLIES (b)
        try {
            // Unlike and/or, implies is not symmetric, so swapping receiver and argument would
            // compare against the wrong expected signal.
            compAImpliesB = a.implies(b);
        } catch (SignalException e) {
            e.printStackTrace();
            YJLog.logg.error("exception at computing IMPLIES  {}", e);
            Assert.fail();
        }
        // Computing (a) IIFF (b)
        try {
            compAIffB = a.iiff(b);
        } catch (SignalException e) {
            e.printStackTrace();
            YJLog.logg.error("exception at computing IIFF  {}", e);
            Assert.fail();
        }
        // Computing (a) XOR (b)
        try {
            compAXorB = a.xor(b);
        } catch (SignalException e) {
            e.printStackTrace();
            YJLog.logg.error("exception at computing XOR  {}", e);
            Assert.fail();
        }
        // Computing NOT (NOT (a))
        try {
            // Chains two negations; an exception from either call lands in the same catch.
            compNotNotA = a.not().not();
        } catch (SignalException e) {
            e.printStackTrace();
            YJLog.logg.error("exception at computing Not Not  {}", e);
            Assert.fail();
        }

        // Computing NOT (NOT (b))
        try {
            // The b versions repeat each identity on the second operand, so both signals in the
            // file are covered.
            compNotNotB = b.not().not();
        } catch (SignalException e) {
            e.printStackTrace();
            YJLog.logg.error("exception at computing Not Not  {}", e);
            Assert.fail();
        }

        // Computing (a) AND (a)
        try {
            // Uses a as both receiver and argument; the result is expected to equal a.
            compAAndA = a.and(a);
        } catch (SignalException e) {
            e.printStackTrace();
            YJLog.logg.error("exception at computing AND  {}", e);
            Assert.fail();
        }

        // Computing (b) AND (b)
        try {
            compBAndB = b.and(b);
        } catch (SignalException e) {
            e.printStackTrace();
            YJLog.logg.error("exception at computing AND  {}", e);
            Assert.fail();
        }

        // Computing (a) OR (a)
        try {
            compAOrA = a.or(a);
        } catch (SignalException e) {
            e.printStackTrace();
            YJLog.logg.error("exception at computing OR  {}", e);
            Assert.fail();
        }

        // Computing (b) OR (b)
        try {
            compBOrB = b.or(b);
        } catch (SignalException e) {
            e.printStackTrace();
            YJLog.logg.error("exception at computing OR  {}", e);
            Assert.fail();
        }

        // Computing (a) IIFF (a)
        try {
            compAIffA = a.iiff(a);
        } catch (SignalException e) {
            e.printStackTrace();
            YJLog.logg.error("exception at computing IIFF  {}", e);
            Assert.fail();
        }

        // Computing (b) IFF (b)
        try {
            compBIffB = b.iiff(b);
        } catch (SignalException e) {
            e.printStackTrace();
            YJLog.logg.error("exception at computing IFF  {}", e);
            Assert.fail();
        }

        ////////////////////////////////////////
        // Comparing input and comp signals //
        ///////////////////////////////////////

        // Compare input signal a and not(not(a))
        YJLog.logg.debug("NOT NOT A expected result: {} ", a.printSamples());
        YJLog.logg.debug("NOT NOT A computed result: {} ", compNotNotA.printSamples());

        // hasSameSamples is called on the computed signal with the expected one as argument.
        // isSignalValid then checks the computed signal on its own, so matching samples alone do
        // not pass.
        Assert.assertTrue(compNotNotA.hasSameSamples(a));
        Assert.assertTrue(compNotNotA.isSignalValid());

        // Compare input signal b and not(not(b))
        YJLog.logg.debug("NOT NOT B expected result: {} ", b.printSamples());
        YJLog.logg.debug("NOT NOT B computed result: {} ", compNotNotB.printSamples());

        // Same pair of checks for b; both operands must come back unchanged from double negation.
        Assert.assertTrue(compNotNotB.hasSameSamples(b));
        Assert.assertTrue(compNotNotB.isSignalValid());

        // Compare input signal a and a and a
        YJLog.logg.debug("A AND A expected result: {} ", a.printSamples());
        YJLog.logg.debug("A AND A computed result: {} ", compAAndA.printSamples());

        Assert.assertTrue(compAAndA.hasSameSamples(a));
        Assert.assertTrue(compAAndA.isSignalValid());

        // Compare input signal b and b and b
        YJLog.logg.debug("B AND B expected result: {} ", b.printSamples());
        YJLog.logg.debug("B AND B computed result: {} ", compBAndB.printSamples());

        Assert.assertTrue(compBAndB.hasSameSamples(b));
        Assert.assertTrue(compBAndB.isSignalValid());

        // Compare input signal a and a or a
        YJLog.logg.debug("A OR A expected result: {} ", a.printSamples());
        YJLog.logg.debug("A OR A computed result: {} ", compAOrA.printSamples());

        Assert.assertTrue(compAOrA.hasSameSamples(a));
        Assert.assertTrue(compAOrA.isSignalValid());

        // Compare input signal b and b or b
        YJLog.logg.debug("B OR B expected result: {} ", b.printSamples());
        YJLog.logg.debug("B OR B computed result: {} ", compBOrB.printSamples());

        Assert.assertTrue(compBOrB.hasSameSamples(b));
        Assert.assertTrue(compBOrB.isSignalValid());

        // Compare input signal inputAIffA and computed signal (compAIffA)
        YJLog.logg.debug("A IFF A expected result: {} ", inputAIffA.printSamples());
        YJLog.logg.debug("A IFF A computed result: {} ", compAIffA.printSamples());

        // From here on, the expected side comes from the file instead of from the operand itself.
        Assert.assertTrue(compAIffA.hasSameSamples(inputAIffA));
        Assert.assertTrue(compAIffA.isSignalValid());

        // Compare input signal inputBIffB and computed signal (compBIffB)
        YJLog.logg.debug("B IFF B expected result: {} ", inputBIffB.printSamples());
        YJLog.logg.debug("B IFF B computed result: {} ", compBIffB.printSamples());

        Assert.assertTrue(compBIffB.hasSameSamples(inputBIffB));
        Assert.assertTrue(compBIffB.isSignalValid());

        // Compare input signal inputNotA and computed signal (compNotA)
        YJLog.logg.debug("NOT A expected result: {} ", inputNotA.printSamples());
        YJLog.logg.debug("NOT A computed result: {} ", compNotA.printSamples());

        // Because assertTrue throws on the first false, the identity checks above run first, and a
        // failure there hides the results of these operator checks.
        Assert.assertTrue(compNotA.hasSameSamples(inputNotA));
        Assert.assertTrue(compNotA.isSignalValid());

        // Compare input signal inputAAndB and computed signal (compAAndB)
        YJLog.logg.debug("A AND B expected result: {} ", inputAAndB.printSamples());
        YJLog.logg.debug("A AND B computed result: {} ", compAAndB.printSamples());

        Assert.assertTrue(compAAndB.hasSameSamples(inputAAndB));
        Assert.assertTrue(compAAndB.isSignalValid());

        // Compare input signal inputAOrB and computed signal (compAOrB)
        YJLog.logg.debug("A OR B expected result: {} ", inputAOrB.printSamples());
        YJLog.logg.debug("A OR B computed result: {} ", compAOrB.printSamples());

        Assert.assertTrue(compAOrB.hasSameSamples(inputAOrB));
        Assert.assertTrue(compAOrB.isSignalValid());

        // Compare input signal inputAImpliesB and computed signal (compAImpliesB)
        YJLog.logg.debug("A IMPLIES B expected result: {} ", inputAImpliesB.printSamples());
        YJLog.logg.debug("A IMPLIES B computed result: {} ", compAImpliesB.printSamples());

        Assert.assertTrue(compAImpliesB.hasSameSamples(inputAImpliesB));
        Assert.assertTrue(compAImpliesB.isSignalValid());

        // Compare input signal inputAIffB and computed signal (compAIffB)
        YJLog.logg.debug("A IIFF B expected result: {} ", inputAIffB.printSamples());
        YJLog.logg.debug("A IIFF B computed result: {} ", compAIffB.printSamples());

        Assert.assertTrue(compAIffB.hasSameSamples(inputAIffB));
        Assert.assertTrue(compAIffB.isSignalValid());

        // Compare input signal inputAXorB and computed signal (compAXorB)
        YJLog.logg.debug("A XOR B expected result: {} ", inputAXorB.printSamples());
        YJLog.logg.debug("A XOR B computed result: {} ", compAXorB.printSamples());

        Assert.assertTrue(compAXorB.hasSameSamples(inputAXorB));
        Assert.assertTrue(compAXorB.isSignalValid());

        YJLog.logg.debug("A XOR B expected result: {} ", inputAXorB.printSamples());
        YJLog.logg.debug("A XOR B computed result: {} ", compAXorB.printSamples());

        Assert.assertTrue(compAXorB.hasSameSamples(inputAXorB));
        Assert.assertTrue(compAXorB.isSignalValid());

    }

    /**
     * One row only, so boolOperations runs once, on input1.txt.
     */
    @DataProvider
    public Object[][] dp_valid() {
        return new Object[][]{
            {inputFile1}
        };
    }

    /**
     * Copies operands and expected results out of the compiler's map and asserts each is valid, so
     * an invalid input file fails here before any operation is computed.
     */
    protected void loadAllSignals(TestDataCompiler def) {

        // compute along not
        a = def.boolSignals.get("a");
        // Assert.fail throws, so the isSignalValid call below is only reached with a non-null
        // signal.
        if (a == null) {
            YJLog.logg.error("Couldn't find signal \"a\"");
            Assert.fail();
        }
        Assert.assertTrue(a.isSignalValid());

        b = def.boolSignals.get("b");
        if (b == null) {
            YJLog.logg.error("Couldn't find signal \"b\"");
            Assert.fail();
        }
        Assert.assertTrue(b.isSignalValid());

        inputNotA = def.boolSignals.get("inputNotA");
        if (inputNotA == null) {
            YJLog.logg.error("Couldn't find signal \"inputNotA\"");
            Assert.fail();
        }
        Assert.assertTrue(inputNotA.isSignalValid());

        // compute along and
        inputAAndB = def.boolSignals.get("inputAandB");
        if (inputAAndB == null) {
            YJLog.logg.error("Couldn't find signal \"inputAandB\"");
            Assert.fail();
        }
        Assert.assertTrue(inputAAndB.isSignalValid());

        // compute along OR
        inputAOrB = def.boolSignals.get("inputAOrB");
        if (inputAOrB == null) {
            YJLog.logg.error("Couldn't find signal \"inputAOrB\"");
            Assert.fail();
        }
        Assert.assertTrue(inputAOrB.isSignalValid());

        // compute along IMPLIES
        inputAImpliesB = def.boolSignals.get("inpuAImpliesB");
        if (inputAImpliesB == null) {
            YJLog.logg.error("Couldn't find signal \"inpuAImpliesB\"");
            Assert.fail();
        }
        Assert.assertTrue(inputAImpliesB.isSignalValid());

        
        // compute along IFF
        inputAIffB = def.boolSignals.get("inputAIffB");
        if (inputAIffB == null) {
            YJLog.logg.error("Couldn't find signal \"inputAIffB\"");
            Assert.fail();
        }
        Assert.assertTrue(inputAIffB.isSignalValid());

        // compute along XOR
        inputAXorB = def.boolSignals.get("inputAXorB");
        if (inputAXorB == null) {
            YJLog.logg.error("Couldn't find signal \"inputAXorB\"");
            Assert.fail();
        }
        Assert.assertTrue(inputAXorB.isSignalValid());


        // Compute along IFF
        inputAIffA = def.boolSignals.get("inputAIffA");
        if (inputAIffA == null) {
            YJLog.logg.error("Couldn't find signal \"inputAIffA\"");
            Assert.fail();
        }
        Assert.assertTrue(inputAIffA.isSignalValid());

        // Compute along IFF
        inputBIffB = def.boolSignals.get("inputBIffB");
        // Last lookup; a missing key for any signal used later fails here, before boolOperations
        // runs any operation.
        if (inputBIffB == null) {
            YJLog.logg.error("Couldn't find signal \"inputBIffB\"");
            Assert.fail();
        }
        Assert.assertTrue(inputBIffB.isSignalValid());

    }
}
