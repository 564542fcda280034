package nortaTec.utils;

import fenveVio.BoundInterval;

import quateBex.SignalOperations;

/**
 * Compiler utility class.
 */
public class StlCompilerUtil{
	
	// +-------------------
    // | Constants
    // +-------------------
    /** the delimiter for element names */
    public final static String nameDelimiter = "_";

	// +-----------------------
	// | Static Methods
	// +-----------------------
    
    /**
     * Returns the string representation for signal operations.
     * 
     * @param operation
     * 			        The enumerated type for operations. Should be one of the
     *                  {@link OperationNames} enumerated types.
     * */
    private static String getOperationName(OperationNames operation) {
		// NONE and every non-strict operation fall to the default and get an empty name. A null
		// operation fails at the switch with a NullPointerException.
		String name;
		switch(operation) {        	
        	case ADD:
            	name = "+";
            	break;
        	case SUBTRACT:
            	name = "-";
            	break;
        	case MULTIPLY:
            	name = "*";
            	break;
        	case DIVIDE:
            	name = "/";
            	break;
        	case EQUAL:
            	name = "==";
            	break;
        	case NOTEQUAL:
            	name = "!=";
            	break;
        	case GREATER:
            	name = ">";
            	break;
        	case GREATEREQUAL:
            	name = ">=";
            	break;
        	case LESSER:
            	name = "<";
            	break;
        	case LESSEQUAL:
            	name = "<=";
            	break;
        	case NOT:
            	name = "not";
            	break;
        	case AND:
            	name = "and";
            	break;
        	case OR:
            	name = "or";
            	break;
        	case XOR:
            	name = "xor";
            	break;
        	case IMPLIES:
            	name = "->";
            	break;
        	case IIFF:
            	name = "<->";
            	break;
        	case UNTIL:
            	name = "until";
            	break;
        	case SINCE:
            	name = "since";
            	break;
        	case ALWAYS:
            	name = "always";
            	break;
        	case HISTORICALLY:
            	name = "historically";
            	break;
        	case ONCE:
            	name = "once";
            	break;
        	case EVENTUALLY:
            	name = "eventually";
            	break;
        	case FALL:
            	name = "fall";
            	break;
        	case RISE:
            	name = "rise";
            	break;
        	
        	// With an empty name, a unary name for signal "x" is just "(x)", and a binary one has
        	// two spaces between the operands.
        	default:
            	name = "";
        }
        return name;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Unary operations
	//////////////////////////////////////////////////////////////////////////
    /**
     * Returns Signal name resulting of applying an {@link OperationNames} to a signal.
     * 
     * @param operation
     * 			        The operation to be applied; it's one of the
     *                  {@link OperationNames} enumerated types.
     * @param signalName
     * 			        Name of signal
     * */
	public static final String formSignalName(OperationNames operation, String signalName)
    {
        // A null signal name yields null rather than an exception.
        String ret = null;
        if(signalName == null)
            return ret;

        // Example: NOT applied to "x" gives "not(x)". Unlike the other forms, no parentheses
        // enclose the whole result.
        ret = getOperationName(operation) + "(" + signalName + ")";
        StringBuffer sb = new StringBuffer();
        sb.append(operation);
        sb.append(signalName);
        return ret;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // Binary operations on signals
	//////////////////////////////////////////////////////////////////////////
    
    /**
     * Returns Signal name resulting of applying an {@link OperationNames} to two Signals.
     * 
     * @param operation
     *              The operation to be applied; it's one of the
     *                  {@link OperationNames} enumerated types.
     * @param signal1Name
     * 			        Name of first Signal in the operation
     * @param signal2Name
     * 			        Name of second Signal in the operation
     * */
	public static final String formSignalName(OperationNames operation, String signal1Name, String signal2Name)
    {
        String ret = null;
        // If either name is null, the result is null.
        if(signal2Name == null || signal1Name == null)
            return ret;

        // The enclosing parentheses keep nested names unambiguous. Example: ADD on "a" and "b"
        // gives "(a + b)", and MULTIPLY on that and "c" gives "((a + b) * c)".
        ret = "(" + signal1Name + " " + getOperationName(operation) + " " + signal2Name + ")";
        return ret;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Operations on Signals with a time interval as parameter
	//////////////////////////////////////////////////////////////////////////
    /**
     * Returns Signal name resulting of applying an {@link OperationNames} to a Signal 
     * with time interval as parameter.
     * 
     * @param operation
     *              The operation to be applied; it's one of the
     *                  {@link OperationNames} enumerated types.
     * @param signalName
     * 			        Name of Signal
     * @param interval
     * 			        The time interval
     * */
	public static final String formSignalName(OperationNames operation, String signalName, BoundInterval interval)
    {
        String ret = null;
        // Only the signal name is checked; a null interval fails when toString is called.
        if(signalName == null)
            return ret;

        // The interval text follows the operation name with no space. Example: ALWAYS on "x" gives
        // "(always" + interval text + " x)".
        ret = "(" + getOperationName(operation) + interval.toString() + " " + signalName + ")";
        return ret;
    }   
    
    /**
     * Returns Signal name resulting of applying an {@link OperationNames} to a two Signals
     * with time interval as parameter.
     * 
     * @param operation
     *              The operation to be applied; it's one of the
     *                  {@link OperationNames} enumerated types.
     * @param signal1Name
     * 			        Name of first Signal in the operation
     * @param signal2Name
     * 			        Name of second Signal in the operation
     * @param interval
     * 			        The time interval
     * */
	public static final String formSignalName(OperationNames operation, String signal1Name, String signal2Name, BoundInterval interval)
    {
        String ret = null;
        // Only the names are checked; the interval must not be null.
        if(signal2Name == null || signal1Name == null)
            return ret;

        // The interval text follows the operation name directly. Example: UNTIL on "a" and "b"
        // gives "(a until" + interval text + " b)".
        ret = "(" + signal1Name + " " + getOperationName(operation) + interval.toString() + " " + signal2Name + ")";
        return ret;
    }
    ///////////////////////////////////////////////////////////////////////////
    // Unary Operations 
	/////////////////////////////////////////////////////////////////////////
    /**
     * Returns Signal name resulting of applying an {@link OperationNames} to a signal.
     * Only outputs the name, doesn't handles operations on signals.
     * 
     * @param operation
     *              The operation to be applied; it's one of the
     *                  {@link OperationNames} enumerated types.
     * @param signal
     * 			        The signal
     * */
    public static final String formSignalName(OperationNames operation, SignalOperations signal)
    {
        // A null signal yields null before its name is read; a signal whose name is null also
        // yields null.
        if(signal == null)
            return null;
        return formSignalName(operation,signal.getName());
    }

    ///////////////////////////////////////////////////////////////////////////
    // Binary operations on Signals
	//////////////////////////////////////////////////////////////////////////
    /**
     * Returns Signal name resulting of applying an {@link OperationNames} to two signals.
     * Only outputs the name, doesn't handles operations on signals.
     * 
     * @param operation
     *              The operation to be applied; it's one of the
     *                  {@link OperationNames} enumerated types.
     * @param signal1
     * 			        The first signal in the binary operation
     * @param signal2
     * 			        The second signal in the binary operation
     * */
    public static final String formSignalName(OperationNames operation, SignalOperations signal1,
            SignalOperations signal2)
    {
        // If either signal is null, the result is null.
        if(signal2 == null || signal1 == null)
            return null;
        return formSignalName(operation,signal1.getName(),signal2.getName());
    }

    /**
     * Updates the name of the output signal.
     * Only outputs the name, doesn't handles operations on signals.
     * 
     * @param outputSignal
     * 			        The signal for which to change the name
     * @param operation
     *              The operation to be applied; it's one of the
     *                  {@link OperationNames} enumerated types.
     * @param signal1
     * 			        The first signal in the binary operation
     * @param signal2
     * 			        The second signal in the binary operation
     */
    public static final void formSignalName(SignalOperations outputSignal, OperationNames operation,
            SignalOperations signal1, SignalOperations signal2)
    {
        // The output signal must not be null, and its name becomes null when either input signal
        // is null.
        outputSignal.setName(formSignalName(operation,signal1,signal2));
    }

    /**
     * Updates the name of the output signal.
     * Only outputs the name, doesn't handles operations on signals.
     * 
     * @param outputSignal
     * 			        The signal for which to change the name
     * @param operation
     *              The operation to be applied; it's one of the
     *                  {@link OperationNames} enumerated types.
     * @param signal
     * 			        The signal on which the operation is applied
     */
    public static final void formSignalName(SignalOperations outputSignal, OperationNames operation,
            SignalOperations signal)
    {
        // The output signal must not be null, and its name becomes null when the input signal or
        // its name is null.
        outputSignal.setName(formSignalName(operation,signal));
    }
}
