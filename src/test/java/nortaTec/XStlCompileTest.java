/*
 * Compiles xSTL specification files from a test resource directory, using a fresh NortaTec for
 * each file, and checks the result. Each test checks either a clean compile, with the expected
 * assertion names and one measurement, or the exact text of the first syntax or semantic error
 * report. The shared StlFactory is set once, before the tests, to real numbers and linear
 * interpolation. The last test skips NortaTec: it parses an inline specification with the
 * generated lexer and parser and checks the tree printed by XStlVisitorPrint.
 */
package nortaTec;

import factory.StlFactory;

import generated.antlr4.XStlLexer;
import generated.antlr4.XStlParser;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import nortaTec.dto.XStlAssertion;

/**
 * Compiles xSTL specifications with {@link NortaTec} (grammar, semantic checks, error reports)
 */
public class XStlCompileTest {

	/**
	 * A relative path, so the files are found only when the tests run from the project root.
	 */
	private static final String DIR = "src/test/resources/xstl/";

	@BeforeClass
	public void init() {
		// Sets the number type and interpolation of the shared factory singleton once for every
		// test in this class.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}

	/**
	 * Each call builds its own NortaTec, so the errors and assertions checked afterwards come only
	 * from this file.
	 */
	private NortaTec compile(String file) throws Exception {
		NortaTec nortaTec = new NortaTec();
		nortaTec.compile(DIR + file);
		return nortaTec;
	}

	@Test
	public void compileSpecification() throws Exception {
		NortaTec nortaTec = compile("spec.stl");
		// The second argument prints the collected errors if the assertion fails.
		Assert.assertFalse(nortaTec.isErrorFound(), nortaTec.getErrors().toString());
		List<String> names = new ArrayList<String>();
		for (XStlAssertion assertion : nortaTec.getAssertions()) {
			names.add(assertion.getName());
		}
		// The check compares the list's printed form as one string, so both the names and their
		// order must match.
		Assert.assertEquals(names.toString(), "[a_range, a_edges, a_until]");
		Assert.assertEquals(nortaTec.getXstlSpec().getMeasurementList().size(), 1);
	}

	@Test
	public void syntaxError() throws Exception {
		NortaTec nortaTec = compile("syntax-error.stl");
		Assert.assertTrue(nortaTec.isErrorFound());
		// Syntax errors use the "Error_ line L:C" format, unlike the "[ERROR] lineL:C-lineL:C,"
		// format of semantic errors; only the prefix is checked.
		Assert.assertTrue(nortaTec.getErrors().toString().startsWith("Error_ line 2:28 "), nortaTec.getErrors().toString());
	}

	@Test
	public void undeclaredSignal() throws Exception {
		NortaTec nortaTec = compile("undeclared.stl");
		Assert.assertTrue(nortaTec.isErrorFound());
		Assert.assertTrue(nortaTec.getErrors().toString().startsWith(
				"[ERROR] line2:27-line2:31, 'ready' cannot be resolved to a variable"), nortaTec.getErrors().toString());
	}

	@Test
	public void emptyInterval() throws Exception {
		NortaTec nortaTec = compile("empty-interval.stl");
		// Checking the full string means exactly one error, ending in a newline, must be reported;
		// [3.0,2.0) is empty because its lower end is above its upper end.
		Assert.assertEquals(nortaTec.getErrors().toString(),
				"[ERROR] line2:19-line2:23, incorrect interval: [3.0,2.0), interval is empty\n");
	}

	@Test
	public void constantWithoutValue() throws Exception {
		NortaTec nortaTec = compile("unassigned-const.stl");
		Assert.assertEquals(nortaTec.getErrors().toString(), "[ERROR] line1:0-line1:12, constant 'c' has no assignment\n");
	}

	/** The printed tree shows the precedence of the operators, printed twice it is the same */
	@Test
	public void printTree() throws Exception {
		String spec = "input bool a; input real x;\n"
				+ "assertion p: always[0,2*1.5) not a and x + 1.0 * 2 > 3 -> a until (x != 2.0 or a);";
		String tree = print(spec);
		// The nesting shows that not binds tighter than and, * tighter than +, arithmetic tighter
		// than >, and tighter than ->, and -> tighter than until.
		Assert.assertTrue(tree.contains("(assertion (id p) (always (bound (from null) (to null) LCRO) "
				+ "(until (-> (and (not (symlink (id a))) (> (+ (symlink (id x)) (* (real 1.0) (int 2))) (int 3))) "
				+ "(symlink (id a))) ( (or (!= (symlink (id x)) (real 2.0)) (symlink (id a)))))))"), tree);
		Assert.assertEquals(print(spec), tree);
	}

	private String print(String spec) {
		XStlParser parser = new XStlParser(new CommonTokenStream(new XStlLexer(new ANTLRInputStream(spec))));
		String tree = new XStlVisitorPrint().visit(parser.stlfile());
		// Requiring zero syntax errors makes sure the printed tree does not come from the parser's
		// error recovery.
		Assert.assertEquals(parser.getNumberOfSyntaxErrors(), 0);
		return tree;
	}
}
