/*
 * Computes the value at time t between samples (t1, v1) and (t2, v2), choosing the method from the
 * interpolation type held by the shared StlFactory instance on each call. LINEAR returns the point
 * on the line through both samples; any other type returns v1 unchanged.
 */
package interpolation;

import factory.StlFactory;

import quateBex.interpolation.InterpolationType;

import number.NSRealNumber;

public final class InterpolationUtils {

    private InterpolationUtils()
    {
        // no instance
    }

    public static NSRealNumber interpolate(NSRealNumber t1, NSRealNumber t2,
                                           NSRealNumber v1, NSRealNumber v2,
                                           NSRealNumber t)
    {
        NSRealNumber out = null;

        InterpolationType type = StlFactory.getInstance().getInterpolationType();

        if(type == InterpolationType.LINEAR) {
            // Example: t1=0, t2=2, v1=1, v2=5, t=1 gives x1=1, x2=2, x3=4, x4=2, x5=2 and out=3.
            NSRealNumber x1 = t.subtract( t1 );
            NSRealNumber x2 = t2.subtract( t1 );
            NSRealNumber x3 = v2.subtract( v1 );
            NSRealNumber x4 = x3.divide( x2 );
            NSRealNumber x5 = x4.times( x1 );
            out = x5.add(v1);
        } else {
            // any other interpolation keeps the left value
            out = v1;
        }

        return out;
    }
}
