/*
 * Checks DiagnosticsUtil.fNot against an expected norranex stored in an input file. test compiles
 * the file named by dp_valid with NonStandardRealsTestDataCompiler, and loadAllSignals takes the
 * signal p and the norranexes in and out from the result. fNot(in, p) must equal out. initMembers
 * sets up StlFactory once, before the test.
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

public class FNotTest {

	private final String inputPath="./inputs/";
	private final String testFile01 = inputPath+"fNotTest01.txt";

	// signals
	protected ContinuousBoolSignal p; // p(t)
	protected Norranex in; // signal from monitoring
	protected Norranex expectedOut;
	protected Norranex computedOut;

	@BeforeClass
	public void initMembers() {
		// set signal factory settings
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}

	/**
	 * Valid only after doCompile has returned true, since it reads the compiler's boolSignals and
	 * implicants maps by the names p, in and out.
	 */
	protected void loadAllSignals( NonStandardRealsTestDataCompiler def) {

		p = def.boolSignals.get("p");

		in = def.implicants.get("in");

		expectedOut = def.implicants.get("out");

		if (p==null || in==null || expectedOut==null)
			Assert.fail("Could not fine signal/norranex p/in/out");

	}


	@Test (dataProvider="dp_valid")
	public void test(String path) {
		// load input file
		FileInputStream fis = null;
		try {
			// Resolved on the classpath relative to the talneTec package, then opened as a file.
			fis = new FileInputStream( this.getClass().getResource(path).getPath() );
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Assert.fail("File not found: " + path );
		}

		// load all input data compiler
		NonStandardRealsTestDataCompiler def = new NonStandardRealsTestDataCompiler();

		// compile
		boolean result;
		try {
			// Assert.fail throws, so a false result or a caught exception stops the test here,
			// before any signal is read.
			result = def.doCompile(fis);
			if( ! result ) {
				Assert.fail("Failed to compile input file: " + path );
				return;
			}

		} catch (SignalException e) {
			e.printStackTrace();
			Assert.fail("Signal exception");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Assert.fail("File not found exception: " + path );
		} catch (IOException e) {
			e.printStackTrace();
			Assert.fail("IO Error: " + path );
		}

		this.loadAllSignals( def );

		// main processing


			computedOut = DiagnosticsUtil.fNot(in, p);

			System.out.println( "Computed norranex: " + computedOut.toString() );

			if (!computedOut.equals(expectedOut))
				Assert.fail("Expected: " + expectedOut.toString() + "; Computed: " + computedOut.toString()+";");
	}

	@DataProvider
	public Object[][] dp_valid() {
		// One row, so the test runs once with fNotTest01.txt.
		return new Object[][] {
				{testFile01}
		};
	}

}
