/*
 * Checks DiagnosticsUtil.eBoundedUntil against expected norranex pairs read from input files. For
 * each path from dp_valid, test opens the file as a resource relative to this class's package and
 * compiles it with NonStandardRealsTestDataCompiler. loadAllSignals copies signals p and q, the
 * input norranex in, the expected norranexes out1 and out2, and the bound into fields.
 * eBoundedUntil is then given in, p, q and the bound. Its returned pair is split, printed, and
 * compared side by side with out1 and out2. StlFactory.init runs once before any file is handled,
 * and the fields are overwritten on every call.
 */
package talneTec;

import diagnostics.DiagnosticsUtil;

import exceptions.SignalException;

import factory.StlFactory;

import norranex.Norranex;
import norranex.NorranexPair;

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

public class EBndUTest {

        /**
         * Without a leading slash, Class.getResource looks this prefix up under the talneTec
         * package, giving talneTec/./inputs/eBndUTest01.txt for the first file.
         */
        private final String inputPath = "./inputs/";
        private final String testFile01 = inputPath + "eBndUTest01.txt";
        private final String testFile02 = inputPath + "eBndUTest02.txt";
        private final String testFile03 = inputPath + "eBndUTest03.txt";
        private final String testFile04 = inputPath + "eBndUTest04.txt";
        private final String testFile05 = inputPath + "eBndUTest05.txt";
        private final String testFile06 = inputPath + "eBndUTest06.txt";
        private final String testFile07 = inputPath + "eBndUTest01.txt";
        private final String testFile08 = inputPath + "eBndUTest01.txt";
        private final String testFile09 = inputPath + "eBndUTest01.txt";
        private final String testFile10 = inputPath + "eBndUTest01.txt";




        protected ContinuousBoolSignal p;
        protected ContinuousBoolSignal q;
        protected Norranex in;
        protected Norranex expectedOut1;
        protected Norranex expectedOut2;
        protected Norranex computedOut1;
        protected Norranex computedOut2;
        protected BoundInterval bound;

        @BeforeClass
        public void initMembers() {
                // Runs before the first row of dp_valid, so all files are compiled and evaluated
                // with the REAL number type and LINEAR interpolation.
                StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
        }

        protected void loadAllSignals(NonStandardRealsTestDataCompiler def) {
                this.p = def.boolSignals.get("p");
                this.q = def.boolSignals.get("q");
                this.in = def.implicants.get("in");
                this.expectedOut1 = def.implicants.get("out1");
                this.expectedOut2 = def.implicants.get("out2");
                this.bound = def.bound;


                // Four names are checked: p, in, out1 and out2. Because Assert.fail throws, a
                // missing one ends the test before eBoundedUntil runs.
                if (this.p == null || this.in == null || this.expectedOut1 == null || this.expectedOut2 == null)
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
                        // A false return from doCompile fails the test with the path. The catch
                        // blocks print the stack trace and convert SignalException,
                        // FileNotFoundException and other IOException into test failures.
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
                // Both results come from one call. The left norranex is checked against out1 and
                // the right against out2, and the messages label them p and q.
                NorranexPair comput = DiagnosticsUtil.eBoundedUntil( this.in, this.p, this.q,this.bound );
                this.computedOut1 = comput.getLeft();
                this.computedOut2 = comput.getRight();
                System.out.println("Computed norranex p: " + this.computedOut1.toString());
                System.out.println("Computed norranex q: " + this.computedOut2.toString());
                // The left side is compared first; since Assert.fail throws, a left mismatch means
                // the right side is not compared for that file.
                if (!this.computedOut1.equals(this.expectedOut1))
                        Assert.fail("Expected p: " + this.expectedOut1.toString() +
                                "; Computed p: " + this.computedOut1.toString() + ";");
                if (!this.computedOut2.equals(this.expectedOut2))
                        Assert.fail("Expected q: " + this.expectedOut2.toString() +
                                "; Computed q: " + this.computedOut2.toString() + ";");

    }

        @DataProvider
        public Object[][] dp_valid(){

                // Ten rows give ten calls to test. testFile07 through testFile10 name the same
                // file as testFile01, so that file is run five times.
                return new Object[][]{

                        {testFile01},
                        {testFile02},
                        {testFile03},
                        {testFile04},
                        {testFile05},
                        {testFile06},
                        {testFile07},
                        {testFile08},
                        {testFile09},
                        {testFile10},

                };
        }





}
