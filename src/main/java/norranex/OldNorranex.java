/*
 * Ordered list of bound intervals with a deep-copying constructor and a bracketed text form.
 */
package norranex;

import fenveVio.BoundInterval;

import java.util.LinkedList;
import java.util.List;

public class OldNorranex {
	private List<BoundInterval> intervalList;
	
	public OldNorranex()
	{
		intervalList = new LinkedList<BoundInterval>();
	}
	
	public OldNorranex(final OldNorranex impToReplicate)
	{
		intervalList = new LinkedList<BoundInterval>();
		// Each interval goes through BoundInterval's copy constructor, so the copy holds new
		// interval objects.
		for(BoundInterval interval : impToReplicate.getIntervals())
		{
			BoundInterval newInterval = new BoundInterval(interval);
			this.addInterval(newInterval);
		}
	}
	
	public void addInterval(BoundInterval interval)
	{
		intervalList.add(interval);
	}
	
	/**
	 * Returns the live list, so changes made by callers show up in this object.
	 */
	public List<BoundInterval> getIntervals()
	{
		return intervalList;
	}
	
	@Override
	public String toString()
	{
		String out = new String("");
		for(BoundInterval interval : this.intervalList)
		{
			// Example: bounds printing as 1 and 4 give "[1,4] ", with a space after each interval.
			out = out.concat("[");
			out = out.concat(interval.getFrom().toString());
			out = out.concat(",");
			out = out.concat(interval.getTo().toString());
			out = out.concat("] ");
		}
		
		return out;
	}
}
