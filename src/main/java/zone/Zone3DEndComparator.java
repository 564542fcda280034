/*
 * Orders zones by ZoneUtils.getVerticalLowerBound, smaller first, and returns 0 on equal bounds;
 * Zone3DList.sort_end uses it.
 */
package zone;

import java.util.Comparator;

import number.NSRealNumber;

public class Zone3DEndComparator implements Comparator<Zone3D> {

	@Override
	public int compare(Zone3D o1, Zone3D o2) {
		NSRealNumber zone1End,zone2End;
		zone1End=ZoneUtils.getVerticalLowerBound(o1);
		zone2End=ZoneUtils.getVerticalLowerBound(o2);
		if(zone1End.isSmallerThan(zone2End))
			return -1;
		else if (zone1End.isGreaterThan(zone2End))
			return 1;
		else
			return 0;
	}

}
