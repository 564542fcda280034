/*
 * Holds the command-line options of the batch run: JCommander fills each annotated field from the
 * matching long or short flag, and the getters pass the parsed values to the rest of the program.
 * File options are checked by InputFileValidator while parsing. The number-type and interpolation
 * options are turned into enum values by their converters. Options left off the command line keep
 * the field defaults shown here, so the getters give meaningful values only after parsing has run.
 */
package batch;

import com.beust.jcommander.Parameter;

import diagnostics.DiagnosticsType;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

public class CommandArguments {
	/**
	 * Path options stay the empty string when their flag is absent; the validator only sees values
	 * actually given, so the default itself is never checked.
	 */
	@Parameter(names = { "--xstl", "-x" }, validateWith = InputFileValidator.class, description = "xSTL specification")
	private String stlFile = "";

	@Parameter(names = { "--simulation-input", "-s" }, validateWith = InputFileValidator.class, description = "Simulation file. Accepted formats: 'csv' and 'vcd'")
	private String simFile = "";

	@Parameter(names = { "--alias", "-a" }, validateWith = InputFileValidator.class, description = "Alias")
	private String aliasFile = "";
	
	@Parameter(names = { "--diagnostics", "-d" }, description = "Perform diagnostics: Possible values: 'none' (default), 'single' or 'epoch'")
	private DiagnosticsType diagnosticsType = DiagnosticsType.NONE;
	
	@Parameter(names = { "--diagnostics-report", "-r" }, description = "Generate the diagnostics report into the file")
	private String diagnosticsReportFile = "";
	
	@Parameter(names = {"--verdict-report", "-v" }, description = "Generate the assertion verdict report into the file")
	private String verdictReportFile = "";
	
	@Parameter(names = {"--measurement-report", "-m" }, description = "Generate the measurement report into the file")
	private String measurementReportFile = "";
	
	/**
	 * The converter matches the text case-insensitively against the toString of each JamtFloatType
	 * constant, so the accepted words are whatever those constants print.
	 */
	@Parameter(names = { "--number-type", "-n" }, converter = NumberTypeValidator.class, description = "Real value representation. Possible values: 'float' (default) and 'rational'")
	private JamtFloatType fpType = JamtFloatType.REAL;
	
	@Parameter(names = { "--interpolationType", "-i" }, converter = InterpolationValidator.class, description = "Interpolation type. Possible values: 'linear' (default) and 'step'")
	private InterpolationType intrpType = InterpolationType.LINEAR;

	public String getStlFile() {
		return this.stlFile;
	}

	public String getSimFile() {
		return this.simFile;
	}

	public JamtFloatType getFpType() {
		return this.fpType;
	}

	public InterpolationType getInterpolationType() {
		return this.intrpType;
	}
	
	public String getAliasFile() {
		return this.aliasFile;
	}
	
	public String getDiagnosticsReportFilename() {
		return this.diagnosticsReportFile;
	}
	
	public String getMeasurementsReportFilename() {
		return this.measurementReportFile;
	}
	
	public String getVerdictReportFilename() {
		return this.verdictReportFile;
	}
	
	public DiagnosticsType getDiagnosticsType() {
		return this.diagnosticsType;
	}
}
