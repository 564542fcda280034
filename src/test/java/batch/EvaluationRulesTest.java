package batch;

import brileRex.number.JamtFloatType;

import factory.StlFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.stream.Stream;

import quateBex.interpolation.InterpolationType;

import org.testng.Assert;
import org.testng.annotations.AfterClass;
import org.testng.annotations.Test;

/**
 * Verdicts and reports of the command line on the specifications of rules/: on rules.vcd, p is true
 * on [0,5) and false on [5,10], x rises from 1 to 2 over [0,5] and stays 2, the bus m is 1 then 2 from 5;
 * on plain.csv, p is the same and the bus b is 0001 then 1110 from 5.
 */
public class EvaluationRulesTest {
	private static final String R = "src/test/resources/rules/";

	/** The factory is shared by the tests of the same run: give back its default types. */
	@AfterClass
	public void resetFactory() {
		StlFactory.getInstance().setFloatType(JamtFloatType.REAL);
		StlFactory.getInstance().setInterpolationType(InterpolationType.LINEAR);
	}

	private String run(String... args) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream print = new PrintStream(out, true);
		Assert.assertEquals(Main.run(args, print, print), 0, out.toString());
		return out.toString().replace("\r", "");
	}

	/** Runs a specification of rules/ on rules.vcd through rules.alias, with more arguments. */
	private String verdicts(String spec, String... more) {
		return run(Stream.concat(Stream.of("-x", R + spec, "-s", R + "rules.vcd", "-a", R + "rules.alias"), Stream.of(more))
				.toArray(String[]::new));
	}

	/** Each interval gives its own result, a bound may be a constant expression; historically and since of an operand true everywhere. */
	@Test
	public void timedOperators() {
		Assert.assertEquals(verdicts("temporal.stl"), "assertion a3: SATISFIED\nassertion ad: SATISFIED\nassertion a6: VIOLATED\nassertion e67: VIOLATED\n"
				+ "assertion e01: SATISFIED\nassertion h: SATISFIED\nassertion s: SATISFIED\n");
	}

	/** true, false and a hexadecimal literal written 0X. */
	@Test
	public void literals() {
		Assert.assertEquals(verdicts("literals.stl"), "assertion t: SATISFIED\nassertion f: VIOLATED\nassertion h: SATISFIED\n");
	}

	/** sin, tan, != of a real signal under linear interpolation, bus comparisons, a constant implication; onecold of a bus. */
	@Test
	public void operators() {
		Assert.assertEquals(verdicts("operators.stl"), "assertion sn: SATISFIED\nassertion tn: VIOLATED\nassertion ne: SATISFIED\n"
				+ "assertion ne23: VIOLATED\nassertion bne: SATISFIED\nassertion blt: SATISFIED\nassertion ble: SATISFIED\n"
				+ "assertion bgt: SATISFIED\nassertion bge: SATISFIED\nassertion ci: SATISFIED\n");
		Assert.assertEquals(run("-x", R + "onecold.stl", "-s", R + "plain.csv"),
				"assertion c0001: SATISFIED\nassertion c1110: SATISFIED\n");
	}

	/** The diagnostics report of an assertion holds its own intervals only, single or epoch; the definition np is not explained;
	 * an eventually that holds has nothing to explain. */
	@Test
	public void diagnostics() throws IOException {
		File r = File.createTempFile("epoch", ".txt");
		for (String type : new String[] { "single", "epoch" }) {
			verdicts("epoch.stl", "-d", type, "-r", r.getPath());
			String report = new String(Files.readAllBytes(r.toPath()));
			Assert.assertTrue(report.contains("a, p, [0.0,1.0]\n") && report.contains("b, p, [6.0,7.0]\n")
					&& report.contains("c, p, [5.0,10.0]\n"), report);
		}
	}

	/** One pulse of p, of duration 5, matches start(p) ; p[+] ; end(p). */
	@Test
	public void trePlus() throws IOException {
		File m = File.createTempFile("plus", ".txt");
		verdicts("plus.stl", "-m", m.getPath());
		Assert.assertTrue(new String(Files.readAllBytes(m.toPath())).endsWith(", 1, 5.0, 5.0, 5.0\n"));
	}

	/** The labels of the number types, in any case; a trace with the names of the specification needs no alias. */
	@Test
	public void numberTypesAndNoAlias() {
		String verdicts = "assertion a: SATISFIED\nassertion b: VIOLATED\n";
		Assert.assertEquals(verdicts("p.stl", "-n", "float"), verdicts);
		Assert.assertEquals(verdicts("p.stl", "-n", "RATIONAL"), verdicts);
		Assert.assertEquals(run("-x", R + "p.stl", "-s", R + "plain.csv"), verdicts);
	}

	/** With rational numbers and a timescale of 1 ms, the verdicts are all that is printed. */
	@Test
	public void rationalTimescale() {
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Assert.assertEquals(run("-x", R + "p.stl", "-s", R + "rules-ms.vcd", "-a", R + "rules.alias", "-n", "rational"),
					"assertion a: SATISFIED\nassertion b: VIOLATED\n");
		} finally {
			System.setOut(stdout);
		}
		Assert.assertFalse(printed.toString().contains("exp:"), printed.toString());
	}
}
