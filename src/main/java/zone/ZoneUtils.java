package zone;

import interval.NSRealInterval;

import number.NSRealNumber;
import number.NSRealNumberFactory;

public final class ZoneUtils {
	private ZoneUtils(){		
	}

	/**
	 * Concatenate two Zones
	 * 
	 * @param z1
	 * @param z2
	 * @return new zone
	 */
	public static Zone3D concatenate(Zone3D z1, Zone3D z2){
	    Zone3D z = new Zone3D();
	    Zone temp = new Zone(4);

	    temp.setValue(0,0,NSRealNumberFactory.getInstance().createZero());
	    temp.setValue(0,1,z1.getValue(0,1));
	    temp.setValue(0,2,z2.getValue(0,2));
	    temp.setValue(0,3,min_bound(z1.getValue(0,2),z2.getValue(0,1)));

	    temp.setValue(1,0,z1.getValue(1,0));
	    temp.setValue(1,1,NSRealNumberFactory.getInstance().createZero());
	    temp.setValue(1,2,NSRealNumberFactory.getInstance().createZero());
	    temp.setValue(1,3,z1.getValue(1,2));

	    temp.setValue(2,0,z2.getValue(2,0));
	    temp.setValue(2,1,NSRealNumberFactory.getInstance().createPositiveInfinity());
	    temp.setValue(2,2,NSRealNumberFactory.getInstance().createZero());
	    temp.setValue(2,3,z2.getValue(2,1));

	    temp.setValue(3,0,min_bound(z1.getValue(2,0),z2.getValue(1,0)));
	    temp.setValue(3,1,z1.getValue(2,1));
	    temp.setValue(3,2,z2.getValue(1,2));
	    temp.setValue(3,3,NSRealNumberFactory.getInstance().createZero());

	    temp.normalize();

	    z.setValue(0,0,temp.getValue(0,0));
	    z.setValue(0,1,temp.getValue(0,1));
	    z.setValue(0,2,temp.getValue(0,2));
	    z.setValue(1,0,temp.getValue(1,0));
	    z.setValue(1,1,temp.getValue(1,1));
	    z.setValue(1,2,temp.getValue(1,2));
	    z.setValue(2,0,temp.getValue(2,0));
	    z.setValue(2,1,temp.getValue(2,1));
	    z.setValue(2,2,temp.getValue(2,2));

	    z.normalize();
	    return z;
	}

	/**
	 * Concatenate two Zones
	 * 
	 * @param z1
	 * @param z2
	 * @return new zone
	 */
	public static Zone3D concatenateOld(Zone3D z1, Zone3D z2){
		Zone3D z = new Zone3D();
		Zone temp = new Zone(4);

		temp.setValue(0,0,z1.getValue(0,0));
		temp.setValue(0,1,z1.getValue(0,1));
		temp.setValue(0,2,z2.getValue(0,2));
		temp.setValue(0,3,min_bound(z2.getValue(0,1),z1.getValue(0,2)));

		temp.setValue(1,0,z1.getValue(1,0));
		temp.setValue(1,1,z1.getValue(1,1));
		temp.setValue(1,2,NSRealNumberFactory.getInstance().createPositiveInfinity());
		temp.setValue(1,3,z1.getValue(1,2));

		temp.setValue(2,0,z2.getValue(2,0));
		temp.setValue(2,1,NSRealNumberFactory.getInstance().createPositiveInfinity());
		temp.setValue(2,2,z2.getValue(0,0));
		temp.setValue(2,3,z2.getValue(2,1));

		temp.setValue(3,0,min_bound(z2.getValue(1,0),z1.getValue(2,0)));
		temp.setValue(3,1,z1.getValue(2,1));
		temp.setValue(3,2,z2.getValue(1,2));
		temp.setValue(3,3,NSRealNumberFactory.getInstance().createNSRealNumber("0"));

		temp.normalize();

		z.setValue(0,0,temp.getValue(0,0));
		z.setValue(0,1,temp.getValue(0,1));
		z.setValue(0,2,temp.getValue(0,2));
		z.setValue(1,0,temp.getValue(1,0));
		z.setValue(1,1,temp.getValue(1,1));
		z.setValue(1,2,temp.getValue(1,2));
		z.setValue(2,0,temp.getValue(2,0));
		z.setValue(2,1,temp.getValue(2,1));
		z.setValue(2,2,temp.getValue(2,2));

		z.normalize();
		return z;
	}

	/**
	 * Checks if the 1st zone is included in the 2nd one
	 * 
	 * @param z1
	 * @param z2
	 * @return true if z1 is included in z2; false otherwise
	 */
	public static boolean isIncludedIn(Zone z1, Zone z2){
		boolean out = true;

		for (int i = 0; i < z1.getSize(); i++){
			for (int j = 0; j < z1.getSize(); j++){
				if (z1.getValue(i,j).isGreaterThan(z2.getValue(i,j))) out = false;
			}
		}

		return out;
	}

	/**
	 * Intersect two Zones
	 * 
	 * @param z1
	 * @param z2
	 * @return new zone
	 */
	public static Zone intersect(Zone z1, Zone z2){
		if (z1.getSize() != z2.getSize()) return null;
		Zone out = new Zone(z1.getSize());
		for (int i = 0; i < z1.getSize(); i++){
			for (int j = 0; j < z1.getSize(); j++){
				out.setValue(i,j,min_bound(z1.getValue(i,j),z2.getValue(i,j)));
			}
		}
		out.normalize();
		return out;
	}

	/**
	 * Intersect two Zones
	 * 
	 * @param z1
	 * @param z2
	 * @return new zone
	 */
	public static Zone3D intersect(Zone3D z1, Zone3D z2){
		if (z1.getSize() != z2.getSize()) return null;
		Zone3D out = new Zone3D();
		for (int i = 0; i < z1.getSize(); i++){
			for (int j = 0; j < z1.getSize(); j++){
				out.setValue(0,0,min_bound(z1.getValue(0,0),z2.getValue(0,0)));
				out.setValue(0,1,min_bound(z1.getValue(0,1),z2.getValue(0,1)));
				out.setValue(0,2,min_bound(z1.getValue(0,2),z2.getValue(0,2)));

				out.setValue(1,0,min_bound(z1.getValue(1,0),z2.getValue(1,0)));
				out.setValue(1,1,min_bound(z1.getValue(1,1),z2.getValue(1,1)));
				out.setValue(1,2,min_bound(z1.getValue(1,2),z2.getValue(1,2)));

				out.setValue(2,0,min_bound(z1.getValue(2,0),z2.getValue(2,0)));
				out.setValue(2,1,min_bound(z1.getValue(2,1),z2.getValue(2,1)));
				out.setValue(2,2,min_bound(z1.getValue(2,2),z2.getValue(2,2)));
			}
		}
		out.normalize();
		return out;
	}

	protected static NSRealNumber min_bound(NSRealNumber n1, NSRealNumber n2){
		NSRealNumber out;
		if (n1.isSmallerOrEqualThan(n2)) out = n1;
		else out = n2;
		return out;
	}

	/**
	 * Get the horizontal upper bound of a zone3D, zone3D[1,0]
	 * 
	 * @param zone1
	 * @return the horizontal upper bound
	 */
	public static NSRealNumber getHorizontalUpperBound(Zone3D zone1){
		return zone1.getValue(1,0);
	}
	
	/**
	 * Get the horizontal lower bound of a zone3D, - zone3D[0,1]
	 * 
	 * @param zone1
	 * @return the horizontal lower bound
	 */
	public static NSRealNumber getHorizontalLowerBound(Zone3D zone1){
		return zone1.getValue(0,1).opposite();
	}
	
	/**
	 * Get the upper bound of a zone3D: zone3D[2,0]
	 * 
	 * @param zone1
	 * @return the vertical upper bound
	 */
	public static NSRealNumber getVerticalUpperBound(Zone3D zone1){
		return zone1.getValue(2,0);
	}
		
	/**
	 * Get the vertical lower bound of a zone3D: - zone3D[0,2]
	 * 
	 * @param zone1
	 * @return the vertical lower bound
	 */
	public static NSRealNumber getVerticalLowerBound(Zone3D zone1){
		return zone1.getValue(0,2).opposite();
	}
	
	/**
	 * zone3D[2,1]
	 * 
	 * @param zone1
	 * @return the diagonal upper bound
	 */
	public static NSRealNumber getDiagonalUpperBound(Zone3D zone1){
		return zone1.getValue(2,1);
	}
	
	/**
	 * - zone3D[1,2]
	 * 
	 * @param zone1
	 * @return the diagonal lower bound
	 */
	public static NSRealNumber getDiagonalLowerBound(Zone3D zone1){
		return zone1.getValue(1,2).opposite();
	}
	
	
	/**
	 * Build the minimal triangle that include the Interval
	 * 
	 * @param interval1
	 * @return Z1
	 */
	public static Zone3D createFromInterval(NSRealInterval interval1){
		Zone3D zone1 = new Zone3D();
		interval1.getFrom().createStandard();
		NSRealNumber fromOpposite= interval1.getFrom().createStandard().opposite();
		NSRealNumber to= interval1.getTo().createStandard();
		if (interval1.getTo().isGreaterThan(interval1.getFrom())){
			//only valid when the interval is > 0
			zone1.setValue(0, 0, NSRealNumberFactory.getInstance().createZero());
			zone1.setValue(0, 1, fromOpposite);
			zone1.setValue(0, 2, fromOpposite);
			
			zone1.setValue(1, 0, to);
			zone1.setValue(1, 1, NSRealNumberFactory.getInstance().createZero());
			
			zone1.setValue(1, 2, NSRealNumberFactory.getInstance().createZero().moveToLeft());
			
			zone1.setValue(2, 0, to);
			zone1.setValue(2, 1, NSRealNumberFactory.getInstance().createPositiveInfinity());
			zone1.setValue(2, 2, NSRealNumberFactory.getInstance().createZero());
			
		} else{
			zone1.setValue(0, 0, NSRealNumberFactory.getInstance().createNSRealNumber("0"));
			zone1.setValue(0, 1, NSRealNumberFactory.getInstance().createNSRealNumber("-2"));
			zone1.setValue(0, 2, NSRealNumberFactory.getInstance().createNSRealNumber("-1"));
			zone1.setValue(1, 0, NSRealNumberFactory.getInstance().createNSRealNumber("2"));
			zone1.setValue(1, 1, NSRealNumberFactory.getInstance().createNSRealNumber("0"));
			zone1.setValue(1, 2, NSRealNumberFactory.getInstance().createNSRealNumber("0"));
			zone1.setValue(2, 0, NSRealNumberFactory.getInstance().createNSRealNumber("1"));
			zone1.setValue(2, 1, NSRealNumberFactory.getInstance().createPositiveInfinity());
			zone1.setValue(2, 2, NSRealNumberFactory.getInstance().createNSRealNumber("0"));
		}
		zone1.normalize();
		return zone1;
	}

	/**
	 * Build the minimal triangle that include the point
	 * 
	 * @param number1
	 * @return Z1
	 */
	public static Zone3D createFromPoint(NSRealNumber number1){
		Zone3D zone1 = new Zone3D();
		number1 = number1.createStandard();
		zone1.setValue(0, 0, NSRealNumberFactory.getInstance().createZero());
		zone1.setValue(0, 1, number1.opposite());
		zone1.setValue(0, 2, number1.opposite());
		zone1.setValue(1, 0, number1);
		zone1.setValue(1, 1, NSRealNumberFactory.getInstance().createZero());
		zone1.setValue(1, 2, NSRealNumberFactory.getInstance().createZero());
		zone1.setValue(2, 0, number1);
		zone1.setValue(2, 1, NSRealNumberFactory.getInstance().createZero());
		zone1.setValue(2, 2, NSRealNumberFactory.getInstance().createZero());
		zone1.normalize();
		return zone1;
	}

}
