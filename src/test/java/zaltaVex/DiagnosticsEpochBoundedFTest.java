/*
 * Compiles one input file into signal p and an input norranex once per class. It then runs the
 * epoch bounded-eventually diagnosis with an interval built in code and prints the result without
 * checking it. StlFactory.init runs in initMembers before testRise asks the factory for the
 * bound's numbers.
 */
package zaltaVex;

import diagnostics.DiagnosticsEpochUtil;

import exceptions.SignalException;

import factory.StlFactory;

import norranex.Norranex;

import galtaTra.NonStandardRealsTestDataCompiler;

import fenveVio.BoundInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloat;
import brileRex.number.JamtFloatType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class DiagnosticsEpochBoundedFTest {
	
	/**
	 * Resolved against the working directory through File, not the classpath.
	 */
	private final String inputFile = "test/zaltaVex/inputs/eBoundedFTest.txt";
	protected ContinuousBoolSignal p;
	protected Norranex in;
	
	@BeforeClass
	public void initMembers()  throws IOException {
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
		in = def.implicants.get("in");
		System.out.println("in: " + in.toString());
	}
	
	
	@Test
	public void testRise() {
		JamtFloat<?> lowerBound = StlFactory.getInstance().getStlDlFloatObject("1");
		JamtFloat<?> upperBound = StlFactory.getInstance().getStlDlFloatObject("2");
		// Bounds 1 and 2 come from strings through the factory's number type. Both flags are true
		// here, while BoundedEventuallyTest passes true and false for the same numbers.
		BoundInterval bound = new BoundInterval(lowerBound, upperBound, true, true);
		
		Norranex norranex = DiagnosticsEpochUtil.epochEBoundedEventually(in, p, bound);
		System.out.println("result p: " + norranex.toString());
	}
}
