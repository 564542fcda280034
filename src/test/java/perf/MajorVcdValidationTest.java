/*
 * Parses and validates one VCD simulation file with VcdBasicCompiler, then checks the map of
 * signals it produced. The signals are counted by continuous type (real, bool, bus), every signal
 * must report itself valid, and the counts must match fixed totals. One real signal is then looked
 * up by a scope-qualified name. initMembers runs once before runThis so that the factory and test
 * configuration are ready for parsing.
 */
package perf;

import config.JamtTestConfig;

import factory.StlFactory;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousBusSignal;
import quateBex.ContinuousRealSignal;
import quateBex.DynamicSignalOperations;
import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.util.ArrayList;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import norbeVik.Scope;
import norbeVik.VcdBasicCompiler;

public class MajorVcdValidationTest
{
	@BeforeClass
	public void initMembers()
	{
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
		JamtTestConfig.init();
	}

	@Test
	public void runThis()
	{
		// The file name is appended to the configured VCD directory with a backslash separator.
		String vcdFile = JamtTestConfig.getVcdDir();
		vcdFile += "\\dsi3_discovery_sim2_FIXED.vcd";
		VcdBasicCompiler comp = new VcdBasicCompiler(vcdFile);
		try
		{
			comp.validateFile(vcdFile);
			// A validation error fails the test before any signal is inspected.
			if (comp.isErrorFound())
			{
				Assert.fail();
			}
			// invalid counts signals that match none of the three checked types.
			int i_real = 0, i_bool = 0, i_bus = 0, invalid = 0;

			ArrayList<DynamicSignalOperations<?, ?>> ttt = new ArrayList<DynamicSignalOperations<?, ?>>();
			for (DynamicSignalOperations<?, ?> v : comp.getSimulationFileSignals().values())
			{
				if (v instanceof ContinuousRealSignal)
				{
					i_real++;
				} else if (v instanceof ContinuousBoolSignal)
				{
					i_bool++;
				} else if (v instanceof ContinuousBusSignal)
				{
					i_bus++;
				} else
				{
					invalid++;
				}
				// compareTo returns 0 only for an exactly equal name, so ttt gathers every signal
				// named trans_ctrl_s.
				if (v.getName().compareTo("trans_ctrl_s") == 0)
				{
					ttt.add(v);
				}
			}
			// This is a second pass over the same map, and the first invalid signal fails the test
			// with its name and type.
			comp.getSimulationFileSignals().forEach((k, v) -> {
				if (!v.isSignalValid())
				{
					Assert.fail("invalid signal: " + v.getName() + ", type: " + v.getSignalType());
				}
			});
			// The expected totals for this file are 5 real, 75 bool and 28 bus signals, 108 in
			// all, with none of another type.
			Assert.assertEquals(i_real, 5);
			Assert.assertEquals(i_bool, 75);
			Assert.assertEquals(i_bus, 28);
			Assert.assertEquals(invalid, 0);
			String signame = "Vp5X_ch0_s";
			String fullScope = "s1578_fpga_toplevel_dsi3_fpga_tc_36mhz_crm_data12bits_crc8bit_trw_sensor_test_tb.i_s1578_fpga_toplevel.i_DSI3_TC.psi5_analog_model_i";
			// The dotted hierarchy path becomes a Scope, and formSignalFullName builds from it the
			// key under which the signal name is looked up in the map.
			Scope scope = Scope.createScopes(fullScope);
			// get returns null for an unknown key, and casting null succeeds, so the assertion
			// below reports a missing signal.
			ContinuousRealSignal Vp5X_ch0_s = (ContinuousRealSignal) comp.getSimulationFileSignals().get(scope.formSignalFullName(signame));
			Assert.assertNotNull(Vp5X_ch0_s);
		} catch (Exception e)
		{
			Assert.fail();
			e.printStackTrace();
		}

		return;
	}

}
