/*
 * Builds operator objects for signal expressions by looking at the exact runtime class of one or
 * two signal operands and the requested OperatorType. Each public lookup has a short overload that
 * passes a null interval to the full overload. The full overload compares the operand's class
 * token with the static TypeToken fields, then switches on the operator to build an anonymous
 * subclass of a unary, unary-interval, binary or binary-interval operator, holding a lambda that
 * calls the matching method on the operand signals. Boolean and bus signals get logic and temporal
 * operators, and real signals get arithmetic and comparisons. A null operand, an unlisted class or
 * an operator not allowed for those classes is logged as an error and returns null, so callers
 * must check the result.
 */
package nortaTec.dto.operators;

import com.google.common.reflect.TypeToken;

import fenveVio.BoundInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousBusSignal;
import quateBex.ContinuousRealSignal;
import quateBex.DiscreteBoolSignal;
import quateBex.DiscreteBusSignal;
import quateBex.DiscreteRealSignal;
import quateBex.SignalOperations;
import quateBex.constant.ConstantBoolSignal;
import quateBex.constant.ConstantBusSignal;
import quateBex.constant.ConstantRealSignal;

import logging.YJLog;

import nortaTec.definition.OperatorType;

/**
 * Class whose static methods choose the correct operator based on the input 
 * operands' types.
 * 
 * @see {@link AbstractBinaryOperator} and {@link AbstractUnaryOperator}
 */
public class OperatorFactory {
	
	///////////////////////////////////////////////////////////////// fields
	/**
	 * Types of allowed operands. 
	 */
	protected static final TypeToken<ConstantBusSignal> 
	constantBusSignalType = TypeToken.of(ConstantBusSignal.class);
	/**
	 * Each token is compared with TypeToken.of(operand.getClass()), and TypeToken equality
	 * compares the wrapped types, so only the exact runtime class matches. A subclass of
	 * ConstantBoolSignal, for example, does not match this token and falls through to the "wrong
	 * generic types" branch.
	 */
	protected static final TypeToken<ConstantBoolSignal> 
	constantBoolSignalType = TypeToken.of(ConstantBoolSignal.class);
	/**
	 * Real-valued tokens select the arithmetic and comparison branches. Boolean and bus tokens
	 * select the logic and temporal branches instead.
	 */
	protected static final TypeToken<ConstantRealSignal> 
	constantRealSignalType = TypeToken.of(ConstantRealSignal.class);
	/**
	 * Matched in both lookups. In the binary lookup a continuous boolean operand may only be
	 * paired with another continuous or a constant boolean operand.
	 */
	protected static final TypeToken<ContinuousBoolSignal> 
	continuousBoolSignalType = TypeToken.of(ContinuousBoolSignal.class);
	/**
	 * Used by both lookups. In the unary lookup a continuous real operand accepts only MINUS and
	 * ABS.
	 */
	protected static final TypeToken<ContinuousRealSignal> 
	continuousRealSignalType = TypeToken.of(ContinuousRealSignal.class);
	/**
	 * Consulted only by the binary lookup. A ContinuousBusSignal passed to the unary lookup
	 * matches no branch there and gets null.
	 */
	protected static final TypeToken<ContinuousBusSignal> 
	continuousBusSignalType = TypeToken.of(ContinuousBusSignal.class);
	/**
	 * Discrete boolean operands may be paired with discrete or constant boolean operands, never
	 * with continuous ones, in the binary lookup.
	 */
	protected static final TypeToken<DiscreteBoolSignal> 
	discreteBoolSignalType = TypeToken.of(DiscreteBoolSignal.class);
	/**
	 * Discrete real operands pair with discrete or constant real operands. Comparisons on them
	 * produce DiscreteBoolSignal-typed results.
	 */
	protected static final TypeToken<DiscreteRealSignal> 
	discreteRealSignalType = TypeToken.of(DiscreteRealSignal.class);
	/**
	 * Like the continuous bus token, this one is checked only in the binary lookup, so a discrete
	 * bus operand has no unary operators here.
	 */
	protected static final TypeToken<DiscreteBusSignal> 
	discreteBusSignalType = TypeToken.of(DiscreteBusSignal.class);
	
	///////////////////////////////////////////////////////////////// methods
	/**
	 * Matches the operands types and provided operator with the correct 
	 * implemented unary operator.
	 * 
	 * @param operatorType Operator specification
	 * @param operand Operand
	 * @return the correctly instantiated operator using the operands
	 * 
	 * #see quateBex quateBex package for the operator implementations
	 */
	public static AbstractUnaryOperator<?> getAbstractUnaryOperator(
			OperatorType operatorType, SignalOperations operand) {
		// A null interval means every temporal case (EVENTUALLY, ONCE, ALWAYS, HISTORICALLY) takes
		// its no-interval form, building a plain AbstractUnaryOperator that calls, for example,
		// x.eventually() instead of x.eventually(interval).
		return getAbstractUnaryOperator(operatorType, operand, null);
	}
	
	/**
	 * Matches the operands types and provided operator with the correct 
	 * implemented unary operator.
	 * 
	 * @param operatorType Operator specification
	 * @param operand Operand 
	 * @param opInterval Interval to be used in an {@link AbstractUnaryIntervalOperator}
	 * @return the correctly instantiated operator using the operands
	 * 
	 * #see quateBex quateBex package for the operator implementations
	 */
	public static AbstractUnaryOperator<?> getAbstractUnaryOperator(
			OperatorType operatorType, SignalOperations operand,
			BoundInterval opInterval) {
		// The null check has to come first because operand.getClass() below would throw on null. A
		// null operand is logged and answered with null instead.
		if (operand == null) { 
			YJLog.logg.error("null operand");
			return null;
		}
		// The token wraps the operand's concrete class, which the if-chain below compares against
		// each static token in turn. Only the first match is used, so the order of the branches
		// does not matter as long as the classes are distinct.
		final TypeToken<?> operandType = 
				TypeToken.of(operand.getClass());
		
		// Constant boolean operands accept NOT, the four temporal operators, FALL and RISE. Any
		// other operator falls to the default case and yields null.
		if (constantBoolSignalType.equals(operandType)) {
			// Switching on a null operatorType throws NullPointerException, so a null operator
			// only returns null when the operand's class matched no branch.
			switch(operatorType){
			// NOT ignores opInterval even when one is given. The trailing {} makes the result an
			// anonymous subclass whose generic superclass records ConstantBoolSignal as the
			// concrete type argument.
			case NOT:
				return new AbstractUnaryOperator<ConstantBoolSignal>
				(operatorType, (ConstantBoolSignal) operand, x -> x.not()){};
			// The interval decides which class is built. With opInterval set the result is an
			// AbstractUnaryIntervalOperator whose lambda receives both the signal and the
			// interval, and with null it is a plain AbstractUnaryOperator calling x.eventually().
			// Both are returned through AbstractUnaryOperator<?>, so the interval form is a
			// subtype of it.
			case EVENTUALLY:
				if (opInterval!= null) 
					return new AbstractUnaryIntervalOperator<ConstantBoolSignal>
							(operatorType, (ConstantBoolSignal) operand, 
									opInterval, 
									(x,interval) -> x.eventually(interval)){};
				else
					return new AbstractUnaryOperator<ConstantBoolSignal>
					(operatorType, (ConstantBoolSignal) operand, 
							x -> x.eventually()){};
			// Same interval rule as EVENTUALLY: a non-null opInterval calls x.once(interval),
			// otherwise x.once().
			case ONCE:
				if (opInterval!= null) 
					return new AbstractUnaryIntervalOperator<ConstantBoolSignal>
							(operatorType, (ConstantBoolSignal) operand, 
									opInterval, 
									(x,interval) -> x.once(interval)){};
				else
					return new AbstractUnaryOperator<ConstantBoolSignal>
					(operatorType, (ConstantBoolSignal) operand, 
							x -> x.once()){};
			// A non-null opInterval calls x.always(interval), otherwise x.always().
			case ALWAYS:
				if (opInterval!= null) 
					return new AbstractUnaryIntervalOperator<ConstantBoolSignal>
							(operatorType, (ConstantBoolSignal) operand, 
									opInterval, 
									(x,interval) -> x.always(interval)){};
				else
					return new AbstractUnaryOperator<ConstantBoolSignal>
					(operatorType, (ConstantBoolSignal) operand, 
							x -> x.always()){};
			// A non-null opInterval calls x.historically(interval), otherwise x.historically().
			case HISTORICALLY:
				if (opInterval!= null) 
					return new AbstractUnaryIntervalOperator<ConstantBoolSignal>
							(operatorType, (ConstantBoolSignal) operand, 
									opInterval, 
									(x,interval) -> x.historically(interval)){};
				else
					return new AbstractUnaryOperator<ConstantBoolSignal>
					(operatorType, (ConstantBoolSignal) operand, 
							x -> x.historically()){};
			// FALL and RISE have no interval form, so a supplied opInterval is dropped here
			// without any message.
			case FALL:
				return new AbstractUnaryOperator<ConstantBoolSignal>
				(operatorType, (ConstantBoolSignal) operand, 
						x -> x.fall()){};
			case RISE:
				return new AbstractUnaryOperator<ConstantBoolSignal>
				(operatorType, (ConstantBoolSignal) operand, 
						x -> x.rise()){};
			// Reached by operators meant for real signals, such as MINUS, ADD or GREATER on a
			// boolean operand. The error names both the operator and the operand's type before
			// null is returned.
			default:
				YJLog.logg.error("invalid flow - wrong operation {} used for type {}",
						operatorType, operandType);
				return null;
			}
		} else if (constantBusSignalType.equals(operandType)) {
			// Each case casts operand to ConstantBusSignal. The cast cannot fail because the token
			// check above proved the exact class.
			switch(operatorType){
				case NOT:
					return new AbstractUnaryOperator<ConstantBusSignal>
					(operatorType, (ConstantBusSignal) operand, x -> x.not()){};
				// With an interval, EVENTUALLY builds an interval operator calling
				// x.eventually(interval). Without one, it builds a plain operator calling
				// x.eventually().
				case EVENTUALLY:
					if (opInterval!= null) 
						return new AbstractUnaryIntervalOperator<ConstantBusSignal>
								(operatorType, (ConstantBusSignal) operand, 
										opInterval, 
										(x,interval) -> x.eventually(interval)){};
					else
						return new AbstractUnaryOperator<ConstantBusSignal>
						(operatorType, (ConstantBusSignal) operand, 
								x -> x.eventually()){};
				case ONCE:
					if (opInterval!= null) 
						return new AbstractUnaryIntervalOperator<ConstantBusSignal>
								(operatorType, (ConstantBusSignal) operand, 
										opInterval, 
										(x,interval) -> x.once(interval)){};
					else
						return new AbstractUnaryOperator<ConstantBusSignal>
						(operatorType, (ConstantBusSignal) operand, 
								x -> x.once()){};
				// The interval check is repeated for each temporal case rather than done once,
				// because only these four operators have an interval form.
				case ALWAYS:
					if (opInterval!= null) 
						return new AbstractUnaryIntervalOperator<ConstantBusSignal>
								(operatorType, (ConstantBusSignal) operand, 
										opInterval, 
										(x,interval) -> x.always(interval)){};
					else
						return new AbstractUnaryOperator<ConstantBusSignal>
						(operatorType, (ConstantBusSignal) operand, 
								x -> x.always()){};
				case HISTORICALLY:
					if (opInterval!= null) 
						return new AbstractUnaryIntervalOperator<ConstantBusSignal>
								(operatorType, (ConstantBusSignal) operand, 
										opInterval, 
										(x,interval) -> x.historically(interval)){};
					else
						return new AbstractUnaryOperator<ConstantBusSignal>
						(operatorType, (ConstantBusSignal) operand, 
								x -> x.historically()){};
				// As in the boolean branch, FALL and RISE take no interval.
				case FALL:
					return new AbstractUnaryOperator<ConstantBusSignal>
					(operatorType, (ConstantBusSignal) operand, 
							x -> x.fall()){};
				case RISE:
					return new AbstractUnaryOperator<ConstantBusSignal>
					(operatorType, (ConstantBusSignal) operand, 
							x -> x.rise()){};
				// Real-only operators on a bus operand end here and return null.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for type {}",
							operatorType, operandType);
					return null;
			} 
		} else if (continuousBoolSignalType.equals(operandType)) {
			// Example: ALWAYS with a non-null opInterval on a ContinuousBoolSignal gives an
			// AbstractUnaryIntervalOperator<ContinuousBoolSignal> whose lambda is (x, interval) ->
			// x.always(interval).
			switch(operatorType) {
				case NOT:
					return new AbstractUnaryOperator<ContinuousBoolSignal>
					(operatorType, (ContinuousBoolSignal) operand, 
							x -> x.not()){};
				// The interval form is chosen only by opInterval being non-null. The interval's
				// bounds are passed through as given, without any check here.
				case EVENTUALLY:
					if (opInterval!= null) 
						return new AbstractUnaryIntervalOperator<ContinuousBoolSignal>
								(operatorType, (ContinuousBoolSignal) operand, 
										opInterval, 
										(x,interval) -> x.eventually(interval)){};
					else
						return new AbstractUnaryOperator<ContinuousBoolSignal>
						(operatorType, (ContinuousBoolSignal) operand, 
								x -> x.eventually()){};
				case ONCE:
					if (opInterval!= null) 
						return new AbstractUnaryIntervalOperator<ContinuousBoolSignal>
								(operatorType, (ContinuousBoolSignal) operand, 
										opInterval, 
										(x,interval) -> x.once(interval)){};
					else
						return new AbstractUnaryOperator<ContinuousBoolSignal>
						(operatorType, (ContinuousBoolSignal) operand, 
								x -> x.once()){};
				case ALWAYS:
					if (opInterval!= null) 
						return new AbstractUnaryIntervalOperator<ContinuousBoolSignal>
								(operatorType, (ContinuousBoolSignal) operand, 
										opInterval, 
										(x,interval) -> x.always(interval)){};
					else
						return new AbstractUnaryOperator<ContinuousBoolSignal>
						(operatorType, (ContinuousBoolSignal) operand, 
								x -> x.always()){};
				case HISTORICALLY:
					if (opInterval!= null) 
						return new AbstractUnaryIntervalOperator<ContinuousBoolSignal>
								(operatorType, (ContinuousBoolSignal) operand, 
										opInterval, 
										(x,interval) -> x.historically(interval)){};
					else
						return new AbstractUnaryOperator<ContinuousBoolSignal>
						(operatorType, (ContinuousBoolSignal) operand, 
								x -> x.historically()){};
				// FALL and RISE on continuous boolean signals use the same no-interval
				// construction as in the constant branch.
				case FALL:
					return new AbstractUnaryOperator<ContinuousBoolSignal>
					(operatorType, (ContinuousBoolSignal) operand, 
							x -> x.fall()){};
				case RISE:
					return new AbstractUnaryOperator<ContinuousBoolSignal>
					(operatorType, (ContinuousBoolSignal) operand, 
							x -> x.rise()){};
				// Reached for MINUS, ABS or any binary-only operator applied to a continuous
				// boolean operand.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for type {}",
							operatorType, operandType);
					return null;
			} 
		} else if (discreteBoolSignalType.equals(operandType)) {
			// Example: ONCE with a null opInterval on a DiscreteBoolSignal builds
			// AbstractUnaryOperator<DiscreteBoolSignal> with x -> x.once().
			switch(operatorType) {
				case NOT:
					return new AbstractUnaryOperator<DiscreteBoolSignal>
					(operatorType, (DiscreteBoolSignal) operand, 
							x -> x.not()){};
				// opInterval is forwarded unchanged into the interval operator, which receives it
				// alongside the operand.
				case EVENTUALLY:
					if (opInterval!= null) 
						return new AbstractUnaryIntervalOperator<DiscreteBoolSignal>
								(operatorType, (DiscreteBoolSignal) operand, 
										opInterval, 
										(x,interval) -> x.eventually(interval)){};
					else
						return new AbstractUnaryOperator<DiscreteBoolSignal>
						(operatorType, (DiscreteBoolSignal) operand, 
								x -> x.eventually()){};
				case ONCE:
					if (opInterval!= null) 
						return new AbstractUnaryIntervalOperator<DiscreteBoolSignal>
								(operatorType, (DiscreteBoolSignal) operand, 
										opInterval, 
										(x,interval) -> x.once(interval)){};
					else
						return new AbstractUnaryOperator<DiscreteBoolSignal>
						(operatorType, (DiscreteBoolSignal) operand, 
								x -> x.once()){};
				case ALWAYS:
					if (opInterval!= null) 
						return new AbstractUnaryIntervalOperator<DiscreteBoolSignal>
								(operatorType, (DiscreteBoolSignal) operand, 
										opInterval, 
										(x,interval) -> x.always(interval)){};
					else
						return new AbstractUnaryOperator<DiscreteBoolSignal>
						(operatorType, (DiscreteBoolSignal) operand, 
								x -> x.always()){};
				case HISTORICALLY:
					if (opInterval!= null) 
						return new AbstractUnaryIntervalOperator<DiscreteBoolSignal>
								(operatorType, (DiscreteBoolSignal) operand, 
										opInterval, 
										(x,interval) -> x.historically(interval)){};
					else
						return new AbstractUnaryOperator<DiscreteBoolSignal>
						(operatorType, (DiscreteBoolSignal) operand, 
								x -> x.historically()){};
				// FALL and RISE again ignore any interval.
				case FALL:
					return new AbstractUnaryOperator<DiscreteBoolSignal>
					(operatorType, (DiscreteBoolSignal) operand, 
							x -> x.fall()){};
				case RISE:
					return new AbstractUnaryOperator<DiscreteBoolSignal>
					(operatorType, (DiscreteBoolSignal) operand, 
							x -> x.rise()){};
				// Unsupported operators on discrete boolean operands log the pair and return null.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for type {}",
							operatorType, operandType);
					return null;
			} 
		} else if (constantRealSignalType.equals(operandType)) {
			// Example: ABS on a ConstantRealSignal builds
			// AbstractUnaryOperator<ConstantRealSignal> with x -> x.abs(), while NOT on the same
			// operand logs an error and returns null.
			switch(operatorType) {
				case MINUS:
					return new AbstractUnaryOperator<ConstantRealSignal>
					(operatorType, (ConstantRealSignal) operand, 
							x -> x.minus()){};
				case ABS:
					return new AbstractUnaryOperator<ConstantRealSignal>
					(operatorType, (ConstantRealSignal) operand, 
							x -> x.abs()){}; 
				// Logged with the operand's type token so the rejected pairing can be told apart
				// from an unknown class.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for type {}",
							operatorType, operandType);
					return null;
			} 
		} else if (continuousRealSignalType.equals(operandType)) {
			switch(operatorType) {
				case MINUS:
					return new AbstractUnaryOperator<ContinuousRealSignal>
					(operatorType, (ContinuousRealSignal) operand, 
							x -> x.minus()){};
				case ABS:
					return new AbstractUnaryOperator<ContinuousRealSignal>
					(operatorType, (ContinuousRealSignal) operand, 
							x -> x.abs()){}; 
				// Reached, for example, by NOT or ALWAYS on a continuous real signal.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for type {}",
							operatorType, operandType);
					return null;
			} 
		} else if (discreteRealSignalType.equals(operandType)) {
			switch(operatorType) {
				case MINUS:
					return new AbstractUnaryOperator<DiscreteRealSignal>
					(operatorType, (DiscreteRealSignal) operand, 
							x -> x.minus()){};
				case ABS:
					return new AbstractUnaryOperator<DiscreteRealSignal>
					(operatorType, (DiscreteRealSignal) operand, 
							x -> x.abs()){}; 
				// Unsupported operators on discrete real operands end here with null.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for type {}",
							operatorType, operandType);
					return null;
			} 
		} else {
			// Reached by any class without a unary branch, including ContinuousBusSignal and
			// DiscreteBusSignal and any subclass of a listed type, since matching is exact.
			// operatorType is not inspected on this path.
			YJLog.logg.error("invalid flow - wrong generic types used: {}", operandType); 
			return null;
		}
	}
	
    /**
     * Matches the operands types and provided operator with the correct 
	 * implemented binary operator.
     * 
     * @param operatorType Operator specification
     * @param leftOperand left side operand of the operator
     * @param rightOperand right side operand of the operator
     * @return the correctly instantiated operator using the operands
     * 
     * #see quateBex quateBex package for the operator implementations
     */
    public static AbstractBinaryOperator<?,?,?> getAbstractBinaryOperator(
			OperatorType operatorType, SignalOperations leftOperand,
			SignalOperations rightOperand) {
		// Passing a null interval means UNTIL and SINCE take their no-interval forms and no binary
		// interval operator is built through this overload.
		return getAbstractBinaryOperator(operatorType, leftOperand, rightOperand, null);
	}
    
    /**
     * Matches the operands types and provided operator with the correct 
	 * implemented binary operator.
     * 
     * @param operatorType Operator specification
     * @param leftOperand left side operand of the operator
     * @param rightOperand right side operand of the operator
     * @param opInterval interval used in Binary Interval Operator
     * @return the correctly instantiated operator using the operands
     * 
     * #see quateBex quateBex package for the operator implementations
     */
	public static AbstractBinaryOperator<?,?,?> getAbstractBinaryOperator(
			OperatorType operatorType, SignalOperations leftOperand,
			SignalOperations rightOperand, BoundInterval opInterval) {
		
		// Both operands are checked before either getClass() call. The log names the operator and
		// shows which side was null.
		if ((leftOperand == null)||(rightOperand == null)) {
			YJLog.logg.error("{}: null operands - first is {}, second is {}",
					operatorType, leftOperand, rightOperand);
			return null;
		}
		// Exact runtime classes of both sides. The chain below first picks a branch by the left
		// class, then a nested branch by the right class, so the pair is ordered:
		// constant-then-continuous and continuous-then-constant are separate branches with their
		// own type arguments.
		final TypeToken<?> op1type = TypeToken.of(leftOperand.getClass());
		final TypeToken<?> op2type = TypeToken.of(rightOperand.getClass());
		
		// Trace-level record of every requested pair, written before any validation of the
		// combination.
		YJLog.logg.trace("{} {} {}",op1type,operatorType,op2type);
		
		/*
		 * constant -> constant
		 * constant -> continuous
		 * constant -> discrete 			 
		 * continuous -> constant 
		 * discrete -> constant 
		 * continuous -> continuous 
		 * discrete -> discrete 
		 */
		
		if (constantBoolSignalType.equals(op1type)) {
			// Both sides constant boolean: the full logic set plus UNTIL and SINCE, each producing
			// a ConstantBoolSignal-typed operator.
			if (constantBoolSignalType.equals(op2type)) {
				// As in the unary lookup, a null operatorType throws NullPointerException at this
				// switch.
				switch(operatorType){
				// In each binary construction the first type argument matches what the lambda
				// returns and the next two are the left and right operand types. Here all three
				// are ConstantBoolSignal, and the lambda is x.and(y), with x the left operand.
				case AND:
					return new AbstractBinaryOperator
					<ConstantBoolSignal, ConstantBoolSignal, ConstantBoolSignal>
					(operatorType, (ConstantBoolSignal) leftOperand, 
							(ConstantBoolSignal) rightOperand, 
							(x,y) -> x.and(y)){};
				case OR:
					return new AbstractBinaryOperator
					<ConstantBoolSignal, ConstantBoolSignal, ConstantBoolSignal>
					(operatorType, (ConstantBoolSignal) leftOperand, 
							(ConstantBoolSignal) rightOperand, 
							(x,y) -> x.or(y)){};
				case XOR:
					return new AbstractBinaryOperator
					<ConstantBoolSignal, ConstantBoolSignal, ConstantBoolSignal>
					(operatorType, (ConstantBoolSignal) leftOperand, 
							(ConstantBoolSignal) rightOperand, 
							(x,y) -> x.xor(y)){};
				case IMPLIES:
					return new AbstractBinaryOperator
					<ConstantBoolSignal, ConstantBoolSignal, ConstantBoolSignal>
					(operatorType, (ConstantBoolSignal) leftOperand, 
							(ConstantBoolSignal) rightOperand, 
							(x,y) -> x.implies(y)){};
				case IIFF:
					return new AbstractBinaryOperator
					<ConstantBoolSignal, ConstantBoolSignal, ConstantBoolSignal>
					(operatorType, (ConstantBoolSignal) leftOperand, 
							(ConstantBoolSignal) rightOperand, 
							(x,y) -> x.iiff(y)){};
				// UNTIL and SINCE are the only binary operators with an interval form. A non-null
				// opInterval builds an AbstractBinaryIntervalOperator whose lambda takes the two
				// signals and the interval, and a null one builds a plain operator calling
				// x.until(y).
				case UNTIL:
					if (opInterval != null) {
						return new AbstractBinaryIntervalOperator<ConstantBoolSignal,
						ConstantBoolSignal, ConstantBoolSignal>
						(operatorType, (ConstantBoolSignal) leftOperand, 
							(ConstantBoolSignal) rightOperand, opInterval,
							(x,y, interval) -> x.until(y, interval)){};
					} else {
						return new AbstractBinaryOperator
								<ConstantBoolSignal, ConstantBoolSignal, ConstantBoolSignal>
								(operatorType, (ConstantBoolSignal) leftOperand, 
										(ConstantBoolSignal) rightOperand, 
										(x,y) -> x.until(y)){};
					}
				// Same interval rule as UNTIL, calling x.since(y, interval) or x.since(y).
				case SINCE:
					if (opInterval != null) {
						return new AbstractBinaryIntervalOperator<ConstantBoolSignal,
						ConstantBoolSignal, ConstantBoolSignal>
						(operatorType, (ConstantBoolSignal) leftOperand, 
							(ConstantBoolSignal) rightOperand, opInterval,
							(x,y, interval) -> x.since(y, interval)){};
					} else {
						return new AbstractBinaryOperator
								<ConstantBoolSignal, ConstantBoolSignal, ConstantBoolSignal>
								(operatorType, (ConstantBoolSignal) leftOperand, 
										(ConstantBoolSignal) rightOperand, 
										(x,y) -> x.since(y)){};
					}
				// Reached by arithmetic or comparison operators, or by unary-only ones such as
				// NOT, applied to two constant boolean operands.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else if (continuousBoolSignalType.equals(op2type)) {
				// Constant left, continuous right: the result is typed as ContinuousBoolSignal.
				// Most lambdas cast the method's return value to ContinuousBoolSignal, which would
				// throw ClassCastException when the lambda runs if the returned object were of
				// another class.
				switch(operatorType){
				// Example: AND on a ConstantBoolSignal and a ContinuousBoolSignal builds
				// AbstractBinaryOperator<ContinuousBoolSignal, ConstantBoolSignal,
				// ContinuousBoolSignal> calling x.and(y) with the constant as x.
				case AND:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ConstantBoolSignal, ContinuousBoolSignal>
					(operatorType, (ConstantBoolSignal) leftOperand, 
							(ContinuousBoolSignal) rightOperand, 
							(x,y) -> (ContinuousBoolSignal)x.and(y)){};
				case OR: 
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ConstantBoolSignal, ContinuousBoolSignal>
					(operatorType, (ConstantBoolSignal) leftOperand, 
							(ContinuousBoolSignal) rightOperand, 
							(x,y) -> (ContinuousBoolSignal)x.or(y)){};
				case XOR:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ConstantBoolSignal, ContinuousBoolSignal>
					(operatorType, (ConstantBoolSignal) leftOperand, 
							(ContinuousBoolSignal) rightOperand, 
							(x,y) -> (ContinuousBoolSignal)x.xor(y)){};
				// This lambda carries no cast, so it compiles only if the return type of implies
				// already fits the ContinuousBoolSignal result type.
				case IMPLIES:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ConstantBoolSignal, ContinuousBoolSignal>
					(operatorType, (ConstantBoolSignal) leftOperand, 
							(ContinuousBoolSignal) rightOperand, 
							(x,y) -> x.implies(y)){};
				case IIFF:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ConstantBoolSignal, ContinuousBoolSignal>
					(operatorType, (ConstantBoolSignal) leftOperand, 
							(ContinuousBoolSignal) rightOperand, 
							(x,y) -> (ContinuousBoolSignal)x.iiff(y)){};
				// The interval form keeps the same result type and applies the same
				// ContinuousBoolSignal cast to x.until(y, interval).
				case UNTIL:
					if (opInterval != null) {
						return new AbstractBinaryIntervalOperator<ContinuousBoolSignal,
						ConstantBoolSignal, ContinuousBoolSignal>
						(operatorType, (ConstantBoolSignal) leftOperand, 
							(ContinuousBoolSignal) rightOperand, opInterval,
							(x,y, interval) -> 
							(ContinuousBoolSignal) x.until(y, interval)){};
					} else {
						return new AbstractBinaryOperator
								<ContinuousBoolSignal, ConstantBoolSignal, ContinuousBoolSignal>
								(operatorType, (ConstantBoolSignal) leftOperand, 
									(ContinuousBoolSignal) rightOperand, 
									(x,y) -> (ContinuousBoolSignal) x.until(y)){};
					}
				// SINCE mirrors UNTIL: with an interval it calls x.since(y, interval), and without
				// one x.since(y), each cast to ContinuousBoolSignal.
				case SINCE:
					if (opInterval != null) {
						return new AbstractBinaryIntervalOperator<ContinuousBoolSignal,
						ConstantBoolSignal, ContinuousBoolSignal>
						(operatorType, (ConstantBoolSignal) leftOperand, 
							(ContinuousBoolSignal) rightOperand, opInterval,
							(x,y, interval) -> 
							(ContinuousBoolSignal) x.since(y, interval)){};
					} else {
						return new AbstractBinaryOperator
								<ContinuousBoolSignal, ConstantBoolSignal, ContinuousBoolSignal>
								(operatorType, (ConstantBoolSignal) leftOperand, 
									(ContinuousBoolSignal) rightOperand, 
									(x,y) -> (ContinuousBoolSignal) x.since(y)){};
					}
				// Reached by non-logic operators on this constant/continuous boolean pair.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else if (discreteBoolSignalType.equals(op2type)) {
				// Constant left, discrete right: the same operator set as the continuous pairing,
				// with results typed and cast as DiscreteBoolSignal.
				switch(operatorType){
				// Example: OR on a ConstantBoolSignal and a DiscreteBoolSignal yields
				// AbstractBinaryOperator<DiscreteBoolSignal, ConstantBoolSignal,
				// DiscreteBoolSignal> calling (DiscreteBoolSignal) x.or(y).
				case AND:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, ConstantBoolSignal, DiscreteBoolSignal>
					(operatorType, (ConstantBoolSignal) leftOperand, 
							(DiscreteBoolSignal) rightOperand, 
							(x,y) -> (DiscreteBoolSignal)x.and(y)){};
				case OR: 
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, ConstantBoolSignal, DiscreteBoolSignal>
					(operatorType, (ConstantBoolSignal) leftOperand, 
							(DiscreteBoolSignal) rightOperand, 
							(x,y) -> (DiscreteBoolSignal)x.or(y)){};
				case XOR:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, ConstantBoolSignal, DiscreteBoolSignal>
					(operatorType, (ConstantBoolSignal) leftOperand, 
							(DiscreteBoolSignal) rightOperand, 
							(x,y) -> (DiscreteBoolSignal)x.xor(y)){};
				case IMPLIES:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, ConstantBoolSignal, DiscreteBoolSignal>
					(operatorType, (ConstantBoolSignal) leftOperand, 
							(DiscreteBoolSignal) rightOperand, 
							(x,y) -> x.implies(y)){};
				case IIFF:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, ConstantBoolSignal, DiscreteBoolSignal>
					(operatorType, (ConstantBoolSignal) leftOperand, 
							(DiscreteBoolSignal) rightOperand, 
							(x,y) -> (DiscreteBoolSignal)x.iiff(y)){};
				// The interval decides between AbstractBinaryIntervalOperator and
				// AbstractBinaryOperator, and both cast the until result to DiscreteBoolSignal.
				case UNTIL:
					if (opInterval != null) {
						return new AbstractBinaryIntervalOperator<DiscreteBoolSignal,
						ConstantBoolSignal, DiscreteBoolSignal>
						(operatorType, (ConstantBoolSignal) leftOperand, 
							(DiscreteBoolSignal) rightOperand, opInterval,
							(x,y, interval) -> 
							(DiscreteBoolSignal) x.until(y, interval)){};
					} else {
						return new AbstractBinaryOperator
								<DiscreteBoolSignal, ConstantBoolSignal, DiscreteBoolSignal>
								(operatorType, (ConstantBoolSignal) leftOperand, 
									(DiscreteBoolSignal) rightOperand, 
									(x,y) -> (DiscreteBoolSignal) x.until(y)){};
					}
				// SINCE uses the same two-way choice on opInterval.
				case SINCE:
					if (opInterval != null) {
						return new AbstractBinaryIntervalOperator<DiscreteBoolSignal,
						ConstantBoolSignal, DiscreteBoolSignal>
						(operatorType, (ConstantBoolSignal) leftOperand, 
							(DiscreteBoolSignal) rightOperand, opInterval,
							(x,y, interval) -> 
							(DiscreteBoolSignal) x.since(y, interval)){};
					} else {
						return new AbstractBinaryOperator
								<DiscreteBoolSignal, ConstantBoolSignal, DiscreteBoolSignal>
								(operatorType, (ConstantBoolSignal) leftOperand, 
									(DiscreteBoolSignal) rightOperand, 
									(x,y) -> (DiscreteBoolSignal) x.since(y)){};
					}
				// Unsupported operators on the constant/discrete boolean pair return null.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else {
				// A constant boolean left side pairs only with boolean right sides. A real or bus
				// right operand, for example, lands here and returns null whatever the operator.
				YJLog.logg.error("invalid flow - wrong generic types used: {} and {}",
						op1type, op2type); 
				return null;
			}
		} else if (constantBusSignalType.equals(op1type)) {
			// Both sides constant bus: the logic set plus UNTIL and SINCE, each typed
			// ConstantBusSignal throughout.
			if (constantBusSignalType.equals(op2type)) {
				switch(operatorType){
				case AND:
					return new AbstractBinaryOperator<ConstantBusSignal,
							ConstantBusSignal, ConstantBusSignal>
					(operatorType, (ConstantBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, (x,y) -> x.and(y)){};
				case OR:
					return new AbstractBinaryOperator<ConstantBusSignal,
					ConstantBusSignal, ConstantBusSignal>
					(operatorType, (ConstantBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, (x,y) -> x.or(y)){};
				case XOR:
					return new AbstractBinaryOperator<ConstantBusSignal,
					ConstantBusSignal, ConstantBusSignal>
					(operatorType, (ConstantBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, (x,y) -> x.xor(y)){};
				case IMPLIES:
					return new AbstractBinaryOperator<ConstantBusSignal,
					ConstantBusSignal, ConstantBusSignal>
					(operatorType, (ConstantBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, (x,y) -> x.implies(y)){};
				case IIFF:
					return new AbstractBinaryOperator<ConstantBusSignal,
					ConstantBusSignal, ConstantBusSignal>
					(operatorType, (ConstantBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, (x,y) -> x.iiff(y)){};
				// Bus UNTIL follows the boolean pattern: interval form when opInterval is
				// non-null, plain form otherwise.
				case UNTIL:
					if (opInterval != null) {
						return new AbstractBinaryIntervalOperator<ConstantBusSignal,
						ConstantBusSignal, ConstantBusSignal>
						(operatorType, (ConstantBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, opInterval,
							(x,y, interval) -> x.until(y, interval)){};
					} else {
						return new AbstractBinaryOperator
								<ConstantBusSignal, ConstantBusSignal, ConstantBusSignal>
								(operatorType, (ConstantBusSignal) leftOperand, 
									(ConstantBusSignal) rightOperand, 
									(x,y) -> x.until(y)){};
					}
				// SINCE on two constant buses chooses its form the same way.
				case SINCE:
					if (opInterval != null) {
						return new AbstractBinaryIntervalOperator<ConstantBusSignal,
						ConstantBusSignal, ConstantBusSignal>
						(operatorType, (ConstantBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, opInterval,
							(x,y, interval) -> x.since(y, interval)){};
					} else {
						return new AbstractBinaryOperator
								<ConstantBusSignal, ConstantBusSignal, ConstantBusSignal>
								(operatorType, (ConstantBusSignal) leftOperand, 
									(ConstantBusSignal) rightOperand, 
									(x,y) -> x.since(y)){};
					}
				// Non-logic operators on two constant buses return null.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else if (continuousBusSignalType.equals(op2type)) {
				// Constant bus left, continuous bus right: only AND, OR, XOR, IMPLIES and IIFF are
				// listed, so UNTIL and SINCE on this pair reach the default case and return null,
				// and any opInterval is unused.
				switch(operatorType){
				// Results are typed ContinuousBusSignal, with most lambdas casting the bus
				// method's return value to that class.
				case AND:
					return new AbstractBinaryOperator
					<ContinuousBusSignal, ConstantBusSignal, ContinuousBusSignal>
					(operatorType, (ConstantBusSignal) leftOperand, 
							(ContinuousBusSignal) rightOperand, 
							(x,y) -> (ContinuousBusSignal)x.and(y)){};
				case OR: 
					return new AbstractBinaryOperator
					<ContinuousBusSignal, ConstantBusSignal, ContinuousBusSignal>
					(operatorType, (ConstantBusSignal) leftOperand, 
							(ContinuousBusSignal) rightOperand, 
							(x,y) -> (ContinuousBusSignal) x.or(y)){};
				case XOR:
					return new AbstractBinaryOperator
					<ContinuousBusSignal, ConstantBusSignal, ContinuousBusSignal>
					(operatorType, (ConstantBusSignal) leftOperand, 
							(ContinuousBusSignal) rightOperand, 
							(x,y) -> (ContinuousBusSignal)x.xor(y)){};
				case IMPLIES:
					return new AbstractBinaryOperator
					<ContinuousBusSignal, ConstantBusSignal, ContinuousBusSignal>
					(operatorType, (ConstantBusSignal) leftOperand, 
							(ContinuousBusSignal) rightOperand, 
							(x,y) -> x.implies(y)){};
				case IIFF:
					return new AbstractBinaryOperator
					<ContinuousBusSignal, ConstantBusSignal, ContinuousBusSignal>
					(operatorType, (ConstantBusSignal) leftOperand, 
							(ContinuousBusSignal) rightOperand, 
							(x,y) -> (ContinuousBusSignal)x.iiff(y)){};
				
				// Also reached by UNTIL and SINCE here, unlike the constant/continuous boolean
				// pair.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else if (discreteBusSignalType.equals(op2type)) {
				// Constant bus left, discrete bus right: the same five logic operators, typed and
				// cast as DiscreteBusSignal, and no temporal operators.
				switch(operatorType){
				case AND:
					return new AbstractBinaryOperator
					<DiscreteBusSignal, ConstantBusSignal, DiscreteBusSignal>
					(operatorType, (ConstantBusSignal) leftOperand, 
							(DiscreteBusSignal) rightOperand, 
							(x,y) -> (DiscreteBusSignal)x.and(y)){};
				case OR: 
					return new AbstractBinaryOperator
					<DiscreteBusSignal, ConstantBusSignal, DiscreteBusSignal>
					(operatorType, (ConstantBusSignal) leftOperand, 
							(DiscreteBusSignal) rightOperand, 
							(x,y) -> (DiscreteBusSignal)x.or(y)){};
				case XOR:
					return new AbstractBinaryOperator
					<DiscreteBusSignal, ConstantBusSignal, DiscreteBusSignal>
					(operatorType, (ConstantBusSignal) leftOperand, 
							(DiscreteBusSignal) rightOperand, 
							(x,y) -> (DiscreteBusSignal)x.xor(y)){};
				case IMPLIES:
					return new AbstractBinaryOperator
					<DiscreteBusSignal, ConstantBusSignal, DiscreteBusSignal>
					(operatorType, (ConstantBusSignal) leftOperand, 
							(DiscreteBusSignal) rightOperand, 
							(x,y) -> x.implies(y)){};
				case IIFF:
					return new AbstractBinaryOperator
					<DiscreteBusSignal, ConstantBusSignal, DiscreteBusSignal>
					(operatorType, (ConstantBusSignal) leftOperand, 
							(DiscreteBusSignal) rightOperand, 
							(x,y) -> (DiscreteBusSignal)x.iiff(y)){};
				
				// UNTIL, SINCE and all real-valued operators end here for this pair.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else {
				// A constant bus left side accepts only bus right sides. Boolean or real right
				// operands return null.
				YJLog.logg.error("invalid flow - wrong generic types used: {} and {}",
						op1type, op2type); 
				return null;
			}
		} else if (continuousBoolSignalType.equals(op1type)) {
			// Continuous boolean left, constant boolean right: the result is typed
			// ContinuousBoolSignal and the lambdas call the continuous signal's methods with the
			// constant as argument, so no casts appear.
			if (constantBoolSignalType.equals(op2type)) {
				// Example: XOR on a ContinuousBoolSignal and a ConstantBoolSignal builds
				// AbstractBinaryOperator<ContinuousBoolSignal, ContinuousBoolSignal,
				// ConstantBoolSignal> calling x.xor(y) with the continuous signal as x.
				switch(operatorType){
					case AND:
						return new AbstractBinaryOperator
						<ContinuousBoolSignal, ContinuousBoolSignal, ConstantBoolSignal>
						(operatorType, (ContinuousBoolSignal) leftOperand, 
								(ConstantBoolSignal) rightOperand, 
								(x,y) -> x.and(y)){};
					case OR: 
						return new AbstractBinaryOperator
						<ContinuousBoolSignal, ContinuousBoolSignal, ConstantBoolSignal>
						(operatorType, (ContinuousBoolSignal) leftOperand, 
								(ConstantBoolSignal) rightOperand, 
								(x,y) -> x.or(y)){};
					case XOR:
						return new AbstractBinaryOperator
						<ContinuousBoolSignal, ContinuousBoolSignal, ConstantBoolSignal>
						(operatorType, (ContinuousBoolSignal) leftOperand, 
								(ConstantBoolSignal) rightOperand, 
								(x,y) -> x.xor(y)){};
					case IMPLIES:
						return new AbstractBinaryOperator
						<ContinuousBoolSignal, ContinuousBoolSignal, ConstantBoolSignal>
						(operatorType, (ContinuousBoolSignal) leftOperand, 
								(ConstantBoolSignal) rightOperand, 
								(x,y) -> x.implies(y)){};
					case IIFF:
						return new AbstractBinaryOperator
						<ContinuousBoolSignal, ContinuousBoolSignal, ConstantBoolSignal>
						(operatorType, (ContinuousBoolSignal) leftOperand, 
								(ConstantBoolSignal) rightOperand, 
								(x,y) -> x.iiff(y)){};
					// Temporal operators here keep the continuous left operand as the receiver of
					// until, with or without the interval.
					case UNTIL:
						if (opInterval != null) {
							return new AbstractBinaryIntervalOperator<ContinuousBoolSignal,
							ContinuousBoolSignal, ConstantBoolSignal>
							(operatorType, (ContinuousBoolSignal) leftOperand, 
								(ConstantBoolSignal) rightOperand, opInterval,
								(x,y, interval) -> x.until(y, interval)){};
						} else {
							return new AbstractBinaryOperator
									<ContinuousBoolSignal, ContinuousBoolSignal, ConstantBoolSignal>
									(operatorType, (ContinuousBoolSignal) leftOperand, 
										(ConstantBoolSignal) rightOperand, 
										(x,y) -> x.until(y)){};
						}
					// SINCE follows the same interval choice.
					case SINCE:
						if (opInterval != null) {
							return new AbstractBinaryIntervalOperator<ContinuousBoolSignal,
							ContinuousBoolSignal, ConstantBoolSignal>
							(operatorType, (ContinuousBoolSignal) leftOperand, 
								(ConstantBoolSignal) rightOperand, opInterval,
								(x,y, interval) -> x.since(y, interval)){};
						} else {
							return new AbstractBinaryOperator
									<ContinuousBoolSignal, ContinuousBoolSignal, ConstantBoolSignal>
									(operatorType, (ContinuousBoolSignal) leftOperand, 
										(ConstantBoolSignal) rightOperand, 
										(x,y) -> x.since(y)){};
						}
					// Non-logic operators on this pair return null.
					default:
						YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
								operatorType, op1type, op2type);
						return null;
					}
			} else if (continuousBoolSignalType.equals(op2type)) {
				// Both sides continuous boolean: the full logic and temporal set, every type
				// argument ContinuousBoolSignal.
				switch(operatorType){
					case AND:
						return new AbstractBinaryOperator
						<ContinuousBoolSignal, ContinuousBoolSignal, ContinuousBoolSignal>
						(operatorType, (ContinuousBoolSignal) leftOperand, 
								(ContinuousBoolSignal) rightOperand, 
								(x,y) -> x.and(y)){};
					case OR: 
						return new AbstractBinaryOperator
						<ContinuousBoolSignal, ContinuousBoolSignal, ContinuousBoolSignal>
						(operatorType, (ContinuousBoolSignal) leftOperand, 
								(ContinuousBoolSignal) rightOperand, 
								(x,y) -> x.or(y)){};
					case XOR:
						return new AbstractBinaryOperator
						<ContinuousBoolSignal, ContinuousBoolSignal, ContinuousBoolSignal>
						(operatorType, (ContinuousBoolSignal) leftOperand, 
								(ContinuousBoolSignal) rightOperand, 
								(x,y) -> x.xor(y)){};
					case IMPLIES:
						return new AbstractBinaryOperator
						<ContinuousBoolSignal, ContinuousBoolSignal, ContinuousBoolSignal>
						(operatorType, (ContinuousBoolSignal) leftOperand, 
								(ContinuousBoolSignal) rightOperand, 
								(x,y) -> x.implies(y)){};
					case IIFF:
						return new AbstractBinaryOperator
						<ContinuousBoolSignal, ContinuousBoolSignal, ContinuousBoolSignal>
						(operatorType, (ContinuousBoolSignal) leftOperand, 
								(ContinuousBoolSignal) rightOperand, 
								(x,y) -> x.iiff(y)){};
					// With opInterval non-null, UNTIL calls x.until(y, interval), and otherwise
					// x.until(y).
					case UNTIL:
						if (opInterval != null) {
							return new AbstractBinaryIntervalOperator<ContinuousBoolSignal,
							ContinuousBoolSignal, ContinuousBoolSignal>
							(operatorType, (ContinuousBoolSignal) leftOperand, 
								(ContinuousBoolSignal) rightOperand, opInterval,
								(x,y, interval) -> x.until(y, interval)){};
						} else {
							return new AbstractBinaryOperator
									<ContinuousBoolSignal, ContinuousBoolSignal, ContinuousBoolSignal>
									(operatorType, (ContinuousBoolSignal) leftOperand, 
										(ContinuousBoolSignal) rightOperand, 
										(x,y) -> x.until(y)){};
						}
					// SINCE chooses between x.since(y, interval) and x.since(y) in the same way.
					case SINCE:
						if (opInterval != null) {
							return new AbstractBinaryIntervalOperator<ContinuousBoolSignal,
							ContinuousBoolSignal, ContinuousBoolSignal>
							(operatorType, (ContinuousBoolSignal) leftOperand, 
								(ContinuousBoolSignal) rightOperand, opInterval,
								(x,y, interval) -> x.since(y, interval)){};
						} else {
							return new AbstractBinaryOperator
									<ContinuousBoolSignal, ContinuousBoolSignal, ContinuousBoolSignal>
									(operatorType, (ContinuousBoolSignal) leftOperand, 
										(ContinuousBoolSignal) rightOperand, 
										(x,y) -> x.since(y)){};
						}
					// Reached by real-valued or unary-only operators on two continuous boolean
					// operands.
					default:
						YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
								operatorType, op1type, op2type);
						return null;
					}
			} else {
				// A continuous boolean left side pairs only with constant or continuous boolean
				// operands, so a DiscreteBoolSignal right operand returns null here and continuous
				// and discrete signals are never mixed.
				YJLog.logg.error("invalid flow - wrong generic types used: {} and {}",
						op1type, op2type); 
				return null;
			}
		} else if (discreteBoolSignalType.equals(op1type)) {
			// Discrete boolean left, constant boolean right: lambdas call the discrete signal's
			// methods, and results are typed DiscreteBoolSignal.
			if (constantBoolSignalType.equals(op2type)) {
				switch(operatorType){
					case AND:
						return new AbstractBinaryOperator
						<DiscreteBoolSignal, DiscreteBoolSignal, ConstantBoolSignal>
						(operatorType, (DiscreteBoolSignal) leftOperand, 
								(ConstantBoolSignal) rightOperand, 
								(x,y) -> x.and(y)){};
					case OR: 
						return new AbstractBinaryOperator
						<DiscreteBoolSignal, DiscreteBoolSignal, ConstantBoolSignal>
						(operatorType, (DiscreteBoolSignal) leftOperand, 
								(ConstantBoolSignal) rightOperand, 
								(x,y) -> x.or(y)){};
					case XOR:
						return new AbstractBinaryOperator
						<DiscreteBoolSignal, DiscreteBoolSignal, ConstantBoolSignal>
						(operatorType, (DiscreteBoolSignal) leftOperand, 
								(ConstantBoolSignal) rightOperand, 
								(x,y) -> x.xor(y)){};
					case IMPLIES:
						return new AbstractBinaryOperator
						<DiscreteBoolSignal, DiscreteBoolSignal, ConstantBoolSignal>
						(operatorType, (DiscreteBoolSignal) leftOperand, 
								(ConstantBoolSignal) rightOperand, 
								(x,y) -> x.implies(y)){};
					case IIFF:
						return new AbstractBinaryOperator
						<DiscreteBoolSignal, DiscreteBoolSignal, ConstantBoolSignal>
						(operatorType, (DiscreteBoolSignal) leftOperand, 
								(ConstantBoolSignal) rightOperand, 
								(x,y) -> x.iiff(y)){};
					// Interval and non-interval UNTIL forms both keep the discrete signal as
					// receiver.
					case UNTIL:
						if (opInterval != null) {
							return new AbstractBinaryIntervalOperator<DiscreteBoolSignal,
							DiscreteBoolSignal, ConstantBoolSignal>
							(operatorType, (DiscreteBoolSignal) leftOperand, 
								(ConstantBoolSignal) rightOperand, opInterval,
								(x,y, interval) -> x.until(y, interval)){};
						} else {
							return new AbstractBinaryOperator
									<DiscreteBoolSignal, DiscreteBoolSignal, ConstantBoolSignal>
									(operatorType, (DiscreteBoolSignal) leftOperand, 
										(ConstantBoolSignal) rightOperand, 
										(x,y) -> x.until(y)){};
						}
					// SINCE picks its form from opInterval like UNTIL.
					case SINCE:
						if (opInterval != null) {
							return new AbstractBinaryIntervalOperator<DiscreteBoolSignal,
							DiscreteBoolSignal, ConstantBoolSignal>
							(operatorType, (DiscreteBoolSignal) leftOperand, 
								(ConstantBoolSignal) rightOperand, opInterval,
								(x,y, interval) -> x.since(y, interval)){};
						} else {
							return new AbstractBinaryOperator
									<DiscreteBoolSignal, DiscreteBoolSignal, ConstantBoolSignal>
									(operatorType, (DiscreteBoolSignal) leftOperand, 
										(ConstantBoolSignal) rightOperand, 
										(x,y) -> x.since(y)){};
						}
					// Unsupported operators on the discrete/constant boolean pair return null.
					default:
						YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
								operatorType, op1type, op2type);
						return null;
					}
			} else if (discreteBoolSignalType.equals(op2type)) {
				// Both sides discrete boolean: the full logic and temporal set with
				// DiscreteBoolSignal for every type argument.
				switch(operatorType){
					case AND:
						return new AbstractBinaryOperator
						<DiscreteBoolSignal, DiscreteBoolSignal, DiscreteBoolSignal>
						(operatorType, (DiscreteBoolSignal) leftOperand, 
								(DiscreteBoolSignal) rightOperand, 
								(x,y) -> x.and(y)){};
					case OR: 
						return new AbstractBinaryOperator
						<DiscreteBoolSignal, DiscreteBoolSignal, DiscreteBoolSignal>
						(operatorType, (DiscreteBoolSignal) leftOperand, 
								(DiscreteBoolSignal) rightOperand, 
								(x,y) -> x.or(y)){};
					case XOR:
						return new AbstractBinaryOperator
						<DiscreteBoolSignal, DiscreteBoolSignal, DiscreteBoolSignal>
						(operatorType, (DiscreteBoolSignal) leftOperand, 
								(DiscreteBoolSignal) rightOperand, 
								(x,y) -> x.xor(y)){};
					case IMPLIES:
						return new AbstractBinaryOperator
						<DiscreteBoolSignal, DiscreteBoolSignal, DiscreteBoolSignal>
						(operatorType, (DiscreteBoolSignal) leftOperand, 
								(DiscreteBoolSignal) rightOperand, 
								(x,y) -> x.implies(y)){};
					case IIFF:
						return new AbstractBinaryOperator
						<DiscreteBoolSignal, DiscreteBoolSignal, DiscreteBoolSignal>
						(operatorType, (DiscreteBoolSignal) leftOperand, 
								(DiscreteBoolSignal) rightOperand, 
								(x,y) -> x.iiff(y)){};
					// The interval form is used only when opInterval is non-null, so the
					// three-argument overload always gives the plain form.
					case UNTIL:
						if (opInterval != null) {
							return new AbstractBinaryIntervalOperator<DiscreteBoolSignal,
							DiscreteBoolSignal, DiscreteBoolSignal>
							(operatorType, (DiscreteBoolSignal) leftOperand, 
								(DiscreteBoolSignal) rightOperand, opInterval,
								(x,y, interval) -> x.until(y, interval)){};
						} else {
							return new AbstractBinaryOperator
									<DiscreteBoolSignal, DiscreteBoolSignal, DiscreteBoolSignal>
									(operatorType, (DiscreteBoolSignal) leftOperand, 
										(DiscreteBoolSignal) rightOperand, 
										(x,y) -> x.until(y)){};
						}
					// SINCE follows the same rule.
					case SINCE:
						if (opInterval != null) {
							return new AbstractBinaryIntervalOperator<DiscreteBoolSignal,
							DiscreteBoolSignal, DiscreteBoolSignal>
							(operatorType, (DiscreteBoolSignal) leftOperand, 
								(DiscreteBoolSignal) rightOperand, opInterval,
								(x,y, interval) -> x.since(y, interval)){};
						} else {
							return new AbstractBinaryOperator
									<DiscreteBoolSignal, DiscreteBoolSignal, DiscreteBoolSignal>
									(operatorType, (DiscreteBoolSignal) leftOperand, 
										(DiscreteBoolSignal) rightOperand, 
										(x,y) -> x.since(y)){};
						}
					// Reached by non-boolean operators on two discrete boolean operands.
					default:
						YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
								operatorType, op1type, op2type);
						return null;
					}
			} else {
				// A discrete boolean left side accepts only discrete or constant boolean right
				// operands. A continuous right side returns null.
				YJLog.logg.error("invalid flow - wrong generic types used: {} and {}",
						op1type, op2type); 
				return null;
			}
		} else if (constantRealSignalType.equals(op1type)) {
			// Both sides constant real: ADD, SUBTRACT, MULTIPLY and DIVIDE keep ConstantRealSignal
			// as the result, while the six comparisons switch the result to ConstantBoolSignal. No
			// real operator has an interval form.
			if (constantRealSignalType.equals(op2type)) {
				switch(operatorType){
				// x is the left operand, so SUBTRACT and DIVIDE compute left minus right and left
				// divided by right through x.subtract(y) and x.divide(y).
				case ADD:
					return new AbstractBinaryOperator
					<ConstantRealSignal, ConstantRealSignal, ConstantRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.add(y)){};
				case SUBTRACT:
					return new AbstractBinaryOperator
					<ConstantRealSignal, ConstantRealSignal, ConstantRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.subtract(y)){};
				case MULTIPLY:
					return new AbstractBinaryOperator
					<ConstantRealSignal, ConstantRealSignal, ConstantRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.multiply(y)){};
				case DIVIDE:
					return new AbstractBinaryOperator
					<ConstantRealSignal, ConstantRealSignal, ConstantRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.divide(y)){};
				// Comparisons change the first type argument to ConstantBoolSignal while both
				// operand types stay ConstantRealSignal. For example, GREATER builds
				// <ConstantBoolSignal, ConstantRealSignal, ConstantRealSignal> calling
				// x.greaterThan(y).
				case EQUALEQUAL:
					return new AbstractBinaryOperator
					<ConstantBoolSignal, ConstantRealSignal, ConstantRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.isEqual(y)){};
				case NOTEQUAL:
					return new AbstractBinaryOperator
					<ConstantBoolSignal, ConstantRealSignal, ConstantRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.notEqual(y)){};
				case GREATER:
					return new AbstractBinaryOperator
					<ConstantBoolSignal, ConstantRealSignal, ConstantRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.greaterThan(y)){};
				case GREATEREQUAL:
					return new AbstractBinaryOperator
					<ConstantBoolSignal, ConstantRealSignal, ConstantRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.greaterEqual(y)){};
				case LESSER:
					return new AbstractBinaryOperator
					<ConstantBoolSignal, ConstantRealSignal, ConstantRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.lesserThan(y)){};
				case LESSEREQUAL:
					return new AbstractBinaryOperator
					<ConstantBoolSignal, ConstantRealSignal, ConstantRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.lesserEqual(y)){};
				// Logic and temporal operators on two constant reals return null.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else if (continuousRealSignalType.equals(op2type)) {
				// Constant real left, continuous real right: arithmetic results are typed
				// ContinuousRealSignal and comparisons ContinuousBoolSignal, with casts on most
				// lambdas.
				switch(operatorType){
				// Example: ADD gives AbstractBinaryOperator<ContinuousRealSignal,
				// ConstantRealSignal, ContinuousRealSignal> with (ContinuousRealSignal) x.add(y),
				// the constant being x.
				case ADD:
					return new AbstractBinaryOperator
					<ContinuousRealSignal, ConstantRealSignal, ContinuousRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> (ContinuousRealSignal)x.add(y)){};
				case SUBTRACT:
					return new AbstractBinaryOperator
					<ContinuousRealSignal, ConstantRealSignal, ContinuousRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> x.subtract(y)){};
				case MULTIPLY:
					return new AbstractBinaryOperator
					<ContinuousRealSignal, ConstantRealSignal, ContinuousRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> (ContinuousRealSignal)x.multiply(y)){};
				case DIVIDE:
					return new AbstractBinaryOperator
					<ContinuousRealSignal, ConstantRealSignal, ContinuousRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> x.divide(y)){};
				// Each comparison casts its result to ContinuousBoolSignal, which throws
				// ClassCastException when the lambda runs if the comparison returns another class.
				case EQUALEQUAL:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ConstantRealSignal, ContinuousRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> (ContinuousBoolSignal)x.isEqual(y)){};
				case NOTEQUAL:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ConstantRealSignal, ContinuousRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> (ContinuousBoolSignal)x.notEqual(y)){};
				case GREATER:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ConstantRealSignal, ContinuousRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> (ContinuousBoolSignal)x.greaterThan(y)){};
				case GREATEREQUAL:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ConstantRealSignal, ContinuousRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> (ContinuousBoolSignal)x.greaterEqual(y)){};
				case LESSER:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ConstantRealSignal, ContinuousRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> (ContinuousBoolSignal)x.lesserThan(y)){};
				case LESSEREQUAL:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ConstantRealSignal, ContinuousRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> (ContinuousBoolSignal)x.lesserEqual(y)){};
				// Non-real operators on the constant/continuous real pair return null.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else if (discreteRealSignalType.equals(op2type)) {
				// Constant real left, discrete real right: arithmetic results are typed
				// DiscreteRealSignal and comparisons DiscreteBoolSignal.
				switch(operatorType){
				case ADD:
					return new AbstractBinaryOperator
					<DiscreteRealSignal, ConstantRealSignal, DiscreteRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> (DiscreteRealSignal)x.add(y)){};
				case SUBTRACT:
					return new AbstractBinaryOperator
					<DiscreteRealSignal, ConstantRealSignal, DiscreteRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> x.subtract(y)){};
				case MULTIPLY:
					return new AbstractBinaryOperator
					<DiscreteRealSignal, ConstantRealSignal, DiscreteRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> (DiscreteRealSignal)x.multiply(y)){};
				case DIVIDE:
					return new AbstractBinaryOperator
					<DiscreteRealSignal, ConstantRealSignal, DiscreteRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> x.divide(y)){};
				// Example: EQUALEQUAL gives <DiscreteBoolSignal, ConstantRealSignal,
				// DiscreteRealSignal> with (DiscreteBoolSignal) x.isEqual(y).
				case EQUALEQUAL:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, ConstantRealSignal, DiscreteRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> (DiscreteBoolSignal)x.isEqual(y)){};
				case NOTEQUAL:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, ConstantRealSignal, DiscreteRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> (DiscreteBoolSignal)x.notEqual(y)){};
				case GREATER:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, ConstantRealSignal, DiscreteRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> (DiscreteBoolSignal)x.greaterThan(y)){};
				case GREATEREQUAL:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, ConstantRealSignal, DiscreteRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> (DiscreteBoolSignal)x.greaterEqual(y)){};
				case LESSER:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, ConstantRealSignal, DiscreteRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> (DiscreteBoolSignal)x.lesserThan(y)){};
				case LESSEREQUAL:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, ConstantRealSignal, DiscreteRealSignal>
					(operatorType, (ConstantRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> (DiscreteBoolSignal)x.lesserEqual(y)){};
				// Non-real operators on this pair end with null.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else {
				// A constant real left side accepts only real right operands. A boolean or bus
				// right operand returns null.
				YJLog.logg.error("invalid flow - wrong generic types used: {} and {}",
						op1type, op2type); 
				return null;
			}
		} else if (continuousRealSignalType.equals(op1type)) {
			// Continuous real left, constant real right: the continuous signal is the receiver,
			// arithmetic results are ContinuousRealSignal and comparisons ContinuousBoolSignal,
			// with no casts in the lambdas.
			if (constantRealSignalType.equals(op2type)) {
				switch(operatorType){
				case ADD:
					return new AbstractBinaryOperator
					<ContinuousRealSignal, ContinuousRealSignal, ConstantRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.add(y)){};
				case SUBTRACT:
					return new AbstractBinaryOperator
					<ContinuousRealSignal, ContinuousRealSignal, ConstantRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.subtract(y)){};
				case MULTIPLY:
					return new AbstractBinaryOperator
					<ContinuousRealSignal, ContinuousRealSignal, ConstantRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.multiply(y)){};
				case DIVIDE:
					return new AbstractBinaryOperator
					<ContinuousRealSignal, ContinuousRealSignal, ConstantRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.divide(y)){};
				// The comparison block changes only the first type argument, to
				// ContinuousBoolSignal.
				case EQUALEQUAL:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ContinuousRealSignal, ConstantRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.isEqual(y)){};
				case NOTEQUAL:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ContinuousRealSignal, ConstantRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.notEqual(y)){};
				case GREATER:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ContinuousRealSignal, ConstantRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.greaterThan(y)){};
				case GREATEREQUAL:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ContinuousRealSignal, ConstantRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.greaterEqual(y)){};
				case LESSER:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ContinuousRealSignal, ConstantRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.lesserThan(y)){};
				case LESSEREQUAL:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ContinuousRealSignal, ConstantRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.lesserEqual(y)){};
				// Logic and temporal operators on this pair return null.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else if (continuousRealSignalType.equals(op2type)) {
				// Both sides continuous real: every arithmetic result is ContinuousRealSignal and
				// every comparison result ContinuousBoolSignal.
				switch(operatorType){
				case ADD:
					return new AbstractBinaryOperator
					<ContinuousRealSignal, ContinuousRealSignal, ContinuousRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> x.add(y)){};
				case SUBTRACT:
					return new AbstractBinaryOperator
					<ContinuousRealSignal, ContinuousRealSignal, ContinuousRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> x.subtract(y)){};
				case MULTIPLY:
					return new AbstractBinaryOperator
					<ContinuousRealSignal, ContinuousRealSignal, ContinuousRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> x.multiply(y)){};
				case DIVIDE:
					return new AbstractBinaryOperator
					<ContinuousRealSignal, ContinuousRealSignal, ContinuousRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> x.divide(y)){};
				// Example: LESSEREQUAL builds <ContinuousBoolSignal, ContinuousRealSignal,
				// ContinuousRealSignal> calling x.lesserEqual(y).
				case EQUALEQUAL:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ContinuousRealSignal, ContinuousRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> x.isEqual(y)){};
				case NOTEQUAL:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ContinuousRealSignal, ContinuousRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> x.notEqual(y)){};
				case GREATER:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ContinuousRealSignal, ContinuousRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> x.greaterThan(y)){};
				case GREATEREQUAL:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ContinuousRealSignal, ContinuousRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> x.greaterEqual(y)){};
				case LESSER:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ContinuousRealSignal, ContinuousRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> x.lesserThan(y)){};
				case LESSEREQUAL:
					return new AbstractBinaryOperator
					<ContinuousBoolSignal, ContinuousRealSignal, ContinuousRealSignal>
					(operatorType, (ContinuousRealSignal) leftOperand, 
							(ContinuousRealSignal) rightOperand, 
							(x,y) -> x.lesserEqual(y)){};
				// Non-real operators on two continuous reals return null.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else {
				// A continuous real left side pairs only with constant or continuous real
				// operands. A DiscreteRealSignal right operand returns null.
				YJLog.logg.error("invalid flow - wrong generic types used: {} and {}",
						op1type, op2type); 
				return null;
			}
		} else if (discreteRealSignalType.equals(op1type)) {
			// Discrete real left, constant real right: arithmetic results are DiscreteRealSignal
			// and comparisons DiscreteBoolSignal, with the discrete signal as receiver.
			if (constantRealSignalType.equals(op2type)) {
				switch(operatorType){
				case ADD:
					return new AbstractBinaryOperator
					<DiscreteRealSignal, DiscreteRealSignal, ConstantRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.add(y)){};
				case SUBTRACT:
					return new AbstractBinaryOperator
					<DiscreteRealSignal, DiscreteRealSignal, ConstantRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.subtract(y)){};
				case MULTIPLY:
					return new AbstractBinaryOperator
					<DiscreteRealSignal, DiscreteRealSignal, ConstantRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.multiply(y)){};
				case DIVIDE:
					return new AbstractBinaryOperator
					<DiscreteRealSignal, DiscreteRealSignal, ConstantRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.divide(y)){};
				// Comparisons here produce DiscreteBoolSignal-typed operators without casts.
				case EQUALEQUAL:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, DiscreteRealSignal, ConstantRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.isEqual(y)){};
				case NOTEQUAL:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, DiscreteRealSignal, ConstantRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.notEqual(y)){};
				case GREATER:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, DiscreteRealSignal, ConstantRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.greaterThan(y)){};
				case GREATEREQUAL:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, DiscreteRealSignal, ConstantRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.greaterEqual(y)){};
				case LESSER:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, DiscreteRealSignal, ConstantRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.lesserThan(y)){};
				case LESSEREQUAL:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, DiscreteRealSignal, ConstantRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(ConstantRealSignal) rightOperand, 
							(x,y) -> x.lesserEqual(y)){};
				// Non-real operators on this pair end with null.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else if (discreteRealSignalType.equals(op2type)) {
				// Both sides discrete real: arithmetic stays DiscreteRealSignal, and the
				// comparisons give DiscreteBoolSignal.
				switch(operatorType){
				case ADD:
					return new AbstractBinaryOperator
					<DiscreteRealSignal, DiscreteRealSignal, DiscreteRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> x.add(y)){};
				case SUBTRACT:
					return new AbstractBinaryOperator
					<DiscreteRealSignal, DiscreteRealSignal, DiscreteRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> x.subtract(y)){};
				case MULTIPLY:
					return new AbstractBinaryOperator
					<DiscreteRealSignal, DiscreteRealSignal, DiscreteRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> x.multiply(y)){};
				case DIVIDE:
					return new AbstractBinaryOperator
					<DiscreteRealSignal, DiscreteRealSignal, DiscreteRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> x.divide(y)){};
				// Example: EQUALEQUAL builds <DiscreteBoolSignal, DiscreteRealSignal,
				// DiscreteRealSignal> calling x.isEqual(y).
				case EQUALEQUAL:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, DiscreteRealSignal, DiscreteRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> x.isEqual(y)){};
				case NOTEQUAL:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, DiscreteRealSignal, DiscreteRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> x.notEqual(y)){};
				case GREATER:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, DiscreteRealSignal, DiscreteRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> x.greaterThan(y)){};
				case GREATEREQUAL:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, DiscreteRealSignal, DiscreteRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> x.greaterEqual(y)){};
				case LESSER:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, DiscreteRealSignal, DiscreteRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> x.lesserThan(y)){};
				case LESSEREQUAL:
					return new AbstractBinaryOperator
					<DiscreteBoolSignal, DiscreteRealSignal, DiscreteRealSignal>
					(operatorType, (DiscreteRealSignal) leftOperand, 
							(DiscreteRealSignal) rightOperand, 
							(x,y) -> x.lesserEqual(y)){};
				// Logic and temporal operators on two discrete reals return null.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else {
				// A discrete real left side accepts only discrete or constant real right operands.
				YJLog.logg.error("invalid flow - wrong generic types used: {} and {}",
						op1type, op2type); 
				return null;
			}
		} else if (continuousBusSignalType.equals(op1type)) {
			// Continuous bus left, constant bus right: only the five logic operators, all typed
			// ContinuousBusSignal on the result and left side. UNTIL and SINCE reach the default
			// case.
			if (constantBusSignalType.equals(op2type)) {
				switch(operatorType){
				case AND:
					return new AbstractBinaryOperator
					<ContinuousBusSignal, ContinuousBusSignal, ConstantBusSignal>
					(operatorType, (ContinuousBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, 
							(x,y) -> x.and(y)){};
				case OR:
					return new AbstractBinaryOperator
					<ContinuousBusSignal, ContinuousBusSignal, ConstantBusSignal>
					(operatorType, (ContinuousBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, 
							(x,y) -> x.or(y)){};
				case XOR:
					return new AbstractBinaryOperator
					<ContinuousBusSignal, ContinuousBusSignal, ConstantBusSignal>
					(operatorType, (ContinuousBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, 
							(x,y) -> x.xor(y)){};
				case IMPLIES:
					return new AbstractBinaryOperator
					<ContinuousBusSignal, ContinuousBusSignal, ConstantBusSignal>
					(operatorType, (ContinuousBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, 
							(x,y) -> x.implies(y)){};
				case IIFF:
					return new AbstractBinaryOperator
					<ContinuousBusSignal, ContinuousBusSignal, ConstantBusSignal>
					(operatorType, (ContinuousBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, 
							(x,y) -> x.iiff(y)){};
				// Temporal and real-valued operators on this bus pair return null.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else if (continuousBusSignalType.equals(op2type)) {
				// Both sides continuous bus: the same five logic operators and no temporal ones,
				// so opInterval is never used in this branch.
				switch(operatorType){
				case AND:
					return new AbstractBinaryOperator
					<ContinuousBusSignal, ContinuousBusSignal, ContinuousBusSignal>
					(operatorType, (ContinuousBusSignal) leftOperand, 
							(ContinuousBusSignal) rightOperand, 
							(x,y) -> x.and(y)){};
				case OR:
					return new AbstractBinaryOperator
					<ContinuousBusSignal, ContinuousBusSignal, ContinuousBusSignal>
					(operatorType, (ContinuousBusSignal) leftOperand, 
							(ContinuousBusSignal) rightOperand, 
							(x,y) -> x.or(y)){};
				case XOR:
					return new AbstractBinaryOperator
					<ContinuousBusSignal, ContinuousBusSignal, ContinuousBusSignal>
					(operatorType, (ContinuousBusSignal) leftOperand, 
							(ContinuousBusSignal) rightOperand, 
							(x,y) -> x.xor(y)){};
				case IMPLIES:
					return new AbstractBinaryOperator
					<ContinuousBusSignal, ContinuousBusSignal, ContinuousBusSignal>
					(operatorType, (ContinuousBusSignal) leftOperand, 
							(ContinuousBusSignal) rightOperand, 
							(x,y) -> x.implies(y)){};
				case IIFF:
					return new AbstractBinaryOperator
					<ContinuousBusSignal, ContinuousBusSignal, ContinuousBusSignal>
					(operatorType, (ContinuousBusSignal) leftOperand, 
							(ContinuousBusSignal) rightOperand, 
							(x,y) -> x.iiff(y)){};
				// UNTIL, SINCE and non-logic operators on two continuous buses return null.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else {
				// A continuous bus left side accepts only constant or continuous bus right
				// operands. A discrete bus right side returns null.
				YJLog.logg.error("invalid flow - wrong generic types used: {} and {}",
						op1type, op2type); 
				return null;
			}
		} else if (discreteBusSignalType.equals(op1type)) {
			// Discrete bus left, constant bus right: five logic operators typed DiscreteBusSignal
			// on the result and left side.
			if (constantBusSignalType.equals(op2type)) {
				switch(operatorType){
				case AND:
					return new AbstractBinaryOperator
					<DiscreteBusSignal, DiscreteBusSignal, ConstantBusSignal>
					(operatorType, (DiscreteBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, 
							(x,y) -> x.and(y)){};
				case OR:
					return new AbstractBinaryOperator
					<DiscreteBusSignal, DiscreteBusSignal, ConstantBusSignal>
					(operatorType, (DiscreteBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, 
							(x,y) -> x.or(y)){};
				case XOR:
					return new AbstractBinaryOperator
					<DiscreteBusSignal, DiscreteBusSignal, ConstantBusSignal>
					(operatorType, (DiscreteBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, 
							(x,y) -> x.xor(y)){};
				case IMPLIES:
					return new AbstractBinaryOperator
					<DiscreteBusSignal, DiscreteBusSignal, ConstantBusSignal>
					(operatorType, (DiscreteBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, 
							(x,y) -> x.implies(y)){};
				case IIFF:
					return new AbstractBinaryOperator
					<DiscreteBusSignal, DiscreteBusSignal, ConstantBusSignal>
					(operatorType, (DiscreteBusSignal) leftOperand, 
							(ConstantBusSignal) rightOperand, 
							(x,y) -> x.iiff(y)){};
				// Temporal and real-valued operators on this pair return null.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else if (discreteBusSignalType.equals(op2type)) {
				// Both sides discrete bus: the same five logic operators, all type arguments
				// DiscreteBusSignal.
				switch(operatorType){
				case AND:
					return new AbstractBinaryOperator
					<DiscreteBusSignal, DiscreteBusSignal, DiscreteBusSignal>
					(operatorType, (DiscreteBusSignal) leftOperand, 
							(DiscreteBusSignal) rightOperand, 
							(x,y) -> x.and(y)){};
				case OR:
					return new AbstractBinaryOperator
					<DiscreteBusSignal, DiscreteBusSignal, DiscreteBusSignal>
					(operatorType, (DiscreteBusSignal) leftOperand, 
							(DiscreteBusSignal) rightOperand, 
							(x,y) -> x.or(y)){};
				case XOR:
					return new AbstractBinaryOperator
					<DiscreteBusSignal, DiscreteBusSignal, DiscreteBusSignal>
					(operatorType, (DiscreteBusSignal) leftOperand, 
							(DiscreteBusSignal) rightOperand, 
							(x,y) -> x.xor(y)){};
				case IMPLIES:
					return new AbstractBinaryOperator
					<DiscreteBusSignal, DiscreteBusSignal, DiscreteBusSignal>
					(operatorType, (DiscreteBusSignal) leftOperand, 
							(DiscreteBusSignal) rightOperand, 
							(x,y) -> x.implies(y)){};
				case IIFF:
					return new AbstractBinaryOperator
					<DiscreteBusSignal, DiscreteBusSignal, DiscreteBusSignal>
					(operatorType, (DiscreteBusSignal) leftOperand, 
							(DiscreteBusSignal) rightOperand, 
							(x,y) -> x.iiff(y)){};
				// Reached by UNTIL, SINCE or any non-logic operator on two discrete buses.
				default:
					YJLog.logg.error("invalid flow - wrong operation {} used for types: {} and {}",
							operatorType, op1type, op2type);
					return null;
				}
			} else {
				// A discrete bus left side accepts only constant or discrete bus right operands.
				YJLog.logg.error("invalid flow - wrong generic types used: {} and {}",
						op1type, op2type); 
				return null;
			}
		} else {
			// The left operand's exact class matched none of the nine tokens, for example a
			// subclass of a listed signal type. The right operand and operatorType are not
			// inspected before null is returned.
			YJLog.logg.error("invalid flow - wrong generic types used: {} and {}",
					op1type, op2type); 
			return null;
		}
	}
}
