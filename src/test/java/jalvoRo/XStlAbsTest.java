package jalvoRo;

import factory.StlFactory;

import generated.antlr4.XStlLexer;
import generated.antlr4.XStlParser;

import quateBex.DynamicSignalOperations;
import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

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

import norbeVik.VcdBasicCompiler;

import nortaTec.VisitorCompileContext;
import nortaTec.VisitorEvalContext;
import nortaTec.XStlContext;
import nortaTec.XStlVisitorBuildDto;
import nortaTec.dto.XStlSpecification;

/**
 * This test class apply the XSTL compiler on a simple file in order to check
 * that the process can be executed.
 */
public class XStlAbsTest {

	/**
	 * Unlike the STL file, which is resolved through the classpath, this path is passed as is to
	 * VcdBasicCompiler and is therefore relative to the working directory.
	 */
	private final String inputVCDFile0 = "./test/StabilizationProperty/stabilization.vcd";
	private final String inputXSTLFile0 = "./inputFiles/testAbs/stabilization_2.stl";
	/**
	 * Filled in beforeSuite. If loading the VCD throws, the exception is only printed and this
	 * field stays null, so doCompile then throws at keySet().
	 */
	private Map<String, DynamicSignalOperations<?, ?>> inputSignalsMap;

	public boolean doCompile(String inputFilePath) {
		final String path = this.getClass().getResource(inputFilePath).getPath();
		System.out.println("doCompile for file: " + path);
		XStlLexer lexer = null;
		try {
			YJLog.logg.info("build XStlLexer");
			lexer = new XStlLexer(new ANTLRInputStream(new FileInputStream(path)));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// The lexer is null only when opening the file failed. Returning false makes the assertion
		// in validInput fail.
		if (null == lexer)
			return false;
		YJLog.logg.info("build tokenStream");
		// define from the token a stream
		CommonTokenStream tokenStream = new CommonTokenStream(lexer);
		YJLog.logg.info("build parser");
		// create the parser for the stream "tokenStream"
		XStlParser parser = new XStlParser(tokenStream);
		// ask to built the parse tree
		parser.setBuildParseTree(true);
		// define the mode for prediction calculus
		parser.getInterpreter().setPredictionMode(PredictionMode.LL_EXACT_AMBIG_DETECTION);
		YJLog.logg.info("start visit");
		// to get the dto, the visitor starts from the first rule stlfile
		XStlVisitorBuildDto visitorBuildDto = new XStlVisitorBuildDto();
		// The default ANTLR error listeners stay in place here. Syntax errors go to the console,
		// are not collected, and do not change the returned value.
		XStlSpecification xstlSpec = (XStlSpecification) visitorBuildDto.visit(parser.stlfile());
		YJLog.logg.info("end  XStlVisitorBuildDto visit: " + xstlSpec.getName());

		/* The property is printed and copied, the copy is the one visited next */
		final String sprintFormula = xstlSpec.printFormula("");
		YJLog.logg.info(" xstlSpec.printFormula(\"\"):\n {}", sprintFormula);
		// Evaluation works on the copy. The log line below records whether the copy prints the
		// same formula as the original.
		XStlSpecification xstlSpec_cpy = (XStlSpecification) xstlSpec.copy();
		String sprintXstlSpec_cpy = xstlSpec_cpy.printFormula("");
		YJLog.logg.info(">>>>>>>>> xstlSpec.printFormula(\"\"): {}", sprintFormula.equals(sprintXstlSpec_cpy));

		/* The context object is initialized with the default values */
		final XStlContext rootContext = new XStlContext();
		final VisitorCompileContext preCompiler = new VisitorCompileContext();
		// Order matters: the context is built from the copy first, then the free signals are bound
		// into it, then evaluation runs on the same copy and context.
		preCompiler.visit(xstlSpec_cpy, rootContext);
		YJLog.logg.info(" context printInfo:\n=  {}", rootContext.getInfo());

		/*
		 * The free signals are mapped to the actual signals. The correspondence is
		 * provided by a map data structure
		 */
		YJLog.logg.trace(" inputSignalsMap.keySet() " + inputSignalsMap.keySet());
		// Keys are identifiers used in the STL file. Values must be keys of inputSignalsMap as
		// read from the VCD.
		Map<String, String> mAliasStlIdToInputSignalId = new HashMap<String, String>();
		mAliasStlIdToInputSignalId.put("vara", "top.var0");
		mAliasStlIdToInputSignalId.put("varb", "top.var1");
		mAliasStlIdToInputSignalId.put("varc", "top.var2");
		mAliasStlIdToInputSignalId.put("vard", "top.var3");
		mAliasStlIdToInputSignalId.put("vare", "top.var4");
		mAliasStlIdToInputSignalId.put("trigger", "top.trigger");
		rootContext.mapFreeSignal(inputSignalsMap, mAliasStlIdToInputSignalId);
		final VisitorEvalContext evaluator = new VisitorEvalContext();
		evaluator.visit(xstlSpec_cpy, rootContext);
		YJLog.logg.info("After Evaluation  context printInfo:\n=  {}", rootContext.getInfo());
		return true;
	}

	/**
	 * Because of dependsOnMethods, this test runs after invalidInput and is skipped if
	 * invalidInput fails.
	 */
	@Test(dataProvider = "dp_valid", dependsOnMethods = "invalidInput")
	public void validInput(String file) {
		System.out.println("Testing for file: " + file);
		Assert.assertEquals(true, doCompile(file));
	}
	
	
	
	@Test(dataProvider = "dp_invalid")
	public void invalidInput(String file) {
	}

	@DataProvider
	public Object[][] dp_valid() {
		return new Object[][] { new Object[] {inputXSTLFile0}, };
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
		/*
		 * Before any processing related to xSTL and factory, it is necessary to
		 * initialize the generic types for signals and operations. The possible types
		 * are instantiated.
		 */
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);

		/*
		 * Origin of the signals. This is independent of the input STL property, but as
		 * an example a VCD file is given.
		 */
		VcdBasicCompiler vcdcompi = new VcdBasicCompiler(inputVCDFile0);
		try {
			vcdcompi.validateFile(inputVCDFile0);

			inputSignalsMap = vcdcompi.getSimulationFileSignals();
			YJLog.logg.trace(" inputSignalsMap.keySet() " + inputSignalsMap.keySet());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@AfterSuite
	public void afterSuite() {
	}

}
