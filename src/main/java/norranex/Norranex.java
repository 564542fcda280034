/*
 * Ordered list of real intervals. It offers a deep-copying constructor, a shallow copy method, a
 * bracketed text form and an element-wise equality check.
 */
package norranex;

import interval.NSRealInterval;

import java.util.LinkedList;

public class Norranex {
	private LinkedList<NSRealInterval> intervalList;
	
	
	
	public Norranex()
	{
		intervalList = new LinkedList<NSRealInterval>();
	}
	
	public Norranex(final Norranex impToReplicate)
	{
		intervalList = new LinkedList<NSRealInterval>();
		// Each interval goes through NSRealInterval's copy constructor, so the new list holds new
		// interval objects.
		for(NSRealInterval interval : impToReplicate.getIntervals())
		{
			NSRealInterval newInterval = new NSRealInterval(interval);
			this.addInterval(newInterval);
		}
	}
	
	public void addInterval(NSRealInterval interval)
	{
		intervalList.add(interval);
	}
	
	/**
	 * Returns the live list, so changes made by callers show up in this object.
	 */
	public LinkedList<NSRealInterval> getIntervals()
	{
		return intervalList;
	}
	
	public Norranex copy()
	{
		// Builds a new list but reuses the same interval objects, unlike the copy constructor.
		Norranex copy = new Norranex();
		for(NSRealInterval interval : this.intervalList)
		{
			copy.addInterval(interval);
		}
		return copy;
	}
	
	@Override
	public String toString()
	{
		String out = new String("");
		for(NSRealInterval interval : this.intervalList)
		{
			// Example: two intervals whose bounds print as 0,1 and 2,3 give "[0,1] [2,3] ", with a
			// trailing space.
			out += "[" + interval.getFrom().toString() + "," + interval.getTo().toString() + "] ";
		}
		
		return out;
	}
	
	/**
	 * Takes a Norranex parameter, so it overloads equals(Object) and is chosen only when the
	 * argument's static type is Norranex. Lists match only with the same size and pairwise equal
	 * intervals in the same order.
	 */
	public boolean equals(final Norranex norranex)
	{
		boolean out = true;
		LinkedList<NSRealInterval> otherIntervals = norranex.getIntervals();
		
		if(otherIntervals.size() != this.intervalList.size())
		{
			out = false;
			return out;
		}
		
		for(int i = 0; i < otherIntervals.size(); i++)
		{
			NSRealInterval otherInterval = otherIntervals.get(i);
			NSRealInterval interval = this.intervalList.get(i);
			
			if(!otherInterval.equals(interval))
			{
				out = false;
			}
		}
		
		return out;
	}
}
