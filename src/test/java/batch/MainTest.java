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
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * Runs the command line on the example of the README (example/): enable rises at t = 2, 8 and 11
 * and falls at t = 5, 10 and 12, mode is 2 on [7,10) only, vout stays at or below 3 while enable is 1.
 */
public class MainTest {
	private static final String X = "example/example.stl";
	private static final String VERDICTS = "assertion vout_bounded: SATISFIED\nassertion mode_follows: VIOLATED\n";

	private File dir;

	@BeforeClass
	public void makeDir() throws IOException {
		dir = Files.createTempDirectory("batch").toFile();
	}

	/** The factory is shared by the tests of the same run: give back its default types. */
	@AfterClass
	public void resetFactory() {
		StlFactory.getInstance().setFloatType(JamtFloatType.REAL);
		StlFactory.getInstance().setInterpolationType(InterpolationType.LINEAR);
	}

	/** Runs the main with the example alias file, checks the exit code, returns what it printed. */
	private String run(int exitCode, String... args) {
		String[] all = Stream.concat(Stream.of("-a", "example/example.alias"), Stream.of(args)).toArray(String[]::new);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Assert.assertEquals(Main.run(all, new PrintStream(out, true), new PrintStream(out, true)), exitCode);
		return out.toString().replace("\r", "");
	}

	private String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(dir, name).toPath()));
	}

	@Test
	public void verdictsAndReports() throws IOException {
		String v = new File(dir, "v.txt").getPath(), m = new File(dir, "m.txt").getPath();
		Assert.assertEquals(run(0, "-x", X, "-s", "example/example.vcd", "-v", v, "-m", m), VERDICTS);
		Assert.assertEquals(read("v.txt"), "Assertion, Verdict\nvout_bounded, SATISFIED\nmode_follows, VIOLATED\n");
		// three enable pulses lasting 3, 2 and 1
		Assert.assertTrue(read("m.txt").endsWith(", 3, 1.0, 3.0, 2.0\n"), read("m.txt"));
	}

	/** inf, sup and average are taken over each enable pulse, not over the whole trace. */
	@Test
	public void segmentMeasures() throws IOException {
		run(0, "-x", "src/test/resources/batch/measures.stl", "-s", "example/example.vcd", "-m", new File(dir, "s.txt").getPath());
		for (String measure : new String[] { "inf", "sup", "average" }) {
			Assert.assertTrue(read("s.txt").contains("\n" + measure + " (start(en):en:end(en), v_out), " + measure
					+ " (start(en):en:end(en), v_out), 3, 1.0, 2.0, 1.3333333333333333\n"), read("s.txt"));
		}
	}

	@Test
	public void rationalAndStep() {
		String x = "src/test/resources/batch/options.stl";
		// the measurement report leaves out the assertions and the templates that they call
		Assert.assertEquals(run(0, "-x", x, "-s", "example/example.vcd", "-m", new File(dir, "m.txt").getPath()),
				"assertion ramp: VIOLATED\nassertion exact: VIOLATED\n");
		Assert.assertEquals(run(0, "-x", x, "-s", "example/example.vcd", "-n", "rational", "-i", "step"),
				"assertion ramp: SATISFIED\nassertion exact: SATISFIED\n");
	}

	@Test
	public void csvTrace() {
		Assert.assertEquals(run(0, "-x", X, "-s", "src/test/resources/batch/example.csv"), VERDICTS);
	}

	@Test
	public void diagnosticsReports() throws IOException {
		String r = new File(dir, "r.txt").getPath();
		// single: the first violation, at the rise t = 2, where mode is not 2 over [2,3]
		run(0, "-x", X, "-s", "example/example.vcd", "-d", "single", "-r", r);
		Assert.assertTrue(read("r.txt").contains("mode_follows, mode, [2.0,3.0]\n"), read("r.txt"));
		// epoch: also the rise at t = 11
		run(0, "-x", X, "-s", "example/example.vcd", "-d", "epoch", "-r", r);
		Assert.assertTrue(read("r.txt").contains("mode_follows, mode, [2.0,3.0] [11.0,12.0]\n"), read("r.txt"));
		Assert.assertFalse(read("r.txt").contains("vout_bounded"));
	}

	@Test
	public void missingSpecificationFileIsRefused() {
		String out = run(1, "-s", "example/example.vcd", "-x", "nosuch.stl");
		Assert.assertTrue(out.contains("nosuch.stl") && out.contains("Usage:"), out);
	}

	@Test
	public void specificationErrors() {
		String out = run(2, "-s", "example/example.vcd", "-x", "src/test/resources/batch/error.stl");
		Assert.assertTrue(out.contains("'nosuch' cannot be resolved"), out);
	}
}
