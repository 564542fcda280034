/*
 * Records where a syntactic element starts and stops, as line and column taken from two ANTLR
 * tokens.
 */
package nortaTec.error;

import org.antlr.v4.runtime.Token;

/**
 * Position (start and finish) of a syntactic element in a source file
 * */
public class Position {

	// +-------------------
    // | Attributes
    // +-------------------
	private final int startLine;
	private final int startIndex;
	
	private final int stopLine;
	private final int stopIndex;
	
	// +-------------------
    // | Constructor
    // +-------------------
	public Position(Token start, Token stop) {
		startLine = start.getLine();
		stopLine = stop.getLine();
		startIndex = start.getCharPositionInLine();
		// ANTLR stop indexes are inclusive, so this is the column of the stop token's last
		// character: a token at column 4 spanning indexes 10 to 12 gives 4 + 2 = 6.
		stopIndex = stop.getCharPositionInLine() + (stop.getStopIndex() - stop.getStartIndex());
	}
	
	// +-------------------
    // | Methods
    // +-------------------
	public int getStartLine() {
		return startLine;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getStopLine() {
		return stopLine;
	}

	public int getStopIndex() {
		return stopIndex;
	}

	@Override
	public String toString() {
		// For example "line3:4-line3:6", with no space after "line".
		return "line" + this.startLine + ":" + this.startIndex + "-" + "line" + this.stopLine + ":" + this.stopIndex;
	}
}
