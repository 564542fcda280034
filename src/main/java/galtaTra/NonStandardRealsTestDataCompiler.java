/*
 * Compiles a test-data file in the non-standard-number format. ANTLR lexes and parses the stream,
 * then NonStandardTestDataListener walks the tree and builds Boolean signals, named implicant
 * sets, named zones and one bound, which doCompile copies into the public fields. The parser's
 * error listener and the tree listener share one error collector, so syntax and semantic messages
 * end up in the same text.
 */
package galtaTra;

import exceptions.SignalException;

import norranex.Norranex;

import fenveVio.BoundInterval;

import quateBex.ContinuousBoolSignal;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.atn.PredictionMode;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeWalker;

import testGenerated.NonStandardInputSignalTestDataLexer;
import testGenerated.NonStandardInputSignalTestDataParser;

import nortaTec.error.NortaTecErrorCollector;
import nortaTec.error.NortaTecErrorListener;

import zone.Zone3D;

public class NonStandardRealsTestDataCompiler {

	public HashMap<String, ContinuousBoolSignal> boolSignals;
	public HashMap<String, Norranex> implicants;
	public HashMap<String, Zone3D> zones;
	public BoundInterval bound;

	protected NortaTecErrorCollector errors;

	/**
	 * The maps are copied from the listener before the semantic check, so they still hold what the
	 * walk built even when SignalException is thrown.
	 */
	public boolean doCompile(FileInputStream filePath) throws FileNotFoundException, IOException, SignalException {
		errors = new NortaTecErrorCollector();
		NonStandardInputSignalTestDataParser parser = new NonStandardInputSignalTestDataParser(
				new CommonTokenStream(
						new NonStandardInputSignalTestDataLexer(
								new ANTLRInputStream(filePath))));
		// Removing ANTLR's default console listener leaves the collector as the only place parse
		// errors go.
		parser.removeErrorListeners();
		parser.addErrorListener(new NortaTecErrorListener(errors));
		parser.setBuildParseTree(true);
		parser.getInterpreter().setPredictionMode(PredictionMode.LL_EXACT_AMBIG_DETECTION);
		ParseTree tree = parser.test_data_input();
		ParseTreeWalker walker = new ParseTreeWalker();
		NonStandardTestDataListener lis = new NonStandardTestDataListener(errors);
		walker.walk(lis, tree);
		this.boolSignals  = lis.boolSignals;
		this.implicants = lis.implicantsHashTable;
		this.bound = lis.bound;
		this.zones   = lis.zoneHashTable;

		if (lis.isSemanticErrorFlag()) {
			throw new SignalException(errors.toString());
		}

		return !errors.isErrorFlag();
	}

	/**
	 * Only valid after doCompile, because errors is created there; called earlier it throws
	 * NullPointerException.
	 */
	public String printCompileErrors() {
		return errors.toString();
	}
}
