/*
 * Constant real-valued signal holding one JamtFloat, named through NortaTecUtil.formSignalName
 * with an OperatorType. Arithmetic between two constants gives a new ConstantRealSignal, and
 * comparison between two constants gives a ConstantBoolSignal that wraps the boolean result. With
 * a non-constant operand, add, multiply, isEqual and notEqual are passed to that operand, because
 * swapping the operands does not change their result. The ordered comparisons are passed on as
 * their mirrored operator. Subtract and divide are computed here sample by sample, because operand
 * order matters for them.
 */
package quateBex.constant;

import exceptions.SignalException;

import factory.StlFactory;

import fenveVio.BoundInterval;

import quateBex.ArithmeticComparisonOperations;
import quateBex.ContinuousRealSignal;
import quateBex.DiscreteRealSignal;
import quateBex.TemporalOperations;
import quateBex.sample.ContinuousRealSample;
import quateBex.sample.DiscreteRealSample;

import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.JamtFloat;

import nortaTec.NortaTecUtil;
import nortaTec.definition.OperatorType;

public class ConstantRealSignal extends AbstractConstantSignal {

    /**
     * Null after the no-argument and name-only constructors; every operation dereferences it, so
     * setValue must come first.
     */
    protected JamtFloat value;

    public ConstantRealSignal() {
        value = null;
    }

    public ConstantRealSignal(String name) {
        super(name);
        value = null;
    }

    public ConstantRealSignal(String name, JamtFloat value) {
        super(name);
        this.value = value;
    }

    public JamtFloat getValue() {
        return value;
    }

    public void setValue(JamtFloat value) {
        this.value = value;
    }

    public ConstantRealSignal minus() {
        // Unary negation, not subtraction; the name uses MINUS with this signal as the only
        // operand.
        return new ConstantRealSignal(NortaTecUtil.formSignalName(OperatorType.MINUS, this), value.negate());
    }

    public ConstantRealSignal abs() {
        return new ConstantRealSignal(NortaTecUtil.formSignalName(OperatorType.ABS, this), value.abs());
    }

    public ConstantRealSignal add(ConstantRealSignal realConstantSignal) {
        // This constant is the left operand of each binary operation; for example, with 3 here and
        // 2 as the argument, add gives 5, subtract gives 1 and multiply gives 6.
        return new ConstantRealSignal(
                NortaTecUtil.formSignalName(OperatorType.ADD, this, realConstantSignal),
                value.add(realConstantSignal.value));
    }

    public ConstantRealSignal subtract(ConstantRealSignal realConstantSignal) {
        return new ConstantRealSignal(
                NortaTecUtil.formSignalName(OperatorType.SUBTRACT, this, realConstantSignal),
                value.subtract(realConstantSignal.value));
    }

    public ConstantRealSignal multiply(ConstantRealSignal realConstantSignal) {
        return new ConstantRealSignal(
                NortaTecUtil.formSignalName(OperatorType.MULTIPLY, this, realConstantSignal),
                value.multiply(realConstantSignal.value));
    }

    public ConstantRealSignal divide(ConstantRealSignal realConstantSignal) {
        // This constant is the dividend: with 6 here and 3 as the argument, the result is 2.
        return new ConstantRealSignal(
                NortaTecUtil.formSignalName(OperatorType.DIVIDE, this, realConstantSignal),
                value.divide(realConstantSignal.value));
    }

    public ConstantBoolSignal isEqual(ConstantRealSignal signal) {
        // The comparison's boolean is wrapped in WrapperJavaBoolean, so the result can take part
        // in the Boolean operators of ConstantBoolSignal.
        return new ConstantBoolSignal(NortaTecUtil.formSignalName(OperatorType.EQUALEQUAL, this, signal),
                new WrapperJavaBoolean(value.isEqual(signal.value)));
    }

    public ConstantBoolSignal notEqual(ConstantRealSignal signal) {
        return new ConstantBoolSignal(NortaTecUtil.formSignalName(OperatorType.NOTEQUAL, this, signal),
                new WrapperJavaBoolean(value.notEqual(signal.value)));
    }

    public ConstantBoolSignal lesserThan(ConstantRealSignal signal) {
        // This value is on the left: with 1 here and 2 as the argument, lesserThan is true and
        // greaterThan is false.
        return new ConstantBoolSignal(NortaTecUtil.formSignalName(OperatorType.LESSER, this, signal),
                new WrapperJavaBoolean(value.lesserThan(signal.value)));
    }

    public ConstantBoolSignal lesserEqual(ConstantRealSignal signal) {
        return new ConstantBoolSignal(NortaTecUtil.formSignalName(OperatorType.LESSEREQUAL, this, signal),
                new WrapperJavaBoolean(value.lessEqual(signal.value)));
    }

    public ConstantBoolSignal greaterThan(ConstantRealSignal signal) {
        return new ConstantBoolSignal(NortaTecUtil.formSignalName(OperatorType.GREATER, this, signal),
                new WrapperJavaBoolean(value.greater(signal.value)));
    }

    public ConstantBoolSignal greaterEqual(ConstantRealSignal signal) {
        return new ConstantBoolSignal(
                NortaTecUtil.formSignalName(OperatorType.GREATEREQUAL, this, signal),
                new WrapperJavaBoolean(value.greaterEqual(signal.value)));
    }

    public ArithmeticComparisonOperations<?, ?, ?, ?> add(
            ArithmeticComparisonOperations<?, ?, ?, ?> realSignal) throws SignalException {
        // Addition gives the same result in either order, so the other signal computes the sum
        // with this constant as its argument and decides the result type.
        return realSignal.add(this);
    }

    public ContinuousRealSignal subtract(ContinuousRealSignal realSignal) throws SignalException {
        // Subtraction depends on order, so it is computed here as constant minus sample at each of
        // the other signal's timestamps: with 5 here and samples 2 at t=0 and 7 at t=1, the result
        // holds 3 at t=0 and -2 at t=1.
        ContinuousRealSignal ret = new ContinuousRealSignal(
                NortaTecUtil.formSignalName(OperatorType.SUBTRACT, this, realSignal));
        for (ContinuousRealSample u : realSignal.getSamples()) {
            ContinuousRealSample tmp =
                    new ContinuousRealSample(value.subtract(u.getValue()), u.getTimestamp());
            ret.addSample(tmp);
        }
        return ret;

    }

    public ArithmeticComparisonOperations<?, ?, ?, ?> multiply(
            ArithmeticComparisonOperations<?, ?, ?, ?> realSignal) throws SignalException {
        // Multiplication gives the same result in either order, so it is handed to the other
        // operand just as add is.
        return realSignal.multiply(this);
    }

    public ContinuousRealSignal divide(ContinuousRealSignal realSignal) throws SignalException {
        // Each output sample is constant divided by sample at the same timestamp: with 6 here and
        // a sample of 3, the output is 2.
        ContinuousRealSignal ret = new ContinuousRealSignal(
                NortaTecUtil.formSignalName(OperatorType.DIVIDE, this, realSignal));
        for (ContinuousRealSample u : realSignal.getSamples()) {
            ContinuousRealSample tmp =
                    new ContinuousRealSample(value.divide(u.getValue()), u.getTimestamp());
            ret.addSample(tmp);
        }
        return ret;
    }


    public TemporalOperations<?, ?, ?> isEqual(
            ArithmeticComparisonOperations<?, ?, ?, ?> realSignal) throws SignalException {
        // Equality is symmetric, so handing it to the other operand gives the same truth at each
        // point.
        return realSignal.isEqual(this);
    }


    public TemporalOperations<?, ?, ?> notEqual(
            ArithmeticComparisonOperations<?, ?, ?, ?> realSignal) throws SignalException {
        return realSignal.notEqual(this);
    }


    // Operands are swapped, so the comparison is mirrored: c < s  <=>  s > c
    public TemporalOperations<?, ?, ?> lesserThan(
            ArithmeticComparisonOperations<?, ?, ?, ?> realSignal) throws SignalException {
        return realSignal.greaterThan(this);
    }


    public TemporalOperations<?, ?, ?> lesserEqual(
            ArithmeticComparisonOperations<?, ?, ?, ?> realSignal) throws SignalException {
        // Mirrored as for lesserThan: c <= s is the same as s >= c.
        return realSignal.greaterEqual(this);
    }


    public TemporalOperations<?, ?, ?> greaterThan(
            ArithmeticComparisonOperations<?, ?, ?, ?> realSignal) throws SignalException {
        // Mirrored: c > s is the same as s < c.
        return realSignal.lesserThan(this);
    }


    public TemporalOperations<?, ?, ?> greaterEqual(
            ArithmeticComparisonOperations<?, ?, ?, ?> realSignal) throws SignalException {
        // Mirrored: c >= s is the same as s <= c.
        return realSignal.lesserEqual(this);
    }

    public DiscreteRealSignal subtract(DiscreteRealSignal realSignal) throws SignalException {
        // Discrete counterpart of the continuous subtract: each result sample keeps the input
        // timestamp and holds constant minus sample.
        DiscreteRealSignal ret = new DiscreteRealSignal(
                NortaTecUtil.formSignalName(OperatorType.SUBTRACT, this, realSignal));
        for (DiscreteRealSample u : realSignal.getSamples()) {
            DiscreteRealSample tmp =
                    new DiscreteRealSample(value.subtract(u.getValue()), u.getTimestamp());
            ret.addSample(tmp);
        }
        return ret;
    }

    public DiscreteRealSignal divide(DiscreteRealSignal realSignal) throws SignalException {
        DiscreteRealSignal ret = new DiscreteRealSignal(
                NortaTecUtil.formSignalName(OperatorType.DIVIDE, this, realSignal));
        // Discrete counterpart of the continuous divide, with the constant as dividend at each
        // timestamp.
        for (DiscreteRealSample u : realSignal.getSamples()) {
            DiscreteRealSample tmp =
                    new DiscreteRealSample(value.divide(u.getValue()), u.getTimestamp());
            ret.addSample(tmp);
        }
        return ret;
    }

    @Override
    public String printSamples() {
        // A constant has no sample list, so its sample printout is the same text as toString.
        return toString();


    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Unlike the Boolean constants, the text starts with the class name, as in
        // "ConstantRealSignal [value=<value>, name=<name>]".
        builder.append("ConstantRealSignal [value=");
        builder.append(value);
        builder.append(", name=");
        builder.append(name);
        builder.append("]");
        return builder.toString();
    }


    @Override public double getDuration() {
        // Reports a fixed duration of 100.0, whatever the value.
        return 100.0;
    }

    @Override public BoundInterval getDomain() {
        // The domain starts from a factory float of 0 with the flag true, the same construction as
        // in ConstantBusSignal.
        JamtFloat<?> from = StlFactory.getInstance().getStlDlFloatObject("0");
        BoundInterval domain = new BoundInterval(from, true);
        return domain;
    }
}
