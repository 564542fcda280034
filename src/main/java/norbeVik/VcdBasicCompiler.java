/*
 * Reads a VCD file with an ANTLR lexer and parser that run on unbuffered streams and stop at the
 * first error. Each entry point opens the file, rebuilds the lexer, the error strategy and the
 * parser through initVcdParser, and sets the parser's two flags. The header load parses on the
 * caller's thread. A full parse or a validation goes through parseBiggerPart, which runs the
 * parser on its own thread beside a progress worker and waits for it to finish. The signal map is
 * shared with the parser, and afterwards the three components' error flags are combined into
 * errorFound.
 */
package norbeVik;

import generated.antlr4.VcdDraftParser;

import gui.ProgressBarDialog;

import quateBex.DynamicSignalOperations;

import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import logging.YJLog;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CommonTokenFactory;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.UnbufferedCharStream;
import org.antlr.v4.runtime.UnbufferedTokenStream;

import nortaTec.error.NortaTecErrorCollector;

public class VcdBasicCompiler extends SimulationFileCompiler {
	protected VcdDraftParser vcdParser;
	protected NortaTecErrorCollector errors;
	protected Map<String, DynamicSignalOperations<?, ?>> vcdSignals;
	protected CharStream input;
	protected BailOnFirstErrorVcdLexer lex;
	protected BailOnFirstErrorStrategy errStrategy;
	protected boolean errorFound;
	protected Scope topLevelScope;

	protected ProgressBarDialog progressDialog;

	protected void setErrorFound() {
		// Requires initVcdParser to have run, because all three objects are read here.
		errorFound = (lex.isErrFound() || errStrategy.isErrFound() || vcdParser.isErrFound());
	}

	public VcdBasicCompiler(String simulationFilePath, NortaTecErrorCollector errors,
			ProgressBarDialog progressDialog) {
		super(simulationFilePath);
		this.errors = errors;
		this.progressDialog = progressDialog;
	}

	public VcdBasicCompiler(String simulationFilePath) {
		this(simulationFilePath, new NortaTecErrorCollector(), new ProgressBarDialog(""));
	}

	public VcdBasicCompiler(String simulationFilePath, NortaTecErrorCollector errors) {
		this(simulationFilePath, errors, new ProgressBarDialog(""));
	}

	/**
	 * Polls how many characters the char stream has consumed and reports that count against the
	 * byte size taken before parsing started.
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
			// Example: total 2,000,000 with index 500,000 gives 25; the loop ends when the index
			// reaches total or the thread is interrupted.
			while (!thisThread.isInterrupted() && input.index() < total) {
				YJLog.logg.info("am I EDT? = {}", SwingUtilities.isEventDispatchThread());
				double pct = 100.0 * input.index() / total;
				setProgress((int) pct);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					// the parse stopped on an error
					overFlag = false;
					break;
				}
			}
			// An interrupt during the sleep skips the final 100.
			if (overFlag) {
				setProgress(100);
			}
			return null;
		}

		@Override
		public void done() {
			Toolkit.getDefaultToolkit().beep();
			progressDialog.dispose();
		}
	}

	/**
	 * Only waits while parsing runs, printing blank lines if it is interrupted during the sleep;
	 * it never prints a percentage.
	 */
	public class ProgressThreadConsole extends Thread {

		private int total;

		public ProgressThreadConsole(int total, ProgressBarDialog progDlg) {
			this.total = total;
		}

		@Override
		public void run() {
			Thread thisThread = Thread.currentThread();
			boolean overFlag = true;
			try {
				while (!thisThread.isInterrupted() && input.index() < total) {
					YJLog.logg.info("am I EDT? = {}", SwingUtilities.isEventDispatchThread());
					Thread.sleep(1000);
				}
			} catch (InterruptedException e) {
				overFlag = false;
				e.printStackTrace();
			}
			if (!overFlag) {
				System.out.println("\n");
			}
		}
	}

	public void parseSimulationFile(Map<String, DynamicSignalOperations<?, ?>> simulationFileSignals)
			throws FileNotFoundException, IOException, InterruptedException {
		// Uses the path given to the constructor.
		parseSimulationFile(getSimulationFilePath(), simulationFileSignals);
	}

	@Override
	public void parseSimulationFile(String simulationFilePath,
			Map<String, DynamicSignalOperations<?, ?>> simulationFileSignals)
			throws FileNotFoundException, IOException, InterruptedException {

		// Set before initVcdParser, which gives this same map to the parser, so parsed signals end
		// up in the caller's map.
		this.vcdSignals = simulationFileSignals;
		FileInputStream is = new FileInputStream(simulationFilePath);
		// This size counts as 100% for the progress worker.
		int totalsize = is.available();
		input = new UnbufferedCharStream(is);
		initVcdParser();
		// The full parse sets useOnlySignalsFromMap; loadHeaderSignals and validateFile set other
		// combinations of these flags.
		vcdParser.parseOnlyHeader = false;
		vcdParser.useOnlySignalsFromMap = true;
		parseBiggerPart(totalsize);
	}

	@Override
	public Map<String, DynamicSignalOperations<?, ?>> getSimulationFileSignals() {
		return vcdSignals;
	}

	protected void initVcdParser() {
		lex = new BailOnFirstErrorVcdLexer(input);
		// Tokens copy their text, which is needed because the unbuffered char stream drops
		// characters once they are consumed.
		lex.setTokenFactory(new CommonTokenFactory(true));
		TokenStream tokens = new UnbufferedTokenStream<>(lex);
		vcdParser = new VcdDraftParser(tokens);
		vcdParser.setErrors(errors);
		errStrategy = new BailOnFirstErrorStrategy();
		vcdParser.setErrorHandler(errStrategy);
		// No parse tree is built.
		vcdParser.setBuildParseTree(false);
		vcdParser.vcdSignals = vcdSignals;
	}

	/**
	 * Blocks the caller until parsing ends, then updates the error state.
	 */
	protected void parseBiggerPart(int totalsize) throws InterruptedException {
		YJLog.logg.info("am I EDT? = {}", SwingUtilities.isEventDispatchThread());
		progressDialog.showDialog();

		ProgressThreadGui progThr = new ProgressThreadGui(totalsize, progressDialog);
		// The SwingWorker runs inside a plain thread; this thread is passed to the lexer, the
		// error strategy and the parser so that each can reach it.
		Thread thr1 = new Thread(progThr);

		lex.setProgressThread(thr1);
		errStrategy.setProgressThread(thr1);
		vcdParser.setProgressThread(thr1);
		thr1.start();

		Thread parsingThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Scope and last time are taken only when the parse returns normally; after an
					// exception they keep their earlier values, and the error is only logged.
					vcdParser.value_change_dump_file();
					setLastTimeSample(vcdParser.getLastTimeSample());
					topLevelScope = vcdParser.getTopLevelScope();
				} catch (Exception e) {
					// the parse stops on the first error, which the errors hold
					YJLog.logg.error("exception while parsing VCD file: {}", e.toString());
				}
			}
		});
		parsingThread.start();
		// Because of the join, the filled map and the scope are ready when this method returns.
		parsingThread.join();

		// Errors are read from the three components, not from the caught exception.
		setErrorFound();
	}

	public void loadHeaderSignals()
			throws FileNotFoundException, IOException, InterruptedException {
		loadHeaderSignals(getSimulationFilePath());

	}

	@Override
	public void loadHeaderSignals(String simulationFilePath)
			throws FileNotFoundException, IOException, InterruptedException {
		// A fresh map, filled from the header declarations.
		vcdSignals = new HashMap<String, DynamicSignalOperations<?, ?>>();
		FileInputStream is = new FileInputStream(simulationFilePath);
		input = new UnbufferedCharStream(is);
		initVcdParser();
		vcdParser.parseOnlyHeader = true;
		vcdParser.useOnlySignalsFromMap = false;
		// Runs on the caller's thread without a progress dialog; only RuntimeException is caught.
		try {
			vcdParser.value_change_dump_file();
		} catch (RuntimeException e) {
			// the parse stops on the first error, which the errors hold
			YJLog.logg.error("exception while parsing VCD header: {}", e.toString());
		}
		// Read whether or not the parse stopped early.
		topLevelScope = vcdParser.getTopLevelScope();

		setErrorFound();
	}

	@Override
	public void validateFile(String simulationFilePath)
			throws FileNotFoundException, IOException, InterruptedException {
		// Parses the whole file into a new map with both flags off; afterwards isErrorFound and
		// getErrors give the result.
		vcdSignals = new HashMap<String, DynamicSignalOperations<?, ?>>();
		FileInputStream is = new FileInputStream(simulationFilePath);
		int totalsize = is.available();
		input = new UnbufferedCharStream(is);
		initVcdParser();
		vcdParser.parseOnlyHeader = false;
		vcdParser.useOnlySignalsFromMap = false;
		parseBiggerPart(totalsize);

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

}
