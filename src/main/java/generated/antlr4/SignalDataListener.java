package generated.antlr4;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeListener;

public interface SignalDataListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link SignalDataParser#interData}.
	 * @param ctx the parse tree
	 */
	void enterInterData(@NotNull SignalDataParser.InterDataContext ctx);
	/**
	 * Exit a parse tree produced by {@link SignalDataParser#interData}.
	 * @param ctx the parse tree
	 */
	void exitInterData(@NotNull SignalDataParser.InterDataContext ctx);
	/**
	 * Enter a parse tree produced by {@link SignalDataParser#boolSignalData}.
	 * @param ctx the parse tree
	 */
	void enterBoolSignalData(@NotNull SignalDataParser.BoolSignalDataContext ctx);
	/**
	 * Exit a parse tree produced by {@link SignalDataParser#boolSignalData}.
	 * @param ctx the parse tree
	 */
	void exitBoolSignalData(@NotNull SignalDataParser.BoolSignalDataContext ctx);
	/**
	 * Enter a parse tree produced by {@link SignalDataParser#norranexSignalData}.
	 * @param ctx the parse tree
	 */
	void enterNorranexSignalData(@NotNull SignalDataParser.NorranexSignalDataContext ctx);
	/**
	 * Exit a parse tree produced by {@link SignalDataParser#norranexSignalData}.
	 * @param ctx the parse tree
	 */
	void exitNorranexSignalData(@NotNull SignalDataParser.NorranexSignalDataContext ctx);
	/**
	 * Enter a parse tree produced by {@link SignalDataParser#point}.
	 * @param ctx the parse tree
	 */
	void enterPoint(@NotNull SignalDataParser.PointContext ctx);
	/**
	 * Exit a parse tree produced by {@link SignalDataParser#point}.
	 * @param ctx the parse tree
	 */
	void exitPoint(@NotNull SignalDataParser.PointContext ctx);
	/**
	 * Enter a parse tree produced by {@link SignalDataParser#file}.
	 * @param ctx the parse tree
	 */
	void enterFile(@NotNull SignalDataParser.FileContext ctx);
	/**
	 * Exit a parse tree produced by {@link SignalDataParser#file}.
	 * @param ctx the parse tree
	 */
	void exitFile(@NotNull SignalDataParser.FileContext ctx);
	/**
	 * Enter a parse tree produced by {@link SignalDataParser#signals}.
	 * @param ctx the parse tree
	 */
	void enterSignals(@NotNull SignalDataParser.SignalsContext ctx);
	/**
	 * Exit a parse tree produced by {@link SignalDataParser#signals}.
	 * @param ctx the parse tree
	 */
	void exitSignals(@NotNull SignalDataParser.SignalsContext ctx);
	/**
	 * Enter a parse tree produced by {@link SignalDataParser#interSignalData}.
	 * @param ctx the parse tree
	 */
	void enterInterSignalData(@NotNull SignalDataParser.InterSignalDataContext ctx);
	/**
	 * Exit a parse tree produced by {@link SignalDataParser#interSignalData}.
	 * @param ctx the parse tree
	 */
	void exitInterSignalData(@NotNull SignalDataParser.InterSignalDataContext ctx);
	/**
	 * Enter a parse tree produced by {@link SignalDataParser#boolData}.
	 * @param ctx the parse tree
	 */
	void enterBoolData(@NotNull SignalDataParser.BoolDataContext ctx);
	/**
	 * Exit a parse tree produced by {@link SignalDataParser#boolData}.
	 * @param ctx the parse tree
	 */
	void exitBoolData(@NotNull SignalDataParser.BoolDataContext ctx);
	/**
	 * Enter a parse tree produced by {@link SignalDataParser#segment}.
	 * @param ctx the parse tree
	 */
	void enterSegment(@NotNull SignalDataParser.SegmentContext ctx);
	/**
	 * Exit a parse tree produced by {@link SignalDataParser#segment}.
	 * @param ctx the parse tree
	 */
	void exitSegment(@NotNull SignalDataParser.SegmentContext ctx);
	/**
	 * Enter a parse tree produced by {@link SignalDataParser#stdTime}.
	 * @param ctx the parse tree
	 */
	void enterStdTime(@NotNull SignalDataParser.StdTimeContext ctx);
	/**
	 * Exit a parse tree produced by {@link SignalDataParser#stdTime}.
	 * @param ctx the parse tree
	 */
	void exitStdTime(@NotNull SignalDataParser.StdTimeContext ctx);
	/**
	 * Enter a parse tree produced by {@link SignalDataParser#booleanValue}.
	 * @param ctx the parse tree
	 */
	void enterBooleanValue(@NotNull SignalDataParser.BooleanValueContext ctx);
	/**
	 * Exit a parse tree produced by {@link SignalDataParser#booleanValue}.
	 * @param ctx the parse tree
	 */
	void exitBooleanValue(@NotNull SignalDataParser.BooleanValueContext ctx);
	/**
	 * Enter a parse tree produced by {@link SignalDataParser#time}.
	 * @param ctx the parse tree
	 */
	void enterTime(@NotNull SignalDataParser.TimeContext ctx);
	/**
	 * Exit a parse tree produced by {@link SignalDataParser#time}.
	 * @param ctx the parse tree
	 */
	void exitTime(@NotNull SignalDataParser.TimeContext ctx);
	/**
	 * Enter a parse tree produced by {@link SignalDataParser#nonStdTime}.
	 * @param ctx the parse tree
	 */
	void enterNonStdTime(@NotNull SignalDataParser.NonStdTimeContext ctx);
	/**
	 * Exit a parse tree produced by {@link SignalDataParser#nonStdTime}.
	 * @param ctx the parse tree
	 */
	void exitNonStdTime(@NotNull SignalDataParser.NonStdTimeContext ctx);
}
