/*
 * Checks DiagnosticsUtil.eBoundedOnce against expected results in seven input files, one per row
 * of dp_valid. For each file, test loads it as a resource relative to this class's package and
 * compiles it with NonStandardRealsTestDataCompiler. loadAllSignals reads the signal p, the
 * norranexes named in and out, and the bound into fields that each call overwrites. eBoundedOnce
 * is applied to in, p and the bound, the result is printed, and it must equal the expected
 * norranex. StlFactory.init is called once per class before any row runs.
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

import brileRex.number.JamtFloatType;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class EBndOTest {

        /**
         * The relative prefix is resolved by Class.getResource against the package, giving
         * talneTec/./inputs/eBndOTest01.txt for the first file.
         */
        private final String inputPath = "./inputs/";
        private final String testFile01 = inputPath + "eBndOTest01.txt";
        private final String testFile02 = inputPath + "eBndOTest02.txt";
        private final String testFile03 = inputPath + "eBndOTest03.txt";
        private final String testFile04 = inputPath + "eBndOTest04.txt";
        private final String testFile05 = inputPath + "eBndOTest05.txt";
        private final String testFile06 = inputPath + "eBndOTest06.txt";
        private final String testFile07 = inputPath + "eBndOTest07.txt";




        protected ContinuousBoolSignal p;
        protected Norranex in;
        protected Norranex expectedOut;
        protected Norranex computedOut;
        protected BoundInterval bound;

        @BeforeClass
        public void initMembers() {
                // Class-level set-up, run before the first data-provider row, so all seven files
                // share the REAL number type and LINEAR interpolation.
                StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
        }

        protected void loadAllSignals(NonStandardRealsTestDataCompiler def) {
                this.p = def.boolSignals.get("p");
                this.in = def.implicants.get("in");
                this.expectedOut = def.implicants.get("out");
                this.bound = def.bound;


                // Any of p, in or out missing from the compiled file fails the test at once,
                // because Assert.fail throws; the bound is taken without a check.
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
                        // A false return from doCompile, rather than an exception, is reported as
                        // a compile failure. The catch blocks below turn each checked exception
                        // into a test failure, with the path in the message except for
                        // SignalException.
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

                // The bound read from the same input file limits the operator, so each file
                // carries its own interval together with its expected output.
                this.computedOut = DiagnosticsUtil.eBoundedOnce( this.in, this.p, this.bound );
                System.out.println("Computed norranex: " + this.computedOut.toString() );
                if (!this.computedOut.equals(this.expectedOut))
                        Assert.fail("Expected: " + this.expectedOut.toString() +
                                "; Computed: " + this.computedOut.toString() + ";");

    }

        @DataProvider
        public Object[][] dp_valid(){

                // Each inner array is one argument list, so TestNG calls test seven times, once
                // per file name.
                return new Object[][]{

                        {testFile01},
                        {testFile02},
                        {testFile03},
                        {testFile04},
                        {testFile05},
                        {testFile06},
                        {testFile07},

                };
        }

}
