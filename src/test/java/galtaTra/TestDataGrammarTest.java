/*
 * Runs the test-data files through TestDataCompiler and NonStandardRealsTestDataCompiler, and the
 * signal data grammar through its ANTLR lexer, parser and print visitor. The compilers report
 * success as a boolean and their errors as text. The results are read back from their signal,
 * implicant and bound fields. The StlFactory set up in init gives the number type used while
 * compiling.
 */
package galtaTra;

import factory.StlFactory;

import generated.antlr4.SignalDataLexer;
import generated.antlr4.SignalDataParser;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.io.FileInputStream;
import java.io.IOException;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import signalData.SignalDataVisitorPrint;

/**
 * The test-data grammars read through their compilers, the signal data grammar as brareDex.BrareDex drives it.
 */
public class TestDataGrammarTest {

	@BeforeClass
	public void init() {
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}

	/**
	 * Resolves the file on the class path under /testdata/ and opens it through the URL's path.
	 */
	private FileInputStream open(String name) throws IOException {
		return new FileInputStream(getClass().getResource("/testdata/" + name).getPath());
	}

	@Test
	public void signals() throws Exception {
		TestDataCompiler def = new TestDataCompiler();
		// On failure, the compile errors become the assertion message.
		Assert.assertTrue(def.doCompile(open("signals.txt")), def.printCompileErrors());
		Assert.assertEquals(def.boolSignals.get("p").printSamples(),
				"signal {p, has 2 samples}: {[0.0,2.0)=true} {[2.0,5.0]=false} ");
		Assert.assertEquals(def.boolSignals.get("q").getSamples().size(), 2);
		Assert.assertEquals(def.realSignals.get("x").printSamples(),
				"signal {x, has 2 samples}: {[0.0], 1.5} {[5.0], -0.5} ");
	}

	@Test
	public void nonStandardSignals() throws Exception {
		NonStandardRealsTestDataCompiler def = new NonStandardRealsTestDataCompiler();
		// Beyond the signal maps, this compiler also fills implicants and a bound, checked by
		// their printed forms.
		Assert.assertTrue(def.doCompile(open("nsSignals.txt")), def.printCompileErrors());
		Assert.assertEquals(def.boolSignals.get("p").getSamples().size(), 2);
		Assert.assertEquals(def.implicants.get("in").toString(), "[0.0,1.0-] [3.0+,5.0] ");
		Assert.assertEquals(def.bound.toString(), "(1.0,2.0]");
	}

	@Test
	public void signalData() throws Exception {
		// The lexer, token stream and parser are chained by hand, so the parser starts directly
		// from the file text.
		SignalDataParser parser = new SignalDataParser(new CommonTokenStream(
				new SignalDataLexer(new ANTLRInputStream(open("signalData.txt")))));
		String res = new SignalDataVisitorPrint().visit(parser.signals());
		// The syntax error count is read only after parsing, since the parser counts errors as it
		// goes.
		Assert.assertEquals(parser.getNumberOfSyntaxErrors(), 0);
		Assert.assertEquals(res, "\n\t(interval i (data (segment LCRC (int 0) (int 1-)) (point (int 3)) ))"
				+ "\n\t(bool p (data ((segment LCRO (int 0) (int 2)) true) ((point (int 2)) false) "
				+ "((segment LORC (int 2) (float 5.5)) true) ))"
				+ "\n\t(norranex n (data (segment LORC (int 0+) (int 2)) ))");
	}

	@Test
	public void syntaxErrors() throws Exception {
		TestDataCompiler def = new TestDataCompiler();
		Assert.assertFalse(def.doCompile(open("bad.txt")));
		Assert.assertFalse(def.printCompileErrors().isEmpty());
		SignalDataParser parser = new SignalDataParser(new CommonTokenStream(
				new SignalDataLexer(new ANTLRInputStream("bool p { [0, 2) maybe }"))));
		// Removing the listeners only silences console output; the parser still counts the error,
		// here the word where true or false would stand.
		parser.removeErrorListeners();
		parser.file();
		Assert.assertEquals(parser.getNumberOfSyntaxErrors(), 1);
	}
}
