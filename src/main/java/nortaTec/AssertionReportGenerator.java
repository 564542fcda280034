/*
 * Walks an XStl syntax tree as a visitor and writes one comma-separated row per assertion, holding
 * its name and verdict, to a FileWriter, after a header row that the constructor writes. Almost
 * every visit overload hands off to the generic XStlNode overload, which dispatches accept on each
 * child with the same context and flag, so the walk is depth-first in the nodes' iteration order.
 * Template definitions, real literals and measurements return without visiting their children, so
 * nothing beneath them is reported, and an assertion row likewise ends descent. The context is
 * passed through unchanged, and write failures are printed rather than thrown. The caller owns the
 * writer, including flushing and closing it.
 */
package nortaTec;

import java.io.FileWriter;
import java.io.IOException;

import logging.YJLog;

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
import nortaTec.dto.XStlDefConst;
import nortaTec.dto.XStlDefTemplate;
import nortaTec.dto.XStlDefVar;
import nortaTec.dto.XStlDefinition;
import nortaTec.dto.XStlExprOperatorBinary;
import nortaTec.dto.XStlExprOperatorUnary;
import nortaTec.dto.XStlIOType;
import nortaTec.dto.XStlId;
import nortaTec.dto.XStlJamtFloat;
import nortaTec.dto.XStlList;
import nortaTec.dto.XStlLiteralBool;
import nortaTec.dto.XStlLiteralReal;
import nortaTec.dto.XStlMatchTre;
import nortaTec.dto.XStlNode;
import nortaTec.dto.XStlPropComparator;
import nortaTec.dto.XStlPropOperatorBinary;
import nortaTec.dto.XStlPropOperatorUnary;
import nortaTec.dto.XStlSpecification;
import nortaTec.dto.XStlStatementAssignment;
import nortaTec.dto.XStlSymLink;
import nortaTec.dto.XStlTemplateCall;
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
import nortaTec.dto.timedRegularExpression.XStlPropSatTre;
import nortaTec.dto.timedRegularExpression.XStlTimedRegularExpression;
import nortaTec.dto.timedRegularExpression.XStlTreEventTre;
import nortaTec.dto.timedRegularExpression.XStlTreInterval;
import nortaTec.dto.timedRegularExpression.XStlTreOperator;
import nortaTec.dto.timedRegularExpression.XStlTrePlusInter;
import nortaTec.dto.timedRegularExpression.XStlTreStar;
import nortaTec.dto.timedRegularExpression.XStlTreSymLink;

/**
 * {@link AssertionReportGenerator} outputs a report listing each assertion
 * with its verdict.
 * 
 */

public class AssertionReportGenerator implements
		VisitorElementResultParameterFlag<XStlContext, XStlContext> {

	/**
	 * Shared by the constructor's header write and every assertion row, so rows land in the file
	 * in the order assertions are reached during the walk.
	 */
	FileWriter writer;

	/**
	 * The header is written at construction time, so one instance should be built per report
	 * before the walk starts; a second instance on the same writer would add a second header line.
	 * If the write fails, the stack trace is printed and the object is still returned usable.
	 */
	public AssertionReportGenerator(FileWriter writer) {
		this.writer = writer;
		try {
			writer.write("Assertion");
			writer.write(", ");
			writer.write("Verdict");
			writer.write("\n");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public XStlContext visit(XStlNode e, XStlContext context, boolean flag) {
		// The node is iterated directly as its own children; each child's accept picks the
		// overload matching its runtime type, so dispatch continues below without this method
		// knowing any concrete type. A node with no children simply returns the context.
		for (XStlNode child : e) {
			child.accept(this, context, flag);
		}
		// The same context object comes back unchanged; the children's return values are dropped,
		// which loses nothing because every overload in this class returns its argument.
		return context;
	}

	@Override
	public XStlContext visit(XStlAssertion e, XStlContext context, boolean flag) {
		
		try {
			// Row example: an assertion named "a1" whose verdict prints as "PASS" yields the line
			// "a1, PASS" followed by a newline. The name is written as-is, so the column split
			// relies on names without commas.
			writer.write(e.getName());
			writer.write(", ");
			writer.write(e.getVerdict().toString());
			writer.write("\n");
		} catch (IOException ex) {
			// Only IOException is caught here; if the name write succeeds and a later write fails,
			// the partial row stays in the file.
			ex.printStackTrace();
		}
		return context;
	}

	@Override
	public XStlContext visit(XStlAssignment e, XStlContext context, boolean flag) {
		// The cast forces the generic XStlNode overload; without it, overload resolution would
		// pick this same method and recurse until the stack overflows. Every delegating overload
		// below relies on the same cast.
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlBlockTemplate e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlBound e, XStlContext context, boolean flag) {
		// Trace logging only; descent into the bound's children continues as with any other
		// delegating node.
		YJLog.logg.trace("DIAG Visited a bound");
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlDefConst e, XStlContext context, boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlDefinition e, XStlContext context, boolean flag) {
		// Definitions are walked in full after the trace line, so assertions reachable through
		// their children are reported.
		YJLog.logg.trace("DIAG Visited a Definition");
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlDefVar e, XStlContext context, boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlDefTemplate e, XStlContext context,
			boolean flag) {
		// Returns without visiting children, so template bodies are skipped and assertions inside
		// a template definition produce no row.
		YJLog.logg.trace("DIAG Visited a Template Definition");
		return context;
	}

	@Override
	public XStlContext visit(XStlLiteralReal e,
			XStlContext context, boolean flag) {
		// Treated as a leaf: any children of a real literal are not walked.
		YJLog.logg.trace("DIAG Visited an Expression Literal");
		return context;
	}

	@Override
	public XStlContext visit(XStlExprOperatorBinary e, XStlContext context, boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlExprOperatorUnary e, XStlContext context, boolean flag) {
		return visit((XStlNode) e, context, flag);
	}


	
	@Override
	public XStlContext visit(XStlId e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited a Stl ID");
		// Logs, then walks any children the identifier node exposes.
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlIOType e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited a Stl IO Type");
		return visit((XStlNode) e, context, flag);
	}


	@Override
	public XStlContext visit(XStlJamtFloat e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited a Stl Jamt Float");
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlList e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited a Stl List");
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlPropComparator e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlLiteralBool e,
			XStlContext context, boolean flag) {
		// Unlike the real literal above, a boolean literal still delegates to the generic walk, so
		// its children, if any, are visited.
		YJLog.logg.trace("DIAG Visited a Prop Literal");
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlPropOperatorBinary e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlPropOperatorUnary e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlSpecification e, XStlContext context,
			boolean flag) {
		// The specification node is the likely root of a walk; each of its children is reached
		// through the generic loop in iteration order.
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlStatementAssignment e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlBlockReturn e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlSymLink e, XStlContext context, boolean flag) {
		// Only the link node's own children are walked; nothing here follows the link to what it
		// refers to, so a target is visited only where it also appears elsewhere in the tree.
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlTemplateCall e, XStlContext context, boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	
	@Override
	public XStlContext visit(XStlMeasurement e,
			XStlContext context, boolean flag) {
		// Ends descent like the real literal, logging the same trace text, so a measurement's
		// subtree is never walked.
		YJLog.logg.trace("DIAG Visited an Expression Literal");
		return context;
	}

	@Override
	public XStlContext visit(XStlDefPattern e, XStlContext context,
			boolean flag) {
		// Pattern definitions are walked in full, unlike template definitions, so their children
		// are visited.
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlPattern e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlEbtreEventTre e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlEbtreInter e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlEbtreTreEbtre e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlEbtreUnion e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlEventBoundedTre e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlEventTre e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlMeasure e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlMeasureDuration e,
			XStlContext context, boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlMeasureFctExprPattern e,
			XStlContext context, boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlMeasureTime e,
			XStlContext context, boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlMeasureValue e,
			XStlContext context, boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlPatternConcret e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlPatternSymLink e, XStlContext context,
			boolean flag) {
		// Like the other link nodes, only the node's own children are visited; nothing is resolved
		// through the link.
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlPropSatTre e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlTimedRegularExpression e,
			XStlContext context, boolean flag) {
		// Timed regular expressions and all their operator forms below delegate the same way, so
		// the walk reaches every subexpression.
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlTreEventTre e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlTreInterval e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlTrePlusInter e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlTreStar e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlTreSymLink e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlMatchTre e, XStlContext context,
			boolean flag) {
		// Match nodes add no behaviour of their own; the context and flag reach the children
		// unchanged.
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlTreOperator e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlConstant e, XStlContext context,
			boolean flag) {
		// The constant nodes here and below all delegate to the generic walk, so binary and unary
		// constant expressions are traversed operand by operand.
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlConstantValue e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlConstantId e, XStlContext context,
			boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlConstantUnaryExpression e,
			XStlContext context, boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlConstantBinaryExpression e,
			XStlContext context, boolean flag) {
		// The last overload: apart from the assertion and the three leaf cases above, every node
		// type in this visitor reduces to the same child walk.
		return visit((XStlNode) e, context, flag);
	}
}
