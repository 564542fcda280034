/*
 * Loads small VCD, CSV, EasiIC and EasiIC CSV traces through their compilers in two steps. First
 * the header signals are declared; then the file is parsed into the map those signals live in. The
 * loaded signals are checked by type, bus width and printed samples, along with the last time
 * sample, the VCD scope tree and the reported errors. AliasFileParser is checked for its name
 * pairs and for the error it records on a bad line. StlFactory is set up first, because it fixes
 * the number type the compilers build samples with.
 */
package norbeVik;

import factory.StlFactory;

import quateBex.AbstractSampledSignal;
import quateBex.BusOperations;
import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousRealSignal;
import quateBex.DynamicSignalOperations;
import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import signal.csv.CsvSimulationFileCompiler;

/**
 * Loads a small trace of each format as {@link nortaTec.NortaTec} does: the header signals, then the samples.
 */
public class TraceLoadTest {

	private static final String DIR = "src/test/resources/traces/";

	@BeforeClass
	public void init() {
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}

	/** the samples of a signal as printed by the signal, without its name */
	private static String samples(DynamicSignalOperations<?, ?> signal) {
		// The printed form starts with the signal's name and count up to "}: ", which is cut off
		// so only the samples remain.
		String s = ((AbstractSampledSignal<?>) signal).printSamples();
		return s.substring(s.indexOf("}: ") + 3).trim();
	}

	private static Map<String, DynamicSignalOperations<?, ?>> load(SimulationFileCompiler compiler, String path)
			throws Exception {
		// The header must be loaded before parsing, because parsing fills the signals that the
		// header declared.
		compiler.loadHeaderSignals(path);
		Map<String, DynamicSignalOperations<?, ?>> signals = compiler.getSimulationFileSignals();
		compiler.parseSimulationFile(path, signals);
		return signals;
	}

	@Test
	public void vcdTraceLoads() throws Exception {
		VcdBasicCompiler vcd = new VcdBasicCompiler(DIR + "trace.vcd");
		Map<String, DynamicSignalOperations<?, ?>> signals = load(vcd, DIR + "trace.vcd");

		Assert.assertFalse(vcd.isErrorFound(), vcd.getErrors().toString());
		Assert.assertEquals(signals.keySet(), new HashSet<>(Arrays.asList("top.en", "top.temp", "top.sub.cnt")));
		Assert.assertTrue(signals.get("top.en") instanceof ContinuousBoolSignal);
		Assert.assertTrue(signals.get("top.temp") instanceof ContinuousRealSignal);
		// The 4-bit bus prints its samples as the set bit positions of each value.
		Assert.assertEquals(((BusOperations<?, ?, ?>) signals.get("top.sub.cnt")).getBusSize(), 4);
		// $timescale 1 ms: #10 is 0.01 s
		Assert.assertEquals(samples(signals.get("top.en")), "{[0.0,0.01)=false} {[0.01,0.03)=true} {[0.03,0.03]=false}");
		Assert.assertEquals(samples(signals.get("top.temp")), "{[0.0], 1.5} {[0.02], 2.5} {[0.03], 2.5}");
		Assert.assertEquals(samples(signals.get("top.sub.cnt")), "{[0.0,0.01)=WrapperJavaBitSet [bits set: {}]} "
				+ "{[0.01,0.02)=WrapperJavaBitSet [bits set: {0, 2}]} {[0.02,0.03)=WrapperJavaBitSet [bits set: {0, 1, 2, 3}]}");
		// The last time sample is the last timestamp, #30, scaled to 0.03.
		Assert.assertEquals(vcd.getLastTimeSample().getDoubleValue(), 0.03);

		Scope top = vcd.getTopLevelScope();
		// The top scope holds two signals directly, plus one child scope with the bus.
		Assert.assertEquals(top.toString(), "top");
		Assert.assertEquals(top.getChildSignals().size(), 2);
		Assert.assertEquals(top.getChildScopes().get(0).getChildSignals().get(0).getFullName(), "top.sub.cnt");
	}

	@Test
	public void vcdFillsOnlyTheSignalsOfTheMap() throws Exception {
		VcdBasicCompiler vcd = new VcdBasicCompiler(DIR + "trace.vcd");
		vcd.loadHeaderSignals(DIR + "trace.vcd");
		Map<String, DynamicSignalOperations<?, ?>> signals = new HashMap<>();
		// Only top.en is passed in, so parsing must skip every other signal of the file.
		signals.put("top.en", vcd.getSimulationFileSignals().get("top.en"));
		vcd.parseSimulationFile(DIR + "trace.vcd", signals);

		Assert.assertEquals(signals.size(), 1);
		Assert.assertEquals(signals.get("top.en").size(), 3);
		// After parsing, the compiler holds the very map it was given, not a copy.
		Assert.assertTrue(vcd.getSimulationFileSignals() == signals);
		// With top.sub.cnt left out of the map, the child scope shows no signals.
		Assert.assertTrue(vcd.getTopLevelScope().getChildScopes().get(0).getChildSignals().isEmpty());
	}

	/**
	 * The timeout makes a parse that does not end on the malformed file fail the test instead of
	 * hanging it.
	 */
	@Test(timeOut = 20000)
	public void vcdSyntaxErrorIsReported() throws Exception {
		// $dumpvars without its $end
		VcdBasicCompiler vcd = new VcdBasicCompiler(DIR + "bad.vcd");
		load(vcd, DIR + "bad.vcd");

		Assert.assertTrue(vcd.isErrorFound());
		Assert.assertTrue(vcd.getErrors().toString().contains("line 8:0"), vcd.getErrors().toString());
	}

	@Test
	public void csvTraceLoads() throws Exception {
		CsvSimulationFileCompiler csv = new CsvSimulationFileCompiler(DIR + "trace.csv");
		Map<String, DynamicSignalOperations<?, ?>> signals = load(csv, DIR + "trace.csv");

		// The time column does not become a signal, so the one data column gives the only entry.
		Assert.assertEquals(signals.keySet().toString(), "[speed]");
		Assert.assertEquals(samples(signals.get("speed")), "{[0.0], 1.5} {[0.001], 2.5} {[0.002], 0.5}");
		Assert.assertEquals(csv.getLastTimeSample().getDoubleValue(), 0.002);
	}

	@Test
	public void easiIcTraceLoads() throws Exception {
		EasiIcSimulationFileCompiler easiIc = new EasiIcSimulationFileCompiler(DIR + "trace.txt");
		Map<String, DynamicSignalOperations<?, ?>> signals = load(easiIc, DIR + "trace.txt");

		Assert.assertEquals(signals.keySet().toString(), "[top.V(OUT)]");
		Assert.assertEquals(samples(signals.get("top.V(OUT)")), "{[0.0], 1.5} {[0.001], 2.5} {[0.002], 0.5}");
		Assert.assertEquals(easiIc.getLastTimeSample().getDoubleValue(), 0.002);
	}

	@Test
	public void easiIcCsvTraceLoads() throws Exception {
		EasiIcCsvSimulationFileCompiler easiIc = new EasiIcCsvSimulationFileCompiler(DIR + "easiic.csv");
		// One file yields a real, a bool and a bus signal, each with two samples.
		Map<String, DynamicSignalOperations<?, ?>> signals = load(easiIc, DIR + "easiic.csv");

		Assert.assertEquals(signals.size(), 3);
		Assert.assertEquals(samples(signals.get("OUT")), "{[0.0], 1.5} {[0.001], 2.5}");
		Assert.assertEquals(samples(signals.get("EN")), "{[0.0,0.001)=false} {[0.001,0.001]=true}");
		Assert.assertEquals(samples(signals.get("CNT")), "{[0.0,0.001)=WrapperJavaBitSet [bits set: {1, 3}]} "
				+ "{[0.001,0.001]=WrapperJavaBitSet [bits set: {0, 1, 2, 3, 4, 5, 6, 7}]}");
		// The last sample is at 0.001, so the bool and bus segments end in a single point there.
		Assert.assertEquals(easiIc.getLastTimeSample().getDoubleValue(), 0.001);
	}

	@Test
	public void aliasFileGivesThePairs() throws Exception {
		AliasFileParser aliases = new AliasFileParser();
		aliases.parseFile(DIR + "trace.alias");

		// Valid lines give pairs in file order, even though another line was rejected.
		Assert.assertEquals(aliases.getAliasNamePairs().toString(), "[AliasNamePair [name=top.sub.speed, alias=speed], "
				+ "AliasNamePair [name=top.en, alias=en]]");
		// A line that is not an alias is recorded as an error rather than stopping the parse.
		Assert.assertTrue(aliases.getErrors().toString().contains("invalid line in alias file: not an alias"));
	}
}
