/*
 * Makes an ANTLR parser stop at the first syntax error instead of recovering. Both recovery hooks
 * set errFound, call interruptProgressThread and throw an unchecked exception. sync does nothing,
 * so no tokens are consumed ahead of an error.
 */
package norbeVik;

import logging.YJLog;

import org.antlr.v4.runtime.DefaultErrorStrategy;
import org.antlr.v4.runtime.InputMismatchException;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Token;

/**
 * ensures that in case of error, no recover attempt is fired but compiling is stopped
 *
 */
public class BailOnFirstErrorStrategy extends DefaultErrorStrategy implements HasProgressThread
{
	
	/**
	 * Set by either recovery hook and never cleared, so isErrFound stays true for the rest of this
	 * object's life.
	 */
	private boolean errFound=false;
	private Thread progressThread=null;
	
	@Override
	public void recover(Parser recognizer, RecognitionException e)
	{
		errFound=true;
		YJLog.logg.error("interupting progress thread");
		interruptProgressThread();
		// Wrapping in RuntimeException lets the error get past the generated rule methods, which
		// catch RecognitionException and hand it back to the strategy.
		throw new RuntimeException(e);
	}
	@Override
	public Token recoverInline(Parser recognizer) throws RecognitionException
	{
		errFound=true;
		YJLog.logg.error("interupting progress thread");
		interruptProgressThread();
		throw new RuntimeException(new InputMismatchException(recognizer));
	}
	@Override
	public void sync(Parser recognizer)
	{
		// does nothing
	}
	@Override
	public void setProgressThread(Thread progressThread)
	{
		this.progressThread=progressThread;
	}
	@Override
	public Thread getProgressThread()
	{
		return progressThread;
	}
	public boolean isErrFound()
	{
		return errFound;
	}
	
	
}
