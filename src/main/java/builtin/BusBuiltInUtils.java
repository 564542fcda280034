/*
 * Shifts the values of a bus signal by one interval in time while keeping every interval's from,
 * to and bound type. previous_bus gives each interval the value of the one before it, and next_bus
 * the value of the one after it. The interval with no neighbour on that side gets an all-zero
 * value of the bus width, built as a string of zeros and then parsed. An empty input gives an
 * empty output.
 */
package builtin;

import quateBex.ContinuousBusSignal;
import quateBex.sample.ContinuousBusInterval;

import brileRex.bool.WrapperJavaBitSet;

import java.util.List;
import java.util.ListIterator;

public final class BusBuiltInUtils {

  private BusBuiltInUtils() {
  }

  public static ContinuousBusSignal previous_bus(ContinuousBusSignal in) {
    int busSize = in.getBusSize();
    ContinuousBusSignal out = new ContinuousBusSignal("previous_bus", busSize);
    List<ContinuousBusInterval> listInterval = in.getSamples();
    String busString = new String("");
    for (int i = 0; i < busSize; i++) {
      busString = busString + "0";
    }
    WrapperJavaBitSet outValue = WrapperJavaBitSet.parseBinString(busString, busSize);
    // For intervals holding A, B and C in order, the output holds zero, A and B, because outValue
    // trails the loop by one interval.
    for (ContinuousBusInterval interval : listInterval) {
      out.addSample(new ContinuousBusInterval(interval.getFrom(), interval.getTo(), outValue, interval.getInterval()
          .getBoundType()));
      outValue = interval.getValue();
    }
    return out;
  }

  public static ContinuousBusSignal next_bus(ContinuousBusSignal in) {
    int busSize = in.getBusSize();
    ContinuousBusSignal out = new ContinuousBusSignal("next_bus", busSize);
    List<ContinuousBusInterval> listInterval = in.getSamples();
    ListIterator<ContinuousBusInterval> iter = listInterval.listIterator();
    ContinuousBusInterval previousInterval = null;
    ContinuousBusInterval currentInterval = null;
    if (iter.hasNext()) {
      previousInterval = iter.next();
    }
    while (iter.hasNext()) {
      // Each interval is added only once its successor has been read, so for A, B and C this loop
      // emits B and C, and the last interval is handled below.
      currentInterval = iter.next();
      out.addSample(new ContinuousBusInterval(previousInterval.getFrom(), previousInterval.getTo(), currentInterval
          .getValue(), previousInterval.getInterval().getBoundType()));
      previousInterval = currentInterval;
    }
    String busString = new String("");
    for (int i = 0; i < busSize; i++) {
      busString = busString + "0";
    }
    WrapperJavaBitSet outValue = WrapperJavaBitSet.parseBinString(busString, busSize);
    // the last interval has no successor, so it gets an all-zero value
    if (previousInterval != null) {
      out.addSample(new ContinuousBusInterval(previousInterval.getFrom(), previousInterval.getTo(), outValue,
          previousInterval.getInterval().getBoundType()));
    }
    return out;
  }
}
