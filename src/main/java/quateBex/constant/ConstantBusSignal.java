/*
 * Constant signal whose value is a WrapperJavaBitSet; getNew makes the inherited Boolean operators
 * return ConstantBusSignal. The two implies overloads build a bus signal with the same bus size as
 * the other operand. For each of that signal's intervals they keep the interval's data and set its
 * value to this constant implies the interval's value. Duration is fixed, and the domain starts at
 * 0.
 */
package quateBex.constant;

import exceptions.SignalException;

import factory.StlFactory;

import fenveVio.BoundInterval;

import quateBex.ContinuousBusSignal;
import quateBex.DiscreteBusSignal;
import quateBex.sample.ContinuousBusInterval;
import quateBex.sample.DiscreteBusInterval;

import brileRex.bool.WrapperJavaBitSet;
import brileRex.number.JamtFloat;

import java.util.Iterator;

import nortaTec.utils.OperationNames;
import nortaTec.utils.StlCompilerUtil;

public class ConstantBusSignal
        extends AbstractConstantBoolSignal<WrapperJavaBitSet, ConstantBusSignal> {

    public ConstantBusSignal() {
    }

    public ConstantBusSignal(WrapperJavaBitSet value) {
        super(value);
    }

    public ConstantBusSignal(String name, WrapperJavaBitSet value) {
        super(name, value);
    }

    @Override
    public ConstantBusSignal getNew(String name, WrapperJavaBitSet value) {
        return new ConstantBusSignal(name, value);
    }

    public ContinuousBusSignal implies(ContinuousBusSignal signal) throws SignalException {
        // The bus width is taken from the other signal, so the result matches the width of the
        // sample values copied from it.
        ContinuousBusSignal ret =
                new ContinuousBusSignal(StlCompilerUtil.formSignalName(OperationNames.IMPLIES, this, signal), signal.getBusSize());

        Iterator<ContinuousBusInterval> it = signal.getSamples().iterator();
        while (it.hasNext()) {
            ContinuousBusInterval u = it.next();
            // A new interval copies u through replicate, and only its value is then replaced, so
            // the input signal is left unchanged.
            ContinuousBusInterval tmp = new ContinuousBusInterval();
            tmp.replicate(u);
            tmp.setValue(value.implies(u.getValue()));
            ret.addSample(tmp);
        }
        return ret;
    }

    public DiscreteBusSignal implies(DiscreteBusSignal signal) throws SignalException {
        DiscreteBusSignal ret =
                new DiscreteBusSignal(StlCompilerUtil.formSignalName(OperationNames.IMPLIES, this, signal), signal.getBusSize());

        Iterator<DiscreteBusInterval> it = signal.getSamples().iterator();
        while (it.hasNext()) {
            DiscreteBusInterval u = it.next();
            // Same per-interval copy as the continuous overload, but results are appended directly
            // to the discrete sample list.
            DiscreteBusInterval tmp = new DiscreteBusInterval();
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
        // Builds the domain from a factory float of 0 with the flag true, as ConstantRealSignal
        // does.
        JamtFloat<?> from = StlFactory.getInstance().getStlDlFloatObject("0");
        BoundInterval domain = new BoundInterval(from, true);
        return domain;
    }
}
