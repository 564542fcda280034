/*
 * Builds one three-by-three zone of finite rational values, prints it, normalizes it in place and
 * prints it again so the effect of normalize can be seen. Nothing is asserted.
 */
package zones;

import factory.StlFactory;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;
import brileRex.number.NonStandardRealType;

import java.io.IOException;

import number.NSRealNumber;
import number.NSRealNumberFactory;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import zone.Zone3D;

/**
 * This class tests the normalization of zones.
 */
public class ZoneNormalizationTest {
	/**
	 * TestNG runs this once first, selecting rational numbers and linear interpolation.
	 */
	@BeforeClass
	public void initMembers() throws IOException { StlFactory.init(JamtFloatType.RATIONAL, InterpolationType.LINEAR); }
	
	@Test
	public void testCreateRational() {
		// Unlike the other zone tests, no entry here is infinite. The diagonal is standard zero
		// and every off-diagonal entry is standard except (1,0), the left neighbour of 20, while
		// (2,0) is standard 20.
		Zone3D z = new Zone3D();
		NSRealNumber z_00 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z_01 = NSRealNumberFactory.getInstance().createNSRealNumber("10", NonStandardRealType.STANDARD);
		NSRealNumber z_02 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z_10 = NSRealNumberFactory.getInstance().createNSRealNumber("20", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z_11 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z_12 = NSRealNumberFactory.getInstance().createNSRealNumber("-10", NonStandardRealType.STANDARD);
		NSRealNumber z_20 = NSRealNumberFactory.getInstance().createNSRealNumber("20", NonStandardRealType.STANDARD);
		NSRealNumber z_21 = NSRealNumberFactory.getInstance().createNSRealNumber("10", NonStandardRealType.STANDARD);
		NSRealNumber z_22 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		z.setValue(0, 0, z_00);
		z.setValue(0, 1, z_01);
		z.setValue(0, 2, z_02);
		z.setValue(1, 0, z_10);
		z.setValue(1, 1, z_11);
		z.setValue(1, 2, z_12);
		z.setValue(2, 0, z_20);
		z.setValue(2, 1, z_21);
		z.setValue(2, 2, z_22);
		System.out.println("Zone z:");
		System.out.println(z.toString());
		// normalize is called on z itself and no result is captured, so the second print shows
		// only what it changed in z.
		z.normalize();
		System.out.println("Zone z after normalization:");
		System.out.println(z.toString());
	}
}
