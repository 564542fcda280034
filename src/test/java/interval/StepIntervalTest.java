/*
 * Tests StepValueType.get on all four boolean pairs, and StepInterval.decompose against expected
 * results stored in four input files. For each file, decomposeTest compiles it with
 * TestDataCompiler, and loadAllSignals then pulls out boolean signals a, b, c and d, failing the
 * test if any is missing or invalid. The pieces of c and d, walked in step, give the expected step
 * intervals: bounds and first value from c, second value from d. These are compared with
 * decompose(a, b), first by count and then element by element with isEqual.
 */
package interval;

import exceptions.SignalException;

import factory.StlFactory;

import galtaTra.TestDataCompiler;

import fenveVio.BoundType;
import fenveVio.StepInterval;
import fenveVio.StepValueType;

import quateBex.ContinuousBoolSignal;
import quateBex.interpolation.InterpolationType;
import quateBex.sample.ContinuousBoolInterval;

import brileRex.number.JamtFloatType;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import logging.YJLog;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class StepIntervalTest {

    /**
     * Opened through getClass().getResource, so these paths name class resources rather than files
     * relative to the working directory.
     */
    private final String inputFile1 = "./inputFiles/StepIntervalTest/input1.stl";
    private final String inputFile2 = "./inputFiles/StepIntervalTest/input2.stl";
    private final String inputFile3 = "./inputFiles/StepIntervalTest/input3.stl";
    private final String inputFile4 = "./inputFiles/StepIntervalTest/input4.stl";

    protected ContinuousBoolSignal a;
    protected ContinuousBoolSignal b;
    /**
     * ca holds signal "c" and cb holds signal "d"; together they describe the expected
     * decomposition of a and b.
     */
    protected ContinuousBoolSignal ca;
    protected ContinuousBoolSignal cb;

    /**
     * Any specific initialization
     */
    @BeforeClass
    public void initMembers()
    {
        // Configures the shared StlFactory once, before any test method, with REAL numbers and
        // LINEAR interpolation.
        StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
    }

    protected void loadAllSignals( TestDataCompiler def ) {

        a = def.boolSignals.get("a");
        // Assert.fail throws, so a missing signal ends the test before isSignalValid is called on
        // null.
        if (a == null) {
            YJLog.logg.error( "Couldn't find signal \"a\"");
            Assert.fail();
        }
        Assert.assertTrue(a.isSignalValid());

        b = def.boolSignals.get("b");
        if (b == null) {
            YJLog.logg.error("Couldn't find signal \"b\"");
            Assert.fail();
        }
        Assert.assertTrue(b.isSignalValid());


        ca = def.boolSignals.get("c");
        if (ca == null) {
            YJLog.logg.error( "Couldn't find signal \"c\"");
            Assert.fail();
        }
        Assert.assertTrue(ca.isSignalValid());

        cb = def.boolSignals.get("d");
        if (cb == null) {
            YJLog.logg.error( "Couldn't find signal \"d\"");
            Assert.fail();
        }

        Assert.assertTrue(cb.isSignalValid());

        // decomposeTest pairs c and d piece by piece, so they must hold the same number of pieces.
        Assert.assertTrue( cb.size() == ca.size() ,
                           "size ca signal ("
                           + ca.size() + " = size of cb signal ("
                           + cb.size() + ")");


    }

    /**
     * Test get method for StepValueType.
     */
    @Test
    public void stepValueTypeGetTest()
    {
        // The first argument picks the first letter of the constant and the second picks the
        // second letter, e.g. get(false, true) is FT.
        Assert.assertEquals(    StepValueType.get(false,false),
                                StepValueType.FF,
                                " StepValueType.get(false, false) = "
                                + StepValueType.FF);

        Assert.assertEquals(    StepValueType.get(false,true),
                                StepValueType.FT,
                                " StepValueType.get(false, true) = "
                                + StepValueType.FT);


        Assert.assertEquals(    StepValueType.get(true,false),
                StepValueType.TF,
                " StepValueType.get(true, false) = "
                        + StepValueType.TF);


        Assert.assertEquals(    StepValueType.get(true,true),
                StepValueType.TT,
                " StepValueType.get(true, true) = "
                        + StepValueType.TT);


    }


    @Test(dataProvider = "dp_valid")
    public void decomposeTest( String s )
    {
        YJLog.logg.debug("StepInterval test " + s);

        FileInputStream filePath = null;
        try {
            // getResource(s).getPath() turns the resource into a filesystem path that
            // FileInputStream can open.
            filePath = new FileInputStream(getClass().getResource(s).getPath());

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            YJLog.logg.error("File {} not found", s);
            Assert.fail();
        }

        TestDataCompiler def = new TestDataCompiler();

        try {
            // A false result from doCompile means the file did not compile; an IOException or
            // SignalException also fails the test.
            if ( ! def.doCompile( filePath ) ) {
                Assert.fail();
                YJLog.logg.error("Bad file sytax.");
            }
        } catch (IOException e) {
            e.printStackTrace();
            YJLog.logg.error("File not found or other IO exception");
            Assert.fail();
        } catch (SignalException e1 ) {
            Assert.fail();
            YJLog.logg.error("File syntax is fine, but semantics is bad.");
        }

        this.loadAllSignals( def );

        // Sized from c, since one expected StepInterval is built for each piece of c.
        ArrayList<StepInterval> inputDecomposeAB = new ArrayList<>( ca.size() );

        Iterator<ContinuousBoolInterval> iterCA = ca.iterator();
        Iterator<ContinuousBoolInterval> iterCB = cb.iterator();

        while(iterCA.hasNext() && iterCB.hasNext())
        {
            ContinuousBoolInterval cbiCA = iterCA.next();
            ContinuousBoolInterval cbiCB = iterCB.next();

            // Bounds and closedness come only from c's piece, so each piece of d must share c's
            // bounds; d contributes only its boolean value as the second step value.
            StepInterval si = new StepInterval(     cbiCA.getFrom(),
                                                    cbiCA.getTo(),
                                                    BoundType.get(  cbiCA.isLeftClosed(),
                                                                    cbiCA.isRightClosed() ),
                                                    cbiCA.getValue().getValue(),
                                                    cbiCB.getValue().getValue() );

            inputDecomposeAB.add(si);

        }

        LinkedList<StepInterval> computedDecomposeAB = StepInterval.decompose( a, b );

        // Checking the counts first means the loop below, which stops at the shorter list,
        // compares every element.
        Assert.assertTrue( inputDecomposeAB.size() == computedDecomposeAB.size(),
                           "inputDecomposeAB("
                           + inputDecomposeAB.size()
                           + ") =  computedDecomposeAB ("
                           + computedDecomposeAB.size()
                           + ")" );

        Iterator<StepInterval> iterIn = inputDecomposeAB.iterator();
        Iterator<StepInterval> iterCpted = computedDecomposeAB.iterator();

        boolean isSame = true;
        // Stops at the first pair that isEqual reports as different.
        while( isSame && iterIn.hasNext() && iterCpted.hasNext() )
        {
            isSame = iterIn.next().isEqual( iterCpted.next() );

        }
        Assert.assertTrue( isSame );

    }

    /**
     * Each row holds one input file path, and TestNG runs decomposeTest once per row.
     */
    @DataProvider
    public Object[][] dp_valid () {
        return new Object[][] {
                { inputFile1 },
                { inputFile2 },
                { inputFile3 },
                { inputFile4 }
        };
    }

}
