/*
 * Turns the number-type option into a JamtFloatType by picking the first constant whose toString
 * equals the text, ignoring case.
 */
package batch;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;

import java.util.Arrays;

import brileRex.number.JamtFloatType;

public class NumberTypeValidator implements IStringConverter<JamtFloatType> {
	@Override
	public JamtFloatType convert(String value) {
		JamtFloatType ret = null;
		try {
			// With no match, get() on the empty Optional throws NoSuchElementException, which the
			// catch turns into a ParameterException.
			ret = Arrays.stream(JamtFloatType.values()).filter(type -> type.toString().equalsIgnoreCase(value)).findFirst().get();
		} catch(Exception e) {
			throw new ParameterException("Invalid parameter value - " + value + "can not be used.");
		}
		if(ret != null)
			return ret;
		else 
			throw new ParameterException("invalid parameter value");
	}
}
