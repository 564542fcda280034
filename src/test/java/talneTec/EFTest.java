/*
 * Checks DiagnosticsUtil.eEventually against expected norranexes stored in three input files. test
 * opens each file named by dp_valid as a resource relative to this class's package and compiles it
 * with NonStandardRealsTestDataCompiler. loadAllSignals reads the signal p and the norranexes
 * named in and out. Unlike the bounded operators, no bound is read or passed. The norranex
 * computed from in and p must equal out by equals. StlFactory.init runs once before the first
 * call, and the fields are overwritten on each call.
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

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class EFTest {

        /**
         * Class.getResource resolves this relative prefix inside the talneTec package, so the
         * first file is talneTec/./inputs/eFTest01.txt on the classpath.
         */
        private final String inputPath = "./inputs/";
        private final String testFile01 = inputPath + "eFTest01.txt";
        private final String testFile02 = inputPath + "eFTest02.txt";
        private final String testFile03 = inputPath + "eFTest03.txt";


        protected ContinuousBoolSignal p;
        protected Norranex in;
        protected Norranex expectedOut;
        protected Norranex computedOut;

        @BeforeClass
        public void initMembers() {
                // Class-level set-up, run before any data-provider row, so all three files use the
                // REAL number type and LINEAR interpolation.
                StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
        }

        protected void loadAllSignals(NonStandardRealsTestDataCompiler def) {
                this.p = def.boolSignals.get("p");
                this.in = def.implicants.get("in");
                this.expectedOut = def.implicants.get("out");

                // A file without p, in or out fails the test here, since Assert.fail throws before
                // eEventually could receive a missing value.
                if (this.p == null || this.in == null || this.expectedOut == null)
                        Assert.fail("Could not fine signal/norranex p/in/out");

        }

      @Test( dataProvider = "dp_valid" )
        public void test( String path ) {

                FileInputStream fis = null;

                try {
                        fis = new FileInputStream(this.getClass().getResource(path).getPath());
                } catch ( FileNotFoundException e ) {
                        e.printStackTrace();
                        Assert.fail("File not found: " + path);
                }

                NonStandardRealsTestDataCompiler def = new NonStandardRealsTestDataCompiler();
                try {
                        if (!def.doCompile(fis)) {
                                Assert.fail("Failed to compile input file: " + path);
                                return;
                        }
                } catch (SignalException e) {
                        e.printStackTrace();
                        Assert.fail( "Signal exception" );
                } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Assert.fail( "File not found exception: " + path );
                } catch (IOException e) {
                    e.printStackTrace();
                    Assert.fail( "IO Error: " + path );
                }

                this.loadAllSignals(def);

                // Only the input norranex and p take part; a bound stated in the input file would
                // not be used here.
                this.computedOut = DiagnosticsUtil.eEventually( this.in, this.p );
                System.out.println("Computed norranex: " + this.computedOut.toString() );
                if (!this.computedOut.equals(this.expectedOut))
                        Assert.fail("Expected: " + this.expectedOut.toString() +
                                "; Computed: " + this.computedOut.toString() + ";");

    }

        @DataProvider
        public Object[][] dp_valid(){

                // Each inner array is one argument list, so test runs three times, once per file.
                return new Object[][]{

                        {testFile01},
                        {testFile02},
                        {testFile03},

                };
        }



}
