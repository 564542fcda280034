/*
 * Lexes one input file and prints every token to standard output as "(type: 'text')", without
 * parsing it. doLexer returns false only when the file cannot be opened, and validInput asserts
 * true. dependsOnMethods makes TestNG run the empty invalidInput before validInput.
 */
package jalvoRo;

import factory.StlFactory;

import generated.antlr4.XStlLexer;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import junit.framework.Assert;

import logging.YJLog;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.Token;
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

public class XStlLexerTest {
	private final String inputFile0 = "./inputFiles/testLex_input_000.stl";
	private final String inputFile1 = "./inputFiles/test_input_001.stl";
	private final String inputFile2 = "./inputFiles/test_input_002.stl";
	private final String inputFile3 = "./inputFiles/test_input_003.stl";
	private final String inputFile4 = "./inputFiles/test_input_004.stl";
	private final String inputFile5 = "./inputFiles/test_input_005.stl";
	
	public boolean doLexer(final String inputFilePath) {
		// A resource missing from the classpath makes getPath throw a NullPointerException.
		final String path = this.getClass().getResource(inputFilePath).getPath();
		System.out.println("doLexer for file: " + path);

		XStlLexer lexer = null;
		try {
			YJLog.logg.info( "build XStlLexer" );
			lexer = new XStlLexer(new ANTLRInputStream(new FileInputStream(path)));
		} catch (IOException e) {
			// Only printed. lexer stays null and the check below returns false.
			e.printStackTrace();
		}
		if (lexer == null)
			return false;
		
		System.out.println("\n>>>>>>>>>>>>>>>>>>> start token");	
		// getAllTokens drains the lexer until end of input and does not include the EOF token.
		// Lexer errors still reach ANTLR's default console listener, since none was removed here.
		final List<? extends Token> lTokens =  lexer.getAllTokens();
		
		for (final Token token : lTokens) 
				System.out.print ("(" + token.getType() +": '" + token.getText() + "')");
		System.out.println("\n<<<<<<<<<<<<<<<<<<<");	
		
		// Returned even when the lexer reported errors.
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
		// Fails only when the input file could not be opened.
		Assert.assertEquals (true, this.doLexer(s));
	}

	/**
	 * Test the invalid inputs
	 * @param s	path for the file to parse
	 */
	@Test(dataProvider = "dp_invalid")
	public void invalidInput(final String s) {}

	@DataProvider
	public Object[][] dp_valid() {
		// Feeds a single file to validInput.
		return new Object[][] { 
			{ inputFile0}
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
		// Sets the number type and interpolation for StlFactory once before the suite's tests run.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);

	}

	@AfterSuite()
	public void afterSuite() {}

}
