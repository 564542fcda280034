/*
 * Wraps one zone in each of two Zone3DLists, prints both lists, intersects them with
 * TREMatchUtils.intersect and prints the resulting list. The two zones have the same entries as z1
 * and z2 in ZoneIntersectionTest, so this list result can be set beside the single-zone
 * intersection. StlFactory.init runs first with rational numbers, and nothing is asserted.
 */
package zones;

import factory.StlFactory;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;
import brileRex.number.NonStandardRealType;

import java.io.IOException;

import match.TREMatchUtils;

import number.NSRealNumber;
import number.NSRealNumberFactory;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import zone.Zone3D;
import zone.Zone3DList;

public class ZoneListIntersectionTest {
	/**
	 * Runs once before the test under TestNG with rational numbers and linear interpolation.
	 */
	@BeforeClass
	public void initMembers() throws IOException { StlFactory.init(JamtFloatType.RATIONAL, InterpolationType.LINEAR); }
	
	@Test
	public void testCreateRational() {
		// Both lists are created with null constructor arguments, and each receives exactly one
		// zone below.
		Zone3DList zl1 = new Zone3DList(null, null);
		Zone3DList zl2 = new Zone3DList(null, null);
		// Positive infinity sits at (0,2), (1,0) and (2,1), and the diagonal is standard zero. The
		// left neighbour of -1 is at (0,1), of 0 at (1,2) and of 3 at (2,0).
		Zone3D z1 = new Zone3D();
		NSRealNumber z1_00 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z1_01 = NSRealNumberFactory.getInstance().createNSRealNumber("-1", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z1_02 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z1_10 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z1_11 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z1_12 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z1_20 = NSRealNumberFactory.getInstance().createNSRealNumber("3", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z1_21 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z1_22 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		z1.setValue(0, 0, z1_00);
		z1.setValue(0, 1, z1_01);
		z1.setValue(0, 2, z1_02);
		z1.setValue(1, 0, z1_10);
		z1.setValue(1, 1, z1_11);
		z1.setValue(1, 2, z1_12);
		z1.setValue(2, 0, z1_20);
		z1.setValue(2, 1, z1_21);
		z1.setValue(2, 2, z1_22);
		zl1.add(z1);
		System.out.println("Zone List z1:");
		System.out.println(zl1.toString());
		// z2 differs from z1 only at (0,1), the left neighbour of -2, and at (2,0), the left
		// neighbour of 4.
		Zone3D z2 = new Zone3D();
		NSRealNumber z2_00 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z2_01 = NSRealNumberFactory.getInstance().createNSRealNumber("-2", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z2_02 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z2_10 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z2_11 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z2_12 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z2_20 = NSRealNumberFactory.getInstance().createNSRealNumber("4", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z2_21 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z2_22 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		z2.setValue(0, 0, z2_00);
		z2.setValue(0, 1, z2_01);
		z2.setValue(0, 2, z2_02);
		z2.setValue(1, 0, z2_10);
		z2.setValue(1, 1, z2_11);
		z2.setValue(1, 2, z2_12);
		z2.setValue(2, 0, z2_20);
		z2.setValue(2, 1, z2_21);
		z2.setValue(2, 2, z2_22);
		zl2.add(z2);
		System.out.println("Zone List z2:");
		System.out.println(zl2.toString());
		// The list returned by the static helper is assigned to zl1, so the print shows the
		// intersection. The list that held z1 is no longer reachable through this variable, while
		// zl2 is left as it was.
		zl1 = TREMatchUtils.intersect(zl1, zl2);
		System.out.println("ZL z1 intersect z2:");
		System.out.println(zl1.toString());
	}
}
