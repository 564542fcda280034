package nortaTec.utils;

/**
 * Symbolic names for operations
 */
public enum OperationNames {
	/** Any unpredicted operations or lack of one. */
	NONE,
    /** Operator +  */
    ADD, 
    /** Operator -  */
    SUBTRACT, 
    /** Operator *  */
    MULTIPLY, 
    /** Operator /  */
    DIVIDE,

    /** Operator ==  */
    EQUAL, 
    /** Operator !=  */
    NOTEQUAL, 
    /** Operator >  */
    GREATER, 
    /** Operator >=  */
    GREATEREQUAL,
    /** Operator <  */
    LESSER,
    /** Operator <=  */
    LESSEQUAL, 

    /** Operator not  */
    NOT, 
    /** Operator and  */
    AND, 
    /** Operator or  */
    OR, 
    /** Operator xor  */
    XOR, 
    /** Operator ->  */
    IMPLIES,
    /** Operator <->  */
    IIFF,
    	
    /** Operator until  */
    UNTIL,
    /** Operator since  */
    SINCE,
    /** Operator until (non-strict)  */
    UNTIL_NS,
    /** Operator since (non-strict)  */
    SINCE_NS,
    /** Operator always (non-strict)  */
    ALWAYS_NS, 
    /** Operator historically (non-strict)  */
    HISTORICALLY_NS,
    /** Operator once (non-strict)  */
    ONCE_NS, 
    /** Operator eventually (non-strict)  */
    EVENTUALLY_NS,
    /** Operator always  */
    ALWAYS,
    /** Operator historically  */
    HISTORICALLY,
    /** Operator once  */
    ONCE,
    /** Operator eventually  */
    EVENTUALLY,
    /** Operator fall  */
    FALL,
    /** Operator rise  */
    RISE
    ;
}
