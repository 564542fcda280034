package generated.antlr4;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link NonStandardInputSignalTestDataParser}.
 */
public interface NonStandardInputSignalTestDataListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link NonStandardInputSignalTestDataParser#norranex}.
	 * @param ctx the parse tree
	 */
	void enterNorranex(@NotNull NonStandardInputSignalTestDataParser.NorranexContext ctx);
	/**
	 * Exit a parse tree produced by {@link NonStandardInputSignalTestDataParser#norranex}.
	 * @param ctx the parse tree
	 */
	void exitNorranex(@NotNull NonStandardInputSignalTestDataParser.NorranexContext ctx);
	/**
	 * Enter a parse tree produced by {@link NonStandardInputSignalTestDataParser#non_standard}.
	 * @param ctx the parse tree
	 */
	void enterNon_standard(@NotNull NonStandardInputSignalTestDataParser.Non_standardContext ctx);
	/**
	 * Exit a parse tree produced by {@link NonStandardInputSignalTestDataParser#non_standard}.
	 * @param ctx the parse tree
	 */
	void exitNon_standard(@NotNull NonStandardInputSignalTestDataParser.Non_standardContext ctx);
	/**
	 * Enter a parse tree produced by {@link NonStandardInputSignalTestDataParser#test_data_input}.
	 * @param ctx the parse tree
	 */
	void enterTest_data_input(@NotNull NonStandardInputSignalTestDataParser.Test_data_inputContext ctx);
	/**
	 * Exit a parse tree produced by {@link NonStandardInputSignalTestDataParser#test_data_input}.
	 * @param ctx the parse tree
	 */
	void exitTest_data_input(@NotNull NonStandardInputSignalTestDataParser.Test_data_inputContext ctx);
	/**
	 * Enter a parse tree produced by {@link NonStandardInputSignalTestDataParser#implicants}.
	 * @param ctx the parse tree
	 */
	void enterImplicants(@NotNull NonStandardInputSignalTestDataParser.ImplicantsContext ctx);
	/**
	 * Exit a parse tree produced by {@link NonStandardInputSignalTestDataParser#implicants}.
	 * @param ctx the parse tree
	 */
	void exitImplicants(@NotNull NonStandardInputSignalTestDataParser.ImplicantsContext ctx);
	/**
	 * Enter a parse tree produced by {@link NonStandardInputSignalTestDataParser#cb_left_border}.
	 * @param ctx the parse tree
	 */
	void enterCb_left_border(@NotNull NonStandardInputSignalTestDataParser.Cb_left_borderContext ctx);
	/**
	 * Exit a parse tree produced by {@link NonStandardInputSignalTestDataParser#cb_left_border}.
	 * @param ctx the parse tree
	 */
	void exitCb_left_border(@NotNull NonStandardInputSignalTestDataParser.Cb_left_borderContext ctx);
	/**
	 * Enter a parse tree produced by {@link NonStandardInputSignalTestDataParser#cb_signal}.
	 * @param ctx the parse tree
	 */
	void enterCb_signal(@NotNull NonStandardInputSignalTestDataParser.Cb_signalContext ctx);
	/**
	 * Exit a parse tree produced by {@link NonStandardInputSignalTestDataParser#cb_signal}.
	 * @param ctx the parse tree
	 */
	void exitCb_signal(@NotNull NonStandardInputSignalTestDataParser.Cb_signalContext ctx);
	/**
	 * Enter a parse tree produced by {@link NonStandardInputSignalTestDataParser#cb_right_border}.
	 * @param ctx the parse tree
	 */
	void enterCb_right_border(@NotNull NonStandardInputSignalTestDataParser.Cb_right_borderContext ctx);
	/**
	 * Exit a parse tree produced by {@link NonStandardInputSignalTestDataParser#cb_right_border}.
	 * @param ctx the parse tree
	 */
	void exitCb_right_border(@NotNull NonStandardInputSignalTestDataParser.Cb_right_borderContext ctx);
	/**
	 * Enter a parse tree produced by {@link NonStandardInputSignalTestDataParser#my_float}.
	 * @param ctx the parse tree
	 */
	void enterMy_float(@NotNull NonStandardInputSignalTestDataParser.My_floatContext ctx);
	/**
	 * Exit a parse tree produced by {@link NonStandardInputSignalTestDataParser#my_float}.
	 * @param ctx the parse tree
	 */
	void exitMy_float(@NotNull NonStandardInputSignalTestDataParser.My_floatContext ctx);
	/**
	 * Enter a parse tree produced by {@link NonStandardInputSignalTestDataParser#boolValue}.
	 * @param ctx the parse tree
	 */
	void enterBoolValue(@NotNull NonStandardInputSignalTestDataParser.BoolValueContext ctx);
	/**
	 * Exit a parse tree produced by {@link NonStandardInputSignalTestDataParser#boolValue}.
	 * @param ctx the parse tree
	 */
	void exitBoolValue(@NotNull NonStandardInputSignalTestDataParser.BoolValueContext ctx);
	/**
	 * Enter a parse tree produced by {@link NonStandardInputSignalTestDataParser#cb_sample}.
	 * @param ctx the parse tree
	 */
	void enterCb_sample(@NotNull NonStandardInputSignalTestDataParser.Cb_sampleContext ctx);
	/**
	 * Exit a parse tree produced by {@link NonStandardInputSignalTestDataParser#cb_sample}.
	 * @param ctx the parse tree
	 */
	void exitCb_sample(@NotNull NonStandardInputSignalTestDataParser.Cb_sampleContext ctx);
}
