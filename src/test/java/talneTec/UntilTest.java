/*
 * Runs DiagnosticsUtil.eUntil on the entry in and the signals p and q compiled from
 * until_sat_input.txt, then prints both halves of the returned pair; nothing is asserted. TestNG
 * runs initMembers once before the test. It opens the file, sets the StlFactory number and
 * interpolation kinds, compiles the file, and copies the three named entries into fields.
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

public class UntilTest 
{
	/**
	 * Resolved against the working directory, so the tests must run from the folder that holds
	 * test/.
	 */
	private final String inputFile = "test/TalneTec/inputs/until_sat_input.txt";
	
	protected ContinuousBoolSignal p;
	protected ContinuousBoolSignal q;
	protected Norranex in;
	
	@BeforeClass
	public void initMembers() throws IOException
	{
		FileInputStream filePath = null;

		File file = new File(inputFile);
		
		try {
			filePath = new FileInputStream(file);
		} catch (Exception e) {
			Assert.fail();
		}
		
		// Init signal factory
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
		
		final NonStandardRealsTestDataCompiler def = new NonStandardRealsTestDataCompiler();
		try {
			final boolean success = def.doCompile(filePath);
			if (!success) {
				Assert.fail();
				return;
			}
		}
		catch (SignalException e1) {
			Assert.fail();
			e1.printStackTrace();
		}
		
		// Transfer the data to the members
		p = def.boolSignals.get("p");
		q = def.boolSignals.get("q");
		in = def.implicants.get("in");
		
		System.out.println("in: " + in.toString());

	}
	
	@Test
	public void testRise()
	{
		NorranexPair result = DiagnosticsUtil.eUntil(in, p, q);
		
		// The left half is printed as the result for p and the right half as the result for q.
		System.out.println("result p: " + result.getLeft().toString());
		System.out.println("result q: " + result.getRight().toString());
	}
}
