/*
 * Fixes Zone to a 3x3 matrix and adds restriction by an interval, entrywise equality and a sign
 * check on entries (1,2) and (2,1).
 */
package zone;

import interval.NSRealInterval;

import number.NSRealNumber;
import number.NSRealNumberFactory;

public class Zone3D extends Zone {

	public Zone3D() {
		super(3);
	}
	
	/**
	 * Caps (1,2) by the negated start and (2,1) by the end, both after moveToLeft, on a normalized
	 * copy; this zone stays unchanged.
	 */
	public Zone3D restrict(NSRealInterval interval1){
		Zone3D out = new Zone3D();
		NSRealNumber min=interval1.getFrom().opposite().moveToLeft();
		NSRealNumber max=interval1.getTo().moveToLeft();
		
		out.setValue(0, 0, getValue(0, 0));
		out.setValue(0, 1, getValue(0, 1));
		out.setValue(0, 2, getValue(0, 2));
		out.setValue(1, 0, getValue(1, 0));
		out.setValue(1, 1, getValue(1, 1));
		out.setValue(1, 2, min_bound(getValue(1, 2),min));
		out.setValue(2, 0, getValue(2, 0));
		out.setValue(2, 1, min_bound(getValue(2, 1),max));
		out.setValue(2, 2, getValue(2, 2));
		
		out.normalize();
		return out;
	}
	
	public boolean isEqual(Zone3D zone1){
		boolean out = true;
		int i,j;
		
		for(i=0;i<3;i++)
			for(j=0;j<3;j++)
				if(!(getValue(i, j).isEqualTo(zone1.getValue(i, j))))
						out=false;
		
		return out;
	}
	
	public boolean isConsistent(){
		boolean out=true;
		// Inconsistent when (2,1)+(1,2) is below zero, e.g. 3 and -5 give -2.
		if(getValue(2,1).add(getValue(1,2)).isSmallerThan(NSRealNumberFactory.getInstance().createNSRealNumber("0")))
			out=false;
		return out;
	}

	
	
	
	
}
