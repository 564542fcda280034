/*
 * Lazily creates one shared factory, locking on the class for every getInstance call, and produces
 * empty intervals as [1, 0], whose start exceeds its end, with fresh number objects on each call.
 */
package interval;

import number.NSRealNumber;
import number.NSRealNumberFactory;
import number.NSRealNumberType;

public class NSRealIntervalFactory {

    private static volatile NSRealIntervalFactory instance = null;
    private NSRealNumberType type;

    private NSRealIntervalFactory() {
    }

    public static NSRealIntervalFactory getInstance() {

        // The null check and the assignment both sit inside the lock, so concurrent first calls
        // cannot build two instances.
        synchronized (NSRealIntervalFactory.class) {
            if (instance == null) {
                instance = new NSRealIntervalFactory();
            }

        }
        return instance;
    }

    public NSRealInterval createEmpty()
    {
        // from greater than to makes the interval empty
        NSRealNumber from = NSRealNumberFactory.getInstance().createNSRealNumber( "1" );
        NSRealNumber to = NSRealNumberFactory.getInstance().createNSRealNumber( "0" );

        NSRealInterval out = new NSRealInterval( from, to );

        return out;
    }

}
