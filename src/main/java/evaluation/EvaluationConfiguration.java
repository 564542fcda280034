package evaluation;

import diagnostics.DiagnosticsType;

import norbeVik.InputTraceType;
import norbeVik.easiic.csv.definition.EasiIcCsvKeyword;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Configuration of an evaluation: the specification, trace and alias files, and the options
 * (number type, interpolation, diagnostics) of the evaluation. It is saved and read as an XML
 * file (the '.eval' file of the window).
 */
@XmlRootElement(name = "evaluation")
@XmlAccessorType(XmlAccessType.FIELD)
public class EvaluationConfiguration {
	/** Path of the xSTL specification file */
	private String xstlPath = "";
	/** Path of the simulation trace file */
	private String tracePath = "";
	/** Path of the alias file */
	private String aliasPath = "";
	/** Representation of the real values */
	private JamtFloatType numberType = JamtFloatType.REAL;
	/** Interpolation between two successive samples */
	private InterpolationType interpolationType = InterpolationType.LINEAR;
	/** Kind of explanation of the violated assertions */
	private DiagnosticsType diagnosticsType = DiagnosticsType.NONE;

	public EvaluationConfiguration() {
	}

	public String getXStlPath() {
		return this.xstlPath;
	}

	public void setXStlPath(String path) {
		this.xstlPath = path;
	}

	public String getTracePath() {
		return this.tracePath;
	}

	public void setTracePath(String path) {
		this.tracePath = path;
	}

	public String getAliasPath() {
		return this.aliasPath;
	}

	public void setAliasPath(String path) {
		this.aliasPath = path;
	}

	/**
	 * @return the file name (without folder) of the specification, empty if none
	 */
	public String getXStlName() {
		return fileName(this.xstlPath);
	}

	/**
	 * @return the file name (without folder) of the trace, empty if none
	 */
	public String getTraceName() {
		return fileName(this.tracePath);
	}

	/**
	 * @return the file name (without folder) of the alias file, empty if none
	 */
	public String getAliasName() {
		return fileName(this.aliasPath);
	}

	/**
	 * The format of the trace, told by the first line of its file: an EasiIC CSV keyword
	 * ('.HEADER', '.DATABASE_PROPERTIES') for an EasiIC CSV trace, a variable path ({@code <tb/run>V(OUT)})
	 * for an EasiIC trace; else by the extension of the file: '.csv' for a CSV trace, '.vcd' for a VCD trace.
	 * @return the type of the trace, UNDEFINED if it is none of them
	 */
	public InputTraceType getTraceType() {
		String firstLine = "";
		try (BufferedReader reader = new BufferedReader(new FileReader(this.tracePath))) {
			firstLine = Objects.toString(reader.readLine(), "");
		} catch (IOException e) {
			// no file: its extension tells the type
		}
		if (EasiIcCsvKeyword.get(firstLine) != EasiIcCsvKeyword.NULL) {
			return InputTraceType.EASIIC_CSV;
		}
		if (firstLine.startsWith("<")) {
			return InputTraceType.EASIIC;
		}
		String name = getTraceName().toLowerCase();
		if (name.endsWith(".vcd")) {
			return InputTraceType.VCD;
		}
		if (name.endsWith(".csv")) {
			return InputTraceType.CSV;
		}
		return InputTraceType.UNDEFINED;
	}

	public JamtFloatType getNumberType() {
		return this.numberType;
	}

	public void setNumberType(JamtFloatType numberType) {
		this.numberType = numberType;
	}

	public InterpolationType getInterpolationType() {
		return this.interpolationType;
	}

	public void setInterpolationType(InterpolationType interpolationType) {
		this.interpolationType = interpolationType;
	}

	public DiagnosticsType getDiagnosticsType() {
		return this.diagnosticsType;
	}

	public void setDiagnosticsType(DiagnosticsType diagnosticsType) {
		this.diagnosticsType = diagnosticsType;
	}

	/**
	 * Save the configuration as XML.
	 * @param path the file to write
	 * @throws JAXBException if the configuration can not be written
	 */
	public void writeTofile(String path) throws JAXBException {
		JAXBContext context = JAXBContext.newInstance(EvaluationConfiguration.class);
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		File file = new File(path).getAbsoluteFile();
		file.getParentFile().mkdirs();
		marshaller.marshal(this, file);
	}

	/**
	 * Read a configuration saved by {@link #writeTofile(String)}.
	 * @param path the file to read
	 * @return the configuration
	 * @throws JAXBException if the file can not be read or is no configuration
	 */
	public static EvaluationConfiguration readFromFile(String path) throws JAXBException {
		JAXBContext context = JAXBContext.newInstance(EvaluationConfiguration.class);
		return (EvaluationConfiguration) context.createUnmarshaller().unmarshal(new File(path));
	}

	private static String fileName(String path) {
		if (path == null || path.isEmpty()) {
			return "";
		}
		return new File(path).getName();
	}
}
