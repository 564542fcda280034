/*
 * Walks an STL syntax tree once and fills an XStlContext with what later stages look up by node
 * key: template definitions, plain definitions, assignments, symbolic links between keys, and
 * constant signals built from numeric literals. Every visit method changes the context it receives
 * and returns that same instance, so the return value carries nothing beyond the argument. Most
 * node types fall through to the generic node visit, which recurses depth-first into children with
 * the same context. Template calls differ: each one expands a copy of the template body inside a
 * child context obtained from enterContext with the call key, while parameter bindings go into the
 * caller's context.
 */
package nortaTec;

import factory.StlFactory;

import quateBex.SignalOperations;
import quateBex.constant.ConstantBusSignal;
import quateBex.constant.ConstantRealSignal;

import brileRex.bool.WrapperJavaBitSet;
import brileRex.number.JamtFloat;

import java.util.Iterator;

import logging.YJLog;

import nortaTec.definition.OperatorAssignType;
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
import nortaTec.dto.XStlDefTemplateUser;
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
import nortaTec.dto.XStlLiteralInt;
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
import nortaTec.dto.timedRegularExpression.XStlTreExpression;
import nortaTec.dto.timedRegularExpression.XStlTreInterval;
import nortaTec.dto.timedRegularExpression.XStlTreOperator;
import nortaTec.dto.timedRegularExpression.XStlTrePlusInter;
import nortaTec.dto.timedRegularExpression.XStlTreStar;
import nortaTec.dto.timedRegularExpression.XStlTreSymLink;

public class VisitorCompileContext implements VisitorElementResultParameter<XStlContext, XStlContext> {

	/**
	 * Generic descent used by most other overloads. Children are visited in iteration order, so
	 * anything a child registers is visible to its later siblings. A node with no children only
	 * logs and returns.
	 */
	@Override
	public XStlContext visit(XStlNode e, XStlContext context) {
		YJLog.logg.trace(" visit " + e.getNodeTypeName() + " '" + e.getName() + "' key= '" + e.getKey() + "'");
		for (var child : e) {
			child.accept(this, context);
		}
		return context;
	}

	@Override
	public XStlContext visit(XStlAssertion e, XStlContext context) {
		// Casting to XStlNode makes Java choose the generic overload at compile time; calling
		// visit(e) without the cast would select this same method and recurse without end. Every
		// pass-through overload below relies on the same cast.
		return visit((XStlNode)e, context);
	}

	@Override
	public XStlContext visit(XStlSpecification e, XStlContext context) {
		YJLog.logg.trace("SPEC SPEC " + e.getName());
		return visit((XStlNode)e, context);
	}

	@Override
	public XStlContext visit(XStlDefinition e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlDefTemplate e, XStlContext context) {
		YJLog.logg.trace(" visit " + e.getNodeTypeName() + " '" + e.getName() + "': type is " + e.getDomainType());
		// Only registers the template; its body is not walked here. The body is walked once per
		// call, on a fresh copy, when a template call resolves to this definition.
		context.addDefTemplate(e);
		return context;
	}

	@Override
	public XStlContext visit(XStlDefVar e, XStlContext context) {
		YJLog.logg.trace(" visit " + e.getNodeTypeName() + " '" + e.getName() + "': type is " 
						+ e.getDomainType() + "  key= '" + e.getKey() + "'");
		
		// The assignment is visited before it is recorded, so literals and template calls inside
		// the initializer get their signals and expansions first. The variable's key is then bound
		// to the assignment and linked to the assignment node's key, so a lookup by variable key
		// can reach the expression. Without an initializer, the declaration is added as a
		// definition with the flag true instead.
		if (e.hasAssignment()) {
			XStlAssignment assignment =  e.getAssignment();
			assignment.accept(this, context);
			context.addAssignment(e.getIdentifier().getKey(), assignment);		
			context.addSymlink(e.getIdentifier().getKey(), assignment.getKey());
		}
		else {
			context.addDefinition(e, true);		
		}
		
		return context;
	}
	
	@Override
	public XStlContext visit(XStlDefConst e, XStlContext context) {
		YJLog.logg.trace(" visitDefConst " + e.getNodeTypeName() + " '" + e.getName() + "': type is " + e.getDomainType()
				+ " key= '" + e.getKey() + "'");
		// There is no hasAssignment check here, so a constant must carry an assignment. Only the
		// assignment is recorded, with no symlink from the identifier key as initialized variables
		// get.
		XStlAssignment assignment = e.getAssignment();
		assignment.accept(this, context);
		context.addAssignment(e.getIdentifier().getKey(), assignment);	
		return context;
	}

	@Override
	public XStlContext visit(XStlAssignment e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlIOType e, XStlContext context) {
		return visit((XStlNode)e, context);
	}

	@Override
	public XStlContext visit(XStlLiteralReal e, XStlContext context) {
		YJLog.logg.trace(" visitExprLiteral " + e.getNodeTypeName() + " '" + e.getName() + "' key= '" + e.getKey() + "'");
		
		// A signal is created only the first time a key is seen; visiting a node whose key already
		// has a signal leaves that signal in place.
		SignalOperations signalLiteral = context.getSignal(e.getKey());
		if (signalLiteral == null) {
			// Text with a 0x or 0X prefix and at least one hex digit, such as 0x1F, becomes a bus
			// signal named by its original text, holding a bit set parsed with 64 as the size
			// argument. Anything else, such as 2.5, is parsed by the factory into a float object,
			// and that object's toString becomes the signal name.
			if (e.getValue().matches("0[xX][0-9a-fA-F]+")) {
				WrapperJavaBitSet value = WrapperJavaBitSet.parseHexString(e.getValue(), 64);
				ConstantBusSignal signal = new ConstantBusSignal(e.getValue(), value);
				context.addSignal(e.getKey(), signal);
			} else {
				JamtFloat<?> stlValue = StlFactory.getInstance().getStlDlFloatObject(e.getValue());
				context.addSignal(e.getKey(), new ConstantRealSignal(stlValue.toString(), stlValue));
			}
			YJLog.logg.trace(" signal added asociated to the key: '" + e.getKey() + "'");
		}
		return context;
	}

	@Override
	public XStlContext visit(XStlLiteralInt e, XStlContext context) {
		YJLog.logg.trace( " visitExprLiteral " + e.getNodeTypeName() + " '" + e.getName() + "' key= '" + e.getKey() + "'");
		
		// Same rule as for real literals: hex text becomes a bus signal, and any other integer
		// text is parsed by the float factory into a real signal.
		SignalOperations signalLiteral = context.getSignal(e.getKey());
		if (signalLiteral == null) {
			if (e.getValue().matches("0[xX][0-9a-fA-F]+")) {
				WrapperJavaBitSet value = WrapperJavaBitSet.parseHexString(e.getValue(), 64);
				ConstantBusSignal signal = new ConstantBusSignal(e.getValue(), value);
				context.addSignal(e.getKey(), signal);
			} else {
				JamtFloat<?> stlValue = StlFactory.getInstance().getStlDlFloatObject(e.getValue());
				context.addSignal(e.getKey(), new ConstantRealSignal(stlValue.toString(), stlValue));
			}
			YJLog.logg.trace( " signal added asociated to the key: '" + e.getKey() + "'");
		}
		
		
		return context;
	}

	@Override
	public XStlContext visit(XStlId e, XStlContext context) {
		return visit((XStlNode)e, context);
	}

	@Override
	public XStlContext visit(XStlJamtFloat e, XStlContext context) {
		return visit((XStlNode)e, context);
	}

	@Override
	public XStlContext visit(XStlPropComparator e, XStlContext context) {
		return visit((XStlNode)e, context);
	}

	@Override
	public XStlContext visit(XStlLiteralBool e, XStlContext context) {
		YJLog.logg.trace(" visit " + e.getNodeTypeName() + " '" + e.getName() + "' key= '" + e.getKey()
				+ "' value is " + e.getBooleanValue());
		
		// Boolean literals only log; unlike real and integer literals, no signal is registered for
		// their key, and the walk continues into any children.
		YJLog.logg.trace(" context.getSignal(e.getKey()) =  " + context.getSignal(e.getKey()));
		return visit((XStlNode)e, context);
	}

	@Override
	public XStlContext visit(XStlExprOperatorBinary e, XStlContext context) {
		return visit((XStlNode)e, context);
	}

	@Override
	public XStlContext visit(XStlExprOperatorUnary e, XStlContext context) {
		return visit((XStlNode)e, context);
	}

	@Override
	public XStlContext visit(XStlSymLink e, XStlContext context) {
		// Symbolic links end the descent in this pass: the node is logged and any children are not
		// visited.
		YJLog.logg.trace(" visit " + e.getNodeTypeName() + " '" + e.getName() + "' key= '" + e.getKey() + "'");
		return context;
	}

	@Override
	public XStlContext visit(XStlList<?> e, XStlContext context) {
		YJLog.logg.trace(" visit " + e.getNodeTypeName() + " '" + e.getName() + "' key= '" + e.getKey() + "'");
		// Descends exactly like the generic node visit, visiting the list's elements in order with
		// the same context.
		for (var child : e) {
			child.accept(this, context);
		}
		return context;
	}

	@Override
	public XStlContext visit(XStlPropOperatorBinary e, XStlContext context) {
		return visit((XStlNode)e, context);
	}

	@Override
	public XStlContext visit(XStlPropOperatorUnary e, XStlContext context) {
		return visit((XStlNode)e, context);
	}	
	
	
	@Override
	public XStlContext visit(XStlBound e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlBlockTemplate e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlStatementAssignment e, XStlContext context) {
		// The assignment is recorded under the identifier key before the statement's children are
		// walked, so nodes beneath it already see the binding.
		XStlId identifier = e.getIdentifier();
		XStlAssignment assignment = e.getAssignment();
		context.addAssignment(identifier.getKey(), assignment);
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext  visit(XStlBlockReturn  e, XStlContext context) {
		// The returned expression is stored under the fixed key "return" with an EQUAL operator.
		// Inside an expanded template, the context here is the block context that the call
		// created. Only the expression is walked afterwards, not the return node's other children.
		context.addAssignment("return", new XStlAssignment(OperatorAssignType.EQUAL, e.getExpression()));
		e.getExpression().accept(this, context);
		return context;
	}
	
	@Override
	public XStlContext visit(XStlTemplateCall e, XStlContext context) {
		YJLog.logg.trace( " TemplateCall " + e.getNodeTypeName() + " '" + e.getName() + "' key= '" + e.getKey() + "'");
	
		// Expansion happens only when no signal is registered under the call key, and only for a
		// template that is found and is not built in. Built-in or unknown templates go straight to
		// the generic child walk.
		SignalOperations signal = context.getSignal(e.getKey());
		if (signal == null) {
			XStlDefTemplate defTemplate = context.getDefTemplate(e.getIdentifier().getKey());
			if (defTemplate != null && !defTemplate.isBuiltIn()) {
				XStlContext blockContext = context.enterContext(e.getKey());

				// Each formal parameter is declared in the block context, so the copied body can
				// resolve it.
				XStlList<XStlDefinition> formalParameters = defTemplate.getParameterList();
				for (var node : formalParameters) {
					var defParameter = (XStlDefinition) node;
					blockContext.addDefinition(defParameter, true);
				}

				// Bind each call value to its formal parameter, keyed by call key and parameter key
				XStlList<XStlExpression> callValues = e.geParameterList();
				Iterator<XStlNode> iterFp = formalParameters.iterator();
				Iterator<XStlNode> iterCV = callValues.iterator();
				// Pairing stops at the shorter list. With three formal parameters and two call
				// values, only the first two parameters get bindings and the third is declared but
				// unbound; surplus call values are ignored. A binding for call key k7 and
				// parameter key x is stored in the caller's context under k7_x.
				while (iterFp.hasNext() && iterCV.hasNext()) {
					XStlDefinition formalParam = (XStlDefinition) iterFp.next();
					XStlExpression callValue = (XStlExpression) iterCV.next();
					XStlAssignment assignment = new XStlAssignment(OperatorAssignType.EQUAL, callValue);
					context.addAssignment(e.getKey() + "_" + formalParam.getIdentifier().getKey(), assignment);
				}

				// The body is copied so each call gets its own tree, which is attached to the call
				// node and walked in the block context. The cast requires every non-built-in
				// template to be an XStlDefTemplateUser.
				XStlBlockTemplate block = ((XStlDefTemplateUser) defTemplate).getBlockTemplate().copy();
				e.setBlock(block);
				block.accept(this, blockContext);
			}
		}
		// Runs in every case, walking the call's own children in the caller's context after any
		// expansion.
		return visit((XStlNode)e, context);
	}

	@Override
	public XStlContext visit(XStlMeasurement e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlDefPattern e, XStlContext context) {
		// The pattern is walked first, then the definition's identifier key is linked to the
		// pattern node's key, the same way initialized variables are linked.
		XStlPattern pattern = e.getPattern();
		pattern.accept(this, context);
		context.addSymlink(e.getIdentifier().getKey(), pattern.getKey());
		return context;
	}

	@Override
	public XStlContext visit(XStlPattern e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	/**
	 * Timed regular expression and measurement nodes add nothing to the context themselves; they
	 * pass through so that nested literals and template calls are still processed.
	 */
	@Override
	public XStlContext visit(XStlEbtreEventTre e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlEbtreInter e, XStlContext context) {
		return visit((XStlNode)e, context);
	}

	@Override
	public XStlContext visit(XStlEbtreTreEbtre e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlEbtreUnion e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlEventBoundedTre e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlEventTre e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlMeasure e, XStlContext context) {
		return visit((XStlNode)e, context);
	}

	@Override
	public XStlContext visit(XStlMeasureDuration e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlMeasureFctExprPattern e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlMeasureTime e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlMeasureValue e, XStlContext context) {
		return visit((XStlNode)e, context);
	}

	@Override
	public XStlContext visit(XStlPatternConcret e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlPatternSymLink e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlPropSatTre e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlTimedRegularExpression e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlTreEventTre e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlTreInterval e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlTrePlusInter e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlTreStar e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlTreSymLink e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlMatchTre e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlTreOperator e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlTreExpression e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	/**
	 * Constant expression nodes likewise register nothing themselves; any literal children get
	 * their signals when the generic walk reaches them.
	 */
	@Override
	public XStlContext visit(XStlConstant e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	
	@Override
	public XStlContext visit(XStlConstantValue e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	
	@Override
	public XStlContext visit(XStlConstantId e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlConstantUnaryExpression e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
	
	@Override
	public XStlContext visit(XStlConstantBinaryExpression e, XStlContext context) {
		return visit((XStlNode)e, context);
	}
}
