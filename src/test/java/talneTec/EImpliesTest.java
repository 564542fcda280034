/*
 * Checks DiagnosticsUtil.eImplies, which returns a NorranexPair built from an input Norranex and
 * the Boolean signals p and q. The check uses the expected values named out1 and out2 in each
 * input file. A run opens the file from the classpath, compiles it, and loads the named values
 * through loadAllSignals. It then checks the left and right results in that order. Only one file
 * is listed in dp_valid, so the test method runs once.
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

public class EImpliesTest {

	private final String inputPath = "./inputs/";
	
	private final String testFile01 = inputPath + "eImpliesTest01.txt";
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
		// Runs once before the first test invocation and configures the factory for real numbers
		// with linear interpolation before any file is compiled.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}
	
	/**
	 * The lookups go by the names used inside the input file. A missing in, p, out1 or out2 fails
	 * the test before eImplies is called.
	 */
	protected void loadAllSignals(NonStandardRealsTestDataCompiler def) {
		p = def.boolSignals.get("p"); 
		q = def.boolSignals.get("q"); 
		in = def.implicants.get("in"); 
		expectedOut1 = def.implicants.get("out1");
		expectedOut2 = def.implicants.get("out2");
		
		if(p == null || in == null || expectedOut1 == null || expectedOut2 == null) {
			Assert.fail("Could not fine signal/norranex p/in/out");
		}
	}
	
	@Test(dataProvider="dp_valid")
	public void test(String path) {
		
		FileInputStream fis = null;
		// The resource is looked up relative to the talneTec package, and its URL path is then
		// opened as an ordinary file.
		try {fis = new FileInputStream(getClass().getResource(path).getPath());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Assert.fail("File not found: " + path);
		}

		NonStandardRealsTestDataCompiler def = new NonStandardRealsTestDataCompiler();
		try {
			boolean flag = def.doCompile(fis);
			if(! flag) { Assert.fail("Failed to compile input file: " + path); return; }
		} catch (SignalException e) { e.printStackTrace(); Assert.fail("Signal exception");
		} catch (FileNotFoundException e) { e.printStackTrace(); Assert.fail("File not found exception: " + path);
		} catch (IOException e) { e.printStackTrace(); Assert.fail("IO Error: " + path); }
		
		loadAllSignals(def);
		
		// Both sides are checked below, out1 first. A mismatch on the left side fails the run
		// before the right side is compared.
		NorranexPair computedOut = DiagnosticsUtil.eImplies(in, p, q);
			
		computedOut1 = computedOut.getLeft();
		computedOut2 = computedOut.getRight();

		
		System.out.println("Computed norranex p: " + computedOut1.toString());
		System.out.println("Computed norranex q: " + computedOut2.toString());
		
		if(! computedOut1.equals(expectedOut1)) {
			Assert.fail("Expected p: " + expectedOut1.toString() + "; Computed p: " + computedOut1.toString() + ";");
		}
		
		if(! computedOut2.equals(expectedOut2)) {
			Assert.fail("Expected q: " + expectedOut2.toString() + "; Computed q: " + computedOut2.toString() + ";");
		}
	}
	
	@DataProvider
	public Object[][] dp_valid() {
		return new Object[][] {
			{ testFile01 }
		};
	}	
}
