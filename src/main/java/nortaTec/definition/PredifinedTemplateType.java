/*
 * Describes the built-in templates that can be called by name: each constant records its name, its
 * result domain and the ordered domains of its arguments. A map from name to constant is built
 * once at class load. isAPredifinedTemplate and get answer name queries through that map, and
 * getNameSetIterotor walks its names. The parameter count is derived from the length of the domain
 * array, not stored separately.
 */
package nortaTec.definition;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum PredifinedTemplateType {
	/**
	 * Bus predicates yield BOOL; most take one BUS, while BITS takes BUS, BOOL, INT, INT, and
	 * CHANGE_BITS and INCREMENT take two BUS then two INT, so their count is 4.
	 */
	ONEHOT(KeywordStr.ONEHOT_STR, DomainType.BOOL, new DomainType[] {DomainType.BUS}), 
	ONECOLD(KeywordStr.ONECOLD_STR, DomainType.BOOL, new DomainType[] {DomainType.BUS}), 
	BITS(KeywordStr.BITS_STR, DomainType.BOOL, new DomainType[] {DomainType.BUS, DomainType.BOOL, DomainType.INT, DomainType.INT}),
	CHANGE_BITS(KeywordStr.CHANGE_BITS_STR, DomainType.BOOL, new DomainType[] {DomainType.BUS, DomainType.BUS, DomainType.INT, DomainType.INT}), 
	INCREMENT(KeywordStr.INCREMENT_STR, DomainType.BOOL, new DomainType[] {DomainType.BUS, DomainType.BUS, DomainType.INT, DomainType.INT}), 
	EVEN_PARITY(KeywordStr.EVEN_PARITY_STR, DomainType.BOOL, new DomainType[] {DomainType.BUS}),
	ODD_PARITY(KeywordStr.ODD_PARITY_STR, DomainType.BOOL, new DomainType[] {DomainType.BUS}),
	
	/**
	 * Math functions map REAL arguments to REAL; LIMIT takes three, MAX and MIN take two, and the
	 * rest take one.
	 */
	ABS(KeywordStr.ABS_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	ACOS(KeywordStr.ACOS_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	ACOSH(KeywordStr.ACOSH_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	ASIN(KeywordStr.ASIN_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	ASINH(KeywordStr.ASINH_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	ATAN(KeywordStr.ATAN_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	ATANH(KeywordStr.ATANH_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	CEIL(KeywordStr.CEIL_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	COS(KeywordStr.COS_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	COSH(KeywordStr.COSH_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	DB(KeywordStr.DB_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	DDT(KeywordStr.DDT_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	EXP(KeywordStr.EXP_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	FLOOR(KeywordStr.FLOOR_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	IDT(KeywordStr.IDT_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	LIMIT(KeywordStr.LIMIT_STR, DomainType.REAL, new DomainType[] {DomainType.REAL, DomainType.REAL, DomainType.REAL}),
	LOG(KeywordStr.LOG_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	LOG10(KeywordStr.LOG10_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	MAX(KeywordStr.MAX_STR, DomainType.REAL, new DomainType[] {DomainType.REAL, DomainType.REAL}),
	MIN(KeywordStr.MIN_STR, DomainType.REAL, new DomainType[] {DomainType.REAL, DomainType.REAL}),
	SIN(KeywordStr.SIN_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	SINH(KeywordStr.SINH_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	TAN(KeywordStr.TAN_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	TANH(KeywordStr.TANH_STR, DomainType.REAL, new DomainType[] {DomainType.REAL}),
	/**
	 * PREV and NEXT are the only templates that return BUS, each from one BUS argument.
	 */
	PREV(KeywordStr.PREV_STR, DomainType.BUS, new DomainType[] {DomainType.BUS}),
	NEXT(KeywordStr.NEXT_STR, DomainType.BUS, new DomainType[] {DomainType.BUS});
	
	
	
	private final String name; 
	private final DomainType returnType;
	/**
	 * Order matters: position i holds the domain expected for argument i.
	 */
	private final DomainType[] parametersType;
	
	PredifinedTemplateType (String name, DomainType returnType, DomainType[] paramType) { 
		this.name = name; 
		this.returnType = returnType;
		this.parametersType = paramType;
	} 
	
	/**
	 * Derived from the array length, so LIMIT gives 3 and ABS gives 1.
	 */
	public int getNbrOfParameters() {
		return parametersType.length;
	}
	
	public String getName() {
		return name;
	}
	
	public DomainType getReturnType() {
		return returnType;
	}
	
	/**
	 * The list is fixed-size and backed by this constant's own array, so add or remove throws
	 * UnsupportedOperationException, and set changes the parameter types seen by every later
	 * caller.
	 */
	public List<DomainType> getParameterTypeList() {
		return Arrays.asList(parametersType);
	}
	
	private static final Map<String, PredifinedTemplateType> ENUM_MAP; 

	static { 
		Map<String, PredifinedTemplateType> map = new ConcurrentHashMap<String, PredifinedTemplateType>();
		for (PredifinedTemplateType instance : PredifinedTemplateType.values()) { 
			map.put(instance.getName(), instance); 
		} 
		ENUM_MAP = Collections.unmodifiableMap(map);
	} 
	
	/**
	 * Exact, case-sensitive name test; a null identifier throws NullPointerException from the
	 * concurrent map rather than returning false.
	 */
	public static boolean isAPredifinedTemplate(String identifier) {
		return ENUM_MAP.containsKey(identifier);
	}
	
	public static PredifinedTemplateType get(String name) {
			PredifinedTemplateType res = ENUM_MAP.get(name);
			if (res == null) { 
				throw new IllegalArgumentException(String.format("There is no value with name '%s' in Enum IOType", name)); 
			} 
			return res;
	}
	
	/**
	 * Names come in the hash map's order, not declaration order; remove through this iterator
	 * throws UnsupportedOperationException because the map is wrapped unmodifiable.
	 */
	public static Iterator<String> getNameSetIterotor() {
		return ENUM_MAP.keySet().iterator();
	}

	public String toString(){ 
		return this.name; 
	} 
	
}
