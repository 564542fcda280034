package nortaTec.dto;

/**
 * In XSTL a constant is a real number.
 * This class is used for numerical constants value.
 */
public class XStlConstantValue extends XStlConstant {


	String stringValue;
	
	/** Create a numerical constant from its textual form */
	public XStlConstantValue(String stringValue) {
		this.stringValue = stringValue;
	}


	/** Return the value of this constant in the form of a string */
	public String getStringValue(){
		return stringValue;
	}

}
