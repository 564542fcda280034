/*
 * Applies one real-valued function to every sample of a continuous real signal and returns a new
 * signal, named after the function, with one output sample per input sample at the same timestamp
 * and in the same order. The input is only read. Except for abs, each method converts the sample
 * to double, applies the matching java.lang.Math function and rebuilds the value through the
 * shared StlFactory instance, so results carry double precision whatever JamtFloat representation
 * the input used. Out-of-domain inputs are not filtered: they yield the NaN or infinite values
 * Math returns.
 */
package builtin;

import factory.StlFactory;

import quateBex.ContinuousRealSignal;
import quateBex.sample.ContinuousRealSample;

import brileRex.number.JamtFloat;

import java.util.List;

public final class AnalogBuiltInUtils {

  private AnalogBuiltInUtils() {
  }

  public static ContinuousRealSignal abs(ContinuousRealSignal in) {
    ContinuousRealSignal out = new ContinuousRealSignal("abs");
    // An empty input yields an empty signal carrying only its name.
    List<ContinuousRealSample> samples = in.getSamples();
    for (ContinuousRealSample sample : samples) {
      // abs keeps the original JamtFloat or its negation instead of going through double, so the
      // value keeps its own representation; for example, -2.5 becomes 2.5 via negate().
      JamtFloat newValue = (sample.getValue().getDoubleValue() >= 0) ? sample.getValue() : sample.getValue().negate();
      ContinuousRealSample newSample = new ContinuousRealSample(newValue, sample.getTimestamp());
      out.addSample(newSample);
    }
    return out;
  }

  public static ContinuousRealSignal acos(ContinuousRealSignal in) {
    ContinuousRealSignal out = new ContinuousRealSignal("acos");
    List<ContinuousRealSample> samples = in.getSamples();
    for (ContinuousRealSample sample : samples) {
      JamtFloat oldValue = sample.getValue();
      // Math.acos returns NaN for inputs outside [-1, 1], such as 1.5, and that NaN is stored as
      // the sample value; valid results lie in [0, pi].
      JamtFloat newValue = StlFactory.getInstance().getStlDlFloatObject(Math.acos(oldValue.getDoubleValue()));
      ContinuousRealSample newSample = new ContinuousRealSample(newValue, sample.getTimestamp());
      out.addSample(newSample);
    }
    return out;
  }

  public static ContinuousRealSignal asin(ContinuousRealSignal in) {
    ContinuousRealSignal out = new ContinuousRealSignal("asin");
    List<ContinuousRealSample> samples = in.getSamples();
    for (ContinuousRealSample sample : samples) {
      JamtFloat oldValue = sample.getValue();
      // As with acos, values outside [-1, 1] give NaN; valid results lie in [-pi/2, pi/2].
      JamtFloat newValue = StlFactory.getInstance().getStlDlFloatObject(Math.asin(oldValue.getDoubleValue()));
      ContinuousRealSample newSample = new ContinuousRealSample(newValue, sample.getTimestamp());
      out.addSample(newSample);
    }
    return out;
  }

  public static ContinuousRealSignal atan(ContinuousRealSignal in) {
    ContinuousRealSignal out = new ContinuousRealSignal("atan");
    List<ContinuousRealSample> samples = in.getSamples();
    for (ContinuousRealSample sample : samples) {
      JamtFloat oldValue = sample.getValue();
      // atan accepts any input and maps it into [-pi/2, pi/2], so a sample of 1 becomes about
      // 0.785.
      JamtFloat newValue = StlFactory.getInstance().getStlDlFloatObject(Math.atan(oldValue.getDoubleValue()));
      ContinuousRealSample newSample = new ContinuousRealSample(newValue, sample.getTimestamp());
      out.addSample(newSample);
    }
    return out;
  }

  public static ContinuousRealSignal ceil(ContinuousRealSignal in) {
    ContinuousRealSignal out = new ContinuousRealSignal("ceil");
    List<ContinuousRealSample> samples = in.getSamples();
    for (ContinuousRealSample sample : samples) {
      JamtFloat oldValue = sample.getValue();
      // Rounds toward positive infinity: -1.5 becomes -1 and 2.1 becomes 3.
      JamtFloat newValue = StlFactory.getInstance().getStlDlFloatObject(Math.ceil(oldValue.getDoubleValue()));
      ContinuousRealSample newSample = new ContinuousRealSample(newValue, sample.getTimestamp());
      out.addSample(newSample);
    }
    return out;
  }

  public static ContinuousRealSignal cos(ContinuousRealSignal in) {
    ContinuousRealSignal out = new ContinuousRealSignal("cos");
    List<ContinuousRealSample> samples = in.getSamples();
    for (ContinuousRealSample sample : samples) {
      JamtFloat oldValue = sample.getValue();
      // Inputs are taken as radians.
      JamtFloat newValue = StlFactory.getInstance().getStlDlFloatObject(Math.cos(oldValue.getDoubleValue()));
      ContinuousRealSample newSample = new ContinuousRealSample(newValue, sample.getTimestamp());
      out.addSample(newSample);
    }
    return out;
  }

  public static ContinuousRealSignal sin(ContinuousRealSignal in) {
    ContinuousRealSignal out = new ContinuousRealSignal("sin");
    List<ContinuousRealSample> samples = in.getSamples();
    for (ContinuousRealSample sample : samples) {
      JamtFloat oldValue = sample.getValue();
      // Radians as for cos; results lie in [-1, 1].
      JamtFloat newValue = StlFactory.getInstance().getStlDlFloatObject(Math.sin(oldValue.getDoubleValue()));
      ContinuousRealSample newSample = new ContinuousRealSample(newValue, sample.getTimestamp());
      out.addSample(newSample);
    }
    return out;
  }

  public static ContinuousRealSignal tan(ContinuousRealSignal in) {
    ContinuousRealSignal out = new ContinuousRealSignal("tan");
    List<ContinuousRealSample> samples = in.getSamples();
    for (ContinuousRealSample sample : samples) {
      JamtFloat oldValue = sample.getValue();
      // Inputs near an odd multiple of pi/2 give very large results rather than an error.
      JamtFloat newValue = StlFactory.getInstance().getStlDlFloatObject(Math.tan(oldValue.getDoubleValue()));
      ContinuousRealSample newSample = new ContinuousRealSample(newValue, sample.getTimestamp());
      out.addSample(newSample);
    }
    return out;
  }

  public static ContinuousRealSignal exp(ContinuousRealSignal in) {
    ContinuousRealSignal out = new ContinuousRealSignal("exp");
    List<ContinuousRealSample> samples = in.getSamples();
    for (ContinuousRealSample sample : samples) {
      JamtFloat oldValue = sample.getValue();
      // Large inputs overflow: Math.exp of anything above about 709.78 is positive infinity, while
      // very negative inputs give 0.
      JamtFloat newValue = StlFactory.getInstance().getStlDlFloatObject(Math.exp(oldValue.getDoubleValue()));
      ContinuousRealSample newSample = new ContinuousRealSample(newValue, sample.getTimestamp());
      out.addSample(newSample);
    }
    return out;
  }

  public static ContinuousRealSignal floor(ContinuousRealSignal in) {
    ContinuousRealSignal out = new ContinuousRealSignal("floor");
    List<ContinuousRealSample> samples = in.getSamples();
    for (ContinuousRealSample sample : samples) {
      JamtFloat oldValue = sample.getValue();
      // Rounds toward negative infinity: -1.5 becomes -2 and 2.9 becomes 2.
      JamtFloat newValue = StlFactory.getInstance().getStlDlFloatObject(Math.floor(oldValue.getDoubleValue()));
      ContinuousRealSample newSample = new ContinuousRealSample(newValue, sample.getTimestamp());
      out.addSample(newSample);
    }
    return out;
  }

  public static ContinuousRealSignal log(ContinuousRealSignal in) {
    ContinuousRealSignal out = new ContinuousRealSignal("log");
    List<ContinuousRealSample> samples = in.getSamples();
    for (ContinuousRealSample sample : samples) {
      JamtFloat oldValue = sample.getValue();
      // Natural logarithm: 0 gives negative infinity and any negative value gives NaN, and both
      // are stored unchanged.
      JamtFloat newValue = StlFactory.getInstance().getStlDlFloatObject(Math.log(oldValue.getDoubleValue()));
      ContinuousRealSample newSample = new ContinuousRealSample(newValue, sample.getTimestamp());
      out.addSample(newSample);
    }
    return out;
  }

  public static ContinuousRealSignal log10(ContinuousRealSignal in) {
    ContinuousRealSignal out = new ContinuousRealSignal("log10");
    List<ContinuousRealSample> samples = in.getSamples();
    for (ContinuousRealSample sample : samples) {
      JamtFloat oldValue = sample.getValue();
      // Base-10 logarithm with the same edge cases as log; for example, 1000 gives 3.
      JamtFloat newValue = StlFactory.getInstance().getStlDlFloatObject(Math.log10(oldValue.getDoubleValue()));
      ContinuousRealSample newSample = new ContinuousRealSample(newValue, sample.getTimestamp());
      out.addSample(newSample);
    }
    return out;
  }
}
