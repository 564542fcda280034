package fenveVio;

/**
 * Categories of the bounds of an interval.
 *
 */
public enum BoundCat {
    RINF_LOZERO,    //right infinity, left open = 0 = forall 0 <  x < oo
    RINF_LCZERO,    //right infinity, left closed = 0= forall 0<= x <oo
    RINF_LNONZERO,  //right infinity, left nonzero= forall a> 0
    POINT,          //point = [a,a]
    DEFAULT;

    public static final String STR_RINF_LOZERO="(0,oo)";
    public static final String STR_RINF_LCZERO="[0,oo)";
    public static final String STR_RINF_LNONZERO="([a,oo) a>0";
    public static final String STR_POINT="[a,a]";
    public static final String STR_DEFAULT="([a,b]) a<b";

    /**
     * The infinity test runs first, so an interval to infinity is never POINT. Finite intervals
     * that are not points fall to DEFAULT. A zero left bound then splits on closedness: [0,oo)
     * gives RINF_LCZERO and (0,oo) gives RINF_LOZERO.
     */
    public static BoundCat get(BoundInterval inter) {
        BoundCat ret= BoundCat.DEFAULT;
        if (inter.isToInfinity()) {
            boolean isLeftZero=inter.from.isEqual(inter.from.getZero());
            if(isLeftZero) {
                if(inter.isLeftClosed()) {
                    ret= RINF_LCZERO;
                } else {
                    ret= RINF_LOZERO;
                }
            } else {
                ret=RINF_LNONZERO;
            }
        } else if(inter.isPoint()) {
            ret=POINT;
        }
        return ret;
    }
}
