/*
 * Turns an XStl parse tree into one nested, parenthesised text form. Each node kind has its own
 * visit method, which builds a prefix string: a tag or operator first, then the children's
 * strings, each after a space. `visit` sends a node to the method that matches its real kind
 * through `accept`. Parents join their children's results in the order the grammar gives them. The
 * error collector is shared state; only the two error helpers touch it, and nothing in the
 * printing path calls them.
 */
package nortaTec;

import generated.antlr4.XStlParser;
import generated.antlr4.XStlParserVisitor;

import fenveVio.BoundType;

import java.util.List;

import logging.YJLog;

import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.RuleNode;
import org.antlr.v4.runtime.tree.TerminalNode;

import nortaTec.error.NortaTecErrorCollector;

public class XStlVisitorPrint implements XStlParserVisitor<String> {

	/**
	 * Gathers error text that the helper methods below add to; no printing method reads or writes
	 * it.
	 */
	protected NortaTecErrorCollector errors;

	protected void AppendErrorLocation(TerminalNode varNode) {
		this.errors.append(" at line " + varNode.getSymbol().getLine());
		this.errors.append(" char " + varNode.getSymbol().getCharPositionInLine());
	}

	protected void SetVarRedefinedError(TerminalNode varNode) {
		this.errors.append("\n variable " + varNode.getText() + " redefined");
		AppendErrorLocation(varNode);
	}

	/**
	 * Dispatches through the node's own `accept`, so a typed method such as `visitExprSum` runs
	 * for that node kind. Typed methods that call `visit(child)` and those that call
	 * `child.accept(this)` behave the same.
	 */
	@Override
	public String visit(ParseTree tree) {
		return tree.accept(this);
	}

	/**
	 * These three fallbacks return null. If a node ever lands here, string concatenation in its
	 * parent writes the literal word "null" into the output.
	 */
	@Override
	public String visitChildren(RuleNode node) {
		return null;
	}

	@Override
	public String visitTerminal(TerminalNode node) {
		return null;
	}

	@Override
	public String visitErrorNode(ErrorNode node) {
		return null;
	}

	@Override
	public String visitStlfile(XStlParser.StlfileContext ctx) {
		return ctx.stlSpecification().accept(this);
	}

	@Override
	public String visitStlSpecification(XStlParser.StlSpecificationContext ctx) {
		YJLog.logg.trace("enter");
		String res = "(stlSpec " + "\n";
		// visit variables
		List<XStlParser.DeclarationContext> declarationL = ctx.declaration();
		// The null check only skips the section. Whenever the list exists, the "(declarations"
		// header and its closing line are written, even if the list has no entries.
		if (declarationL != null) {
			res += "\t(declarations\n";
			for (XStlParser.DeclarationContext varctx : declarationL) {
				res += "\t\t" + varctx.accept(this) + "\n";
			}
			res += "\t)\n";
		}
		// visit assertions
		res += "\t(Assertions\n";
		// Unlike the other two sections, the assertions header is written without any check. Its
		// loop uses the list directly.
		List<XStlParser.AssertionContext> assertionL = ctx.assertion();
		for (XStlParser.AssertionContext assertctx : assertionL) {
			res += "\t\t" + assertctx.accept(this) + "\n";
		}
		// Closes the assertions block with a tab, a newline and ")", so the paren starts the next
		// line. The measurements block closes the same way.
		res += "\t" + "\n)";
		// visit measurements
		List<XStlParser.MeasurementContext> measurementL = ctx.measurement();
		if (measurementL != null) {
			res += "\t(Measurements\n";
			for (XStlParser.MeasurementContext measurmentctx : measurementL) {
				res += "\t\t" + measurmentctx.accept(this) + "\n";
			}
			res += "\t" + "\n)";
		}
		YJLog.logg.trace("exit");
		// The final ")" closes the "(stlSpec" opened at the start.
		return res + ")\n";
	}

	@Override
	public String visitAssertion(XStlParser.AssertionContext ctx) {
		String res = "(assertion";
		res += " " + ctx.identifier().accept(this);
		res += " " + ctx.expression().accept(this);
		return res + ")";
	}

	@Override
	public String visitDeclVariable(XStlParser.DeclVariableContext ctx) {
		return visit(ctx.variableDeclaration());
	}

	@Override
	public String visitVariableDeclaration(XStlParser.VariableDeclarationContext ctx) {
		String res = "(";
		if (ctx.Constant() != null) {
			res += "defConst";
			res += " " + ctx.domainType().accept(this);
			res += " " + ctx.identifier().accept(this);
			res += " " + ctx.assignment().accept(this);
		}
		else {
			res += "defVar";
			if (ctx.ioType() != null)
				res += " " + ctx.ioType().accept(this);
			res += " " + ctx.domainType().accept(this);
			res += " " + ctx.identifier().accept(this);
			if (ctx.assignment() != null)
				res += " " + ctx.assignment().accept(this);
		}
		return res + ")";
	}

	@Override
	public String visitAssignment(XStlParser.AssignmentContext ctx) {
		String res = "(assign";
		res += " " + ctx.expression().accept(this);
		return res + ")";
	}

	@Override
	public String visitDeclTemplate(XStlParser.DeclTemplateContext ctx) {
		return visit(ctx.templateDeclaration());
	}

	@Override
	public String visitTemplateDeclaration(XStlParser.TemplateDeclarationContext ctx) {
		String res = "(defTemplate ";
		res += " " + visit(ctx.domainType());
		res += " " + visit(ctx.identifier());
		res += " " + visit(ctx.formalParameterList());
		res += " " + visit(ctx.blockTemplate());
		return res + ")";
	}

	@Override
	public String visitFormalParameterList(XStlParser.FormalParameterListContext ctx) {
		String res = "(list";
		for (XStlParser.FormalParameterContext ctxfp : ctx.formalParameter()) {
			res += " " + visit(ctxfp);
		}
		return res + ")";
	}

	@Override
	public String visitFormalParameter(XStlParser.FormalParameterContext ctx) {
		String res = "(defParam " + visit(ctx.domainType()) + " " + visit(ctx.identifier());
		return res + ")";
	}

	@Override
	public String visitBlockTemplate(XStlParser.BlockTemplateContext ctx) {
		String res = "(bblockTemplate";

		// visit variables
		List<XStlParser.VariableDeclarationContext> declarationL = ctx.variableDeclaration();
		if (declarationL != null) {
			res += "\t(declarations\n";
			for (XStlParser.VariableDeclarationContext varctx : declarationL) {
				res += "\t\t" + visit(varctx) + "\n";
			}
			res += "\t)\n";
		}

		// visit assignments
		List<XStlParser.StatementAssignmentContext> assignmentL = ctx.statementAssignment();
		if (assignmentL != null) {
			res += "\t(assignments\n";
			for (XStlParser.StatementAssignmentContext varctx : assignmentL) {
				res += "\t\t" + visit(varctx) + "\n";
			}
			res += "\t)\n";
		}

		// return statement
		res += visit(ctx.blockReturn());
		return res + ")";
	}

	@Override
	public String visitStatementAssignment(XStlParser.StatementAssignmentContext ctx) {
		// (set _lhs _assignement)
		String res = "(set " + visit(ctx.identifier());
		res += " " + visit(ctx.assignment());
		return res + ")";
	}

	@Override
	public String visitBlockReturn(XStlParser.BlockReturnContext ctx) {
		// (return (fallLeft (symlink _x) (symlink _y)))
		String res = "(" + ctx.Return().getText() + " ";
		if (ctx.expression() != null)
			res += visit(ctx.expression());
		return res + ")";
	}

	@Override
	public String visitDomainType(XStlParser.DomainTypeContext ctx) {
		return "(domainType " + ctx.getText() + ")";
	}

	@Override
	public String visitIoType(XStlParser.IoTypeContext ctx) {
		return "(ioTyp " + ctx.getText() + ")";
	}

	@Override
	public String visitInterval(XStlParser.IntervalContext ctx) {
		String res = "(bound ";
		String left = "(";
		if (ctx.LBRACK() != null)
			left = "[";
		String right = ")";
		if (ctx.RBRACK() != null)
			right = "]";
		BoundType bt = BoundType.get(left, right);
		res += "(from " + ctx.bound(0).accept(this) + ")";
		res += " " + "(to " + ctx.bound(1).accept(this) + ")";
		res += " " + bt;
		return res + ")";
	}

	@Override
	public String visitIntervalTimeInfinity(XStlParser.IntervalTimeInfinityContext ctx) {
		return ctx.getText();
	}

	@Override
	public String visitIntervalTimeLiteral(XStlParser.IntervalTimeLiteralContext ctx) {
		return ctx.getText();
	}

	@Override
	public String visitPrimaryParenthesis(XStlParser.PrimaryParenthesisContext ctx) {
		String res = "(";
		res += " " + ctx.expression().accept(this);
		return res + ")";
	}

	@Override
	public String visitPrimaryId(XStlParser.PrimaryIdContext ctx) {
		return "(symlink " + ctx.identifier().accept(this) + ")";
	}

	@Override
	public String visitPrimaryLiteral(XStlParser.PrimaryLiteralContext ctx) {
		return ctx.literal().accept(this);
	}

	@Override
	public String visitLiteralBoolean(XStlParser.LiteralBooleanContext ctx) {
		return "(bool " + ctx.BooleanLiteral().getText() + ")";
	}

	@Override
	public String visitLiteralInteger(XStlParser.LiteralIntegerContext ctx) {
		return "(int " + ctx.IntegerLiteral().getText() + ")";
	}

	@Override
	public String visitLiteralReal(XStlParser.LiteralRealContext ctx) {
		return "(real " + ctx.RealLiteral().getText() + ")";
	}

	@Override
	public String visitExprPrimary(XStlParser.ExprPrimaryContext ctx) {
		return ctx.primary().accept(this);
	}

	@Override
	public String visitExprTemplateCall(XStlParser.ExprTemplateCallContext ctx) {
		return ctx.templateCall().accept(this);
	}

	@Override
	public String visitTemplateCall(XStlParser.TemplateCallContext ctx) {
		String res = "(apply ";
		res += " " + ctx.identifier().accept(this);
		if (ctx.expressionList() != null) {
			res += " " + ctx.expressionList().accept(this);
		}
		return res + ")";
	}

	@Override
	public String visitExpressionList(XStlParser.ExpressionListContext ctx) {
		String res = "(";
		if (ctx.expression() != null) {
			res += "list";
			for (XStlParser.ExpressionContext ctxfp : ctx.expression()) {
				res += " " + visit(ctxfp);
			}
		}
		return res + ")";
	}

	@Override
	public String visitExprMinusUnary(XStlParser.ExprMinusUnaryContext ctx) {
		String res = "(" + ctx.MINUS().getText();
		res += " " + ctx.expression().accept(this);
		return res + ")";
	}

	@Override
	public String visitExprNotUnary(XStlParser.ExprNotUnaryContext ctx) {
		String res = "(" + ctx.NotOperator().getText();
		res += " " + ctx.expression().accept(this);
		return res + ")";
	}

	@Override
	public String visitExprProduct(XStlParser.ExprProductContext ctx) {
		String res = "(";
		if (ctx.TIMES() != null)
			res += ctx.TIMES().getText();
		else if (ctx.DIV() != null)
			res += ctx.DIV().getText();
		else
			res += ctx.MODULO().getText();
		res += " " + ctx.expression(0).accept(this);
		res += " " + ctx.expression(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitExprSum(XStlParser.ExprSumContext ctx) {
		String res = "(";
		if (ctx.PLUS() != null)
			res += ctx.PLUS().getText();
		else
			res += ctx.MINUS().getText();
		res += " " + ctx.expression(0).accept(this);
		res += " " + ctx.expression(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitExprEqual(XStlParser.ExprEqualContext ctx) {
		String res = "(";
		if (ctx.EqualOperator() != null)
			res += ctx.EqualOperator().getText();
		else
			res += ctx.NotEqualOperator().getText();
		res += " " + ctx.expression(0).accept(this);
		res += " " + ctx.expression(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitExprComp(XStlParser.ExprCompContext ctx) {
		String res = "(";
		if (ctx.LesserOperator() != null)
			res += ctx.LesserOperator().getText();
		else if (ctx.LesserOrEqualOperator() != null)
			res += ctx.LesserOrEqualOperator().getText();
		else if (ctx.GreaterOrEqualOperator() != null)
			res += ctx.GreaterOrEqualOperator().getText();
		else
			res += ctx.GreaterOperator().getText();
		res += " " + ctx.expression(0).accept(this);
		res += " " + ctx.expression(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitExprRiseFall(XStlParser.ExprRiseFallContext ctx) {
		String res = "(";
		if (ctx.RiseOperator() != null)
			res += ctx.RiseOperator().getText();
		else
			res += ctx.FallOperator().getText();
		res += " " + ctx.expression().accept(this);
		return res + ")";
	}

	@Override
	public String visitExprAnd(XStlParser.ExprAndContext ctx) {
		String res = "(" + ctx.AndOperator().getText();
		res += " " + ctx.expression(0).accept(this);
		res += " " + ctx.expression(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitExprOr(XStlParser.ExprOrContext ctx) {
		String res = "(" + ctx.OrOperator().getText();
		res += " " + ctx.expression(0).accept(this);
		res += " " + ctx.expression(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitExprXor(XStlParser.ExprXorContext ctx) {
		String res = "(" + ctx.XorOperator().getText();
		res += " " + ctx.expression(0).accept(this);
		res += " " + ctx.expression(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitExprImplies(XStlParser.ExprImpliesContext ctx) {
		String res = "(" + ctx.ImpliesOperator().getText();
		res += " " + ctx.expression(0).accept(this);
		res += " " + ctx.expression(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitExprIff(XStlParser.ExprIffContext ctx) {
		String res = "(" + ctx.IffOperator().getText();
		res += " " + ctx.expression(0).accept(this);
		res += " " + ctx.expression(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitExprUntil(XStlParser.ExprUntilContext ctx) {
		String res = "(" + ctx.UntilOperator().getText();
		if (ctx.interval() != null)
			res += " " + ctx.interval().accept(this);
		res += " " + ctx.expression(0).accept(this);
		res += " " + ctx.expression(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitExprSince(XStlParser.ExprSinceContext ctx) {
		String res = "(" + ctx.SinceOperator().getText();
		if (ctx.interval() != null)
			res += " " + ctx.interval().accept(this);
		res += " " + ctx.expression(0).accept(this);
		res += " " + ctx.expression(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitExprEventually(XStlParser.ExprEventuallyContext ctx) {
		String res = "(" + ctx.EventuallyOperator().getText();
		if (ctx.interval() != null)
			res += " " + ctx.interval().accept(this);
		res += " " + ctx.expression().accept(this);
		return res + ")";
	}

	@Override
	public String visitExprOnce(XStlParser.ExprOnceContext ctx) {
		String res = "(" + ctx.OnceOperator().getText();
		if (ctx.interval() != null)
			res += " " + ctx.interval().accept(this);
		res += " " + ctx.expression().accept(this);
		return res + ")";
	}

	@Override
	public String visitExprAlways(XStlParser.ExprAlwaysContext ctx) {
		String res = "(" + ctx.AlwaysOperator().getText();
		if (ctx.interval() != null)
			res += " " + ctx.interval().accept(this);
		res += " " + ctx.expression().accept(this);
		return res + ")";
	}

	@Override
	public String visitExprHistorically(XStlParser.ExprHistoricallyContext ctx) {
		String res = "(" + ctx.HistoricallyOperator().getText();
		if (ctx.interval() != null)
			res += " " + ctx.interval().accept(this);
		res += " " + ctx.expression().accept(this);
		return res + ")";
	}

	@Override
	public String visitExprMatchBeginTre(XStlParser.ExprMatchBeginTreContext ctx) {
		String res = "(match_begin";
		res += " " + ctx.tre().accept(this);
		return res + ")";
	}

	@Override
	public String visitExprMatchEndTre(XStlParser.ExprMatchEndTreContext ctx) {
		String res = "(match_end(";
		res += " " + ctx.tre().accept(this);
		res += ")";
		return res + ")";
	}

	@Override
	public String visitIdentifier(XStlParser.IdentifierContext ctx) {
		return "(id " + ctx.Identifier().getText() + ")";
	}

	@Override
	public String visitMeasurement(XStlParser.MeasurementContext ctx) {
		String res = "(measurement";
		res += " " + visit(ctx.identifier());
		// visit patterns
		List<XStlParser.PatternDeclarationContext> declarationL = ctx.patternDeclaration();
		if (declarationL != null) {
			res += "\t(patterns\n";
			for (XStlParser.PatternDeclarationContext decctx : declarationL) {
				res += "\t\t" + decctx.accept(this) + "\n";
			}
			res += "\t)\n";
		}
		// visit measures
		res += "\t(measures\n";
		List<XStlParser.MeasureContext> measureL = ctx.measure();
		for (XStlParser.MeasureContext measurectx : measureL) {
			res += "\t\t" + measurectx.accept(this) + "\n";
		}
		// The measures block ends with a tab, a newline and ")". The final ")" closes
		// "(measurement".
		res += "\t" + "\n)";
		return res + ")";
	}

	@Override
	public String visitMeasure(XStlParser.MeasureContext ctx) {
		String res = "(measure";
		res += " " + ctx.measurementFunction().accept(this);
		return res + ")";
	}

	@Override
	public String visitPatternDeclaration(XStlParser.PatternDeclarationContext ctx) {
		String res = "(pattern";
		res += " " + ctx.identifier().accept(this);
		res += " " + ctx.pattern().accept(this);
		return res + ")";
	}

	@Override
	public String visitMeasurTime(XStlParser.MeasurTimeContext ctx) {
		String res = "(time";
		res += " " + ctx.eventTre().accept(this);
		return res + ")";
	}

	@Override
	public String visitMeasurValue(XStlParser.MeasurValueContext ctx) {
		String res = "(value";
		res += " " + ctx.expression().accept(this);
		res += " " + ctx.eventTre().accept(this);
		return res + ")";
	}

	@Override
	public String visitMeasurDuration(XStlParser.MeasurDurationContext ctx) {
		String res = "(duration";
		if (ctx.identifier() != null)
			res += " " + ctx.identifier().accept(this);
		else
			res += " " + ctx.pattern().accept(this);
		return res + ")";
	}

	@Override
	public String visitMeasurFctExprPattern(XStlParser.MeasurFctExprPatternContext ctx) {
		String res = "(" + ctx.MeasureExprPattern().getText();
		res += " " + ctx.expression().accept(this);
		if (ctx.identifier() != null)
			res += " " + ctx.identifier().accept(this);
		else {
			res += " " + ctx.pattern().accept(this);
		}
		return res + ")";
	}

	@Override
	public String visitPattern(XStlParser.PatternContext ctx) {
		YJLog.logg.trace("enter");
		String res = "(pattern";
		int i = 0;
		if (ctx.PRE() != null) {
			res += " (?" + ctx.tre(i++).accept(this);
			res += ")";
		}
		// The core event-bounded expression is always written, between the optional prefix and
		// suffix.
		res += " " + visit(ctx.ebTre());
		if (ctx.POST() != null) {
			res += " (!" + ctx.tre(i).accept(this);
			res += ")";
		}
		return res + ")";
	}

	@Override
	public String visitEbtreEventTre(XStlParser.EbtreEventTreContext ctx) {
		return ctx.eventTre().accept(this);
	}

	@Override
	public String visitEbtreParenthesis(XStlParser.EbtreParenthesisContext ctx) {
		String res = "(";
		res += " " + ctx.ebTre().accept(this);
		return res + ")";
	}

	@Override
	public String visitEbtreTreEbtre(XStlParser.EbtreTreEbtreContext ctx) {
		String res = "(" + ctx.COLON(0).getText();
		res += " " + ctx.ebTre(0).accept(this);
		res += " " + ctx.tre().accept(this);
		res += " " + ctx.ebTre(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitEbtreUnion(XStlParser.EbtreUnionContext ctx) {
		String res = "(" + ctx.UNION().getText();
		res += " " + ctx.ebTre(0).accept(this);
		res += " " + ctx.ebTre(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitEbtreInter(XStlParser.EbtreInterContext ctx) {
		String res = "(" + ctx.INTER().getText();
		res += " " + ctx.ebTre(0).accept(this);
		res += " " + ctx.ebTre(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitEventTre(XStlParser.EventTreContext ctx) {
		YJLog.logg.trace("enter");
		boolean isStart = ctx.START() != null;
		String res = "(" + (isStart ? "start" : "end");
		res += " " + ctx.expression().accept(this);
		return res + ")";
	}

	@Override
	public String visitTreEventTre(XStlParser.TreEventTreContext ctx) {
		return visit(ctx.eventTre());
	}

	@Override
	public String visitTreExpression(XStlParser.TreExpressionContext ctx) {
		return ctx.expression().accept(this);
	}

	@Override
	public String visitTreParenthesis(XStlParser.TreParenthesisContext ctx) {
		String res = "(";
		res += " " + ctx.tre().accept(this);
		return res + ")";
	}

	@Override
	public String visitTreInterval(XStlParser.TreIntervalContext ctx) {
		String res = "(match";
		if (ctx.interval() != null)
			res += ctx.interval().accept(this);
		res += " " + ctx.tre().accept(this);
		return res + ")";
	}

	@Override
	public String visitTreStar(XStlParser.TreStarContext ctx) {
		String res = "(" + ctx.LBRACK().getText() + ctx.TIMES().getText() + ctx.RBRACK().getText();
		res += " " + ctx.tre().accept(this);
		return res + ")";
	}

	@Override
	public String visitTrePlusInter(XStlParser.TrePlusInterContext ctx) {
		String res = "(" + ctx.LBRACK().getText() + ctx.PLUS().getText() + ctx.RBRACK().getText();
		if (ctx.COLON() != null)
			res += ctx.IntegerLiteral(0).getText() + ctx.COLON().getText() + ctx.IntegerLiteral(1).getText();
		res += " " + ctx.tre().accept(this);
		return res + ")";
	}

	@Override
	public String visitTreInter(XStlParser.TreInterContext ctx) {
		String res = "(" + ctx.INTER().getText();
		res += " " + ctx.tre(0).accept(this);
		res += " " + ctx.tre(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitTreUnion(XStlParser.TreUnionContext ctx) {
		String res = "(" + ctx.UNION().getText();
		res += " " + ctx.tre(0).accept(this);
		res += " " + ctx.tre(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitTreFollowBy(XStlParser.TreFollowByContext ctx) {
		String res = "(" + ctx.COLON().getText();
		res += " " + ctx.tre(0).accept(this);
		res += " " + ctx.tre(1).accept(this);
		return res + ")";
	}

	@Override
	public String visitConstantId(XStlParser.ConstantIdContext ctx) {
		return null;
	}

	@Override
	public String visitConstantParenthesis(XStlParser.ConstantParenthesisContext ctx) {
		return null;
	}

	@Override
	public String visitConstantBinary(XStlParser.ConstantBinaryContext ctx) {
		return null;
	}

	@Override
	public String visitConstantReal(XStlParser.ConstantRealContext ctx) {
		return null;
	}

	@Override
	public String visitConstantUnaryMinus(XStlParser.ConstantUnaryMinusContext ctx) {
		return null;
	}

	@Override
	public String visitConstantInteger(XStlParser.ConstantIntegerContext ctx) {
		return null;
	}

	@Override
	public String visitBound(XStlParser.BoundContext ctx) {
		return null;
	}
}
