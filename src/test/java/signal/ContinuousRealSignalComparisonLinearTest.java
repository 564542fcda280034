/*
 * Checks, under linear interpolation, that comparing a real signal with the constant 5 and with a
 * second signal yields the boolean signals stored as expected results in an input file. The test
 * compiles the file with TestDataCompiler, fetches inputs and expected results by name, computes
 * each comparison, prints both sample lists and asserts they match. A failure to open, compile or
 * compare fails the test.
 */
package signal;

import exceptions.SignalException;

import factory.StlFactory;

import galtaTra.TestDataCompiler;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousRealSignal;
import quateBex.constant.ConstantRealSignal;
import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class ContinuousRealSignalComparisonLinearTest 
{
    /**
     * Class.getResource resolves this relative to the signal package, so the path climbs out of
     * signal/ and back into signal/inputFiles.
     */
    private final String inputFile1 = "../signal/inputFiles/ContinuousRealSignalComparisonTest/input_1Linear.txt";
    
    protected ContinuousRealSignal a;
    protected ContinuousRealSignal b;
    protected ContinuousBoolSignal aLess5;
    protected ContinuousBoolSignal aLessEqual5;
    protected ContinuousBoolSignal aGreater5;
    protected ContinuousBoolSignal aGreaterEqual5;
    protected ContinuousBoolSignal aEquals5;
    protected ContinuousBoolSignal aEqualsB;
    
    
    protected ContinuousBoolSignal computedALess5;
    protected ContinuousBoolSignal computedALessEqual5;
    protected ContinuousBoolSignal computedAGreater5;
    protected ContinuousBoolSignal computedAGreaterEqual5;
    protected ContinuousBoolSignal computedAEquals5;
    protected ContinuousBoolSignal computedAEqualsB;
    
    
   
    
    
    @BeforeClass 
    public void initMembers() {        
        // Runs once before the test method, choosing real numbers and linear interpolation before
        // any factory value or signal is created.
        StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);        
    }
        
    
    @Test(dataProvider="dp_valid")
    public void comparisonTest(String inputFile1) {
        // Right-hand operand for the five threshold comparisons, built from the string "5" by the
        // factory configured above.
        ConstantRealSignal five = new ConstantRealSignal("five", StlFactory.getInstance().getStlDlFloatObject("5"));
        System.out.println("Continuous real signal comparison: " + inputFile1);
        FileInputStream filePath = null;
    
        try {
            // A missing resource makes getResource return null, so getPath throws a
            // NullPointerException that this FileNotFoundException catch does not handle.
            filePath = new FileInputStream(this.getClass().getResource(inputFile1).getPath());
        } catch (FileNotFoundException e1) {
            Assert.fail();
            e1.printStackTrace();
        }
        
        TestDataCompiler def = new TestDataCompiler();
        
        try {
            
            // A false result, an IOException or a SignalException all end the test through
            // Assert.fail before any signal is read.
            if (!def.doCompile(filePath)) {
                Assert.fail();
            }
        
        } catch (IOException e) {
            Assert.fail();
            e.printStackTrace();
        } catch (SignalException e) {
            Assert.fail();
        }
        
        // The keys must match the signal names in the input file; aEqualsB is the expected result
        // of comparing a with b.
        this.a = def.realSignals.get("a");
        this.b = def.realSignals.get("b");        
        this.aLess5 = def.boolSignals.get("aLessFive");
        this.aLessEqual5 = def.boolSignals.get("aLessEqualFive");
        this.aGreater5 = def.boolSignals.get("aGreaterFive");
        this.aGreaterEqual5 = def.boolSignals.get("aGreaterEqualFive");
        this.aEquals5 = def.boolSignals.get("aEqualsFive");
        this.aEqualsB = def.boolSignals.get("aEqualsB");
        
        
        try {
            // Results go into the computed fields, apart from the expected signals read from the
            // file, and are compared pairwise below.
            this.computedALess5 = this.a.lesserThan(five);
            this.computedALessEqual5 = this.a.lesserEqual(five);
            this.computedAGreater5 = this.a.greaterThan(five);
            this.computedAGreaterEqual5 = this.a.greaterEqual(five);
            this.computedAEquals5 = this.a.isEqual(five);
            this.computedAEqualsB = this.a.isEqual(this.b);            
        } catch (SignalException e) {
            e.printStackTrace();
            Assert.fail();
        }
        
        System.out.println(this.aLess5.printSamples());
        System.out.println(this.computedALess5.printSamples());
        // Printing both lists first leaves the expected and computed samples in the output when
        // this assertion fails.
        Assert.assertTrue(this.computedALess5.hasSameSamples(this.aLess5));
        
        System.out.println(this.aLessEqual5.printSamples());
        System.out.println(this.computedALessEqual5.printSamples());
        Assert.assertTrue(this.computedALessEqual5.hasSameSamples(this.aLessEqual5));
        
        
        System.out.println(this.aGreater5.printSamples());
        System.out.println(this.computedAGreater5.printSamples());
        Assert.assertTrue(this.computedAGreater5.hasSameSamples(this.aGreater5));
        
        System.out.println(this.aGreaterEqual5.printSamples());
        System.out.println(this.computedAGreaterEqual5.printSamples());
        Assert.assertTrue(this.computedAGreaterEqual5.hasSameSamples(this.aGreaterEqual5));
        
        System.out.println(this.aEquals5.printSamples());
        System.out.println(this.computedAEquals5.printSamples());
        Assert.assertTrue(this.computedAEquals5.hasSameSamples(this.aEquals5));
        
        System.out.println(this.aEqualsB.printSamples());
        System.out.println(this.computedAEqualsB.printSamples());
        Assert.assertTrue(this.computedAEqualsB.hasSameSamples(this.aEqualsB));
        
        
        
    }
    
    @DataProvider
    public Object[][] dp_valid() {
        return new Object[][] {
            { inputFile1 },            
        };
    }    
}
