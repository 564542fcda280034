/*
 * Turns the interpolation option into an InterpolationType by upper-casing it and looking up the
 * constant of that name, so 'linear' gives LINEAR.
 */
package batch;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;

import quateBex.interpolation.InterpolationType;

public class InterpolationValidator implements IStringConverter<InterpolationType> {

	@Override
	public InterpolationType convert(String value) {
		InterpolationType ret = null;
		try {
			// Any lookup failure, including a null or unknown name, is rethrown as
			// ParameterException.
			ret = InterpolationType.valueOf(value.toUpperCase());
		} catch(Exception e) {
			throw new ParameterException("Invalid parameter value - " + value + "can not be used.");
		}
		if(ret != null)
			return ret;
		else 
			throw new ParameterException("invalid parameter value");
	}

}
