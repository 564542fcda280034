package generated.antlr4;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * This class provides an empty implementation of {@link NonStandardInputSignalTestDataListener},
 * which can be extended to create a listener which only needs to handle a subset
 * of the available methods.
 */
public class NonStandardInputSignalTestDataBaseListener implements NonStandardInputSignalTestDataListener {
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void enterNorranex(@NotNull NonStandardInputSignalTestDataParser.NorranexContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void exitNorranex(@NotNull NonStandardInputSignalTestDataParser.NorranexContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void enterNon_standard(@NotNull NonStandardInputSignalTestDataParser.Non_standardContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void exitNon_standard(@NotNull NonStandardInputSignalTestDataParser.Non_standardContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void enterTest_data_input(@NotNull NonStandardInputSignalTestDataParser.Test_data_inputContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void exitTest_data_input(@NotNull NonStandardInputSignalTestDataParser.Test_data_inputContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void enterImplicants(@NotNull NonStandardInputSignalTestDataParser.ImplicantsContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void exitImplicants(@NotNull NonStandardInputSignalTestDataParser.ImplicantsContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void enterCb_left_border(@NotNull NonStandardInputSignalTestDataParser.Cb_left_borderContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void exitCb_left_border(@NotNull NonStandardInputSignalTestDataParser.Cb_left_borderContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void enterCb_signal(@NotNull NonStandardInputSignalTestDataParser.Cb_signalContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void exitCb_signal(@NotNull NonStandardInputSignalTestDataParser.Cb_signalContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void enterCb_right_border(@NotNull NonStandardInputSignalTestDataParser.Cb_right_borderContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void exitCb_right_border(@NotNull NonStandardInputSignalTestDataParser.Cb_right_borderContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void enterMy_float(@NotNull NonStandardInputSignalTestDataParser.My_floatContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void exitMy_float(@NotNull NonStandardInputSignalTestDataParser.My_floatContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void enterBoolValue(@NotNull NonStandardInputSignalTestDataParser.BoolValueContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void exitBoolValue(@NotNull NonStandardInputSignalTestDataParser.BoolValueContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void enterCb_sample(@NotNull NonStandardInputSignalTestDataParser.Cb_sampleContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void exitCb_sample(@NotNull NonStandardInputSignalTestDataParser.Cb_sampleContext ctx) { }

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void enterEveryRule(@NotNull ParserRuleContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void exitEveryRule(@NotNull ParserRuleContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void visitTerminal(@NotNull TerminalNode node) { }
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation does nothing.
	 */
	@Override public void visitErrorNode(@NotNull ErrorNode node) { }
}
