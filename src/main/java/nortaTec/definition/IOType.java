/*
 * Lists the direction a signal is declared with, keeping each keyword text and a map built at
 * class load so get can turn that text into a constant; unknown text throws
 * IllegalArgumentException.
 */
package nortaTec.definition;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum IOType {
	INPUT(KeywordStr.INPUT_STR), 
	OUTPUT(KeywordStr.OUTPUT_STR), 
	INTERNAL(KeywordStr.INTERNAL_STR);
	
	
	
	private final String name; 
	
	
	public String getName() {
		return name;
	}
	
	private static final Map<String, IOType> ENUM_MAP; 

	static { 
		Map<String, IOType> map = new ConcurrentHashMap<String, IOType>();
		for (IOType instance : IOType.values()) { 
			map.put(instance.getName(), instance); 
		} 
		ENUM_MAP = Collections.unmodifiableMap(map);
	} 
	
	public static IOType get(String name) {
			IOType res = ENUM_MAP.get(name);
			if (res == null) { 
				throw new IllegalArgumentException(String.format("There is no value with name '%s' in Enum IOType", name)); 
			} 
			return res;
	}
	
	IOType (String name) { 
		this.name = name; 
	} 
	

	public String toString(){ 
		return this.name; 
	} 

}
