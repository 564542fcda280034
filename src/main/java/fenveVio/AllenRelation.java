package fenveVio;

/**
 * Les relations suivantes définissent les relations de Allen.
 * Les relations de Allen permettent de décrire la manière dont deux intervalles se superposent
 * dans le temps ou dans l'espace.
 *
 */
public enum AllenRelation {
    /**
     * Each lowercase abbreviation pairs with the uppercase abbreviation of its converse (p/P, m/M,
     * o/O, s/S, d/D, f/F). Only e and u have no pair.
     */
    precedes('p'),          // x precedes y
    meets('m'),             //d.getFinIndex.index==f.beginIndex.index, d finishes when f begins
    overlaps('o'),          // x overlaps with y: right_begin(x)> left_begin(y) and right_begin(x) < right_end(y)
    finishedBy('F'),        // d and f end at the same instant (d appears to contain f)
    contains('D'),          // d properly contains f, i.e., d occurs before, and ends after, f
    starts('s'),            // d and f start at the same instant, but d finishes before f
    equals('e'),            // two interval exactly overlap
    startedBy('S'),         // same as starts, but d finishes after f
    during('d'),            //d during f, d starts after left_bound(x) and end before right_bound(x)
    finishes('f'),          // d and f end at the same instant, but d begins after f
    overlappedBy('O'),      // x overlaps with y: right_begin(x)>left_begin(y) and right_begin(x)<right_end(y) | left_begin(y)<right_begin(x)<right_end(y)
                                //oposite of overlaps
    metBy('M'),             // x met by y, y finish when x begins
    precededBy('P'),        //x preceded by y, y preceded x
    UNDEFINED('u');         // undefined relation
    //precedes and preceded by are the same as "before" and "after"
    private final char abrv;
    private AllenRelation(final char abrv){
        this.abrv=abrv;
    }

    public char getAbrv() {
        return this.abrv;
    }

    /**
     * Returns the relation of y to x when r is the relation of x to y, so converse(converse(r)) ==
     * r for every constant. equals is its own converse.
     */
    static public AllenRelation converse(AllenRelation r) {
        switch (r) {
            case precedes:
                return AllenRelation.precededBy;
            case meets:
                return AllenRelation.metBy;
            case overlaps:
                return AllenRelation.overlappedBy;
            case finishedBy:
                return AllenRelation.finishes;
            case contains:
                return AllenRelation.during;
            case starts:
                return AllenRelation.startedBy;
            case equals:
                return AllenRelation.equals;
            case startedBy:
                return AllenRelation.starts;
            case during:
                return AllenRelation.contains;
            case finishes:
                return AllenRelation.finishedBy;
            case overlappedBy:
                return AllenRelation.overlaps;
            case metBy:
                return AllenRelation.meets;
            case precededBy:
                return AllenRelation.precedes;
            // Only UNDEFINED reaches here, because every other constant has its own case.
            default:
                return AllenRelation.UNDEFINED;
        }
    }
}
