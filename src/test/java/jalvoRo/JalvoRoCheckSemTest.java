/*
 * Feeds XStl files that each hold semantic or syntax mistakes through the lexer, parser and
 * semantic-check visitor, and checks that the reported problems match a fixed list. dp_valid pairs
 * each input path with its expected messages, and TestNG runs validInput once per pair. doCompile
 * differs from a plain compile run in one way: it also asserts that the check fails, so every
 * listed file must yield at least one problem. Parser errors and visitor errors are collected into
 * one list handed to both, which is why a syntax error appears among the expected messages.
 * StlFactory is initialised once per suite in beforeSuite.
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

import nortaTec.XStlVisitorBuildDtoCheckSem;
import nortaTec.dto.XStlSpecification;
import nortaTec.error.Problem;
import nortaTec.error.NortaTecErrorCollector;
import nortaTec.error.NortaTecErrorListener;

public class JalvoRoCheckSemTest {
	
	/**
	 * Each path is resolved by getResource relative to this package; the number in each name
	 * matches the PROBLEMS_MSG array it is paired with in dp_valid.
	 */
	private static final String INPUTFILE1 = "./inputFiles/s-wrong-comparison-type-match.stl";
	private static final String INPUTFILE2 = "./inputFiles/s-wrong-constant-type.stl";
	private static final String INPUTFILE3 = "./inputFiles/s-wrong-double-declaration.stl";
	private static final String INPUTFILE4 = "./inputFiles/s-wrong-symlink-type.stl";
	private static final String INPUTFILE5 = "./inputFiles/s-wrong-syntax.stl";
	private static final String INPUTFILE6 = "./inputFiles/s-wrong-template-definition.stl";
	private static final String INPUTFILE7 = "./inputFiles/s-wrong-template-instantiation.stl";
	private static final String INPUTFILE8 = "./inputFiles/s-wrong-variable-assignment-type.stl";	
	
	/**
	 * Each entry must equal Problem.toString character for character, including the start and end
	 * line:column of the offending expression; one entry is listed per comparison site, in the
	 * order the visitor reports them.
	 */
	private static final String[] PROBLEMS_MSG1 = {
			"[ERROR] line20:8-line20:22, invalid comparaison: bool can not be compared with real",
			"[ERROR] line24:8-line24:51, invalid comparaison: real can not be compared with bool",
			"[ERROR] line28:8-line28:19, invalid comparaison: real can not be compared with bool",
			"[ERROR] line32:14-line32:30, invalid comparaison: bool can not be compared with real",
			"[ERROR] line36:8-line36:17, invalid comparaison: bus can not be compared with real",
			"[ERROR] line40:8-line40:20, invalid comparaison: bus can not be compared with bool",
	};
	
	private static final String[] PROBLEMS_MSG2 = {
			"[ERROR] line9:0-line9:28, constant 'debug_one' is declared as real but is assigned to bool",
			"[ERROR] line10:0-line10:30, constant 'debug_two' is declared as real but is assigned to bool",
			"[ERROR] line11:0-line11:29, constant 'debug_three' is declared as bool but is assigned to real",
			"[ERROR] line12:0-line12:27, constant 'debug_four' is declared as bool but is assigned to real",
			"[ERROR] line20:0-line20:55, constant 'debug' is declared as real but is assigned to bool",
	};
	
	/**
	 * The span line11:11-line11:14 covers four columns, the length of vara, so the position points
	 * at the second declaration of the name.
	 */
	private static final String[] PROBLEMS_MSG3 = {
			"[ERROR] line11:11-line11:14, 'vara' duplicate identifier",
	};
	private static final String[] PROBLEMS_MSG4 = {
			"[ERROR] line17:7-line17:12, expression is real, can not be converted in bool",
	};	
	private static final String[] PROBLEMS_MSG5 = {
			"[ERROR] Error_ line 1:0 at [@0,0:6='boolean',<80>,1:0] : rule stack:[stlfile, stlSpecification], msg: mismatched input 'boolean' expecting {'measurement', 'input', 'output', 'internal', 'const', 'real', 'bool', 'bus', 'assertion', 'template'}",
	};	
	/**
	 * Two messages from this list also appear first in PROBLEMS_MSG7, with the same text and
	 * positions.
	 */
	private static final String[] PROBLEMS_MSG6 = {
			"[ERROR] line11:14-line11:24, type mismatch: template 'debug_three' is defined has bool but return statement type is real",
			"[ERROR] line18:1-line18:16, variable 'result' is declared as bool but is assigned to real",
			"[ERROR] line24:15-line24:21, 'trigger' cannot be resolved to a variable",
			"[ERROR] line28:14-line28:23, type mismatch: template 'debug_four' is defined has bool but return statement type is real",
			"[ERROR] line34:14-line34:23, 'debug_four' duplicate identifier",
			"[ERROR] line38:10-line38:18, 'debug_two' duplicate identifier",
	};	
	private static final String[] PROBLEMS_MSG7 = {
			"[ERROR] line11:14-line11:24, type mismatch: template 'debug_three' is defined has bool but return statement type is real",
			"[ERROR] line18:1-line18:16, variable 'result' is declared as bool but is assigned to real",
			"[ERROR] line24:15-line24:21, 'trigger' cannot be resolved to a variable",
			"[ERROR] line28:14-line28:23, type mismatch: template 'debug_four' is defined has bool but return statement type is real",
			"[ERROR] line34:14-line34:23, 'debug_four' duplicate identifier",
			"[ERROR] line47:1-line47:21, variable 'test' is declared as bool but is assigned to bus",
			"[ERROR] line50:12-line50:17, the template 'onehot' is not applicable for the arguments (bool)",
			"[ERROR] line54:20-line54:21, 'b2' cannot be resolved to a variable",
			"[ERROR] line54:13-line54:18, the template 'onehot' is not applicable for the arguments (unknown)",
			"[ERROR] line66:8-line66:16, the template 'debug_one' is not applicable for the arguments (bool, real, int, int, real)",				
	};
	/**
	 * A single assignment can yield more than one problem: both line18 entries share the span
	 * line18:1-line18:19, one for assigning a formal parameter and one for the type mismatch.
	 */
	private static final String[] PROBLEMS_MSG8 = {
			"[ERROR] line4:0-line4:16, variable 'varb' is declared as real but is assigned to bool",
			"[ERROR] line18:1-line18:19, 'x' is a formal parameter, it can not be assigned",
			"[ERROR] line18:1-line18:19, symbol 'x' is declared as real but is assigned to bool",
			"[ERROR] line22:1-line22:14, 'result' is already assigned",
	};		

	/**
	 * Compiles the resource at inputFilePath and fails the calling test unless the semantic check
	 * fails with exactly problemMsg, compared by count and then by text in order. If the resource
	 * is missing, getResource returns null and getPath throws.
	 */
	public void doCompile(String inputFilePath, String[] problemMsg) {
		final String path = this.getClass().getResource(inputFilePath).getPath();
		XStlLexer lexer = null;
		try {
			lexer = new XStlLexer(new ANTLRInputStream(new FileInputStream(path)));
		} catch (IOException e1) {
			YJLog.logg.info("IOException: "+e1.getMessage());
			// Assert.fail throws, so parsing never starts with a null lexer.
			Assert.fail(e1.getMessage());
		}
		CommonTokenStream tokenStream = new CommonTokenStream(lexer);
		List<Problem> problems = new ArrayList<>();
		// create the parser for the stream "tokenStream"
		XStlParser parser = new XStlParser(tokenStream);
		// With the default console listener gone, the listener added next is the only sink for
		// syntax errors, and it writes them into the same problems list the visitor receives.
		parser.removeErrorListeners();
		// the parser errors are catched and reported by the errorListeners, we
		// add the list of problems
		parser.addErrorListener(new NortaTecErrorListener(new NortaTecErrorCollector(), problems));
		
		// ask to build the parse tree
		parser.setBuildParseTree(true);
		// define the mode for prediction calculus
		parser.getInterpreter().setPredictionMode(PredictionMode.LL_EXACT_AMBIG_DETECTION);
		// to get the dto, the visitor starts from the first rule stlfile
		
		XStlVisitorBuildDtoCheckSem visitorCheckSem = new XStlVisitorBuildDtoCheckSem(problems);
		XStlSpecification xstlSpec;
		try {	
			// Parsing starts at the stlfile rule, and the visitor then walks the whole resulting
			// tree and records what it finds.
			xstlSpec = (XStlSpecification) visitorCheckSem.visit(parser.stlfile());
		} catch (Exception e) {
			// Any exception is printed and not rethrown, so the assertions below still run against
			// the problems gathered up to that point.
			e.printStackTrace();
		}
		// This log is for diagnosis only; the assertions below decide the outcome.
		if (! visitorCheckSem.isSuccessful()) {
			String pbrMessage = Problem.createMessage(visitorCheckSem.getProblems());
			YJLog.logg.info("doCompile for file: " + path + ", problems:\n" + pbrMessage);
		}		
		// Fails a file that passes the check even when its expected list is empty, so every row
		// here must describe input that yields at least one problem.
		Assert.assertFalse("the CheckSem should not be successfull", visitorCheckSem.isSuccessful());
		int expectedNbrPofPrb = problemMsg.length;
		int actualNbrPofPrb = visitorCheckSem.getProblems().size();
		// A count mismatch fails here, so the loop below only walks two lists of equal length.
		Assert.assertEquals(expectedNbrPofPrb, actualNbrPofPrb);
		if (expectedNbrPofPrb == actualNbrPofPrb) {
			// here, we have the same number of expected problems and actual detected problems
			final List<Problem> actualProblemList = visitorCheckSem.getProblems();
			for (int i =0; i< expectedNbrPofPrb; i++) {
				// Assert on every element
				Assert.assertEquals(problemMsg[i], actualProblemList.get(i).toString());
			}				
		}
	}	

	@Test(dataProvider = "dp_valid")
	public void validInput(String file, String[] pbMsg) {
		System.out.println("Testing for file: " + file);
		doCompile(file, pbMsg);
	}

	@DataProvider
	public Object[][] dp_valid() {
		// Each row supplies validInput's two parameters in order: the path String, then the
		// expected String[].
		return new Object[][] { 
			new Object[] {INPUTFILE1, PROBLEMS_MSG1},
            new Object[] {INPUTFILE2, PROBLEMS_MSG2},
            new Object[] {INPUTFILE3, PROBLEMS_MSG3},
			new Object[] {INPUTFILE4, PROBLEMS_MSG4},
			new Object[] {INPUTFILE5, PROBLEMS_MSG5},
			new Object[] {INPUTFILE6, PROBLEMS_MSG6},
			new Object[] {INPUTFILE7, PROBLEMS_MSG7},
			new Object[] {INPUTFILE8, PROBLEMS_MSG8},
		};
	}

	@DataProvider
	public Object[][] dp_invalid() {
		return new Object[][] { new Object[] { "bsdgsdgssdgsdgsg" }, };
	}

	@BeforeMethod
	public void beforeMethod() {
	}

	@AfterMethod
	public void afterMethod() {
	}

	@BeforeClass
	public void beforeClass() {
	}

	@AfterClass
	public void afterClass() {
	}

	@BeforeTest
	public void beforeTest() {
	}

	@AfterTest
	public void afterTest() {
	}

	@BeforeSuite
	public void beforeSuite() {
		// Generic types are STL-I instanciated
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}

	@AfterSuite
	public void afterSuite() {
	}

}
