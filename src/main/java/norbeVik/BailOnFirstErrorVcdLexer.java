/*
 * VCD lexer that stops at the first character it cannot match: recover sets errFound, calls
 * interruptProgressThread and throws an unchecked exception instead of skipping the character.
 */
package norbeVik;

import generated.antlr4.VcdDraftLexer;

import logging.YJLog;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.LexerNoViableAltException;

public class BailOnFirstErrorVcdLexer extends VcdDraftLexer implements HasProgressThread
{
	private Thread progressThread=null;
	/**
	 * Set only in recover and never reset.
	 */
	private boolean errFound=false;
	
	public BailOnFirstErrorVcdLexer(CharStream input)
	{
		super(input);
	}

	@Override
	public void recover(LexerNoViableAltException e)
	{
		YJLog.logg.error("interupting progress thread");
		errFound=true;
		interruptProgressThread();
		// the message of e needs the size of the input, which an unbuffered stream does not know
		throw new RuntimeException("token recognition error", e);
	}

	@Override	
	public Thread getProgressThread()
	{
		return progressThread;
	}

	@Override
	public void setProgressThread(Thread progressThread)
	{
		this.progressThread=progressThread;
	}

	public boolean isErrFound()
	{
		return errFound;
	}
	
	
}
