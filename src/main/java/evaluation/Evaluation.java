package evaluation;

import diagnostics.DiagnosticsType;

import exceptions.SignalException;

import factory.StlFactory;

import java.io.IOException;
import java.util.List;

import nortaTec.NortaTec;
import nortaTec.XStlContext;
import nortaTec.dto.XStlAssertion;
import nortaTec.error.NortaTecErrorCollector;

/**
 * Evaluation of a specification on a trace, as an {@link EvaluationConfiguration} describes it.
 * The command line and the window both evaluate through this class.
 */
public class Evaluation {
	/** What to evaluate and how */
	private EvaluationConfiguration config;
	/** The compiler and evaluator of the last run */
	private NortaTec nortaTec;

	public Evaluation(EvaluationConfiguration config) {
		this.config = config;
	}

	/**
	 * Compile the specification, the trace and the alias file of the configuration, evaluate
	 * the assertions and, if the configuration asks for it, explain the violated ones.
	 * @return false if the compiler found errors (see {@link #getErrors()}), in which case nothing
	 * is evaluated; true otherwise
	 * @throws IOException if a file can not be read
	 * @throws InterruptedException if the trace loading is interrupted
	 * @throws SignalException if an operation on the signals fails
	 */
	public boolean evaluate() throws IOException, InterruptedException, SignalException {
		StlFactory.init(config.getNumberType(), config.getInterpolationType());
		// init sets the types only once: an evaluation after another one gives its own types
		StlFactory.getInstance().setFloatType(config.getNumberType());
		StlFactory.getInstance().setInterpolationType(config.getInterpolationType());

		nortaTec = new NortaTec();
		nortaTec.compile(config.getXStlPath(), config.getTracePath(), config.getTraceType(), config.getAliasPath());
		if (nortaTec.isErrorFound()) {
			return false;
		}

		nortaTec.evaluate();

		DiagnosticsType diagnostics = config.getDiagnosticsType();
		if (diagnostics == DiagnosticsType.SINGLE) {
			nortaTec.diagnose();
		} else if (diagnostics == DiagnosticsType.EPOCH) {
			nortaTec.epoch_diagnose();
		}
		return true;
	}

	/**
	 * @return the compiler and evaluator of the last run, null before the first one
	 */
	public NortaTec getNortaTec() {
		return nortaTec;
	}

	/**
	 * @return the assertions of the specification, with their verdicts
	 */
	public List<XStlAssertion> getAssertions() {
		return nortaTec.getAssertions();
	}

	/**
	 * @return the root context: the signals, measurements and explanations of the evaluation
	 */
	public XStlContext getContext() {
		return nortaTec.getContext();
	}

	/**
	 * @return the messages of the compiler
	 */
	public NortaTecErrorCollector getErrors() {
		return nortaTec.getErrors();
	}
}
