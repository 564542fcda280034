/*
 * Reads simulation results from a comma-separated text file split into sections, each opened by a
 * line starting with "." that names a keyword. loadHeaderSignals reads the names, units, data
 * types and database-property sections into an EasiIcCsvHeader, whose column 0 is the simulation
 * time, and creates one empty signal per later column. parseSimulationFile then reads the file
 * again and, for each data row, adds a sample at that row's time to every signal in the caller's
 * map whose name matches a column, registering those signals in the top-level scope and tracking
 * the last time sample. The two progress classes poll the shared inputFileStream to report how
 * much of it is left to read.
 */
package norbeVik;

import factory.StlFactory;

import gui.ProgressBarDialog;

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

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import logging.YJLog;

import norbeVik.easiic.csv.definition.EasiIcCSVDataType;
import norbeVik.easiic.csv.definition.EasiIcCSVDataUnit;
import norbeVik.easiic.csv.definition.EasiIcCsvKeyword;

import nortaTec.error.NortaTecErrorCollector;

public class EasiIcCsvSimulationFileCompiler extends SimulationFileCompiler {

	/**
	 * A character class holding only a comma, used with String.split, so a comma inside quotes
	 * still splits a field.
	 */
	static final String CVS_SPLIT_BY = "[,]";
	/**
	 * Passed to every signal the header creates; nothing in this class changes it.
	 */
	private SignalTimeDomain timeDomain = SignalTimeDomain.CONTINOUS;

	/**
	 * Opened by both loadHeaderSignals and parseSimulationFile and polled by the progress workers
	 * through available(), so they measure whichever stream was opened last.
	 */
	private FileInputStream inputFileStream;

	/**
	 * Filled by loadHeaderSignals and keyed by column name; null until that method runs.
	 */
	protected Map<String, DynamicSignalOperations<?,?>> inputSignals;

	protected Scope topLevelScope;

	protected NortaTecErrorCollector errors;

	protected boolean errorFound;

	protected ProgressBarDialog progressDialog;

	private EasiIcCsvHeader header;

	protected void setErrorFound() {
		this.errorFound = true;
	}

	public EasiIcCsvSimulationFileCompiler(String simulationFilePath, NortaTecErrorCollector errors, ProgressBarDialog progressDialog) {
		super( simulationFilePath);
		this.errors = errors;
		this.progressDialog = progressDialog;
		
		// Root scope with no parent; parseSimulationFile adds each selected signal to it.
		topLevelScope = new Scope("top", null); 
	}

	public EasiIcCsvSimulationFileCompiler(String simulationFilePath) {
		// The shorter constructors supply a new error collector and/or a progress dialog with an
		// empty title.
		this( simulationFilePath, new NortaTecErrorCollector(), new ProgressBarDialog(""));
	}

	public EasiIcCsvSimulationFileCompiler( String simulationFilePath, ProgressBarDialog progressDialog) {
		this(simulationFilePath, new NortaTecErrorCollector(), progressDialog);
	}


	public EasiIcCsvSimulationFileCompiler(String simulationFilePath, NortaTecErrorCollector errors) {
		this( simulationFilePath, errors, new ProgressBarDialog(""));
	}

	@Override
	public void loadHeaderSignals(String simulationFilePath) throws FileNotFoundException, IOException, InterruptedException {
		inputSignals = new HashMap<>();

		File inputFile = new File(simulationFilePath);
		long totalLength= inputFile.length();

		inputFileStream = new FileInputStream(simulationFilePath);

		//read file
		Scanner scanner = new Scanner(inputFileStream);

		YJLog.logg.info("loadSignals EasiIcCSV scan header for {}, length= {} bytes", simulationFilePath, totalLength);
		

		// Starts as NULL so lines before the first keyword fall to the default branch and are
		// ignored.
		EasiIcCsvKeyword lastKey = EasiIcCsvKeyword.NULL;
		String namesLine = "";
		String typesLine = "";
		String unitsLine = "";
		String dataBaseProperty = "";


		boolean readingHeaderIsDone = false;
		
		while (!readingHeaderIsDone && scanner.hasNextLine()) {
			String nextLine= scanner.nextLine();
			if (nextLine.length()==0) {
				continue;
			}
			if (nextLine.startsWith(".")) {
				lastKey= EasiIcCsvKeyword.get(nextLine);
			}
			else {
				// A section with several lines keeps only its last one, since each case overwrites
				// its variable.
				switch (lastKey) {
				case DATABASE_PROPERTIES:
					dataBaseProperty = nextLine;
					break;
				case NAMES:
					namesLine = nextLine;
					break;				
				case UNITS:
					unitsLine =nextLine;
					break;				
				case DATATYPES:
					typesLine = nextLine;
					break;
				// The first non-empty line after the DATA keyword stops the scan, so no data row
				// is read here.
				case DATA:
					readingHeaderIsDone = true;
					break;
				default:
					break;
				}
			}
		}
		header = new EasiIcCsvHeader(namesLine, typesLine, unitsLine, dataBaseProperty);

		scanner.close();

		inputFileStream.close();
		
		// Columns whose type is none of DOUBLE, STD_LOGIC or BUS get no signal in this map.
		inputSignals = header.getInputSignals(timeDomain);

		YJLog.logg.info("inputSignals {}", inputSignals);
	}

	@Override
	public void validateFile(String simulationFilePath ) throws FileNotFoundException, IOException, InterruptedException {
		// no validation is performed for this format
	}

	@Override
	public void parseSimulationFile(String simulationFilePath, Map<String, DynamicSignalOperations<?,?>> mapSignals) throws FileNotFoundException, IOException, InterruptedException {
		File inputFile = new File(simulationFilePath);
		inputFileStream = new FileInputStream(inputFile);

		//read file
		Scanner scanner = new Scanner(inputFileStream);

		YJLog.logg.info("mapSignals: " + mapSignals);
		
		// The header is built once and reused by later calls.
		if (header == null) {
			loadHeaderSignals(simulationFilePath);
		}
		// One flag per header column, column 0 (time) included; a map name that no column carries
		// is ignored.
		boolean[] selected = header.getSelection(mapSignals);

		YJLog.logg.info("selected: " + Arrays.toString(selected));
		

		// Indexed like the columns, with null for unselected ones, so signalList.get(i) matches
		// arraySplit[i].
		List<DynamicSignalOperations<?,?>> signalList = new ArrayList<>(selected.length);
		for (int i=0; i<selected.length; i++) {
			DynamicSignalOperations<?, ?> signal = null;
			if (selected[i]) {
				EasiIcCsvVar var = header.getVariable(i);
				signal = mapSignals.get(var.getName());
				topLevelScope.addSignalToScope((AbstractSampledSignal) signal);
			}
			signalList.add(signal);
		}

		YJLog.logg.info("signalList: " + signalList);
		
		// Running maximum of row times, starting from zero.
		setLastTimeSample(StlFactory.getInstance().getStlDlFloat_Zero());
		EasiIcCsvKeyword lastKey = EasiIcCsvKeyword.NULL;
		
		JamtFloat currentTimeSample = null;

		while (scanner.hasNextLine()) {
			String nextLine= scanner.nextLine();
			if (nextLine.length()==0) {
				continue;
			}
			if (nextLine.startsWith(".")) {
				lastKey= EasiIcCsvKeyword.get(nextLine);
			}
			else {
				switch (lastKey) {
				case DATA:
					// For example the row "0.5,1.2,'1'" splits into "0.5", "1.2" and "'1'"; 0.5 is
					// the time, 1.2 goes to column 1's signal and '1' to column 2's.
					String[] arraySplit = nextLine.split(CVS_SPLIT_BY);
					String timeStampStr = arraySplit[0];
					
					currentTimeSample = StlFactory.getInstance().getStlDlFloatObject(timeStampStr);
					// A row whose time the factory returns null for is skipped whole.
					if (currentTimeSample != null) {
						if (((JamtNumber)currentTimeSample).greater(getLastTimeSample())) {
							setLastTimeSample( currentTimeSample);
						}					
						
						// Starts at 1 because column 0 holds the time.
						for (int i=1; i<arraySplit.length; i++) {
							if (!selected[i]) {
								continue;
							}
							EasiIcCsvVar var = header.getVariable(i);
							
							String strVal = arraySplit[i].trim();
							
							switch (var.getType()) {
							case DOUBLE:
								// A value the factory returns null for adds no sample, leaving a
								// gap in that signal.
								JamtFloat realValue = StlFactory.getInstance().getStlDlFloatObject( strVal);
								if (realValue!=null) {
									ContinuousRealSample rSample = new ContinuousRealSample(realValue, currentTimeSample);
									ContinuousRealSignal realSignal = (ContinuousRealSignal) signalList.get(i);
									realSignal.addSample(rSample);
								}
								break;
							case STD_LOGIC:
								CombinatorialOperations boolSignal = (CombinatorialOperations) signalList.get(i);
								boolean bvalue = false;
								// Only the quoted values '1' and '0' are accepted; anything else
								// is logged and adds no sample.
								if ("'1'".equals(strVal)) {
									bvalue = true;
									WrapperJavaBoolean bSample = new WrapperJavaBoolean( bvalue);
									boolSignal.addSample(bSample, currentTimeSample);									
								} else if ("'0'".equals(strVal)) {
									bvalue = false;
									WrapperJavaBoolean bSample = new WrapperJavaBoolean( bvalue);
									boolSignal.addSample(bSample, currentTimeSample);									
								} else {
									YJLog.logg.error("the string '{}' can not be interpreted has {}", strVal, EasiIcCSVDataType.STD_LOGIC);
								}
								break;
							case BUS:
								ContinuousBusSignal busSignal = (ContinuousBusSignal) signalList.get(i);
								// The field is read as hexadecimal, with the bit width taken from
								// the column's declared bus size.
								WrapperJavaBitSet value= WrapperJavaBitSet.parseHexString( strVal, var.getSize());
								
								busSignal.addSample(value, currentTimeSample);
								break;
							default:
								break;						
							}
						}
					} 
					break;
				default:
					break;
				}
			}
		}
		// The last row's time, when it parsed, replaces the running maximum as the final time
		// sample.
		if (currentTimeSample != null) {
			setLastTimeSample(currentTimeSample);
		}
		scanner.close();

		inputFileStream.close();

		YJLog.logg.info("parse simulation file "+simulationFilePath+" done");
		YJLog.logg.info("lastTimeSample: " + getLastTimeSample());
	}


	@Override
	public Map<String, DynamicSignalOperations<?, ?>> getSimulationFileSignals() {
		return this.inputSignals;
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

	/**
	 * Holds the columns as a list in file order, so a variable's index equals its column index in
	 * data rows.
	 */
	private class EasiIcCsvHeader {

		private List<EasiIcCsvVar> variables;
		
		private String dataBaseProperty;
		
		public EasiIcCsvHeader(String namesLine, String typesLine, String unitLine, String dataBaseProperty) {
			this.dataBaseProperty = dataBaseProperty;
			// Names are split without a limit, dropping trailing empty fields; types and units are
			// capped at that many fields, and a shorter types or units line makes get throw
			// IndexOutOfBoundsException.
			String[] arraySplit = namesLine.split(CVS_SPLIT_BY);
			List<String> names = Arrays.asList(arraySplit);
			arraySplit = typesLine.split(CVS_SPLIT_BY, names.size());
			List<String> types = Arrays.asList(arraySplit);
			arraySplit = unitLine.split(CVS_SPLIT_BY, names.size());
			List<String> units = Arrays.asList(arraySplit);
			
			variables = new ArrayList<>(names.size());
			int index  = 0;
			for (String name : names) {
				String typeStr = types.get(index);
				EasiIcCSVDataType type = EasiIcCSVDataType.get(typeStr);
				Integer size = null;
				if (type == EasiIcCSVDataType.BUS) {
					// The width is the text after the BUS keyword text, e.g. a suffix of "8" gives
					// size 8; a non-numeric suffix makes Integer.valueOf throw
					// NumberFormatException.
					String sizeStr = typeStr.substring(EasiIcCSVDataType.BUS.getText().length());
					size = Integer.valueOf(sizeStr);
				}
				// index is advanced here, after the type lookup, keeping the names, types and
				// units lists aligned.
				EasiIcCSVDataUnit unit = EasiIcCSVDataUnit.get( units.get(index++));
				EasiIcCsvVar var = new EasiIcCsvVar(name, unit, type, size);
				variables.add(var);
			}
		}
		
		/**
		 * @param index include the first column for the simulation time
		 * @return the variable of that column
		 */
		public EasiIcCsvVar getVariable( int index) {
			return variables.get(index);
		}
		
		public Map<String, DynamicSignalOperations<?,?>> getInputSignals(SignalTimeDomain timeDomain) {
			Map<String, DynamicSignalOperations<?, ?>> res = new HashMap<>();
			
			// Starts at 1 so the time column gets no signal.
			for (int index=1; index< variables.size(); index++) {
				EasiIcCsvVar var = variables.get(index);
				switch (var.getType()) {
				case DOUBLE:
					res.put(var.getName(), StlFactory.getInstance().getRealSignal(var.getName(), timeDomain));
					break;
				case STD_LOGIC:
					res.put(var.getName(), StlFactory.getInstance().getBoolSignal(var.getName(),timeDomain));
					break;
				case BUS:
					res.put(var.getName(), StlFactory.getInstance().getBusSignal(var.getName(), var.getSize(), timeDomain));
					break;
				default:
					break;				
				}
			}
			return res;
		}

		/**
		 * Matches by exact column name; duplicate names would all take the same flag.
		 */
		public boolean[] getSelection(Map<String, DynamicSignalOperations<?, ?>> mapSignals) {
			int index=0;
			YJLog.logg.info("names selected= {}", mapSignals.keySet());
			boolean[] selected = new boolean[variables.size()];
			for (EasiIcCsvVar var : variables) {
				boolean isSelected = mapSignals.containsKey(var.getName());
				selected[index++] = isSelected;
				YJLog.logg.info("var {} isSelected= {}", var.getName(), isSelected);
			}
			return selected;
		}

		@Override
		public String toString() {
			return "EasiIcCsvHeader [variables=" + variables + "], dataBaseProperty='" + dataBaseProperty + "'";
		}
	}



	/**
	 * Prints the percentage read once a second until the stream reports nothing left or the thread
	 * is interrupted; an IOException while polling ends the loop.
	 */
	public class ProgressThreadConsole extends Thread {
		private int total;

		public ProgressThreadConsole(int total, ProgressBarDialog progDlg) {
			this.total= total;
		}

		@Override
		public void run(){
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
					// With total 1000 and 250 bytes still available, this gives 100*750/1000.0 =
					// 75.00 %.
					double pct= 100*(this.total-qtyAvailable)/((double) this.total);
					System.out.format("\rnow at: %.2f %% ",pct);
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

	/**
	 * SwingWorker variant whose setProgress calls reach the dialog registered as a property-change
	 * listener.
	 */
	class ProgressThreadGui extends SwingWorker<Void, Void> {
		private int total;

		public ProgressThreadGui(int total, ProgressBarDialog progDlg) {
			this.total= total;
			if (progDlg!=null)
				addPropertyChangeListener(progDlg);
		}

		@Override
		public Void doInBackground(){
			YJLog.logg.info("am I EDT? = {}", SwingUtilities.isEventDispatchThread());
			Thread thisThread = Thread.currentThread();
			// Stays true unless the sleep is interrupted, and decides whether 100 % is reported at
			// the end.
			boolean overFlag=true;
			this.setProgress(0);
			int qtyAvailable = 0;
			try {
				qtyAvailable = inputFileStream.available();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			while (!thisThread.isInterrupted() && qtyAvailable > 0) {
				YJLog.logg.info("am I EDT? = {}", SwingUtilities.isEventDispatchThread());
				// Same formula as the console thread; the result is truncated to an int before
				// setProgress.
				double pct= 100.0*(this.total-qtyAvailable)/this.total;
				setProgress((int) pct);
				System.out.format("\rnow at: %.2f %% ",pct);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					overFlag=false;
					System.out.println("\nprogress thread interrupted");
					e.printStackTrace();
					// Restoring the interrupt flag makes the loop condition stop on its next
					// check.
					thisThread.interrupt();
				}
				try {
					qtyAvailable = inputFileStream.available();
				} catch (IOException e1) {
					qtyAvailable = 0;
				}
			}
			if (overFlag)
				setProgress(100);
			return null;
		}

		@Override
		public void done() {
			Toolkit.getDefaultToolkit().beep(); // or some other notification mechanism
			// Disposes the outer progressDialog field, not the dialog passed to the constructor.
			progressDialog.dispose();
		}
	}

}
