/*
 * Keeps one shared factory object that builds signals, samples and number values for a chosen time
 * domain and number representation. The static init methods set the float type and interpolation
 * strategy once, and getInstance hands out the object only after init has run; otherwise it logs
 * an error and returns null. The signal and sample builders switch on SignalTimeDomain to pick the
 * discrete or continuous class, and the overloads that take a name or scope call the simpler ones
 * and then set those values. The number builders switch on the configured float type, so callers
 * get double-based or rational wrappers without choosing between them.
 */
package factory;

import quateBex.ArithmeticComparisonOperations;
import quateBex.BusOperations;
import quateBex.CombinatorialOperations;
import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousBusSignal;
import quateBex.ContinuousRealSignal;
import quateBex.DiscreteBoolSignal;
import quateBex.DiscreteBusSignal;
import quateBex.DiscreteRealSignal;
import quateBex.SignalTimeDomain;
import quateBex.interpolation.InterpolationHelper;
import quateBex.interpolation.InterpolationType;
import quateBex.interpolation.LinearInterpolation;
import quateBex.interpolation.StepInterpolation;
import quateBex.sample.AbstractBoolInterval;
import quateBex.sample.AbstractRealSample;
import quateBex.sample.ContinuousBoolInterval;
import quateBex.sample.ContinuousRealSample;
import quateBex.sample.DiscreteBoolInterval;
import quateBex.sample.DiscreteRealSample;

import brileRex.number.JamtFloat;
import brileRex.number.JamtFloatType;
import brileRex.number.JamtNumber;
import brileRex.number.NonStandardRealType;
import brileRex.number.WrapperJavaDouble;
import brileRex.number.WrapperJavaInteger;
import brileRex.number.WrapperJscienceRational;

import logging.YJLog;

import number.NSRealNumber;

import norbeVik.Scope;

public final class StlFactory {

  /**
   * These defaults are applied by the constructor before any init call, and init then overwrites
   * them.
   */
  private static final InterpolationType DEFAULT_INTERPOLATION_TYPE = InterpolationType.LINEAR;
  private static final JamtFloatType DEFAULT_JAMTFLOAT_TYPE = JamtFloatType.REAL;

  private InterpolationType interpolationType;
  private JamtFloatType floatType;

  /**
   * The single instance is created when the class loads, so init only reconfigures it and never
   * replaces it.
   */
  private static StlFactory ref = new StlFactory();
  /**
   * This guard lets the first init call win, and every later init call, including the no-argument
   * one, is ignored.
   */
  private static boolean isInit = false;

  /**
   * Holds the strategy object that matches interpolationType, and it is replaced each time
   * setInterpolationType matches a case.
   */
  private InterpolationHelper interpolationImpl = null;

  private StlFactory() {
    // set default options
    setInterpolationType(DEFAULT_INTERPOLATION_TYPE);
    setFloatType(DEFAULT_JAMTFLOAT_TYPE);
  }

  /**
   * Only the first call has any effect: init(RATIONAL, STEP) followed by init() leaves RATIONAL
   * and STEP in place.
   */
  public static void init(JamtFloatType floatType, InterpolationType interpolationType) {
    if (!isInit) {
      isInit = true;

      ref.setFloatType(floatType);
      ref.setInterpolationType(interpolationType);
    }
  }

  /**
   * Sets the same values as the defaults, but it still marks the factory as initialised so that
   * getInstance stops returning null.
   */
  public static void init() {
    if (!isInit) {
      isInit = true;

      ref.setFloatType(JamtFloatType.REAL);
      ref.setInterpolationType(InterpolationType.LINEAR);
    }
  }

  /**
   * Each matched case builds a new helper; for any other value it logs an error and leaves both
   * the previous helper and the previous type unchanged.
   */
  public void setInterpolationType(InterpolationType interpolationType) {
    switch (interpolationType) {
      case LINEAR:
        interpolationImpl = new LinearInterpolation();
        this.interpolationType = InterpolationType.LINEAR;
        break;
      case STEP:
        interpolationImpl = new StepInterpolation();
        this.interpolationType = InterpolationType.STEP;
        break;
      default:
        YJLog.logg.error("invalid interpolation type: " + interpolationType);

        break;
    }
  }

  /**
   * Unlike init, this public setter is not guarded by isInit, so anyone holding the instance can
   * switch the number representation later.
   */
  public void setFloatType(JamtFloatType floatType) {
    this.floatType = floatType;
  }

  /**
   * Callers must call init first, because before that this returns null and they would have no
   * factory to use.
   */
  public static StlFactory getInstance() {
    if (!isInit) {
      YJLog.logg.error("factory not initialized");
      return null;
    }

    return ref;
  }

  public InterpolationHelper getInterpolation() {
    return interpolationImpl;
  }

  /**
   * Discrete timestamps are parsed as integer wrappers, while continuous ones go through
   * getStlDlFloatObject and so follow the float type: "5" becomes a WrapperJavaInteger for
   * DISCRETE, or a WrapperJavaDouble for CONTINOUS under REAL.
   */
  public JamtNumber getTimestampForSignalSampleObject(SignalTimeDomain timeDomain, String value) {
    switch (timeDomain) {
      case DISCRETE:
        return new WrapperJavaInteger(value);
      case CONTINOUS:
        return getStlDlFloatObject(value);

      default:
        YJLog.logg.error("invalid timeDomain: " + timeDomain);
        return null;
    }
  }

  /**
   * Any domain not matched by a case falls out of the switch, so the method logs the error and
   * returns null.
   */
  public ArithmeticComparisonOperations<?, ?, ?, ?> getRealSignal(SignalTimeDomain timeDomain) {

    switch (timeDomain) {
      case DISCRETE:
        return new DiscreteRealSignal();
      case CONTINOUS:
        return new ContinuousRealSignal();
    }

    YJLog.logg.error("invalid timeDomain");
    return null;
  }

  /**
   * A null result from an unknown domain is passed back as it is, so setName is never called on
   * it.
   */
  public ArithmeticComparisonOperations<?, ?, ?, ?> getRealSignal(String newName,
      SignalTimeDomain timeDomain) {
    ArithmeticComparisonOperations<?, ?, ?, ?> ret;

    ret = getRealSignal(timeDomain);

    if (ret != null) {
      ret.setName(newName);
    }

    return ret;

  }

  /**
   * Builds the signal in two steps, setting the name first and then the scope, and both steps are
   * skipped when no signal was created.
   */
  public ArithmeticComparisonOperations<?, ?, ?, ?> getRealSignal(String newName,
      SignalTimeDomain timeDomain, Scope currentScope) {
    ArithmeticComparisonOperations<?, ?, ?, ?> ret;

    ret = getRealSignal(newName, timeDomain);

    if (ret != null) {
      ret.setScope(currentScope);
    }

    return ret;

  }

  public AbstractRealSample<?, ?> getRealSample(SignalTimeDomain timeDomain) {
    switch (timeDomain) {
      case DISCRETE:
        return new DiscreteRealSample();
      case CONTINOUS:
        return new ContinuousRealSample();
    }

    YJLog.logg.error("invalid timeDomain");
    return null;
  }

  public CombinatorialOperations<?, ?, ?, ?, ?> getBoolSignal(SignalTimeDomain timeDomain) {

    switch (timeDomain) {
      case DISCRETE:
        return new DiscreteBoolSignal();
      case CONTINOUS:
        return new ContinuousBoolSignal();
    }

    YJLog.logg.error("invalid timeDomain");
    return null;
  }

  public CombinatorialOperations<?, ?, ?, ?, ?> getBoolSignal(String newName,
      SignalTimeDomain timeDomain) {
    CombinatorialOperations<?, ?, ?, ?, ?> ret;

    ret = getBoolSignal(timeDomain);

    // Returns null early so that setName is not called on a missing signal.
    if (ret == null)
      return ret;

    ret.setName(newName);

    return ret;
  }

  public CombinatorialOperations<?, ?, ?, ?, ?> getBoolSignal(String newName,
      SignalTimeDomain timeDomain, Scope currentScope) {
    CombinatorialOperations<?, ?, ?, ?, ?> ret;

    ret = getBoolSignal(newName, timeDomain);

    if (ret == null)
      return ret;

    ret.setScope(currentScope);

    return ret;
  }

  public BusOperations<?, ?, ?> getBusSignal(SignalTimeDomain timeDomain) {

    switch (timeDomain) {
      case DISCRETE:
        return new DiscreteBusSignal();
      case CONTINOUS:
        return new ContinuousBusSignal();
    }

    YJLog.logg.error("invalid timeDomain");
    return null;
  }

  /**
   * Unlike the real and bool builders, this one passes the name and the width straight to the bus
   * constructor instead of setting the name afterwards.
   */
  public BusOperations<?, ?, ?> getBusSignal(String newName, int size, SignalTimeDomain timeDomain) {

    switch (timeDomain) {
      case DISCRETE:
        return new DiscreteBusSignal(newName, size);
      case CONTINOUS:
        return new ContinuousBusSignal(newName, size);
    }

    YJLog.logg.error("invalid timeDomain");
    return null;
  }

  public BusOperations<?, ?, ?> getBusSignal(String newName, int size,
      SignalTimeDomain timeDomain, Scope currentScope) {
    BusOperations<?, ?, ?> ret;

    ret = getBusSignal(newName, size, timeDomain);

    if (ret == null)
      return ret;

    ret.setScope(currentScope);

    return ret;
  }

  /**
   * Uses the same domain-to-class mapping as the other builders, written as an if chain instead of
   * a switch.
   */
  public AbstractBoolInterval<?, ?, ?> getBoolSample(SignalTimeDomain timeDomain) {

    if (SignalTimeDomain.CONTINOUS == timeDomain) {
      return new ContinuousBoolInterval();
    } else if (SignalTimeDomain.DISCRETE == timeDomain) {
      return new DiscreteBoolInterval();
    }

    YJLog.logg.error("invalid timeDomain");
    return null;
  }

  /**
   * The same text gives a different representation depending on floatType, for example a double
   * wrapper under REAL and a rational wrapper under RATIONAL.
   */
  public JamtFloat<?> getStlDlFloatObject(String val) {
    switch (floatType) {
      case REAL:
        return new WrapperJavaDouble(val);
      case RATIONAL:
        return new WrapperJscienceRational(val);
      default:
        YJLog.logg.error("invalid floating point type");
        return null;
    }
  }

  public JamtFloat<?> getStlDlFloatObject(NSRealNumber val) {
    switch (floatType) {
      case REAL:
        return new WrapperJavaDouble(val);
      case RATIONAL:
        return new WrapperJscienceRational(val);
      default:
        YJLog.logg.error("invalid floating point type");
        return null;
    }
  }

  public JamtFloat<?> getStlDlFloatObject(String val, NonStandardRealType splType) {
    switch (floatType) {
      case REAL:
        return new WrapperJavaDouble(val, splType);
      case RATIONAL:
        return new WrapperJscienceRational(val, splType);
      default:
        YJLog.logg.error("invalid floating point type");
        return null;
    }
  }

  public JamtFloat<?> getStlDlFloatObject(JamtFloat<?> val, NonStandardRealType splType) {
    switch (floatType) {
      case REAL:
        return new WrapperJavaDouble(val, splType);
      case RATIONAL:
        return new WrapperJscienceRational(val, splType);
      default:
        YJLog.logg.error("invalid floating point type");
        return null;
    }
  }

  /**
   * For RATIONAL, the double is first turned into text with Double.toString, so 0.1 reaches the
   * rational wrapper as the string "0.1".
   */
  public JamtFloat<?> getStlDlFloatObject(double val) {
    switch (floatType) {
      case REAL:
        return new WrapperJavaDouble(val);
      case RATIONAL:
        return new WrapperJscienceRational(Double.toString(val));
      default:
        YJLog.logg.error("invalid floating point type");
        return null;
    }
  }

  /**
   * Returns the wrapper class's ZERO constant instead of building a new value, so the constant
   * matches the configured float type.
   */
  public JamtFloat<?> getStlDlFloat_Zero() {
    switch (floatType) {
      case REAL:
        return WrapperJavaDouble.ZERO;
      case RATIONAL:
        return WrapperJscienceRational.ZERO;
      default:
        YJLog.logg.error("invalid floating point type");
        return null;
    }
  }

  public JamtFloat<?> getStlDlFloat_One() {
    switch (floatType) {
      case REAL:
        return WrapperJavaDouble.ONE;
      case RATIONAL:
        return WrapperJscienceRational.ONE;
      default:
        YJLog.logg.error("invalid floating point type");
        return null;
    }
  }

  public JamtFloat<?> getStlDlFloat_Two() {
    switch (floatType) {
      case REAL:
        return WrapperJavaDouble.TWO;
      case RATIONAL:
        return WrapperJscienceRational.TWO;
      default:
        YJLog.logg.error("invalid floating point type");
        return null;
    }
  }

  /**
   * Reports the last type that setInterpolationType accepted, because an unmatched request leaves
   * it unchanged.
   */
  public InterpolationType getInterpolationType() {
    return interpolationType;
  }
}
