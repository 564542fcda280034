package testGenerated;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * Default visitor for InputSignalTestDataParser trees: each method descends into the node's
 * children and returns what visitChildren computes. AbstractParseTreeVisitor combines child
 * results with aggregateResult, which by default keeps only the last child's value. visitTerminal
 * returns defaultResult(), which is null. So a rule whose last child is a token yields null unless
 * some method on that path is overridden.
 */
public class InputSignalTestDataBaseVisitor<T> extends AbstractParseTreeVisitor<T> implements InputSignalTestDataVisitor<T> {
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTest_data_input(@NotNull InputSignalTestDataParser.Test_data_inputContext ctx) {
		// Visiting the root walks the whole tree, so an override of any other rule is still
		// reached without overriding the rules above it.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitRealValue(@NotNull InputSignalTestDataParser.RealValueContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCb_left_border(@NotNull InputSignalTestDataParser.Cb_left_borderContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCb_signal(@NotNull InputSignalTestDataParser.Cb_signalContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCb_right_border(@NotNull InputSignalTestDataParser.Cb_right_borderContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCr_signal(@NotNull InputSignalTestDataParser.Cr_signalContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitBoolValue(@NotNull InputSignalTestDataParser.BoolValueContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCb_sample(@NotNull InputSignalTestDataParser.Cb_sampleContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitConst_cb_signal(@NotNull InputSignalTestDataParser.Const_cb_signalContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitConst_cr_signal(@NotNull InputSignalTestDataParser.Const_cr_signalContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCr_sample(@NotNull InputSignalTestDataParser.Cr_sampleContext ctx) {
		return visitChildren(ctx);
	}
}
