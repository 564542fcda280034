/*
 * Catalogues the unary and binary operators of the expression language. Each constant pairs its
 * token text with its operand count. A map keyed by that text is filled once at class load, and
 * get uses it to resolve a parsed operator to its constant, whose getNbrOfParameters gives how
 * many operands it takes.
 */
package nortaTec.definition;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum OperatorType {
	/**
	 * Unary forms carry the _unary suffix, so get("-") resolves to SUBTRACT and only "-_unary"
	 * resolves to MINUS; ABS is likewise "abs_unary", leaving plain "abs" to the template of that
	 * name.
	 */
	MINUS(KeywordStr.MINUS_UNARY_STR, 1),
	ABS(KeywordStr.ABS_STR+KeywordStr.UNARY_STR, 1),
	ADD(KeywordStr.ADD_STR, 2),
	SUBTRACT(KeywordStr.SUBTRACT_STR, 2),
	MULTIPLY(KeywordStr.MULTIPLY_STR, 2),
	DIVIDE(KeywordStr.DIVIDE_STR, 2),
	MODULO(KeywordStr.MODULO_STR, 2),
	
	EQUALEQUAL(KeywordStr.EQUALEQUAL_STR, 2),	
	NOTEQUAL(KeywordStr.NOTEQUAL_STR, 2),	
	GREATER(KeywordStr.GREATER_STR, 2),
	GREATEREQUAL(KeywordStr.GREATEREQUAL_STR, 2),	
	LESSER(KeywordStr.LESSER_STR, 2),
	LESSEREQUAL(KeywordStr.LESSEREQUAL_STR, 2), 
	
	NOT(KeywordStr.NOT_STR, 1),	
	AND(KeywordStr.AND_STR, 2),
	OR(KeywordStr.OR_STR, 2),
	XOR(KeywordStr.XOR_STR, 2),
	IMPLIES(KeywordStr.IMPLIES_STR, 2),
	IIFF(KeywordStr.IIFF_STR, 2), 

	/**
	 * Until and since take two operands; the other temporal operators and the edge and match
	 * markers take one, and each NS constant has its own text.
	 */
	UNTIL(KeywordStr.UNTIL_STR, 2),
	UNTIL_NS(KeywordStr.UNTIL_NS_STR, 2),
	SINCE(KeywordStr.SINCE_STR, 2),
	SINCE_NS(KeywordStr.SINCE_NS_STR, 2),
	EVENTUALLY(KeywordStr.EVENTUALLY_STR, 1),
	EVENTUALLY_NS(KeywordStr.EVENTUALLY_NS_STR, 1),
	ONCE(KeywordStr.ONCE_STR, 1),
	ONCE_NS(KeywordStr.ONCE_NS_STR, 1),
	ALWAYS(KeywordStr.ALWAYS_STR, 1),
	ALWAYS_NS(KeywordStr.ALWAYS_NS_STR, 1),
	HISTORICALLY(KeywordStr.HISTORICALLY_STR, 1),
	HISTORICALLY_NS(KeywordStr.HISTORICALLY_NS_STR, 1),
	
	FALL(KeywordStr.FALL_STR, 1),
	RISE(KeywordStr.RISE_STR, 1),
	MATCH_BEGIN(KeywordStr.MATCH_BEGIN_STR, 1),
	MATCH_END(KeywordStr.MATCH_END_STR, 1);
	
			
	private final String name; 
	private final int nbrOfParameters;
	
	
	public int getNbrOfParameters() {
		return nbrOfParameters;
	}
	
	public String getName() {
		return name;
	}
	
	private static final Map<String, OperatorType> ENUM_MAP; 

	static { 
		Map<String, OperatorType> map = new ConcurrentHashMap<String, OperatorType>();
		for (OperatorType instance : OperatorType.values()) { 
			map.put(instance.getName(), instance); 
		} 
		ENUM_MAP = Collections.unmodifiableMap(map);
	} 
	
	/**
	 * Exact-text lookup; unknown text throws IllegalArgumentException, and null throws
	 * NullPointerException from the concurrent map.
	 */
	public static OperatorType get(String name) {
			OperatorType res = ENUM_MAP.get(name);
			if (res == null) { 
				throw new IllegalArgumentException(String.format("There is no value with name '%s' in Enum IOType", name)); 
			} 
			return res;
	}
	
	OperatorType (String name, int nbrOfParameters) { 
		this.name = name; 
		this.nbrOfParameters = nbrOfParameters;
	} 
	
}
