/*
 * Runs the bounded-eventually diagnosis over ten input files supplied by the data provider, and
 * fails when the computed norranex differs from the expected one. For each file, the test method
 * compiles it. loadAllSignals then copies p, the input norranex, the expected output and the bound
 * from the compiler into fields, and the diagnosis runs on those. TestNG calls initMembers once
 * before the first row, which sets the number type and interpolation for the whole run.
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

public class EBndFTest {
	
	/**
	 * Resolved by Class.getResource against the talneTec package on the classpath.
	 */
	private final String inputPath = "./inputs/";
	private final String testFile01 = inputPath + "eBndTest01.txt";
	private final String testFile02 = inputPath + "eBndTest02.txt";
	private final String testFile03 = inputPath + "eBndTest03.txt";
	private final String testFile04 = inputPath + "eBndTest04.txt";
	private final String testFile05 = inputPath + "eBndTest05.txt";
	private final String testFile06 = inputPath + "eBndTest06.txt";
	private final String testFile07 = inputPath + "eBndTest07.txt";
	private final String testFile08 = inputPath + "eBndTest08.txt";
	private final String testFile09 = inputPath + "eBndTest09.txt";
	private final String testFile10 = inputPath + "eBndTest10.txt";
	
	protected ContinuousBoolSignal p;
	protected Norranex in;
	protected Norranex expectedOut;
	protected Norranex computedOut;
	protected BoundInterval bound;
	
	@BeforeClass
	public void initMembers() {
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}
	
	protected void loadAllSignals(NonStandardRealsTestDataCompiler def){
		p = def.boolSignals.get("p");
		in = def.implicants.get("in");
		expectedOut = def.implicants.get("out");
		// The bound is read from the file rather than built in code, so each file sets its own
		// interval. It is not among the values null-checked below.
		bound = def.bound;
		
		if (p == null ||  in == null || expectedOut == null) {
			Assert.fail("Could not fine signal/norranex p/in/out");
		}
	}
	
	
	@Test(dataProvider = "dp_valid")
	public void test(String path) {
		FileInputStream fis = null;
		try {
			// getPath turns the resource URL into a file system path, so the inputs must exist as
			// plain files on disk and not inside a jar.
			fis = new FileInputStream(getClass().getResource(path).getPath());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Assert.fail("File not found: " + path);
		}
		
		NonStandardRealsTestDataCompiler def = new NonStandardRealsTestDataCompiler();
		try {
			boolean flag = def.doCompile(fis);
			if (!flag) {
				Assert.fail("Failed to compile input file: " + path);
				return;
			}
		} 
		catch (SignalException e) {
			e.printStackTrace();
			Assert.fail("Signal exception");
		} 
		catch (FileNotFoundException e) {
			e.printStackTrace();
			Assert.fail("File not found exception: " + path);
		}
		catch (IOException e) {
			e.printStackTrace();
			Assert.fail("IO Error: " + path);
		}
		loadAllSignals(def);
		
		computedOut = DiagnosticsUtil.eBoundedEventually(in, p, bound);
		System.out.println("Computed norranex: "+ computedOut.toString());
		// Compared with Norranex.equals. The computed value is printed before the check, so it
		// shows in the output even when the row fails.
		if (!computedOut.equals(expectedOut)) {
			Assert.fail("Expected: "+ expectedOut.toString()+"; Computed: "+ computedOut.toString()+";");
		}
	}

	@DataProvider
	public Object[][] dp_valid() {
		return new Object[][] { 
				{ testFile01 }
			,
				{ testFile02 }
			,	
				{ testFile03 }
			,
				{ testFile04 }
			,
				{ testFile05 }
			,
				{ testFile06 }
			,
				{ testFile07 }
			,
				{ testFile08 }
			,
				{ testFile09 }
			,
				{ testFile10 }
				
	
			};
	}
	
}
