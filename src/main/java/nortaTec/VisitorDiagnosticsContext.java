/*
 * Propagates diagnostic Norranex sets top-down through an XStl specification tree, starting from
 * violated assertions and ending at the subexpressions that explain them. Each visit reads the
 * Norranex stored in the shared XStlContext for the current node. For propositional operators it
 * derives one set per operand through DiagnosticsUtil, choosing the variant by operator, by the
 * polarity flag (e-variants when true, f-variants when false) and by whether the operator is
 * bounded. It stores the results under both the operand's key and the operand node, then descends.
 * Signals are only read from the context, never computed here, and each visit returns the context
 * it was given.
 */
package nortaTec;

import diagnostics.DiagnosticsUtil;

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
 * The visitor has no fields; every result is written into the XStlContext that is threaded through
 * the calls, so the same instance can walk any number of trees.
 */
public class VisitorDiagnosticsContext implements VisitorElementResultParameterFlag<XStlContext, XStlContext>
{
	@Override
	public XStlContext visit(XStlNode node, XStlContext context, boolean polarity)
	{
		YJLog.logg.trace("DIAG XStlNode type is "+node.getNodeTypeName()+" '"+node.getName()+"' key= '"+node.getKey()+"'");
		// Generic fallback used by most node kinds: each child is visited in iteration order with
		// the same context and polarity, so a node without children does nothing beyond the trace.
		for (XStlNode n : node)
		{
			n.accept(this, context, polarity);
		}

		return context;
	}


	@Override
	public XStlContext visit(XStlAssertion node, XStlContext context, boolean polarity)
	{
		XStlExpression xstlExpression = node.getExpression();
		String propkey = xstlExpression.getKey();
		// A missing signal under the expression key means no evaluated signal exists for this
		// assertion, and the whole assertion is skipped without seeding anything.
		TemporalOperations<?,?,?> propertySignal = (TemporalOperations<?,?,?>)context.getSignal(propkey);
		boolean myFlag = true;

		if (propertySignal == null)
		{
			YJLog.logg.trace("DIAG Assertion signal unavailable");
		}
		else
		{
			// Only assertions whose verdict is VIOLATED seed a diagnosis; any other verdict leaves
			// the context untouched.
			if (node.getVerdict() == Verdict.VIOLATED)
			{
				// The seed Norranex holds a single interval from 0.0 to 0.0, which is the starting
				// point for every set derived further down.
				NSRealNumber lowerLimit = NSRealNumberFactory.getInstance().createNSRealNumber(0.0d);
				NSRealNumber upperLimit = NSRealNumberFactory.getInstance().createNSRealNumber(0.0d);
				NSRealInterval realInterval = new NSRealInterval(lowerLimit, upperLimit);

				//Create and Add an Norranex to the Context's norranexMap
				Norranex norranex = new Norranex();
				norranex.addInterval(realInterval);
				// The same instance is stored under the string key and under the expression node,
				// so a lookup by either finds it; unlike the other visits, no copy is made here.
				context.addNorranex(propkey,norranex);
				context.addNorranex(xstlExpression,norranex);

				// The incoming polarity is ignored: the assertion starts a fresh flag, which
				// becomes false when isViolated reports true, so the descent then picks the
				// f-variants of each operator.
				if (node.isViolated(context))
				{
					myFlag = false;
				}

				xstlExpression.accept(this, context, myFlag);
			}
		}
		return context;
	}

	@Override
	public XStlContext visit(XStlAssignment node, XStlContext context, boolean polarity)
	{
		String key = node.getKey();
		// The set is looked up by the assignment's own key; if none was stored, the assigned
		// expression is not visited at all.
		Norranex norranex = context.getNorranex(key);

		XStlExpression xstlExpression = node.getExpression();

		if (norranex != null)
		{
			// Separate copies go under the key and under the node, so the two entries never share
			// an instance with each other or with the assignment's entry.
			context.addNorranex(xstlExpression.getKey(), norranex.copy());
			context.addNorranex(xstlExpression,norranex.copy());
			xstlExpression.accept(this, context, polarity);
		}

		return context;
	}

	@Override
	public XStlContext visit(XStlBlockTemplate	node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlBound node, XStlContext context, boolean polarity)
	{
		YJLog.logg.trace("DIAG Visited a bound");

		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlDefConst node, XStlContext context, boolean polarity)
	{
		XStlAssignment xstlAssignment = node.getAssignment();

		YJLog.logg.trace("DIAG Visited a Constant Definition");

		// Unlike the variable definition below, there is no null check, so a constant definition
		// must always carry an assignment.
		xstlAssignment.accept(this,context,polarity);

		return context;
	}

	@Override
	public XStlContext visit(XStlDefinition node, XStlContext context, boolean polarity)
	{
		YJLog.logg.trace("DIAG Visited a Definition");

		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlDefVar node, XStlContext context, boolean polarity)
	{
		YJLog.logg.trace("DIAG Visited a Variable Definition");
		XStlAssignment xstlAssignment = node.getAssignment();

		// A variable declared without an assignment contributes nothing to the diagnosis.
		if (xstlAssignment != null)
		{
			node.getAssignment().accept(this, context, polarity);
		}

		return context;
	}

	@Override
	public XStlContext visit(XStlDefTemplate node, XStlContext context, boolean polarity)
	{
		// Template bodies are not walked here; they are reached through each XStlTemplateCall,
		// which uses the context kept for that call.
		YJLog.logg.trace("DIAG Visited a Template Definition");

		return context;
	}

	@Override
	public XStlContext visit(XStlLiteralReal node, XStlContext context, boolean polarity)
	{
		// Leaf node: a real literal has no operands to pass a set to.
		YJLog.logg.trace("DIAG Visited an Expression Literal");

		return context;
	}

	@Override
	public XStlContext visit(XStlExprOperatorBinary node, XStlContext context, boolean polarity)
	{
		// Operands are visited with the same polarity, but unlike the propositional operators no
		// Norranex is stored for them first, so they only see entries already in the context.
		YJLog.logg.trace("DIAG Visited an Binary Operator");

		XStlExpression leftOperand, rightOperand;

		leftOperand = node.getLeftOperand();
		rightOperand = node.getRightOperand();

		leftOperand.accept(this,context,polarity);
		rightOperand.accept(this,context,polarity);

		return context;
	}

	@Override
	public XStlContext visit(XStlExprOperatorUnary node, XStlContext context, boolean polarity)
	{
		YJLog.logg.trace("DIAG Visited a Unary Operator");

		XStlExpression operand = node.getOperand();
		operand.accept(this,context,polarity);

		return context;
	}
	@Override
	public XStlContext visit(XStlId node, XStlContext context, boolean polarity)
	{
		YJLog.logg.trace("DIAG Visited a Stl ID");

		return visit((XStlNode)node,context,polarity);
	}
	@Override
	public XStlContext visit(XStlIOType node, XStlContext context, boolean polarity)
	{
		YJLog.logg.trace("DIAG Visited a Stl IO Type");

		return visit((XStlNode)node,context,polarity);
	}
	@Override
	public XStlContext visit(XStlJamtFloat	node, XStlContext context, boolean polarity)
	{
		YJLog.logg.trace("DIAG Visited a Stl Jamt Float");

		return visit((XStlNode)node,context,polarity);
	}
	@Override
	public XStlContext visit(XStlList	node, XStlContext context, boolean polarity)
	{
		YJLog.logg.trace("DIAG Visited a Stl List");

		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlPropComparator	node, XStlContext context, boolean polarity)
	{
		XStlExpression leftOperand, rightOperand;
		Norranex norranex;

		leftOperand = node.getLeftOperand();
		rightOperand = node.getRightOperand();

		// Precondition: a Norranex must already exist under the comparator's key, since copy() is
		// called on it unconditionally below.
		norranex = context.getNorranex(node.getKey());

		//Associate left-hand side and right-hand side operands with the non-temporal comparison operator
		context.addNorranex(leftOperand.getKey(), norranex.copy());
		context.addNorranex(rightOperand.getKey(), norranex.copy());
		context.addNorranex(leftOperand, norranex.copy());
		context.addNorranex(rightOperand, norranex.copy());

		leftOperand.accept(this, context, polarity);
		rightOperand.accept(this, context, polarity);

		return context;
	}

	@Override
	public XStlContext visit(XStlLiteralBool node, XStlContext context, boolean polarity)
	{
		YJLog.logg.trace("DIAG Visited a Prop Literal");

		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlPropOperatorBinary node, XStlContext context, boolean polarity)
	{
		XStlExpression leftOperand, rightOperand;
		SignalOperations leftOperandSignal, rightOperandSignal;
		// The bound stays null and isBounded false for unbounded operators; only UNTIL reads them
		// below.
		BoundInterval<?> bound = null;
		boolean isBounded = false;
		leftOperand = node.getLeftOperand();
		rightOperand = node.getRightOperand();

		// Operand signals may be null if the context has none for a key; they are passed as-is to
		// DiagnosticsUtil.
		leftOperandSignal = context.getSignal(leftOperand.getKey());
		rightOperandSignal = context.getSignal(rightOperand.getKey());

		if (node.isBounded())
		{
			bound = node.getBound().getInterval();
			isBounded = true;
		}

		//Look up norranex associated to the boolean operator
		Norranex norranex = context.getNorranex(node.getKey());
		// newPolarity only affects the left operand; the right operand is always visited with the
		// incoming polarity.
		boolean newPolarity = polarity;

		//TODO Cases on Modality
		//Calculate the Diagnostics Norranex
		NorranexPair resultingImmImplicants;

		// Each case yields a pair of sets, left for the left operand and right for the right
		// operand, computed from the operator's own set and both operand signals.
		switch(node.getOperator())
		{
			case AND:
			{
				if(polarity)
				{
					resultingImmImplicants = DiagnosticsUtil.eAnd(norranex, leftOperandSignal, rightOperandSignal);
				}
				else
				{
					resultingImmImplicants = DiagnosticsUtil.fAnd(norranex, leftOperandSignal, rightOperandSignal);
				}
			}
			break;
			case OR:
			{
				if(polarity)
				{
					resultingImmImplicants = DiagnosticsUtil.eOr(norranex, leftOperandSignal, rightOperandSignal);
				}
				else
				{
					resultingImmImplicants = DiagnosticsUtil.fOr(norranex, leftOperandSignal, rightOperandSignal);
				}
			}
			break;
			case XOR:
			{
				if(polarity)
				{
					resultingImmImplicants = DiagnosticsUtil.eXor(norranex, leftOperandSignal, rightOperandSignal);
				}
				else
				{
					resultingImmImplicants = DiagnosticsUtil.fXor(norranex, leftOperandSignal, rightOperandSignal);
				}
			}
			break;
			case IMPLIES:
			{
				if (polarity)
				{
					resultingImmImplicants = DiagnosticsUtil.eImplies(norranex, leftOperandSignal, rightOperandSignal);
				}
				else
				{
					resultingImmImplicants = DiagnosticsUtil.fImplies(norranex, leftOperandSignal, rightOperandSignal);
				}

				// For A IMPLIES B visited with polarity true, eImplies computes the pair, then A
				// is visited with false and B with true; with polarity false, fImplies is used, A
				// gets true and B gets false.
				newPolarity = !polarity;
			}
			break;
			case IIFF:
			{
				if(polarity)
				{
					resultingImmImplicants = DiagnosticsUtil.eIff(norranex, leftOperandSignal, rightOperandSignal);
				}
				else
				{
					resultingImmImplicants = DiagnosticsUtil.fIff(norranex, leftOperandSignal, rightOperandSignal);
				}
			}
			break;
			case UNTIL:
			{
				// UNTIL is the only binary case whose variant depends on the bound; the four
				// branches cover every combination of polarity and isBounded, so a pair is always
				// assigned.
				if (polarity && isBounded)
				{
					resultingImmImplicants = DiagnosticsUtil.eBoundedUntil(norranex,leftOperandSignal,rightOperandSignal,bound);
				}
				else
				if (!polarity && isBounded)
				{
					resultingImmImplicants = DiagnosticsUtil.fBoundedUntil(norranex,leftOperandSignal,rightOperandSignal,bound);
				}
				else
				if (polarity && !isBounded)
				{
					resultingImmImplicants = DiagnosticsUtil.eUntil(norranex,leftOperandSignal,rightOperandSignal);
				}
				else
				{
					resultingImmImplicants = DiagnosticsUtil.fUntil(norranex,leftOperandSignal,rightOperandSignal);
				}
			}
			break;
			default:
			{
				// Any other operator gives two empty sets, so both operands still get entries and
				// the traversal continues below them.
				resultingImmImplicants = new NorranexPair(new Norranex(), new Norranex());
			}
			break;
		}

		// Entries under the operand keys hold the pair's own instances, while the node entries get
		// copies, so changes through one entry do not show through the other.
		context.addNorranex(leftOperand.getKey(), resultingImmImplicants.getLeft());
		context.addNorranex(rightOperand.getKey(), resultingImmImplicants.getRight());
		context.addNorranex(leftOperand, resultingImmImplicants.getLeft().copy());
		context.addNorranex(rightOperand, resultingImmImplicants.getRight().copy());

		// Left is fully traversed before right; both write into the same context, so an entry the
		// right side shares with the left can be overwritten by the later visit.
		leftOperand.accept(this, context, newPolarity);
		rightOperand.accept(this, context, polarity);

		return context;
	}

	@Override
	public XStlContext visit(XStlPropOperatorUnary node, XStlContext context, boolean polarity)
	{
		XStlExpression operand = node.getOperand();
		SignalOperations operandSignal = context.getSignal(operand.getKey());
		boolean isBounded = false;
		// As in the binary case, the bound is only set for bounded operators and is only read by
		// EVENTUALLY and ALWAYS.
		BoundInterval<?> bound = null;

		if (node.isBounded())
		{
			bound = node.getBound().getInterval();
			isBounded = true;
		}

		Norranex norranex = context.getNorranex(node.getKey());
		Norranex resultingImmNorranex = null;
		// The polarity passed to the operand changes only under NOT.
		boolean newPolarity = polarity;

		switch(node.getOperator())
		{
			case NOT :
			{
				if (polarity)
				{
					resultingImmNorranex = DiagnosticsUtil.eNot(norranex, operandSignal);
				}
				else
				{
					resultingImmNorranex = DiagnosticsUtil.fNot(norranex, operandSignal);
				}
				// NOT flips the polarity for the whole subtree below it, so NOT NOT p visits p
				// with the original polarity.
				newPolarity = !newPolarity;
			}
			break;
			case EVENTUALLY :
			{
				// The four branches cover every combination of polarity and isBounded, so one of
				// the eventually variants is always chosen.
				if (polarity && isBounded)
				{
					resultingImmNorranex = DiagnosticsUtil.eBoundedEventually(norranex, operandSignal, bound);
				}
				else
				if (!polarity && isBounded)
				{
					resultingImmNorranex = DiagnosticsUtil.fBoundedEventually(norranex, operandSignal, bound);
				}
				else
				if (polarity && !isBounded)
				{
					resultingImmNorranex = DiagnosticsUtil.eEventually(norranex, operandSignal);
				}
				else
				if (!polarity && !isBounded)
				{
					resultingImmNorranex = DiagnosticsUtil.fEventually(norranex, operandSignal);
				}
			}
			break;
			case ALWAYS :
			{
				// Same four-way choice as EVENTUALLY, using the always variants.
				if (polarity && isBounded)
				{
					resultingImmNorranex = DiagnosticsUtil.eBoundedAlways(norranex, operandSignal, bound);
				}
				else
				if (!polarity && isBounded)
				{
					resultingImmNorranex = DiagnosticsUtil.fBoundedAlways(norranex, operandSignal, bound);
				}
				else
				if (polarity && !isBounded)
				{
					resultingImmNorranex = DiagnosticsUtil.eAlways(norranex, operandSignal);
				}
				else
				if (!polarity && !isBounded)
				{
					resultingImmNorranex = DiagnosticsUtil.fAlways(norranex, operandSignal);
				}

			}
			break;
			case FALL :
			{
				// FALL and RISE ignore any bound and choose only by polarity.
				if (polarity )
				{
					resultingImmNorranex = DiagnosticsUtil.eFall(norranex, operandSignal);
				}
				else
				{
					resultingImmNorranex = DiagnosticsUtil.fFall(norranex, operandSignal);
				}
			}
			break;
			case RISE :
			{
				if (polarity )
				{
					resultingImmNorranex = DiagnosticsUtil.eRise(norranex, operandSignal);
				}
				else
				{
					resultingImmNorranex = DiagnosticsUtil.fRise(norranex, operandSignal);
				}
			}
			break;
			default:
			{
				// An unhandled operator leaves the result null; null is then stored for the
				// operand and the operand is still visited.
				resultingImmNorranex = null;
			}
			break;
		}
		context.addNorranex(operand.getKey(),resultingImmNorranex);
		// The ternary guards the copy, because copy() cannot be called on the null left by the
		// default case.
		context.addNorranex(operand,resultingImmNorranex == null ? null : resultingImmNorranex.copy());

		operand.accept(this, context, newPolarity);

		return context;
	}

	@Override
	public XStlContext visit(XStlSpecification	node, XStlContext context, boolean polarity)
	{
		XStlNode xstlSpecification = node;
		// A specification has no rule of its own; its children are visited through the generic
		// node visit.
		XStlContext newContext = visit(xstlSpecification,context,polarity);

		return newContext;
	}

	@Override
	public XStlContext visit(XStlStatementAssignment	node, XStlContext context, boolean polarity)
	{
		// Statement assignments are traversed as plain nodes, with no lookup of their own.
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlBlockReturn node, XStlContext context, boolean polarity)
	{
		YJLog.logg.trace("DIAG Visited a BlockReturn");

		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlSymLink node, XStlContext context, boolean polarity)
	{
		YJLog.logg.trace("DIAG Visited a Symbolic Link");

		String key = node.getKey();
		XStlAssignment assigment;
		// The check uses the signal map, not the Norranex map, so a link whose target already has
		// a signal is not followed again here.
		SignalOperations newSignal = context.getSignal(key);

		//If we could not lookup a signal, the operator has not been encountered in the traversal
		if (newSignal == null)
		{
			// Precondition: when no signal exists, an assignment must exist under the same key,
			// since its accept is called without a null check.
			assigment = context.getAssignment(key);
			assigment.accept(this, context,polarity);
		}

		return context;
	}


	@Override
	public XStlContext visit(XStlTemplateCall node, XStlContext context, boolean polarity)
	{
		// check signal cache
		XStlContext blockContext;

		String key = node.getKey();
		// The call's set is read from the outer context and is given, as copies, to every variable
		// defined in the block.
		Norranex norranex = context.getNorranex(key);

		XStlBlockTemplate block = node.getBlock();
		XStlList<XStlDefinition> definitionList = block.getDefinitionList();

		//Propagate the Diagnostics Norranex globally, to the definition list
		for(XStlNode defN : definitionList)
		{
			// The cast requires every entry in the block's definition list to be an XStlDefVar
			// with an assignment; any other definition kind stops the traversal with an exception.
			XStlDefVar defD = (XStlDefVar)defN;
			XStlExpression expr = defD.getAssignment().getExpression();

			// The block context is looked up by the call's key, so each call site keeps its own
			// entries even when two calls share one template.
			blockContext = context.getContext(node.getKey());

			// Seeding happens in the block context, not the outer one, so the same variable name
			// in two calls gets separate sets.
			blockContext.addNorranex(expr.getKey(), norranex.copy());
			blockContext.addNorranex(expr,norranex.copy());

			expr.accept(this, blockContext, polarity);
		}

		//Associate Formal Parameter Definitons with Template Instantiation Parameters
		XStlDefTemplate defTemplate = context.getDefTemplate(node.getIdentifier().getKey());
		XStlList<XStlDefinition> formalParameters = defTemplate.getParameterList();
		blockContext = context.getContext(node.getKey());

		for (XStlNode formalParamNode : formalParameters)
		{
			XStlDefinition formalParam = (XStlDefinition)formalParamNode;

			// Actual parameter assignments live in the outer context under the call key, an
			// underscore and the parameter key; for a call key "c1" and a parameter key "x" the
			// lookup key is "c1_x".
			XStlAssignment assignment = context.getAssignment(node.getKey() +"_"+formalParam.getIdentifier().getKey());
			// Parameters are visited in the outer context, because their expressions belong to the
			// caller, not to the template body.
			assignment.accept(this,context,polarity);
		}

		//Recursively descend into block
		XStlAssignment returnAssignment = blockContext.getAssignment("return");
		returnAssignment.accept(this,blockContext,polarity);

		return context;
	}

	@Override
	public XStlContext visit(XStlMeasurement node, XStlContext context, boolean polarity)
	{
		// Leaf: a measurement gets no set and its children are not visited.
		YJLog.logg.trace("DIAG Visited an Expression Literal");

		return context;
	}

	/**
	 * None of the timed regular expression nodes below has a diagnostic rule; each one only walks
	 * its children with the same context and polarity.
	 */
	@Override
	public XStlContext visit(XStlDefPattern node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlPattern node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlEbtreEventTre node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlEbtreInter node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlEbtreTreEbtre node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlEbtreUnion node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlEventBoundedTre node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlEventTre node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlMeasure node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlMeasureDuration node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlMeasureFctExprPattern node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlMeasureTime node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlMeasureValue node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlPatternConcret node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlPatternSymLink node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlPropSatTre node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlTimedRegularExpression node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlTreEventTre node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlTreInterval node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlTrePlusInter node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlTreStar node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlTreSymLink node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlMatchTre node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	@Override
	public XStlContext visit(XStlTreOperator node, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)node,context,polarity);
	}

	/**
	 * Constant expressions likewise compute nothing and only pass the traversal on to their
	 * children.
	 */
	@Override
	public XStlContext visit(XStlConstant xstlConstant, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)xstlConstant,context,polarity);
	}

	@Override
	public XStlContext visit(XStlConstantValue xstlConstantValue, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)xstlConstantValue,context,polarity);
	}

	@Override
	public XStlContext visit(XStlConstantId xstlConstantId, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)xstlConstantId,context,polarity);
	}

	@Override
	public XStlContext visit(XStlConstantUnaryExpression xstlConstantUnaryExpression, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)xstlConstantUnaryExpression,context,polarity);
	}

	@Override
	public XStlContext visit(XStlConstantBinaryExpression xstlConstantBinaryExpression, XStlContext context, boolean polarity)
	{
		return visit((XStlNode)xstlConstantBinaryExpression,context,polarity);
	}
}
