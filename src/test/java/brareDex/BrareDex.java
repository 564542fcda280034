/*
 * TestNG test that parses signal-data resource files and logs their printed form. Before the suite
 * runs, StlFactory is initialised once. validInput runs once for each row of dp_valid, but only
 * after invalidInput has passed. When TRACE_TOKEN is set it first dumps the file's tokens, then
 * asserts that doCompile returns true. doCompile resolves the file on the classpath, builds the
 * lexer and parser, and prints the tree from the signals rule through SignalDataVisitorPrint.
 */
package brareDex;

import factory.StlFactory;

import generated.antlr4.SignalDataLexer;
import generated.antlr4.SignalDataParser;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import junit.framework.Assert;

import logging.YJLog;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Token;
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

import signalData.SignalDataVisitorPrint;

public class BrareDex {
	/**
	 * A compile-time false constant, so traceToken is skipped; set it to true to log every token
	 * before each compile.
	 */
	private static final boolean TRACE_TOKEN = false;
    /**
     * Class.getResource resolves a name without a leading slash relative to this class's package,
     * so the file is looked up under brareDex/inputFiles on the test classpath.
     */
    private final String inputFile0 = "./inputFiles/signalData_001.txt";
    
	/**
	 * Lexes the file only and logs each token with a running index; it does not parse.
	 */
	private void traceToken( final String inputFilePath ) {
		
		// getResource returns null for a missing resource, in which case getPath throws
		// NullPointerException.
		final String path = this.getClass().getResource( inputFilePath ).getPath();
    	        
    	YJLog.logg.info(new StringBuilder().append("traceToken for file: ").append(
    										path ).toString());
    	
    	final File file = new File( path );
    	
    
    	 FileInputStream inputFileStream=null;
		// A failure here is only logged, whereas doCompile fails the test on the same error.
		try {
			inputFileStream = new FileInputStream(file);
		} catch (Exception e) {
			YJLog.logg.error(new StringBuilder().append("cannot creat FileInputStream from : ").append(path).toString() );
			
			
		}
    	
    	final ANTLRInputStream inStream;
		try {
			// ANTLRInputStream reads the whole stream into memory when constructed.
			inStream = new ANTLRInputStream( inputFileStream );
		} catch (IOException e) {
			YJLog.logg.error(new StringBuilder().append("cannot creat ANTLRInputStream from : ").append(path).toString() );
			return;
		}
    	    	
    	YJLog.logg.info("build lexer");
        // create a lexer that feeds off of input CharStream
        final SignalDataLexer lexer = new SignalDataLexer(inStream);
        
        if(lexer==null) {
        	YJLog.logg.error(new StringBuilder().append("cannot creat SignalDataLexer from : ").append(path).toString() ); 
        	return;
        }
        
        // The token list drains this lexer; it is not used again afterwards.
        final  List<? extends Token> listToken =  lexer.getAllTokens();
        
        YJLog.logg.info(new StringBuilder().append("listToken.size() =  ").append( listToken.size()).toString() );
        // Tokens are numbered from zero in the log as token_0, token_1 and so on.
        int i=0;
        
        for(Token t: listToken) {
        	
        	YJLog.logg.info(
        			new StringBuilder().append("(token_").append(i++).append(
        		        " ").append(t.getChannel())
        		        .append(" [").append(t.getLine()).append(":").append(t.getCharPositionInLine()).append(" (")
        		        .append(t.getStartIndex() ).append("-").append(t.getStopIndex() ).append(")")
        		        .append("] ").append(t.getType()).append( ": \'").append(t.getText()).append("\', ")
        		        .append(lexer.getVocabulary().getDisplayName(t.getType())).append(", ")
        		        .append(lexer.getVocabulary().getSymbolicName(t.getType())).append(", ")
        		        .append(lexer.getVocabulary().getLiteralName(t.getType())).append(")")
        		        .toString()  	    		        
        		        );
        }//end for 
        	   	
	}
	
	/**
	 * Returns true once parsing and printing finish. Each false branch follows Assert.fail, which
	 * throws AssertionFailedError, so the test fails by that exception.
	 */
	public boolean doCompile( final String inputFilePath ) {
		final String path = this.getClass().getResource( inputFilePath ).getPath();
    	        
    	YJLog.logg.info(new StringBuilder().append("doCompile for file: ").append(
    										path ).toString());
    	
    	final File file = new File( path );
    	YJLog.logg.info(new StringBuilder().append("doCompile for file: ").append(file ).toString());
    
    	 FileInputStream inputFileStream=null;
		try {
			inputFileStream = new FileInputStream(file);
		} catch (Exception e) {
			YJLog.logg.error(new StringBuilder().append("cannot creatFileInputStream from : ").append(file).toString());
		
			YJLog.logg.error(new StringBuilder().append("cannot creat SignalDataLexer from : ").append(path).toString());
			Assert.fail();
			return false;
		}
    	
    	final ANTLRInputStream inStream;
		try {
			inStream = new ANTLRInputStream( inputFileStream );
		} catch (IOException e) {
			YJLog.logg.error(new StringBuilder().append("cannot creat ANTLRInputStream from : ").append(path).toString() );
			Assert.fail();
			return false;
		}
    	    	
    	YJLog.logg.info("build lexer");
        // create a lexer that feeds off of input CharStream
        final SignalDataLexer lexer = new SignalDataLexer(inStream);
        
        if(lexer==null) {
        	YJLog.logg.error(new StringBuilder().append("cannot creat SignalDataLexer from : ").append(path).toString() );
        	Assert.fail();
        	return false;
        }
        
        // create a buffer of tokens pulled from the lexer
        final CommonTokenStream tokenStream = new CommonTokenStream(lexer);
        // create a parser that feeds off the tokens buffer
        final SignalDataParser parser = new SignalDataParser(tokenStream);
        
        // The visitor walks the built tree, so tree building has to stay on.
        parser.setBuildParseTree(true);
        
        // Uses the same prediction mode as SignalDataCompiler, reporting exact ambiguities at the
        // cost of speed.
        parser.getInterpreter().setPredictionMode(PredictionMode.LL_EXACT_AMBIG_DETECTION);
        
        YJLog.logg.info("start visit ");
        
        // Parsing starts at the signals rule rather than file, so the log lacks the "(file"
        // wrapper. The parser keeps ANTLR's default console listener, and syntax errors do not
        // change the returned value.
        String  res= new SignalDataVisitorPrint().visit(parser.signals());
        
        YJLog.logg.debug(" res= "+res);
        return true;
	}
	
	/**
	 * dependsOnMethods makes TestNG skip validInput when invalidInput fails.
	 */
	@Test(dataProvider="dp_valid",dependsOnMethods={"invalidInput"})
  	public void validInput(String  fileName ) {
		System.out.println("Testing for file: "+fileName);
		if( TRACE_TOKEN ) traceToken( fileName );	
		Assert.assertEquals( true, doCompile( fileName ) );
	}
	
	@Test(dataProvider="dp_invalid")
	public void invalidInput(String fileName ) {
	}
	
	/**
	 * Each row supplies the single fileName argument of validInput.
	 */
	@DataProvider
	public Object[][] dp_valid(){
	  return new Object[][] {
	      { this.inputFile0 },      
	  };
	}

	/**
	 * One row, so invalidInput runs once.
	 */
	@DataProvider
	public Object[][] dp_invalid(){
		
		return new Object[][]{
			  { "bsdgsdgssdgsdgsg" },      
		  };
	}
	
    // *******************************************************************************************
  	// optional, predefined annotations
	//********************************************************************************************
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
  	public void beforeSuite()  {
  		// Runs once before any test in the suite, passing JamtFloatType.REAL and
  		// InterpolationType.LINEAR to StlFactory.init.
  		StlFactory.init( JamtFloatType.REAL,  InterpolationType.LINEAR );
   		
  	}
  	@AfterSuite
  	public void afterSuite() {
   		
  	}
  	
}
