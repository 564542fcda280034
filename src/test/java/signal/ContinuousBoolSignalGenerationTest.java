/*
 * Checks that each of three invalid signal definition files is rejected with a SignalException
 * when compiled, rather than being accepted or failing on I/O.
 */
package signal;

import exceptions.SignalException;

import factory.StlFactory;

import galtaTra.TestDataCompiler;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class ContinuousBoolSignalGenerationTest {

	// invalid inputs
	private final String inputFile1 = "./inputFiles/ContinuousBoolSignalGenerationTest/invalid_input_1.txt";
	private final String inputFile2 = "./inputFiles/ContinuousBoolSignalGenerationTest/invalid_input_2.txt";
	private final String inputFile3 = "./inputFiles/ContinuousBoolSignalGenerationTest/invalid_input_3.txt";
	
		
	@BeforeClass
	public void initMembers() {
		// Runs once before the rows, ahead of every compile.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}
	
	// testing invalid signals
	@Test(dataProvider = "dp_invalid")
	public void invalidInput(String fileName) {
		System.out.println("Invalid input testing: " + fileName);
		// open test file
        FileInputStream filePath = null;
		try {
			filePath = new FileInputStream(getClass().getResource(fileName).getPath());
		} catch (FileNotFoundException e1) {
			Assert.fail();
			e1.printStackTrace();
		}
        
        // compile signal definition
        TestDataCompiler def = new TestDataCompiler();
		try {
			// The row passes only through the SignalException handler: a false return fails here,
			// and a true return reaches the unconditional fail below.
			if (!def.doCompile(filePath)) {
				Assert.fail();
			}
			Assert.fail();
		} catch (IOException e) {
			// An IOException fails the row, so only a SignalException raised while compiling
			// counts as rejection.
			Assert.fail();	
			e.printStackTrace();
		} catch (SignalException e) {
			// means that grammar is ok, without semantics
			Assert.assertTrue(true);
		}
	}
	
	@DataProvider	
	public Object[][] dp_invalid() {
		// Each row supplies one file path as fileName to invalidInput.
		return new Object[][] {
			// Invalid inputs
			{ inputFile1 },
			{ inputFile2 },
			{ inputFile3 },
		};
	}
	
}
