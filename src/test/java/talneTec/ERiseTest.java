/*
 * Compiles one input file once, before the test. The test then prints the result of
 * DiagnosticsUtil.eRise on the file's in Norranex and p signal, alongside the file's in and out
 * values. The file is read by a path relative to the working directory, and the result is printed
 * rather than compared.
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

public class ERiseTest {
	/**
	 * Opened through java.io.File, so it resolves against the process working directory, not the
	 * classpath.
	 */
	private final String inputFile = "test/TalneTec/inputs/eRiseTest01.txt";
	protected ContinuousBoolSignal p;
	protected Norranex in;
	protected Norranex out;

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
			if (!def.doCompile(filePath)) {
				Assert.fail();
				return;
			}
		} catch (SignalException e) {
			Assert.fail();
			e.printStackTrace();
		}
		p = def.boolSignals.get("p");
		in = def.implicants.get("in");
		out = def.implicants.get("out");
		System.out.println("in: " + in.toString());
		System.out.println("out: " + out.toString());
	}

	@Test
	public void testOr() {
		// in and p were set once in initMembers, so this call reuses them. The test passes as long
		// as eRise and toString return normally.
		Norranex implicants = DiagnosticsUtil.eRise(in, p);
		System.out.println("result: " + implicants.toString());
	}

}
