/*
 * Configures StlFactory for rational numbers, creates a positive infinity through
 * NSRealNumberFactory, then parses the same nine decimal strings used in the rational creation
 * test. Each parsed value is printed, not asserted, so only an exception fails the test.
 */
package rational;

import factory.StlFactory;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloat;
import brileRex.number.JamtFloatType;

import java.io.IOException;

import number.NSRealNumberFactory;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class RationalInfinityTest
{
	@BeforeClass
	public void initMembers() throws IOException
	{
	    // This runs once for the class, before testInfinityRational.
	    StlFactory.init(JamtFloatType.RATIONAL, InterpolationType.LINEAR);
	}

	@Test
	public void testInfinityRational()
	{
		// The result is discarded; the call only checks that creating positive infinity succeeds
		// before parsing starts.
		NSRealNumberFactory.getInstance().createPositiveInfinity();

		// These inputs match those of the rational creation test, so the printed lines can be
		// compared one for one.
		String s1 = "103";
		String s2 = "-12";
		String s3 = "2.13";
		String s4 = "-13.14";
		String s5 = "2.0e2";
		String s6 = "3.15e-2";
		String s7 = "3e-2";
		String s8 = "3E2";
		String s9 = ".3e2";
		JamtFloat<?> n1, n2, n3, n4, n5, n6, n7, n8, n9;
		n1 = StlFactory.getInstance().getStlDlFloatObject(s1);
		System.out.println("n1: " + n1.toString());
		n2 = StlFactory.getInstance().getStlDlFloatObject(s2);
		System.out.println("n2: " + n2.toString());
		n3 = StlFactory.getInstance().getStlDlFloatObject(s3);
		System.out.println("n3: " + n3.toString());
		n4 = StlFactory.getInstance().getStlDlFloatObject(s4);
		System.out.println("n4: " + n4.toString());
		n5 = StlFactory.getInstance().getStlDlFloatObject(s5);
		System.out.println("n5: " + n5.toString());
		n6 = StlFactory.getInstance().getStlDlFloatObject(s6);
		System.out.println("n6: " + n6.toString());
		n7 = StlFactory.getInstance().getStlDlFloatObject(s7);
		System.out.println("n7: " + n7.toString());
		n8 = StlFactory.getInstance().getStlDlFloatObject(s8);
		System.out.println("n8: " + n8.toString());
		n9 = StlFactory.getInstance().getStlDlFloatObject(s9);
		System.out.println("n9: " + n9.toString());
		return;
	}
}
