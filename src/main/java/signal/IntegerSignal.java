/*
 * A named signal whose interval samples sit in a list; getValues returns that list itself, so
 * callers add samples through it.
 */
package signal;

import interval.NSRealInterval;

import java.util.LinkedList;
import java.util.List;

public class IntegerSignal extends Signal {

	private List<IntegerSample> values;
	
	{
		values = new LinkedList<IntegerSample>();
	}
	
	public IntegerSignal(String name) {
		super(name);
	}
	
	public IntegerSignal(String name, NSRealInterval domain) {
		super(name, domain);		
	}
	
	public List<IntegerSample> getValues() {
		return values;
	}
}
