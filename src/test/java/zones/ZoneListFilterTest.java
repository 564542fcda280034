/*
 * Puts three three-by-three zones into a Zone3DList, prints the list, calls filter on it and
 * prints it again so the two listings can be compared. The zones share every entry except (0,1)
 * and (2,0): zone1 has -2 and 3, zone2 has -1 and 4, and zone3 has -2 and 4, taking one value from
 * each of the others. All numbers are rational and are built through NSRealNumberFactory after
 * StlFactory.init has run. The test makes no assertions.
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
import zone.Zone3DList;

public class ZoneListFilterTest {
	/**
	 * TestNG calls this once before the test, setting up rational numbers and linear
	 * interpolation.
	 */
	@BeforeClass
	public void initMembers() throws IOException { StlFactory.init(JamtFloatType.RATIONAL, InterpolationType.LINEAR); }
	
	@Test
	public void testCreateRational() {
		// zone1 has positive infinity at (0,2), (1,0) and (2,1) and standard zero on the diagonal.
		// It also has left neighbours of -2 at (0,1), 0 at (1,2) and 3 at (2,0).
		Zone3D zone1 = new Zone3D();
		NSRealNumber z1_00 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z1_01 = NSRealNumberFactory.getInstance().createNSRealNumber("-2", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z1_02 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z1_10 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z1_11 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z1_12 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z1_20 = NSRealNumberFactory.getInstance().createNSRealNumber("3", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z1_21 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z1_22 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		zone1.setValue(0, 0, z1_00);
		zone1.setValue(0, 1, z1_01);
		zone1.setValue(0, 2, z1_02);
		zone1.setValue(1, 0, z1_10);
		zone1.setValue(1, 1, z1_11);
		zone1.setValue(1, 2, z1_12);
		zone1.setValue(2, 0, z1_20);
		zone1.setValue(2, 1, z1_21);
		zone1.setValue(2, 2, z1_22);
		
		// Compared with zone1, zone2 raises (0,1) from -2 to -1 and (2,0) from 3 to 4; every other
		// entry is the same.
		Zone3D zone2 = new Zone3D();
		NSRealNumber z2_00 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z2_01 = NSRealNumberFactory.getInstance().createNSRealNumber("-1", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z2_02 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z2_10 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z2_11 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z2_12 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z2_20 = NSRealNumberFactory.getInstance().createNSRealNumber("4", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z2_21 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z2_22 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		zone2.setValue(0, 0, z2_00);
		zone2.setValue(0, 1, z2_01);
		zone2.setValue(0, 2, z2_02);
		zone2.setValue(1, 0, z2_10);
		zone2.setValue(1, 1, z2_11);
		zone2.setValue(1, 2, z2_12);
		zone2.setValue(2, 0, z2_20);
		zone2.setValue(2, 1, z2_21);
		zone2.setValue(2, 2, z2_22);
		
		// zone3 keeps zone1's -2 at (0,1) but uses zone2's 4 at (2,0). At each of the two
		// differing entries it therefore equals one of the other zones.
		Zone3D zone3 = new Zone3D();
		NSRealNumber z3_00 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z3_01 = NSRealNumberFactory.getInstance().createNSRealNumber("-2", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z3_02 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z3_10 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z3_11 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		NSRealNumber z3_12 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z3_20 = NSRealNumberFactory.getInstance().createNSRealNumber("4", NonStandardRealType.LEFT_NEIGHBOUR);
		NSRealNumber z3_21 = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealNumber z3_22 = NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
		zone3.setValue(0, 0, z3_00);
		zone3.setValue(0, 1, z3_01);
		zone3.setValue(0, 2, z3_02);
		zone3.setValue(1, 0, z3_10);
		zone3.setValue(1, 1, z3_11);
		zone3.setValue(1, 2, z3_12);
		zone3.setValue(2, 0, z3_20);
		zone3.setValue(2, 1, z3_21);
		zone3.setValue(2, 2, z3_22);
		
		// Both constructor arguments are null, and the list is filled only through add, in the
		// order zone1, zone2, zone3.
		Zone3DList zl = new Zone3DList(null, null);
		zl.add(zone1);
		zl.add(zone2);
		zl.add(zone3);
		
		System.out.println("Zone:");
		System.out.println(zl.toString());
		
		// filter is called for its effect on zl and any return value is ignored. The same list
		// object is printed next, so a change shows only if filter altered the list itself.
		zl.filter();
		
		System.out.println("Zone filtered:");
		System.out.println(zl.toString());
		
	}
}
