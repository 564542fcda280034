/*
 * Compiles one input file into signals p and q and an input norranex once per class. It then runs
 * the epoch implies-diagnosis and prints the two results of the returned pair without asserting on
 * them. initMembers fills the fields that testRise reads, and TestNG runs it first.
 */
package zaltaVex;

import diagnostics.DiagnosticsEpochUtil;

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

public class DiagnosticsEpochImpliesTest {
	
	/**
	 * Opened through File, so the path is relative to the working directory.
	 */
	private final String inputFile = "test/zaltaVex/inputs/eImpliesTest.txt";
	protected ContinuousBoolSignal p;
	protected ContinuousBoolSignal q;
	protected Norranex in;

	
	@BeforeClass
	public void initMembers() throws IOException {
		FileInputStream filePath = null;
		File file = new File(inputFile);
			
		try {
			filePath = new FileInputStream(file);
		} catch (Exception e) {
			Assert.fail();
		}
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
		NonStandardRealsTestDataCompiler def = new NonStandardRealsTestDataCompiler();
		
		try {
			// Assert.fail throws, so a file that does not compile stops class setup before any
			// field is set.
			if (!def.doCompile(filePath)) {
				Assert.fail();
				return;
			}
		} 
		catch (SignalException e) {
			e.printStackTrace();
			Assert.fail();
		}
		
		p = def.boolSignals.get("p");
		q = def.boolSignals.get("q");
		in = def.implicants.get("in");
		System.out.println("in: " + in.toString());
	}
	
	
	@Test
	public void testRise() {
		NorranexPair norranexPair = DiagnosticsEpochUtil.epochEImplies(in, p, q);
		System.out.println("result p: " + norranexPair.getLeft().toString());
		System.out.println("result q: " + norranexPair.getRight().toString());
	}

}
