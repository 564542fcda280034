/*
 * Pairs a real value with the real time point it belongs to; nothing changes either after
 * construction.
 */
package signal;

import number.NSRealNumber;

public class RealSample {

	private NSRealNumber time;
	private NSRealNumber value;
	
	public RealSample(NSRealNumber time, NSRealNumber value) {
		super();
		this.time = time;
		this.value = value;
	}
	
	public NSRealNumber getTime() {
		return time;
	}
	
	public NSRealNumber getValue() {
		return value;
	}
}
