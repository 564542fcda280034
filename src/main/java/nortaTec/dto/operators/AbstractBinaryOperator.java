/*
 * Holds two signal operands and a function that combines them, and runs it on demand through
 * compute. compute keeps the outcome in the inherited result field and logs its name and samples
 * at debug level. The public constructor takes the function. The protected one sets only the
 * operator type and operands, for subclasses that supply their own compute, as the interval
 * variant does.
 */
package nortaTec.dto.operators;

import exceptions.SignalException;

import quateBex.SignalOperations;

import logging.YJLog;

import nortaTec.definition.OperatorType;

public abstract class AbstractBinaryOperator<R extends SignalOperations, A extends SignalOperations, B extends SignalOperations> extends AbstractOperator<R> {
    @FunctionalInterface
    public interface GenericSignalBinaryOpFp<R extends SignalOperations, A extends SignalOperations, B extends SignalOperations> {
        R operation(A leftOperand, B rightOperand) throws SignalException;
    };

    protected A leftOperand;
    protected B rightOperand;
    /**
     * Stays null when the protected constructor is used, so this class's compute works only for
     * instances built with the public constructor.
     */
    private GenericSignalBinaryOpFp<R, A, B> fpBinary;

    protected AbstractBinaryOperator(OperatorType opType, A leftOperand, B rightOperand) {
        super(opType);
        this.leftOperand  = leftOperand;
        this.rightOperand = rightOperand;
    }

    public AbstractBinaryOperator(OperatorType opType, A leftOperand, B rightOperand, GenericSignalBinaryOpFp<R, A, B> operation) {
        super(opType);
        this.leftOperand  = leftOperand;
        this.rightOperand = rightOperand;
        this.fpBinary     = operation;
    }

    @Override
    public R compute() {
        // Each call runs the function again and replaces any earlier result.
        result = fpBinary.operation(leftOperand, rightOperand);
        YJLog.logg.debug("Computed signal " + result.getName() + ", samples: " + result.printSamples());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[opName=");
        builder.append(operator);
        builder.append(", leftOperand=");
        builder.append(leftOperand);
        builder.append(", rightOperand=");
        builder.append(rightOperand);
        builder.append("]");
        return builder.toString();
    }

}
