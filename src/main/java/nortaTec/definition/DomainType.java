/*
 * Names the value domains of expressions and the rule for which domain may stand in for another.
 * Each constant keeps its keyword text, and a map from that text back to the constant is filled
 * once at class load. get resolves parsed type names through that map, and canBeConvertIn answers
 * compatibility questions between constants.
 */
package nortaTec.definition;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum DomainType {
	REAL(KeywordStr.REAL_STR), 
	BOOL(KeywordStr.BOOL_STR), 
	INT(KeywordStr.INT_STR), 
	BUS(KeywordStr.BUS_STR), 
	VOID(KeywordStr.VOID_STR), 
	BOUND(KeywordStr.BOUND_STR), 
	ASSERTION(KeywordStr.ASSERTION_STR), 
	/**
	 * UNKNOWN's text is not among the keywords, and canBeConvertIn returns false whenever UNKNOWN
	 * is on either side, even UNKNOWN to UNKNOWN.
	 */
	UNKNOWN("unknown");
	
	private final String name;
	
	DomainType (String name){ 
		this.name = name; 
	} 
	
	public String toString(){ 
		return this.name; 
	} 
	
	public String getName() {
		return name;
	}
	
	private static final Map<String, DomainType> ENUM_MAP; 
	
	
	static { 
		Map<String, DomainType> map = new ConcurrentHashMap<String, DomainType>();
		for (DomainType instance : DomainType.values()) { 
			map.put(instance.getName(), instance); 
		} 
		ENUM_MAP = Collections.unmodifiableMap(map);
	} 
	
	public static DomainType get(String name) {
			DomainType res = ENUM_MAP.get(name);
			if (res == null) { 
				throw new IllegalArgumentException(String.format("There is no value with name '%s' in Enum DomainType", name)); 
			} 
			return res;
	}
	
	/**
	 * Only INT widens: INT to REAL, INT or BUS is true, while REAL to INT or BOOL to INT is false;
	 * every other domain converts only to itself, and a null target gives false.
	 */
	public boolean canBeConvertIn(DomainType type){
		boolean res = false;
		switch (this){
		case INT:
			res = (type== DomainType.REAL || type== DomainType.INT || type== DomainType.BUS);
			break;
		case UNKNOWN:
			res = false;
			break;
		default:
			res = (this == type);
		}
		
		return res;
	}
}
