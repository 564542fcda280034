/*
 * Orders zones by ZoneUtils.getHorizontalLowerBound, smaller first, and returns 0 on equal bounds;
 * Zone3DList.sort_begin uses it.
 */
package zone;

import java.util.Comparator;

import number.NSRealNumber;

public class Zone3DBeginComparator implements Comparator<Zone3D> {

	@Override
	public int compare(Zone3D o1, Zone3D o2) {
		NSRealNumber zone1Begin,zone2Begin;
		zone1Begin=ZoneUtils.getHorizontalLowerBound(o1);
		zone2Begin=ZoneUtils.getHorizontalLowerBound(o2);
		if(zone1Begin.isSmallerThan(zone2Begin))
			return -1;
		else if (zone1Begin.isGreaterThan(zone2Begin))
			return 1;
		else
			return 0;
	}

}
