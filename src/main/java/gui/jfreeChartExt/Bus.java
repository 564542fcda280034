package gui.jfreeChartExt;

import java.io.Serializable;

/**
 * Class for holding the values of one signal-value in a bus.
 * The signal is represented by range given by begin and end, the value
 * is a long, representing the whole bus value.
 */
public class Bus implements Serializable {
    /** For serialization. */
    private static final long serialVersionUID = 1L;

    /** Begin of value. */
    private double begin;
    /** End of value. */
    private double end;
    /** The value represented by the bus. */
    private long value;

    /**
     * Creates a bus.
     * 
     * @param begin  the begin of value
     * @param end  the end of value
     * @param value  the value represented by the bus
     */
    public Bus(double begin, double end, long value) {
        // Fields are assigned only here, so a Bus never changes after construction. Begin is not
        // checked against end.
        this.begin = begin;
        this.end = end;
        this.value = value;
    }

    /**
     * Returns the begin of the value.
     *
     * @return The begin.
     * 
     * @see #getEnd()
     */
    public double getBegin() {
        return this.begin;
    }

    /**
     * Returns the end of the value.
     *
     * @return The end.
     * 
     * @see #getBegin()
     */
    public double getEnd() {
        return this.end;
    }

    /**
     * Returns the value represented by the bus.
     *
     * @return The value.
     */
    public long getValue() {
        return this.value;
    }


    /**
     * Tests this <code>Bus</code> instance for equality with an arbitrary
     * object.  This method returns <code>true</code> if and only if:
     * <ul>
     * <li><code>obj</code> is not <code>null</code>;</li>
     * <li><code>obj</code> is an instance of {@link Bus} (this class);</li>
     * <li>both objects have the same begin, end and value.</li>
     * </ul>
     *
     * @param obj  the object (<code>null</code> permitted).
     *
     * @return A boolean.
     */
    @Override
    public boolean equals(Object obj) {
        // The identity check lets an instance equal itself even when begin or end is NaN, because
        // NaN != NaN fails the field tests below.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Bus)) {
            return false;
        }
        Bus that = (Bus) obj;
        // Doubles are compared with ==, so 0.0 and -0.0 count as equal, while a separate Bus
        // holding NaN never equals another.
        if (this.begin != that.begin) {
            return false;
        }
        if (this.end != that.end) {
            return false;
        }
        if (this.value != that.value) {
            return false;
        }
        return true;
    }
}
