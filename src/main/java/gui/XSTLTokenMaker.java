package gui;

import javax.swing.text.Segment;

import nortaTec.definition.KeywordStr;

import org.fife.ui.rsyntaxtextarea.Token;
import org.fife.ui.rsyntaxtextarea.TokenMakerBase;

/**
 * Syntax highlighting of xSTL specifications in the specification editor,
 * registered as "text/xstl" by {@link gui.tabs.SpecificationTab}.
 * A small hand-written scanner after the xSTL lexer (XStlLexer.g4): the words of
 * {@link KeywordStr} are reserved words, then numbers, line comments (//),
 * block comments that may span lines, identifiers, separators and operators.
 */
public class XSTLTokenMaker extends TokenMakerBase {

	private static final String SEPARATORS = "(){}[]";

	/**
	 * Splits one line into tokens.
	 *
	 * @param text the text of the line
	 * @param initialTokenType the token type the previous line ended with
	 *        ({@link Token#COMMENT_MULTILINE} inside an unclosed block comment)
	 * @param startOffset the offset of the line in the document
	 * @return the first token of the line
	 */
	@Override
	public Token getTokenList(Segment text, int initialTokenType, int startOffset) {
		resetTokenList();
		char[] array = text.array;
		int end = text.offset + text.count;
		int shift = startOffset - text.offset;
		int i = text.offset;

		if (initialTokenType == Token.COMMENT_MULTILINE) {
			int close = commentEnd(array, i, end);
			addToken(array, i, (close < 0 ? end : close) - 1, Token.COMMENT_MULTILINE, startOffset);
			if (close < 0) {
				return firstToken;
			}
			i = close;
		}

		while (i < end) {
			int start = i;
			char c = array[i];
			int type;
			if (Character.isWhitespace(c)) {
				while (i < end && Character.isWhitespace(array[i])) {
					i++;
				}
				type = Token.WHITESPACE;
			} else if (c == '/' && i + 1 < end && array[i + 1] == '/') {
				i = end;
				type = Token.COMMENT_EOL;
			} else if (c == '/' && i + 1 < end && array[i + 1] == '*') {
				int close = commentEnd(array, i + 2, end);
				if (close < 0) {
					// the comment goes on in the next line: no null token at the end
					addToken(array, start, end - 1, Token.COMMENT_MULTILINE, shift + start);
					return firstToken;
				}
				i = close;
				type = Token.COMMENT_MULTILINE;
			} else if (isDigit(c) || (c == '.' && i + 1 < end && isDigit(array[i + 1]))) {
				type = Token.LITERAL_NUMBER_DECIMAL_INT;
				if (c == '0' && i + 2 < end && (array[i + 1] == 'x' || array[i + 1] == 'X')
						&& Character.digit(array[i + 2], 16) >= 0) {
					i += 2;
					while (i < end && Character.digit(array[i], 16) >= 0) {
						i++;
					}
				} else {
					i = digits(array, i, end);
					if (i < end && array[i] == '.') {
						i = digits(array, i + 1, end);
						type = Token.LITERAL_NUMBER_FLOAT;
					}
					if (i < end && (array[i] == 'e' || array[i] == 'E')) {
						int j = i + 1;
						if (j < end && (array[j] == '+' || array[j] == '-')) {
							j++;
						}
						if (j < end && isDigit(array[j])) {
							i = digits(array, j, end);
							type = Token.LITERAL_NUMBER_FLOAT;
						}
					}
				}
			} else if (Character.isLetter(c) || c == '_') {
				while (i < end && (Character.isLetterOrDigit(array[i]) || array[i] == '_')) {
					i++;
				}
				type = KeywordStr.isKeyword(new String(array, start, i - start)) ? Token.RESERVED_WORD : Token.IDENTIFIER;
			} else {
				i++;
				type = SEPARATORS.indexOf(c) >= 0 ? Token.SEPARATOR : Token.OPERATOR;
			}
			addToken(array, start, i - 1, type, shift + start);
		}
		addNullToken();
		return firstToken;
	}

	/**
	 * xSTL comments a line with "//".
	 */
	@Override
	public String[] getLineCommentStartAndEnd(int languageIndex) {
		return new String[] { "//", null };
	}

	/** @return the index after the closing "*&#47;" from index i on, or -1 when the line has none */
	private static int commentEnd(char[] array, int i, int end) {
		for (; i + 1 < end; i++) {
			if (array[i] == '*' && array[i + 1] == '/') {
				return i + 2;
			}
		}
		return -1;
	}

	/** @return the index after the run of decimal digits that starts at index i */
	private static int digits(char[] array, int i, int end) {
		while (i < end && isDigit(array[i])) {
			i++;
		}
		return i;
	}

	private static boolean isDigit(char c) {
		return c >= '0' && c <= '9';
	}
}
