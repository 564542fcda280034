package testGenerated;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link InputSignalTestDataParser}.
 */
public interface InputSignalTestDataListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link InputSignalTestDataParser#test_data_input}.
	 * @param ctx the parse tree
	 */
	void enterTest_data_input(@NotNull InputSignalTestDataParser.Test_data_inputContext ctx);
	/**
	 * Exit a parse tree produced by {@link InputSignalTestDataParser#test_data_input}.
	 * @param ctx the parse tree
	 */
	void exitTest_data_input(@NotNull InputSignalTestDataParser.Test_data_inputContext ctx);

	/**
	 * Enter a parse tree produced by {@link InputSignalTestDataParser#realValue}.
	 * @param ctx the parse tree
	 */
	void enterRealValue(@NotNull InputSignalTestDataParser.RealValueContext ctx);
	/**
	 * Exit a parse tree produced by {@link InputSignalTestDataParser#realValue}.
	 * @param ctx the parse tree
	 */
	void exitRealValue(@NotNull InputSignalTestDataParser.RealValueContext ctx);

	/**
	 * Enter a parse tree produced by {@link InputSignalTestDataParser#cb_left_border}.
	 * @param ctx the parse tree
	 */
	void enterCb_left_border(@NotNull InputSignalTestDataParser.Cb_left_borderContext ctx);
	/**
	 * Exit a parse tree produced by {@link InputSignalTestDataParser#cb_left_border}.
	 * @param ctx the parse tree
	 */
	void exitCb_left_border(@NotNull InputSignalTestDataParser.Cb_left_borderContext ctx);

	/**
	 * Enter a parse tree produced by {@link InputSignalTestDataParser#cb_signal}.
	 * @param ctx the parse tree
	 */
	void enterCb_signal(@NotNull InputSignalTestDataParser.Cb_signalContext ctx);
	/**
	 * Exit a parse tree produced by {@link InputSignalTestDataParser#cb_signal}.
	 * @param ctx the parse tree
	 */
	void exitCb_signal(@NotNull InputSignalTestDataParser.Cb_signalContext ctx);

	/**
	 * Enter a parse tree produced by {@link InputSignalTestDataParser#cb_right_border}.
	 * @param ctx the parse tree
	 */
	void enterCb_right_border(@NotNull InputSignalTestDataParser.Cb_right_borderContext ctx);
	/**
	 * Exit a parse tree produced by {@link InputSignalTestDataParser#cb_right_border}.
	 * @param ctx the parse tree
	 */
	void exitCb_right_border(@NotNull InputSignalTestDataParser.Cb_right_borderContext ctx);

	/**
	 * Enter a parse tree produced by {@link InputSignalTestDataParser#cr_signal}.
	 * @param ctx the parse tree
	 */
	void enterCr_signal(@NotNull InputSignalTestDataParser.Cr_signalContext ctx);
	/**
	 * Exit a parse tree produced by {@link InputSignalTestDataParser#cr_signal}.
	 * @param ctx the parse tree
	 */
	void exitCr_signal(@NotNull InputSignalTestDataParser.Cr_signalContext ctx);

	/**
	 * Enter a parse tree produced by {@link InputSignalTestDataParser#boolValue}.
	 * @param ctx the parse tree
	 */
	void enterBoolValue(@NotNull InputSignalTestDataParser.BoolValueContext ctx);
	/**
	 * Exit a parse tree produced by {@link InputSignalTestDataParser#boolValue}.
	 * @param ctx the parse tree
	 */
	void exitBoolValue(@NotNull InputSignalTestDataParser.BoolValueContext ctx);

	/**
	 * Enter a parse tree produced by {@link InputSignalTestDataParser#cb_sample}.
	 * @param ctx the parse tree
	 */
	void enterCb_sample(@NotNull InputSignalTestDataParser.Cb_sampleContext ctx);
	/**
	 * Exit a parse tree produced by {@link InputSignalTestDataParser#cb_sample}.
	 * @param ctx the parse tree
	 */
	void exitCb_sample(@NotNull InputSignalTestDataParser.Cb_sampleContext ctx);

	/**
	 * Enter a parse tree produced by {@link InputSignalTestDataParser#const_cb_signal}.
	 * @param ctx the parse tree
	 */
	void enterConst_cb_signal(@NotNull InputSignalTestDataParser.Const_cb_signalContext ctx);
	/**
	 * Exit a parse tree produced by {@link InputSignalTestDataParser#const_cb_signal}.
	 * @param ctx the parse tree
	 */
	void exitConst_cb_signal(@NotNull InputSignalTestDataParser.Const_cb_signalContext ctx);

	/**
	 * Enter a parse tree produced by {@link InputSignalTestDataParser#const_cr_signal}.
	 * @param ctx the parse tree
	 */
	void enterConst_cr_signal(@NotNull InputSignalTestDataParser.Const_cr_signalContext ctx);
	/**
	 * Exit a parse tree produced by {@link InputSignalTestDataParser#const_cr_signal}.
	 * @param ctx the parse tree
	 */
	void exitConst_cr_signal(@NotNull InputSignalTestDataParser.Const_cr_signalContext ctx);

	/**
	 * Enter a parse tree produced by {@link InputSignalTestDataParser#cr_sample}.
	 * @param ctx the parse tree
	 */
	void enterCr_sample(@NotNull InputSignalTestDataParser.Cr_sampleContext ctx);
	/**
	 * Exit a parse tree produced by {@link InputSignalTestDataParser#cr_sample}.
	 * @param ctx the parse tree
	 */
	void exitCr_sample(@NotNull InputSignalTestDataParser.Cr_sampleContext ctx);
}
