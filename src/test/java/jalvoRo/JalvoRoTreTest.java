/*
 * Builds a specification object from one input file and exercises its formula printing and
 * copying. doCompile lexes and parses the file with an error listener writing into a local problem
 * list. XStlVisitorBuildDto turns the parse tree into an XStlSpecification. Any collected problems
 * are logged, then printFormula output before and after copy() is compared and the result logged.
 * validInput asserts that doCompile returns true, which holds unless the lexer could not be
 * created.
 */
package jalvoRo;

import factory.StlFactory;

import generated.antlr4.XStlLexer;
import generated.antlr4.XStlParser;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import logging.YJLog;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.atn.PredictionMode;
import org.testng.annotations.AfterClass;
import org.testng.annotations.AfterMethod;
import org.testng.annotations.AfterSuite;
import org.testng.annotations.AfterTest;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.BeforeSuite;
import org.testng.annotations.BeforeTest;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

import nortaTec.XStlVisitorBuildDto;
import nortaTec.dto.XStlSpecification;
import nortaTec.error.Problem;
import nortaTec.error.NortaTecErrorCollector;
import nortaTec.error.NortaTecErrorListener;

public class JalvoRoTreTest {
	private final String inputFile0 = "./inputFiles/testTre_input_000.stl";
	
	/**
	 * test the stl parser for one input file.
	 * @param inputFilePath the input file path.
	 */
	public boolean doCompile(final String inputFilePath)
	{
		// A missing resource makes getPath throw a NullPointerException here.
		final String path = this.getClass().getResource(inputFilePath).getPath();
		System.out.println("doCompile for file: " + path);

		XStlLexer lexer = null;
		try {
			YJLog.logg.info( "build XStlLexer" );
			lexer = new XStlLexer(new ANTLRInputStream(new FileInputStream(path)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An IOException leaves lexer null. Returning false makes validInput's assertion fail.
		if (lexer == null) {
			YJLog.logg.info( "lexer == null" );
			return false;
		}
		System.out.println("\n>>>>>>>>>>>>>>>>>>> starttoken");	
		YJLog.logg.info( "build tokenStream" );		
		final CommonTokenStream tokenStream = new CommonTokenStream(lexer);

		YJLog.logg.info( "build parser" );		
		final XStlParser parser = new XStlParser(tokenStream);
		// Removes ANTLR's console listener so syntax errors reach only the problem list below.
		parser.removeErrorListeners();
		// Create a list to store problems
		final List<Problem> problems = new ArrayList<>();		
		parser.addErrorListener(new NortaTecErrorListener(new NortaTecErrorCollector(), problems));
		// Parsing only starts at stlfile(), so this log and the one below run before any syntax
		// error can be reported.
		YJLog.logg.info( "problems is Empty:" + problems.isEmpty() );
		
		parser.setBuildParseTree(true);
		parser.getInterpreter().setPredictionMode(PredictionMode.LL_EXACT_AMBIG_DETECTION);
		YJLog.logg.info( "problems is Empty:" + problems.isEmpty() );
		final XStlVisitorBuildDto visitorBuildDto = new XStlVisitorBuildDto();
		// visit returns Object, and the cast assumes the root node yields an XStlSpecification. A
		// null result would make getName throw.
		final XStlSpecification xstlSpec = (XStlSpecification) visitorBuildDto.visit(parser.stlfile());
		YJLog.logg.info( "end  XStlVisitorBuildDto visit: " + xstlSpec.getName());
		
		// Problems are logged but never asserted, so syntax errors do not fail this test.
		if (!problems.isEmpty()) {
			final String pbrMessage = Problem.createMessage(problems);
			YJLog.logg.info( "problems:\n" + pbrMessage);
		}

		final String sprintFormula = xstlSpec.printFormula("");
		YJLog.logg.info( " xstlSpec.printFormula(\"\"):\n {}", sprintFormula);
		// The return value of copy() is not kept, and the second printFormula runs on xstlSpec
		// itself.
		xstlSpec.copy();
		final String sprintXstlSpec_cpy = xstlSpec.printFormula("");
		// The equality is only logged, so differing output does not fail the test.
		YJLog.logg.info( ">>>>>>>>> xstlSpec.printFormula(\"\"): {}", sprintFormula.equals(sprintXstlSpec_cpy));
		
		// Reached whenever a lexer was built and no exception escaped the steps above.
		return true; 
	}


	/**
	 * Test the valid inputs if it has been compiled (and do nothing else).
	 * 
	 * @param s path for the file to parse
	 */
	@Test(dataProvider = "dp_valid", dependsOnMethods = { "invalidInput" })
	public void validInput(final String s)
	{
		System.out.println("Testing for file: " + s);
		// Fails only when doCompile returned false.
		Assert.assertEquals (true, this.doCompile(s));
	
	}

	/**
	 * Test the invalid inputs
	 * @param s	path for the file to parse
	 */
	@Test(dataProvider = "dp_invalid")
	public void invalidInput(final String s) {}

	@DataProvider
	public Object[][] dp_valid() {
		return new Object[][] { 
			{ inputFile0 },
		};
	}


	@DataProvider
	public Object[][] dp_invalid() {
		return new Object[][] {
			{ "bsdgsdgssdgsdgsg" }
		};
	}
	
	@BeforeMethod
	public void beforeMethod() {}

	@AfterMethod
	public void afterMethod() {}

	@BeforeClass
	public void beforeClass() {}

	@AfterClass
	public void afterClass() {}

	@BeforeTest
	public void beforeTest() {}

	@AfterTest
	public void afterTest() {}

	@BeforeSuite()
	public void beforeSuite() {
		// Initialises StlFactory once for the suite before any test method runs.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}

	@AfterSuite()
	public void afterSuite() {}

}
