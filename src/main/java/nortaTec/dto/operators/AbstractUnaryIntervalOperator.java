/*
 * Runs a one-operand signal operation that also takes a bounded interval, with operand and result
 * sharing the type R. The constructor goes through the parent's protected constructor, which
 * leaves the plain one-argument function unset. The interval and the interval-taking function are
 * kept here. compute overrides the parent's version: it calls that function with the inherited
 * public operand and the interval, stores the outcome in result and logs it.
 */
package nortaTec.dto.operators;

import exceptions.SignalException;

import fenveVio.BoundInterval;

import quateBex.SignalOperations;

import logging.YJLog;

import nortaTec.definition.OperatorType;

public abstract class AbstractUnaryIntervalOperator<R extends SignalOperations> extends AbstractUnaryOperator<R> {
    @FunctionalInterface
    public interface GenericSignalUnaryIntervalOpFp<R extends SignalOperations> {
        R operation(R operand, BoundInterval<?> interval) throws SignalException;
    };

    private GenericSignalUnaryIntervalOpFp<R> fpUnaryInterval;
    private BoundInterval<?> interval;

    @Override
    public R compute() {
        result = fpUnaryInterval.operation(operand, interval);
        YJLog.logg.debug("Computed signal " + result.getName() + ", samples: " + result.printSamples());
        return result;
    }

    public AbstractUnaryIntervalOperator(OperatorType opType, R operand, BoundInterval<?> interval, GenericSignalUnaryIntervalOpFp<R> fp) {
        super(opType, operand);
        this.interval         = interval;
        this.fpUnaryInterval  = fp;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[opName=");
        builder.append(operator);
        // The interval's text follows the operator name with no separator.
        builder.append(interval);
        builder.append(", operand=");
        builder.append(operand);
        builder.append("]");
        return builder.toString();
    }
}
