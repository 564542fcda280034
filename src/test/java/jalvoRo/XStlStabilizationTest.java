/*
 * TestNG test that loads signals from a VCD file once per suite. It then parses an XStl
 * specification with ANTLR and builds its DTO. It compiles a context from a copy, binds the
 * specification's aliases to the loaded signals and evaluates it. beforeSuite must run first: it
 * sets number and interpolation types through StlFactory and fills inputSignalsMap, which
 * doCompile reads.
 */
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

public class XStlStabilizationTest {
	

	/**
	 * Passed straight to VcdBasicCompiler, so it is read relative to the working directory.
	 */
	private final  String inputVCDFile0 = "./test/StabilizationProperty/stabilization.vcd";
  /**
   * Looked up with getClass().getResource, so it is a classpath path relative to this class's
   * package.
   */
  private final  String inputXSTLFile0 = "./inputFiles/test_input_000.stl";

	/**
	 * Stays null if beforeSuite's load throws, because those exceptions are only printed.
	 */
	private Map<String,DynamicSignalOperations<?,?>> inputSignalsMap ;
	
	/**
	 * Returns false only when opening the file throws IOException. Any later failure throws out of
	 * the method, and a normal end returns true. The assertion thus checks that the whole pipeline
	 * runs through.
	 */
	public boolean	doCompile(String inputFilePath){

		inputFilePath = getClass().getResource(inputFilePath).getPath();
		
		System.out.println("doCompile for file: "+inputFilePath);
		XStlLexer lexer=null;
		try {
			YJLog.logg.info("build XStlLexer");
			lexer = new XStlLexer(new ANTLRInputStream(new FileInputStream(inputFilePath))); 
		} catch (IOException e1) {
			e1.printStackTrace();
		}  
		if(lexer==null){
			return false;
		}
		YJLog.logg.info("build tokenStream");
		CommonTokenStream tokenStream = new CommonTokenStream(lexer); 
		YJLog.logg.info("build parser");
		XStlParser parser = new XStlParser(tokenStream);
		parser.setBuildParseTree(true);
		// Exact ambiguity detection makes ANTLR report every ambiguity it finds, at some cost in
		// speed.
		parser.getInterpreter().setPredictionMode(PredictionMode.LL_EXACT_AMBIG_DETECTION);
		
		YJLog.logg.info("start visit");
		XStlSpecification xstlSpec = (XStlSpecification) new XStlVisitorBuildDto().visit(parser.stlfile());
		YJLog.logg.info("end  XStlVisitorBuildDto visit: "+xstlSpec.getName());

		
		String sprintFormula = xstlSpec.printFormula("");
		YJLog.logg.info(" xstlSpec.printFormula(\"\"):\n {}",sprintFormula);
		

		// Later steps use the copy; the logged boolean tells whether it prints the same formula as
		// the original.
		XStlSpecification xstlSpec_cpy = xstlSpec.copy();
		String sprintXstlSpec_cpy = xstlSpec_cpy.printFormula("");
		YJLog.logg.info(">>>>>>>>> xstlSpec.printFormula(\"\"): {}",sprintFormula.equals(sprintXstlSpec_cpy));
	
		XStlContext rootContext = new XStlContext();
		
		VisitorCompileContext preCompiler = new VisitorCompileContext();
		// rootContext is shared by compiling, signal mapping and evaluation, and this step comes
		// first.
		preCompiler.visit(xstlSpec_cpy,rootContext);
		YJLog.logg.info(" context printInfo:\n=  {}", rootContext.getInfo());

		YJLog.logg.trace(" inputSignalsMap.keySet() "+inputSignalsMap.keySet());
	
		// Alias -> inputSignalID
		Map<String,String> mAliasStlIdToInputSignalId = new HashMap<>();
	
		
		// Keys are aliases used in the specification, values are signal ids in the VCD data; both
		// maps go to mapFreeSignal.
		mAliasStlIdToInputSignalId.put("vara", "top.var0");
		mAliasStlIdToInputSignalId.put("varb", "top.var1");
		mAliasStlIdToInputSignalId.put("varc", "top.var2");
		mAliasStlIdToInputSignalId.put("vard", "top.var3");
		mAliasStlIdToInputSignalId.put("vare", "top.var4");
		mAliasStlIdToInputSignalId.put("trigger", "top.trigger");
		
		rootContext.mapFreeSignal(inputSignalsMap,mAliasStlIdToInputSignalId);
		
		VisitorEvalContext evaluator = new VisitorEvalContext();
		evaluator.visit(xstlSpec_cpy,rootContext);
		YJLog.logg.info("After Evaluation  context printInfo:\n=  {}", rootContext.getInfo());
		
		
		return true;
		
	}
	
	/**
	 * dependsOnMethods makes TestNG run this after invalidInput and skip it if invalidInput fails.
	 */
	@Test(dataProvider="dp_valid", dependsOnMethods={"invalidInput"})
	public void validInput(String s){
		System.out.println("Testing for file: "+s);
		Assert.assertEquals(true,doCompile(s));
	}
	
	/**
	 * Takes the dp_invalid string but does nothing with it, so it passes.
	 */
	@Test(dataProvider="dp_invalid")
	public void invalidInput(String s){
	}
	
	@DataProvider
	public Object[][] dp_valid(){
		return new Object[][]{
			{inputXSTLFile0}
		};
	}

	@DataProvider
	public Object[][] dp_invalid(){
		return new Object[][]{
			{"bsdgsdgssdgsdgsg"}
		};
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
	
		// Runs before the VCD file is read and before any doCompile call, since suite setup
		// precedes tests.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	
		VcdBasicCompiler vcdcompi ;
		vcdcompi = new VcdBasicCompiler(inputVCDFile0);
	
		// Each exception is printed and swallowed, so the suite goes on with inputSignalsMap
		// unset.
		try {
			vcdcompi.validateFile(inputVCDFile0);
			inputSignalsMap = vcdcompi.getSimulationFileSignals();
			YJLog.logg.trace(" inputSignalsMap.keySet() "+inputSignalsMap.keySet());
			
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

	}

	@AfterSuite
	public void afterSuite() {
	}

	
}
