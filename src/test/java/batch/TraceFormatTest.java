package batch;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * Runs the command line with the specification traces/v.stl on traces of each format that hold its signal.
 */
public class TraceFormatTest {
	private static final String DIR = "src/test/resources/traces/";

	/** Runs the main on the trace, checks the exit code, returns what it printed. */
	private static String run(int exitCode, String trace) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream print = new PrintStream(out, true);
		String[] args = { "-x", DIR + "v.stl", "-a", DIR + "v.alias", "-s", trace };
		Assert.assertEquals(Main.run(args, print, print), exitCode, out.toString());
		return out.toString().replace("\r", "");
	}

	/** The trace type is told by the first line: an EasiIC CSV and an EasiIC trace give the verdicts of the VCD. */
	@Test
	public void easiIcTracesGiveTheVerdictsOfTheVcd() {
		for (String trace : new String[] { "v.vcd", "v.csv", "trace.txt" }) {
			Assert.assertEquals(run(0, DIR + trace),
					"assertion low: VIOLATED\nassertion high: SATISFIED\nassertion early: SATISFIED\n", trace);
		}
	}
}
