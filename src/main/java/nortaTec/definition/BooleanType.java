/*
 * Maps the two boolean literal keywords to enum constants and back: each constant carries its
 * keyword text, and a map keyed by that text, built once at class load, lets get turn parsed text
 * into a constant.
 */
package nortaTec.definition;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum BooleanType {
	TRUE(KeywordStr.TRUE_STR), 
	FALSE(KeywordStr.FALSE_STR);
	
	private final String name; 
	
	
	BooleanType (String name) { 
		this.name = name; 
	} 
	
	public String getName() {
		return name;
	}
	
	public String toString(){ 
		return this.name; 
	} 

	private static final Map<String, BooleanType> ENUM_MAP; 

	static { 
		Map<String, BooleanType> map = new ConcurrentHashMap<String, BooleanType>();
		for (BooleanType instance : BooleanType.values()) { 
			map.put(instance.getName(), instance); 
		} 
		ENUM_MAP = Collections.unmodifiableMap(map);
	} 
	
	/**
	 * Lookup is exact and case-sensitive, so "TRUE" throws IllegalArgumentException, while a null
	 * name throws NullPointerException from the concurrent map.
	 */
	public static BooleanType get(String name) {
			BooleanType res = ENUM_MAP.get(name);
			if (res == null) { 
				throw new IllegalArgumentException(String.format("There is no value with name '%s' in Enum BooleanType", name)); 
			} 
			return res;
	}
	

}
