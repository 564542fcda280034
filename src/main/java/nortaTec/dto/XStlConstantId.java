package nortaTec.dto;

/**
 * Represent a constant that is defined by an identifer.
 * Example:
 * <pre>
 * let const_id : CON = 2.00;
 * ...
 * 
 * [ value == const_id; ]
 * 
 * </pre>
 */
public class XStlConstantId extends XStlConstant {
	
	/**
	 * Only stored here; this class does not resolve a value from it.
	 */
	XStlId id;
	
	/** Create a constant referring to the identifier of an element of type CON */
	public XStlConstantId(XStlId id) {
		this.id = id;
	}


}
