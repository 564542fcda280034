/*
 * Derives boolean signals from a bus signal by testing the bit vector of each bus interval. Every
 * method walks the input intervals in order and adds one output interval over the same time span
 * holding true or false, so the output follows the input's interval boundaries exactly; an empty
 * input gives an empty signal. Output names wrap the input name, for example onehot(data).
 */
package builtin;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousBusSignal;
import quateBex.sample.ContinuousBoolInterval;
import quateBex.sample.ContinuousBusInterval;

import brileRex.bool.WrapperJavaBitSet;
import brileRex.bool.WrapperJavaBoolean;

import java.util.List;

public final class BooleanBuiltInUtils {

  private BooleanBuiltInUtils() {
  }

  public static ContinuousBoolSignal onehot(ContinuousBusSignal in) {
    ContinuousBoolSignal out = new ContinuousBoolSignal("onehot(" + in.getName() + ")");
    List<ContinuousBusInterval> listInterval = in.getSamples();
    for (ContinuousBusInterval interval : listInterval) {
      WrapperJavaBitSet value = interval.getValue();
      WrapperJavaBoolean outValue = WrapperJavaBoolean.getFalse();
      // True only when exactly one bit is set; for example, 0100 passes, while 0000 and 0110 do
      // not.
      if (value.cardinality() == 1) {
        outValue = WrapperJavaBoolean.getTrue();
      }
      out.addSample(new ContinuousBoolInterval(interval.getInterval(), outValue));

    }
    return out;
  }

  public static ContinuousBoolSignal onecold(ContinuousBusSignal in) {
    ContinuousBoolSignal out = new ContinuousBoolSignal("onecold(" + in.getName() + ")");
    List<ContinuousBusInterval> listInterval = in.getSamples();
    for (ContinuousBusInterval interval : listInterval) {
      WrapperJavaBitSet value = interval.getValue();
      WrapperJavaBoolean outValue = WrapperJavaBoolean.getFalse();
      int number = 0;
      // Counts cleared positions from 0 to busSize - 1, so the bus width, not the highest set bit,
      // bounds the count; for example, a 4-bit 1101 has one zero and gives true.
      for (int i = 0; i < in.getBusSize(); i++) {
        if (!value.get(i)) {
          number = number + 1;
        }
      }
      if (number == 1) {
        outValue = WrapperJavaBoolean.getTrue();
      }
      out.addSample(new ContinuousBoolInterval(interval.getInterval(), outValue));
    }
    return out;
  }

  public static ContinuousBoolSignal bits(ContinuousBusSignal in, int min, int max, boolean value) {
    ContinuousBoolSignal out = new ContinuousBoolSignal("bits(" + in.getName() + ")");
    List<ContinuousBusInterval> listInterval = in.getSamples();
    for (ContinuousBusInterval interval : listInterval) {
      WrapperJavaBitSet val = interval.getValue();
      WrapperJavaBoolean outValue = WrapperJavaBoolean.getFalse();
      int number = 0;
      for (int i = 0; i < in.getBusSize(); i++) {
        // Counts positions whose bit equals the requested value, and the result is true when that
        // count lies in [min, max] inclusive; for example, 8-bit 00010110 with value true, min 2
        // and max 3 counts 3 and gives true. If min exceeds max the output is always false.
        if (val.get(i) == value) {
          number = number + 1;
        }
      }
      if (number >= min && number <= max) {
        outValue = WrapperJavaBoolean.getTrue();
      }
      out.addSample(new ContinuousBoolInterval(interval.getInterval(), outValue));
    }
    return out;
  }

  public static ContinuousBoolSignal even_parity(ContinuousBusSignal in) {
    ContinuousBoolSignal out = new ContinuousBoolSignal("even_parity(" + in.getName() + ")");
    List<ContinuousBusInterval> listInterval = in.getSamples();
    for (ContinuousBusInterval interval : listInterval) {
      WrapperJavaBitSet value = interval.getValue();
      WrapperJavaBoolean outValue = WrapperJavaBoolean.getFalse();
      // Tests for an even count of set bits, so an all-zero value counts as even parity and gives
      // true.
      if (value.cardinality() % 2 == 0) {
        outValue = WrapperJavaBoolean.getTrue();
      }
      out.addSample(new ContinuousBoolInterval(interval.getInterval(), outValue));
    }
    return out;
  }

  public static ContinuousBoolSignal odd_parity(ContinuousBusSignal in) {
    ContinuousBoolSignal out = new ContinuousBoolSignal("odd_parity(" + in.getName() + ")");
    List<ContinuousBusInterval> listInterval = in.getSamples();
    for (ContinuousBusInterval interval : listInterval) {
      WrapperJavaBitSet value = interval.getValue();
      WrapperJavaBoolean outValue = WrapperJavaBoolean.getFalse();
      if (value.cardinality() % 2 != 0) {
        outValue = WrapperJavaBoolean.getTrue();
      }
      out.addSample(new ContinuousBoolInterval(interval.getInterval(), outValue));
    }
    return out;
  }
}
