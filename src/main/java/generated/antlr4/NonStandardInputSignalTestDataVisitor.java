package generated.antlr4;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link NonStandardInputSignalTestDataParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface NonStandardInputSignalTestDataVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link NonStandardInputSignalTestDataParser#norranex}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNorranex(@NotNull NonStandardInputSignalTestDataParser.NorranexContext ctx);
	/**
	 * Visit a parse tree produced by {@link NonStandardInputSignalTestDataParser#non_standard}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNon_standard(@NotNull NonStandardInputSignalTestDataParser.Non_standardContext ctx);
	/**
	 * Visit a parse tree produced by {@link NonStandardInputSignalTestDataParser#test_data_input}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTest_data_input(@NotNull NonStandardInputSignalTestDataParser.Test_data_inputContext ctx);
	/**
	 * Visit a parse tree produced by {@link NonStandardInputSignalTestDataParser#implicants}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitImplicants(@NotNull NonStandardInputSignalTestDataParser.ImplicantsContext ctx);
	/**
	 * Visit a parse tree produced by {@link NonStandardInputSignalTestDataParser#cb_left_border}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCb_left_border(@NotNull NonStandardInputSignalTestDataParser.Cb_left_borderContext ctx);
	/**
	 * Visit a parse tree produced by {@link NonStandardInputSignalTestDataParser#cb_signal}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCb_signal(@NotNull NonStandardInputSignalTestDataParser.Cb_signalContext ctx);
	/**
	 * Visit a parse tree produced by {@link NonStandardInputSignalTestDataParser#cb_right_border}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCb_right_border(@NotNull NonStandardInputSignalTestDataParser.Cb_right_borderContext ctx);
	/**
	 * Visit a parse tree produced by {@link NonStandardInputSignalTestDataParser#my_float}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMy_float(@NotNull NonStandardInputSignalTestDataParser.My_floatContext ctx);
	/**
	 * Visit a parse tree produced by {@link NonStandardInputSignalTestDataParser#boolValue}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBoolValue(@NotNull NonStandardInputSignalTestDataParser.BoolValueContext ctx);
	/**
	 * Visit a parse tree produced by {@link NonStandardInputSignalTestDataParser#cb_sample}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCb_sample(@NotNull NonStandardInputSignalTestDataParser.Cb_sampleContext ctx);
}
