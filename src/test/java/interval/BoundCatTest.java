/*
 * Checks that BoundCat.get classifies BoundIntervals of WrapperJavaDouble. A closed interval from
 * 0 to 0 is POINT, and an interval from 0 to 1 is DEFAULT with each of the four bound types.
 * Intervals built from only a left endpoint fall into RINF categories by whether that endpoint is
 * zero and, at zero only, whether it is closed. initMembers runs once before the test and fills
 * the static fixtures.
 */
package interval;

import factory.StlFactory;

import fenveVio.BoundCat;
import fenveVio.BoundInterval;
import fenveVio.BoundType;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;
import brileRex.number.WrapperJavaDouble;

import java.io.IOException;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class BoundCatTest {

    static WrapperJavaDouble WJF0 = new WrapperJavaDouble(0.0);
    static WrapperJavaDouble WJF1 = new WrapperJavaDouble(1.0);
    static WrapperJavaDouble WJF2 = new WrapperJavaDouble(2.0);
    static WrapperJavaDouble WJF3 = new WrapperJavaDouble(3.0);

    static BoundInterval<WrapperJavaDouble> LC00RC;
    static BoundInterval<WrapperJavaDouble> LC01RC;
    static BoundInterval<WrapperJavaDouble> LO01RC;
    static BoundInterval<WrapperJavaDouble> LC01RO;
    static BoundInterval<WrapperJavaDouble> LO01RO;
    static BoundInterval<WrapperJavaDouble> LC02RC;
    static BoundInterval<WrapperJavaDouble> LC03RC;
    static BoundInterval<WrapperJavaDouble> LO03RC;
    static BoundInterval<WrapperJavaDouble> LO0ooRO;
    static BoundInterval<WrapperJavaDouble> LC0ooRO;
    static BoundInterval<WrapperJavaDouble> LO1ooRO;
    static BoundInterval<WrapperJavaDouble> LC1ooRO;

    @BeforeClass
    public void initMembers() throws IOException {

        // Sets up the shared StlFactory before any interval is built, with REAL numbers and LINEAR
        // interpolation.
        StlFactory.init( JamtFloatType.REAL, InterpolationType.LINEAR);

        // Guards the fixtures: the POINT and DEFAULT cases rely on the endpoints 0 and 1 being
        // distinct.
        Assert.assertFalse( WJF0.isEqual( WJF1 ) );

        LC00RC = new BoundInterval<>(WJF0, WJF0, BoundType.LCRC);
        LC01RC = new BoundInterval<>(WJF0, WJF1, BoundType.LCRC);
        LO01RC = new BoundInterval<>(WJF0, WJF1, BoundType.LORC);
        LC01RO = new BoundInterval<>(WJF0, WJF1, BoundType.LCRO);
        LO01RO = new BoundInterval<>(WJF0, WJF1, BoundType.LORO);
        boolean leftClosed = true;
        // This constructor takes only a left endpoint and a left-closed flag; the expected RINF
        // categories in get mark these as unbounded on the right.
        LO0ooRO = new BoundInterval<>( WJF0, !leftClosed );
        LC0ooRO = new BoundInterval<>( WJF0, leftClosed );
        LO1ooRO = new BoundInterval<>( WJF1, !leftClosed );
        LC1ooRO = new BoundInterval<>( WJF1, leftClosed );


    }

    @Test
    public void get() {
        Assert.assertEquals( BoundCat.get( LC00RC ), BoundCat.POINT );
        Assert.assertEquals( BoundCat.get( LC01RC ), BoundCat.DEFAULT );
        Assert.assertEquals( BoundCat.get( LO01RC ), BoundCat.DEFAULT );
        Assert.assertEquals( BoundCat.get( LC01RO ), BoundCat.DEFAULT );
        Assert.assertEquals( BoundCat.get( LO01RO ), BoundCat.DEFAULT );

        Assert.assertEquals( BoundCat.get( LO0ooRO ), BoundCat.RINF_LOZERO);
        Assert.assertEquals( BoundCat.get( LC0ooRO ), BoundCat.RINF_LCZERO);
        // With a non-zero left endpoint, open and closed both map to RINF_LNONZERO.
        Assert.assertEquals( BoundCat.get( LO1ooRO ), BoundCat.RINF_LNONZERO);
        Assert.assertEquals( BoundCat.get( LC1ooRO ), BoundCat.RINF_LNONZERO);

    }

}
