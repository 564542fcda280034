/*
 * Base for named signals, giving each a name and a domain interval that setDomain can replace
 * later.
 */
package signal;

import interval.NSRealInterval;

import number.NSRealNumber;
import number.NSRealNumberFactory;

public class Signal {

	private NSRealInterval domain;
	private String name;
	private boolean isConstant;
	
	public Signal(String name) {
		// Without an explicit domain the signal covers zero up to positive infinity, both built by
		// the number factory.
		NSRealNumber from = NSRealNumberFactory.getInstance().createNSRealNumber(0.0);
		NSRealNumber to = NSRealNumberFactory.getInstance().createPositiveInfinity();
		NSRealInterval domain = new NSRealInterval(from, to);
		this.domain = domain;
		this.name = name;
	}
	
	public Signal(String name, NSRealInterval domain) {		
		this.name = name;
		this.domain = domain;
	}
	
	public NSRealInterval getDomain() {
		return domain;
	}
	
	public void setDomain(NSRealInterval domain) {
		this.domain = domain;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
}
