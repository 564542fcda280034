/*
 * Specializes the bounded interval to a single boolean value and converts its bounds into an
 * NSRealInterval of non-standard reals. Each constructor forwards to the matching superclass one,
 * and the copy constructor starts from an empty BoundInterval that replicate then replaces.
 */
package quateBex.sample;

import interval.NSRealInterval;

import fenveVio.BoundInterval;
import fenveVio.BoundType;

import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.JamtFloat;
import brileRex.number.NonStandardRealType;

import number.NSRealNumber;
import number.NSRealNumberFactory;

public class ContinuousBoolInterval extends
	AbstractBoolBoundedInterval<WrapperJavaBoolean, ContinuousBoolInterval> {

	public ContinuousBoolInterval(
			JamtFloat from,
			JamtFloat to,
			WrapperJavaBoolean value,
			boolean leftClosed,
			boolean rightClosed
	) {
		
		super( from, to, value, leftClosed, rightClosed );
	}

	public ContinuousBoolInterval(
			JamtFloat from,
			JamtFloat to,
			WrapperJavaBoolean value,
			BoundType boundType
	) {
		
		super( from, to, value, boundType );
	}
	
	public ContinuousBoolInterval( BoundInterval interval, WrapperJavaBoolean value  ) {
		super( interval, value );
	}
	
	public ContinuousBoolInterval() {
		super();
	}
	
	
	public ContinuousBoolInterval(ContinuousBoolInterval sample) {
		replicate(sample);
	}
	
	/* --- methods ---*/
	
	public NSRealInterval getNSRealInterval() {
		NonStandardRealType fromType = NonStandardRealType.STANDARD;
		NonStandardRealType toType = NonStandardRealType.STANDARD;
		// An open from is marked as the right neighbour of its value and an open to as the left
		// neighbour, while closed ends stay standard, so (1,2] gives from 1 as right neighbour and
		// 2 as standard.
		if( isLeftOpened() ) {
			fromType = NonStandardRealType.RIGHT_NEIGHBOUR;
		}
		if( isRightOpened() ) {
			toType = NonStandardRealType.LEFT_NEIGHBOUR;
		}
		NSRealNumber from = NSRealNumberFactory.getInstance().createNSRealNumber(getFrom().getDoubleValue(), fromType);
		NSRealNumber to = NSRealNumberFactory.getInstance().createNSRealNumber(getTo().getDoubleValue(), toType);
		NSRealInterval out = new NSRealInterval(from, to);
		return out; 
	}

}
