/*
 * Checks that parsing one simulation text file yields three continuous real signals whose samples
 * match hard-coded tables. Before any test runs, initMembers configures StlFactory and builds one
 * reference signal per table, keyed by its bare name in MAP_NAME_REALSIGNAL. The test calls
 * loadHeaderSignals, takes the compiler's signal map, passes that same map to parseSimulationFile,
 * and then compares each parsed signal with its reference. Parsed signals are looked up as
 * SCOPE_PREFIX plus the bare name. The static maps are the shared state, and initMembers must
 * finish before easiIcTest reads them, which @BeforeClass ensures.
 */
package signal.easiIcInputSignalTest;

import factory.StlFactory;

import quateBex.ContinuousRealSignal;
import quateBex.DynamicSignalOperations;
import quateBex.interpolation.InterpolationType;
import quateBex.sample.ContinuousRealSample;

import brileRex.number.JamtFloat;
import brileRex.number.JamtFloatType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.YJLog;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import norbeVik.EasiIcSimulationFileCompiler;

/**
 * Each expected table holds 53 rows of {timestamp, value} strings, and all three tables share the
 * same timestamps, from 0 up to 5e-7.
 */
public class EasiIcInputSignalTest {
	/** simulation file containing the signals to check */
	private final String inputFile1 = "./test/signal/inputFiles/easiIc/1.diffpair4kb.txt";
	
	/**
	 * expected data
	 * 1.diffpair4kb.txt -> 2
	 */
	private static final String[][] T01 = {
			{"0.000000e+0",	"-6.998029e-3"},
			{"4.000000e-9",	"2.348234e-3"},
			{"9.671735e-9",	"1.883341e-2"},
			{"1.967173e-8",	"4.194515e-2"},
			{"2.500000e-8",	"4.794292e-2"},
			{"3.500000e-8",	"4.244552e-2"},
			{"4.500000e-8",	"1.834828e-2"},
			{"5.500000e-8",	"-1.503494e-2"},
			{"6.500000e-8",	"-4.474163e-2"},
			{"7.500000e-8",	"-5.951313e-2"},
			{"8.500000e-8",	"-5.403201e-2"},
			{"9.500000e-8",	"-3.043748e-2"},
			{"1.050000e-7",	"2.346765e-3"},
			{"1.150000e-7",	"3.199411e-2"},
			{"1.250000e-7",	"4.724326e-2"},
			{"1.350000e-7",	"4.195013e-2"},
			{"1.450000e-7",	"1.794297e-2"},
			{"1.550000e-7",	"-1.535325e-2"},
			{"1.650000e-7",	"-4.500726e-2"},
			{"1.750000e-7",	"-5.974188e-2"},
			{"1.850000e-7",	"-5.423259e-2"},
			{"1.950000e-7",	"-3.061687e-2"},
			{"2.050000e-7",	"2.188641e-3"},
			{"2.150000e-7",	"3.185200e-2"},
			{"2.250000e-7",	"4.711788e-2"},
			{"2.350000e-7",	"4.183897e-2"},
			{"2.450000e-7",	"1.784859e-2"},
			{"2.550000e-7",	"-1.543591e-2"},
			{"2.650000e-7",	"-4.508357e-2"},
			{"2.750000e-7",	"-5.982026e-2"},
			{"2.850000e-7",	"-5.431313e-2"},
			{"2.950000e-7",	"-3.069913e-2"},
			{"3.050000e-7",	"2.108079e-3"},
			{"3.150000e-7",	"3.177337e-2"},
			{"3.250000e-7",	"4.704341e-2"},
			{"3.350000e-7",	"4.176981e-2"},
			{"3.450000e-7",	"1.778760e-2"},
			{"3.550000e-7",	"-1.549093e-2"},
			{"3.650000e-7",	"-4.513721e-2"},
			{"3.750000e-7",	"-5.987833e-2"},
			{"3.850000e-7",	"-5.437577e-2"},
			{"3.950000e-7",	"-3.076479e-2"},
			{"4.050000e-7",	"2.042232e-3"},
			{"4.150000e-7",	"3.170839e-2"},
			{"4.250000e-7",	"4.698101e-2"},
			{"4.350000e-7",	"4.171165e-2"},
			{"4.450000e-7",	"1.773589e-2"},
			{"4.550000e-7",	"-1.553766e-2"},
			{"4.650000e-7",	"-4.518326e-2"},
			{"4.750000e-7",	"-5.992840e-2"},
			{"4.850000e-7",	"-5.443020e-2"},
			{"4.950000e-7",	"-3.082191e-2"},
			{"5.000000e-7",	"-1.466201e-2"},
	};
	/**
	 * expected data
	 * 1.diffpair4kb.txt -> ENTREE
	 */
	private static final String[][] T02 = {
			{"0.000000e+0",	"0.000000e+0"},
			{"4.000000e-9",	"2.486899e-2"},
			{"9.671735e-9",	"5.709750e-2"},
			{"1.967173e-8",	"9.444811e-2"},
			{"2.500000e-8",	"1.000000e-1"},
			{"3.500000e-8",	"8.090170e-2"},
			{"4.500000e-8",	"3.090170e-2"},
			{"5.500000e-8",	"-3.090170e-2"},
			{"6.500000e-8",	"-8.090170e-2"},
			{"7.500000e-8",	"-1.000000e-1"},
			{"8.500000e-8",	"-8.090170e-2"},
			{"9.500000e-8",	"-3.090170e-2"},
			{"1.050000e-7",	"3.090170e-2"},
			{"1.150000e-7",	"8.090170e-2"},
			{"1.250000e-7",	"1.000000e-1"},
			{"1.350000e-7",	"8.090170e-2"},
			{"1.450000e-7",	"3.090170e-2"},
			{"1.550000e-7",	"-3.090170e-2"},
			{"1.650000e-7",	"-8.090170e-2"},
			{"1.750000e-7",	"-1.000000e-1"},
			{"1.850000e-7",	"-8.090170e-2"},
			{"1.950000e-7",	"-3.090170e-2"},
			{"2.050000e-7",	"3.090170e-2"},
			{"2.150000e-7",	"8.090170e-2"},
			{"2.250000e-7",	"1.000000e-1"},
			{"2.350000e-7",	"8.090170e-2"},
			{"2.450000e-7",	"3.090170e-2"},
			{"2.550000e-7",	"-3.090170e-2"},
			{"2.650000e-7",	"-8.090170e-2"},
			{"2.750000e-7",	"-1.000000e-1"},
			{"2.850000e-7",	"-8.090170e-2"},
			{"2.950000e-7",	"-3.090170e-2"},
			{"3.050000e-7",	"3.090170e-2"},
			{"3.150000e-7",	"8.090170e-2"},
			{"3.250000e-7",	"1.000000e-1"},
			{"3.350000e-7",	"8.090170e-2"},
			{"3.450000e-7",	"3.090170e-2"},
			{"3.550000e-7",	"-3.090170e-2"},
			{"3.650000e-7",	"-8.090170e-2"},
			{"3.750000e-7",	"-1.000000e-1"},
			{"3.850000e-7",	"-8.090170e-2"},
			{"3.950000e-7",	"-3.090170e-2"},
			{"4.050000e-7",	"3.090170e-2"},
			{"4.150000e-7",	"8.090170e-2"},
			{"4.250000e-7",	"1.000000e-1"},
			{"4.350000e-7",	"8.090170e-2"},
			{"4.450000e-7",	"3.090170e-2"},
			{"4.550000e-7",	"-3.090170e-2"},
			{"4.650000e-7",	"-8.090170e-2"},
			{"4.750000e-7",	"-1.000000e-1"},
			{"4.850000e-7",	"-8.090170e-2"},
			{"4.950000e-7",	"-3.090170e-2"},
			{"5.000000e-7",	"4.226316e-16"},
	};
	
	/**
	 * expected data
	 * 1.diffpair4kb.txt -> SPOS
	 */
	private static final String[][] T03 = {
			{"0.000000e+0",	"6.401572e+0"},
			{"4.000000e-9",	"6.412157e+0"},
			{"9.671735e-9",	"6.442847e+0"},
			{"1.967173e-8",	"6.512630e+0"},
			{"2.500000e-8",	"6.560701e+0"},
			{"3.500000e-8",	"6.649563e+0"},
			{"4.500000e-8",	"6.709858e+0"},
			{"5.500000e-8",	"6.715069e+0"},
			{"6.500000e-8",	"6.660918e+0"},
			{"7.500000e-8",	"6.569619e+0"},
			{"8.500000e-8",	"6.478312e+0"},
			{"9.500000e-8",	"6.420418e+0"},
			{"1.050000e-7",	"6.415377e+0"},
			{"1.150000e-7",	"6.462864e+0"},
			{"1.250000e-7",	"6.545168e+0"},
			{"1.350000e-7",	"6.632957e+0"},
			{"1.450000e-7",	"6.692505e+0"},
			{"1.550000e-7",	"6.697208e+0"},
			{"1.650000e-7",	"6.642766e+0"},
			{"1.750000e-7",	"6.551347e+0"},
			{"1.850000e-7",	"6.460044e+0"},
			{"1.950000e-7",	"6.402204e+0"},
			{"2.050000e-7",	"6.397239e+0"},
			{"2.150000e-7",	"6.444804e+0"},
			{"2.250000e-7",	"6.527196e+0"},
			{"2.350000e-7",	"6.615063e+0"},
			{"2.450000e-7",	"6.674686e+0"},
			{"2.550000e-7",	"6.679493e+0"},
			{"2.650000e-7",	"6.625226e+0"},
			{"2.750000e-7",	"6.534046e+0"},
			{"2.850000e-7",	"6.443011e+0"},
			{"2.950000e-7",	"6.385429e+0"},
			{"3.050000e-7",	"6.380691e+0"},
			{"3.150000e-7",	"6.428452e+0"},
			{"3.250000e-7",	"6.511015e+0"},
			{"3.350000e-7",	"6.599026e+0"},
			{"3.450000e-7",	"6.658775e+0"},
			{"3.550000e-7",	"6.663722e+0"},
			{"3.650000e-7",	"6.609646e+0"},
			{"3.750000e-7",	"6.518708e+0"},
			{"3.850000e-7",	"6.427933e+0"},
			{"3.950000e-7",	"6.370595e+0"},
			{"4.050000e-7",	"6.366071e+0"},
			{"4.150000e-7",	"6.414015e+0"},
			{"4.250000e-7",	"6.496736e+0"},
			{"4.350000e-7",	"6.584882e+0"},
			{"4.450000e-7",	"6.644745e+0"},
			{"4.550000e-7",	"6.649821e+0"},
			{"4.650000e-7",	"6.595916e+0"},
			{"4.750000e-7",	"6.505193e+0"},
			{"4.850000e-7",	"6.414649e+0"},
			{"4.950000e-7",	"6.357530e+0"},
			{"5.000000e-7",	"6.348062e+0"},
	};
	
	/** parsed signals are stored under names with the prefix "top." */
	private static final String SCOPE_PREFIX = "top.";
	
	/** names of the correct Signals found in the input file */
	private static final String NAME1 = "V(2)";
	/**
	 * The bare names are used in three places: as keys into both static maps, as reference signal
	 * names, and, with "top." in front, as keys into the parsed signal map.
	 */
	private static final String NAME2 = "V(ENTREE)";
	private static final String NAME3 = "V(SPOS)";
	/** list of signals found in the input file */
	private static final List<String> LIST_NAME_SIGNAL = new ArrayList<>(Arrays.asList(NAME1, NAME2, NAME3));
	
	/** associate the name of each signal to its expected data */
	private static Map<String, String[][]> MAP_NAME_ARRAYDATA = new HashMap<>();
	static {
		// These entries must stay in step with LIST_NAME_SIGNAL: a listed name with no table makes
		// initMembers get null and throw on array.length.
		MAP_NAME_ARRAYDATA.put(NAME1, T01);
		MAP_NAME_ARRAYDATA.put(NAME2, T02);
		MAP_NAME_ARRAYDATA.put(NAME3, T03);
	}

	/** associate the string name of the signal to its ContinuousRealSignal corresponding data.<br>
	 * This is the reference to be used for later checks. */
	private static Map<String, ContinuousRealSignal> MAP_NAME_REALSIGNAL = new HashMap<>();
	/** run before any test to initialize each ContinuousRealSignals */
	@BeforeClass
	public void initMembers() {
		// This must run before any getStlDlFloatObject call below, so that every sample string is
		// read as a REAL number and signals use LINEAR interpolation.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR); 
		
		// Builds the references in LIST_NAME_SIGNAL order. Each one is stored in the map before it
		// is filled, and the map holds the same object that receives the samples.
		for (String name : LIST_NAME_SIGNAL) {
			// The reference is named by the bare name, such as "V(2)", without the scope prefix
			// the parsed signals carry.
			ContinuousRealSignal realSignal = new ContinuousRealSignal(name);
			MAP_NAME_REALSIGNAL.put(name, realSignal);
			
			// Returns null for a name missing from MAP_NAME_ARRAYDATA, which then fails on
			// array.length.
			String[][] array = MAP_NAME_ARRAYDATA.get(name);
			
			// Logs at trace level only, so the message appears only when that level is enabled.
			YJLog.logg.trace(" initialize expected signal '" + name +"'");
			
			// put each sample in signal
			for(int i = 0; i < array.length; ++i) {

				// Column 1 holds the value and column 0 the timestamp. For the first row of T01,
				// the timestamp is "0.000000e+0" and the value is "-6.998029e-3".
				JamtFloat<?> value = StlFactory.getInstance().getStlDlFloatObject(array[i][1]);
				JamtFloat<?> timeStamp = StlFactory.getInstance().getStlDlFloatObject(array[i][0]);
				
				// Samples go in table order, which is ascending time.
				realSignal.addSample(new ContinuousRealSample(value, timeStamp));
			}
			
			// this shouldn't happen
			if (!realSignal.isSignalValid()) Assert.fail("bad test set up");
		}
	}
	
	/**
	 * Fails if any listed signal is missing from the parsed map or differs from its reference.
	 */
	@Test
	public void easiIcTest() {
		// The compiler is built with the file path, and the same path is passed again to the load
		// and parse calls below.
		EasiIcSimulationFileCompiler easiIcCompil = new EasiIcSimulationFileCompiler(inputFile1);
		// An IOException or InterruptedException from the calls below is turned into a test
		// failure that carries the exception as its cause.
		try {
			// use a map to host all signals stored in input file
			easiIcCompil.loadHeaderSignals(inputFile1);
			// The test reads its results back from this same map after parsing, so it relies on
			// parseSimulationFile filling the map it is given.
			Map<String, DynamicSignalOperations<?,?>> mapSignals = easiIcCompil.getSimulationFileSignals();
			// Must follow the header load and map retrieval above, since the map it fills comes
			// from them.
			easiIcCompil.parseSimulationFile(inputFile1, mapSignals);
			
			// Only the three listed names are checked, and any other signal in the parsed map is
			// ignored.
			for (String name : LIST_NAME_SIGNAL) {
				// expected reference signal
				ContinuousRealSignal realSignalref = MAP_NAME_REALSIGNAL.get(name);
				// signal parsed from SimulationFile
				ContinuousRealSignal realSignalParse = (ContinuousRealSignal)mapSignals.get(SCOPE_PREFIX + name);
				// A missing key gives null, and casting null does not throw. A stored signal that
				// is not a ContinuousRealSignal would throw ClassCastException on the cast above,
				// before this check runs.
				if (realSignalParse == null) {
					// Assert.fail throws, so once one signal is missing the remaining names are
					// not checked.
					Assert.fail("Could not find a signal named \"" + name + "\" in file " + inputFile1);
				} else {
					// test data
					Assert.assertTrue(realSignalref.sameSamples(realSignalParse));
				}
				
			}
			
		} catch (IOException | InterruptedException e) {
			// Prints the stack trace to standard error before the failure is reported.
			e.printStackTrace();
			// Passing e keeps the original exception as the cause of the test failure.
			Assert.fail("Could not read simulation file " + inputFile1, e);
		}
		
		
		
	}
	
}
