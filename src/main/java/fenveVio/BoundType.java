/*
 * Encodes whether each end of an interval is open or closed as one of four constants. value()
 * gives each constant a two-bit code: 2 marks a closed left end and 1 marks a closed right end.
 * Most operations work on that code. conjonction ANDs two codes, so a side stays closed only when
 * both inputs close it. permutation swaps the two sides, and the Minkowski sum and difference are
 * built from these two operations. The get factories turn a code, two flags or the bracket strings
 * back into a constant, and the remaining methods read or rewrite one side at a time.
 */
package fenveVio;

/**
 * Bound of an interval.
 *
 * The interval can be open or closed at each extremity.
 *
 * <br>
 * For example:
 *
 * [0,5] is closed
 *
 * <br>
 * ]0,5[ is open
 *
 */
public enum BoundType {
    LORO,//  left open right open
    LORC,//  left open right closed
    LCRO,//  left closed right open
    LCRC; //  left closed right closed

    /**
     * Codes run LORO 0, LORC 1, LCRO 2, LCRC 3, so bit 2 means left closed and bit 1 means right
     * closed; for example LCRO is 2 because only its left end is closed. conjonction and get(int)
     * rely on this layout.
     */
    public int value() {
        int ret=0;
        switch(this) {
            case LORO:
                ret=0;
                break;
            case LORC:
                ret=1;
                break;
            case LCRO:
                ret=2;
                break;
            case LCRC:
                ret=3;
                break;
        }
        return ret;
    }

    /**
     * These bracket strings are used both for printing, by leftToString and rightToString, and for
     * parsing, by get(String,String), so changing one changes both.
     */
    public static final String LO_STR = "(";
    public static final String LC_STR = "[";
    public static final String RO_STR = ")";
    public static final String RC_STR = "]";

    public String leftToString() {
        if(this == LORC || this == LORO) {
            return LO_STR;
        } else {
            return LC_STR;
        }
    }

    public String rightToString() {
        if(this == LORC || this == LCRC) {
            return RC_STR;
        } else {
            return RO_STR;
        }
    }

    public boolean isRightClosed() {
        return this==LORC || this==LCRC;
    }

    public boolean isRightOpen() {
        return this==LORO || this==LCRO;
    }

    public boolean isLeftOpen() {
        return this==LORO || this== LORC;
    }

    public boolean isLeftClosed() {
        return this==LCRO || this==LCRC;
    }

    public boolean isClosed() {
        return this==LCRC;
    }

    public boolean isOpen() {
        return this==LORO;
    }

    /**
     * True when both types treat the left end the same way, both closed or both open; for example
     * LCRO with LCRC gives true, while LORC with LCRC gives false.
     */
    public boolean isLeftEqual(BoundType t) {
        return isLeftClosed()?t.isLeftClosed():!t.isLeftClosed();
    }

    public boolean isRightEqual(BoundType t) {
        return isRightClosed()?t.isRightClosed():!t.isRightClosed();
    }

    /**
     * closeLeft, closeRight, openLeft and openRight each rewrite one side and keep the other; for
     * example closeLeft turns LORO into LCRO and LORC into LCRC.
     */
    public BoundType closeLeft() {
        return isRightClosed()?LCRC:LCRO;
    }

    public BoundType closeRight() {
        return isLeftClosed()?LCRC:LORC;
    }

    public BoundType openLeft() {
        return isRightClosed()?LORC:LORO;
    }

    public BoundType openRight() {
        return isLeftClosed()?LCRO:LORO;
    }

    /* =========================================================================
    // Minkowski operations
    // ------------------------------------------------------------------------
    // ======================================================================= */

    public static BoundType minkowskiSum(BoundType btLeft,BoundType btRight) {
        // The sum delegates to conjonction, so a side is closed only when it is closed in both
        // operands; for example [a,b] plus (c,d] gives LORC.
        return btLeft.minkowskiSum(btRight);

    }

    /**
     * Checked case by case, this table gives the same result as minkowskiDiff. When btRight is
     * LORC, a left-closed btLeft gives LCRO and any other gives LORO. When btRight is LCRO, a
     * right-closed btLeft gives LORC and any other gives LORO. LCRC returns btLeft unchanged.
     */
    public static BoundType minkowskiDiffSwitch(BoundType btLeft,BoundType btRight) {
        switch(btRight) {
            case LORO:
                return LORO;
            case LORC:
                switch (btLeft) {
                    case LCRC:
                    case LCRO:
                        return LCRO;
                    default:
                        return LORO;
                }
            case LCRO:
                switch(btLeft) {
                    case LCRC:
                    case LORC:
                        return LORC;
                    default:
                        return LORO;
                }
            default:
                return btLeft;
        }
    }

    public static BoundType minkowskiDiff(BoundType btLeft, BoundType btRight) {
        // The difference pairs the left end of btLeft with the right end of btRight, hence the
        // permutation before the AND. For example, LCRO minus LORC permutes LORC to LCRO, and LCRO
        // AND LCRO stays LCRO.
        return btLeft.conjonction(btRight.permutation());

    }

    public BoundType minkowskiDiff(BoundType bt) {
        return conjonction(bt.permutation());
    }

    public BoundType minkowskiSum(BoundType bt) {
        return conjonction(bt);
    }


    /**
     * Swaps the two sides, so LORC and LCRO trade places, while LORO and LCRC map to themselves.
     */
    public BoundType permutation() {
        switch(this) {
            case LORO:
                return LORO;
            case LORC:
                return LCRO;
            case LCRO:
                return LORC;
            default:
                return LCRC;
        }
    }

    /**
     * Flips both sides, which turns the code into 3 minus value(); for example LORC (1) becomes
     * LCRO (2).
     */
    public BoundType negation() {
        switch(this) {
            case LORO:
                return LCRC;
            case LORC:
                return LCRO;
            case LCRO:
                return LORC;
            default:
                return LORO;
        }
    }

    public BoundType conjonction(BoundType t) {
        // Both codes lie in 0..3, so the AND is already in range; the extra mask, like the one in
        // get(int), only keeps the result within two bits.
        return get((this.value()&t.value())&3);
    }

    public static BoundType get(int v) {
        BoundType type=LORO;
        // Masking maps any int onto a constant: 5 gives 1 (LORC) and -1 gives 3 (LCRC), so the
        // default LORO is never left in place.
        switch (v&3) {
            case 0:
                type=LORO;
                break;
            case 1:
                type=LORC;
                break;
            case 2:
                type=LCRO;
                break;
            case 3:
                type=LCRC;
                break;
        }
        return type;
    }

    public static BoundType get(boolean leftClosed, boolean rightClosed) {
        if (leftClosed) {
            if (rightClosed) {
                return LCRC;
            } else {
                return LCRO;
            }
        } else {
            if (rightClosed) {
                return LORC;
            } else {
                return LORO;
            }
        }
    }

    public static BoundType get(String left,String right) {
        // Returns null unless left is "(" or "[" and right is ")" or "]"; for example "[" with "]"
        // gives LCRC, but "]" with ")" gives null. A null argument makes the string switch throw
        // NullPointerException.
        BoundType res=null;
        switch(left) {
            case LC_STR:
                switch(right) {
                    case RC_STR:
                        res=LCRC;
                        break;
                    case RO_STR:
                        res=LCRO;
                        break;
                }
                break;
            case LO_STR:
                switch(right) {
                    case RC_STR:
                        res=LORC;
                        break;
                    case RO_STR:
                        res=LORO;
                        break;
                }
                break;
        }
        return res;
    }

    /**
     * Combines the left bound of x with the right bound of y.
     * @param x x
     * @param y y
     * @return boundType bound type x left with bound type y right
     */
    public static BoundType getXLeftYRight(BoundType x, BoundType y) {
        // The result takes its left side from x and its right side from y; for example x=LCRO with
        // y=LORC gives LCRC.
        switch(x) {
            case LORO:
            case LORC:
                switch(y){
                    case LORO:
                    case LCRO:
                        return LORO;
                    default:
                        return LORC;
                }
            default:
                switch(y){
                    case LORO:
                    case LCRO:
                        return LCRO;
                    default:
                        return LCRC;
                }
        }
    }

    /**
     * Same function that getXLeftYRight but inverse
     * @param x x
     * @param y y
     * @return bound type x right with bound type y left
     */
    public static  BoundType getXRightYLeft(BoundType x, BoundType y) {
        // Swapping the arguments makes the left side come from y and the right side from x.
        return getXLeftYRight(y,x);
    }

}
