/*
 * Tests zone intersection with rational numbers. A one-time setup configures the number factory
 * before either test builds its zones. The first test fills two 3x3 zones cell by cell, including
 * infinities and left-neighbour values, then prints both and their intersection without asserting
 * anything. The second test builds two 2x2 zones from strings, intersects them through ZoneUtils,
 * and checks only the two off-diagonal cells.
 */
package zones;

import factory.StlFactory;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;
import brileRex.number.NonStandardRealType;

import java.io.IOException;

import number.NSRealNumber;
import number.NSRealNumberFactory;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import zone.Zone;
import zone.Zone3D;
import zone.ZoneUtils;

/**
 * This class tests the intersection of zones.
 */
public class ZoneIntersectionTest {
	/**
	 * Runs once, before any test in the class, so the rational number type and linear
	 * interpolation are already set when the tests create numbers through the factory.
	 */
	@BeforeClass
	public void initMembers() throws IOException { StlFactory.init(JamtFloatType.RATIONAL, InterpolationType.LINEAR); }
	
	@Test
	public void testCreateRational() {
		// The 3D zone is indexed 0..2 in both dimensions, as the setValue calls below show.
		Zone z1 = new Zone3D();
		NSRealNumber z1_00 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z1_01 = NSRealNumberFactory.getInstance().createNSRealNumber("-1", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z1_02 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z1_10 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z1_11 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z1_12 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z1_20 = NSRealNumberFactory.getInstance().createNSRealNumber("3", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z1_21 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z1_22 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		// Every one of the nine cells is set explicitly, row by row, so no cell relies on a
		// default value.
		z1.setValue(0, 0, z1_00);
		z1.setValue(0, 1, z1_01);
		z1.setValue(0, 2, z1_02);
		z1.setValue(1, 0, z1_10);
		z1.setValue(1, 1, z1_11);
		z1.setValue(1, 2, z1_12);
		z1.setValue(2, 0, z1_20);
		z1.setValue(2, 1, z1_21);
		z1.setValue(2, 2, z1_22);
		// Output only: this test fails only if construction, toString or intersect throws.
		System.out.println("Zone z1:");
		System.out.println(z1.toString());
		Zone z2 = new Zone3D();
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
		System.out.println("Zone z2:");
		System.out.println(z2.toString());
		// Reassigning z1 keeps only the intersection, so the final print shows the result rather
		// than the original z1.
		z1 = z1.intersect(z2);
		System.out.println("Zone z1 intersect z2:");
		System.out.println(z1.toString());
	}

	/** ZoneUtils intersects zones of any size cell by cell. */
	@Test
	public void intersectTwoByTwo() {
		String[][] v1 = { { "0", "3" }, { "5", "0" } };
		String[][] v2 = { { "0", "4" }, { "1", "0" } };
		// Each diagonal cell is "0" in both zones, so only the off-diagonal cells differ.
		Zone z1 = new Zone(2);
		Zone z2 = new Zone(2);
		// Both zones are filled at the same index in one pass.
		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 2; j++) {
				z1.setValue(i, j, NSRealNumberFactory.getInstance().createNSRealNumber(v1[i][j]));
				z2.setValue(i, j, NSRealNumberFactory.getInstance().createNSRealNumber(v2[i][j]));
			}
		Zone out = ZoneUtils.intersect(z1, z2);
		// The check compares joined strings, and the expected text is "3 1". Cell (0,1) should
		// keep z1's 3 over z2's 4, and cell (1,0) should keep z2's 1 over z1's 5. The diagonal
		// cells are not checked.
		Assert.assertEquals(out.getValue(0, 1).toString() + " " + out.getValue(1, 0), z1.getValue(0, 1) + " " + z2.getValue(1, 0));
	}
}
