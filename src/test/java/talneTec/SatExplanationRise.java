/*
 * Runs DiagnosticsUtil.eRise on data compiled from rise_sat_input.txt and prints the result, with
 * no assertion on it. TestNG runs initMembers once before testOr. It opens the file, sets the
 * StlFactory number and interpolation kinds, compiles the file, and copies the entries named p, in
 * and out into fields.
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

public class SatExplanationRise 
{
	/**
	 * This is a relative path, so it is resolved against the working directory rather than the
	 * classpath.
	 */
	private final String inputFile = "test/TalneTec/inputs/rise_sat_input.txt";
	
	protected ContinuousBoolSignal p;
	protected Norranex in;
	protected Norranex out;
	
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
			// A false return means the compile failed. Assert.fail then stops the setup, and
			// TestNG skips testOr.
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
		in = def.implicants.get("in");
		out = def.implicants.get("out");
		
		System.out.println("in: " + in.toString());
		System.out.println("out: " + out.toString());
	}
	
	@Test
	public void testOr()
	{
		Norranex result = DiagnosticsUtil.eRise(in, p);
		System.out.println("result: " + result.toString());
	}
}
