/*
 * Holds one constant Boolean-array value with a name, and builds new constant signals by applying
 * Boolean operators to that value. Each operator takes its result value from the matching method
 * on the value type. It forms the result name with StlCompilerUtil.formSignalName from the
 * operation name and the operand signals. It then builds the result through getNew, so every
 * subclass gets results of its own concrete type. The overloads that take a BoolArrayOperations
 * argument pass the work to that other operand, with this constant as its argument.
 */
package quateBex.constant;

import exceptions.SignalException;

import fenveVio.BoundInterval;

import quateBex.BoolArrayOperations;

import brileRex.bool.JamtBoolArray;

import logging.YJLog;

import nortaTec.utils.OperationNames;
import nortaTec.utils.StlCompilerUtil;

/**
 * V is the array type of the stored value, and C is the concrete subclass itself; this self-typing
 * lets and, or and the other operators accept and return the subclass type without casts.
 */
public abstract class AbstractConstantBoolSignal<V extends JamtBoolArray<V>, C extends AbstractConstantBoolSignal< V, C> >
        extends AbstractConstantSignal {

    /**
     * Stays null after the no-argument constructor until setValue is called; every operator
     * dereferences it, so it must be set before any operation.
     */
    protected V value;

    protected AbstractConstantBoolSignal() {
    }

    protected  AbstractConstantBoolSignal(V value) {
        this("", value);
    }

    protected AbstractConstantBoolSignal(String name, V value) {
        super(name);
        this.value = value;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }

    /**
     * Factory hook that every operator uses to build its result; an implementation must return an
     * instance of C that carries the given name and value.
     */
    public abstract C getNew(String name, V value);

    public final C not() {
        // The name records NOT applied to this signal, while the value comes from the array's own
        // not.
        return getNew(StlCompilerUtil.formSignalName(OperationNames.NOT, this), value.not());
    }

    public final C and(C signal) {
        // Reads the argument's value field directly, so the argument must be non-null and its
        // value must be set; the name lists this signal first, then the argument.
        return getNew(StlCompilerUtil.formSignalName(OperationNames.AND, this, signal), value.and(
                signal.value));
    }

    public final C or(C signal) {
        return getNew(StlCompilerUtil.formSignalName(OperationNames.OR, this, signal), value.or(
                signal.value));
    }

    public final C xor(C signal) {
        return getNew(StlCompilerUtil.formSignalName(OperationNames.XOR, this, signal),
                value.xor(signal.value));
    }

    public final C iiff(C signal) {
        return getNew(StlCompilerUtil.formSignalName(OperationNames.IIFF, this, signal),
                value.iiff(signal.value));
    }

    public final C implies(C signal) {
        return getNew(StlCompilerUtil.formSignalName(OperationNames.IMPLIES, this, signal),
                value.implies(signal.value));
    }


    public C always() {
        YJLog.logg.warn("Function not implemented");
        return null;
    }

    public C eventually() throws SignalException {
        YJLog.logg.warn("Function not implemented");
        return null;
    }

    public C historically() throws SignalException {
        YJLog.logg.warn("Function not implemented");
        return null;
    }

    public C once() throws SignalException {
        YJLog.logg.warn("Function not implemented");
        return null;
    }


    public C since(C signal) throws SignalException {
        YJLog.logg.warn("Function not implemented");
        return null;
    }


    public C since(C signal, BoundInterval interval) throws SignalException {
        YJLog.logg.warn("Function not implemented");
        return null;
    }


    public C until(C signal) throws SignalException {
        YJLog.logg.warn("Function not implemented");
        return null;
    }


    public C until(C signal, BoundInterval interval) throws SignalException {
        YJLog.logg.warn("Function not implemented");
        return null;
    }

    public C always(BoundInterval interval) throws SignalException {
        YJLog.logg.warn("Function not implemented");
        return null;
    }


    public C eventually(BoundInterval interval) throws SignalException {
        YJLog.logg.warn("Function not implemented");

        return null;
    }


    public C historically(BoundInterval interval) throws SignalException {
        YJLog.logg.warn("Function not implemented");

        return null;
    }


    public C once(BoundInterval interval) throws SignalException {
        YJLog.logg.warn("Function not implemented");

        return null;
    }

    @Override
    public String printSamples() {
        // A constant has one value rather than a sequence of samples, so its sample printout is
        // the same text as toString.
        return toString();
    }


    public C fall() throws SignalException {
        YJLog.logg.warn("Function not implemented");

        return null;
    }


    public C rise() throws SignalException {
        YJLog.logg.warn("Function not implemented");

        return null;
    }

    /**
     * AND is commutative, so the other operand computes the result with this constant as its
     * argument; the raw cast drops the wildcards so that this can be passed in.
     */
    public BoolArrayOperations<V, ?, ?, C, ?> and(
            BoolArrayOperations<V, ?, ?, C, ?> signal) throws SignalException {
        return ((BoolArrayOperations) signal).and(this);
    }

    public BoolArrayOperations<V, ?, ?, C, ?> or(
            BoolArrayOperations<V, ?, ?, C, ?> signal) throws SignalException {
        return ((BoolArrayOperations) signal).or(this);
    }

    public BoolArrayOperations<V, ?, ?, C, ?> iiff(
            BoolArrayOperations<V, ?, ?, C, ?> signal) throws SignalException {
        return ((BoolArrayOperations) signal).iiff(this);
    }

    public BoolArrayOperations<V, ?, ?, C, ?> xor(
            BoolArrayOperations<V, ?, ?, C, ?> signal) throws SignalException {
        return ((BoolArrayOperations) signal).xor(this);
    }

    @Override
    public String toString() {
        // Produces text such as "[value=<value>, name=<name>]", without the class-name prefix that
        // ConstantRealSignal adds.
        StringBuilder builder = new StringBuilder();
        builder.append("[value=");
        builder.append(value);
        builder.append(", name=");
        builder.append(name);
        builder.append("]");
        return builder.toString();
    }



}
