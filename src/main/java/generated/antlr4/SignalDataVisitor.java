package generated.antlr4;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Generic visitor over a tree built by SignalDataParser, with one visit method per parser rule
 * returning a value of type T. Use Void and return null when no result is needed. Unlike a
 * listener walk, descent is not automatic. A method that neither calls visitChildren nor visits
 * its children itself stops traversal at that node, and its return value is all the caller
 * receives. Extending ANTLR's AbstractParseTreeVisitor supplies visit, visitChildren and the
 * terminal and error handlers, but the thirteen rule methods must still be written.
 */
public interface SignalDataVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link SignalDataParser#interData}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitInterData(@NotNull SignalDataParser.InterDataContext ctx);
	/**
	 * Visit a parse tree produced by {@link SignalDataParser#boolSignalData}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBoolSignalData(@NotNull SignalDataParser.BoolSignalDataContext ctx);
	/**
	 * Visit a parse tree produced by {@link SignalDataParser#norranexSignalData}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNorranexSignalData(@NotNull SignalDataParser.NorranexSignalDataContext ctx);
	/**
	 * Visit a parse tree produced by {@link SignalDataParser#point}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPoint(@NotNull SignalDataParser.PointContext ctx);
	/**
	 * Visit a parse tree produced by {@link SignalDataParser#file}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFile(@NotNull SignalDataParser.FileContext ctx);
	/**
	 * Visit a parse tree produced by {@link SignalDataParser#signals}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSignals(@NotNull SignalDataParser.SignalsContext ctx);
	/**
	 * Visit a parse tree produced by {@link SignalDataParser#interSignalData}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitInterSignalData(@NotNull SignalDataParser.InterSignalDataContext ctx);
	/**
	 * Visit a parse tree produced by {@link SignalDataParser#boolData}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBoolData(@NotNull SignalDataParser.BoolDataContext ctx);
	/**
	 * Visit a parse tree produced by {@link SignalDataParser#segment}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSegment(@NotNull SignalDataParser.SegmentContext ctx);
	/**
	 * Visit a parse tree produced by {@link SignalDataParser#stdTime}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStdTime(@NotNull SignalDataParser.StdTimeContext ctx);
	/**
	 * Visit a parse tree produced by {@link SignalDataParser#booleanValue}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBooleanValue(@NotNull SignalDataParser.BooleanValueContext ctx);
	/**
	 * Visit a parse tree produced by {@link SignalDataParser#time}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTime(@NotNull SignalDataParser.TimeContext ctx);
	/**
	 * Visit a parse tree produced by {@link SignalDataParser#nonStdTime}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNonStdTime(@NotNull SignalDataParser.NonStdTimeContext ctx);
}
