package signal;

import interval.NSRealInterval;

import java.util.LinkedList;
import java.util.List;

/**
 * Class that holds {@link BooleanSample} structures.
 *
 */
public class BooleanSignal
    extends Signal
{

    /**
     * List that contains boolean valued {@link BooleanSample}s.
     */
    private List<BooleanSample> values = new LinkedList<>();

    public BooleanSignal(String name) {
        super(name);
    }

    public BooleanSignal(String name, NSRealInterval domain) {
        super(name, domain);
    }

    /**
     * Returns the list itself rather than a copy, so callers that add or remove samples change
     * this signal directly.
     */
    public List<BooleanSample> getValues() {
        return values;
    }

}
