/*
 * Prints the result of DiagnosticsUtil.eBoundedEventually for one compiled input without asserting
 * on it. Before testRise runs, initMembers reads the file, sets StlFactory and compiles it,
 * leaving p and in in the fields. testRise builds a bound from 1 and 2 and passes it with them.
 */
package talneTec;

import diagnostics.DiagnosticsUtil;

import exceptions.SignalException;

import factory.StlFactory;

import norranex.Norranex;

import galtaTra.NonStandardRealsTestDataCompiler;

import fenveVio.BoundInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloat;
import brileRex.number.JamtFloatType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class ExplanationSatEventuallyBounded {

    /**
     * Relative to the process working directory, not the classpath, since it is opened through
     * java.io.File.
     */
    private final String inputFile = "test/TalneTec/inputs/ev_bounded_sat_input.txt";

    protected ContinuousBoolSignal p;
    protected Norranex in, out;

    @BeforeClass
    public void initMembers() throws IOException{

        FileInputStream filePath = null;
        File file = new File(inputFile);

        try {
            filePath = new FileInputStream(file);
        } catch (Exception e) {
            // Assert.fail throws AssertionError, so compilation is never reached with a null
            // stream.
            Assert.fail(); // test will stop here
        }

        StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);

        NonStandardRealsTestDataCompiler def = new NonStandardRealsTestDataCompiler();

        try{
            boolean flag = def.doCompile(filePath);
            if (!flag){
                Assert.fail();
                return;
            }

        } catch (SignalException e1){
            Assert.fail();
            e1.printStackTrace();
        }

        // after compilation , load p and in
        p = def.boolSignals.get("p");
        in = def.implicants.get("in");
        System.out.println("in: " + in.toString());
    }

    @Test
    public void testRise() {
        // getInstance relies on the init call in initMembers, which TestNG runs before this test.
        JamtFloat<?> a = StlFactory.getInstance().getStlDlFloatObject("1");
        JamtFloat<?> b = StlFactory.getInstance().getStlDlFloatObject("2");
        BoundInterval bound = new BoundInterval(a, b, true, false);
        Norranex result = DiagnosticsUtil.eBoundedEventually(in, p, bound);
        System.out.println("result: " + result.toString());
    }

}
