/*
 * Rejects a file option during parsing unless its value can be opened for reading; a
 * FileNotFoundException, also raised for a directory, becomes a ParameterException naming the
 * option.
 */
package batch;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class InputFileValidator implements IParameterValidator {

	@Override
	public void validate(String name, String value) throws ParameterException {
		try {
			new FileInputStream(value);
		} catch (FileNotFoundException e) {
			throw new ParameterException("Parameter " + name + " is not poiting to an exisiting file: " + value);
		}
	}
}
