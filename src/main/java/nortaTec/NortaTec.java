package nortaTec;

import exceptions.SignalException;

import generated.antlr4.XStlLexer;
import generated.antlr4.XStlParser;

import quateBex.DynamicSignalOperations;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.atn.PredictionMode;

import signal.csv.CsvSimulationFileCompiler;

import norbeVik.AliasFileParser;
import norbeVik.EasiIcCsvSimulationFileCompiler;
import norbeVik.EasiIcSimulationFileCompiler;
import norbeVik.InputTraceType;
import norbeVik.SimulationFileCompiler;
import norbeVik.VcdBasicCompiler;

import nortaTec.dto.XStlAssertion;
import nortaTec.dto.XStlSpecification;
import nortaTec.error.Problem;
import nortaTec.error.NortaTecErrorCollector;
import nortaTec.error.NortaTecErrorListener;

/**
 * Classe définissant les entrées/sorties du parseur jSTL
 */
public class NortaTec {
	protected ArrayList<XStlAssertion> allAssertions = null;
	protected double simFileLastTimestamp;
	protected NortaTecErrorCollector errors;
	protected boolean showCompilerOutput;
	private Map<String,DynamicSignalOperations<?, ?>> simulationFileSignals;
	private Set<String> availableSignals;
	private XStlContext rootContext;
	private XStlSpecification xstlSpec;
	
	
	private HashMap<String, String> mAliasStlIdToInputSignalId;
	
	
	
	
	
	
	
	/**
	 * Returns the specification built from the parsed stl file.
	 * @return The specification
	 */
	public XStlSpecification getXstlSpec() {
		return xstlSpec;
	}

	/**
	 * Parse the stl file <b>stlPath</b>.
	 */
	public void compile(String stlPath) throws FileNotFoundException,
			IOException, InterruptedException {

			// Analyses the property file alone, with no trace signals and no alias table.
			if (!processXStlPropFile(stlPath, null, null)) {
				return;
		}
	}

	/**
	 * Trace header signals are loaded before the property file and the trace body after it, so the
	 * property analysis sees the trace's signal names.
	 */
	public void compile(String xStlPath, String tracePath,
			InputTraceType traceType) throws FileNotFoundException,
			IOException, InterruptedException {

		SimulationFileCompiler simcomp = null;
		// Any trace type other than the three listed is read as VCD; a null traceType throws
		// NullPointerException at the switch.
		switch (traceType) {
		case EASIIC:
			simcomp = new EasiIcSimulationFileCompiler(tracePath,errors);	
			break;
		case EASIIC_CSV:
			simcomp = new EasiIcCsvSimulationFileCompiler(tracePath,errors);	
			break;
		case CSV:
			simcomp = new CsvSimulationFileCompiler(tracePath,errors);	
			break;
		default:
			simcomp = new VcdBasicCompiler(tracePath,errors);
			break;
		}
		simcomp.loadHeaderSignals(tracePath);
		simulationFileSignals = simcomp.getSimulationFileSignals();
		// mAliasStlIdToInputSignalId is not rebuilt here; it is null unless an earlier
		// four-argument compile filled it.
		if (!processXStlPropFile(xStlPath, simulationFileSignals, mAliasStlIdToInputSignalId)) {
			return;
		}

		simcomp.parseSimulationFile(tracePath,simulationFileSignals);
		// Taken only after the body is parsed, since the header alone holds no samples.
		simFileLastTimestamp = simcomp.getLastTimeSample().getDoubleValue();
		
		

				

		
	}
	
	
	public void compile(String stlPath, String tracePath,
			InputTraceType traceType, String aliasPath)
			throws FileNotFoundException, IOException, InterruptedException {
		
		

		boolean isTracePathEmpty = false;
		boolean isAliasPathEmpty = false;
		
		if((tracePath == null) || (tracePath.isEmpty())){
			isTracePathEmpty = true;
		}
		
		if((aliasPath == null) || (aliasPath.isEmpty())){
			isAliasPathEmpty = true;
		}
		
		// Both paths null or empty means a property-only compile.
		if(isTracePathEmpty && isAliasPathEmpty){
			compile(stlPath); 
			return;
		}
		
		SimulationFileCompiler simcomp = null;
		switch (traceType) {
		case EASIIC:
			simcomp = new EasiIcSimulationFileCompiler(tracePath,errors);	
			break;
		case EASIIC_CSV:
			simcomp = new EasiIcCsvSimulationFileCompiler(tracePath,errors);	
			break;
		case CSV:
			simcomp = new CsvSimulationFileCompiler(tracePath,errors);	
			break;
		default:
			simcomp = new VcdBasicCompiler(tracePath,errors);
			break;
		}
			
		
		
		
		simcomp.loadHeaderSignals(tracePath);
		if (errors.isErrorFlag()) {
			// the trace has errors: they are reported, nothing is evaluated
			return;
		}
		simulationFileSignals = simcomp.getSimulationFileSignals();

		//Lit le contenu du fichier d'alias pour construire la table mAliasStlIdToInputSignalId
		//qui établit le lien entre un id de propriété et les signaux réellement présents dans la trace
		AliasFileParser afp = new AliasFileParser();
		// Always a fresh map, left empty when no alias file is given, so later lookups see an
		// empty table rather than null.
		mAliasStlIdToInputSignalId = new HashMap<>(); 
		if (isAliasPathEmpty == false){
			afp.parseFile(aliasPath);
			
			for(AliasFileParser.AliasNamePair anp : afp.getAliasNamePairs()){
				mAliasStlIdToInputSignalId.put(anp.alias, anp.name);
			}	
			
		}
		
		// Parse the property file
		if (!processXStlPropFile(stlPath, simulationFileSignals, mAliasStlIdToInputSignalId)) {
			return;
		}

		simcomp.parseSimulationFile(tracePath,simulationFileSignals);
		if (errors.isErrorFlag()) {
			return;
		}
		simFileLastTimestamp = simcomp.getLastTimeSample().getDoubleValue();

		
		
	}
	
	/**
	 * @param stlPropFilePath
	 *            The file containing the property definitions.
	 * @param simulationFileSignals
	 *            The signals loaded from the simulation trace, or null.
	 * @param aliasHashMap
	 *            The alias table from property ids to trace signal ids, or null.
	 * @return True if the property file was analysed without problems, False otherwise.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	
		
		
		
		
		
	protected boolean processXStlPropFile(String stlPropFilePath, Map<String,DynamicSignalOperations<?, ?>> simulationFileSignals,HashMap<String, String> aliasHashMap)
			throws FileNotFoundException, IOException {
			

		XStlLexer lexer;
		XStlParser parser;
		// One listener is shared by lexer and parser, so both report into the same collector.
		NortaTecErrorListener vlis = new NortaTecErrorListener(errors);
		
		lexer = null;
		lexer = new XStlLexer(
				new ANTLRInputStream(new FileInputStream(stlPropFilePath)));

		// Drops ANTLR's default console listener, so messages go only to the collector.
		lexer.removeErrorListeners();
		lexer.addErrorListener(vlis);

		CommonTokenStream tokenStream = new CommonTokenStream(lexer);



		parser = new XStlParser(tokenStream);
		parser.removeErrorListeners();
		parser.addErrorListener(vlis);
		parser.setBuildParseTree(true);
		// Exact ambiguity detection lets the listener report grammar ambiguities, at the cost of
		// slower prediction.
		parser.getInterpreter().setPredictionMode(
				PredictionMode.LL_EXACT_AMBIG_DETECTION);			
		parser.reset();
		
		List<Problem> problems = new ArrayList<Problem>();
		
		/*
		 * Analyse and get specification
		 */
		
		XStlVisitorBuildDtoCheckSem visitorCheckSem = new XStlVisitorBuildDtoCheckSem(
				problems, simulationFileSignals, aliasHashMap);

		
		XStlParser.StlfileContext tree = parser.stlfile();
		// Counts parser syntax errors only; lexer errors still reach the collector through vlis.
		if (parser.getNumberOfSyntaxErrors() > 0) {
			// the tree of a file with syntax errors is incomplete: no semantic analysis
			return false;
		}
		// xstlSpec keeps this result even when the check below fails.
		xstlSpec = (XStlSpecification) visitorCheckSem.visit(tree);
		
		if (visitorCheckSem.isSuccessful() == false) {

			// All semantic problems are joined into one message in the collector.
			String pbrMessage = Problem.createMessage(visitorCheckSem
					.getProblems());
			errors.append(pbrMessage);
			// the tree of a specification with semantic errors is incomplete: no context
			return false;
		}
		
		/*
		 * Build the root context from the specification
		 */
		rootContext = new XStlContext();
		// The context is built from the specification objects, not from the parse tree.
		VisitorCompileContext preCompiler = new VisitorCompileContext();
		preCompiler.visit(xstlSpec, rootContext);
		return true;
	}
	
	public void evaluate() throws SignalException{
		// Trace signals are bound to free signals through the alias table before evaluation;
		// rootContext is only set after a successful analysis.
		rootContext.mapFreeSignal(this.simulationFileSignals, mAliasStlIdToInputSignalId);
		VisitorEvalContext evaluator= new VisitorEvalContext();
		evaluator.visit(xstlSpec, rootContext);
		
	}

	public void diagnose() throws SignalException{
		VisitorDiagnosticsContext diagnoser= new VisitorDiagnosticsContext();
		diagnoser.visit(xstlSpec, rootContext,true);
	}
	
	public void epoch_diagnose() throws SignalException{
		VisitorEpochDiagnosticsContext diagnoser= new VisitorEpochDiagnosticsContext();
		diagnoser.visit(xstlSpec, rootContext,true);
	}

	/**
	 * Constructor. The compiler output is not shown.
	 */
	public NortaTec() {
		this(false);
	}

	/**
	 * Constructor.
	 * 
	 * @param showOutput
	 *            True if the compiler output must be shown during parsing,
	 *            False otherwise.
	 */
	public NortaTec(boolean showOutput) {
		showCompilerOutput = showOutput;
		errors = new NortaTecErrorCollector();
		availableSignals = new HashSet<String>();
	}

	/**
	 * Returns the status of the compilation process.
	 * 
	 * @return True if an error has occurred, False otherwise.
	 */
	public boolean isErrorFound() {
		// Nothing in this class clears the collector, so errors from one compile remain visible
		// after the next.
		return errors.isErrorFlag();
	}

	/**
	 * Returns the collector containing the compiler errors.
	 * 
	 * @return The compiler error collector.
	 */
	public NortaTecErrorCollector getErrors() {
		return errors;
	}

	/**
	 * Returns true if the compiler output is shown.
	 * 
	 * @return The status of the compiler output.
	 */
	public boolean isShowCompilerOutput() {
		return showCompilerOutput;
	}

	/**
	 * Set true to show the compiler output, false otherwise.
	 * 
	 * @param showCompilerOutput
	 *            The status of the compiler output.
	 */
	public void setShowCompilerOutput(boolean showCompilerOutput) {
		this.showCompilerOutput = showCompilerOutput;
	}

	/**
	 * Returns the last timestamp of the signals loaded from the trace file.
	 * 
	 * @return The last timestamp.
	 */
	public double getSimFileLastTimestamp() {
		return simFileLastTimestamp;
	}

	public XStlContext getContext() {
		return rootContext;
	}

	public List<XStlAssertion> getAssertions() {
		// xstlSpec stays null until a property file has parsed without syntax errors.
		return xstlSpec.getAssertions();
	}

}
