/*
 * Compiles a test-data file in the standard format: parses it with ANTLR, walks the tree with
 * TestDataListener, and copies its four signal maps into the public fields. Parse errors and
 * semantic messages share one collector. A semantic error throws SignalException carrying the
 * collected text, while other collected errors only make doCompile return false.
 */
package galtaTra;

import exceptions.SignalException;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousRealSignal;
import quateBex.constant.ConstantBoolSignal;
import quateBex.constant.ConstantRealSignal;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.atn.PredictionMode;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeWalker;

import testGenerated.InputSignalTestDataLexer;
import testGenerated.InputSignalTestDataParser;

import nortaTec.error.NortaTecErrorCollector;
import nortaTec.error.NortaTecErrorListener;

public class TestDataCompiler {

	public HashMap<String, ConstantRealSignal> constantRealSignals;
	public HashMap<String, ConstantBoolSignal> constantBoolSignals;
	public HashMap<String, ContinuousRealSignal> realSignals;
	public HashMap<String, ContinuousBoolSignal> boolSignals;

	protected NortaTecErrorCollector errors;

	public boolean doCompile(FileInputStream filePath) throws FileNotFoundException, IOException, SignalException {
		
		errors = new NortaTecErrorCollector();
		
		InputSignalTestDataParser parser = 
			new InputSignalTestDataParser(
				new CommonTokenStream(
					new InputSignalTestDataLexer(
						new ANTLRInputStream(filePath))));
		
		parser.removeErrorListeners();
		parser.addErrorListener(new NortaTecErrorListener(errors));
		parser.setBuildParseTree(true);
		// Exact ambiguity detection makes ANTLR's full-context prediction work out the exact set
		// of ambiguous alternatives it reports to error listeners, at some cost in parsing speed.
		parser.getInterpreter().setPredictionMode(PredictionMode.LL_EXACT_AMBIG_DETECTION);

		ParseTree tree = parser.test_data_input();
		
		ParseTreeWalker walker = new ParseTreeWalker();
		TestDataListener lis = new TestDataListener(errors);
		walker.walk(lis, tree);
		// Copied before the semantic check, so these fields are filled even when the method
		// throws.
		this.constantBoolSignals = lis.constantBoolSignals;
		this.constantRealSignals = lis.constantRealSignals;
		this.boolSignals = lis.boolSignals;
		this.realSignals = lis.realSignals;
		
		if (lis.isSemanticErrorFlag()) {
			throw new SignalException(errors.toString());
		}

		return !errors.isErrorFlag();
	}

	/**
	 * Only valid after doCompile has created errors; called earlier it throws
	 * NullPointerException.
	 */
	public String printCompileErrors() {
		return errors.toString();
	}
}
