/*
 * A named signal of real point samples; the instance initializer creates the list, and getValues
 * returns that same list for callers to fill.
 */
package signal;

import interval.NSRealInterval;

import java.util.LinkedList;
import java.util.List;

public class RealSignal extends Signal {
	    
    private List<RealSample> values;
    
    {
        values = new LinkedList<>();
    }
    
    public RealSignal(String name) {
        super(name);
    }
    
    public RealSignal(String name, NSRealInterval domain) {
        super(name, domain);        
    }
    
    public List<RealSample> getValues() {
        return values;
    }
}
