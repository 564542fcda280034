/*
 * Reads a text trace in which a line starting with "<" declares a signal and the tab-separated
 * lines after it give a time and a value for that signal. loadHeaderSignals scans the whole file
 * once for declarations and builds a map of real signals keyed by their full name under a single
 * top scope. parseSimulationFile then reads the file again line by line, adds each sample to the
 * most recently declared signal and keeps the largest time seen. Both methods store their open
 * stream in a shared field, which the two progress classes poll through available() to estimate
 * how much is left.
 */
package norbeVik;

import factory.StlFactory;

import gui.ProgressBarDialog;

import quateBex.ContinuousRealSignal;
import quateBex.DynamicSignalOperations;
import quateBex.SignalTimeDomain;

import brileRex.number.JamtFloat;
import brileRex.number.JamtNumber;

import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import logging.YJLog;

import nortaTec.error.NortaTecErrorCollector;

public class EasiIcSimulationFileCompiler extends SimulationFileCompiler {
	/**
	 * Path between angle brackets; the brackets are part of the match.
	 */
	static final String STR_PATTERN_PATH = "<[a-zA-Z0-9_.\\-\\/]+>";
	static final String STR_PATTERN_TYPE = "[IVW]";
	/**
	 * Name in parentheses with an optional _digits suffix, for example (out)_2.
	 */
	static final String STR_PATTERN_NAME = "\\([a-zA-Z0-9_]+\\)(_[0-9]+)?";
	static final String CVS_SPLIT_BY = "\t";

	/**
	 * Once a second, reports the percent read to the dialog, which listens for property changes;
	 * the percent comes from the bytes still unread in the shared stream.
	 */
	class ProgressThreadGui extends SwingWorker<Void, Void> {

		private int total;

		public ProgressThreadGui(int total, ProgressBarDialog progDlg) {
			this.total = total;
			if (progDlg != null) {
				addPropertyChangeListener(progDlg);
			}
		}

		@Override
		public Void doInBackground() {
			YJLog.logg.info("am I EDT? = {}", SwingUtilities.isEventDispatchThread());
			Thread thisThread = Thread.currentThread();
			boolean overFlag = true;

			// Initialize progress property.
			setProgress(0);
			int qtyAvailable = 0;
			try {
				qtyAvailable = inputFileStream.available();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			// Ends when the thread is interrupted or no bytes remain; once the stream is closed,
			// available() throws and the catch below sets 0, which also ends the loop.
			while (!thisThread.isInterrupted() && qtyAvailable > 0) {
				YJLog.logg.info("am I EDT? = {}", SwingUtilities.isEventDispatchThread());
				// Example: total 1000 with 250 bytes left gives 75.0, sent as 75; the cast
				// truncates, so 99.7 reports 99.
				double pct = 100.0 * (total - qtyAvailable) / total;
				setProgress((int) pct);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					overFlag = false;
					e.printStackTrace();
					break;
				}
				try {
					qtyAvailable = inputFileStream.available();
				} catch (IOException e1) {
					qtyAvailable = 0;
				}
			}
			// Only a run that was not interrupted during its sleep reports 100.
			if (overFlag) {
				setProgress(100);
			}
			return null;
		}

		@Override
		public void done() {
			Toolkit.getDefaultToolkit().beep();
			// Disposes the outer compiler's dialog field, not the dialog passed to the
			// constructor.
			progressDialog.dispose();
		}
	}

	
	/**
	 * Time domain handed to the factory for every header signal.
	 */
	private SignalTimeDomain timeDomain = SignalTimeDomain.CONTINOUS;

	/**
	 * Stream of the file being read now; the progress classes read this field, so they watch
	 * whichever stream was opened last.
	 */
	private FileInputStream inputFileStream;

	protected Map<String, DynamicSignalOperations<?, ?>> inputSignals;
	protected Scope topLevelScope;
	protected NortaTecErrorCollector errors;
	protected boolean errorFound;
	protected ProgressBarDialog progressDialog;

	protected void setErrorFound() {
		errorFound = true;
	}

	public EasiIcSimulationFileCompiler(String simulationFilePath, NortaTecErrorCollector errors,
			ProgressBarDialog progressDialog) {
		super(simulationFilePath);
		this.errors = errors;
		this.progressDialog = progressDialog;
		// Every signal of this format is placed directly under this one root scope named top.
		topLevelScope = new Scope("top", null);

	}

	public EasiIcSimulationFileCompiler(String simulationFilePath) {
		// Defaults to a new error collector and a dialog built from an empty string.
		this(simulationFilePath, new NortaTecErrorCollector(), new ProgressBarDialog(""));
	}

	public EasiIcSimulationFileCompiler(String simulationFilePath, ProgressBarDialog progressDialog) {
		this(simulationFilePath, new NortaTecErrorCollector(), progressDialog);
	}

	public EasiIcSimulationFileCompiler(String simulationFilePath, NortaTecErrorCollector errors) {
		this(simulationFilePath, errors, new ProgressBarDialog(""));
	}

	
	
	// group 1: path, group 2: type and name, group 3: type, group 4: name
	private static final String REGEXPR_NAMEDECLARATION = "(" + STR_PATTERN_PATH + ")((" + STR_PATTERN_TYPE + ")("
			+ STR_PATTERN_NAME + "))";
	private static final Pattern PATTERN_NAMEDECLARATION = Pattern.compile(REGEXPR_NAMEDECLARATION);

	
	/**
	 * Returns the type letter plus name (group 2) only when the whole line matches, else null; for
	 * example "<u1/a>V(out)_2" gives "V(out)_2", while the same text followed by more characters
	 * gives null.
	 */
	private String matcherGetName(String line) {
		String res = null;

		Matcher matcher = PATTERN_NAMEDECLARATION.matcher(line);
		if (matcher.matches()) {
			res = matcher.group(2);
		}
		return res;
	}

	@Override
	public void loadHeaderSignals(String simulationFilePath)
			throws FileNotFoundException, IOException, InterruptedException {
		// A fresh map on each call, so signals from an earlier load are dropped.
		inputSignals = new HashMap<String, DynamicSignalOperations<?, ?>>();

		File inputFile = new File(simulationFilePath);
		// Used only in the log message below.
		long totalLength = inputFile.length();

		inputFileStream = new FileInputStream(simulationFilePath);
		Scanner scanner = new Scanner(inputFileStream);
		
		YJLog.logg.trace("loadSignals EasiIc scan header for {}, length= {} bytes", simulationFilePath, totalLength);
		List<String> listVarDeclaration = new ArrayList<String>();


		// A horizon of 0 lets the search run through all remaining input, so declarations are
		// found anywhere in a line; each found text is exactly one pattern match, so
		// matcherGetName never returns null for it.
		String nextOccurence = scanner.findWithinHorizon(PATTERN_NAMEDECLARATION, 0);
		while (nextOccurence != null) {
			YJLog.logg.trace("matcherGetName for {}", nextOccurence);
			listVarDeclaration.add(matcherGetName(nextOccurence));
			nextOccurence = scanner.findWithinHorizon(PATTERN_NAMEDECLARATION, 0);
		}
		YJLog.logg.trace("listVarDeclaration {}", listVarDeclaration);

		for (String name : listVarDeclaration) {
			// The key is the scope-qualified name, such as top.V(out)_2; a declaration repeated in
			// the file replaces the earlier map entry.
			inputSignals.put(topLevelScope.formSignalFullName(name), StlFactory.getInstance().getRealSignal(name, timeDomain, topLevelScope));
		}

		scanner.close();
		inputFileStream.close();
	}

	@Override
	public void validateFile(String simulationFilePath) throws FileNotFoundException, IOException, InterruptedException {
		return;

	}

	/**
	 * Prints the percent read to standard output; the carriage return makes each update overwrite
	 * the same console line.
	 */
	public class ProgressThreadConsole extends Thread {

		private int total;

		public ProgressThreadConsole(int total, ProgressBarDialog progDlg) {
			this.total = total;
		}

		@Override
		public void run() {
			Thread thisThread = Thread.currentThread();
			try {
				int qtyAvailable = 0;
				try {
					qtyAvailable = inputFileStream.available();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				while (!thisThread.isInterrupted() && qtyAvailable > 0) {
					YJLog.logg.info("am I EDT? = {}", SwingUtilities.isEventDispatchThread());
					double pct = (double) (100 * (total - qtyAvailable)) / total;
					System.out.format("\rnow at: %.2f %% ", pct);
					Thread.sleep(1000);
					try {
						qtyAvailable = inputFileStream.available();
					} catch (IOException e1) {
						qtyAvailable = 0;
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void parseSimulationFile(String simulationFilePath, Map<String, DynamicSignalOperations<?, ?>> mapSignals)
			throws FileNotFoundException, IOException, InterruptedException {

		File inputFile = new File(simulationFilePath);
		inputFileStream = new FileInputStream(inputFile);
		Scanner scanner = new Scanner(inputFileStream);
		ContinuousRealSignal realSignal = null;
		String variableName = "";
		String signalName = "";
		JamtNumber currentTimeSample = null;
		// Starts at zero, so any sample time above zero raises it.
		setLastTimeSample(StlFactory.getInstance().getStlDlFloat_Zero());

		

		while (scanner.hasNextLine()) {
			String nextLine = scanner.nextLine();
			if (nextLine.length() == 0) {
				YJLog.logg.trace("new line");
				continue;
			}
			// A header line switches the current signal; every data line up to the next header
			// belongs to it.
			if (nextLine.startsWith("<")) {
				// A line that starts with < but does not fully match gives null, and string
				// concatenation then makes the full name top.null.
				variableName = matcherGetName(nextLine);
				YJLog.logg.trace("new variable " + variableName);
				signalName = topLevelScope.formSignalFullName(variableName);
				YJLog.logg.trace("signalName: '" + signalName + "'");
				// Reuses the map's signal when present, so signals from the header load receive
				// these samples; a map entry of another class makes this cast throw
				// ClassCastException.
				realSignal = (ContinuousRealSignal) mapSignals.get(signalName);
				if (realSignal == null) {
					realSignal = new ContinuousRealSignal(signalName);
					mapSignals.put(signalName, realSignal);
					
				}
				// Runs on every header line, so a name declared twice is listed twice in the
				// scope.
				topLevelScope.addSignalToScope(realSignal);
				YJLog.logg.trace("loading value for " + signalName);
			} else {
				// A data line holds a time and a value separated by one tab.
				List<String> items = Arrays.asList(
					nextLine.split(CVS_SPLIT_BY));
				// The assert runs only with assertions enabled; otherwise a line without a tab
				// makes get(1) throw IndexOutOfBoundsException, and columns after the second are
				// ignored.
				assert(items.size() == 2);
				String strTimeStamp = items.get(0);
				String strValue = items.get(1);
				currentTimeSample = StlFactory.getInstance().getStlDlFloatObject(strTimeStamp);
				// Data lines that come before the first header have no signal and are only logged.
				if(realSignal!= null) {
					realSignal.addSample(StlFactory.getInstance().getStlDlFloatObject(strValue), 
							(JamtFloat) currentTimeSample);
					// Keeps the largest time rather than the last one read, so a time earlier than
					// a previous one does not lower it.
					if(currentTimeSample != null && currentTimeSample.greater(getLastTimeSample())) {
						setLastTimeSample(currentTimeSample);
					}
				}
				else {
					YJLog.logg.trace("cannot addSample to null signal!'");
				}
			}
		}
		
		// Closing the stream also ends any progress loop that polls it.
		scanner.close();
		inputFileStream.close();

		YJLog.logg.trace("parse simulation file " + simulationFilePath + " done");

		for (DynamicSignalOperations<?, ?> sgnl: mapSignals.values() ) {
			YJLog.logg.info("signal: {}", sgnl);
		}
		YJLog.logg.info("lastTimeSample: " +  getLastTimeSample());
		
	}

	@Override
	public Map<String, DynamicSignalOperations<?, ?>> getSimulationFileSignals() {
		return inputSignals;
	}

	public boolean isErrorFound() {
		return this.errorFound;
	}

	public NortaTecErrorCollector getErrors() {
		return errors;
	}

	@Override
	public Scope getTopLevelScope() {
		return topLevelScope;
	}

}
