/*
 * Base for signal operators: it holds the operator type and the latest result, which stays null
 * until a subclass's compute sets it.
 */
package nortaTec.dto.operators;

import quateBex.SignalOperations;

import java.util.HashMap;

import nortaTec.definition.OperatorType;

public abstract class AbstractOperator<R extends SignalOperations> {

    protected R result;
    protected OperatorType operator;
    /**
     * Declared static, so one map is shared across every operator instance.
     */
    protected static HashMap<String, SignalOperations> calculatedResults = new HashMap<>();

    public AbstractOperator(OperatorType operator) {
        this.operator = operator;
        result        = null;
    }

    public abstract R compute();

    public R getResult() {
		return result;
	}
}
