/*
 * Holds a square matrix of NSRealNumber bounds with entrywise inclusion and intersection by
 * entrywise minimum. It also has a normalize step that tightens each entry through every
 * intermediate index. intersect calls normalize, so its result comes back already tightened.
 */
package zone;

import number.NSRealNumber;

public class Zone {
	
	/**
	 * Cells start null until setValue fills them, and isIncludedIn, intersect and normalize need
	 * every cell set.
	 */
	NSRealNumber[][] zoneArray;
	int size;
	
	public Zone(int size){
		this.size=size;
		zoneArray = new NSRealNumber[size][size];
	}

	public int getSize(){
		return this.size;
	}
	
	
	/**
	 * Stores nothing and returns false when x or y is size or more.
	 */
	public boolean setValue(int x, int y, NSRealNumber value){
		if((x<size)&&(y<size))
			{
			zoneArray[x][y]=value;
			return true;
			}
		else
			return false;
		
		
	}
	
	public NSRealNumber getValue(int x,int y){
		if((x<size)&&(y<size))
			{
			
			return zoneArray[x][y];
			}
		else
			return null;
		
		
		
	}
	
	/**
	 * Equal entries count as included; one greater entry makes the answer false.
	 */
	public boolean isIncludedIn(Zone z){
		
		boolean out =true;
		for(int i=0;i<size;i++)
			for(int j=0;j<size;j++){
				if(zoneArray[i][j].isGreaterThan(z.getValue(i, j)))
					out=false;
			}
		return out;
		
	}
	
	/**
	 * Returns null on differing sizes; otherwise cells 3 and 5 give 3, then normalize runs.
	 */
	public Zone intersect(Zone z){
		
		if(z.getSize()!=this.size)
			return null;
		else{
			Zone out = new Zone(size);
			int i;
			int j;
			for(i=0;i<size;i++)
				for(j=0;j<size;j++){
					out.setValue(i, j, min_bound(zoneArray[i][j], z.getValue(i, j)));
					
				}
			out.normalize();
			return out;
		}
		
	}
	
	/**
	 * Floyd–Warshall closure in place: with (0,1)=2, (1,2)=3 and (0,2)=9, step k=1 lowers (0,2) to
	 * 5.
	 */
	public boolean normalize(){
		NSRealNumber sum;
		
		int i;
		int j;
		int k;
		for(k=0;k<size;k++){
			for(i=0;i<size;i++)
				for(j=0;j<size;j++)
					{
					sum=getValue(i, k).add(getValue(k, j));;
					if(sum.isSmallerThan(getValue(i,j)))
						setValue(i, j, sum);
					
					}
		
			
			
		}
		
		
		
		
			
			return true;
		
		
	}
	
	protected NSRealNumber add_bound(NSRealNumber n1, NSRealNumber n2){
		NSRealNumber out = n1.add(n2);
		
		
		return out;
		
		
	}
	
	/**
	 * On a tie returns n1.
	 */
	protected NSRealNumber min_bound(NSRealNumber n1, NSRealNumber n2){
		NSRealNumber out;
		
		if(n1.isSmallerOrEqualThan(n2))
			out=n1;
		else
			out=n2;
		
		return out;
		
		
	}
	
	protected NSRealNumber max_bound(NSRealNumber n1, NSRealNumber n2){
		NSRealNumber out;
		
		if(n1.isGreaterOrEqualThan(n2))
			out=n1;
		else
			out=n2;
		
		return out;
		
		
	}
	
	
	public String toString(){
		String out= new String();
		int i;
		int j;
		for(i=0;i<size;i++){
			for(j=0;j<size;j++)
				out=out+zoneArray[i][j]+" ";
			out=out+"\n";
			
		}
		
		return out;
		
	}
}
