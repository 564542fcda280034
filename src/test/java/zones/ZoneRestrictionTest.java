/*
 * Builds one three-by-three zone, prints it, restricts it by the interval from 1 to 2 and prints
 * the restricted zone. Numbers are rational and come from NSRealNumberFactory after
 * StlFactory.init has run. Nothing is asserted.
 */
package zones;

import factory.StlFactory;

import interval.NSRealInterval;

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
 * This class tests the restriction of a given zone by an interval.
 */
public class ZoneRestrictionTest {
	/**
	 * Runs once before the test under TestNG, choosing rational numbers and linear interpolation.
	 */
	@BeforeClass
	public void initMembers() throws IOException { StlFactory.init(JamtFloatType.RATIONAL, InterpolationType.LINEAR); }
	
	@Test
	public void testCreateRational() {
		// Only (2,1) is positive infinity here. (0,1) and (0,2) are both left neighbours of -2,
		// (1,0) and (2,0) are left neighbours of 5, (1,2) is the left neighbour of 0, and the
		// diagonal is standard zero.
		Zone3D z1 = new Zone3D();
		NSRealNumber z1_00 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z1_01 = NSRealNumberFactory.getInstance().createNSRealNumber("-2", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z1_02 = NSRealNumberFactory.getInstance().createNSRealNumber("-2", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z1_10 = NSRealNumberFactory.getInstance().createNSRealNumber("5", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z1_11 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z1_12 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z1_20 = NSRealNumberFactory.getInstance().createNSRealNumber("5", NonStandardRealType.LEFT_NEIGHBOUR);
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
		System.out.println("Zone z1:");
		System.out.println(z1.toString());
		// These interval bounds use the one-argument createNSRealNumber, with no
		// NonStandardRealType, unlike the matrix entries above.
		NSRealNumber from = NSRealNumberFactory.getInstance().createNSRealNumber("1");
		NSRealNumber to = NSRealNumberFactory.getInstance().createNSRealNumber("2");
		NSRealInterval i1 = new NSRealInterval(from, to);
		System.out.println("interval I:");
		System.out.println(i1.toString());
		// restrict returns a Zone3D that replaces z1, so the last print shows the restricted zone.
		// The unrestricted zone is no longer referenced by this variable.
		z1 = z1.restrict(i1);
		System.out.println("z1 restricted by I:");
		System.out.println(z1.toString());
	}
}
