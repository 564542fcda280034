/*
 * Immutable holder pairing two bound intervals with the Allen relation between them; the
 * constructor stores the three references as given without checking that the relation actually
 * holds, and the getters return them unchanged.
 */
package interval;

import fenveVio.AllenRelation;
import fenveVio.BoundInterval;

class InterAllenRelInter {

    private final BoundInterval left;
    private final AllenRelation relation;
    private final BoundInterval right;

    public InterAllenRelInter( BoundInterval left, AllenRelation relation, BoundInterval right)
    {
        this.left = left;
        this.relation = relation;
        this.right = right;
    }

    public BoundInterval getLeft()
    {
        return this.left;
    }

    public AllenRelation getRelation()
    {
        return this.relation;
    }

    public BoundInterval getRight()
    {
        return this.right;
    }

}
