/*
 * Walks an XStl syntax tree as a visitor and writes one comma-separated row for each measurement
 * node it reaches, after a header row that the constructor writes. Most node kinds just recurse
 * into their children through the generic XStlNode overload, passing the same context and flag
 * down unchanged. Template definitions and real literals are skipped, and constant definitions
 * descend only into their assignment. A template call first visits its argument assignments,
 * stored in the caller's context, and then the call's "return" assignment in the call's own
 * context. Write failures are printed and swallowed, so traversal continues after an IOException.
 */
package nortaTec;

import java.io.FileWriter;
import java.io.IOException;

import measurement.Measurement;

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
 * Both the result and the parameter type are XStlContext, and every overload returns the context
 * it was given, so callers gain nothing from the return value beyond the context they passed in.
 */
public class MeasurementReportGenerator implements VisitorElementResultParameterFlag<XStlContext,XStlContext>{

	/**
	 * Supplied by the caller; this class only writes to it and never flushes or closes it, so the
	 * caller must do both after the traversal ends.
	 */
	FileWriter writer;
	
	/**
	 * The header is written here, so the instance must be created before any visit for the header
	 * to come first; it has six columns, matching the six fields written per measurement row.
	 */
	public MeasurementReportGenerator(FileWriter writer) {
		this.writer=writer;
		try {
			writer.write("Name");
			writer.write(", ");
			writer.write("Type");
			writer.write(", ");
			writer.write("Number of segments");
			writer.write(", ");
			writer.write("Minimum value");
			writer.write(", ");
			writer.write("Maximum value");
			writer.write(", ");
			writer.write("Average value");
			writer.write("\n");
		} catch (IOException e1) {
			// If the header write fails the object is still usable, and later rows are written
			// without a header.
			e1.printStackTrace();
		}		
	}
	@Override
	public XStlContext visit(XStlNode e, XStlContext k, boolean variable) {
		for (XStlNode c : e) {
			c.accept(this, k, variable);
		}		
		return k;
	}
	@Override
	public XStlContext visit(XStlAssertion e, XStlContext k, boolean variable) {
		// The cast makes the compiler select the generic XStlNode overload; without it this call
		// would resolve to this same method and recurse without end.
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlAssignment e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlBlockTemplate e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlBound e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlDefConst e, XStlContext k, boolean variable) {
		// Only the assignment is visited, so any other children of the constant definition produce
		// no rows.
		XStlAssignment assignment=e.getAssignment();
		assignment.accept(this, k, variable);
		return k;		
	}
	@Override
	public XStlContext visit(XStlDefinition e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlDefVar e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlDefTemplate e, XStlContext k, boolean variable) {
		// The template body is not traversed here, so measurements inside a template are written
		// only when reached through an XStlTemplateCall.
		return k;
	}
	@Override
	public XStlContext visit(XStlLiteralReal e, XStlContext k, boolean variable) {
		// Leaf node: nothing below it can hold a measurement.
		return k;
	}
	@Override
	public XStlContext visit(XStlExprOperatorBinary e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlExprOperatorUnary e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlId e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlIOType e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlJamtFloat e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlList e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlPropComparator e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlLiteralBool e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlPropOperatorBinary e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlPropOperatorUnary e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlSpecification e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlStatementAssignment e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlBlockReturn e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlSymLink e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlTemplateCall e, XStlContext k, boolean variable) {    
		e.getKey();
		// The template definition is looked up by the called identifier's key, and its formal
		// parameter list determines which argument assignments are visited.
		XStlDefTemplate defTemplate = k.getDefTemplate(e.getIdentifier().getKey());
		XStlList<XStlDefinition> formalParameters=defTemplate.getParameterList();
		// Context for this particular call, keyed by the call node's own key, so two calls to the
		// same template have separate contexts.
		XStlContext kT=k.getContext(e.getKey());
		for (XStlNode n: formalParameters) {
			XStlDefinition formalParam=(XStlDefinition)n;
			// Argument assignments live in the caller's context under the call key, an underscore
			// and the parameter name; for a call key "c1" and a parameter "x" the lookup key is
			// "c1_x". They are visited with the caller's context k, not kT.
			XStlAssignment assignment=k.getAssignment(e.getKey()+"_"+formalParam.getIdentifier().getKey());
			assignment.accept(this, k, variable);
		}
		// The "return" assignment is visited in kT, so any template calls nested in it are
		// resolved against this call's context.
		XStlAssignment assignment=kT.getAssignment("return");		
		assignment.accept(this, kT, variable);
		// The caller's context is returned, not kT, so siblings that come after the call keep
		// using the outer context.
		return k;    
	}@Override

	public XStlContext visit(XStlMeasurement e, XStlContext k, boolean variable) {
		// Recursing here lets measures nested under a measurement node reach their own overloads.
		return this.visit((XStlNode)e, k, variable);
	}
	@Override
	public XStlContext visit(XStlDefPattern e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlPattern e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlEbtreEventTre e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlEbtreInter e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlEbtreTreEbtre e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlEbtreUnion e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlEventBoundedTre e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlEventTre e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}

	@Override
	public XStlContext visit(XStlMeasure e, XStlContext k, boolean variable) {
		// Writes one row and does not visit children. The measurement's name fills both the Name
		// and the Type columns, and the segment count is the size of its segment list. For a
		// measurement named m1 with 3 segments whose min, max and average print as 0.5, 2.0 and
		// 1.2, the row is "m1, m1, 3, 0.5, 2.0, 1.2".
		Measurement m=e.getMeasurement();
		int size=m.getSegmentList().size();
		try {
			writer.write(m.getName());
			writer.write(", ");
			writer.write(m.getName());
			writer.write(", ");
			writer.write(String.valueOf(size));
			writer.write(", ");
			writer.write(m.getMin().toString());
			writer.write(", ");	
			writer.write(m.getMax().toString());
			writer.write(", ");	
			writer.write(m.getAverage().toString());
			writer.write("\n");
		} catch (IOException e1) {
			// A failure partway through leaves a partial row without its newline, and the next row
			// is appended directly after it.
			e1.printStackTrace();
		}
		return k;
	}
	@Override
	public XStlContext visit(XStlMeasureDuration e, XStlContext k, boolean variable) {
		// Same six-column layout as the XStlMeasure overload; the segment count is read before the
		// first write.
		Measurement m=e.getMeasurement();
		int size=m.getSegmentList().size();
		try {
			writer.write(m.getName());
			writer.write(", ");
			writer.write(m.getName());
			writer.write(", ");
			writer.write(String.valueOf(size));
			writer.write(", ");
			writer.write(m.getMin().toString());
			writer.write(", ");	
			writer.write(m.getMax().toString());
			writer.write(", ");	
			writer.write(m.getAverage().toString());
			writer.write("\n");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return k;
	}
	@Override
	public XStlContext visit(XStlMeasureFctExprPattern e, XStlContext k, boolean variable) {
		// Again one row per node with the same column order; none of the children under this node
		// are visited.
		Measurement m=e.getMeasurement();
		int size=m.getSegmentList().size();
		try {
			writer.write(m.getName());
			writer.write(", ");
			writer.write(m.getName());
			writer.write(", ");
			writer.write(String.valueOf(size));
			writer.write(", ");
			writer.write(m.getMin().toString());
			writer.write(", ");	
			writer.write(m.getMax().toString());
			writer.write(", ");	
			writer.write(m.getAverage().toString());
			writer.write("\n");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return k;
	}
	@Override
	public XStlContext visit(XStlMeasureTime e, XStlContext k, boolean variable) {
		// The min, max and average are written through toString, so their text format is whatever
		// the measurement's value type produces.
		Measurement m=e.getMeasurement();
		int size=m.getSegmentList().size();
		try {
			writer.write(m.getName());
			writer.write(", ");
			writer.write(m.getName());
			writer.write(", ");
			writer.write(String.valueOf(size));
			writer.write(", ");
			writer.write(m.getMin().toString());
			writer.write(", ");	
			writer.write(m.getMax().toString());
			writer.write(", ");	
			writer.write(m.getAverage().toString());
			writer.write("\n");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return k;
	}
	@Override
	public XStlContext visit(XStlMeasureValue e, XStlContext k, boolean variable) {
		// Same row layout; the context comes back unchanged, so this node leaves nothing in it for
		// later siblings.
		Measurement m=e.getMeasurement();
		int size=m.getSegmentList().size();
		try {
			writer.write(m.getName());
			writer.write(", ");
			writer.write(m.getName());
			writer.write(", ");
			writer.write(String.valueOf(size));
			writer.write(", ");
			writer.write(m.getMin().toString());
			writer.write(", ");	
			writer.write(m.getMax().toString());
			writer.write(", ");	
			writer.write(m.getAverage().toString());
			writer.write("\n");	
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		return k;
	}
	@Override
	public XStlContext visit(XStlPatternConcret e, XStlContext k, boolean variable) {
		// Patterns recurse so that measures nested in them are reported.
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlPatternSymLink e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlPropSatTre e, XStlContext k, boolean variable) {
		// Recursion continues through satisfaction nodes, so measures under them still produce
		// rows.
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlTimedRegularExpression e, XStlContext k,
			boolean variable) {
		// A timed regular expression is only a container here; its sub-expressions are traversed
		// in order.
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlTreEventTre e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlTreInterval e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlTrePlusInter e, XStlContext k, boolean variable) {
		// Interval-bounded repetitions are treated like any other node, with no use of their
		// bounds.
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlTreStar e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlTreSymLink e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlMatchTre e, XStlContext k, boolean variable) {
		// Match nodes recurse with the same flag, so the variable flag reaches every nested
		// measure unchanged.
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlTreOperator e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlConstant e, XStlContext k, boolean variable) {
		// Constant nodes hold no measurements of their own; recursion just walks any children they
		// have.
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlConstantValue e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlConstantId e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlConstantUnaryExpression e, XStlContext k, boolean variable) {
		return this.visit((XStlNode)e, k, variable);		
	}
	@Override
	public XStlContext visit(XStlConstantBinaryExpression e, XStlContext k, boolean variable) {
		// Binary constant expressions visit both operands in their iteration order, and the result
		// is the unchanged context.
		return this.visit((XStlNode)e, k, variable);		
	}

}
