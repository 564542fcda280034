/*
 * Builds display names for signals made by operators, wrapping the operand names with the
 * operator's string form and, for bounded operators, the interval's string form. The overloads
 * that take signal objects read each signal's name and pass it to the string overloads. The void
 * overloads write the resulting name into an output signal with setName. A null operand name or
 * null operand signal yields a null name.
 */
package nortaTec;

import fenveVio.BoundInterval;

import quateBex.SignalOperations;

import nortaTec.definition.OperatorType;

public class NortaTecUtil
{
	public static final String nameDelimiter = "_";
	
	
	/**
	 * Builds a unary name of the form op(name). For example, an operator whose string form is "op"
	 * with signal "x" gives "op(x)".
	 */
	public static final String formSignalName(OperatorType operation, String signalName)
	{
		String ret = null;
		
		if (signalName == null)
			return ret;
		
		ret = operation+"("+signalName+")";
		
		// The buffer is filled but never read, so the returned name comes only from ret.
		StringBuffer sb = new StringBuffer();
		sb.append(operation);
		sb.append(signalName);
		
		return ret;
	}
	
	public static final String formSignalName(OperatorType operation, String signal1Name, String signal2Name)
	{
		String ret = null;
	
		if ( (signal2Name == null) || (signal1Name == null) )
			return ret;
		// For example, operands "a" and "b" give "(a op b)". The result is null if either name is
		// null.
		ret = "("+signal1Name+" "+operation+" "+signal2Name+")";
		
		return ret;
	}
	
	public static final String formSignalName(OperatorType operation, String signalName, BoundInterval interval)
	{
		String ret = null;
	
		if (signalName == null)
			return ret;
		
		// The interval is only read after the name check, so it must be non-null whenever
		// signalName is non-null.
		ret = "("+operation+interval.toString()+" "+signalName;
		
		return ret;
	}
	
	public static final String formSignalName(OperatorType operation, String signal1Name, String signal2Name, BoundInterval interval)
	{
		String ret = null;
	
		if ( (signal2Name == null) || (signal1Name == null) )
			return ret;
		
		// The interval's text follows the operator directly, as in "(a op<interval> b)". It must
		// be non-null when both names are given.
		ret = "("+signal1Name+" "+operation+interval.toString()+" "+signal2Name+")";
		
		return ret;
	}
	
	
	public static final String formSignalName(OperatorType operation, SignalOperations signal)
	{
		if (signal == null) return null;
		
		return formSignalName(operation, signal.getName());
	}
	
	public static final String formSignalName(OperatorType operation, SignalOperations signal1, SignalOperations signal2)
	{
		if ( (signal2 == null) || (signal1 == null))
			return null;
		
		return formSignalName(operation, signal1.getName(), signal2.getName());
	}

	/**
	 * outputSignal must be non-null. If either input signal is null, its name is set to null.
	 */
	public static final void formSignalName(SignalOperations outputSignal, OperatorType operation, SignalOperations signal1, SignalOperations signal2)
	{
		
		outputSignal.setName(formSignalName(operation, signal1, signal2));
	}
	
	public static final void formSignalName(SignalOperations outputSignal, OperatorType operation, SignalOperations signal)
	{
		outputSignal.setName(formSignalName(operation, signal));
	}
}
