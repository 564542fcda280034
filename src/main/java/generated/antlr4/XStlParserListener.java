package generated.antlr4;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by {@link XStlParser}.
 */
public interface XStlParserListener extends ParseTreeListener {
	/**
	 * Enter a parse tree of type {@link XStlParser.EbtreEventTreContext}.
	 * @param ctx the parse tree
	 */
	void enterEbtreEventTre(@NotNull XStlParser.EbtreEventTreContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.EbtreEventTreContext}.
	 * @param ctx the parse tree
	 */
	void exitEbtreEventTre(@NotNull XStlParser.EbtreEventTreContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.DeclVariableContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclVariable(@NotNull XStlParser.DeclVariableContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.DeclVariableContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclVariable(@NotNull XStlParser.DeclVariableContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.EbtreTreEbtreContext}.
	 * @param ctx the parse tree
	 */
	void enterEbtreTreEbtre(@NotNull XStlParser.EbtreTreEbtreContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.EbtreTreEbtreContext}.
	 * @param ctx the parse tree
	 */
	void exitEbtreTreEbtre(@NotNull XStlParser.EbtreTreEbtreContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.EbtreParenthesisContext}.
	 * @param ctx the parse tree
	 */
	void enterEbtreParenthesis(@NotNull XStlParser.EbtreParenthesisContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.EbtreParenthesisContext}.
	 * @param ctx the parse tree
	 */
	void exitEbtreParenthesis(@NotNull XStlParser.EbtreParenthesisContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprTemplateCallContext}.
	 * @param ctx the parse tree
	 */
	void enterExprTemplateCall(@NotNull XStlParser.ExprTemplateCallContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprTemplateCallContext}.
	 * @param ctx the parse tree
	 */
	void exitExprTemplateCall(@NotNull XStlParser.ExprTemplateCallContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprPrimaryContext}.
	 * @param ctx the parse tree
	 */
	void enterExprPrimary(@NotNull XStlParser.ExprPrimaryContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprPrimaryContext}.
	 * @param ctx the parse tree
	 */
	void exitExprPrimary(@NotNull XStlParser.ExprPrimaryContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprOnceContext}.
	 * @param ctx the parse tree
	 */
	void enterExprOnce(@NotNull XStlParser.ExprOnceContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprOnceContext}.
	 * @param ctx the parse tree
	 */
	void exitExprOnce(@NotNull XStlParser.ExprOnceContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprProductContext}.
	 * @param ctx the parse tree
	 */
	void enterExprProduct(@NotNull XStlParser.ExprProductContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprProductContext}.
	 * @param ctx the parse tree
	 */
	void exitExprProduct(@NotNull XStlParser.ExprProductContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.StlSpecificationContext}.
	 * @param ctx the parse tree
	 */
	void enterStlSpecification(@NotNull XStlParser.StlSpecificationContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.StlSpecificationContext}.
	 * @param ctx the parse tree
	 */
	void exitStlSpecification(@NotNull XStlParser.StlSpecificationContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprMinusUnaryContext}.
	 * @param ctx the parse tree
	 */
	void enterExprMinusUnary(@NotNull XStlParser.ExprMinusUnaryContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprMinusUnaryContext}.
	 * @param ctx the parse tree
	 */
	void exitExprMinusUnary(@NotNull XStlParser.ExprMinusUnaryContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprMatchBeginTreContext}.
	 * @param ctx the parse tree
	 */
	void enterExprMatchBeginTre(@NotNull XStlParser.ExprMatchBeginTreContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprMatchBeginTreContext}.
	 * @param ctx the parse tree
	 */
	void exitExprMatchBeginTre(@NotNull XStlParser.ExprMatchBeginTreContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.TreFollowByContext}.
	 * @param ctx the parse tree
	 */
	void enterTreFollowBy(@NotNull XStlParser.TreFollowByContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.TreFollowByContext}.
	 * @param ctx the parse tree
	 */
	void exitTreFollowBy(@NotNull XStlParser.TreFollowByContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.LiteralBooleanContext}.
	 * @param ctx the parse tree
	 */
	void enterLiteralBoolean(@NotNull XStlParser.LiteralBooleanContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.LiteralBooleanContext}.
	 * @param ctx the parse tree
	 */
	void exitLiteralBoolean(@NotNull XStlParser.LiteralBooleanContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.MeasurTimeContext}.
	 * @param ctx the parse tree
	 */
	void enterMeasurTime(@NotNull XStlParser.MeasurTimeContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.MeasurTimeContext}.
	 * @param ctx the parse tree
	 */
	void exitMeasurTime(@NotNull XStlParser.MeasurTimeContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.MeasurDurationContext}.
	 * @param ctx the parse tree
	 */
	void enterMeasurDuration(@NotNull XStlParser.MeasurDurationContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.MeasurDurationContext}.
	 * @param ctx the parse tree
	 */
	void exitMeasurDuration(@NotNull XStlParser.MeasurDurationContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprSinceContext}.
	 * @param ctx the parse tree
	 */
	void enterExprSince(@NotNull XStlParser.ExprSinceContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprSinceContext}.
	 * @param ctx the parse tree
	 */
	void exitExprSince(@NotNull XStlParser.ExprSinceContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.IdentifierContext}.
	 * @param ctx the parse tree
	 */
	void enterIdentifier(@NotNull XStlParser.IdentifierContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.IdentifierContext}.
	 * @param ctx the parse tree
	 */
	void exitIdentifier(@NotNull XStlParser.IdentifierContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.StatementAssignmentContext}.
	 * @param ctx the parse tree
	 */
	void enterStatementAssignment(@NotNull XStlParser.StatementAssignmentContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.StatementAssignmentContext}.
	 * @param ctx the parse tree
	 */
	void exitStatementAssignment(@NotNull XStlParser.StatementAssignmentContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprNotUnaryContext}.
	 * @param ctx the parse tree
	 */
	void enterExprNotUnary(@NotNull XStlParser.ExprNotUnaryContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprNotUnaryContext}.
	 * @param ctx the parse tree
	 */
	void exitExprNotUnary(@NotNull XStlParser.ExprNotUnaryContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprIffContext}.
	 * @param ctx the parse tree
	 */
	void enterExprIff(@NotNull XStlParser.ExprIffContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprIffContext}.
	 * @param ctx the parse tree
	 */
	void exitExprIff(@NotNull XStlParser.ExprIffContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.StlfileContext}.
	 * @param ctx the parse tree
	 */
	void enterStlfile(@NotNull XStlParser.StlfileContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.StlfileContext}.
	 * @param ctx the parse tree
	 */
	void exitStlfile(@NotNull XStlParser.StlfileContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.MeasurValueContext}.
	 * @param ctx the parse tree
	 */
	void enterMeasurValue(@NotNull XStlParser.MeasurValueContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.MeasurValueContext}.
	 * @param ctx the parse tree
	 */
	void exitMeasurValue(@NotNull XStlParser.MeasurValueContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprImpliesContext}.
	 * @param ctx the parse tree
	 */
	void enterExprImplies(@NotNull XStlParser.ExprImpliesContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprImpliesContext}.
	 * @param ctx the parse tree
	 */
	void exitExprImplies(@NotNull XStlParser.ExprImpliesContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.BlockReturnContext}.
	 * @param ctx the parse tree
	 */
	void enterBlockReturn(@NotNull XStlParser.BlockReturnContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.BlockReturnContext}.
	 * @param ctx the parse tree
	 */
	void exitBlockReturn(@NotNull XStlParser.BlockReturnContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.TreUnionContext}.
	 * @param ctx the parse tree
	 */
	void enterTreUnion(@NotNull XStlParser.TreUnionContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.TreUnionContext}.
	 * @param ctx the parse tree
	 */
	void exitTreUnion(@NotNull XStlParser.TreUnionContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.EbtreInterContext}.
	 * @param ctx the parse tree
	 */
	void enterEbtreInter(@NotNull XStlParser.EbtreInterContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.EbtreInterContext}.
	 * @param ctx the parse tree
	 */
	void exitEbtreInter(@NotNull XStlParser.EbtreInterContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.PrimaryParenthesisContext}.
	 * @param ctx the parse tree
	 */
	void enterPrimaryParenthesis(@NotNull XStlParser.PrimaryParenthesisContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.PrimaryParenthesisContext}.
	 * @param ctx the parse tree
	 */
	void exitPrimaryParenthesis(@NotNull XStlParser.PrimaryParenthesisContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.FormalParameterListContext}.
	 * @param ctx the parse tree
	 */
	void enterFormalParameterList(@NotNull XStlParser.FormalParameterListContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.FormalParameterListContext}.
	 * @param ctx the parse tree
	 */
	void exitFormalParameterList(@NotNull XStlParser.FormalParameterListContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.PatternDeclarationContext}.
	 * @param ctx the parse tree
	 */
	void enterPatternDeclaration(@NotNull XStlParser.PatternDeclarationContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.PatternDeclarationContext}.
	 * @param ctx the parse tree
	 */
	void exitPatternDeclaration(@NotNull XStlParser.PatternDeclarationContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.TrePlusInterContext}.
	 * @param ctx the parse tree
	 */
	void enterTrePlusInter(@NotNull XStlParser.TrePlusInterContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.TrePlusInterContext}.
	 * @param ctx the parse tree
	 */
	void exitTrePlusInter(@NotNull XStlParser.TrePlusInterContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprAndContext}.
	 * @param ctx the parse tree
	 */
	void enterExprAnd(@NotNull XStlParser.ExprAndContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprAndContext}.
	 * @param ctx the parse tree
	 */
	void exitExprAnd(@NotNull XStlParser.ExprAndContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExpressionListContext}.
	 * @param ctx the parse tree
	 */
	void enterExpressionList(@NotNull XStlParser.ExpressionListContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExpressionListContext}.
	 * @param ctx the parse tree
	 */
	void exitExpressionList(@NotNull XStlParser.ExpressionListContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.MeasureContext}.
	 * @param ctx the parse tree
	 */
	void enterMeasure(@NotNull XStlParser.MeasureContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.MeasureContext}.
	 * @param ctx the parse tree
	 */
	void exitMeasure(@NotNull XStlParser.MeasureContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.TreStarContext}.
	 * @param ctx the parse tree
	 */
	void enterTreStar(@NotNull XStlParser.TreStarContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.TreStarContext}.
	 * @param ctx the parse tree
	 */
	void exitTreStar(@NotNull XStlParser.TreStarContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.TemplateCallContext}.
	 * @param ctx the parse tree
	 */
	void enterTemplateCall(@NotNull XStlParser.TemplateCallContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.TemplateCallContext}.
	 * @param ctx the parse tree
	 */
	void exitTemplateCall(@NotNull XStlParser.TemplateCallContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprXorContext}.
	 * @param ctx the parse tree
	 */
	void enterExprXor(@NotNull XStlParser.ExprXorContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprXorContext}.
	 * @param ctx the parse tree
	 */
	void exitExprXor(@NotNull XStlParser.ExprXorContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ConstantBinaryContext}.
	 * @param ctx the parse tree
	 */
	void enterConstantBinary(@NotNull XStlParser.ConstantBinaryContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ConstantBinaryContext}.
	 * @param ctx the parse tree
	 */
	void exitConstantBinary(@NotNull XStlParser.ConstantBinaryContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprRiseFallContext}.
	 * @param ctx the parse tree
	 */
	void enterExprRiseFall(@NotNull XStlParser.ExprRiseFallContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprRiseFallContext}.
	 * @param ctx the parse tree
	 */
	void exitExprRiseFall(@NotNull XStlParser.ExprRiseFallContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.IntervalContext}.
	 * @param ctx the parse tree
	 */
	void enterInterval(@NotNull XStlParser.IntervalContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.IntervalContext}.
	 * @param ctx the parse tree
	 */
	void exitInterval(@NotNull XStlParser.IntervalContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.DeclTemplateContext}.
	 * @param ctx the parse tree
	 */
	void enterDeclTemplate(@NotNull XStlParser.DeclTemplateContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.DeclTemplateContext}.
	 * @param ctx the parse tree
	 */
	void exitDeclTemplate(@NotNull XStlParser.DeclTemplateContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.EventTreContext}.
	 * @param ctx the parse tree
	 */
	void enterEventTre(@NotNull XStlParser.EventTreContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.EventTreContext}.
	 * @param ctx the parse tree
	 */
	void exitEventTre(@NotNull XStlParser.EventTreContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.PrimaryIdContext}.
	 * @param ctx the parse tree
	 */
	void enterPrimaryId(@NotNull XStlParser.PrimaryIdContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.PrimaryIdContext}.
	 * @param ctx the parse tree
	 */
	void exitPrimaryId(@NotNull XStlParser.PrimaryIdContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprSumContext}.
	 * @param ctx the parse tree
	 */
	void enterExprSum(@NotNull XStlParser.ExprSumContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprSumContext}.
	 * @param ctx the parse tree
	 */
	void exitExprSum(@NotNull XStlParser.ExprSumContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.DomainTypeContext}.
	 * @param ctx the parse tree
	 */
	void enterDomainType(@NotNull XStlParser.DomainTypeContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.DomainTypeContext}.
	 * @param ctx the parse tree
	 */
	void exitDomainType(@NotNull XStlParser.DomainTypeContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.IntervalTimeLiteralContext}.
	 * @param ctx the parse tree
	 */
	void enterIntervalTimeLiteral(@NotNull XStlParser.IntervalTimeLiteralContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.IntervalTimeLiteralContext}.
	 * @param ctx the parse tree
	 */
	void exitIntervalTimeLiteral(@NotNull XStlParser.IntervalTimeLiteralContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.PatternContext}.
	 * @param ctx the parse tree
	 */
	void enterPattern(@NotNull XStlParser.PatternContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.PatternContext}.
	 * @param ctx the parse tree
	 */
	void exitPattern(@NotNull XStlParser.PatternContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprHistoricallyContext}.
	 * @param ctx the parse tree
	 */
	void enterExprHistorically(@NotNull XStlParser.ExprHistoricallyContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprHistoricallyContext}.
	 * @param ctx the parse tree
	 */
	void exitExprHistorically(@NotNull XStlParser.ExprHistoricallyContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.MeasurementContext}.
	 * @param ctx the parse tree
	 */
	void enterMeasurement(@NotNull XStlParser.MeasurementContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.MeasurementContext}.
	 * @param ctx the parse tree
	 */
	void exitMeasurement(@NotNull XStlParser.MeasurementContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.LiteralRealContext}.
	 * @param ctx the parse tree
	 */
	void enterLiteralReal(@NotNull XStlParser.LiteralRealContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.LiteralRealContext}.
	 * @param ctx the parse tree
	 */
	void exitLiteralReal(@NotNull XStlParser.LiteralRealContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.PrimaryLiteralContext}.
	 * @param ctx the parse tree
	 */
	void enterPrimaryLiteral(@NotNull XStlParser.PrimaryLiteralContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.PrimaryLiteralContext}.
	 * @param ctx the parse tree
	 */
	void exitPrimaryLiteral(@NotNull XStlParser.PrimaryLiteralContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.TreParenthesisContext}.
	 * @param ctx the parse tree
	 */
	void enterTreParenthesis(@NotNull XStlParser.TreParenthesisContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.TreParenthesisContext}.
	 * @param ctx the parse tree
	 */
	void exitTreParenthesis(@NotNull XStlParser.TreParenthesisContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprOrContext}.
	 * @param ctx the parse tree
	 */
	void enterExprOr(@NotNull XStlParser.ExprOrContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprOrContext}.
	 * @param ctx the parse tree
	 */
	void exitExprOr(@NotNull XStlParser.ExprOrContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.TemplateDeclarationContext}.
	 * @param ctx the parse tree
	 */
	void enterTemplateDeclaration(@NotNull XStlParser.TemplateDeclarationContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.TemplateDeclarationContext}.
	 * @param ctx the parse tree
	 */
	void exitTemplateDeclaration(@NotNull XStlParser.TemplateDeclarationContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.AssertionContext}.
	 * @param ctx the parse tree
	 */
	void enterAssertion(@NotNull XStlParser.AssertionContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.AssertionContext}.
	 * @param ctx the parse tree
	 */
	void exitAssertion(@NotNull XStlParser.AssertionContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprMatchEndTreContext}.
	 * @param ctx the parse tree
	 */
	void enterExprMatchEndTre(@NotNull XStlParser.ExprMatchEndTreContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprMatchEndTreContext}.
	 * @param ctx the parse tree
	 */
	void exitExprMatchEndTre(@NotNull XStlParser.ExprMatchEndTreContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ConstantUnaryMinusContext}.
	 * @param ctx the parse tree
	 */
	void enterConstantUnaryMinus(@NotNull XStlParser.ConstantUnaryMinusContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ConstantUnaryMinusContext}.
	 * @param ctx the parse tree
	 */
	void exitConstantUnaryMinus(@NotNull XStlParser.ConstantUnaryMinusContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.FormalParameterContext}.
	 * @param ctx the parse tree
	 */
	void enterFormalParameter(@NotNull XStlParser.FormalParameterContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.FormalParameterContext}.
	 * @param ctx the parse tree
	 */
	void exitFormalParameter(@NotNull XStlParser.FormalParameterContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.IntervalTimeInfinityContext}.
	 * @param ctx the parse tree
	 */
	void enterIntervalTimeInfinity(@NotNull XStlParser.IntervalTimeInfinityContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.IntervalTimeInfinityContext}.
	 * @param ctx the parse tree
	 */
	void exitIntervalTimeInfinity(@NotNull XStlParser.IntervalTimeInfinityContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprEqualContext}.
	 * @param ctx the parse tree
	 */
	void enterExprEqual(@NotNull XStlParser.ExprEqualContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprEqualContext}.
	 * @param ctx the parse tree
	 */
	void exitExprEqual(@NotNull XStlParser.ExprEqualContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.TreExpressionContext}.
	 * @param ctx the parse tree
	 */
	void enterTreExpression(@NotNull XStlParser.TreExpressionContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.TreExpressionContext}.
	 * @param ctx the parse tree
	 */
	void exitTreExpression(@NotNull XStlParser.TreExpressionContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ConstantIntegerContext}.
	 * @param ctx the parse tree
	 */
	void enterConstantInteger(@NotNull XStlParser.ConstantIntegerContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ConstantIntegerContext}.
	 * @param ctx the parse tree
	 */
	void exitConstantInteger(@NotNull XStlParser.ConstantIntegerContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.EbtreUnionContext}.
	 * @param ctx the parse tree
	 */
	void enterEbtreUnion(@NotNull XStlParser.EbtreUnionContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.EbtreUnionContext}.
	 * @param ctx the parse tree
	 */
	void exitEbtreUnion(@NotNull XStlParser.EbtreUnionContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprEventuallyContext}.
	 * @param ctx the parse tree
	 */
	void enterExprEventually(@NotNull XStlParser.ExprEventuallyContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprEventuallyContext}.
	 * @param ctx the parse tree
	 */
	void exitExprEventually(@NotNull XStlParser.ExprEventuallyContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.AssignmentContext}.
	 * @param ctx the parse tree
	 */
	void enterAssignment(@NotNull XStlParser.AssignmentContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.AssignmentContext}.
	 * @param ctx the parse tree
	 */
	void exitAssignment(@NotNull XStlParser.AssignmentContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprCompContext}.
	 * @param ctx the parse tree
	 */
	void enterExprComp(@NotNull XStlParser.ExprCompContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprCompContext}.
	 * @param ctx the parse tree
	 */
	void exitExprComp(@NotNull XStlParser.ExprCompContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.BoundContext}.
	 * @param ctx the parse tree
	 */
	void enterBound(@NotNull XStlParser.BoundContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.BoundContext}.
	 * @param ctx the parse tree
	 */
	void exitBound(@NotNull XStlParser.BoundContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprUntilContext}.
	 * @param ctx the parse tree
	 */
	void enterExprUntil(@NotNull XStlParser.ExprUntilContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprUntilContext}.
	 * @param ctx the parse tree
	 */
	void exitExprUntil(@NotNull XStlParser.ExprUntilContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.TreInterContext}.
	 * @param ctx the parse tree
	 */
	void enterTreInter(@NotNull XStlParser.TreInterContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.TreInterContext}.
	 * @param ctx the parse tree
	 */
	void exitTreInter(@NotNull XStlParser.TreInterContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.VariableDeclarationContext}.
	 * @param ctx the parse tree
	 */
	void enterVariableDeclaration(@NotNull XStlParser.VariableDeclarationContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.VariableDeclarationContext}.
	 * @param ctx the parse tree
	 */
	void exitVariableDeclaration(@NotNull XStlParser.VariableDeclarationContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.MeasurFctExprPatternContext}.
	 * @param ctx the parse tree
	 */
	void enterMeasurFctExprPattern(@NotNull XStlParser.MeasurFctExprPatternContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.MeasurFctExprPatternContext}.
	 * @param ctx the parse tree
	 */
	void exitMeasurFctExprPattern(@NotNull XStlParser.MeasurFctExprPatternContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ConstantIdContext}.
	 * @param ctx the parse tree
	 */
	void enterConstantId(@NotNull XStlParser.ConstantIdContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ConstantIdContext}.
	 * @param ctx the parse tree
	 */
	void exitConstantId(@NotNull XStlParser.ConstantIdContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ConstantParenthesisContext}.
	 * @param ctx the parse tree
	 */
	void enterConstantParenthesis(@NotNull XStlParser.ConstantParenthesisContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ConstantParenthesisContext}.
	 * @param ctx the parse tree
	 */
	void exitConstantParenthesis(@NotNull XStlParser.ConstantParenthesisContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.IoTypeContext}.
	 * @param ctx the parse tree
	 */
	void enterIoType(@NotNull XStlParser.IoTypeContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.IoTypeContext}.
	 * @param ctx the parse tree
	 */
	void exitIoType(@NotNull XStlParser.IoTypeContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.LiteralIntegerContext}.
	 * @param ctx the parse tree
	 */
	void enterLiteralInteger(@NotNull XStlParser.LiteralIntegerContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.LiteralIntegerContext}.
	 * @param ctx the parse tree
	 */
	void exitLiteralInteger(@NotNull XStlParser.LiteralIntegerContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.TreIntervalContext}.
	 * @param ctx the parse tree
	 */
	void enterTreInterval(@NotNull XStlParser.TreIntervalContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.TreIntervalContext}.
	 * @param ctx the parse tree
	 */
	void exitTreInterval(@NotNull XStlParser.TreIntervalContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ConstantRealContext}.
	 * @param ctx the parse tree
	 */
	void enterConstantReal(@NotNull XStlParser.ConstantRealContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ConstantRealContext}.
	 * @param ctx the parse tree
	 */
	void exitConstantReal(@NotNull XStlParser.ConstantRealContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.TreEventTreContext}.
	 * @param ctx the parse tree
	 */
	void enterTreEventTre(@NotNull XStlParser.TreEventTreContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.TreEventTreContext}.
	 * @param ctx the parse tree
	 */
	void exitTreEventTre(@NotNull XStlParser.TreEventTreContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.ExprAlwaysContext}.
	 * @param ctx the parse tree
	 */
	void enterExprAlways(@NotNull XStlParser.ExprAlwaysContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.ExprAlwaysContext}.
	 * @param ctx the parse tree
	 */
	void exitExprAlways(@NotNull XStlParser.ExprAlwaysContext ctx);
	/**
	 * Enter a parse tree of type {@link XStlParser.BlockTemplateContext}.
	 * @param ctx the parse tree
	 */
	void enterBlockTemplate(@NotNull XStlParser.BlockTemplateContext ctx);
	/**
	 * Exit a parse tree of type {@link XStlParser.BlockTemplateContext}.
	 * @param ctx the parse tree
	 */
	void exitBlockTemplate(@NotNull XStlParser.BlockTemplateContext ctx);
}
