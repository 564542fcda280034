/*
 * Wraps a two-operand signal operation that also takes a bounded interval, so it can be stored and
 * run later through compute. The constructor passes the operator type and operands to the parent's
 * protected constructor, which leaves the parent's plain two-operand function unset. The interval
 * and the three-argument function are kept here instead. compute overrides the parent's version,
 * calls this function and stores the outcome in the inherited result field.
 */
package nortaTec.dto.operators;

import exceptions.SignalException;

import fenveVio.BoundInterval;

import quateBex.SignalOperations;

import logging.YJLog;

import nortaTec.definition.OperatorType;

public abstract class AbstractBinaryIntervalOperator<R extends SignalOperations, A extends SignalOperations, B extends SignalOperations> extends AbstractBinaryOperator<R, A, B> {
    @FunctionalInterface
    public interface GenericSignalBinaryIntervalOpFp<R extends SignalOperations, A extends SignalOperations, B extends SignalOperations> {
        R operation(A leftOperand, B rightOperand, BoundInterval<?> interval) throws SignalException;
    };

    /**
     * Set once by the constructor; compute calls it with the inherited operands and the stored
     * interval.
     */
    private GenericSignalBinaryIntervalOpFp<R, A, B> fpBinaryInterval;
    private BoundInterval<?> interval;

    @Override
    public R compute() {
        result = fpBinaryInterval.operation(leftOperand, rightOperand, interval);
        YJLog.logg.debug("Computed signal " + result.getName() + ", samples: " + result.printSamples());
        return result;
    }

    public AbstractBinaryIntervalOperator(OperatorType opType, A leftOperand, B rightOperand, BoundInterval<?> interval, GenericSignalBinaryIntervalOpFp<R, A, B> operation) {
        super(opType, leftOperand, rightOperand);
        this.interval = interval;
        this.fpBinaryInterval = operation;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[opName=");
        builder.append(operator);
        // The interval's text follows the operator name directly, with no separator or label
        // between them.
        builder.append(interval);
        builder.append(", leftOperand=");
        builder.append(leftOperand);
        builder.append(", rightOperand=");
        builder.append(rightOperand);
        builder.append("]");
        return builder.toString();
    }
}
