/*
 * Checks that VcdBasicCompiler reads two bus signals from a VCD file into the expected samples.
 * prepSignals builds two reference ContinuousBusSignal objects from hand-written intervals and hex
 * values. busTest then parses the file, looks up each parsed signal by its dotted name and asserts
 * that it holds the same samples as its reference. StlFactory must be initialised before
 * prepSignals runs, because every time value comes from it.
 */
package ixtaTix;

import factory.StlFactory;

import fenveVio.BoundInterval;
import fenveVio.BoundType;

import quateBex.ContinuousBusSignal;
import quateBex.interpolation.InterpolationType;
import quateBex.sample.ContinuousBusInterval;

import brileRex.bool.WrapperJavaBitSet;
import brileRex.number.JamtFloat;
import brileRex.number.JamtFloatType;

import java.io.FileNotFoundException;
import java.io.IOException;

import logging.YJLog;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import norbeVik.Scope;
import norbeVik.VcdBasicCompiler;

//TODO check x and z bits
public class VcdBusSignalTest {
	/**
	 * Relative path, resolved against the working directory the tests run from.
	 */
	private final String inputFile1 = "./test/ixtaTix/inputFiles/bus1.vcd";
	private final String vcdBusSignalName_01 = "top.bus_sig";
	private final String vcdBusSignalName_02 = "top.bigbus";
	/**
	 * The 6-bit values below reach at most 0x30 = 48 (limit 63), while 0xa6 = 166 needs the 8-bit
	 * width (limit 255).
	 */
	private final int busSize_1 = 6, busSize_2 = 8;

	private ContinuousBusSignal busSignal_01;
	private ContinuousBusSignal busSignal_02;

	protected void prepSignals() {
		JamtFloat zero = StlFactory.getInstance().getStlDlFloat_Zero();
		JamtFloat one = StlFactory.getInstance().getStlDlFloat_One();
		JamtFloat two = StlFactory.getInstance().getStlDlFloat_Two();
		JamtFloat three = StlFactory.getInstance().getStlDlFloatObject("3");
		JamtFloat four = StlFactory.getInstance().getStlDlFloatObject("4");
		JamtFloat six = StlFactory.getInstance().getStlDlFloatObject("6");

		WrapperJavaBitSet at0 = WrapperJavaBitSet.parseHexString("0x0", busSize_1);
		WrapperJavaBitSet at1 = WrapperJavaBitSet.parseHexString("0x14", busSize_1);
		WrapperJavaBitSet at2 = WrapperJavaBitSet.parseHexString("0x30", busSize_1);
		WrapperJavaBitSet at3 = WrapperJavaBitSet.parseHexString("0x28", busSize_1);
		WrapperJavaBitSet at4 = WrapperJavaBitSet.parseHexString("0x27", busSize_1);
		WrapperJavaBitSet at6 = WrapperJavaBitSet.parseHexString("0x12", busSize_1);
		WrapperJavaBitSet at3_2 = WrapperJavaBitSet.parseHexString("0xa6", busSize_2);

		// TODO use enum to switch between scopes of different POIs.
		Scope scope = new Scope("top", null);

		busSignal_01 = new ContinuousBusSignal("ref1", busSize_1);
		// Each interval starts where the previous one ends (0–1, 1–2, 2–3, 3–4, 4–6), so the
		// reference covers time 0 to 6 without gaps, with 0x27 held from 4 to 6.
		busSignal_01.addSample(new ContinuousBusInterval(zero, one, at0, BoundInterval.BOUNDTYPE_DEFAULT));
		busSignal_01.addSample(new ContinuousBusInterval(one, two, at1, BoundInterval.BOUNDTYPE_DEFAULT));
		busSignal_01.addSample(new ContinuousBusInterval(two, three, at2, BoundInterval.BOUNDTYPE_DEFAULT));
		busSignal_01.addSample(new ContinuousBusInterval(three, four, at3, BoundInterval.BOUNDTYPE_DEFAULT));
		busSignal_01.addSample(new ContinuousBusInterval(four, six, at4, BoundInterval.BOUNDTYPE_DEFAULT));
		// A zero-length interval at time 6 carries the final value, with a bound type other than
		// the default.
		busSignal_01.addSample(new ContinuousBusInterval(six, six, at6, BoundType.LCRC));
		busSignal_01.setScope(scope);
		// Checking the reference here makes a malformed expectation fail as a set-up error rather
		// than as a mismatch with the parsed signal.
		if (!busSignal_01.isSignalValid()) {
			Assert.fail("bad test set up");
		}

		busSignal_02 = new ContinuousBusSignal("ref2", busSize_2);
		busSignal_02.addSample(new ContinuousBusInterval(zero, three, at0, BoundInterval.BOUNDTYPE_DEFAULT));
		// Bus 2 ends with one interval from 3 to 6 under bound type LCRO instead of a separate
		// point sample at 6.
		busSignal_02.addSample(new ContinuousBusInterval(three, six, at3_2, BoundType.LCRO));
		busSignal_02.setScope(scope);
		if (!busSignal_02.isSignalValid()) {
			Assert.fail("bad test set up");
		}
	}

	@BeforeClass
	public void initMembers() {
		// Runs once before any test, so prepSignals gets a StlFactory set up for real numbers and
		// linear interpolation.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}

	@Test
	public void busTest() {
		prepSignals();

		VcdBasicCompiler vcdcompi = new VcdBasicCompiler(inputFile1);
		try {
			// Parses the file first; signals are fetched only afterwards.
			vcdcompi.validateFile(inputFile1);

			ContinuousBusSignal s1 = (ContinuousBusSignal) vcdcompi.getSimulationFileSignals()
					.get(vcdBusSignalName_01);

			// Validity is only logged; the outcome rests on the sample comparison below.
			if (!s1.isSignalValid()) {
				YJLog.logg.trace(s1 + " isSignalValid " + false);
			} else {
				YJLog.logg.trace(s1 + " isSignalValid " + true);
				YJLog.logg.trace(" " + s1.printSamples());
			}
			YJLog.logg.trace("reference: " + busSignal_01.printSamples());

			Assert.assertTrue(s1.hasSameSamples(busSignal_01));

			ContinuousBusSignal s2 = (ContinuousBusSignal) vcdcompi.getSimulationFileSignals()
					.get(vcdBusSignalName_02);

			if (!s2.isSignalValid()) {
				YJLog.logg.trace(s2 + " isSignalValid " + false);
			} else {
				YJLog.logg.trace(s2 + " isSignalValid " + true);
				System.out.println("  " + s2.printSamples());
			}
			System.out.println("?=  " + busSignal_02.printSamples());

			Assert.assertTrue(s2.hasSameSamples(busSignal_02));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Assert.fail("signal file not found: " + inputFile1, e);
		} catch (IOException e) {
			e.printStackTrace();
			Assert.fail("reading signal file failed: " + inputFile1, e);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Assert.fail("reading signal file was interrupted: " + inputFile1, e);
		}
	}

}
