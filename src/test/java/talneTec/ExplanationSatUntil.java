/*
 * Prints the pair returned by DiagnosticsUtil.eUntil for one compiled input, with no assertion on
 * its contents. initMembers opens the file relative to the working directory, sets StlFactory,
 * compiles it and stores p, q and in. testRise then passes those three to eUntil.
 */
package talneTec;

import diagnostics.DiagnosticsUtil;

import exceptions.SignalException;

import factory.StlFactory;

import norranex.Norranex;
import norranex.NorranexPair;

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

public class ExplanationSatUntil {

    private final String inputFile = "test/TalneTec/inputs/until_sat_input.txt";
    protected ContinuousBoolSignal p, q;
    protected Norranex in;

    @BeforeClass
    public void initMembers() throws IOException{

        FileInputStream filePath = null;
        File file = new File(inputFile);

        try {
            filePath = new FileInputStream(file);
        } catch (Exception e) {
            Assert.fail(); // test will stop here
        }

        // StlFactory is configured through a static call, so the settings are process-wide and
        // each test class sets them again.
        StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);

        NonStandardRealsTestDataCompiler def = new NonStandardRealsTestDataCompiler();

        try{
            boolean flag = def.doCompile(filePath);
            // Assert.fail throws AssertionError, so a false compile result stops setup and TestNG
            // skips testRise.
            if (!flag){
                Assert.fail();
                return;
            }

        } catch (SignalException e1){
            Assert.fail();
            e1.printStackTrace();
        }

        // after compilation , load p, q and in
        p = def.boolSignals.get("p");
        q = def.boolSignals.get("q");
        in = def.implicants.get("in");
        System.out.println("in: " + in.toString());
    }

    @Test
    public void testRise() {
        // The left element of the pair is printed as the p result and the right as the q result.
        NorranexPair result = DiagnosticsUtil.eUntil(in, p, q);
        System.out.println("result p: " + result.getLeft().toString());
        System.out.println("result q: " + result.getRight().toString());

    }

}
