/*
 * TestNG tests for WrapperJavaBitSet. initMembers initializes StlFactory, then parses the 8-bit
 * fixtures from binary and hex text once, before any test runs. The tests compare the fixtures
 * with sameValue.
 */
package typeBool;

import factory.StlFactory;

import quateBex.interpolation.InterpolationType;

import brileRex.bool.WrapperJavaBitSet;
import brileRex.number.JamtFloatType;

import java.io.IOException;
import java.util.BitSet;

import logging.YJLog;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class WrapperJavaBitSetTest
{
	/**
	 * Built from a fresh BitSet rather than parsed, so parseBinString can check that a parsed
	 * all-zero value matches it.
	 */
	static WrapperJavaBitSet Wjbs8_null = new WrapperJavaBitSet(new BitSet(8));
	static WrapperJavaBitSet Wjbs8_00000000;
	static WrapperJavaBitSet Wjbs8_10101010;
	static WrapperJavaBitSet Wjbs8_01010101;
	static WrapperJavaBitSet Wjbs8_55;
	static WrapperJavaBitSet Wjbs8_AA;
	static WrapperJavaBitSet Wjbs8_0F;
	static WrapperJavaBitSet Wjbs8_F0;
	static WrapperJavaBitSet Wjbs8_FF;
	
	@BeforeClass
	public void initMembers() throws IOException
	{
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
		Wjbs8_00000000= WrapperJavaBitSet.parseBinString("00000000",8);
		YJLog.logg.trace(new StringBuilder("Wjbs8_00000000 =").append(Wjbs8_00000000).toString());
		Wjbs8_10101010= WrapperJavaBitSet.parseBinString("10101010",8);
		YJLog.logg.trace(new StringBuilder("Wjbs8_10101010 =").append(Wjbs8_10101010).toString());
		Wjbs8_01010101= WrapperJavaBitSet.parseBinString("01010101",8);
		YJLog.logg.trace(new StringBuilder("Wjbs8_01010101 =").append(Wjbs8_01010101).toString());
		Wjbs8_55= WrapperJavaBitSet.parseHexString("0x55",8);
		YJLog.logg.trace(new StringBuilder("Wjbs8_55 =").append(Wjbs8_55).toString());
		Wjbs8_AA= WrapperJavaBitSet.parseHexString("0xAA",8);
		YJLog.logg.trace(new StringBuilder("Wjbs8_AA =").append(Wjbs8_AA).toString());
	
		
	}

	@Test
	public void parseBinString()
	{
		Assert.assertTrue(Wjbs8_00000000.sameValue(Wjbs8_00000000));
		// A parsed "00000000" must match an untouched 8-bit BitSet, so sameValue has to compare
		// bit contents, not how the value was built.
		Assert.assertTrue(Wjbs8_00000000.sameValue(Wjbs8_null));
		
		// 0x55 is 01010101, the bit-reverse of 10101010, while 0xAA is 10101010. Requiring a match
		// with AA and a mismatch with 55 shows that both parsers put bits in the same order.
		Assert.assertFalse(Wjbs8_10101010.sameValue(Wjbs8_55),Wjbs8_10101010+" sameValue "+Wjbs8_55);
		Assert.assertTrue(Wjbs8_10101010.sameValue(Wjbs8_AA),Wjbs8_10101010+" sameValue "+Wjbs8_AA);
		Assert.assertFalse(Wjbs8_AA.sameValue(Wjbs8_55),Wjbs8_AA+" sameValue "+Wjbs8_55);
		
	}

	@Test
	public void parseHexString()
	{
	}

	@Test
	public void and()
	{
		// Zero AND zero must stay zero; the message is shown only on failure.
		Assert.assertTrue(Wjbs8_00000000.sameValue(Wjbs8_00000000.and(Wjbs8_00000000)),Wjbs8_00000000+ " is equal "+ Wjbs8_00000000);
	}

	@Test
	public void iff()
	{
	}

}
