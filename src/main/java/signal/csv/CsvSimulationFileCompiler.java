/*
 * Reads a CSV simulation file whose first two non-blank, non-comment lines are the names and types
 * rows, and whose other lines hold a time stamp followed by one value per column.
 * loadHeaderSignals builds the header and one empty signal per column name. parseSimulationFile
 * then fills the signals of a caller's map with samples and registers them in a top-level scope.
 * The header is loaded lazily through getHeader. The time of the last accepted row is kept through
 * setLastTimeSample, so rows must advance in time. Number errors go to the error collector and set
 * errorFound.
 */
package signal.csv;

import static logging.YJLog.logg;
import static signal.csv.KeywordStr.*;

import factory.StlFactory;

import quateBex.AbstractSampledSignal;
import quateBex.CombinatorialOperations;
import quateBex.ContinuousBusSignal;
import quateBex.ContinuousRealSignal;
import quateBex.DynamicSignalOperations;
import quateBex.SignalTimeDomain;
import quateBex.sample.ContinuousRealSample;

import brileRex.bool.WrapperJavaBitSet;
import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.JamtFloat;
import brileRex.number.JamtNumber;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import norbeVik.Scope;
import norbeVik.SimulationFileCompiler;

import nortaTec.error.NortaTecErrorCollector;

public class CsvSimulationFileCompiler extends SimulationFileCompiler {

	List<String> varNames;
	List<String> varTypes;

	private final Scope topLevelScope;

	/**
	 * Every signal this compiler creates uses this domain.
	 */
	private SignalTimeDomain timeDomain= SignalTimeDomain.CONTINOUS;
	private FileInputStream inputFileStream;
	private Map<String, DynamicSignalOperations<?,?>> inputSignals;

	private NortaTecErrorCollector errors;
	/**
	 * Set only by unreadable numbers and a missing header; bad logic values are just logged.
	 */
	private boolean errorFound;

	protected void setErrorFound() {
		errorFound = true;
	}

	private CsvHeader header;

	public CsvSimulationFileCompiler(String simulationFilePath, NortaTecErrorCollector errors) {
		super(simulationFilePath);
		this.errors = errors;
		this.topLevelScope = new Scope("top", null);
	}

	public CsvSimulationFileCompiler(String simulationFilePath) {
		this(simulationFilePath, new NortaTecErrorCollector());
	}

	/**
	 * Returns null when the file lacks a names or types row; since header then stays null, each
	 * call reads the file again.
	 */
	public CsvHeader getHeader() throws FileNotFoundException, IOException, InterruptedException {
		if (header == null) {
			loadHeaderSignals();
		}
		return header;
	}

	public void loadHeaderSignals() throws FileNotFoundException, IOException, InterruptedException {
		loadHeaderSignals(getSimulationFilePath());
	}

	@Override
	public void loadHeaderSignals(String simulationFilePath) throws FileNotFoundException, IOException, InterruptedException {
		File inputFile = new File(getSimulationFilePath());
		long totalLength = inputFile.length();
		inputFileStream = new FileInputStream(getSimulationFilePath());
		Scanner scanner = new Scanner(inputFileStream);
		logg.info("CSV scan header for {}, length= {} bytes", getSimulationFilePath(), totalLength);
		String namesLine = null;
		String typesLine = null;

		boolean readingHeaderIsDone = false;

		// Blank and "#" lines are skipped; the first remaining line becomes the names row, the
		// second the types row, and reading stops there.
		while (! readingHeaderIsDone && scanner.hasNextLine()) {
			String nextLine = scanner.nextLine();
			if (nextLine.length() == 0)
				continue;

			if (nextLine.startsWith(COMMENT_KEY))
				continue;

			if (namesLine == null) {
				namesLine = nextLine;
			} else {
				typesLine = nextLine;
				readingHeaderIsDone = true;
			}
		}
		// Closing the scanner also closes inputFileStream.
		scanner.close();

		if ((namesLine == null) || (typesLine == null)) {
			logg.error(" ERROR in header of {} ", getSimulationFilePath());
			// An empty map is left so getSimulationFileSignals returns no signals rather than
			// null, while header stays null.
			inputSignals = new HashMap<>();
		} else {
			header = new CsvHeader(namesLine, typesLine);
			inputSignals = header.getInputSignals(timeDomain);
		}
	}

	@Override
	public void validateFile(String simulationFilePath) throws FileNotFoundException, IOException, InterruptedException {

	}

	/**
	 * Returns null for lines that carry no data, so callers skip them; the split is a plain comma
	 * split with no quoting.
	 */
	private String[] splitCsvLine(String csvLine) {
		if (csvLine.length() == 0)
			return null;

		if (csvLine.startsWith(COMMENT_KEY))
			return null;

		String[] arraySplit = csvLine.split(CVS_SPLIT_BY);
		return arraySplit;
	}

	/**
	 * @return the number written in str, null if it is none: the error of its line is reported
	 */
	private JamtFloat<?> readNumber(String str, int lineNumber) {
		try {
			return StlFactory.getInstance().getStlDlFloatObject(str);
		} catch (IllegalArgumentException e) {
			setErrorFound();
			errors.append("line " + lineNumber + ": '" + str + "' is not a number\n");
			return null;
		}
	}

	/**
	 * Field 0 is the time stamp, so field i belongs to position i-1 in selected, header and
	 * signalList. Unselected columns are skipped. A row shorter than the header leaves later
	 * columns without a sample, while a row longer than it throws ArrayIndexOutOfBoundsException
	 * on selected. Returns true when any sample was added. For example, a row "2.0,abc,'1'" with a
	 * double column and then a std_logic column adds only the logic sample and returns true.
	 */
	private boolean readCsvData(JamtFloat<?> timeSample, String[] arraySplit, boolean[] selected,
			List<DynamicSignalOperations<?,?>> signalList, int lineNumber) {
		boolean atLeastOneSampleInserted = false;

		for (int index = 1; index < arraySplit.length; index++) {
			if (selected[index-1] == false) {
				continue;
			}

			CsvVar var = header.getVariable(index-1);
			String strVal = arraySplit[index].trim();
			switch (var.getType()) {
			case DOUBLE:
				JamtFloat realValue = readNumber(strVal, lineNumber);
				if (realValue != null) {
					ContinuousRealSample rSample = new ContinuousRealSample(realValue, timeSample);
					ContinuousRealSignal realSignal = (ContinuousRealSignal) signalList.get(index-1);
					realSignal.addSample(rSample);
					atLeastOneSampleInserted = true;
				}
				break;
			case STD_LOGIC:
				CombinatorialOperations boolSignal = (CombinatorialOperations) signalList.get(index-1);
				boolean bvalue = false;

				// Only the exact strings "'1'" and "'0'" are accepted after trimming; anything
				// else is logged and gives no sample.
				if (CSV_TRUE_LOGIC_STR.equals(strVal)) {
					bvalue = true;
					WrapperJavaBoolean bSample = new WrapperJavaBoolean( bvalue);
					boolSignal.addSample(bSample, timeSample);
					atLeastOneSampleInserted = true;
				} else if (CSV_FALSE_LOGIC_STR.equals(strVal)) {
					bvalue = false;
					WrapperJavaBoolean bSample = new WrapperJavaBoolean( bvalue);
					boolSignal.addSample(bSample, timeSample);
					atLeastOneSampleInserted = true;
				} else {
					logg.error("the string '{}' can not be interpreted has {}",strVal, CsvDataType.STD_LOGIC);

				}
				break;
			case BUS:
				ContinuousBusSignal busSignal = (ContinuousBusSignal) signalList.get(index-1);
				// The field is read as hex, sized by the bus width taken from the types row.
				WrapperJavaBitSet value = WrapperJavaBitSet.parseHexString(strVal, var.getSize());
				busSignal.addSample(value, timeSample);
				atLeastOneSampleInserted = true;
				break;
			default:
				break;
			}
		}
		return atLeastOneSampleInserted;
	}

	public void parseSimulationFile(Map<String, DynamicSignalOperations<?,?>> simulationSignals) throws FileNotFoundException, IOException, InterruptedException {
		parseSimulationFile(this.getSimulationFilePath(), simulationSignals);
	}

	@Override
	public void parseSimulationFile(String simulationFilePath, Map<String, DynamicSignalOperations<?,?>> simulationSignals) throws FileNotFoundException, IOException, InterruptedException {
		File inputFile = new File(simulationFilePath);
		inputFileStream = new FileInputStream(inputFile);
		Scanner scanner = new Scanner(inputFileStream);
		logg.trace("simulationFilePath: " + simulationFilePath + " starting");
		logg.trace("mapSignals: " + simulationSignals);

		// getHeader may read the header through its own stream; this scanner is still at the start
		// of the file.
		if (getHeader() == null) {
			setErrorFound();
			errors.append("names or types line missing in header of " + simulationFilePath + "\n");
			scanner.close();
			return;
		}
		boolean[] selected = getHeader().getSelection(simulationSignals);
		logg.info("selected: " + Arrays.toString(selected));

		// Built in header order, with null at unselected positions, so readCsvData can index it by
		// column.
		List<DynamicSignalOperations<?,?>> signalList = new ArrayList<>(selected.length);
		for (int i = 0; i < selected.length; i++) {
			DynamicSignalOperations<?,?> signal = null;
			if (selected[i]) {
				CsvVar var = getHeader().getVariable(i);
				signal = simulationSignals.get(var.getName());
				topLevelScope.addSignalToScope((AbstractSampledSignal) signal);
			}
			signalList.add(signal);
		}

		logg.info("signalList: " + signalList);

		int lineNumber = 0;
		String nextLine;
		String[] arraySplit;
		int headerlineReaded = 0;

		// Skips the two header rows the same way loadHeaderSignals found them, counting every line
		// so error messages give the right file line.
		while (headerlineReaded < 2 && scanner.hasNextLine()) {
			nextLine = scanner.nextLine();
			lineNumber++;
			logg.trace("line{}: {}", lineNumber, nextLine);
			if (nextLine.length() != 0 && (nextLine.startsWith(COMMENT_KEY) == false))
				++headerlineReaded;
		}

		JamtFloat<?> firstTimeSample;

		arraySplit = null;

		if(headerlineReaded == 2) {
			//we want first data from one array
			firstTimeSample = null;
			// The first accepted row must have a readable time and at least one added sample;
			// otherwise the search goes on, so a row holding only bad values does not set the
			// starting time.
			while(firstTimeSample == null && scanner.hasNextLine()) {
				nextLine = scanner.nextLine();
				lineNumber++;
				logg.trace("line{}: {}", lineNumber, nextLine);
				arraySplit = splitCsvLine(nextLine);
				if (arraySplit != null) {
					logg.trace("line{}: arraySplit {}", lineNumber, arraySplit);
					String timeStampStr = arraySplit[0].trim();
					firstTimeSample = readNumber(timeStampStr, lineNumber);
					if(firstTimeSample != null && !readCsvData(firstTimeSample, arraySplit, selected, signalList, lineNumber)) {
						firstTimeSample = null;
					}
				}
			}
			if (firstTimeSample != null) {
				logg.trace("firstTimeSample: " + firstTimeSample);
				this.setLastTimeSample(firstTimeSample);

				JamtFloat currentTimeSample = null;
				while (scanner.hasNextLine()) {
					nextLine = scanner.nextLine();
					lineNumber++;
					arraySplit = splitCsvLine(nextLine);
					if (arraySplit != null) {
						String timeStampStr = arraySplit[0];
						currentTimeSample = readNumber(timeStampStr, lineNumber);
						// A row whose time is not strictly after the last accepted one is dropped
						// silently, and the last time moves only when a sample was added. For
						// example, times 0, 1, 1, 0.5, 2 keep the rows at 0, 1 and 2.
						if (currentTimeSample != null && ((JamtNumber)currentTimeSample).greater(this.getLastTimeSample())) {
							if(readCsvData(currentTimeSample, arraySplit, selected, signalList, lineNumber)) {
								setLastTimeSample(currentTimeSample);
							}
						}
					}
				}
			}
		}
		scanner.close();
		inputFileStream.close();

		logg.info("signalList: " + signalList);

		logg.trace("lastTimeSample: " + getLastTimeSample());

		logg.trace("parse simulation file " + simulationFilePath + " done");

	}

	/**
	 * Null until loadHeaderSignals has run.
	 */
	@Override
	public Map<String, DynamicSignalOperations<?,?>> getSimulationFileSignals() {
		return inputSignals;
	}

	public boolean isErrorFound() {
		return errorFound;
	}

	public NortaTecErrorCollector getErrors() {
		return errors;
	}

	@Override
	public Scope getTopLevelScope() {
		return topLevelScope;
	}

	void output(FileOutputStream outStream, Map<String, DynamicSignalOperations<?,?>> signals) {
		ArrayList<Iterator> iters = new ArrayList<>(signals.size());
		for (DynamicSignalOperations<?,?> signal : signals.values()) {
			iters.add(signal.iterator());
		}
		

		boolean hasNext = false;
		for (Iterator it : iters) {
			hasNext |= it.hasNext();
		}
		
		while(hasNext) {
			
		}
	}
}
