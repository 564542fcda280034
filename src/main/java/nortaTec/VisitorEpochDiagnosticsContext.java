/*
 * Propagates interval sets (Norranex) top-down through a specification tree, starting from
 * assertions whose verdict is VIOLATED, so that each subexpression receives the intervals relevant
 * to it. Every visit reads the entry the parent stored under the node's own key, derives entries
 * for its operands through DiagnosticsEpochUtil, stores them in the shared XStlContext, and only
 * then visits the operands. Each entry goes in twice: under the operand's key string and under the
 * operand object. The boolean flag picks between the E and F variant of each DiagnosticsEpochUtil
 * function; NOT negates it for its operand and IMPLIES for its left operand. Symbolic links and
 * template calls are followed through the assignments stored in the context.
 */
package nortaTec;

import diagnostics.DiagnosticsEpochUtil;

import evaluation.Verdict;

import norranex.Norranex;
import norranex.NorranexPair;

import interval.NSRealInterval;

import fenveVio.BoundInterval;

import quateBex.SignalOperations;
import quateBex.TemporalOperations;

import logging.YJLog;

import number.NSRealNumber;
import number.NSRealNumberFactory;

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
import nortaTec.dto.XStlExpression;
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
 * Implements one visit overload per node type; each takes and returns the same context object, so
 * callers may ignore the return value.
 */
public class VisitorEpochDiagnosticsContext implements VisitorElementResultParameterFlag<XStlContext, XStlContext> {

	@Override
	public XStlContext visit(XStlNode e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG XStlNode type is "+e.getNodeTypeName()+" '"+e.getName()+"' key= '"+e.getKey()+"'");
		for (XStlNode child: e){
			child.accept(this, context, flag);
		}
		
		return context;
	}

	@Override
	public XStlContext visit(XStlAssertion e, XStlContext context, boolean flag) {

		XStlExpression expression = e.getExpression();
		String propkey = expression.getKey();
		TemporalOperations<?,?,?> propertySignal = (TemporalOperations<?,?,?>) context.getSignal(propkey);
		Norranex norranex;
		boolean myFlag = true;
		
		// With no signal for the property, the expression subtree is not visited at all, so none
		// of its nodes receive an entry.
		if (propertySignal ==null){
			YJLog.logg.trace("DIAG Assertion signal unavailable" );
		} else {

			if (e.getVerdict() == Verdict.VIOLATED) {
				norranex = new Norranex();
				NSRealNumber from, to;
				NSRealInterval interval;
				// The seed is the single-point interval [0.0, 0.0], meaning the diagnosis starts
				// at time zero.
				from = NSRealNumberFactory.getInstance().createNSRealNumber(0.0); to =NSRealNumberFactory.getInstance().createNSRealNumber(0.0);
				interval = new NSRealInterval(from,to);
				norranex.addInterval(interval);
				// The same Norranex instance is stored under the key and under the expression
				// object, unlike the child steps further down, which store a copy() under the
				// object.
				context.addNorranex(propkey, norranex);
				context.addNorranex(expression,  norranex);
				
				// The flag handed to the expression starts as true and becomes false only when
				// isViolated(context) reports true, so it selects the E or F functions at the top
				// operator.
				if (e.isViolated(context)){
					myFlag=false;
				}

				expression.accept(this, context, myFlag);
			}
		}		
		return context;
	}

	@Override
	public XStlContext visit(XStlAssignment e, XStlContext context, boolean flag) {
		Norranex norranex;
		String key = e.getKey();
		norranex = context.getNorranex(key);
		XStlExpression operand = e.getExpression();
		// With no entry for the assignment, the expression is not visited, so its subtree stays
		// without entries.
		if (norranex != null) {
			context.addNorranex(operand.getKey(),  norranex.copy());
			context.addNorranex(operand,  norranex.copy());
			operand.accept(this, context, flag);
		}
		return context;
	}

	@Override
	public XStlContext visit(XStlBlockTemplate e, XStlContext context, boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlBound e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited a bound");
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlDefConst e, XStlContext context, boolean flag) {
		XStlAssignment assignment = e.getAssignment();
		YJLog.logg.trace("DIAG Visited a Constant Definition");
		assignment.accept(this, context, flag);
		return context;
	}

	@Override
	public XStlContext visit(XStlDefinition e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited a Definition");
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlDefVar e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited a Variable Definition");
		XStlAssignment assignment = e.getAssignment();		
		// A variable definition without an assignment is a leaf for this pass.
		if (assignment != null){
			e.getAssignment().accept(this, context, flag);
		}
		return context;
	}

	@Override
	public XStlContext visit(XStlDefTemplate e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited a Template Definition");
		return context;
	}

	@Override
	public XStlContext visit(XStlLiteralReal e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited an Expression Literal");
		return context;
	}

	@Override
	public XStlContext visit(XStlExprOperatorBinary e, XStlContext context, boolean flag) {
		String key = e.getKey();
		
		Norranex norranex = context.getNorranex(key);

		XStlExpression leftOperand = e.getLeftOperand();
		XStlExpression rightOperand = e.getRightOperand();

		if (norranex == null){
			context.getSignal(leftOperand.getKey());
			context.getSignal(rightOperand.getKey());
		}
		leftOperand.accept(this, context, flag);
		rightOperand.accept(this, context, flag);		
		return context;
	}

	@Override
	public XStlContext visit(XStlExprOperatorUnary e, XStlContext context, boolean flag) {
		XStlExpression operand = e.getOperand();		
		operand.accept(this, context, flag);
		return context;
	}

	@Override
	public XStlContext visit(XStlId e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited a Stl ID");
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlIOType e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited a Stl IO Type");
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlJamtFloat e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited a Stl Jamt Float");
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlList e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited a Stl List");
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlPropComparator e,	XStlContext context, boolean flag) {
		Norranex leftNorranex, rightNorranex, norranex;

		XStlExpression leftOperand = e.getLeftOperand();
		XStlExpression rightOperand = e.getRightOperand();

		String key = e.getKey();
		norranex = context.getNorranex(key);

		if (norranex != null){
			leftNorranex = new Norranex();
			rightNorranex = new Norranex();

			// The interval objects are added to both new sets, so both operand entries hold the
			// same NSRealInterval instances.
			for (NSRealInterval interval: norranex.getIntervals()){
				leftNorranex.addInterval(interval);
				rightNorranex.addInterval(interval);
			}
			
			context.addNorranex(leftOperand.getKey(),  leftNorranex);
			context.addNorranex(rightOperand.getKey(), rightNorranex);
			context.addNorranex(leftOperand, leftNorranex.copy());
			context.addNorranex(rightOperand, rightNorranex.copy());		
		}
		// Both operands are visited even when the comparator had no entry, in which case they
		// receive none from here.
		leftOperand.accept(this, context, flag);
		rightOperand.accept(this, context, flag);		

		return context;
	}

	@Override
	public XStlContext visit(XStlLiteralBool e, XStlContext context, boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlPropOperatorBinary e, XStlContext context, boolean flag) {
		XStlExpression leftOperand = e.getLeftOperand();
		XStlExpression rightOperand = e.getRightOperand();
		SignalOperations leftOperandSignal = context.getSignal(leftOperand.getKey());
		SignalOperations rightOperandSignal = context.getSignal(rightOperand.getKey());
		
		Norranex operatorNorranex = context.getNorranex(e.getKey());
		// Both operand flags start equal to the incoming flag; only the IMPLIES case changes one
		// of them.
		boolean leftFlag = flag;
		boolean rightFlag = flag;
		
		NorranexPair norranexPair;
		switch(e.getOperator()){
		case AND:
			if (flag){
				norranexPair = DiagnosticsEpochUtil
						.epochEAnd(operatorNorranex, leftOperandSignal, rightOperandSignal);		
			} else {
				norranexPair = DiagnosticsEpochUtil
						.epochFAnd(operatorNorranex, leftOperandSignal, rightOperandSignal);	
			}
			break;
		case OR:
			if (flag){
				norranexPair = DiagnosticsEpochUtil
					.epochEOr(operatorNorranex, leftOperandSignal, rightOperandSignal);		
			} else {
				norranexPair = DiagnosticsEpochUtil
					.epochFOr(operatorNorranex, leftOperandSignal, rightOperandSignal);	
			}
			break;
		case XOR:
			if (flag){
				norranexPair = DiagnosticsEpochUtil
					.epochEXor(operatorNorranex, leftOperandSignal, rightOperandSignal);		
			} else {
				norranexPair = DiagnosticsEpochUtil
					.epochFXor(operatorNorranex, leftOperandSignal, rightOperandSignal);	
			}
			break;
		case IMPLIES:
			// only the antecedent gets the flipped flag
			if (flag){
				norranexPair = DiagnosticsEpochUtil
					.epochEImplies(operatorNorranex, leftOperandSignal, rightOperandSignal);		
				// Both branches set leftFlag to the opposite of flag, so the antecedent always
				// gets the other flag value whichever function was used.
				leftFlag = !flag;
			} else {
				norranexPair = DiagnosticsEpochUtil
					.epochFImplies(operatorNorranex, leftOperandSignal, rightOperandSignal);
				leftFlag = !flag;
			}
			break;
		case IIFF:
			if (flag){
				norranexPair = DiagnosticsEpochUtil
					.epochEIff(operatorNorranex, leftOperandSignal, rightOperandSignal);		
			} else {
				norranexPair = DiagnosticsEpochUtil
					.epochFIff(operatorNorranex, leftOperandSignal, rightOperandSignal);	
			}
			break;		
			
		default: 
			// Operators without a case here give both operands an empty Norranex instead of null,
			// so the getLeft().copy() calls below still work.
			norranexPair = new NorranexPair(new Norranex(), new Norranex());
		}	

		// Entries must be stored before the operands are visited, because each operand's own visit
		// looks up its entry by its key.
		context.addNorranex(leftOperand.getKey(), norranexPair.getLeft());
		context.addNorranex(rightOperand.getKey(), norranexPair.getRight());
		context.addNorranex(leftOperand, norranexPair.getLeft().copy());
		context.addNorranex(rightOperand, norranexPair.getRight().copy());
		leftOperand.accept(this, context, leftFlag);	
		rightOperand.accept(this, context, rightFlag);		
		return context;
	}

	@Override
	public XStlContext visit(XStlPropOperatorUnary e, XStlContext context,boolean flag) {		
		Norranex norranex = null;
		Norranex operatorNorranex;
		String key = e.getKey();
		context.getSignal(key);
		XStlExpression operand = e.getOperand();
	
		SignalOperations operandSignal = context.getSignal(operand.getKey());

		boolean isBounded = false;
		BoundInterval<?> bound= null;
		// The bound is read only when the operator is bounded; otherwise it stays null and the
		// unbounded functions are chosen below.
		if (e.isBounded()){
			bound = e.getBound().getInterval();
			isBounded = true;
		}
		operatorNorranex = context.getNorranex(e.getKey());

		
		
		// For EVENTUALLY and ALWAYS the pair (flag, isBounded) picks one of four functions, e.g.
		// flag false with a bound gives epochFBoundedEventually; FALL and RISE never use the
		// bound.
		switch(e.getOperator()){
		case NOT:
			//The only operator that flips flag value
			if (flag){
				norranex = DiagnosticsEpochUtil
					.epochENot(operatorNorranex, operandSignal);
			} else {
				norranex = DiagnosticsEpochUtil
					.epochFNot(operatorNorranex, operandSignal);
			}
			// Reassigning the parameter only changes the flag used for this operand's visit, so
			// for NOT with flag true epochENot is used and the operand is visited with false.
			flag = !flag;
			break;
		case EVENTUALLY:
			if (flag && isBounded) {
				norranex = DiagnosticsEpochUtil
					.epochEBoundedEventually(operatorNorranex, operandSignal, bound);
			} else if (!flag && isBounded) {
				norranex = DiagnosticsEpochUtil
					.epochFBoundedEventually(operatorNorranex, operandSignal, bound);
			} else if (flag && !isBounded) {
				norranex = DiagnosticsEpochUtil
					.epochEEventually(operatorNorranex, operandSignal);
			} else if (!flag && !isBounded) {
				norranex = DiagnosticsEpochUtil
					.epochFEventually(operatorNorranex, operandSignal);
			}			
			break;
		case ALWAYS:
			if (flag && isBounded) {
				norranex = DiagnosticsEpochUtil
					.epochEBoundedAlways(operatorNorranex, operandSignal, bound);
			} else if (!flag && isBounded) {
				norranex = DiagnosticsEpochUtil
					.epochFBoundedAlways(operatorNorranex, operandSignal, bound);
			} else if (flag && !isBounded) {
				norranex = DiagnosticsEpochUtil
					.epochEAlways(operatorNorranex, operandSignal);
			} else if (!flag && !isBounded) {

				norranex = DiagnosticsEpochUtil
					.epochFAlways(operatorNorranex, operandSignal);
			}
			break;
		case FALL:
			if (flag) {				
				norranex = DiagnosticsEpochUtil.epochEFall(operatorNorranex, operandSignal);
			} else{
				norranex = DiagnosticsEpochUtil.epochFFall(operatorNorranex, operandSignal);
			}
			break;
		case RISE:
			if (flag) {				
				norranex = DiagnosticsEpochUtil.epochERise(operatorNorranex, operandSignal);
			} else{
				norranex = DiagnosticsEpochUtil.epochFRise(operatorNorranex, operandSignal);
			}
			break;
		default:
			// An operator without a case gives the operand a null entry.
			norranex = null;
		}
			
		context.addNorranex(operand.getKey(), norranex);
		// The null check keeps copy() from being called when no entry was produced; the object
		// entry is then null as well.
		context.addNorranex(operand, norranex == null ? null : norranex.copy());

		// The operand is always visited, even with a null entry, using the possibly negated flag.
		operand.accept(this, context, flag);		
		return context;
	}

	@Override
	public XStlContext visit(XStlSpecification e, XStlContext context, boolean flag) {
		XStlNode node=e;
	
		XStlContext newContext = visit(node, context, flag);
		
		return newContext;
	}

	@Override
	public XStlContext visit(XStlStatementAssignment e, XStlContext context, boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlBlockReturn e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited a BlockReturn");
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlSymLink e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited a Symbolic Link");
		String key = e.getKey();
		
		SignalOperations signal = context.getSignal(key);
		// When a signal exists, the link is a leaf here and nothing is visited through it.
		if (signal == null){
			XStlAssignment assigment = context.getAssignment(key);
			// The looked-up assignment is dereferenced directly, so the context must hold one for
			// every unresolved link key.
			assigment.accept(this, context, flag);
		}
		return context;
	}

	@Override
	public XStlContext visit(XStlTemplateCall e, XStlContext context, boolean flag) {
		String key, paramKey;
		key = e.getKey();
		context.getSignal(key);
		// The template is looked up by the identifier's key, while the block context is looked up
		// by the call's own key.
		XStlDefTemplate defTemplate = context.getDefTemplate(e.getIdentifier().getKey());
		XStlDefinition formalParam;
		XStlList<XStlDefinition> formalParameters = defTemplate.getParameterList();
		XStlContext blockContext=null;
		XStlAssignment assignment;
		XStlAssignment returnAssignment;
		blockContext = context.getContext(e.getKey());
	    for (XStlNode node: formalParameters){
	    	formalParam = (XStlDefinition) node;
	    	// Parameter assignments are keyed by call key, an underscore and the parameter's key,
	    	// e.g. call key "c1" and parameter "x" give "c1_x".
	    	paramKey = e.getKey() + "_" + formalParam.getIdentifier().getKey();
		    assignment=context.getAssignment(paramKey);
		    // Each parameter assignment runs in the outer context with the incoming flag, so its
		    // entry is read from and written to that context, not the block context.
		    assignment.accept(this, context, flag);
	    }
	    // The block context and its "return" assignment are dereferenced without checks, so both
	    // must exist for every visited call.
	    returnAssignment=blockContext.getAssignment("return");
	    // Visiting the return assignment in blockContext makes the template body's entries land in
	    // the call's own context rather than the caller's.
	    returnAssignment.accept(this, blockContext, flag);
		return context;
	}

	@Override
	public XStlContext visit(XStlMeasurement e, XStlContext context, boolean flag) {
		YJLog.logg.trace("DIAG Visited an Expression Literal");
		return context;
	}

	@Override
	public XStlContext visit(XStlDefPattern e, XStlContext context, boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlPattern e, XStlContext context, boolean flag) {
		return visit((XStlNode) e, context, flag);
	}

	@Override
	public XStlContext visit(XStlEbtreEventTre e, XStlContext context,boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlEbtreInter e, XStlContext context, boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlEbtreTreEbtre e, XStlContext context, boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlEbtreUnion e, XStlContext context, boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlEventBoundedTre e, XStlContext context,boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlEventTre e, XStlContext context, boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlMeasure e, XStlContext context, boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlMeasureDuration e, XStlContext context,boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlMeasureFctExprPattern e, XStlContext context, boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlMeasureTime e, XStlContext context,boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlMeasureValue e, XStlContext context,boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlPatternConcret e, XStlContext context,	boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlPatternSymLink e, XStlContext context,	boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlPropSatTre e, XStlContext context, boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlTimedRegularExpression e, XStlContext context, boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlTreEventTre e, XStlContext context,boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlTreInterval e, XStlContext context, boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlTrePlusInter e, XStlContext context, boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlTreStar e, XStlContext context, boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlTreSymLink e, XStlContext context, boolean flag) {
		return visit((XStlNode)e, context, flag);
	}

	@Override
	public XStlContext visit(XStlMatchTre e, XStlContext content, boolean flag) {
		return visit((XStlNode)e, content, flag);
	}

	@Override
	public XStlContext visit(XStlTreOperator e, XStlContext content, boolean flag) {
		return visit((XStlNode)e, content, flag);
	}

	@Override
	public XStlContext visit(XStlConstant e, XStlContext content, boolean flag) {
		return visit((XStlNode)e, content, flag);
	}

	@Override
	public XStlContext visit(XStlConstantValue e, XStlContext content, boolean flag) {
		return visit((XStlNode)e, content, flag);
	}

	@Override
	public XStlContext visit(XStlConstantId e, XStlContext content,boolean flag) {
		return visit((XStlNode)e, content, flag);
	}

	@Override
	public XStlContext visit(XStlConstantUnaryExpression e, XStlContext content, boolean flag) {
		return visit((XStlNode)e, content, flag);
	}

	@Override
	public XStlContext visit(XStlConstantBinaryExpression e, XStlContext content, boolean flag) {
		return visit((XStlNode)e, content, flag);
	}
}
