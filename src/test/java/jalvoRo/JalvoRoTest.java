/*
 * Smoke-tests the parse pipeline on one file. doCompile lexes and parses the file, renders the
 * parse tree with XStlVisitorPrint and logs the text. It also builds a float "0" from StlFactory
 * and fresh context objects, logging their info. It returns false only when the lexer cannot be
 * created, and validInput asserts true. dependsOnMethods makes TestNG run the empty invalidInput
 * before validInput.
 */
package jalvoRo;

import factory.StlFactory;

import generated.antlr4.XStlLexer;
import generated.antlr4.XStlParser;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloat;
import brileRex.number.JamtFloatType;

import java.io.FileInputStream;
import java.io.IOException;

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

import nortaTec.VisitorCompileContext;
import nortaTec.XStlContext;
import nortaTec.XStlVisitorPrint;
import nortaTec.error.NortaTecErrorCollector;
import nortaTec.error.NortaTecErrorListener;

public class JalvoRoTest {
	private final String inputFile0 = "./inputFiles/test_input_000.stl";
	private final String inputFile1 = "./inputFiles/test_input_001.stl";
	private final String inputFile2 = "./inputFiles/test_input_002.stl";
	private final String inputFile3 = "./inputFiles/test_input_003.stl";
	private final String inputFile4 = "./inputFiles/test_input_004.stl";
	private final String inputFile5 = "./inputFiles/test_input_005.stl";
	
	/**
	 * test the stl parser for one input file.
	 * @param inputFilePath the input file path.
	 */
	public boolean doCompile(final String inputFilePath)
	{
		// A missing resource gives a null URL, and getPath then throws a NullPointerException.
		final String path = this.getClass().getResource(inputFilePath).getPath();
		System.out.println("doCompile for file: " + path);

		XStlLexer lexer = null;
		try {
			YJLog.logg.info( "build XStlLexer" );
			lexer = new XStlLexer(new ANTLRInputStream(new FileInputStream(path)));
		} catch (IOException e) {
			// The exception is only printed, so lexer stays null and the method returns false,
			// which fails validInput.
			e.printStackTrace();
		}
		if (lexer == null)
			return false;
		
		YJLog.logg.info( "build tokenStream" );		
		final CommonTokenStream tokenStream = new CommonTokenStream(lexer);

		YJLog.logg.info( "build parser" );		
		final XStlParser parser = new XStlParser(tokenStream);
		parser.removeErrorListeners();
		// No problem list is passed to this listener, so this method never inspects syntax errors.
		parser.addErrorListener(new NortaTecErrorListener(new NortaTecErrorCollector()));
		parser.setBuildParseTree(true);
		parser.getInterpreter().setPredictionMode(PredictionMode.LL_EXACT_AMBIG_DETECTION);
				
		YJLog.logg.info("start visit"); 
		// The print visitor returns the whole tree as one String, which is only logged.
		final String res = (new XStlVisitorPrint()).visit(parser.stlfile());
		YJLog.logg.info("res= \n" + res); 

		
		  // Relies on StlFactory having been initialised by beforeSuite, which TestNG runs before
		  // any test.
		  final JamtFloat<?> zzero  = StlFactory.getInstance().getStlDlFloatObject ("0");
		  YJLog.logg.info(" test:zzero=  {}", zzero.toString());

	
			
		// Only rootContext's info is logged. Both objects are created fresh for each call.
		final  XStlContext rootContext = new XStlContext();
		final  VisitorCompileContext vCompileContext = new VisitorCompileContext();
		YJLog.logg.info(" context printInfo:\n=  {}", rootContext.getInfo());
		

		
		// Reached whenever a lexer was built, regardless of parse errors.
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
		// Fails only when doCompile returned false, meaning the lexer could not be created.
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
		// Each row is one parameter list for validInput.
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
		// Sets the number type and interpolation once per suite before StlFactory.getInstance is
		// used in doCompile.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}

	@AfterSuite()
	public void afterSuite() {}

}
