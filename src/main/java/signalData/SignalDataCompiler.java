/*
 * Lexes a signal-data input stream and logs every token, then rewinds the character stream, lexes
 * it again and parses it from the file rule. Syntax errors go into an error collector rather than
 * the console. The resulting tree is rendered to text by SignalDataVisitorPrint and logged at
 * debug level. Errors gathered by a doCompile call can be read afterwards through
 * printCompileErrors, so that call order matters.
 */
package signalData;

import exceptions.SignalException;

import generated.antlr4.SignalDataLexer;
import generated.antlr4.SignalDataParser;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousRealSignal;
import quateBex.constant.ConstantBoolSignal;
import quateBex.constant.ConstantRealSignal;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import logging.YJLog;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.atn.PredictionMode;

import nortaTec.error.NortaTecErrorCollector;
import nortaTec.error.NortaTecErrorListener;

public final class SignalDataCompiler {
	public HashMap<String, ConstantRealSignal> constantRealSignals;
	public HashMap<String, ConstantBoolSignal> constantBoolSignals;
	public HashMap<String, ContinuousRealSignal> realSignals;
	public HashMap<String, ContinuousBoolSignal> boolSignals;
	/**
	 * Shared by the parser's error listener and printCompileErrors; it is created once per
	 * instance, so errors from successive doCompile calls accumulate in it.
	 */
	protected NortaTecErrorCollector errors = new NortaTecErrorCollector();
	
	private SignalDataCompiler() {
	}
	
	
	public boolean doCompile(FileInputStream filePath) throws FileNotFoundException, IOException, SignalException {
		 final ANTLRInputStream antlrInputStream = new ANTLRInputStream(filePath);
	     SignalDataLexer lexer = new SignalDataLexer(antlrInputStream);
	     
	   
	     // getAllTokens pulls tokens until end of input, leaving both the lexer and the character
	     // stream at the end.
	     List<? extends Token> listToken = lexer.getAllTokens();
	     
    
    YJLog.logg.info( "listToken.size() =  ", listToken.size() );
    
    for(Token t: listToken) {
    	
    	// Each token is logged as (channel [line:column (start-stop)] type: 'text', display name,
    	// symbolic name, literal name).
    	YJLog.logg.info(
    	    		new StringBuilder().append("(").append(t.getChannel())
    		        .append(" [").append(t.getLine()).append(":").append(t.getCharPositionInLine()).append(" (")
    		        .append(t.getStartIndex() ).append("-").append(t.getStopIndex() ).append(")")
    		        .append("] ").append(t.getType()).append( ": \'").append(t.getText()).append("\', ")
    		        .append(lexer.getVocabulary().getDisplayName(t.getType())).append(", ")
    		        .append(lexer.getVocabulary().getSymbolicName(t.getType())).append(", ")
    		        .append(lexer.getVocabulary().getLiteralName(t.getType())).append(")")
    		        .toString()  	    		        
    		        );
    }//end for 
	     
	     // the token dump consumed the input; rewind it before parsing
	     antlrInputStream.reset();
	     // A fresh lexer is built because the first one's internal position is still at end of
	     // input even after the stream is reset.
	     lexer = new SignalDataLexer(antlrInputStream);
	     CommonTokenStream commonStream = new CommonTokenStream(lexer);
	     SignalDataParser parser = new SignalDataParser(commonStream);
	     // Dropping the default console listener sends every syntax error only to the collector.
	     parser.removeErrorListeners();
		 parser.addErrorListener(new NortaTecErrorListener(this.errors));
	     parser.setBuildParseTree(true);
	     // Exact-ambiguity detection makes full LL prediction report each ambiguity exactly, which
	     // is slower than the default mode.
	     parser.getInterpreter().setPredictionMode(PredictionMode.LL_EXACT_AMBIG_DETECTION);
	     String res= new SignalDataVisitorPrint().visit(parser.file());
	     YJLog.logg.debug(" res= "+res);
         
		return false;
	}
		
	/**
	 * The error report is whatever the collector's toString produces.
	 */
	public String printCompileErrors() {
		return this.errors.toString();
	}

	public static void main(String[] args) {
		

	}

}
