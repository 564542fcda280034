/*
 * Runs DiagnosticsUtil.fRise on signals loaded from one input file. initMembers does all loading
 * once, before the test: it opens the file, configures StlFactory, compiles the file with
 * NonStandardRealsTestDataCompiler and stores p, in and out in fields. testRise prints the result
 * of fRise(in, p) and compares nothing with out, so it passes unless the call throws.
 */
package talneTec;

import diagnostics.DiagnosticsUtil;

import exceptions.SignalException;

import factory.StlFactory;

import norranex.Norranex;

import galtaTra.NonStandardRealsTestDataCompiler;

import quateBex.ContinuousBoolSignal;
import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class FRiseTest {

    /**
     * A plain path, resolved against the working directory of the test process rather than the
     * classpath.
     */
    private final String inputFile = "test/TalneTec/inputs/fRiseTest01.txt";

    // signals
    protected ContinuousBoolSignal p; // p(t)
    protected Norranex in; // signal from monitoring
    protected Norranex out;

    // init nad maintain collection of signals
    @BeforeClass
    public void initMembers() throws IOException {

        FileInputStream filePath = null;

        // Any exception while opening the file fails the class setup through Assert.fail, which
        // throws, so compilation is never attempted.
        File file = new File(inputFile);
        try {
            filePath = new FileInputStream(file);
        } catch (Exception e) {
            Assert.fail();
        }

        // set signal factory settings
        StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);

        // load all input data compiler
        NonStandardRealsTestDataCompiler def = new NonStandardRealsTestDataCompiler();

        // compile
        try {
            // An IOException from doCompile is not caught here; it leaves through the throws
            // clause of initMembers.
            boolean result = def.doCompile(filePath);
            if (!result) {
                Assert.fail();
                return;
            }

        } catch (SignalException e) {
            Assert.fail();
            e.printStackTrace();
        }

        // Field values set here are read later by testRise, which relies on this method having run
        // first.
        p = def.boolSignals.get("p");

        in = def.implicants.get("in");

        out = def.implicants.get("out");

        // Calling toString needs in and out to be present in the compiled file; a missing name
        // leaves the field null and throws here.
        System.out.println("in: " + in.toString());
        System.out.println("out: " + out.toString());
    }


    @Test
    public void testRise() {

        // fRise is given the norranex in and the Boolean signal p, both loaded during class setup.
        Norranex result = DiagnosticsUtil.fRise(in, p);

        System.out.println("result: " + result.toString());
    }
}
