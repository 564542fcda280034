/*
 * Wraps one signal operand and a function from R to R, evaluated on demand by compute. compute
 * stores the outcome in the inherited result field and logs its name and samples. The protected
 * constructor sets only the type and operand, for subclasses that override compute. The public one
 * also takes the function.
 */
package nortaTec.dto.operators;

import exceptions.SignalException;

import quateBex.SignalOperations;

import logging.YJLog;

import nortaTec.definition.OperatorType;

public abstract class AbstractUnaryOperator<R extends SignalOperations> extends AbstractOperator<R> {
    @FunctionalInterface
    public interface GenericSignalUnaryOpFp<R extends SignalOperations> {
        R operation(R operand) throws SignalException;
    };

    /**
     * Public and non-final, so code outside can replace the operand between calls to compute.
     */
    public R operand;
    private GenericSignalUnaryOpFp<R> fpUnary;

    @Override
    public R compute() {
        result = fpUnary.operation(operand);
        YJLog.logg.debug("Computed signal " + result.getName() + ", samples: " + result.printSamples());
        return result;
    }

    protected AbstractUnaryOperator(OperatorType opType, R operand) {
        super(opType);
        this.operand  = operand;
    }

    public AbstractUnaryOperator(OperatorType opType, R operand, GenericSignalUnaryOpFp<R> fp) {
        super(opType);
        this.operand  = operand;
        this.fpUnary  = fp;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[opName=");
        builder.append(operator);
        builder.append(", operand=");
        builder.append(operand);
        builder.append("]");
        return builder.toString();
    }
}
