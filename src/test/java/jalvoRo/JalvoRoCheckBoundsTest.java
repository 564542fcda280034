/*
 * Runs the XStl front end over a set of bounds-related input files and checks the exact problems
 * it reports for each one. Each dp_valid row pairs an input path with its expected messages, and
 * validInput hands both to doCompile. doCompile lexes and parses the file, runs the semantic-check
 * visitor over the parse tree, and compares the visitor's problem list with the expected messages,
 * first by count and then by text in order. The parser's error listener and the visitor are given
 * the same problems list. StlFactory is set up once in beforeSuite, before any test of the suite
 * runs.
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

public class JalvoRoCheckBoundsTest {
	
	/**
	 * Paths start with "./" and are resolved by getResource relative to this class's package on
	 * the test classpath; each file's index matches the index of its PROBLEMS_MSG array in
	 * dp_valid.
	 */
	private static final String INPUTFILE0 = "./inputFiles/s-bounds-constnant-wrong-type.stl";
	private static final String INPUTFILE1 = "./inputFiles/s-bounds-correct.stl";
	private static final String INPUTFILE2 = "./inputFiles/s-bounds-undeclared-variable.stl";
	private static final String INPUTFILE3 = "./inputFiles/s-bounds-wrong-interval.stl";
	private static final String INPUTFILE4 = "./inputFiles/s-bounds-variable.stl";	
	
	/**
	 * Each string must equal Problem.toString exactly; the span line11:57-line11:59 covers three
	 * columns, the length of tmp.
	 */
	private static final String[] PROBLEMS_MSG0 = {
			 "[ERROR] line11:57-line11:59, [ERROR] The identifier tmp is not a real-valued constant.",		
	};	
	/**
	 * An empty array expects zero problems, so doCompile checks only the count and its comparison
	 * loop runs zero times.
	 */
	private static final String[] PROBLEMS_MSG1 = {
			/* This one is a correct example, no problem should be reported */
	};	
	private static final String[] PROBLEMS_MSG2 = {
			 "[ERROR] line10:57-line10:57, [ERROR] The identifier a does not refer to a declared variable.",			
	};	
	/**
	 * The interval's lower bound, 601.0, is above its upper bound, 600.0, so no value lies inside
	 * it.
	 */
	private static final String[] PROBLEMS_MSG3 = {
			 "[ERROR] line11:54-line11:68, incorrect interval: [601.0,600.0], interval is empty",
	};	
	private static final String[] PROBLEMS_MSG4 = {
			 "[ERROR] line10:57-line10:60, [ERROR] The identifier vara is not a constant.",					
	};	

	/**
	 * Fails the calling test unless the visitor reports exactly problemMsg: the same count, and
	 * the same text in the same order. If the resource is missing, getResource returns null and
	 * getPath throws before any parsing.
	 */
	public void doCompile(String inputFilePath, String[] problemMsg) {
		final String path = this.getClass().getResource(inputFilePath).getPath();
		XStlLexer lexer = null;
		try {
			lexer = new XStlLexer(new ANTLRInputStream(new FileInputStream(path)));
		} catch (IOException e1) {
			YJLog.logg.info("IOException: "+e1.getMessage());
			// Assert.fail throws, so the code below never runs with a null lexer.
			Assert.fail(e1.getMessage());
		}
		CommonTokenStream tokenStream = new CommonTokenStream(lexer);
		List<Problem> problems = new ArrayList<>();
		// create the parser for the stream "tokenStream"
		XStlParser parser = new XStlParser(tokenStream);
		// Removing ANTLR's default console listener leaves the listener added below as the only
		// one, so syntax errors go into problems rather than to standard error.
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
			// stlfile is the start rule, so the whole file is parsed before the visitor walks the
			// tree.
			xstlSpec = (XStlSpecification) visitorCheckSem.visit(parser.stlfile());
		} catch (Exception e) {
			// A thrown exception is only printed, and the count check below then runs on whatever
			// problems were gathered before it.
			e.printStackTrace();
		}
		
		if (! visitorCheckSem.isSuccessful()) {
			String pbrMessage = Problem.createMessage(visitorCheckSem.getProblems());
			YJLog.logg.info("doCompile for file: " + path + ", problems:\n" + pbrMessage);
		}

		int expectedNbrPofPrb = problemMsg.length;
		int actualNbrPofPrb = visitorCheckSem.getProblems().size();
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
		return new Object[][] { 
			  new Object[] {INPUTFILE0, PROBLEMS_MSG0},
			  new Object[] {INPUTFILE1, PROBLEMS_MSG1},
			  new Object[] {INPUTFILE2, PROBLEMS_MSG2},
			  new Object[] {INPUTFILE3, PROBLEMS_MSG3},
			  new Object[] {INPUTFILE4, PROBLEMS_MSG4},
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
