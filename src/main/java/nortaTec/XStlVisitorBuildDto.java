/*
 * Turns an ANTLR parse tree of the XStl language into a tree of XStl DTO nodes, built bottom-up.
 * Each visit method has its child contexts accept this visitor, casts the returned XStlNode to the
 * DTO type it expects, and wraps the results in a new node. Entry is visit on the root, which
 * reaches visitStlfile and then visitStlSpecification; that method gathers declarations,
 * assertions and measurements. Expressions are mapped from operator token text through
 * OperatorType.get into unary, binary, comparator and temporal nodes, optionally with interval
 * bounds. Timed regular expressions, patterns and measures are built the same way, and the visitor
 * holds no fields, so its methods share no state between calls.
 */
package nortaTec;

import generated.antlr4.XStlParser.*;
import generated.antlr4.XStlParserVisitor;

import fenveVio.BoundType;

import java.util.ArrayList;
import java.util.List;

import logging.YJLog;

import number.NSRealNumberFactory;

import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.RuleNode;
import org.antlr.v4.runtime.tree.TerminalNode;

import nortaTec.definition.BooleanType;
import nortaTec.definition.DomainType;
import nortaTec.definition.IOType;
import nortaTec.definition.OperatorAssignType;
import nortaTec.definition.OperatorType;
import nortaTec.dto.XStlAssertion;
import nortaTec.dto.XStlAssignment;
import nortaTec.dto.XStlBlockReturn;
import nortaTec.dto.XStlBlockTemplate;
import nortaTec.dto.XStlBound;
import nortaTec.dto.XStlConstant;
import nortaTec.dto.XStlConstantBinaryExpression;
import nortaTec.dto.XStlConstantId;
import nortaTec.dto.XStlConstantUnaryExpression;
import nortaTec.dto.XStlConstantValue;
import nortaTec.dto.XStlDeclVariable;
import nortaTec.dto.XStlDefConst;
import nortaTec.dto.XStlDefTemplate;
import nortaTec.dto.XStlDefTemplateUser;
import nortaTec.dto.XStlDefVar;
import nortaTec.dto.XStlDefinition;
import nortaTec.dto.XStlExprOperatorBinary;
import nortaTec.dto.XStlExprOperatorUnary;
import nortaTec.dto.XStlExpression;
import nortaTec.dto.XStlIOType;
import nortaTec.dto.XStlId;
import nortaTec.dto.XStlList;
import nortaTec.dto.XStlLiteralBool;
import nortaTec.dto.XStlLiteralInt;
import nortaTec.dto.XStlLiteralReal;
import nortaTec.dto.XStlMatchTre;
import nortaTec.dto.XStlNode;
import nortaTec.dto.XStlPropComparator;
import nortaTec.dto.XStlPropOperatorBinary;
import nortaTec.dto.XStlPropOperatorUnary;
import nortaTec.dto.XStlRealExpression;
import nortaTec.dto.XStlSpecification;
import nortaTec.dto.XStlStatementAssignment;
import nortaTec.dto.XStlSymLink;
import nortaTec.dto.XStlTemplateCall;
import nortaTec.dto.XStlText;
import nortaTec.dto.XStlType;
import nortaTec.dto.timedRegularExpression.MeasureExprPatternType;
import nortaTec.dto.timedRegularExpression.TreOperatorType;
import nortaTec.dto.timedRegularExpression.XStlDefPattern;
import nortaTec.dto.timedRegularExpression.XStlEbtreEventTre;
import nortaTec.dto.timedRegularExpression.XStlEbtreInter;
import nortaTec.dto.timedRegularExpression.XStlEbtreTreEbtre;
import nortaTec.dto.timedRegularExpression.XStlEbtreUnion;
import nortaTec.dto.timedRegularExpression.XStlEventBoundedTre;
import nortaTec.dto.timedRegularExpression.XStlEventTre;
import nortaTec.dto.timedRegularExpression.XStlMeasure;
import nortaTec.dto.timedRegularExpression.XStlMeasureDuration;
import nortaTec.dto.timedRegularExpression.XStlMeasureFctExprPattern;
import nortaTec.dto.timedRegularExpression.XStlMeasureTime;
import nortaTec.dto.timedRegularExpression.XStlMeasureValue;
import nortaTec.dto.timedRegularExpression.XStlMeasurement;
import nortaTec.dto.timedRegularExpression.XStlPattern;
import nortaTec.dto.timedRegularExpression.XStlPatternConcret;
import nortaTec.dto.timedRegularExpression.XStlPatternSymLink;
import nortaTec.dto.timedRegularExpression.XStlTimedRegularExpression;
import nortaTec.dto.timedRegularExpression.XStlTreEventTre;
import nortaTec.dto.timedRegularExpression.XStlTreExpression;
import nortaTec.dto.timedRegularExpression.XStlTreInterval;
import nortaTec.dto.timedRegularExpression.XStlTreOperator;
import nortaTec.dto.timedRegularExpression.XStlTrePlusInter;
import nortaTec.dto.timedRegularExpression.XStlTreStar;

/**
 * Every method returns a subtype of XStlNode, so callers cast each child result to the DTO type
 * the grammar rule is known to produce there.
 */
public class XStlVisitorBuildDto implements XStlParserVisitor<XStlNode>{

	@Override
	public XStlNode visit(ParseTree tree) {
		// ANTLR's accept dispatches to the visit method of the context's concrete rule class, so
		// this is the single dispatch path behind every accept call below; a terminal node reaches
		// visitTerminal and yields null.
		return tree.accept(this);
	}

	@Override
	public XStlNode visitChildren(RuleNode node) {
		// Returns null instead of walking the children, so a rule that reaches this generic
		// callback contributes no DTO and its caller receives null.
		YJLog.logg.trace("enter visitChildren_RuleNode");
		return null;
	}

	@Override
	public XStlNode visitTerminal(TerminalNode node) {
		// Token text is read in the rule methods with getText, so terminals themselves never
		// become nodes here.
		YJLog.logg.trace("enter visitTerminal_TerminalNode");
		return null;
	}

	@Override
	public XStlNode visitErrorNode(ErrorNode node) {
		// Error nodes yield null, so a tree parsed with syntax errors can leave null entries in
		// the built DTO tree.
		YJLog.logg.trace("enter visitErrorNode_ErrorNode");
		return null;
	}

	@Override
	public XStlSpecification visitStlfile(StlfileContext ctx) {
		// The root rule adds no node of its own; it only unwraps the specification.
		XStlSpecification res = (XStlSpecification) visit(ctx.stlSpecification());
		return res;
	}

	@Override
	public XStlSpecification visitStlSpecification(StlSpecificationContext ctx) {
		XStlSpecification res = new XStlSpecification();
		// Children are added grouped by kind: all declarations first, then all assertions, then
		// all measurements, so the specification's order does not follow the way they are
		// interleaved in the source.
		if (ctx.declaration() != null) {
			List<DeclarationContext> declaration = ctx.declaration();
			for (DeclarationContext varctx : declaration) {
				XStlDefinition definition = (XStlDefinition) visit(varctx);
				res.add(definition);
			}
		}
		if (ctx.assertion() != null) {
			List<AssertionContext> assertionL = ctx.assertion();
			for (AssertionContext assertctx : assertionL) {
				XStlAssertion assertion = (XStlAssertion) visit(assertctx);
				res.add(assertion);
			}
		}
		if (ctx.measurement() != null) {
			YJLog.logg.trace("Measurement");
			List<MeasurementContext> measurementL = ctx.measurement();
			for (MeasurementContext measurementctx : measurementL) {
				XStlMeasurement measurement = (XStlMeasurement) visit(measurementctx);
				res.add(measurement);
			}
		}
		return res;
	}

	@Override
	public XStlNode visitAssertion(AssertionContext ctx) {
		// An assertion is a named expression: the identifier is built first, then the expression
		// subtree.
		XStlId id = (XStlId) this.visit(ctx.identifier());
		XStlExpression expression = (XStlExpression) this.visit(ctx.expression());
		XStlAssertion res = new XStlAssertion(id, expression);
		return res;
	}
	
	@Override
	public XStlDefinition visitDeclVariable(DeclVariableContext ctx) {
		// Only delegates; the concrete result is XStlDefConst or XStlDefVar, depending on
		// visitVariableDeclaration.
		XStlDefinition res = (XStlDefinition) this.visit(ctx.variableDeclaration());
		return res;
	}

	@Override
	public XStlDefTemplate visitDeclTemplate(DeclTemplateContext ctx) {
		XStlDefTemplate res = (XStlDefTemplate) this.visit(ctx.templateDeclaration());
		return res;
	}
	
	@Override
	public XStlDeclVariable visitVariableDeclaration(VariableDeclarationContext ctx) {
		XStlDeclVariable res = null;
		// The domain type is built first because both the constant and the variable branch need
		// it.
		XStlType type = (XStlType) ctx.domainType().accept(this);
		type.getDomainType();
		XStlId identifier = (XStlId) ctx.identifier().accept(this);
		ctx.assignment();
		// With the Constant token the assignment is visited without a null check, so a constant
		// declaration relies on having an initializer; XStlDefConst gets no IO type.
		if (ctx.Constant() != null) {
			// constant
			XStlAssignment assignment = (XStlAssignment) ctx.assignment().accept(this);
			res = new XStlDefConst(type.getDomainType(), identifier, assignment);
		} else {
			// variable
			XStlAssignment assignment = null;
			// A plain variable may omit both the initializer and the IO type; each is then passed
			// as null rather than defaulted, so the INTERNAL default of visitIoType applies only
			// when an ioType context exists.
			if (ctx.assignment() != null) {
				assignment = (XStlAssignment) ctx.assignment().accept(this);
			}
			XStlIOType iotype = null;
			if (ctx.ioType() != null) {
				iotype = (XStlIOType) ctx.ioType().accept(this);
			}
			res = new XStlDefVar(type.getDomainType(), identifier, iotype, assignment);
		}
		return res;
	}

	@Override
	public XStlAssignment visitAssignment(AssignmentContext ctx) {
		// The assignment operator is looked up by the EQUAL token's text, so OperatorAssignType
		// must hold an entry for exactly that text.
		String opStr = ctx.EQUAL().getText(); 
		OperatorAssignType operatorAssignType = OperatorAssignType.get(opStr);
		XStlExpression expression = (XStlExpression) ctx.expression().accept(this);
		return new XStlAssignment(operatorAssignType, expression);
	}

	@Override
	public XStlDefTemplate visitTemplateDeclaration(TemplateDeclarationContext ctx) {
		XStlDefTemplate res = null;
		// Only the DomainType of the returned XStlType is kept for the template's result type.
		XStlType templateDefinitionType = (XStlType) ctx.domainType().accept(this);
		DomainType templateDefinitionDomainType = templateDefinitionType.getDomainType();
		XStlId identifier = (XStlId) ctx.identifier().accept(this);
		XStlList<XStlDefinition> defParameterList = null;
		// Without a formalParameterList the list stays null, and the branch below picks the
		// constructor without parameters instead of passing an empty list.
		if (ctx.formalParameterList() != null) {
			defParameterList = (XStlList<XStlDefinition>) ctx.formalParameterList().accept(this);
		}
		// The body is visited after the parameters; it holds local declarations, statement
		// assignments and the return expression.
		XStlBlockTemplate block = (XStlBlockTemplate) ctx.blockTemplate().accept(this);
		if (defParameterList != null) {
			res = new XStlDefTemplateUser(templateDefinitionDomainType, identifier, block, defParameterList);
		} else {
			res = new XStlDefTemplateUser(templateDefinitionDomainType, identifier, block);
		}
		return res;
	}

	@Override
	public XStlBlockTemplate visitBlockTemplate(BlockTemplateContext ctx) {
		// Declarations and statement assignments are collected before the block exists, because
		// XStlBlockTemplate needs its return expression at construction; afterwards they are added
		// in source order, all declarations before all assignments.
		List<XStlDeclVariable> blockVarDeclarations = new ArrayList<>();
		if (ctx.variableDeclaration() != null) {
			for (VariableDeclarationContext ctxbvd : ctx.variableDeclaration()) {
				XStlDeclVariable definition = (XStlDeclVariable) ctxbvd.accept(this);
				blockVarDeclarations.add(definition);
			}
		}
		List<XStlStatementAssignment> blocStatAssign = new ArrayList<>();
		if (ctx.statementAssignment() != null) {
			for (StatementAssignmentContext ctxba : ctx.statementAssignment()) {
				XStlStatementAssignment assignment = (XStlStatementAssignment) ctxba.accept(this);
				blocStatAssign.add(assignment);
			}
		}
		XStlBlockReturn blockReturn = (XStlBlockReturn) ctx.blockReturn().accept(this);
		XStlBlockTemplate res = new XStlBlockTemplate(blockReturn);
		for (XStlDeclVariable declaration : blockVarDeclarations) {
			res.add(declaration);
		}
		for (XStlStatementAssignment assignment : blocStatAssign) {
			res.add(assignment);
		}
		return res;
	}
	
	@Override
	public XStlList<XStlDefinition> visitFormalParameterList(FormalParameterListContext ctx) {
		// The list is labelled "parameters" and keeps source order, which is the positional order
		// template calls use for their arguments.
		XStlList<XStlDefinition> res = new XStlList<>("parameters");
		for (FormalParameterContext ctxfp : ctx.formalParameter()) {
			XStlDefinition formalParameter = (XStlDefinition) ctxfp.accept(this);
			res.add(formalParameter);
		}
		return res;
	}

	@Override
	public XStlDefinition visitFormalParameter(FormalParameterContext ctx) {
		XStlType type = (XStlType) ctx.domainType().accept(this);
		DomainType domainType = type.getDomainType();
		// A formal parameter is a bare XStlDefinition: type and name only, with no assignment and
		// no IO type.
		return new XStlDefinition(domainType, (XStlId) ctx.identifier().accept(this));
	}
	
	@Override
	public XStlStatementAssignment visitStatementAssignment(StatementAssignmentContext ctx) {
		// A statement inside a template block pairs the assigned identifier with an assignment
		// operator and expression built by visitAssignment.
		XStlId identifier = (XStlId) ctx.identifier().accept(this);
		XStlAssignment assignment = (XStlAssignment) ctx.assignment().accept(this);
		return new XStlStatementAssignment(identifier, assignment);
	}
	
	@Override
	public XStlBlockReturn visitBlockReturn(BlockReturnContext ctx) {
		// The block's return expression becomes the value of the template.
		XStlExpression expression = (XStlExpression) ctx.expression().accept(this);
		return new XStlBlockReturn(expression);
	}
	
	@Override
	public XStlType visitDomainType(DomainTypeContext ctx) {
		XStlType res = null;
		// Bool is checked first, then real, then bus; if none of the three tokens is present, res
		// stays null.
		if (ctx.DomainTypeBool() != null) {
			res = new XStlType(DomainType.BOOL);
		} else {
			if (ctx.DomainTypeReal() != null) {
				res = new XStlType(DomainType.REAL);
			} else {
				if (ctx.DomainTypeBus() != null) {
					// A bus carries its width as an integer literal, e.g. text "8" gives
					// XStlType(8); Integer.valueOf throws NumberFormatException for text beyond
					// the int range, such as 2147483648.
					String busSizeStr = ctx.IntegerLiteral().getText();
					Integer busSize = Integer.valueOf(busSizeStr);
					res = new XStlType(busSize);
				}
			}
		}
		return res;
	}

	@Override
	public XStlIOType visitIoType(IoTypeContext ctx) {
		// INTERNAL is the result when the context holds neither an Input nor an Output token.
		XStlIOType res = new XStlIOType(IOType.INTERNAL);
		if (ctx.Input() != null) {
			res = new XStlIOType(IOType.INPUT);
		} else {
			if (ctx.Output() != null) {
				res = new XStlIOType(IOType.OUTPUT);
			}
		}
		return res;
	}
	
	@Override
	public XStlBound visitInterval(IntervalContext ctx) {
		// Each side is chosen independently: a missing LBRACK or RBRACK means the parenthesis
		// form. E.g. LBRACK present and RBRACK absent gives BoundType.get("[", ")"), with from
		// built from bound(0) and to from bound(1).
		String left = "(";
		if (ctx.LBRACK() != null) {
			left = "[";
		}
		String right = ")";
		if (ctx.RBRACK() != null) {
			right = "]";
		}
		BoundType boundType = BoundType.get(left, right);
		XStlConstant from = (XStlConstant) ctx.bound(0).accept(this);
		XStlConstant to = (XStlConstant) ctx.bound(1).accept(this);
		return new XStlBound(boundType, from, to);
	}
	
	@Override
	public XStlText visitIntervalTimeInfinity(IntervalTimeInfinityContext ctx) {
		// The interval text is kept verbatim in an XStlText; no numeric parsing happens here.
		return new XStlText(ctx.getText());
	}
	
	@Override
	public XStlText visitIntervalTimeLiteral(IntervalTimeLiteralContext ctx) {
		// As with infinity, the literal is stored as its source text.
		return new XStlText(ctx.getText());
	}
	
	@Override
	public XStlExpression visitPrimaryParenthesis(PrimaryParenthesisContext ctx) {
		// Parentheses create no node; the inner expression is returned directly, so grouping
		// survives only in the shape of the tree.
		return (XStlExpression) ctx.expression().accept(this);
	}
	
	@Override
	public XStlSymLink visitPrimaryId(PrimaryIdContext ctx) {
		XStlId identifier = (XStlId) ctx.identifier().accept(this);
		// An identifier used in an expression becomes a symbolic link with DomainType.UNKNOWN;
		// this visitor does not look the name up among the declarations.
		return new XStlSymLink(DomainType.UNKNOWN, identifier); 
	}
	
	@Override
	public XStlExpression visitPrimaryLiteral(PrimaryLiteralContext ctx) {
		return (XStlExpression) ctx.literal().accept(this);
	}
	
	@Override
	public XStlLiteralBool visitLiteralBoolean(LiteralBooleanContext ctx) {
		// The boolean literal is mapped by its token text through BooleanType.get.
		return new XStlLiteralBool(BooleanType.get(ctx.BooleanLiteral().getText()));
	}
	
	@Override
	public XStlLiteralInt visitLiteralInteger(LiteralIntegerContext ctx) {
		// Integer literals stay as source text inside XStlLiteralInt; this visitor does no numeric
		// conversion.
		return new XStlLiteralInt(ctx.IntegerLiteral().getText());
	}
	
	@Override
	public XStlLiteralReal visitLiteralReal(LiteralRealContext ctx) {
		// Real literals are likewise passed on as their source text.
		return new XStlLiteralReal(ctx.RealLiteral().getText());
	}

	@Override
	public XStlExpression visitExprPrimary(ExprPrimaryContext ctx) {
		// A primary adds no wrapper node; its parenthesis, identifier or literal result is
		// returned as is.
		return (XStlExpression) ctx.primary().accept(this);
	}
	
	@Override
	public XStlTemplateCall visitExprTemplateCall(ExprTemplateCallContext ctx) {
		return (XStlTemplateCall) ctx.templateCall().accept(this);
	}

	@Override
	public XStlTemplateCall visitTemplateCall(TemplateCallContext ctx) {
		XStlTemplateCall res = null;
		ctx.identifier();
		XStlId tempaleId = (XStlId) ctx.identifier().accept(this);
		XStlList<XStlExpression> lexpression = null;
		// A call with arguments carries them as an XStlList; a call without an expressionList uses
		// the constructor with no list instead of an empty one.
		if (ctx.expressionList() != null) {
			lexpression = (XStlList<XStlExpression>) ctx.expressionList().accept(this);
			res = new XStlTemplateCall(tempaleId, lexpression);
		} else {
			res = new XStlTemplateCall(tempaleId);
		}
		return res;
	}
	
	@Override
	public XStlList<XStlExpression> visitExpressionList(ExpressionListContext ctx) {
		// The list is labelled "expressions", and arguments are built in source order so they line
		// up with the template's formal parameters.
		XStlList<XStlExpression> res = new XStlList<>("expressions");
		for (ExpressionContext ctxExpr : ctx.expression()) {
			res.add((XStlExpression) ctxExpr.accept(this));
		}
		return res;
	}
	
	@Override
	public XStlExprOperatorUnary visitExprMinusUnary(ExprMinusUnaryContext ctx) {
		// The "_unary" suffix gives unary minus its own OperatorType key, separate from binary
		// minus in visitExprSum, which passes the bare MINUS text.
		return buildExprOperatorUnary(ctx.MINUS().getText() + "_unary", ctx.expression());
	}
	@Override
	public XStlPropOperatorUnary visitExprNotUnary(ExprNotUnaryContext ctx) {
		// Logical negation builds a propositional unary node with no interval, unlike the
		// arithmetic unary minus.
		return buildPropOperatorUnary(ctx.NotOperator().getText(), ctx.expression());
	}
	
	@Override
	public XStlExprOperatorBinary visitExprProduct(ExprProductContext ctx) {
		// One of TIMES, DIV or MODULO is expected; the final return takes MODULO without checking,
		// relying on the grammar to supply one of the three.
		if (ctx.TIMES() != null) {
			return buildExprOperatorBinaryr(ctx.TIMES().getText(), ctx.expression());
		} else {
			if (ctx.DIV() != null) {
				return buildExprOperatorBinaryr(ctx.DIV().getText(), ctx.expression());
			} 
			// ctx.MODULO() != null
			return buildExprOperatorBinaryr(ctx.MODULO().getText(), ctx.expression());
		}
	}
	
	private XStlExprOperatorUnary buildExprOperatorUnary(String op, ExpressionContext expressionCtx) {
		// The assert that the operator takes one parameter is evaluated only when the JVM runs
		// with assertions enabled (-ea).
		OperatorType operator = OperatorType.get(op);
		assert (operator.getNbrOfParameters() == 1);
		XStlExpression expression = (XStlExpression) expressionCtx.accept(this);
		return new XStlExprOperatorUnary(operator, expression);
	}
	
	/**
	 * Visits every operand context in order but builds the node from the first two only; e.g. for
	 * a * b the list holds [a, b], giving left a and right b, while fewer than two operands make
	 * get(1) throw IndexOutOfBoundsException.
	 */
	private XStlExprOperatorBinary buildExprOperatorBinaryr(String op, List<ExpressionContext>  listExpressionCtx) {
		OperatorType operator = OperatorType.get(op);
		List<XStlExpression> listOperands = new ArrayList<XStlExpression>(listExpressionCtx.size());
		for (ExpressionContext exprCtx : listExpressionCtx) {
			listOperands.add((XStlExpression) exprCtx.accept(this));
		}
		XStlExprOperatorBinary propOp = new XStlExprOperatorBinary(operator, listOperands.get(0), listOperands.get(1));
		return propOp;
	}
	
	@Override
	public XStlExprOperatorBinary visitExprSum(ExprSumContext ctx) {
		// PLUS is tested first; otherwise the context is taken to be binary MINUS.
		if (ctx.PLUS() != null) {
			return buildExprOperatorBinaryr(ctx.PLUS().getText(), ctx.expression());
		} 
		return buildExprOperatorBinaryr(ctx.MINUS().getText(), ctx.expression());
	}
	
	@Override
	public XStlPropComparator visitExprEqual(ExprEqualContext ctx) {
		// Equality and inequality become comparator nodes, not arithmetic binary nodes.
		if (ctx.EqualOperator() != null) {
			return buildPropComparator(ctx.EqualOperator().getText(), ctx.expression());
		} 
		// ctx.NotEqualOperator() != null
		return buildPropComparator(ctx.NotEqualOperator().getText(), ctx.expression());
	}
	
	@Override
	public XStlPropComparator visitExprComp(ExprCompContext ctx) {
		// The four orderings are tested in turn; greater-than is the fallback and is taken without
		// checking its token.
		if (ctx.LesserOperator() != null) {
			return buildPropComparator(ctx.LesserOperator().getText(), ctx.expression());
		} 
		if (ctx.LesserOrEqualOperator() != null) {
			return buildPropComparator(ctx.LesserOrEqualOperator().getText(), ctx.expression());
		}
		if (ctx.GreaterOrEqualOperator() != null) {
			return buildPropComparator(ctx.GreaterOrEqualOperator().getText(), ctx.expression());
		}
		// ctx.GreaterOperator() != null
		return buildPropComparator(ctx.GreaterOperator().getText(), ctx.expression());
	}

	private XStlPropComparator buildPropComparator(String op, List<ExpressionContext>  listExpressionCtx) {
		// Operand 0 becomes the left side of the comparator and operand 1 the right side.
		OperatorType operator = OperatorType.get(op);
		XStlExpression left = (XStlExpression) listExpressionCtx.get(0).accept(this);
		XStlExpression right = (XStlExpression) listExpressionCtx.get(1).accept(this);
		XStlPropComparator propOp = 
				new XStlPropComparator(operator, (XStlExpression) listExpressionCtx.get(0).accept(this),
						(XStlExpression) listExpressionCtx.get(1).accept(this));
		return propOp;
	}

	@Override
	public XStlPropOperatorUnary visitExprRiseFall(ExprRiseFallContext ctx) {
		// Rise and fall are unary propositional operators without an interval; the fallback branch
		// assumes FallOperator.
		if (ctx.RiseOperator() != null) {
			return buildPropOperatorUnary(ctx.RiseOperator().getText(), ctx.expression());
		} 
		//  ctx.FallOperator() != null
		return buildPropOperatorUnary(ctx.FallOperator().getText(), ctx.expression());
	}

	@Override
	public XStlPropOperatorBinary visitExprAnd(ExprAndContext ctx) {
		// Boolean connectives share the binary builder with no interval, so they yield bound-less
		// XStlPropOperatorBinary nodes.
		return buildPropOperatorBinary(ctx.AndOperator().getText(), ctx.expression());
	}
	
	@Override
	public XStlPropOperatorBinary visitExprOr(ExprOrContext ctx) {
		return buildPropOperatorBinary(ctx.OrOperator().getText(), ctx.expression());
	}
	
	@Override
	public XStlPropOperatorBinary visitExprXor(ExprXorContext ctx) {
		return buildPropOperatorBinary(ctx.XorOperator().getText(), ctx.expression());
	}
	
	@Override
	public XStlPropOperatorBinary visitExprImplies(ExprImpliesContext ctx) {
		return buildPropOperatorBinary(ctx.ImpliesOperator().getText(), ctx.expression());
	}
	
	@Override
	public XStlPropOperatorBinary visitExprIff(ExprIffContext ctx) {
		return buildPropOperatorBinary(ctx.IffOperator().getText(), ctx.expression());
	}
	
	@Override
	public XStlPropOperatorBinary visitExprUntil(ExprUntilContext ctx) {
		// Until and since pass their interval context through; if interval() returns null, the
		// builder takes the constructor without a bound.
		return buildPropOperatorBinary(ctx.UntilOperator().getText(), ctx.interval(), ctx.expression());
	}
	
	@Override
	public XStlPropOperatorBinary visitExprSince(ExprSinceContext ctx) {
		return buildPropOperatorBinary(ctx.SinceOperator().getText(), ctx.interval(), ctx.expression());
	}
	
	@Override
	public XStlPropOperatorUnary visitExprEventually(ExprEventuallyContext ctx) {
		// Eventually, once, always and historically all go through the interval-aware unary
		// builder.
		return buildPropOperatorUnary(ctx.EventuallyOperator().getText(), ctx.interval(), ctx.expression());
	}
	
	@Override
	public XStlPropOperatorUnary visitExprOnce(ExprOnceContext ctx) {
		return buildPropOperatorUnary(ctx.OnceOperator().getText(), ctx.interval(), ctx.expression());
	}
	
	@Override
	public XStlPropOperatorUnary visitExprAlways(ExprAlwaysContext ctx) {
		return buildPropOperatorUnary(ctx.AlwaysOperator().getText(), ctx.interval(), ctx.expression());
	}
	
	@Override
	public XStlPropOperatorUnary visitExprHistorically(ExprHistoricallyContext ctx) {
		return buildPropOperatorUnary(ctx.HistoricallyOperator().getText(), ctx.interval(), ctx.expression());
	}
	
	@Override
	public XStlMatchTre visitExprMatchBeginTre(ExprMatchBeginTreContext ctx) {
		// Match-begin and match-end wrap a timed regular expression with a fixed operator constant
		// instead of looking up token text.
		return  new XStlMatchTre(OperatorType.MATCH_BEGIN, (XStlTimedRegularExpression) ctx.tre().accept(this));		
	}
	
	@Override
	public XStlMatchTre visitExprMatchEndTre(ExprMatchEndTreContext ctx) {
		return  new XStlMatchTre(OperatorType.MATCH_END, (XStlTimedRegularExpression) ctx.tre().accept(this));		
	}
	
	/**
	 * Overload for operators that never take an interval; it forwards a null interval.
	 */
	private XStlPropOperatorUnary buildPropOperatorUnary(String op, ExpressionContext expressionCtx) {
		return buildPropOperatorUnary(op, null, expressionCtx);
	}
	
	/**
	 * The operand is built before the interval, and a null intervalCtx selects the constructor
	 * without a bound.
	 */
	private XStlPropOperatorUnary buildPropOperatorUnary(String op, IntervalContext intervalCtx, ExpressionContext expressionCtx) {
		XStlPropOperatorUnary res = null;
		OperatorType operator = OperatorType.get(op);
		XStlExpression expression = (XStlExpression) expressionCtx.accept(this);
		if (intervalCtx != null) {
			XStlBound bound = (XStlBound) intervalCtx.accept(this);
			res = new XStlPropOperatorUnary(operator, bound, expression);
		} else {
			res = new XStlPropOperatorUnary(operator, expression);
		}
		return res;
	}
	
	private XStlPropOperatorBinary buildPropOperatorBinary(String op, List<ExpressionContext>  listExpressionCtx) {
		return buildPropOperatorBinary(op, null,  listExpressionCtx);
	}

	private XStlPropOperatorBinary buildPropOperatorBinary(String op, IntervalContext intervalCtx,
			List<ExpressionContext> listExpressionCtx) {
		XStlPropOperatorBinary res = null;
		OperatorType operator = OperatorType.get(op);
		// Both asserts, that the operator has two parameters and that two operands were built, run
		// only with assertions enabled (-ea).
		assert (operator.getNbrOfParameters() == 2);
		List<XStlExpression> listOperands = new ArrayList<XStlExpression>(listExpressionCtx.size());
		for (ExpressionContext exprCtx : listExpressionCtx) {
			XStlExpression expression = (XStlExpression) exprCtx.accept(this);
			listOperands.add(expression);
		}
		assert (listOperands.size() == 2);
		// A non-null interval makes a bounded temporal node; connectives reach here with null and
		// get the plain form.
		if (intervalCtx != null) {
			XStlBound bound = (XStlBound) intervalCtx.accept(this);
			res = new XStlPropOperatorBinary(operator, bound, listOperands.get(0), listOperands.get(1));
		} else {
			res = new XStlPropOperatorBinary(operator, listOperands.get(0), listOperands.get(1));
		}
		return res;
	}

	@Override
	public XStlId visitIdentifier(IdentifierContext ctx) {
		// The identifier token text is copied into an XStlId; the name is not checked or resolved.
		return new XStlId(ctx.Identifier().getText());
	}

	@Override
	public XStlMeasurement visitMeasurement(MeasurementContext ctx) {
		// visitIdentifier is called directly instead of through accept, with the same result.
		// Pattern declarations are added before the measures, so the measurement's children list
		// named patterns first.
		XStlMeasurement res = new XStlMeasurement(this.visitIdentifier(ctx.identifier()));
		// PatternDeclaration 
		if (ctx.patternDeclaration() != null) {
			for (PatternDeclarationContext ctxPatternDeclar : ctx.patternDeclaration()) {
				res.add((XStlDefPattern) ctxPatternDeclar.accept(this));
			}
		}
		for (MeasureContext ctxMeasure : ctx.measure()) {
			res.add((XStlMeasure) ctxMeasure.accept(this));			
		}
		return res;
	}

	@Override
	public XStlMeasure visitMeasure(MeasureContext ctx) {
		// A measure adds no node of its own; it returns whatever its measurement function
		// produces.
		return (XStlMeasure) ctx.measurementFunction().accept(this);
	}

	@Override
	public XStlNode visitPatternDeclaration(PatternDeclarationContext ctx) {
		// A named pattern definition pairs the identifier with a concrete pattern built by
		// visitPattern.
		return new XStlDefPattern(((XStlId) ctx.identifier().accept(this)), ((XStlPattern) ctx.pattern().accept(this)));
	}

	@Override
	public XStlMeasureTime visitMeasurTime(MeasurTimeContext ctx) {
		// A time measure wraps a single event TRE.
		return new XStlMeasureTime((XStlEventTre) ctx.eventTre().accept(this));
	}

	@Override
	public XStlMeasureValue visitMeasurValue(MeasurValueContext ctx) {
		// A value measure pairs an expression with an event TRE.
		return new XStlMeasureValue((XStlExpression) ctx.expression().accept(this),
				(XStlEventTre) ctx.eventTre().accept(this));
	}

	@Override
	public XStlMeasureDuration visitMeasurDuration(MeasurDurationContext ctx) {
		XStlPattern pattern = null;
		// An identifier refers to a pattern by name and becomes XStlPatternSymLink without lookup;
		// otherwise the inline pattern is built through visitPattern.
		if (ctx.identifier() != null) {
			XStlId identifier = (XStlId) ctx.identifier().accept(this);
			pattern = new XStlPatternSymLink(identifier);
		} else {
			pattern = (XStlPatternConcret) ctx.pattern().accept(this);
		}
		return new XStlMeasureDuration(pattern);
	}

	@Override
	public XStlMeasureFctExprPattern visitMeasurFctExprPattern(MeasurFctExprPatternContext ctx) {
		XStlPattern pattern = null;
		if (ctx.identifier() != null) {
			XStlId identifier = (XStlId) ctx.identifier().accept(this);
			pattern = new XStlPatternSymLink(identifier);
		} else {
			pattern = (XStlPatternConcret) ctx.pattern().accept(this);
		}
		// The measuring function is chosen by the MeasureExprPattern token text through
		// MeasureExprPatternType.get.
		MeasureExprPatternType function = MeasureExprPatternType.get(ctx.MeasureExprPattern().getText());
		return new XStlMeasureFctExprPattern(function,
				(XStlExpression) ctx.expression().accept(this), pattern);
	}

	@Override
	public XStlPatternConcret visitPattern(PatternContext ctx) {
		// PRE and POST are optional and share one indexed tre list, so the index depends on which
		// are present: with both, pre is tre(0) and post tre(1); with only POST, post is tre(0).
		// Any absent part stays null.
		boolean hasPre = ctx.PRE() != null;
		boolean hasPost = ctx.POST() != null;
		XStlTimedRegularExpression pre = null;
		XStlTimedRegularExpression post = null;
		if (hasPre && hasPost) {
			pre = (XStlTimedRegularExpression) ctx.tre(0).accept(this);
			post = (XStlTimedRegularExpression) ctx.tre(1).accept(this);
		} else if(hasPre) {
			pre = (XStlTimedRegularExpression) ctx.tre(0).accept(this);
		} else if(hasPost) {
			post = (XStlTimedRegularExpression) ctx.tre(0).accept(this);
		}
		// The event-bounded TRE in the middle is built last and passed first to the pattern
		// constructor.
		return new XStlPatternConcret((XStlEventBoundedTre) ctx.ebTre().accept(this), pre, post);
	}

	@Override
	public XStlEbtreEventTre visitEbtreEventTre(EbtreEventTreContext ctx) {
		XStlEventTre eventTre = (XStlEventTre) ctx.eventTre().accept(this);
		return new XStlEbtreEventTre(eventTre);
	}

	@Override
	public XStlEventBoundedTre visitEbtreParenthesis(EbtreParenthesisContext ctx) {
		// Parentheses create no node; the inner event-bounded TRE is returned directly.
		return (XStlEventBoundedTre) ctx.ebTre().accept(this);
	}

	@Override
	public XStlEbtreTreEbtre visitEbtreTreEbtre(EbtreTreEbtreContext ctx) {
		// Builds the sequence left bounded part, then middle TRE, then right bounded part, in that
		// argument order.
		XStlTimedRegularExpression tre = (XStlTimedRegularExpression) ctx.tre().accept(this);
		return new XStlEbtreTreEbtre((XStlEventBoundedTre) ctx.ebTre(0).accept(this),
				(XStlTimedRegularExpression) ctx.tre().accept(this), (XStlEventBoundedTre) ctx.ebTre(1).accept(this));
	}

	@Override
	public XStlEbtreInter visitEbtreInter(EbtreInterContext ctx) {
		// Intersection of two event-bounded TREs, ebTre(0) first and ebTre(1) second.
		return new XStlEbtreInter((XStlEventBoundedTre) ctx.ebTre(0).accept(this),
				(XStlEventBoundedTre) ctx.ebTre(1).accept(this));
	}

	@Override
	public XStlEbtreUnion visitEbtreUnion(EbtreUnionContext ctx) {
		// Union of two event-bounded TREs, in the same operand order as the intersection.
		return new XStlEbtreUnion((XStlEventBoundedTre) ctx.ebTre(0).accept(this),
				(XStlEventBoundedTre) ctx.ebTre(1).accept(this));
	}

	
	@Override
	public XStlEventTre visitEventTre(EventTreContext ctx) {
		// The START token sets the isStart flag; without it the flag is false.
		boolean isStart = ctx.START() != null;
		return new XStlEventTre((XStlExpression) ctx.expression().accept(this), isStart);
	}

	/**
	 * Visits every operand in order and returns an array sized to their count, so INTER, UNION and
	 * FOLLOWBY nodes accept however many operands the grammar gives, e.g. two tre contexts give a
	 * two-element array.
	 */
	private XStlTimedRegularExpression[] getTreOperands(List<TreContext> listCtxOperands) {
		List<XStlTimedRegularExpression> listOperand = new ArrayList<>(listCtxOperands.size());
		for (TreContext operandCtx : listCtxOperands) {
			listOperand.add((XStlTimedRegularExpression) operandCtx.accept(this));
		}
		XStlTimedRegularExpression[] array = listOperand.toArray(new XStlTimedRegularExpression[listOperand.size()]);
		return array;
	}

	@Override
	public XStlTreEventTre visitTreEventTre(TreEventTreContext ctx) {
		XStlEventTre eventTre = (XStlEventTre) ctx.eventTre().accept(this);
		return new XStlTreEventTre(eventTre);
	}

	@Override
	public XStlTreExpression visitTreExpression(TreExpressionContext ctx) {
		XStlExpression expression = (XStlExpression) ctx.expression().accept(this);
		return new XStlTreExpression(expression);
	}

	@Override
	public XStlTimedRegularExpression visitTreParenthesis(TreParenthesisContext ctx) {
		return (XStlTimedRegularExpression) ctx.tre().accept(this);
	}

	@Override
	public XStlTreInterval visitTreInterval(TreIntervalContext ctx) {
		XStlBound bound = null;
		// The interval is optional; without it the XStlTreInterval gets a null bound.
		if (ctx.interval() != null) {
			bound = (XStlBound) ctx.interval().accept(this);
		}
		return new XStlTreInterval((XStlTimedRegularExpression) ctx.tre().accept(this), bound);
	}

	@Override
	public XStlTreStar visitTreStar(TreStarContext ctx) {
		// Star wraps exactly one TRE operand.
		XStlTimedRegularExpression tre = (XStlTimedRegularExpression) ctx.tre().accept(this);
		return new XStlTreStar(tre);
	}

	@Override
	public XStlNode visitTrePlusInter(TrePlusInterContext ctx) {
		XStlLiteralInt inf = null;
		XStlLiteralInt sup = null;
		// The first integer literal becomes inf and the second sup, both kept as text; e.g.
		// literals 2 and 5 give inf "2" and sup "5", while with no literals both stay null.
		if (ctx.IntegerLiteral() != null) {
			inf = new XStlLiteralInt(ctx.IntegerLiteral().get(0).getText());
			sup = new XStlLiteralInt(ctx.IntegerLiteral().get(1).getText());
		}
		return new XStlTrePlusInter((XStlTimedRegularExpression) ctx.tre().accept(this), inf, sup);
	}

	@Override
	public XStlNode visitTreInter(TreInterContext ctx) {
		// All operand TREs go into one n-ary INTER node rather than nested binary nodes.
		XStlTimedRegularExpression[] array = getTreOperands(ctx.tre());
		return new XStlTreOperator(TreOperatorType.INTER, array);
	}

	@Override
	public XStlTreOperator visitTreUnion(TreUnionContext ctx) {
		// Same n-ary construction, with UNION as the operator.
		XStlTimedRegularExpression[] array = getTreOperands(ctx.tre());
		return new XStlTreOperator(TreOperatorType.UNION, array);
	}

	@Override
	public XStlNode visitTreFollowBy(TreFollowByContext ctx) {
		XStlTimedRegularExpression[] array = getTreOperands(ctx.tre());
		// Same n-ary construction for sequencing, with FOLLOWBY keeping the operands in source
		// order.
		return new XStlTreOperator(TreOperatorType.FOLLOWBY, array);
	}

	@Override
	public XStlConstant visitConstantId(ConstantIdContext ctx)
	{
		// A constant given by name becomes XStlConstantId; its value is not looked up here.
		XStlId identifier = (XStlId) ctx.identifier().accept(this);
		XStlConstant constant = new XStlConstantId(identifier);

		return constant;
	}
	
	@Override
	public XStlConstant visitConstantParenthesis(ConstantParenthesisContext ctx)
	{
		// Parentheses create no constant node; the inner expression is returned directly.
		XStlConstant constant = (XStlConstant)ctx.constantRealExpression().accept(this);
		return constant;
	}
	
	@Override
	public XStlConstant visitConstantBinary(ConstantBinaryContext ctx)
	{
		XStlConstant left = (XStlConstant)ctx.constantRealExpression(0).accept(this);
		XStlConstant right = (XStlConstant)ctx.constantRealExpression(1).accept(this);
		
		// The type starts as DIVIDE and each token is tested in turn; e.g. for 2 * 3, DIV, MINUS
		// and PLUS are absent and TIMES gives MULTIPLY, with left 2 and right 3. If no token
		// matches, the DIVIDE start value stays.
		OperatorType type = OperatorType.DIVIDE;
		if (ctx.DIV() != null) {
			type = OperatorType.DIVIDE;
		} else { 
			if(ctx.MINUS() != null) {
				type = OperatorType.MINUS;
			} else { 
				if(ctx.PLUS() != null) {
					type = OperatorType.ADD;
				} else { 
					if(ctx.TIMES() != null) { 
						type = OperatorType.MULTIPLY;
					}
				}
			}
		}
		
		XStlConstant constant = new XStlConstantBinaryExpression(type, left, right);
		
		return constant;
	}
	
	@Override
	public XStlConstant visitConstantReal(ConstantRealContext ctx)
	{
		// Real and integer constants both become XStlConstantValue holding the raw literal text.
		String value = ctx.RealLiteral().getText();
		
		XStlConstant constant = new XStlConstantValue(value);
		return constant;
	}
	
	@Override
	public XStlConstant visitConstantUnaryMinus(ConstantUnaryMinusContext ctx)
	{
		XStlConstant child = (XStlConstant)ctx.constantRealExpression().accept(this);
		// Constant negation uses OperatorType.MINUS directly, not the "_unary" key that expression
		// minus uses.
		XStlConstant constant = new XStlConstantUnaryExpression(OperatorType.MINUS, child);
		
		return constant;
	}
	
	@Override
	public XStlConstant visitConstantInteger(ConstantIntegerContext ctx)
	{
		String value = ctx.IntegerLiteral().getText();
		
		XStlConstant constant = new XStlConstantValue(value);
		return constant;
	}
	
	
	@Override
	public XStlNode visitBound(BoundContext ctx) { 
		// PlusInfinity sets the value to positive infinity from the NSRealNumberFactory singleton;
		// otherwise the constant expression is built. With neither, an empty XStlConstant is
		// returned, so this method never returns null.
		XStlConstant constant = new XStlConstant();
		if (ctx.PlusInfinity() != null) {
			constant = new XStlConstant();
			constant.setValue(NSRealNumberFactory.getInstance().createPositiveInfinity());
		} else if (ctx.constantRealExpression() != null) {
			constant = (XStlConstant) ctx.constantRealExpression().accept(this);
		}
		return constant;
	}
	
}
