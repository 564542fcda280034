/*
 * Compares and adds or subtracts positive infinity, negative infinity and the finite value 2, all
 * created by NSRealNumberFactory. Every answer is printed with a label instead of being asserted,
 * so the test fails only if a cast or an operation throws.
 */
package real;

import factory.StlFactory;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.io.IOException;

import number.NSFloatNumber;
import number.NSRealNumber;
import number.NSRealNumberFactory;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class FloatCreateTest
{
	@BeforeClass
	public void initMembers() throws IOException
	{
	    StlFactory.init(JamtFloatType.RATIONAL, InterpolationType.LINEAR);
	}

	@Test
	public void testCreateRational()
	{
		// The casts need the factory to return NSFloatNumber instances, otherwise a
		// ClassCastException ends the test.
		NSFloatNumber posinf = (NSFloatNumber) NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSFloatNumber neginf = (NSFloatNumber) NSRealNumberFactory.getInstance().createNegativeInfinity();
		NSFloatNumber n = (NSFloatNumber) NSRealNumberFactory.getInstance().createNSRealNumber(2.0);
		System.out.println("Is inf greater than 2?: " + posinf.isGreaterThan(n));
		System.out.println("Is inf greater than -inf?: " + posinf.isGreaterThan(neginf));
		System.out.println("Is 2 greater than -inf?: " + n.isGreaterThan(neginf));
		// These self comparisons show how the strict and the equality test treat an infinity
		// against itself.
		System.out.println("Is inf greater than inf?: " + posinf.isGreaterThan(posinf));
		System.out.println("Is inf equal to inf?: " + posinf.isEqualTo(posinf));
		NSRealNumber n1 = n.add(posinf);
		NSRealNumber n2 = n.add(neginf);
		NSRealNumber n3 = posinf.add(posinf);
		NSRealNumber n4 = neginf.add(neginf);
		// -inf + inf, like inf - inf and -inf - -inf below, has no defined sum, so what is printed
		// depends on how NSRealNumber handles it.
		NSRealNumber n5 = neginf.add(posinf);
		System.out.println("2+inf?: " + n1.toString());
		System.out.println("2+ -inf?: " + n2.toString());
		System.out.println("inf + inf?: " + n3.toString());
		System.out.println("-inf + -inf?: " + n4.toString());
		System.out.println("-inf + inf?: " + n5.toString());
		// n1 to n5 are reused for the subtraction results, since the addition results have already
		// been printed.
		n1 = n.subtract(posinf);
		n2 = n.subtract(neginf);
		n3 = posinf.subtract(posinf);
		n4 = neginf.subtract(neginf);
		n5 = neginf.subtract(posinf);
		System.out.println("2 - inf?: " + n1.toString());
		System.out.println("2 - -inf?: " + n2.toString());
		System.out.println("inf - inf?: " + n3.toString());
		System.out.println("-inf - -inf?: " + n4.toString());
		System.out.println("-inf - inf?: " + n5.toString());
		return;
	}
}
