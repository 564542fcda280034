package batch;

import com.beust.jcommander.JCommander;
import com.beust.jcommander.ParameterException;

import evaluation.Evaluation;
import evaluation.EvaluationConfiguration;
import evaluation.Verdict;

import exceptions.SignalException;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;

import norranex.Norranex;

import nortaTec.AssertionReportGenerator;
import nortaTec.MeasurementReportGenerator;
import nortaTec.XStlContext;
import nortaTec.dto.XStlAssertion;
import nortaTec.dto.XStlNode;
import nortaTec.dto.XStlSpecification;

/**
 * The command line: evaluates an xSTL specification on a simulation trace, prints the verdict of
 * each assertion and writes the reports asked for (see {@link CommandArguments}).
 */
public class Main {
	/** Name of the program in the usage */
	private static final String PROGRAM_NAME = "batch.Main";

	public static void main(String[] args) {
		System.exit(run(args, System.out, System.err));
	}

	/**
	 * Run the command line.
	 * @param args the arguments of the command line
	 * @param out where the verdicts are printed
	 * @param err where the usage and the errors are printed
	 * @return the exit code: 0 if the evaluation ran, 1 for a bad or missing argument, 2 if the
	 * specification or the trace has errors, 3 if the evaluation or a report failed
	 */
	public static int run(String[] args, PrintStream out, PrintStream err) {
		CommandArguments arguments = new CommandArguments();
		JCommander commander = JCommander.newBuilder().addObject(arguments).programName(PROGRAM_NAME).build();
		try {
			commander.parse(args);
			if (arguments.getStlFile().isEmpty() || arguments.getSimFile().isEmpty()) {
				throw new ParameterException("The xSTL specification (-x) and the simulation file (-s) are required");
			}
		} catch (ParameterException e) {
			err.println(e.getMessage());
			StringBuilder usage = new StringBuilder();
			commander.getUsageFormatter().usage(usage);
			err.print(usage);
			return 1;
		}

		EvaluationConfiguration config = new EvaluationConfiguration();
		config.setXStlPath(arguments.getStlFile());
		config.setTracePath(arguments.getSimFile());
		config.setAliasPath(arguments.getAliasFile());
		config.setNumberType(arguments.getFpType());
		config.setInterpolationType(arguments.getInterpolationType());
		config.setDiagnosticsType(arguments.getDiagnosticsType());

		Evaluation evaluation = new Evaluation(config);
		try {
			if (!evaluation.evaluate()) {
				err.print(evaluation.getErrors().toString());
				return 2;
			}

			for (XStlAssertion assertion : evaluation.getAssertions()) {
				out.println("assertion " + assertion.getName() + ": " + assertion.getVerdict());
			}

			XStlSpecification specification = evaluation.getNortaTec().getXstlSpec();
			XStlContext context = evaluation.getContext();

			if (!arguments.getVerdictReportFilename().isEmpty()) {
				try (FileWriter writer = new FileWriter(arguments.getVerdictReportFilename())) {
					specification.accept(new AssertionReportGenerator(writer), context, true);
				}
			}
			if (!arguments.getMeasurementsReportFilename().isEmpty()) {
				try (FileWriter writer = new FileWriter(arguments.getMeasurementsReportFilename())) {
					specification.getMeasurementList().accept(new MeasurementReportGenerator(writer), context, true);
				}
			}
			if (!arguments.getDiagnosticsReportFilename().isEmpty()) {
				try (FileWriter writer = new FileWriter(arguments.getDiagnosticsReportFilename())) {
					writeDiagnosticsReport(evaluation, writer);
				}
			}
		} catch (IOException | InterruptedException | SignalException e) {
			err.println("Evaluation failed: " + e.getMessage());
			return 3;
		}
		return 0;
	}

	/**
	 * Write, for each violated assertion, the intervals that explain the violation: one line per
	 * sub-expression of the assertion to which the diagnostics attached intervals.
	 */
	private static void writeDiagnosticsReport(Evaluation evaluation, FileWriter writer) throws IOException {
		writer.write("Assertion, Expression, Intervals\n");
		for (XStlAssertion assertion : evaluation.getAssertions()) {
			if (assertion.getVerdict() == Verdict.VIOLATED) {
				writeExplanation(assertion.getName(), assertion.getExpression(), evaluation.getContext(), writer);
			}
		}
	}

	private static void writeExplanation(String assertion, XStlNode node, XStlContext context, FileWriter writer) throws IOException {
		Norranex norranex = context.getNorranex(node);
		if (norranex != null && !norranex.getIntervals().isEmpty()) {
			writer.write(assertion + ", " + node.getKey() + ", " + norranex.toString().trim() + "\n");
		}
		for (XStlNode child : node) {
			writeExplanation(assertion, child, context, writer);
		}
	}
}
