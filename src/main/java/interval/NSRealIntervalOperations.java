/*
 * Declares the algebra NSRealInterval implements: three operations that combine two intervals into
 * a new one, thirteen Allen relation predicates plus allenRelation to name the one that holds, the
 * derived tests interesects, isDisjointFrom, isBefore and isAfter, and isEmpty.
 */
package interval;

import fenveVio.AllenRelation;

public interface NSRealIntervalOperations {

    NSRealInterval minkowskiSum( NSRealInterval interval1 );

    NSRealInterval convexHull( NSRealInterval interval1 );
    NSRealInterval intersect( NSRealInterval interval1 );

    boolean precedes( NSRealInterval interval1 );

    boolean meets( NSRealInterval interval1 );

    boolean overlaps( NSRealInterval interval1 );

    boolean finishedBy( NSRealInterval interval1 );

    boolean contains(NSRealInterval interval1);

    boolean starts( NSRealInterval interval1 );

    /**
     * Takes an NSRealInterval, so it overloads rather than overrides Object.equals; calls through
     * equals(Object), such as those made by collections, do not reach it.
     */
    boolean equals( NSRealInterval interval1 );

    boolean startedBy( NSRealInterval interval1 );

    boolean during( NSRealInterval interval1 );

    boolean finishes( NSRealInterval interval1 );

    boolean overlappedBy( NSRealInterval interval1 );

    boolean metBy( NSRealInterval interval1 );

    boolean preceededBy( NSRealInterval interval1 );

    boolean interesects( NSRealInterval interval1 );

    boolean isDisjointFrom( NSRealInterval interval1 );
    boolean isBefore( NSRealInterval interval1 );
    boolean isAfter( NSRealInterval interval1 );

    boolean isEmpty();


    AllenRelation allenRelation( NSRealInterval interval1 );


}
