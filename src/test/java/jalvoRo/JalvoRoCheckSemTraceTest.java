/*
 * Runs the semantic checker over each deliberately broken input file and checks that it fails with
 * exactly the expected problem messages, in the expected order. For each row of dp_valid,
 * doCompile lexes the file and parses it. A single problem list is handed both to the parser's
 * error listener and to the XStlVisitorBuildDtoCheckSem visitor. The visitor walks the parse tree,
 * and the test then compares its getProblems() with the expected array: first the success flag,
 * then the count, then each message. The syntax-error case expects a parser message in that list
 * too. beforeSuite sets up StlFactory once before any test runs.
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
import java.util.Iterator;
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

import nortaTec.XStlVisitorBuildDtoCheckSem;
import nortaTec.dto.XStlSpecification;
import nortaTec.error.Problem;
import nortaTec.error.NortaTecErrorCollector;
import nortaTec.error.NortaTecErrorListener;

public class JalvoRoCheckSemTraceTest {
	/**
	 * Paths are resolved against this class's package on the classpath by getResource in
	 * doCompile. Each file is paired with one expected-message array in dp_valid.
	 */
	private static final String INPUTFILE0 = "./inputFiles/s-wrong-bounds.stl";
	private static final String INPUTFILE1 = "./inputFiles/s-wrong-comparison-type-match.stl";
	private static final String INPUTFILE2 = "./inputFiles/s-wrong-constant-type.stl";
	private static final String INPUTFILE3 = "./inputFiles/s-wrong-double-declaration.stl";
	private static final String INPUTFILE4 = "./inputFiles/s-wrong-symlink-type.stl";
	private static final String INPUTFILE5 = "./inputFiles/s-wrong-syntax.stl";
	private static final String INPUTFILE6 = "./inputFiles/s-wrong-template-definition.stl";
	private static final String INPUTFILE7 = "./inputFiles/s-wrong-variable-assignment-type.stl";
	
	private static final String INPUTFILE8 = "./inputFiles/s-wrong-template-instantiation.stl";
	
	/**
	 * Each string must equal Problem.toString() character for character, including the
	 * "lineL:C-lineL:C" span. Split literals join into one message, so "[0,+inf" + "], ..." is
	 * compared as "[0,+inf], the interval should be right opened".
	 */
	private static final String[] PROBLEM_MSGS0 = {
			"[ERROR] line12:73-line12:81, incorrect interval: (300,300], interval is empty",
			"[ERROR] line12:57-line12:65, incorrect interval: [700,600], interval is empty",
			"[ERROR] line21:11-line21:18, incorrect interval: [0,+inf"
					+ "], the interval should be right opened",
			"[ERROR] line28:11-line28:21, incorrect interval: [-inf"
					+ ",+inf" + 
					"), bound interval with left minus infinity is not allowed", 
			"[ERROR] line32:11-line32:21, incorrect interval: (-inf" 
					+ ",+inf" + 
					"), bound interval with left minus infinity is not allowed" 		
	};
	
	/**
	 * Order matters: element i is compared with the i-th problem the visitor reported.
	 */
	private static final String[] PROBLEM_MSGS1 = {
			"[ERROR] line20:8-line20:22, invalid comparaison: bool can not be compared with real", 
			"[ERROR] line24:8-line24:51, invalid comparaison: real can not be compared with bool",  
			"[ERROR] line28:8-line28:19, invalid comparaison: real can not be compared with bool",  
			"[ERROR] line32:14-line32:30, invalid comparaison: bool can not be compared with real",
			// a bus is incompatible with a real
			"[ERROR] line36:8-line36:17, invalid comparaison: bus can not be compared with real",
			// a bus is incompatible with a bool
			"[ERROR] line40:8-line40:20, invalid comparaison: bus can not be compared with bool"
	};
	
	private static final String[] PROBLEM_MSGS2 = {
			//test that a const bool is assign to real or a bool to real
			"[ERROR] line9:0-line9:28, constant 'debug_one' is declared as real but is assigned to bool",
			"[ERROR] line10:0-line10:30, constant 'debug_two' is declared as real but is assigned to bool",
			"[ERROR] line11:0-line11:29, constant 'debug_three' is declared as bool but is assigned to real",
			"[ERROR] line12:0-line12:27, constant 'debug_four' is declared as bool but is assigned to real",
			"[ERROR] line20:0-line20:55, constant 'debug' is declared as real but is assigned to bool"		
	};
	
	private static final String[] PROBLEM_MSGS3 = {
			//test that a second declaration of symbol creates a duplicate identifier error
			"[ERROR] line11:11-line11:14, 'vara' duplicate identifier"
	};
	
	private static final String[] PROBLEM_MSGS4 = {
			"[ERROR] line17:7-line17:12, " + "expression is real, can not be converted in bool"
	};
	
	
	/**
	 * The only expected problem here comes from the parser's error listener, not from the semantic
	 * visitor. It quotes the offending token text and the rule stack at the point of failure.
	 */
	private static final String[] PROBLEM_MSGS5 = {
			"[ERROR] Error_ line 1:0 at [@0,0:6='boolean',<80>,1:0] : rule stack:[stlfile, stlSpecification], " + "msg: mismatched input 'boolean' expecting {'measurement', 'input', 'output', 'internal', 'const', 'real', 'bool', 'bus', 'assertion', 'template'}"
	};

	
	//this test is for bad template defined.
	private static final String[] PROBLEM_MSGS6 = {
		// return statement type vs. definition type mismatch
		"[ERROR] line11:14-line11:24, type mismatch: template 'debug_three' is defined has bool but return statement type is real",
			// result is declared as a bool but is assigned to a real
			"[ERROR] line18:1-line18:16, variable 'result' is declared as bool but is assigned to real",
			"[ERROR] line24:15-line24:21, 'trigger' cannot be resolved to a variable",
			"[ERROR] line28:14-line28:23, type mismatch: template 'debug_four' is defined has bool but return statement type is real",//
			"[ERROR] line34:14-line34:23, 'debug_four' duplicate identifier",//
			"[ERROR] line38:10-line38:18, 'debug_two' duplicate identifier"//
	};	
	
	
	//test that a variable declared as real can not be assigned with bool value
	//test that assigning a formal parameter is reported
	private static final String[] PROBLEMS_MSG7 = {
			"[ERROR] line4:0-line4:16, variable 'varb' is declared as real but is assigned to bool",//
			"[ERROR] line18:1-line18:19, 'x' is a formal parameter, it can not be assigned",//
			"[ERROR] line18:1-line18:19, symbol 'x' is declared as real but is assigned to bool",//
			"[ERROR] line22:1-line22:14, 'result' is already assigned"			
	};
	
	
	//this test is for bad templates instantiation.
	private static final String[] PROBLEMS_MSG8 = {
				"[ERROR] line11:14-line11:24, type mismatch: template 'debug_three' is defined has bool but return statement type is real",
				"[ERROR] line18:1-line18:16, variable 'result' is declared as bool but is assigned to real",
				"[ERROR] line24:15-line24:21, 'trigger' cannot be resolved to a variable",
				"[ERROR] line28:14-line28:23, type mismatch: template 'debug_four' is defined has bool but return statement type is real",//
				"[ERROR] line34:14-line34:23, 'debug_four' duplicate identifier",//
				"[ERROR] line47:1-line47:21, variable 'test' is declared as bool but is assigned to bus",//
				"[ERROR] line50:12-line50:17, the template 'onehot' is not applicable for the arguments (bool)",
				"[ERROR] line54:20-line54:21, 'b2' cannot be resolved to a variable",
				"[ERROR] line54:13-line54:18, the template 'onehot' is not applicable for the arguments (unknown)", 
				//test argument signature debug_one (bool trigger, real x, real y, int a, int b)
				"[ERROR] line66:8-line66:16, the template 'debug_one' is not applicable for the arguments (bool, real, int, int, real)",//		
	};
	
	
	
	/*****************************************************doCompile ****************************************/
	
	public void doCompile(final String inputFilePath, final String[] problemMsg ) {
		
		// If the file is not on the classpath, getResource returns null and getPath throws a
		// NullPointerException before any parsing.
		final String path = this.getClass().getResource(inputFilePath).getPath();

		XStlLexer lexer = null;
		// Assert.fail throws, so an unreadable file ends the test here and a null lexer never
		// reaches the token stream.
		try {
			lexer = new XStlLexer(new ANTLRInputStream(new FileInputStream(path)));
		} catch (IOException e) {
			YJLog.logg.info("IOException: " + e.getMessage());
			Assert.fail(e.getMessage());
		}
		final CommonTokenStream tokenStream = new CommonTokenStream(lexer);

		// Create a list to store problems
		final List<Problem> problems = new ArrayList<>();

		final XStlParser parser = new XStlParser(tokenStream);
		// Dropping ANTLR's default console listener means syntax errors go only to
		// NortaTecErrorListener and its problem list.
		parser.removeErrorListeners();
		parser.addErrorListener(new NortaTecErrorListener(new NortaTecErrorCollector(), problems));
		parser.setBuildParseTree(true);
		// Makes ANTLR's prediction detect ambiguities exactly, which is slower than the default
		// mode.
		parser.getInterpreter().setPredictionMode(PredictionMode.LL_EXACT_AMBIG_DETECTION);

		
		// The visitor gets the same list the parser listener writes to.
		final XStlVisitorBuildDtoCheckSem visitorCheckSem = new XStlVisitorBuildDtoCheckSem(problems);
		try {
			// stlfile() parses the whole file before visit runs the checks. Exceptions are only
			// printed, so the assertions below still run on whatever problems were collected.
			final XStlSpecification xstlSpec = (XStlSpecification) visitorCheckSem.visit(parser.stlfile());
 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
			// The full problem text is logged only when the check failed, which for these inputs
			// is expected.
			if (!visitorCheckSem.isSuccessful()) {	
			final String pbrMessage = Problem.createMessage(visitorCheckSem.getProblems());
				YJLog.logg.info("doCompile for file: " + path + ", problems:\n" + pbrMessage);
		}

	
		// Every input in dp_valid is invalid, so a successful check is itself a test failure.
		Assert.assertFalse("the CheckSem should " + "not be successfull" , visitorCheckSem.isSuccessful());
		
		
		// The count is asserted before any message comparison, so on a mismatch assertEquals
		// throws and no per-message check runs.
		int expectedNbrPofPrb = problemMsg.length;
		int  actualNbrPofPrb = visitorCheckSem.getProblems().size();
		Assert.assertEquals(expectedNbrPofPrb, actualNbrPofPrb);
		YJLog.logg.info("visitorCheckSem.isSuccessful(): " + visitorCheckSem.isSuccessful());
		YJLog.logg.info("getProblems().size(): " + visitorCheckSem.getProblems().size());
		
		List<Problem> actualProblemList = visitorCheckSem.getProblems(); 
			    Iterator<Problem> iter = actualProblemList.iterator();
			    while (iter.hasNext()) {
			    	YJLog.logg.info("problem: " + "'" + iter.next() + "'");
			    }
			    
		// Compares expected and actual messages pairwise by index. The first difference stops the
		// test.
		for(int i = 0; i < expectedNbrPofPrb; i++) {
			Assert.assertEquals(problemMsg[i], actualProblemList.get(i).toString());
	    }


		if (expectedNbrPofPrb == actualNbrPofPrb) {	    
			for(int i = 0; i < expectedNbrPofPrb; i++) {
				Assert.assertEquals(problemMsg[i], actualProblemList.get(i).toString());
		    }
		}
	}

	
	/**
	 * Test the valid inputs
	 * 
	 * @param file path for the file to parse
	 * @param pbMsg the expected problem messages
	 */
	@Test(dataProvider = "dp_valid")
	public void validInput(final String file, final String[] pbMsg)
	{
		System.out.println("Testing for file: " + file);
		// Each dp_valid row arrives here as a file path and its expected messages.
		doCompile(file, pbMsg);
	}

	/**
	 * TestNG spreads each row into validInput's two parameters, giving nine test invocations.
	 */
	@DataProvider
	public Object[][] dp_valid() {
		return new Object[][] {
			{INPUTFILE0, PROBLEM_MSGS0}, 
			{INPUTFILE1, PROBLEM_MSGS1}, 
			{INPUTFILE2, PROBLEM_MSGS2}, 
			{INPUTFILE3, PROBLEM_MSGS3}, 
			{INPUTFILE4, PROBLEM_MSGS4}, 
			{INPUTFILE5, PROBLEM_MSGS5}, 
			{INPUTFILE6, PROBLEM_MSGS6},	
			{INPUTFILE7, PROBLEMS_MSG7},	
			{INPUTFILE8, PROBLEMS_MSG8},	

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
		// Runs once before any test in the suite and fixes the number type to REAL with LINEAR
		// interpolation for StlFactory.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}

	@AfterSuite()
	public void afterSuite() {}

}
