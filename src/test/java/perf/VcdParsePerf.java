/*
 * Runs only the validation pass of VcdBasicCompiler over one VCD file, with no inspection of
 * signals, so its run time reflects parsing alone; the test fails if the compiler flags an error
 * or throws.
 */
package perf;

import config.JamtTestConfig;

import factory.StlFactory;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import norbeVik.VcdBasicCompiler;

public class VcdParsePerf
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
		String vcdFile = JamtTestConfig.getVcdDir();
		vcdFile += "\\dsi3_discovery_sim2_FIXED.vcd";
		VcdBasicCompiler comp = new VcdBasicCompiler(vcdFile);
		try
		{
			comp.validateFile(vcdFile);
			// isErrorFound is read only after validateFile has returned.
			if (comp.isErrorFound())
			{
				Assert.fail();
			}
		} catch (Exception e)
		{
			Assert.fail();
			e.printStackTrace();
		}

		return;
	}

}
