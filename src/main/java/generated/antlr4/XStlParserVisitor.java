package generated.antlr4;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link XStlParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface XStlParserVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree of type {@link XStlParser.EbtreEventTreContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEbtreEventTre(@NotNull XStlParser.EbtreEventTreContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.DeclVariableContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclVariable(@NotNull XStlParser.DeclVariableContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.EbtreTreEbtreContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEbtreTreEbtre(@NotNull XStlParser.EbtreTreEbtreContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.EbtreParenthesisContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEbtreParenthesis(@NotNull XStlParser.EbtreParenthesisContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprTemplateCallContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprTemplateCall(@NotNull XStlParser.ExprTemplateCallContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprPrimaryContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprPrimary(@NotNull XStlParser.ExprPrimaryContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprOnceContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprOnce(@NotNull XStlParser.ExprOnceContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprProductContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprProduct(@NotNull XStlParser.ExprProductContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.StlSpecificationContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStlSpecification(@NotNull XStlParser.StlSpecificationContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprMinusUnaryContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprMinusUnary(@NotNull XStlParser.ExprMinusUnaryContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprMatchBeginTreContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprMatchBeginTre(@NotNull XStlParser.ExprMatchBeginTreContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.TreFollowByContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTreFollowBy(@NotNull XStlParser.TreFollowByContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.LiteralBooleanContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLiteralBoolean(@NotNull XStlParser.LiteralBooleanContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.MeasurTimeContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMeasurTime(@NotNull XStlParser.MeasurTimeContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.MeasurDurationContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMeasurDuration(@NotNull XStlParser.MeasurDurationContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprSinceContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprSince(@NotNull XStlParser.ExprSinceContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.IdentifierContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIdentifier(@NotNull XStlParser.IdentifierContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.StatementAssignmentContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStatementAssignment(@NotNull XStlParser.StatementAssignmentContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprNotUnaryContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprNotUnary(@NotNull XStlParser.ExprNotUnaryContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprIffContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprIff(@NotNull XStlParser.ExprIffContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.StlfileContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStlfile(@NotNull XStlParser.StlfileContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.MeasurValueContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMeasurValue(@NotNull XStlParser.MeasurValueContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprImpliesContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprImplies(@NotNull XStlParser.ExprImpliesContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.BlockReturnContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBlockReturn(@NotNull XStlParser.BlockReturnContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.TreUnionContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTreUnion(@NotNull XStlParser.TreUnionContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.EbtreInterContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEbtreInter(@NotNull XStlParser.EbtreInterContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.PrimaryParenthesisContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPrimaryParenthesis(@NotNull XStlParser.PrimaryParenthesisContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.FormalParameterListContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFormalParameterList(@NotNull XStlParser.FormalParameterListContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.PatternDeclarationContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPatternDeclaration(@NotNull XStlParser.PatternDeclarationContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.TrePlusInterContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTrePlusInter(@NotNull XStlParser.TrePlusInterContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprAndContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprAnd(@NotNull XStlParser.ExprAndContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExpressionListContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExpressionList(@NotNull XStlParser.ExpressionListContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.MeasureContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMeasure(@NotNull XStlParser.MeasureContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.TreStarContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTreStar(@NotNull XStlParser.TreStarContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.TemplateCallContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTemplateCall(@NotNull XStlParser.TemplateCallContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprXorContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprXor(@NotNull XStlParser.ExprXorContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ConstantBinaryContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitConstantBinary(@NotNull XStlParser.ConstantBinaryContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprRiseFallContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprRiseFall(@NotNull XStlParser.ExprRiseFallContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.IntervalContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitInterval(@NotNull XStlParser.IntervalContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.DeclTemplateContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclTemplate(@NotNull XStlParser.DeclTemplateContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.EventTreContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEventTre(@NotNull XStlParser.EventTreContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.PrimaryIdContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPrimaryId(@NotNull XStlParser.PrimaryIdContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprSumContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprSum(@NotNull XStlParser.ExprSumContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.DomainTypeContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDomainType(@NotNull XStlParser.DomainTypeContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.IntervalTimeLiteralContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIntervalTimeLiteral(@NotNull XStlParser.IntervalTimeLiteralContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.PatternContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPattern(@NotNull XStlParser.PatternContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprHistoricallyContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprHistorically(@NotNull XStlParser.ExprHistoricallyContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.MeasurementContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMeasurement(@NotNull XStlParser.MeasurementContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.LiteralRealContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLiteralReal(@NotNull XStlParser.LiteralRealContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.PrimaryLiteralContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPrimaryLiteral(@NotNull XStlParser.PrimaryLiteralContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.TreParenthesisContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTreParenthesis(@NotNull XStlParser.TreParenthesisContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprOrContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprOr(@NotNull XStlParser.ExprOrContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.TemplateDeclarationContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTemplateDeclaration(@NotNull XStlParser.TemplateDeclarationContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.AssertionContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAssertion(@NotNull XStlParser.AssertionContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprMatchEndTreContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprMatchEndTre(@NotNull XStlParser.ExprMatchEndTreContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ConstantUnaryMinusContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitConstantUnaryMinus(@NotNull XStlParser.ConstantUnaryMinusContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.FormalParameterContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFormalParameter(@NotNull XStlParser.FormalParameterContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.IntervalTimeInfinityContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIntervalTimeInfinity(@NotNull XStlParser.IntervalTimeInfinityContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprEqualContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprEqual(@NotNull XStlParser.ExprEqualContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.TreExpressionContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTreExpression(@NotNull XStlParser.TreExpressionContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ConstantIntegerContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitConstantInteger(@NotNull XStlParser.ConstantIntegerContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.EbtreUnionContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEbtreUnion(@NotNull XStlParser.EbtreUnionContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprEventuallyContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprEventually(@NotNull XStlParser.ExprEventuallyContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.AssignmentContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAssignment(@NotNull XStlParser.AssignmentContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprCompContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprComp(@NotNull XStlParser.ExprCompContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.BoundContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBound(@NotNull XStlParser.BoundContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprUntilContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprUntil(@NotNull XStlParser.ExprUntilContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.TreInterContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTreInter(@NotNull XStlParser.TreInterContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.VariableDeclarationContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVariableDeclaration(@NotNull XStlParser.VariableDeclarationContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.MeasurFctExprPatternContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMeasurFctExprPattern(@NotNull XStlParser.MeasurFctExprPatternContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ConstantIdContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitConstantId(@NotNull XStlParser.ConstantIdContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ConstantParenthesisContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitConstantParenthesis(@NotNull XStlParser.ConstantParenthesisContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.IoTypeContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIoType(@NotNull XStlParser.IoTypeContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.LiteralIntegerContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLiteralInteger(@NotNull XStlParser.LiteralIntegerContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.TreIntervalContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTreInterval(@NotNull XStlParser.TreIntervalContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ConstantRealContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitConstantReal(@NotNull XStlParser.ConstantRealContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.TreEventTreContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTreEventTre(@NotNull XStlParser.TreEventTreContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.ExprAlwaysContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExprAlways(@NotNull XStlParser.ExprAlwaysContext ctx);
	/**
	 * Visit a parse tree of type {@link XStlParser.BlockTemplateContext}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBlockTemplate(@NotNull XStlParser.BlockTemplateContext ctx);
}
