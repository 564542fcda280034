/*
 * Models an interval between two NSRealNumber endpoints and implements the interval algebra of
 * NSRealIntervalOperations on it: Minkowski sum, convex hull and intersection each build a new
 * interval, while thirteen predicates test Allen's relations against another interval.
 * allenRelation tries those predicates in a fixed order and returns the first that holds, and
 * interesects and isDisjointFrom are both derived from its result. precedes, meets, metBy and
 * preceededBy compare getValue() results, with meets and metBy separating equal values through
 * getNSType(); the other predicates use NSRealNumber comparisons. An interval whose start is
 * greater than its end counts as empty.
 */
package interval;

import fenveVio.AllenRelation;

import number.NSRealNumber;

public class NSRealInterval implements NSRealIntervalOperations {

    /**
     * No method in this class reassigns the endpoints after construction, and neither constructor
     * checks that from is at most to, so empty intervals can be represented.
     */
    private NSRealNumber from;
    private NSRealNumber to;

    public NSRealInterval( NSRealNumber from, NSRealNumber to )
    {
        this.from = from;
        this.to = to;
    }

    /**
     * Copies the endpoint references, so both intervals share the same NSRealNumber objects.
     */
    public NSRealInterval( NSRealInterval interval1 )
    {
        from = interval1.getFrom();
        to = interval1.getTo();
    }

    public NSRealNumber getFrom()
    {
        return from;
    }

    public NSRealNumber getTo()
    {
        return to;
    }


    /**
     * A point needs equal endpoints that are both standard, so [x, x] with a non-standard endpoint
     * is not a point.
     */
    public boolean isPoint()
    {
        boolean out = false;

        if(from.isEqualTo( to )
        &&
          from.isStandard() && to.isStandard() )
        {
            out = true;
        }

        return out;
    }

    @Override
    public NSRealInterval minkowskiSum(NSRealInterval interval1) {
        //(a,b) + (c,d) = (a + c, b + d)
        NSRealNumber from = this.getFrom().add( interval1.getFrom() );
        NSRealNumber to = this.getTo().add( interval1.getTo() );
        // Example: [0, 1] + [2, 3] = [2, 4]. The locals from and to shadow the fields, so the
        // receiver is not modified.
        NSRealInterval result = new NSRealInterval(from, to);
        return result;
    }

    /**
     * Takes the smaller start and the larger end, using interval1's endpoint on a tie. Any gap
     * between disjoint inputs is included: the hull of [0, 1] and [5, 6] is [0, 6].
     */
    @Override
    public NSRealInterval convexHull(NSRealInterval interval1) {
        NSRealNumber from;
        if (this.from.isSmallerThan( interval1.getFrom() )) {
            from = this.from;
        } else {
            from = interval1.getFrom();
        }

        NSRealNumber to;
        if(this.to.isGreaterThan( interval1.getTo() )) {
            to = this.to;
        } else {
            to = interval1.getTo();
        }


        NSRealInterval result = new NSRealInterval(from, to);
        return result;
    }

    /**
     * (a,b) precedes (c,d) <=> b < c, compared on the standard values.
     */
    @Override
    public boolean precedes(NSRealInterval interval1) {

        boolean out = false;

        // Only getValue() is compared, so equal values never count as precedes, whatever their
        // getNSType(); that case falls through to meets in allenRelation.
        if(this.getTo().getValue() < interval1.getFrom().getValue())
        {
            out = true;
        }

        return out;
    }

    /**
     * a -- b
     *      b-- c
     */
    @Override
    public boolean meets(NSRealInterval interval1)
    {
        boolean out = false;
        // The two ends must have the same value, and the order of their getNSType() decides
        // whether this interval comes first.
        if(this.getTo().getValue() == interval1.getFrom().getValue()
                && this.getTo().getNSType().isSmallerThan( interval1.getFrom().getNSType() ))
        {
            out = true;
        }

        return out;
    }

    /**
     * a0 < c0 <= b0 < d0 <=> (a,b) overlaps (c,d)
     */
    @Override
    public boolean overlaps(NSRealInterval interval1) {

        boolean out = false;

        // The last clause lets this.to equal interval1.from; for [0, 2] and [1, 3] all three hold
        // (0 < 1, 2 < 3, 2 >= 1).
        if( this.getFrom().isSmallerThan(interval1.getFrom())
                && this.getTo().isSmallerThan(interval1.getTo())
                && this.getTo().isGreaterOrEqualThan(interval1.getFrom()) )
        {
            out = true;
        }

        return out;
    }

    /**
     * a0 < c0, b0 = d0 <==> (a,b) is finished-by (c,d)
     */
    @Override
    public boolean finishedBy(NSRealInterval interval1)
    {
        boolean out = false;

        if(  this.getFrom().isSmallerThan(interval1.getFrom())
                && this.getTo().isEqualTo(interval1.getTo()))
        {
            out = true;
        }

        return out;
    }


    /**
     * a0 < c0, d0 < b0 <==> (a,b) contains (c,d)
     */
    @Override
    public boolean contains(NSRealInterval interval1)
    {
        boolean out = false;

        // Example: [0, 5] contains [1, 2] but not [0, 2], which matches startedBy because the
        // starts are equal.
        if( this.getFrom().isSmallerThan(interval1.getFrom()) && this.getTo().isGreaterThan(interval1.getTo()))
        {
            out = true;
        }

        return out;
    }

    /**
     * a0 = c0, b0 < d0 <==> (a,b) starts (c,d)
     */
    @Override
    public boolean starts(NSRealInterval interval1) {
        boolean out = false;

        if( this.getFrom().isEqualTo(interval1.getFrom()) && this.getTo().isSmallerThan(interval1.getTo()))
        {
            out = true;
        }

        return out;
    }

    /**
     * a0 = c0, b0 = d0 <==> (a,b) equals (c,d)
     */
    @Override
    public boolean equals(NSRealInterval interval1) {
        boolean out = false;

        if( this.getFrom().isEqualTo(interval1.getFrom()) && this.getTo().isEqualTo(interval1.getTo()))
        {
            out = true;
        }

        return out;
    }

    /**
     * a0 = c0, d0 < b0 <==> (a,b) is startedBy (c,d)
     */
    @Override
    public boolean startedBy(NSRealInterval interval1) {
        boolean out = false;

        if( this.getFrom().isEqualTo(interval1.getFrom()) && this.getTo().isGreaterThan(interval1.getTo())  )
        {
            out = true;
        }

        return out;
    }

    /**
     * c0 < a0, b0 < d0 <==> (a,b) is during (c,d)
     */
    @Override
    public boolean during(NSRealInterval interval1)
    {
        boolean out = false;

        // Both comparisons are strict, so sharing an endpoint with interval1 makes this false;
        // starts, finishes or equals then apply.
        if( this.getFrom().isGreaterThan(interval1.getFrom()) && this.getTo().isSmallerThan(interval1.getTo())  )
        {
            out = true;
        }

        return out;
    }

    /**
     * c0 < a0, b0 = d0 <==> (a,b) finishes (c,d)
     */
    @Override
    public boolean finishes(NSRealInterval interval1) {
        boolean out = false;

        if( this.getFrom().isGreaterThan(interval1.getFrom()) && this.getTo().isEqualTo(interval1.getTo())  )
        {
            out = true;
        }

        return out;
    }

    /**
     * c0 < a0 <= d0 < b0 <==> (a,b) is overlapped by (c,d)
     */
    @Override
    public boolean overlappedBy(NSRealInterval interval1) {
        boolean out = false;

        // Mirror of overlaps: [1, 3] against [0, 2] gives 1 > 0, 3 > 2 and 1 <= 2.
        if( this.getFrom().isGreaterThan(interval1.getFrom())
                && this.getTo().isGreaterThan(interval1.getTo())
                && this.getFrom().isSmallerOrEqualThan(interval1.getTo() ))
        {
            out = true;
        }

        return out;
    }

    @Override
    public boolean metBy(NSRealInterval interval1) {

        boolean out = false;
        // Mirror of meets: same value, with this start's getNSType() greater than interval1's end
        // type.
        if(    this.getFrom().getValue() == interval1.getTo().getValue()
            && this.getFrom().getNSType().isGreaterThan( interval1.getTo().getNSType() ))
        {
            out = true;
        }

        return out;

    }

    /**
     * d0 < a0 <==> (a,b) is preceded by (c,d), compared on the standard values.
     */
    @Override
    public boolean preceededBy(NSRealInterval interval1) {
        boolean out = false;

        if( this.getFrom().getValue() > interval1.getTo().getValue()  )
        {
            out = true;
        }

        return out;
    }

    /**
     * The first predicate that holds wins, so the order of the tests matters. Example: [0, 2]
     * against [0, 2] fails precedes (2 < 0), meets (values 2 and 0 differ), overlaps, finishedBy
     * and contains (0 < 0) and starts (2 < 2), then matches equals.
     */
    @Override
    public AllenRelation allenRelation(NSRealInterval interval1) {

        // Stays UNDEFINED when none of the thirteen tests holds.
        AllenRelation relation = AllenRelation.UNDEFINED;

        if( this.precedes(interval1) )
        {
            relation = AllenRelation.precedes;
        }
        else if(this.meets(interval1))
        {
            relation = AllenRelation.meets;
        }
        else if(this.overlaps(interval1))
        {
            relation = AllenRelation.overlaps;
        }
        else if(this.finishedBy(interval1))
        {
            relation = AllenRelation.finishedBy;
        }
        else if(this.contains(interval1))
        {
            relation = AllenRelation.contains;
        }
        else if(this.starts(interval1))
        {
            relation = AllenRelation.starts;
        }
        else if(this.equals(interval1))
        {
            relation = AllenRelation.equals;
        }
        else if(this.startedBy(interval1))
        {
            relation = AllenRelation.startedBy;
        }
        else if(this.during(interval1))
        {
            relation = AllenRelation.during;
        }
        else if(this.finishes(interval1))
        {
            relation = AllenRelation.finishes;
        }
        else if(this.overlappedBy(interval1))
        {
            relation = AllenRelation.overlappedBy;
        }
        else if(this.metBy(interval1))
        {
            relation = AllenRelation.metBy;
        }
        else if(this.preceededBy(interval1))
        {
            relation = AllenRelation.precededBy;
        }


        return relation;
    }

    /**
     * True when the Allen relation is one of overlaps, finishedBy, contains,
     * starts, equals, startedBy, during, finishes or overlappedBy.
     */
    @Override
    public boolean interesects(NSRealInterval interval1)
    {
        boolean out = false;

        AllenRelation relation = this.allenRelation(interval1);

        // precedes, meets, metBy, precededBy and UNDEFINED all reach the default branch and give
        // false.
        switch(relation)
        {
            case overlaps :
            case finishedBy :
            case contains :
            case starts :
            case equals :
            case startedBy :
            case during :
            case finishes :
            case overlappedBy :
                           out = true;
                           break;
            default : out = false;
        }


        return out;
    }

    /**
     * True when the Allen relation is none of the intersecting ones.
     */
    @Override
    public boolean isDisjointFrom(NSRealInterval interval1)
    {
        boolean out = false;

        AllenRelation relation = this.allenRelation(interval1);

        // Exact complement of interesects, so UNDEFINED counts as disjoint here.
        switch(relation)
        {
            case overlaps :
            case finishedBy :
            case contains :
            case starts :
            case equals :
            case startedBy :
            case during :
            case finishes :
            case overlappedBy :
                out = false;
                break;
            default : out = true;
        }

        return out;
    }

    /**
     * Unlike precedes, this compares whole NSRealNumber values with isSmallerThan rather than
     * getValue().
     */
    @Override
    public boolean isBefore(NSRealInterval interval1) {
        boolean out = false;

        if(to.isSmallerThan( interval1.getFrom()))
        {
            out = true;
        }

        return out;
    }

    /**
     * Mirror of isBefore, using isGreaterThan on this start against interval1's end.
     */
    @Override
    public boolean isAfter(NSRealInterval interval1) {
        boolean out = false;

        if(from.isGreaterThan( interval1.getTo() ))
        {
            out = true;
        }

        return out;
    }

    /**
     * Formats as [from,to] from each endpoint's toString, with no spaces.
     */
    @Override
    public String toString() {

        String out = new String();

        out += "[" + from.toString() + "," + to.toString() + "]";

        return out;
    }

    /**
     * Takes the larger start and the smaller end, using interval1's endpoint on ties. Disjoint
     * inputs produce a reversed interval that isEmpty reports as empty: [0, 1] and [2, 3] give [2,
     * 1].
     */
    @Override
    public NSRealInterval intersect(NSRealInterval interval1) {

        NSRealNumber from1 = getFrom();
        NSRealNumber to1 = getTo();

        NSRealNumber from2 = interval1.getFrom();
        NSRealNumber to2 = interval1.getTo();

        NSRealNumber from = null;
        if( from1.isGreaterThan( from2 ))
        {
            from = from1;
        }
        else
        {
            from = from2;
        }

        NSRealNumber to = null;
        if( to1.isSmallerThan(to2))
        {
            to = to1;
        }
        else
        {
            to = to2;
        }

        NSRealInterval out = new NSRealInterval( from, to );
        return out;
    }

    /**
     * Only a start strictly greater than the end counts as empty, so [x, x] is not empty.
     */
    @Override
    public boolean isEmpty() {

        if(from.isGreaterThan( to) )
        {
            return true;
        }

        return false;
    }

}
