package testGenerated;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * This class provides an empty implementation of {@link NonStandardInputSignalTestDataVisitor},
 * which can be extended to create a visitor which only needs to handle a subset
 * of the available methods.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public class NonStandardInputSignalTestDataBaseVisitor<T> extends AbstractParseTreeVisitor<T>
																									implements NonStandardInputSignalTestDataVisitor<T> {
	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitTest_data_input(NonStandardInputSignalTestDataParser.Test_data_inputContext ctx) {
		// Entry for the root rule. Every method here falls back to visitChildren, so an override
		// of a single rule is still reached from the root without overriding the rules between.
		// The value returned is the aggregate that AbstractParseTreeVisitor builds from the
		// children, by default the last child's result.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCb_signal(NonStandardInputSignalTestDataParser.Cb_signalContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCb_sample(NonStandardInputSignalTestDataParser.Cb_sampleContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCb_left_border(NonStandardInputSignalTestDataParser.Cb_left_borderContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitCb_right_border(NonStandardInputSignalTestDataParser.Cb_right_borderContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitImplicants(NonStandardInputSignalTestDataParser.ImplicantsContext ctx) {
		// visitChildren stops early only when shouldVisitNextChild returns false. The default
		// always returns true, so every child of this node is visited in order, even after a child
		// has produced a non-null result.
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitNorranex(NonStandardInputSignalTestDataParser.NorranexContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitBound(NonStandardInputSignalTestDataParser.BoundContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitMy_float(NonStandardInputSignalTestDataParser.My_floatContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitZone(NonStandardInputSignalTestDataParser.ZoneContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitNon_standard(NonStandardInputSignalTestDataParser.Non_standardContext ctx) {
		return visitChildren(ctx);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.
	 */
	@Override
	public T visitBoolValue(NonStandardInputSignalTestDataParser.BoolValueContext ctx) {
		// When a node's children are all tokens, visitTerminal yields defaultResult(), which is
		// null. With no override, this call then returns null, and callers must handle that.
		return visitChildren(ctx);
	}
}
