/*
 * Holds the reserved words and symbols of the language as string constants and gathers them into
 * one set, so isKeyword can tell whether a token text is reserved. The constants are compile-time
 * values, which lets the enums of this package use them as their names and as switch labels. The
 * set is filled once in a static block, in the order of the add calls. Several constants share one
 * text, so the set holds fewer entries than there are add calls.
 */
package nortaTec.definition;

import java.util.LinkedHashSet;
import java.util.Set;

public final class KeywordStr {

	/**
	 * Type names; these seven serve as the names of the DomainType constants.
	 */
	public final static String ASSERTION_STR = "assertion";
	public final static String REAL_STR = "real";
	public final static String BOOL_STR = "bool";
	public final static String INT_STR = "int";
	public final static String BUS_STR = "bus";
	public final static String VOID_STR = "void";
	public final static String BOUND_STR = "bound";
	/**
	 * The boolean literals, used as the names of BooleanType constants.
	 */
	public final static String TRUE_STR = "true";
	public final static String FALSE_STR = "false";
	/**
	 * Signal directions, used as the names of IOType constants.
	 */
	public final static String INPUT_STR = "input";
	public final static String OUTPUT_STR = "output";
	public final static String INTERNAL_STR = "internal";
	/**
	 * Punctuation. Several of these texts recur below under other names: * as MULTIPLY_STR and
	 * TRE_STAR_STR, ? and ! as TRE_PRE_STR and TRE_POST_STR, && and || as TRE_INTER_STR and
	 * TRE_UNION_STR, and ; as TRE_FOLLOWBY_STR.
	 */
	public final static String LPAREN_STR = "(";
	public final static String RPAREN_STR = ")";
	public final static String LBRACE_STR = "{";
	public final static String RBRACE_STR = "}";
	public final static String LBRACK_STR = "[";
	public final static String RBRACK_STR = "]";
	public final static String SEMICOLON_STR = ";";
	public final static String COLON_STR = ":";
	public final static String COMMA_STR = ",";
	public final static String DOT_STR = ".";
	public final static String STAR_STR = "*";
	public final static String QUESTIONMARK_STR = "?";
	public final static String EXCLAMATIONMARK_STR = "!";
	public final static String AMPERSAND_STR = "&";
	public final static String PIPE_STR = "|";
	public final static String DOUBLE_AMPERSAND_STR = "&&";
	public final static String DOUBLE_PIPE_STR = "||";
	/**
	 * EQUAL_STR and PLUSEQUAL_STR are used as switch labels by OperatorAssignType.get, which only
	 * works because they are compile-time constants.
	 */
	public final static String EQUAL_STR = "=";
	public final static String PLUSEQUAL_STR = "+=";
	
	/**
	 * Suffix that marks the unary form of an operator: MINUS_UNARY_STR evaluates to "-_unary", so
	 * unary minus and SUBTRACT_STR's "-" stay distinct names, and OperatorType builds its unary
	 * abs name the same way from ABS_STR.
	 */
	public final static String UNARY_STR = "_unary";
	public final static String MINUS_UNARY_STR = "-"+UNARY_STR;
	public final static String ADD_STR = "+";
	public final static String SUBTRACT_STR = "-";
	public final static String MULTIPLY_STR = "*";
	public final static String DIVIDE_STR = "/";
	public final static String MODULO_STR = "%";
	
	/**
	 * Comparison operators, the names of OperatorType's binary comparison constants.
	 */
	public final static String EQUALEQUAL_STR = "==";
	public final static String NOTEQUAL_STR = "!=";
	public final static String GREATER_STR = ">";
	public final static String GREATEREQUAL_STR = ">=";
	public final static String LESSER_STR = "<";
	public final static String LESSEREQUAL_STR = "<=";
	
	/**
	 * Logical and temporal operators matched by OperatorType; every NS variant is a separate
	 * literal of its own.
	 */
	public final static String NOT_STR = "not";
	public final static String AND_STR = "and";
	public final static String OR_STR = "or";
	public final static String XOR_STR = "xor";
	public final static String IMPLIES_STR = "->";
	public final static String IIFF_STR = "<->";
	public final static String UNTIL_STR = "until";
	public final static String SINCE_STR = "since";
	public final static String UNTIL_NS_STR = "untilNS";
	public final static String SINCE_NS_STR = "sinceNS";
	public final static String ALWAYS_STR = "always";
	public final static String ALWAYS_NS_STR = "alwaysNS";
	public final static String HISTORICALLY_STR = "historically";
	public final static String HISTORICALLY_NS_STR = "historicallyNS";
	public final static String ONCE_STR = "once";
	public final static String ONCE_NS_STR = "onceNS";
	public final static String EVENTUALLY_STR = "eventually";
	public final static String EVENTUALLY_NS_STR = "eventuallyNS";
	public final static String FALL_STR = "fall";
	public final static String RISE_STR = "rise";
	public final static String MATCH_BEGIN_STR = "match_begin";
	public final static String MATCH_END_STR = "match_end";
	
	/**
	 * Names of the predefined templates over buses, used by PredifinedTemplateType, where prev and
	 * next are templates too.
	 */
	public final static String ONEHOT_STR = "onehot";
	public final static String ONECOLD_STR = "onecold";
	public final static String BITS_STR = "bits";
	public final static String CHANGE_BITS_STR = "change_bits";
	public final static String INCREMENT_STR = "increment";
	public final static String EVEN_PARITY_STR = "even_parity";
	public final static String ODD_PARITY_STR = "odd_parity";
	public final static String PREV_STR = "prev";
	public final static String NEXT_STR = "next";
	
	/**
	 * Math function names, also used as PredifinedTemplateType names; ABS_STR alone names the
	 * template, while OperatorType's unary abs uses ABS_STR plus UNARY_STR.
	 */
	public final static String ABS_STR = "abs";
	public final static String ACOS_STR = "acos";
	public final static String ACOSH_STR = "acosh";
	public final static String ASIN_STR = "asin";
	public final static String ASINH_STR = "asinh";
	public final static String ATAN_STR = "atan";
	public final static String ATANH_STR = "atanh";
	public final static String CEIL_STR = "ceil";
	public final static String COS_STR = "cos";
	public final static String COSH_STR = "cosh";
	public final static String DB_STR = "db";
	public final static String DDT_STR = "ddt";
	public final static String EXP_STR = "exp";
	public final static String FLOOR_STR = "floor";
	public final static String IDT_STR = "idt";
	public final static String LIMIT_STR = "limit";
	public final static String LOG_STR = "log";
	public final static String LOG10_STR = "log10";
	public final static String MAX_STR = "max";
	public final static String MIN_STR = "min";
	public final static String SIN_STR = "sin";
	public final static String SINH_STR = "sinh";
	public final static String TAN_STR = "tan";
	public final static String TANH_STR = "tanh";
	
	/**
	 * Words and symbols of the TRE section; apart from "|->", the symbolic ones repeat texts
	 * declared above, so adding them does not grow the set.
	 */
	public final static String TRE_MEASUREMENT_STR = "measurement";
	public final static String TRE_PATTERN_STR = "pattern";
	public final static String TRE_MEASURE_STR = "measure";
	public final static String TRE_MATCHHOLD_STR = "|->";
	public final static String TRE_PRE_STR = "?";
	public final static String TRE_POST_STR = "!";
	public final static String TRE_INTER_STR = "&&";
	public final static String TRE_UNION_STR = "||";
	public final static String TRE_FOLLOWBY_STR = ";";
	public final static String TRE_STAR_STR = "*";
	public final static String TRE_TIME_STR = "time";
	public final static String TRE_VALUE_STR = "value";
	public final static String TRE_DURATION_STR = "duration";
	public final static String TRE_INF_STR = "inf";
	public final static String TRE_SUP_STR = "sup";
	public final static String TRE_INTEGRAL_STR = "integral";
	public final static String TRE_AVERAGE_STR = "average";
	public final static String TRE_START_STR = "start";
	public final static String TRE_END_STR = "end";
	public final static String TRE_SAT_STR = "sat";
	
	/**
	 * Added as a whole token; isKeyword matches whole strings only, so a literal such as "0x1F" is
	 * not reported as a keyword.
	 */
	public final static String HEXADECIMAL_PREFIX_STR = "0x";
	
	/**
	 * Same text as TRE_INF_STR, so the two share one set entry.
	 */
	public final static String INTERVAL_INFINITY_STR = "inf";
	
	/**
	 * Insertion-ordered and filled only by the static block below; 128 is only a starting
	 * capacity, and the set grows if more entries are added.
	 */
	private static final Set<String> keywordsSet;
	
	static{
		keywordsSet = new LinkedHashSet<String>(128);
		keywordsSet.add(ASSERTION_STR);
		keywordsSet.add(REAL_STR);
		keywordsSet.add(BOOL_STR);
		keywordsSet.add(INT_STR);
		keywordsSet.add(BUS_STR);
		keywordsSet.add(VOID_STR);
		keywordsSet.add(BOUND_STR);
		keywordsSet.add(TRUE_STR);
		keywordsSet.add(FALSE_STR);
		keywordsSet.add(INPUT_STR);
		keywordsSet.add(OUTPUT_STR);
		keywordsSet.add(INTERNAL_STR);
		keywordsSet.add(LPAREN_STR);
		keywordsSet.add(RPAREN_STR);
		keywordsSet.add(LBRACE_STR);
		keywordsSet.add(RBRACE_STR);
		keywordsSet.add(LBRACK_STR);
		keywordsSet.add(RBRACK_STR);
		keywordsSet.add(SEMICOLON_STR);
		keywordsSet.add(COLON_STR);
		keywordsSet.add(COMMA_STR);
		keywordsSet.add(DOT_STR);
		keywordsSet.add(STAR_STR);
		keywordsSet.add(QUESTIONMARK_STR);
		keywordsSet.add(EXCLAMATIONMARK_STR);
		keywordsSet.add(AMPERSAND_STR);
		keywordsSet.add(PIPE_STR);
		keywordsSet.add(DOUBLE_AMPERSAND_STR);
		keywordsSet.add(DOUBLE_PIPE_STR);
		keywordsSet.add(EQUAL_STR);
		keywordsSet.add(PLUSEQUAL_STR);
		
		// The bare suffix is added on its own, so "_unary" counts as a keyword; the combined
		// "abs_unary" is not added.
		keywordsSet.add(UNARY_STR);
		keywordsSet.add(MINUS_UNARY_STR);
		keywordsSet.add(ADD_STR);
		keywordsSet.add(SUBTRACT_STR);
		keywordsSet.add(MULTIPLY_STR);
		keywordsSet.add(DIVIDE_STR);
		keywordsSet.add(MODULO_STR);
		
		keywordsSet.add(EQUALEQUAL_STR);
		keywordsSet.add(NOTEQUAL_STR);
		keywordsSet.add(GREATER_STR);
		keywordsSet.add(GREATEREQUAL_STR);
		keywordsSet.add(LESSER_STR);
		keywordsSet.add(LESSEREQUAL_STR);
		
		keywordsSet.add(NOT_STR);
		keywordsSet.add(AND_STR);
		keywordsSet.add(OR_STR);
		keywordsSet.add(XOR_STR);
		keywordsSet.add(IMPLIES_STR);
		keywordsSet.add(IIFF_STR);
		keywordsSet.add(UNTIL_STR);
		keywordsSet.add(SINCE_STR);
		keywordsSet.add(UNTIL_NS_STR);
		keywordsSet.add(SINCE_NS_STR);
		keywordsSet.add(ALWAYS_STR);
		keywordsSet.add(ALWAYS_NS_STR);
		keywordsSet.add(HISTORICALLY_STR);
		keywordsSet.add(HISTORICALLY_NS_STR);
		keywordsSet.add(ONCE_STR);
		keywordsSet.add(ONCE_NS_STR);
		keywordsSet.add(EVENTUALLY_STR);
		keywordsSet.add(EVENTUALLY_NS_STR);
		keywordsSet.add(FALL_STR);
		keywordsSet.add(RISE_STR);
		keywordsSet.add(MATCH_BEGIN_STR);
		keywordsSet.add(MATCH_END_STR);
		
		keywordsSet.add(ONEHOT_STR);
		keywordsSet.add(ONECOLD_STR);
		keywordsSet.add(BITS_STR);
		keywordsSet.add(CHANGE_BITS_STR);
		keywordsSet.add(INCREMENT_STR);
		keywordsSet.add(KeywordStr.EVEN_PARITY_STR);
		keywordsSet.add(KeywordStr.ODD_PARITY_STR);
		keywordsSet.add(PREV_STR);
		keywordsSet.add(NEXT_STR);
		
		keywordsSet.add(ABS_STR);
		keywordsSet.add(ACOS_STR);
		keywordsSet.add(ACOSH_STR);
		keywordsSet.add(ASIN_STR);
		keywordsSet.add(ASINH_STR);
		keywordsSet.add(ATAN_STR);
		keywordsSet.add(ATANH_STR);
		keywordsSet.add(CEIL_STR);
		keywordsSet.add(COS_STR);
		keywordsSet.add(COSH_STR);
		keywordsSet.add(DB_STR);
		keywordsSet.add(DDT_STR);
		keywordsSet.add(EXP_STR);
		keywordsSet.add(FLOOR_STR);
		keywordsSet.add(IDT_STR);
		keywordsSet.add(LIMIT_STR);
		keywordsSet.add(LOG_STR);
		keywordsSet.add(LOG10_STR);
		keywordsSet.add(MAX_STR);
		keywordsSet.add(MIN_STR);
		keywordsSet.add(SIN_STR);
		keywordsSet.add(SINH_STR);
		keywordsSet.add(TAN_STR);
		keywordsSet.add(TANH_STR);
		
		keywordsSet.add(TRE_MEASUREMENT_STR);
		keywordsSet.add(TRE_PATTERN_STR);
		keywordsSet.add(TRE_MEASURE_STR);
		keywordsSet.add(TRE_MATCHHOLD_STR);
		keywordsSet.add(TRE_PRE_STR);
		keywordsSet.add(TRE_POST_STR);
		keywordsSet.add(TRE_INTER_STR);
		keywordsSet.add(TRE_UNION_STR);
		keywordsSet.add(TRE_FOLLOWBY_STR);
		keywordsSet.add(TRE_STAR_STR);
		keywordsSet.add(TRE_TIME_STR);
		keywordsSet.add(TRE_VALUE_STR);
		keywordsSet.add(TRE_DURATION_STR);
		keywordsSet.add(TRE_INF_STR);
		keywordsSet.add(TRE_SUP_STR);
		keywordsSet.add(TRE_INTEGRAL_STR);
		keywordsSet.add(TRE_AVERAGE_STR);
		keywordsSet.add(TRE_START_STR);
		keywordsSet.add(TRE_END_STR);
		keywordsSet.add(TRE_SAT_STR);
		
		keywordsSet.add(HEXADECIMAL_PREFIX_STR);
		
		keywordsSet.add(INTERVAL_INFINITY_STR);
	}
	
	
	
	/**
	 * Exact, case-sensitive membership: "and" is true, "AND" and "and " are false, and null gives
	 * false because a hash-based set accepts null lookups.
	 */
	public static boolean isKeyword(String key){
		return keywordsSet.contains(key);
	}



}
