/*
 * Builds the same two non-standard rational zones as the comparator test. It prints both zones and
 * their concatenation from ZoneUtils.concatenate. With no assertion, the test fails only if
 * something throws.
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
import zone.ZoneUtils;

public class ZoneConcatenationTest {

	@BeforeClass()
	public void initMembers() throws IOException{
		//Working on non-standard rationals!
		StlFactory.init(JamtFloatType.RATIONAL, InterpolationType.LINEAR);
	}

	@Test
	public void testCreateRational(){
		//Zone3D(0,0) = 0
		//Zone3D(0,1) = -2-
		//Zone3D(0,2) = -2-
    	
    	//Zone3D(1,0) = 4-
    	//Zone3D(1,1) = 0
    	//Zone3D(1,2) = 0-
    	
    	//Zone3D(2,0) = 4-
    	//Zone3D(2,1) = +inf
    	//Zone3D(2,2) = 0

    	//Working on non-standard rationals!
    	Zone3D zone1 = new Zone3D();
    	
    	// Values follow the listing above, with LEFT_NEIGHBOUR for entries such as -2- and
    	// STANDARD for plain values.
    	NSRealNumber  z00= NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
    	NSRealNumber  z01= NSRealNumberFactory.getInstance().createNSRealNumber("-2", NonStandardRealType.LEFT_NEIGHBOUR);
    	NSRealNumber  z02= NSRealNumberFactory.getInstance().createNSRealNumber("-2", NonStandardRealType.LEFT_NEIGHBOUR);
    	NSRealNumber  z10= NSRealNumberFactory.getInstance().createNSRealNumber("4", NonStandardRealType.LEFT_NEIGHBOUR);
    	NSRealNumber  z11= NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
    	NSRealNumber  z12= NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.LEFT_NEIGHBOUR);
    	NSRealNumber  z20= NSRealNumberFactory.getInstance().createNSRealNumber("4", NonStandardRealType.LEFT_NEIGHBOUR);
    	NSRealNumber  z21 = NSRealNumberFactory.getInstance().createPositiveInfinity();
    	NSRealNumber  z22= NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
    	
    	zone1.setValue(0, 0, z00);
    	zone1.setValue(0, 1, z01);
    	zone1.setValue(0, 2, z02);
    	zone1.setValue(1, 0, z10);
    	zone1.setValue(1, 1, z11);
    	zone1.setValue(1, 2, z12);
    	zone1.setValue(2, 0, z20);
    	zone1.setValue(2, 1, z21);
    	zone1.setValue(2, 2, z22);
    	
    	System.out.println("Zone z1:");
    	System.out.println(zone1.toString());

    	
    	// Same layout as zone1, but with -3- in cells (0,1) and (0,2) and 5- in cells (1,0) and
    	// (2,0).
    	Zone3D zone2 = new Zone3D();
    	z00= NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
    	z01= NSRealNumberFactory.getInstance().createNSRealNumber("-3", NonStandardRealType.LEFT_NEIGHBOUR);
    	z02= NSRealNumberFactory.getInstance().createNSRealNumber("-3", NonStandardRealType.LEFT_NEIGHBOUR);
    	z10= NSRealNumberFactory.getInstance().createNSRealNumber("5", NonStandardRealType.LEFT_NEIGHBOUR);
    	z11= NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
    	z12= NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.LEFT_NEIGHBOUR);
    	z20= NSRealNumberFactory.getInstance().createNSRealNumber("5", NonStandardRealType.LEFT_NEIGHBOUR);
    	z21 = NSRealNumberFactory.getInstance().createPositiveInfinity();
    	z22= NSRealNumberFactory.getInstance().createNSRealNumber("0", NonStandardRealType.STANDARD);
    	
    	zone2.setValue(0, 0, z00);
    	zone2.setValue(0, 1, z01);
    	zone2.setValue(0, 2, z02);
    	zone2.setValue(1, 0, z10);
    	zone2.setValue(1, 1, z11);
    	zone2.setValue(1, 2, z12);
    	zone2.setValue(2, 0, z20);
    	zone2.setValue(2, 1, z21);
    	zone2.setValue(2, 2, z22);

    	System.out.println("Zone z2:");
    	System.out.println(zone2.toString());
    	
    	// concatenate fills a 4x4 Zone. Row 0 holds zero, zone1(0,1)=-2-, zone2(0,2)=-3-, and
    	// min_bound(zone1(0,2), zone2(0,1)), which is min(-2-,-3-), so -3-. Cell (3,0) is
    	// min_bound(zone1(2,0), zone2(1,0)), which is min(4-,5-), so 4-. min_bound returns its
    	// first argument on a tie. The 4x4 zone is normalized, its top-left 3x3 is copied into a
    	// new Zone3D, and that is normalized again.
    	Zone3D zone3 = ZoneUtils.concatenate(zone1, zone2);
    	
    	System.out.println("z1.z2:");
    	// The printed result is the normalized zone, so cells may differ from the raw values
    	// traced above.
    	System.out.println(zone3.toString());		
	}
	
}
