package nortaTec.error;

import java.util.Collections;
import java.util.List;

import logging.YJLog;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

/**
 * ANTLR error listener: writes the syntax errors of a lexer or a parser into a {@link NortaTecErrorCollector},
 * and into a list of {@link Problem} when one is given.
 */
public class NortaTecErrorListener extends BaseErrorListener {

	// +-------------------
    // | Attributes
    // +-------------------
	/** Collector of the error messages */
	private final NortaTecErrorCollector errors;
	
	/** Problems found, or null */
	private final List<Problem> problems;
	
	// +-------------------
    // | Constructor
    // +-------------------
	public NortaTecErrorListener(NortaTecErrorCollector errors) {
		this(errors, null);
	}

	public NortaTecErrorListener(NortaTecErrorCollector errors, List<Problem> problems) {
		this.errors = errors;
		this.problems = problems;
	}
	
	// +-------------------
	// | Methods
	// +-------------------
	@Override
	public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int charPositionInLine,
			String msg, RecognitionException e) {
		String message = "Error_ line " + line + ":" + charPositionInLine;
		if (offendingSymbol != null) {
			message += " at " + offendingSymbol;
		}
		if (recognizer instanceof Parser) {
			List<String> stack = ((Parser) recognizer).getRuleInvocationStack();
			Collections.reverse(stack);
			message += " : rule stack:" + stack;
		}
		message += ", msg: " + msg;
		YJLog.logg.error(message);
		
		errors.append(message + "\n");
		if (problems != null) {
			problems.add(new Problem(message));
		}
	}
}
