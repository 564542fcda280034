/*
 * Keeps a named list of Zone3D values over an interval domain. It can sort them by either lower
 * bound and can filter out zones contained in others. filter sorts in place, sweeps, then swaps in
 * the sweep's output, whose order may differ from begin order.
 */
package zone;

import interval.NSRealInterval;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class Zone3DList {

	/**
	 * getZone3DList returns this same object, so outside changes show here.
	 */
	List<Zone3D> list;

	NSRealInterval domain;

	String name;


	public Zone3DList(String name, NSRealInterval domain) {
		list = new LinkedList<Zone3D>();
		this.domain = domain;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void add(Zone3D zone1) {
		list.add(zone1);
	}

	
	public NSRealInterval getDomain() {
		return domain;
	}

	public List<Zone3D> getZone3DList() {
		return list;
	}

	public void sort_begin() {
		Zone3DBeginComparator comparator = new Zone3DBeginComparator();
		list.sort(comparator);

	}

	public void sort_end() {
		Zone3DEndComparator comparator = new Zone3DEndComparator();
		list.sort(comparator);

	}
	
	/**
	 * Sweeps in begin order: a zone inside an active zone is dropped. Otherwise active zones
	 * inside it are dropped and it joins the set. Then each active zone whose negated (0,1)
	 * exceeds the new zone's moves to the output; the new zone never moves then.
	 */
	public void filter(){
		sort_begin();
		Zone3DList out=new Zone3DList(name,domain);
		Vector<Zone3D> active = new Vector<Zone3D>();
		Vector<Zone3D> temp = new Vector<Zone3D>();
		boolean included;
		for(Zone3D z1:list){
			included = false;
			for(Zone3D z2:active){
				
				if(z1.isIncludedIn(z2))
					{
					included = true;
					break;
					}
			}
			
			if(included==false){
				Iterator<Zone3D> iter =active.iterator();
				while(iter.hasNext())
					{
					Zone3D z2=iter.next();
					if(z2.isIncludedIn(z1))
						iter.remove();
					}
				active.add(z1);
				temp = new Vector<Zone3D>();
				for(Zone3D z2:active){
					if(z2.getValue(0, 1).opposite().isGreaterThan(z1.getValue(0, 1).opposite()))
						out.add(z2);
					else
						temp.add(z2);
				}
				active=temp;
			}
			
			
			
		}
		
		// Zones still active when the sweep ends go last.
		for(Zone3D z:active){
			out.add(z);
		}
		
		// name and domain are kept; only the list object changes.
		list = out.getZone3DList();
		
		
	}

	public String toString() {
		String out=new String("");
		for(Zone3D zone1:list){
			out=out+zone1.toString();
			out=out+"\n";
		}
		return out;
	}

}
