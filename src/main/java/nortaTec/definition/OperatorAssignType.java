/*
 * Enumerates the two assignment operators by their text; get maps a parsed operator string back to
 * a constant.
 */
package nortaTec.definition;

public enum OperatorAssignType {
	EQUAL(KeywordStr.EQUAL_STR), 
	PLUSEQUAL(KeywordStr.PLUSEQUAL_STR);

	private final String text; 

	private OperatorAssignType(String text) { 
		this.text = text; 
	} 

	public String getText() { 
		return this.text; 
	} 

	public String toString(){ 
		return this.text; 
	} 
	
	/**
	 * Unknown text yields null rather than an exception, and a null op throws NullPointerException
	 * from the string switch.
	 */
	public static OperatorAssignType get(String op) {
		OperatorAssignType res = null;
		switch (op) {
		case KeywordStr.EQUAL_STR:
			res = EQUAL;
			break;
		case KeywordStr.PLUSEQUAL_STR:
			res = PLUSEQUAL;
			break;
		}
		return res;
	}
}
