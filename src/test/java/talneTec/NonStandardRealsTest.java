/*
 * Builds a WrapperJavaDouble from the text 2.35 marked LEFT_NEIGHBOUR and logs its string form at
 * trace level.
 */
package talneTec;

import brileRex.number.NonStandardRealType;
import brileRex.number.WrapperJavaDouble;

import logging.YJLog;

import org.testng.annotations.Test;

public class NonStandardRealsTest 
{
	@Test
	public void nonStandardRealsTest()
	{
		WrapperJavaDouble number = 
				new WrapperJavaDouble("2.35", NonStandardRealType.LEFT_NEIGHBOUR);
		
		YJLog.logg.trace(number.toString());
	}
}
