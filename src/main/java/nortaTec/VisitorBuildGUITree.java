/*
 * Builds a tree of GUI nodes that mirrors a parsed specification, using double dispatch: each
 * node's accept calls back the matching visit overload, and one XStlContext is passed down the
 * whole walk. Most overloads forward to the generic XStlNode visit. That visit shows a
 * sampled-signal node when the context holds a signal for the node, or a text node with the node's
 * name when it does not, and then recurses into the children. The specification visit groups its
 * content under headings. A template call switches to the context stored under its key, so the
 * nodes inside it read their signals from that context instead of the outer one.
 */
package nortaTec;

import gui.treeNode.AssertionTreeNodeType;
import gui.treeNode.DefaultJamtTreeNode;
import gui.treeNode.MeasurementTreeNodeType;
import gui.treeNode.SampledSignalTreeNodeType;
import gui.treeNode.StaticTextTreeNodeType;

import norranex.Norranex;

import quateBex.SignalOperations;

import java.util.Iterator;
import java.util.List;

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

/**
 * Holds no fields, so all lookup state arrives through the XStlContext argument, and every visit
 * returns the finished subtree for its node.
 */
public class VisitorBuildGUITree implements
		VisitorElementResultParameter<DefaultJamtTreeNode, XStlContext> {

	/**
	 * Walks the node as an iterable of children, in their order, and visits each one with the same
	 * context. The results are appended in that order, so the GUI children follow the order of the
	 * specification's children.
	 */
	private void visitChildren(XStlNode stlNode, XStlContext context,
			DefaultJamtTreeNode jnode) {
		for (XStlNode child : stlNode) {
			DefaultJamtTreeNode jnodeChild = child.accept(this, context);
			jnode.add(jnodeChild);
		}

	}

	// Shows the computed signal when there is one, otherwise the node name
	@Override
	public DefaultJamtTreeNode visit(XStlNode stlNode, XStlContext context) {
		DefaultJamtTreeNode res = null;

		// Both lookups are keyed on the node object itself. The Norranex value is passed to the
		// signal node type together with the signal.
		SignalOperations signal = context.getSignal(stlNode);
		Norranex norranex = context.getNorranex(stlNode);

		if (signal != null) {
			res = new DefaultJamtTreeNode(new SampledSignalTreeNodeType(signal,
					norranex));
		} else {
			res = new DefaultJamtTreeNode(new StaticTextTreeNodeType(
					stlNode.getName()));
		}

		// Children are attached after the node type is chosen, so a signal node and a text node
		// both get the full subtree below them.
		visitChildren(stlNode, context, res);

		return res;
	}

	@Override
	public DefaultJamtTreeNode visit(XStlSpecification stlNode,
			XStlContext context) {
		// The root's children are at most three headings, always in this order: declarations,
		// assertions, measurements.
		DefaultJamtTreeNode res = new DefaultJamtTreeNode(
				new StaticTextTreeNodeType("specifications"));

		List<XStlDefinition> dList = stlNode.getDefinitions();

		// A heading is created only for a non-empty list. An empty specification yields a root
		// with no children.
		if (!dList.isEmpty()) {

			DefaultJamtTreeNode topDefinitionNode = new DefaultJamtTreeNode(
					new StaticTextTreeNodeType("declarations"));
			res.add(topDefinitionNode);

			for (XStlDefinition definition : dList) {
				DefaultJamtTreeNode definitionNode = definition.accept(this,
						context);
				// A null result from a definition's visit is not added under the declarations
				// heading.
				if(definitionNode != null){
				   topDefinitionNode.add(definitionNode);
				}
			}
		}

		List<XStlAssertion> aList = stlNode.getAssertions();

		if (!aList.isEmpty()) {

			DefaultJamtTreeNode topAssertionNode = new DefaultJamtTreeNode(
					new StaticTextTreeNodeType("assertions"));
			res.add(topAssertionNode);

			for (XStlAssertion assertion : aList) {
				DefaultJamtTreeNode assertionNode = assertion.accept(this,
						context);
				topAssertionNode.add(assertionNode);
			}
		}

		XStlList<XStlMeasurement> mList = stlNode.getMeasurementList();

		// The iterator is used only to test for emptiness. The loop below iterates the list again
		// from the start, with elements typed as XStlNode.
		Iterator<XStlNode> iter = mList.iterator();

		if (iter.hasNext()) {

			DefaultJamtTreeNode topMeasurementNode = new DefaultJamtTreeNode(
					new StaticTextTreeNodeType("measurements"));
			res.add(topMeasurementNode);

			for (XStlNode measurement : mList) {
				DefaultJamtTreeNode measurementNode = measurement.accept(this,
						context);
				topMeasurementNode.add(measurementNode);

			}

		}

		return res;
	}

	@Override
	public DefaultJamtTreeNode visit(XStlDefTemplate stlNode, XStlContext p) {
		// A template definition becomes a single leaf labelled with its node type name, a space
		// and its name. For example, a type name "T" and name "f" give "T f". Its body is not
		// visited.
		DefaultJamtTreeNode res = new DefaultJamtTreeNode(
				new StaticTextTreeNodeType(stlNode.getNodeTypeName() + " "
						+ stlNode.getName()));

		return res;
	}

	@Override
	public DefaultJamtTreeNode visit(XStlAssertion stlNode, XStlContext context) {

		stlNode.getIdentifier();

		// The node type receives the whole assertion and the context. The node's only child is the
		// subtree of the assertion's expression.
		AssertionTreeNodeType assertionType = new AssertionTreeNodeType(
				stlNode, context);

		DefaultJamtTreeNode res = new DefaultJamtTreeNode(assertionType);

		XStlExpression expression = stlNode.getExpression();

		res.add(expression.accept(this, context));

		return res;
	}

	@Override
	public DefaultJamtTreeNode visit(XStlDefVar e, XStlContext p) {
		// A variable definition is displayed as its identifier, which goes through the XStlId
		// overload to the generic visit. A signal recorded for the identifier node therefore
		// appears, but the assigned expression is not shown here.
		XStlId id = e.getIdentifier();

		DefaultJamtTreeNode res = id.accept(this, p);
		return res;
	}

	@Override
	public DefaultJamtTreeNode visit(XStlDefConst e, XStlContext p) {
		// Same as for variables: a constant definition is shown only through its identifier's
		// subtree.
		XStlId id = e.getIdentifier();

		DefaultJamtTreeNode res = id.accept(this, p);
		return res;
	}

	@Override
	public DefaultJamtTreeNode visit(XStlPropOperatorBinary e, XStlContext p) {

		XStlExpression left = e.getLeftOperand();
		XStlExpression right = e.getRightOperand();

		// Both operands are visited before the parent node is built. They are added left then
		// right, so the first child is always the left operand.
		DefaultJamtTreeNode res1 = left.accept(this, p);
		DefaultJamtTreeNode res2 = right.accept(this, p);

		SignalOperations signal = p.getSignal(e);
		Norranex norranex = p.getNorranex(e);

		// Unlike the generic visit, this always builds a sampled-signal node from whatever the
		// context returns for the operator, with no fallback to a name.
		DefaultJamtTreeNode res = new DefaultJamtTreeNode(
				new SampledSignalTreeNodeType(signal, norranex));

		res.add(res1);
		res.add(res2);

		return res;
	}

	@Override
	public DefaultJamtTreeNode visit(XStlPropOperatorUnary e, XStlContext p) {

		XStlExpression oper = e.getOperand();

		// The single operand's subtree becomes the only child of a sampled-signal node built from
		// the operator's own context entry.
		DefaultJamtTreeNode resop = oper.accept(this, p);

		SignalOperations signal = p.getSignal(e);
		Norranex norranex = p.getNorranex(e);

		DefaultJamtTreeNode res = new DefaultJamtTreeNode(
				new SampledSignalTreeNodeType(signal, norranex));

		res.add(resop);

		return res;
	}

	@Override
	public DefaultJamtTreeNode visit(XStlPropComparator e, XStlContext p) {

		// Casting to XStlNode selects the generic overload at compile time, so this call does not
		// come back to this method. The same holds for every forwarding overload below.
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlExprOperatorBinary e, XStlContext p) {

		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlExprOperatorUnary e, XStlContext p) {

		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlSymLink e, XStlContext context) {
		DefaultJamtTreeNode res = null;

		// The node is chosen the same way as in the generic visit, but no children are visited, so
		// a symbolic link is always a leaf.
		SignalOperations signal = context.getSignal(e);
		Norranex norranex = context.getNorranex(e);

		if (signal != null) {
			res = new DefaultJamtTreeNode(new SampledSignalTreeNodeType(signal,
					norranex));
		} else {
			res = new DefaultJamtTreeNode(new StaticTextTreeNodeType(
					e.getName()));
		}

		return res;
	}

	@Override
	public DefaultJamtTreeNode visit(XStlTemplateCall stlNode,
			XStlContext context) {

		SignalOperations signal = context.getSignal(stlNode);
		Norranex norranex = context.getNorranex(stlNode);

		DefaultJamtTreeNode res;
		if (signal != null) {
			res = new DefaultJamtTreeNode(new SampledSignalTreeNodeType(signal,
					norranex));
		} else {
			res = new DefaultJamtTreeNode(new StaticTextTreeNodeType(
					stlNode.getName()));
		}

		XStlBlockTemplate block = stlNode.getBlock();

		// A call without a block is displayed as just the call node, with no children.
		if (block == null)
			return res;

		// Children of the call are visited in the call's own context
		XStlList<XStlDefinition> list = block.getDefinitionList();

		for (XStlNode node : list) {
			// Every entry of the block's definition list is cast to XStlDefVar. It is displayed as
			// its assigned expression rather than as its identifier, unlike the XStlDefVar visit
			// above.
			XStlDefVar var = (XStlDefVar) node;
			XStlAssignment assignment = var.getAssignment();

			XStlExpression expression = assignment.getExpression();

			// The nested context is looked up again on each iteration, using the call's key.
			DefaultJamtTreeNode n = expression.accept(this,
					context.getContext(stlNode.getKey()));
			res.add(n);

		}

		XStlList<XStlStatementAssignment> list2 = block.getAssignmentList();

		// Each statement entry is cast and its assignment is visited with the same nested context.
		// It is appended after all the definition expressions, so definitions come before
		// statements among the call's children.
		for (XStlNode node : list2) {
			XStlStatementAssignment sassignment = (XStlStatementAssignment) node;
			XStlAssignment assignment = sassignment.getAssignment();

			res.add(assignment.accept(this, context.getContext(stlNode.getKey())));

		}

		return res;
	}

	@Override
	public DefaultJamtTreeNode visit(XStlList stlNode, XStlContext context) {

		// A list is shown generically: a node for the list itself, with one child per element.
		return visit((XStlNode) stlNode, context);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlLiteralInt e, XStlContext p) {

		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlLiteralReal e, XStlContext p) {

		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlId e, XStlContext p) {

		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlJamtFloat e, XStlContext p) {

		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlBound e, XStlContext p) {

		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlDefinition e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlAssignment e, XStlContext p) {

		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlIOType e, XStlContext p) {

		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlBlockTemplate e, XStlContext p) {

		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlStatementAssignment e, XStlContext p) {

		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlBlockReturn e, XStlContext p) {

		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlLiteralBool e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	/**
	 * Measurements and all the timed-regular-expression node types below, except measure
	 * durations, fall back to the generic visit. Each one shows a signal if the context holds one,
	 * or else its name, and then its children.
	 */
	@Override
	public DefaultJamtTreeNode visit(XStlMeasurement e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlDefPattern e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlPattern e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlEbtreEventTre e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlEbtreInter e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlEbtreTreEbtre e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlEbtreUnion e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlEventBoundedTre e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlEventTre e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlMeasure e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlMeasureDuration e, XStlContext p) {

		DefaultJamtTreeNode res = null;

		// A duration node looks up a measurement rather than a signal, using the node itself as
		// the key. When one is found, the node type gets both the syntax node and the measurement.
		Measurement measurement = p.getMeasurement(e);

		if (measurement != null) {
			res = new DefaultJamtTreeNode(new MeasurementTreeNodeType(e,
					measurement));
		} else {
			res = new DefaultJamtTreeNode(new StaticTextTreeNodeType(
					e.getName()));
		}

		// Children are visited whether or not a measurement was found, matching the generic
		// visit's handling of subtrees.
		visitChildren(e, p, res);

		return res;
	}

	@Override
	public DefaultJamtTreeNode visit(XStlMeasureFctExprPattern e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlMeasureTime e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlMeasureValue e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlPatternConcret e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlPatternSymLink e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlPropSatTre e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlTimedRegularExpression e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlTreEventTre e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlTreInterval e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlTrePlusInter e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlTreStar e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlTreSymLink e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlMatchTre e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlTreOperator e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlTreExpression e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	/**
	 * Constant nodes and constant expressions are shown through the generic visit too. A constant
	 * expression's operands appear as children only if the node's iterator yields them.
	 */
	@Override
	public DefaultJamtTreeNode visit(XStlConstant e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlConstantValue e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlConstantId e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlConstantUnaryExpression e, XStlContext p) {
		return visit((XStlNode) e, p);
	}

	@Override
	public DefaultJamtTreeNode visit(XStlConstantBinaryExpression e,
			XStlContext p) {
		return visit((XStlNode) e, p);
	}
}
