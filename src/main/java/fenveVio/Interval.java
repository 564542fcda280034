package fenveVio;

import brileRex.number.JamtNumber;

/**
 * Definition of interval over type N, where N is a JamtNumber
 */
public class Interval<N extends JamtNumber<N>> {
    public static final String STR_INFINITY="oo";
    public static final char FROM_TO_CHAR_SEPARATOR =',';
    public static final String FROM_TO_SEPARATOR = Character.toString(FROM_TO_CHAR_SEPARATOR);
    protected N from,to;

    /**
     * To infinity
     */
    private boolean toInfinity=false;

    /**
     * Creates a new instance of Interval
     * @param from from
     * @param to to
     */
    public Interval(N from,N to) {
        // createNew is called on both ends, so a null from or to throws NullPointerException.
        this.from=from.createNew();
        this.to=to.createNew();
    }

    /**
     * To Infinity
     * @param from from
     */
    public Interval(N from) {
        // to stays null here, so getTo returns null for an interval to infinity.
        this.from=from.createNew();
        this.to=null;
        toInfinity=true;
    }

    /**
     * constructor per copy
     * @param interval a
     */
    public Interval(Interval interval) {
        // to is read only when the source is finite, because it is null for an interval to
        // infinity.
        this.from=(N)interval.from.createNew();
        if(interval.isToInfinity())
            this.toInfinity=true;
        else
            this.to=(N)interval.to.createNew();
    }

    /**
     * no instanciation before herited class
     */
    public Interval() {
        // Both ends stay null, so toString gives "null,null" until they are set.
        this.from=null;
        this.to=null;
    }

    public N getFrom() {
        return this.from;
    }

    public boolean isToInfinity(){
        return this.toInfinity;
    }
    public void setFrom(N f) {
        this.from=f.createNew();
    }

    public N getTo() {
        return this.to;
    }

    public void setTo(N t) {
        this.to=t.createNew();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getFrom());
        builder.append(FROM_TO_SEPARATOR);
        if(toInfinity) {
            builder.append(STR_INFINITY);
        } else {
            builder.append(this.getTo());
        }
        return builder.toString();
    }
}
