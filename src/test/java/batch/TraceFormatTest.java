package batch;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * Runs the command line with the specification traces/v.stl on traces of each format that hold its signal,
 * and on malformed traces.
 */
public class TraceFormatTest {
	private static final String DIR = "src/test/resources/traces/";

	/** Runs the main on the trace, checks the exit code, returns what it printed. */
	private static String run(int exitCode, String trace) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream print = new PrintStream(out, true);
		// Only the trace changes between runs; specification and alias are fixed.
		String[] args = { "-x", DIR + "v.stl", "-a", DIR + "v.alias", "-s", trace };
		Assert.assertEquals(Main.run(args, print, print), exitCode, out.toString());
		return out.toString().replace("\r", "");
	}

	/** The trace type is told by the first line: an EasiIC CSV and an EasiIC trace give the verdicts of the VCD. */
	@Test
	public void easiIcTracesGiveTheVerdictsOfTheVcd() {
		// trace.txt has no trace suffix, so only its content can tell its format.
		for (String trace : new String[] { "v.vcd", "v.csv", "trace.txt" }) {
			Assert.assertEquals(run(0, DIR + trace),
					"assertion low: VIOLATED\nassertion high: SATISFIED\nassertion early: SATISFIED\n", trace);
		}
	}

	/**
	 * Each trace (suffix, content) gives its message, alone, and exit code 2: the evaluation stops on the
	 * first error of the trace, with no exception and no stack trace.
	 */
	private static void assertReported(String[][] traces) throws IOException {
		PrintStream stderr = System.err;
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		// System.err is captured because stack trace lines, which start with a tab and "at ",
		// would appear there.
		System.setErr(new PrintStream(all, true));
		try {
			for (String[] trace : traces) {
				Path path = Files.createTempFile("trace", trace[0]);
				Files.write(path, trace[1].getBytes());
				String out = run(2, path.toString());
				// The message must be a single line: any text after a newline fails the check.
				Assert.assertTrue(out.contains(trace[2]) && !out.trim().contains("\n"), out);
				Files.delete(path);
			}
		} finally {
			// Restored in finally so later tests write to the real error stream.
			System.setErr(stderr);
		}
		Assert.assertFalse(all.toString().contains("\tat ") || all.toString().contains("UnsupportedOperation"),
				all.toString());
	}

	@Test
	public void malformedVcdTracesAreReported() throws IOException {
		String vcd = new String(Files.readAllBytes(Paths.get(DIR + "v.vcd")));
		// Each case changes one spot of the valid v.vcd, so the message must point at that spot.
		assertReported(new String[][] {
				{ ".vcd", vcd.replace("#0\n", "#0\n$dumpvars\n"), "line 9:0" }, // no $end before #1
				{ ".vcd", vcd.replace("r2.5", "2.5"), "line 9:0" },
				{ ".vcd", vcd.replace("$upscope", "$upscpe"), "line 4:0" } });
	}

	@Test
	public void malformedCsvNumberIsReported() throws IOException {
		assertReported(new String[][] {
				{ ".csv", "time,top.V(OUT)\ndouble,double\n0,1.5\n1e-3,2.O\n", "line 4: '2.O' is not a number" } });
	}
}
