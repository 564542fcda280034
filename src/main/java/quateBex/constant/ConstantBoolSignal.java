/*
 * Constant signal whose value is a single WrapperJavaBoolean; getNew makes the inherited operators
 * return ConstantBoolSignal. The implies overloads for continuous and discrete signals copy each
 * interval of the other signal. They keep that interval's data and set its value to this constant
 * implies the interval's value, so the result follows the other signal's timing. The signal also
 * reports a fixed duration and a default-constructed domain.
 */
package quateBex.constant;

import exceptions.SignalException;

import fenveVio.BoundInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.DiscreteBoolSignal;
import quateBex.TemporalOperations;
import quateBex.sample.ContinuousBoolInterval;
import quateBex.sample.DiscreteBoolInterval;

import brileRex.bool.WrapperJavaBoolean;

import java.util.Iterator;

import logging.YJLog;

import nortaTec.utils.OperationNames;
import nortaTec.utils.StlCompilerUtil;

public class ConstantBoolSignal
        extends AbstractConstantBoolSignal<WrapperJavaBoolean, ConstantBoolSignal> {

    public ConstantBoolSignal() {
    }

    public ConstantBoolSignal(WrapperJavaBoolean value) {
        super(value);
    }

    public ConstantBoolSignal(String name, WrapperJavaBoolean value) {
        super(name, value);
    }

    @Override
    public ConstantBoolSignal getNew(String name, WrapperJavaBoolean value) {
        return new ConstantBoolSignal(name, value);
    }


    public TemporalOperations<?, ?, ?> until(TemporalOperations<?, ?, ?> y)
            throws SignalException {
        YJLog.logg.warn("Function not implemented");
        return null;
    }


    public TemporalOperations<?, ?, ?> since(TemporalOperations<?, ?, ?> y)
            throws SignalException {
        YJLog.logg.warn("Function not implemented");
        return null;
    }


    public TemporalOperations<?, ?, ?> until(TemporalOperations<?, ?, ?> y,
            BoundInterval interval) throws SignalException {
        YJLog.logg.warn("Function not implemented");
        return null;
    }


    public TemporalOperations<?, ?, ?> since(TemporalOperations<?, ?, ?> y,
            BoundInterval interval) throws SignalException {
        YJLog.logg.warn("Function not implemented");
        return null;
    }

    public ContinuousBoolSignal implies(ContinuousBoolSignal signal) throws SignalException {
        // The result is named from IMPLIES with this constant first, because implication is not
        // symmetric.
        ContinuousBoolSignal ret = new ContinuousBoolSignal(StlCompilerUtil.formSignalName(OperationNames.IMPLIES, this, signal));

        Iterator<ContinuousBoolInterval> it = signal.iterator();
        while (it.hasNext()) {
            ContinuousBoolInterval u = it.next();
            // Each result interval is a new object that takes its data from u through replicate,
            // and its value is then overwritten; the input signal's intervals are never modified.
            ContinuousBoolInterval tmp = new ContinuousBoolInterval();
            tmp.replicate(u);
            tmp.setValue(value.implies(u.getValue()));
            ret.addSample(tmp);
        }
        return ret;
    }

    public DiscreteBoolSignal implies(DiscreteBoolSignal signal) throws SignalException {
        DiscreteBoolSignal ret = new DiscreteBoolSignal(StlCompilerUtil.formSignalName(OperationNames.IMPLIES, this, signal));

        // The discrete version walks getSamples() and appends straight to the result's sample
        // list, whereas the continuous version iterates the signal and goes through addSample.
        Iterator<DiscreteBoolInterval> it = signal.getSamples().iterator();
        while (it.hasNext()) {
            DiscreteBoolInterval u = it.next();
            DiscreteBoolInterval tmp = new DiscreteBoolInterval();
            tmp.replicate(u);
            tmp.setValue(value.implies(u.getValue()));
            ret.getSamples().add(tmp);
        }
        return ret;
    }

    @Override public double getDuration() {
        // Reports a fixed duration of 100.0, whatever the value.
        return 100.0;
    }

    @Override public BoundInterval getDomain() {
        // The domain is left default-constructed, unlike ConstantBusSignal and ConstantRealSignal,
        // which build a domain starting from 0.
        BoundInterval domain = new BoundInterval<>();
        return domain;
    }
}
