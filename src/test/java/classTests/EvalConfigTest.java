/*
 * Builds an evaluation configuration with file paths, interpolation type and number type, writes
 * it to a file, reads it back and asserts that each compared getter returns equal values. A
 * passing run shows the write/read round trip keeps those fields. Setup initializes the factory
 * and the test configuration first, so the trace path can be built from the configured vcd
 * directory.
 */
package classTests;

import config.JamtTestConfig;

import evaluation.EvaluationConfiguration;

import factory.StlFactory;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import javax.xml.bind.JAXBException;

import logging.YJLog;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class EvalConfigTest {
	public static final String FILE_TO_SAVE="./misc/jamtEvalFile.eval";
	@BeforeClass
	public void initMembers(){
		// Runs once before the tests in this class. JamtTestConfig.init has to come before test1,
		// whose getVcdDir calls need the shared instance.
		StlFactory.init(JamtFloatType.REAL,InterpolationType.LINEAR);
		JamtTestConfig.init();
		
	}
	@Test
	public void test1(){
		
		String vcdFile = JamtTestConfig.getVcdDir();
		vcdFile = vcdFile + "test_asrt1.vcd";
		
		String stlf = "./test/galvoVan/inputFiles/test_input_002.stl";
		String aliasf = "./test/galvoVan/inputFiles/test_input_002.alias";
		
		InterpolationType interp = InterpolationType.LINEAR;
		JamtFloatType ft = JamtFloatType.REAL;
		EvaluationConfiguration ec = new EvaluationConfiguration();
		
		ec.setXStlPath("./test/galvoVan/inputFiles/test_input_002.stl");
		ec.setTracePath(JamtTestConfig.getVcdDir()+vcdFile);
		ec.setAliasPath("./test/galvoVan/inputFiles/test_input_002.alias");
		ec.setInterpolationType(interp);
		ec.setNumberType(ft);
		
		// A JAXBException from either writing or reading prints its trace and fails the test.
		try {
			
			ec.writeTofile(FILE_TO_SAVE);
			
			EvaluationConfiguration neu = EvaluationConfiguration.readFromFile(FILE_TO_SAVE);
			YJLog.logg.debug("ec.getXStlPath()= " + ec.getXStlPath());
			YJLog.logg.debug("neu.getXStlPath()= " + neu.getXStlPath());
			
			Assert.assertEquals(ec.getXStlName(),neu.getXStlName());
			Assert.assertEquals(ec.getAliasName(),neu.getAliasName());
			Assert.assertEquals(ec.getTraceName(),neu.getTraceName());
			
			// Trace type and diagnostics type are never set here, so these checks compare the
			// default values after they pass through the file.
			Assert.assertEquals(ec.getTraceType(),neu.getTraceType());
			Assert.assertEquals(ec.getDiagnosticsType(),neu.getDiagnosticsType());
			Assert.assertEquals(ec.getInterpolationType(), neu.getInterpolationType());
			Assert.assertEquals(ec.getNumberType(), neu.getNumberType());
			
			Assert.assertEquals(ec.getXStlPath(),neu.getXStlPath());
			Assert.assertEquals(ec.getAliasPath(),neu.getAliasPath());
			Assert.assertEquals(ec.getTracePath(),neu.getTracePath());
			
		} catch (JAXBException e) {
			e.printStackTrace();
			Assert.fail();
		}
		
		
	}
	
}
