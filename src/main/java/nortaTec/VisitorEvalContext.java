/*
 * Evaluates a parsed specification tree by walking it with a visitor and storing each computed
 * result in a shared XStlContext under the node's key. Expressions produce boolean, real or bus
 * signals, timed regular expressions produce Zone3DList match sets, and measure nodes produce
 * Measurement objects. Most evaluating visits first look the node's key up in the context and
 * compute only when nothing is stored yet, so a subexpression reached along several paths is
 * computed once; operands are visited before their results are read back by key. Symbolic links,
 * definitions and template parameters are resolved by evaluating an assignment found in the
 * context and then aliasing the name's key to the expression's key. Assertions turn the first
 * sample of their property signal into a verdict, and constant expressions are folded into
 * NSRealNumber values stored on the nodes themselves.
 */
package nortaTec;

import builtin.AnalogBuiltInUtils;
import builtin.BooleanBuiltInUtils;
import builtin.BusBuiltInUtils;

import evaluation.Verdict;

import interval.NSRealInterval;

import fenveVio.BoundInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousBusSignal;
import quateBex.ContinuousRealSignal;
import quateBex.SignalOperations;
import quateBex.TemporalOperations;
import quateBex.constant.ConstantBusSignal;
import quateBex.constant.ConstantRealSignal;

import java.util.Iterator;

import logging.YJLog;

import match.TREMatchUtils;

import measurement.Measurement;
import measurement.MeasurementAverage;
import measurement.MeasurementDuration;
import measurement.MeasurementInf;
import measurement.MeasurementIntegral;
import measurement.MeasurementSup;
import measurement.MeasurementTime;
import measurement.MeasurementValue;

import number.NSRealNumber;
import number.NSRealNumberFactory;

import offline.BusOperationUtils;
import offline.TREProjectionOperationUtils;

import nortaTec.definition.OperatorType;
import nortaTec.definition.PredifinedTemplateType;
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
import nortaTec.dto.operators.AbstractBinaryOperator;
import nortaTec.dto.operators.AbstractUnaryOperator;
import nortaTec.dto.operators.OperatorFactory;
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
import nortaTec.dto.timedRegularExpression.XStlPropSatTre;
import nortaTec.dto.timedRegularExpression.XStlTimedRegularExpression;
import nortaTec.dto.timedRegularExpression.XStlTreEventTre;
import nortaTec.dto.timedRegularExpression.XStlTreExpression;
import nortaTec.dto.timedRegularExpression.XStlTreInterval;
import nortaTec.dto.timedRegularExpression.XStlTreOperator;
import nortaTec.dto.timedRegularExpression.XStlTrePlusInter;
import nortaTec.dto.timedRegularExpression.XStlTreStar;
import nortaTec.dto.timedRegularExpression.XStlTreSymLink;

import zone.Zone3DList;

/**
 * The visitor declares no fields, so all evaluation state lives in the XStlContext passed to each
 * visit. Every visit returns the same context it was given; a user template call evaluates its
 * body in a separate block context but still returns the caller's context.
 */
public class VisitorEvalContext implements VisitorElementResultParameter<XStlContext, XStlContext> {

    /**
     * Generic traversal that many pass-through visits delegate to. It logs the node, dispatches
     * accept on each child in iteration order against the same context, and stores no result for
     * the node itself.
     */
    @Override
    public XStlContext visit(XStlNode node, XStlContext context) {

        YJLog.logg.trace(new StringBuilder().append(" XStlNode type is ").append(node.getNodeTypeName()).append(" '").append(node.getName()).append("' key= '")
                .append(node.getKey()).append("'").toString());
        for (XStlNode child : node) {
            child.accept(this, context);
        }

        return context;

    }

    /**
     * Evaluates the assertion's expression only when no signal is stored under the expression's
     * key, and aliases the assertion's key to that expression key. The verdict depends only on the
     * first sample of the property signal.
     */
    @Override
    public XStlContext visit(XStlAssertion assertion, XStlContext context) {

        XStlExpression expression = assertion.getExpression();

        String propkey = expression.getKey();

        // The cast exposes getFirstSampleValue used below; a stored signal of any other type fails
        // here with a ClassCastException.
        TemporalOperations<?, ?, ?> propertySignal = (TemporalOperations<?, ?, ?>) context.getSignal(propkey);

        if (propertySignal == null) {

            expression.accept(this, context);

            // The alias is added only when the expression was evaluated here. An expression that
            // was already evaluated under another name gets no alias from this assertion.
            context.addSymlink(assertion.getKey(), propkey);
        }

        // Read again because the first lookup found nothing and the visit above may have stored
        // the signal.
        propertySignal = (TemporalOperations<?, ?, ?>) context.getSignal(propkey);

        // If evaluation stored nothing under the key, the method returns without a verdict instead
        // of dereferencing null below.
        if (propertySignal == null) {
            return context;
        }

        // Only the first sample is read. A property that is true in its first sample and false
        // afterwards still yields SATISFIED, and one that starts false yields VIOLATED even if it
        // later becomes true.
        boolean firstValue = propertySignal.getFirstSampleValue();

        if (firstValue) {
            assertion.setVerdict(Verdict.SATISFIED);
        } else {
            assertion.setVerdict(Verdict.VIOLATED);
        }

        return context;

    }

    /**
     * Binds a variable name to its defining expression. When no signal is stored under the
     * identifier key and the definition has an assignment, the assignment subtree is visited and
     * the identifier key is aliased to the expression's key. A variable with neither a stored
     * signal nor an assignment is only logged as an error, and nothing is stored for it here.
     */
    @Override
    public XStlContext visit(XStlDefVar defVar, XStlContext context) {

        String key = defVar.getIdentifier().getKey();

        SignalOperations signal = context.getSignal(key);
        if (signal == null) {
            if (defVar.hasAssignment()) {
                XStlAssignment assignment = defVar.getAssignment();
                // The assignment is visited before the alias is added, so the alias points to an
                // expression key that has already been evaluated.
                assignment.accept(this, context);
                context.addSymlink(key, assignment.getExpression().getKey());

            } else {
                YJLog.logg.error(new StringBuilder().append(key).append(" is free variable, is not associated with any signal ").toString());
            }

        }

        return context;

    }

    /**
     * Same binding as for variables, except that hasAssignment is not checked: the assignment is
     * evaluated and aliased whenever the constant's key has no signal yet. When a signal already
     * exists, its samples are only traced.
     */
    @Override
    public XStlContext visit(XStlDefConst defConst, XStlContext context) {

        String key = defConst.getIdentifier().getKey();

        SignalOperations signal = context.getSignal(key);
        if (signal == null) {
            XStlAssignment assignment = defConst.getAssignment();
            assignment.accept(this, context);
            // After this line, a lookup of the constant's name reaches the signal computed for its
            // assignment's expression.
            context.addSymlink(key, assignment.getExpression().getKey());
        } else {
            YJLog.logg.trace(new StringBuilder().append(key).append(" is associated with signal ").append(signal.printSamples()).toString());
        }

        return context;

    }

    /**
     * Computes a binary property operator once per key. Both operands are visited, left then
     * right, so their signals are in the context; an optional bound interval is taken from the
     * node; and OperatorFactory builds the operator, whose compute result is stored under this
     * node's key.
     */
    @Override
    public XStlContext visit(XStlPropOperatorBinary propOperatorBinary, XStlContext context) {

        String key = propOperatorBinary.getKey();

        SignalOperations signal = context.getSignal(key);

        if (signal == null) {
            XStlExpression leftOperand = propOperatorBinary.getLeftOperand();
            XStlExpression rightOperand = propOperatorBinary.getRightOperand();

            // Operands are evaluated before being fetched by key. Each operand's own visit caches
            // its result, so shared operands are not recomputed.
            leftOperand.accept(this, context);
            rightOperand.accept(this, context);

            SignalOperations leftOperandSignal = context.getSignal(leftOperand.getKey());
            SignalOperations rightOperandSignal = context.getSignal(rightOperand.getKey());

            // A null bound is passed on to the factory for operators written without an interval.
            BoundInterval<?> bound = null;

            if (propOperatorBinary.isBounded()) {
                bound = propOperatorBinary.getBound().getInterval();
            }

            // The operator object is chosen from the node's operator together with the two operand
            // signals and the bound; compute produces the resulting signal.
            AbstractBinaryOperator<?, ?, ?> operation = OperatorFactory.getAbstractBinaryOperator(propOperatorBinary.getOperator(),
                    leftOperandSignal, rightOperandSignal, bound);

            SignalOperations res = operation.compute();
            context.addSignal(propOperatorBinary.getKey(), res);

        }

        return context;
    }

    /**
     * Unary counterpart of the binary property visit: it evaluates the single operand, takes the
     * optional bound, and stores the result of the factory-built operator under the node's key
     * unless a signal is already cached there.
     */
    @Override
    public XStlContext visit(XStlPropOperatorUnary propOperatorUnary, XStlContext context) {

        String key = propOperatorUnary.getKey();

        SignalOperations signal = context.getSignal(key);

        if (signal == null) {

            XStlExpression operand = propOperatorUnary.getOperand();

            operand.accept(this, context);

            SignalOperations operandSignal = context.getSignal(operand.getKey());

            // Stays null unless the node is bounded, which is how the factory receives an
            // unbounded operator.
            BoundInterval<?> bound = null;

            if (propOperatorUnary.isBounded()) {
                bound = propOperatorUnary.getBound().getInterval();
            }

            AbstractUnaryOperator<?> operation = OperatorFactory.getAbstractUnaryOperator(propOperatorUnary.getOperator(), operandSignal, bound);

            SignalOperations res = operation.compute();
            context.addSignal(propOperatorUnary.getKey(), res);

        }

        return context;
    }

    /**
     * Evaluates a comparison once per key. When both operands are bus signals, each either
     * continuous or constant, BusOperationUtils.compare is called with the matching argument
     * types. Every other combination goes through the generic binary operator factory with no
     * bound.
     */
    @Override
    public XStlContext visit(XStlPropComparator propComparator, XStlContext context) {

        String key = propComparator.getKey();

        SignalOperations signal = context.getSignal(key);

        if (signal == null) {
            XStlExpression leftOperand = propComparator.getLeftOperand();
            XStlExpression rightOperand = propComparator.getRightOperand();

            leftOperand.accept(this, context);
            rightOperand.accept(this, context);

            SignalOperations leftOperandSignal = context.getSignal(leftOperand.getKey());
            SignalOperations rightOperandSignal = context.getSignal(rightOperand.getKey());

            SignalOperations res = null;

            // The four bus branches differ only in their static casts, which select the matching
            // compare overload for each pairing of continuous and constant bus signals.
            if (leftOperandSignal instanceof ContinuousBusSignal && rightOperandSignal instanceof ContinuousBusSignal) {
                ContinuousBusSignal in1 = (ContinuousBusSignal) leftOperandSignal;
                ContinuousBusSignal in2 = (ContinuousBusSignal) rightOperandSignal;
                res = BusOperationUtils.compare(propComparator.getOperator(), in1, in2);
            } else if (leftOperandSignal instanceof ContinuousBusSignal && rightOperandSignal instanceof ConstantBusSignal) {
                ContinuousBusSignal in1 = (ContinuousBusSignal) leftOperandSignal;
                ConstantBusSignal in2 = (ConstantBusSignal) rightOperandSignal;
                res = BusOperationUtils.compare(propComparator.getOperator(), in1, in2);
            } else if (leftOperandSignal instanceof ConstantBusSignal && rightOperandSignal instanceof ContinuousBusSignal) {
                ConstantBusSignal in1 = (ConstantBusSignal) leftOperandSignal;
                ContinuousBusSignal in2 = (ContinuousBusSignal) rightOperandSignal;
                res = BusOperationUtils.compare(propComparator.getOperator(), in1, in2);
            } else if (leftOperandSignal instanceof ConstantBusSignal && rightOperandSignal instanceof ConstantBusSignal) {
                ConstantBusSignal in1 = (ConstantBusSignal) leftOperandSignal;
                ConstantBusSignal in2 = (ConstantBusSignal) rightOperandSignal;
                res = BusOperationUtils.compare(propComparator.getOperator(), in1, in2);
            } else {
                // Non-bus comparisons pass a null bound, because comparators carry no interval.
                AbstractBinaryOperator<?, ?, ?> operation = OperatorFactory.getAbstractBinaryOperator(propComparator.getOperator(), leftOperandSignal,
                        rightOperandSignal, null);

                res = operation.compute();
            }

            // The result is stored under the comparator's own key, which is where parent nodes
            // look for it.
            context.addSignal(propComparator.getKey(), res);

        }

        return context;
    }

    /**
     * Binary expression operator with the same cache-then-compute flow as the property operators.
     * It uses the factory overload without a bound argument, so no interval ever applies here.
     */
    @Override
    public XStlContext visit(XStlExprOperatorBinary exprOperatorBinary, XStlContext context) {

        String key = exprOperatorBinary.getKey();

        SignalOperations signal = context.getSignal(key);

        if (signal == null) {
            XStlExpression leftOperand = exprOperatorBinary.getLeftOperand();
            XStlExpression rightOperand = exprOperatorBinary.getRightOperand();

            // Left is visited before right. This order is visible only through side effects such
            // as logging, because each result is read back by key afterwards.
            leftOperand.accept(this, context);
            rightOperand.accept(this, context);

            SignalOperations leftOperandSignal = context.getSignal(leftOperand.getKey());
            SignalOperations rightOperandSignal = context.getSignal(rightOperand.getKey());

            SignalOperations res = null;

            AbstractBinaryOperator<?, ?, ?> operation = OperatorFactory.getAbstractBinaryOperator(exprOperatorBinary.getOperator(),
                    leftOperandSignal, rightOperandSignal);
            res = operation.compute();

            context.addSignal(exprOperatorBinary.getKey(), res);

        }

        return context;
    }

    /**
     * Unary expression operator: it evaluates the operand, builds the operator through the
     * bound-less factory overload, and caches the computed signal under the node's key.
     */
    @Override
    public XStlContext visit(XStlExprOperatorUnary exprOperatorUnary, XStlContext context) {

        String key = exprOperatorUnary.getKey();

        SignalOperations signal = context.getSignal(key);

        if (signal == null) {

            XStlExpression operand = exprOperatorUnary.getOperand();

            operand.accept(this, context);

            SignalOperations operandSignal = context.getSignal(operand.getKey());

            AbstractUnaryOperator<?> operation = OperatorFactory.getAbstractUnaryOperator(exprOperatorUnary.getOperator(), operandSignal);

            SignalOperations res = operation.compute();
            context.addSignal(exprOperatorUnary.getKey(), res);

        }

        return context;
    }

    /**
     * Resolves a name reference lazily. If no signal is stored under the link's key, the
     * assignment registered in the context for that key is evaluated, and the key is aliased to
     * the assignment's expression key so later lookups of the name reach the computed signal.
     */
    @Override
    public XStlContext visit(XStlSymLink symLink, XStlContext context) {
        YJLog.logg.trace(new StringBuilder().append(symLink.getNodeTypeName()).append(" '").append(symLink.getName()).append("' key= '").append(symLink.getKey())
                .append("'").toString());
        String key = symLink.getKey();
        SignalOperations signal = context.getSignal(symLink.getKey());

        if (signal == null) {
            // The lookup relies on an assignment being registered for every name that has no
            // signal yet; the result is dereferenced on the next line without a check.
            XStlAssignment assignment = context.getAssignment(key);
            assignment.accept(this, context);
            context.addSymlink(key, assignment.getExpression().getKey());
        }

        return context;
    }

    /**
     * Built-in one-argument templates share one shape: take the first parameter expression, visit
     * it, read its signal by key, apply the built-in, and store the result under the call's key.
     * Only the first parameter is read, and any further parameters are ignored.
     */
    private XStlContext visitOnehot(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        // The operand is visited before its key is looked up, because the built-in needs the
        // operand's signal to be present in the context.
        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        // The operand's signal must be a ContinuousBusSignal; a signal of any other type fails
        // this cast.
        ContinuousBoolSignal result = BooleanBuiltInUtils.onehot((ContinuousBusSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Same flow as the onehot helper, applying BooleanBuiltInUtils.onecold to the first
     * parameter's bus signal and storing the boolean result under the call key.
     */
    private XStlContext visitOnecold(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousBoolSignal result = BooleanBuiltInUtils.onecold((ContinuousBusSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Same flow as the other bus predicates, using BooleanBuiltInUtils.even_parity on the first
     * parameter's continuous bus signal.
     */
    private XStlContext visitEvenParity(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousBoolSignal result = BooleanBuiltInUtils.even_parity((ContinuousBusSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Same flow, using BooleanBuiltInUtils.odd_parity; the result is a boolean signal stored under
     * the call key.
     */
    private XStlContext visitOddParity(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousBoolSignal result = BooleanBuiltInUtils.odd_parity((ContinuousBusSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Applies BusBuiltInUtils.previous_bus to the first parameter. Unlike the predicates above,
     * the stored result is itself a bus signal and not a boolean one.
     */
    private XStlContext visitPreviousBus(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousBusSignal result = BusBuiltInUtils.previous_bus((ContinuousBusSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Applies BusBuiltInUtils.next_bus to the first parameter and stores the resulting bus signal
     * under the call key.
     */
    private XStlContext visitNextBus(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousBusSignal result = BusBuiltInUtils.next_bus((ContinuousBusSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Analog built-ins follow the same shape but require a real-valued operand. Here
     * AnalogBuiltInUtils.abs is applied to the first parameter's signal.
     */
    private XStlContext visitAbs(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        // The operand must be a ContinuousRealSignal; a constant or bus signal stored under the
        // key fails this cast.
        ContinuousRealSignal result = AnalogBuiltInUtils.abs((ContinuousRealSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Applies AnalogBuiltInUtils.acos to the first parameter's real signal and stores the
     * resulting real signal under the call key.
     */
    private XStlContext visitAcos(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousRealSignal result = AnalogBuiltInUtils.acos((ContinuousRealSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Applies AnalogBuiltInUtils.asin to the first parameter's real signal, using the same
     * single-operand flow.
     */
    private XStlContext visitAsin(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousRealSignal result = AnalogBuiltInUtils.asin((ContinuousRealSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Applies AnalogBuiltInUtils.atan to the first parameter's real signal, using the same
     * single-operand flow.
     */
    private XStlContext visitAtan(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousRealSignal result = AnalogBuiltInUtils.atan((ContinuousRealSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Applies AnalogBuiltInUtils.cos to the first parameter's real signal.
     */
    private XStlContext visitCos(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousRealSignal result = AnalogBuiltInUtils.cos((ContinuousRealSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Applies AnalogBuiltInUtils.sin to the first parameter's real signal.
     */
    private XStlContext visitSin(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousRealSignal result = AnalogBuiltInUtils.sin((ContinuousRealSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Applies AnalogBuiltInUtils.tan to the first parameter's real signal.
     */
    private XStlContext visitTan(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousRealSignal result = AnalogBuiltInUtils.tan((ContinuousRealSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Applies AnalogBuiltInUtils.floor to the first parameter's real signal.
     */
    private XStlContext visitFloor(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousRealSignal result = AnalogBuiltInUtils.floor((ContinuousRealSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Applies AnalogBuiltInUtils.ceil to the first parameter's real signal.
     */
    private XStlContext visitCeil(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousRealSignal result = AnalogBuiltInUtils.ceil((ContinuousRealSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Applies AnalogBuiltInUtils.exp to the first parameter's real signal.
     */
    private XStlContext visitExp(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousRealSignal result = AnalogBuiltInUtils.exp((ContinuousRealSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Applies AnalogBuiltInUtils.log to the first parameter's real signal.
     */
    private XStlContext visitLog(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousRealSignal result = AnalogBuiltInUtils.log((ContinuousRealSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Applies AnalogBuiltInUtils.log10 to the first parameter's real signal.
     */
    private XStlContext visitLog10(XStlTemplateCall templateCall, XStlContext context) {

        XStlList<XStlExpression> expressionList = templateCall.geParameterList();

        Iterator<XStlNode> iter = expressionList.iterator();

        XStlExpression operand = (XStlExpression) iter.next();

        String keyOperand = operand.getKey();

        operand.accept(this, context);

        SignalOperations signalOperand = context.getSignal(keyOperand);

        ContinuousRealSignal result = AnalogBuiltInUtils.log10((ContinuousRealSignal) signalOperand);

        context.addSignal(templateCall.getKey(), result);

        return context;

    }

    /**
     * Evaluates a template call once per call key. Predefined template names dispatch to the
     * built-in helpers above. Any other name is treated as a user template: each formal parameter
     * is bound in a per-call block context to the signal of its actual argument, the block's
     * return assignment is evaluated inside that context, and the returned signal is copied back
     * to the caller under the call key.
     */
    @Override
    public XStlContext visit(XStlTemplateCall templateCall, XStlContext context) {

        YJLog.logg.trace(new StringBuilder().append(" TemplateCall ").append(templateCall.getNodeTypeName()).append(" '").append(templateCall.getName())
                .append("' key= '").append(templateCall.getKey()).append("'").toString());

        SignalOperations signal = context.getSignal(templateCall.getKey());

        if (signal == null) {

            // Predefined templates are recognised by their name alone, so a user template with the
            // same name as a built-in would never reach the user-template branch.
            if (PredifinedTemplateType.isAPredifinedTemplate(templateCall.getName())) {

                PredifinedTemplateType type = PredifinedTemplateType.get(templateCall.getName());

                // A predefined type without a case here falls to default and stores nothing, so
                // the call key is left without a signal.
                switch (type) {
                    case ONEHOT:
                        context = visitOnehot(templateCall, context);
                        break;
                    case ONECOLD:
                        context = visitOnecold(templateCall, context);
                        break;
                    case EVEN_PARITY:
                        context = visitEvenParity(templateCall, context);
                        break;
                    case ODD_PARITY:
                        context = visitOddParity(templateCall, context);
                        break;
                    case ABS:
                        context = visitAbs(templateCall, context);
                        break;
                    case ACOS:
                        context = visitAcos(templateCall, context);
                        break;
                    case ASIN:
                        context = visitAsin(templateCall, context);
                        break;
                    case ATAN:
                        context = visitAtan(templateCall, context);
                        break;
                    case CEIL:
                        context = visitCeil(templateCall, context);
                        break;
                    case COS:
                        context = visitCos(templateCall, context);
                        break;
                    case EXP:
                        context = visitExp(templateCall, context);
                        break;
                    case FLOOR:
                        context = visitFloor(templateCall, context);
                        break;
                    case LOG:
                        context = visitLog(templateCall, context);
                        break;
                    case LOG10:
                        context = visitLog10(templateCall, context);
                        break;
                    case SIN:
                        context = visitSin(templateCall, context);
                        break;
                    case TAN:
                        context = visitTan(templateCall, context);
                        break;

                    case PREV:
                        context = visitPreviousBus(templateCall, context);
                        break;
                    case NEXT:
                        context = visitNextBus(templateCall, context);
                        break;
                    default:
                        break;
                }

                return context;

            } else {

                // The template definition is found by the call's identifier key. Its parameter
                // list supplies the formal names in declaration order.
                XStlDefTemplate defTemplate = context.getDefTemplate(templateCall.getIdentifier().getKey());
                XStlList<XStlDefinition> formalParameters = defTemplate.getParameterList();

                // create or get templateCall context;
                XStlContext blockContext = context.getContext(templateCall.getKey());

                // Logs the block context before the parameters are bound, which pairs with the log
                // after the loop to show what the binding added.
                YJLog.logg.info(" blockContext printInfo:\n=  {}", blockContext.getInfo());

                // bind each actual parameter signal to its formal parameter name in the block context
                for (XStlNode node : formalParameters) {
                    // Each actual argument is registered in the caller context under the call key,
                    // an underscore and the formal's key. For example, call key c1 with formal x
                    // looks up c1_x.
                    XStlDefinition formalParam = (XStlDefinition) node;
                    XStlAssignment assignment = context.getAssignment(new StringBuilder().append(templateCall.getKey()).append("_")
                            .append(formalParam.getIdentifier().getKey()).toString());
                    // The argument is evaluated in the caller context, not the block context, so
                    // names inside an argument resolve in the caller's scope.
                    assignment.accept(this, context);

                    String key = assignment.getExpression().getKey();
                    signal = context.getSignal(key);
                    // The formal name is bound in the block context directly to the argument's
                    // signal object. If evaluation stored nothing, the binding is null.
                    blockContext.addSignal(formalParam.getIdentifier().getKey(), signal);

                }

                YJLog.logg.info(" blockContext printInfo:\n=  {}", blockContext.getInfo());

                // The block context must hold an assignment named return; it is the template
                // body's result expression.
                XStlAssignment returnAssignment = blockContext.getAssignment("return");

                // The return expression is evaluated against the block context, so its references
                // to formal names reach the signals bound in the loop above.
                returnAssignment.accept(this, blockContext);

                SignalOperations returnSignal = blockContext.getSignal(returnAssignment.getExpression().getKey());

                // Storing the result under return makes it available in the block context by that
                // fixed name, and the caller reads it back from there.
                blockContext.addSignal("return", returnSignal);

                // Caching under the call key means a second visit of the same call takes the
                // signal != null path and reuses this result.
                context.addSignal(templateCall.getKey(), blockContext.getSignal("return"));

                return context;

            }

        } else {
            return context;
        }

    }

    /**
     * A list has no value of its own; its elements are visited in order by the generic node visit.
     */
    @Override
    public XStlContext visit(XStlList list, XStlContext context) {

        return visit((XStlNode) list, context);
    }

    /**
     * Real literals are expected to have their signal placed in the context before evaluation.
     * This visit computes nothing and only logs an error when no signal is found.
     */
    @Override
    public XStlContext visit(XStlLiteralReal literalReal, XStlContext context) {
        String key = literalReal.getKey();

        SignalOperations signalLiteral = context.getSignal(key);

        if (signalLiteral == null) {
            YJLog.logg.error(new StringBuilder().append(key).append(" is literal, no signal founded").toString());
        }

        return context;

    }

    @Override
    public XStlContext visit(XStlId id, XStlContext context) {
        return visit((XStlNode) id, context);
    }

    @Override
    public XStlContext visit(XStlJamtFloat jamtFloat, XStlContext context) {
        return visit((XStlNode) jamtFloat, context);
    }

    /**
     * Both endpoints are visited before computeBound, so endpoint expressions have been evaluated
     * by the time the bound is computed. The bound's children are then walked through the generic
     * node visit.
     */
    @Override
    public XStlContext visit(XStlBound bound, XStlContext context) {

        bound.getFromBound().accept(this, context);
        bound.getToBound().accept(this, context);
        bound.computeBound();

        return visit((XStlNode) bound, context);
    }

    /**
     * User template bodies are evaluated only from visit(XStlTemplateCall), against the block
     * context created for each call.
     */
    @Override
    public XStlContext visit(XStlDefTemplate defTemplate, XStlContext context) {

        // there is no evaluation for XStlDefTemplate, it is only the signature
        // of a function
        return context;
    }

    /**
     * A whole specification is evaluated by walking its children in order with the generic node
     * visit.
     */
    @Override
    public XStlContext visit(XStlSpecification specification, XStlContext context) {
        return visit((XStlNode) specification, context);
    }

    @Override
    public XStlContext visit(XStlDefinition definition, XStlContext context) {
        return visit((XStlNode) definition, context);
    }

    @Override
    public XStlContext visit(XStlAssignment assignment, XStlContext context) {
        return visit((XStlNode) assignment, context);
    }

    @Override
    public XStlContext visit(XStlIOType ioType, XStlContext context) {
        return visit((XStlNode) ioType, context);
    }

    @Override
    public XStlContext visit(XStlBlockTemplate blockTemplate, XStlContext context) {
        return visit((XStlNode) blockTemplate, context);
    }

    @Override
    public XStlContext visit(XStlStatementAssignment statementAssignment, XStlContext context) {
        return visit((XStlNode) statementAssignment, context);
    }

    @Override
    public XStlContext visit(XStlBlockReturn blockReturn, XStlContext context) {
        return visit((XStlNode) blockReturn, context);
    }

    @Override
    public XStlContext visit(XStlLiteralBool literalBool, XStlContext context) {
        return visit((XStlNode) literalBool, context);
    }

    @Override
    public XStlContext visit(XStlMeasurement measurement, XStlContext context) {
        return visit((XStlNode) measurement, context);
    }

    @Override
    public XStlContext visit(XStlDefPattern defPattern, XStlContext context) {

        return visit((XStlNode) defPattern, context);
    }

    @Override
    public XStlContext visit(XStlPattern pattern, XStlContext context) {
        return visit((XStlNode) pattern, context);
    }

    @Override
    public XStlContext visit(XStlEbtreEventTre ebtreEventTre, XStlContext context) {
        return visit((XStlNode) ebtreEventTre, context);
    }

    /**
     * Intersects the match sets of two event-bounded expressions. Both sides are visited, their
     * Zone3DList patterns are read by key and combined with TREMatchUtils.intersect, and the
     * result is cached under this node's key.
     */
    @Override
    public XStlContext visit(XStlEbtreInter ebtreInter, XStlContext context) {

        String key = ebtreInter.getKey();
        Zone3DList pattern = context.getPattern(key);

        // Patterns are cached separately from signals, so this check looks at the context's
        // pattern store and not its signal store.
        if (pattern == null) {

            XStlEventBoundedTre left = ebtreInter.getEventBoundedTreLeft();
            XStlEventBoundedTre right = ebtreInter.getEventBoundedTreRight();

            left.accept(this, context);
            right.accept(this, context);

            Zone3DList leftPattern = context.getPattern(left.getKey());
            Zone3DList rightPattern = context.getPattern(right.getKey());

            Zone3DList result = TREMatchUtils.intersect(leftPattern, rightPattern);

            context.addPattern(ebtreInter.getKey(), result);
        }

        return context;
    }

    /**
     * Builds the match set for a left event-bounded part, a timed regular expression, and a right
     * event-bounded part by concatenating their patterns in that order.
     */
    @Override
    public XStlContext visit(XStlEbtreTreEbtre ebtreTreEbtre, XStlContext context) {
        String key = ebtreTreEbtre.getKey();
        Zone3DList pattern = context.getPattern(key);

        if (pattern == null) {

            XStlEventBoundedTre left = ebtreTreEbtre.getEventBoundedTreLeft();
            XStlTimedRegularExpression center = ebtreTreEbtre.getTimedRegularExpression();
            XStlEventBoundedTre right = ebtreTreEbtre.getEventBoundedTreRight();

            // All three parts are evaluated before any pattern is read, so each one is in the
            // context for the concatenations below.
            left.accept(this, context);
            center.accept(this, context);
            right.accept(this, context);

            Zone3DList leftPattern = context.getPattern(left.getKey());
            Zone3DList centerPattern = context.getPattern(center.getKey());
            Zone3DList rightPattern = context.getPattern(right.getKey());

            // Concatenation is applied pairwise from the left: left with center first, then that
            // result with right.
            Zone3DList result = TREMatchUtils.concatenation(leftPattern, centerPattern);
            result = TREMatchUtils.concatenation(result, rightPattern);

            context.addPattern(ebtreTreEbtre.getKey(), result);
        }

        return context;
    }

    /**
     * Union of two event-bounded match sets, with the same visit-then-combine flow and per-key
     * caching as the intersection above.
     */
    @Override
    public XStlContext visit(XStlEbtreUnion ebtreUnion, XStlContext context) {

        String key = ebtreUnion.getKey();
        Zone3DList pattern = context.getPattern(key);

        if (pattern == null) {

            XStlEventBoundedTre left = ebtreUnion.getEventBoundedTreLeft();
            XStlEventBoundedTre right = ebtreUnion.getEventBoundedTreRight();

            left.accept(this, context);
            right.accept(this, context);

            Zone3DList leftPattern = context.getPattern(left.getKey());
            Zone3DList rightPattern = context.getPattern(right.getKey());

            Zone3DList result = TREMatchUtils.union(leftPattern, rightPattern);

            context.addPattern(ebtreUnion.getKey(), result);
        }

        return context;
    }

    @Override
    public XStlContext visit(XStlEventBoundedTre eventBoundedTre, XStlContext context) {
        return visit((XStlNode) eventBoundedTre, context);
    }

    /**
     * Turns a boolean expression into a match set of events. The expression is evaluated if its
     * signal is missing; the node name then chooses between matchStart and matchEnd. No cached
     * pattern is checked, so the pattern is recomputed and overwritten each time this node is
     * visited.
     */
    @Override
    public XStlContext visit(XStlEventTre eventTre, XStlContext context) {

        String key = eventTre.getExpression().getKey();
        String type = eventTre.getName();

        // The expression must produce a ContinuousBoolSignal; any other signal type fails this
        // cast.
        ContinuousBoolSignal signal = (ContinuousBoolSignal) context.getSignal(key);

        if (signal == null) {
            eventTre.getExpression().accept(this, context);

            signal = (ContinuousBoolSignal) context.getSignal(key);
        }

        Zone3DList pattern = null;

        // Only the exact name eventTre_start selects matchStart. Every other node name, whatever
        // it is, selects matchEnd.
        if (type.compareTo("eventTre_start") == 0) {
            pattern = TREMatchUtils.matchStart(signal);

        } else {
            pattern = TREMatchUtils.matchEnd(signal);

        }

        context.addPattern(eventTre.getKey(), pattern);

        return context;
    }

    @Override
    public XStlContext visit(XStlMeasure measure, XStlContext context) {
        return visit((XStlNode) measure, context);
    }

    /**
     * Makes sure the pattern's match set exists, wraps it in a MeasurementDuration, and records it
     * in three places: in the context keyed by the node object, in the context keyed by the node's
     * key, and on the node itself.
     */
    @Override
    public XStlContext visit(XStlMeasureDuration measureDuration, XStlContext context) {
        XStlPattern pattern = measureDuration.getPattern();
        String key = pattern.getKey();

        Zone3DList patternList = context.getPattern(key);

        // The pattern is evaluated only when its match set is missing; otherwise the cached set is
        // reused.
        if (patternList == null) {
            pattern.accept(this, context);

            patternList = context.getPattern(key);
        }
        Measurement measurement = new MeasurementDuration(patternList);

        context.addMeasurement(measureDuration, measurement);
        context.addMeasurement(measureDuration.getKey(), measurement);

        measureDuration.setMeasurement(measurement);

        return context;
    }

    /**
     * Combines a pattern's match set with a real-valued expression signal into a measurement. The
     * function type selects INF, SUP, INTEGRAL or AVERAGE, and any other type leaves the
     * measurement null, which is still what gets stored.
     */
    @Override
    public XStlContext visit(XStlMeasureFctExprPattern measureFctExprPattern, XStlContext context) {

        MeasureExprPatternType type = measureFctExprPattern.getFunction();
        XStlPattern pattern = measureFctExprPattern.getPattern();
        XStlExpression expression = measureFctExprPattern.getExpression();
        String key = pattern.getKey();

        Zone3DList patternList = context.getPattern(key);

        if (patternList == null) {
            pattern.accept(this, context);

            patternList = context.getPattern(key);

        }

        String expressionKey = expression.getKey();

        // The measured expression must be real-valued; a boolean or bus signal under this key
        // fails the cast.
        ContinuousRealSignal signal = (ContinuousRealSignal) context.getSignal(expressionKey);

        if (signal == null) {

            expression.accept(this, context);
            signal = (ContinuousRealSignal) context.getSignal(expressionKey);
        }

        Measurement measurement = null;

        switch (type) {
            case INF:
                measurement = new MeasurementInf(patternList, signal);
                break;
            case SUP:
                measurement = new MeasurementSup(patternList, signal);
                break;
            case INTEGRAL:
                measurement = new MeasurementIntegral(patternList, signal);
                break;
            case AVERAGE:
                measurement = new MeasurementAverage(patternList, signal);
                break;
            default:
                break;
        }

        // As for duration, the measurement is recorded under both the node object and its key, and
        // is also set on the node.
        context.addMeasurement(measureFctExprPattern, measurement);
        context.addMeasurement(measureFctExprPattern.getKey(), measurement);

        measureFctExprPattern.setMeasurement(measurement);

        return context;
    }

    /**
     * Builds a MeasurementTime from the match set of an event, evaluating the event first when its
     * pattern is not yet in the context.
     */
    @Override
    public XStlContext visit(XStlMeasureTime measureTime, XStlContext context) {
        XStlEventTre pattern = measureTime.getEvent();
        String key = pattern.getKey();

        Zone3DList patternList = context.getPattern(key);

        if (patternList == null) {
            pattern.accept(this, context);

            patternList = context.getPattern(key);

        }

        Measurement measurement = new MeasurementTime(patternList);
        context.addMeasurement(measureTime, measurement);
        context.addMeasurement(measureTime.getKey(), measurement);

        measureTime.setMeasurement(measurement);

        return context;
    }

    /**
     * Builds a MeasurementValue from an event's match set and a real expression signal. Each of
     * the two is evaluated only if missing from the context.
     */
    @Override
    public XStlContext visit(XStlMeasureValue measureValue, XStlContext context) {
        XStlEventTre pattern = measureValue.getEvent();
        XStlExpression expression = measureValue.getExpression();

        String key = pattern.getKey();

        Zone3DList patternList = context.getPattern(key);

        if (patternList == null) {
            pattern.accept(this, context);

            patternList = context.getPattern(key);

        }

        String expressionKey = expression.getKey();

        ContinuousRealSignal signal = (ContinuousRealSignal) context.getSignal(expressionKey);

        if (signal == null) {

            expression.accept(this, context);
            signal = (ContinuousRealSignal) context.getSignal(expressionKey);

        }

        Measurement measurement = new MeasurementValue(patternList, signal);

        context.addMeasurement(measureValue, measurement);
        context.addMeasurement(measureValue.getKey(), measurement);

        measureValue.setMeasurement(measurement);

        return context;
    }

    @Override
    public XStlContext visit(XStlPatternConcret patternConcret, XStlContext context) {
        return visit((XStlNode) patternConcret, context);
    }

    @Override
    public XStlContext visit(XStlPatternSymLink patternSymLink, XStlContext context) {
        return visit((XStlNode) patternSymLink, context);
    }

    @Override
    public XStlContext visit(XStlPropSatTre propSatTre, XStlContext context) {
        return visit((XStlNode) propSatTre, context);
    }

    @Override
    public XStlContext visit(XStlTimedRegularExpression timedRegularExpression, XStlContext context) {
        return visit((XStlNode) timedRegularExpression, context);
    }

    @Override
    public XStlContext visit(XStlTreEventTre treEventTre, XStlContext context) {
        return visit((XStlNode) treEventTre, context);
    }

    /**
     * Restricts the child's match set to the interval taken from this node's bound and caches the
     * result. The bound node itself is not visited here; its interval is read directly with
     * getInterval.
     */
    @Override
    public XStlContext visit(XStlTreInterval treInterval, XStlContext context) {

        String key = treInterval.getKey();
        Zone3DList pattern = context.getPattern(key);

        if (pattern == null) {
            XStlBound bound = treInterval.getBound();

            NSRealInterval interval = bound.getInterval().getNSRealInterval();

            XStlTimedRegularExpression child = treInterval.getTimedRegularExpression();

            // The child is evaluated before its pattern is read, so nested interval restrictions
            // are built from the inside out.
            child.accept(this, context);

            Zone3DList childPattern = context.getPattern(child.getKey());

            Zone3DList result = TREMatchUtils.restrict(childPattern, interval);

            context.addPattern(treInterval.getKey(), result);

        }

        return context;

    }

    /**
     * Evaluates e[+], optionally limited to a repetition range given by two integer literals. With
     * a range, the union of the child concatenated from-times up to to-times is cached; without
     * one, TREMatchUtils.plus is used.
     */
    @Override
    public XStlContext visit(XStlTrePlusInter trePlusInter, XStlContext context) {

        String key = trePlusInter.getKey();
        XStlLiteralInt fromLiteral = trePlusInter.getIntervalInf();
        XStlLiteralInt toLiteral = trePlusInter.getIntervalSup();

        // Without an interval both limits default to 0, and the parsed numbers then go unused.
        // With an interval, a non-numeric literal makes Integer.parseInt throw
        // NumberFormatException.
        String fromString = trePlusInter.hasInterval() ? fromLiteral.getValue() : "0";
        String toString = trePlusInter.hasInterval() ? toLiteral.getValue() : "0";

        // Parsing runs before the cache check, so it is repeated on every visit, even when the
        // pattern is already cached.
        int from = Integer.parseInt(fromString);
        int to = Integer.parseInt(toString);

        Zone3DList pattern = context.getPattern(key);

        if (pattern == null) {

            XStlTimedRegularExpression child = trePlusInter.getTimedRegularExpression();

            child.accept(this, context);

            Zone3DList childPattern = context.getPattern(child.getKey());

            // without interval, e[+] is the closure of e, computed as for e[*]
            Zone3DList result = trePlusInter.hasInterval() ? repeatBetween(childPattern, from, to) : TREMatchUtils.plus(childPattern);

            context.addPattern(trePlusInter.getKey(), result);

        }

        return context;

    }

    /**
     * Returns the union of child concatenated with itself from-times through to-times. For
     * example, with from=2 and to=4, power becomes C·C and result is C², then the loop adds C³ and
     * C⁴, giving C²∪C³∪C⁴.
     */
    private static Zone3DList repeatBetween(Zone3DList child, int from, int to) {
        Zone3DList power = child;
        // After this loop, power holds from copies of child concatenated, or a single copy when
        // from is 0 or 1.
        for (int i = 1; i < from; i++) {
            power = TREMatchUtils.concatenation(power, child);
        }
        Zone3DList result = power;
        // Starting at max(from,1) makes from=0 behave like from=1: the result never contains an
        // empty repetition. When to ≤ from the loop does not run, so the result is just the
        // from-fold concatenation, for example C³ for from=3 and to=1.
        for (int i = Math.max(from, 1); i < to; i++) {
            power = TREMatchUtils.concatenation(power, child);
            result = TREMatchUtils.union(result, power);
        }
        return result;
    }

    /**
     * Computes the closure of the child's match set with TREMatchUtils.plus and caches it under
     * the node's key. The child is visited only when no pattern is cached yet.
     */
    @Override
    public XStlContext visit(XStlTreStar treStar, XStlContext context) {
        String key = treStar.getKey();
        Zone3DList pattern = context.getPattern(key);

        if (pattern == null) {

            XStlTimedRegularExpression child = treStar.getTimedRegularExpression();

            child.accept(this, context);

            Zone3DList childPattern = context.getPattern(child.getKey());

            Zone3DList result = TREMatchUtils.plus(childPattern);

            context.addPattern(treStar.getKey(), result);
        }

        return context;
    }

    /**
     * Matches a named boolean signal directly. The signal stored under the link's key is converted
     * to a match set, which is stored under the link's key and, when an assignment is registered
     * for that key, also under the assignment's expression key, so the name and its target share
     * one pattern.
     */
    @Override
    public XStlContext visit(XStlTreSymLink treSymLink, XStlContext context) {
        String key = treSymLink.getKey();

        // The signal is not evaluated here, so it must already be in the context when this link is
        // visited.
        ContinuousBoolSignal signal = (ContinuousBoolSignal) context.getSignal(key);

        Zone3DList pattern = TREMatchUtils.match(signal);

        if (context.getAssignment(key) != null) {
            String assignmentKey = context.getAssignment(key).getExpression().getKey();
            context.addPattern(assignmentKey, pattern);
        }
        context.addPattern(key, pattern);

        // Children are walked only after the pattern is stored, and no cache is consulted, so each
        // visit recomputes the pattern.
        return visit((XStlNode) treSymLink, context);
    }

    /**
     * Converts a timed regular expression's match set back into a boolean signal: match_begin when
     * the operator is MATCH_BEGIN, and match_end for any other operator. The result is cached as a
     * signal, not a pattern, under this node's key.
     */
    @Override
    public XStlContext visit(XStlMatchTre matchTre, XStlContext context) {

        String key = matchTre.getKey();

        SignalOperations signal = context.getSignal(key);

        if (signal == null) {

            XStlTimedRegularExpression child = matchTre.getTRE();

            child.accept(this, context);

            Zone3DList childPattern = context.getPattern(child.getKey());

            ContinuousBoolSignal s = null;

            if (matchTre.getOperator() == OperatorType.MATCH_BEGIN) {
                s = TREProjectionOperationUtils.match_begin(childPattern);
            } else {
                s = TREProjectionOperationUtils.match_end(childPattern);
            }

            context.addSignal(matchTre.getKey(), s);

        }

        return context;
    }

    /**
     * Combines the first two operands of a TRE operator node. FOLLOWBY concatenates, INTER
     * intersects and UNION unites; any other operator type leaves the pattern null, and that null
     * is still stored.
     */
    @Override
    public XStlContext visit(XStlTreOperator treOperator, XStlContext context) {

        String key = treOperator.getKey();

        Zone3DList pattern = context.getPattern(key);

        if (pattern == null) {
            TreOperatorType type = treOperator.getOperator();

            XStlList<XStlTimedRegularExpression> list = treOperator.getOperandList();
            Iterator<XStlNode> iter = list.iterator();

            // Only the first two operands are read. The operand list must hold at least two
            // elements, and any elements after the second are ignored.
            XStlNode leftOperand = iter.next();
            XStlNode rightOperand = iter.next();

            leftOperand.accept(this, context);
            rightOperand.accept(this, context);

            Zone3DList pattern1 = context.getPattern(leftOperand.getKey());
            Zone3DList pattern2 = context.getPattern(rightOperand.getKey());

            if (type == TreOperatorType.FOLLOWBY) {
                pattern = TREMatchUtils.concatenation(pattern1, pattern2);
            } else if (type == TreOperatorType.INTER) {
                pattern = TREMatchUtils.intersect(pattern1, pattern2);
            } else if (type == TreOperatorType.UNION) {
                pattern = TREMatchUtils.union(pattern1, pattern2);
            }

            context.addPattern(treOperator.getKey(), pattern);

        }

        return context;
    }

    /**
     * Integer literals, like real literals, must have a signal pre-registered in the context; a
     * missing one is only logged.
     */
    @Override
    public XStlContext visit(XStlLiteralInt literalInt, XStlContext context) {
        String key = literalInt.getKey();

        SignalOperations signalLiteral = context.getSignal(key);

        if (signalLiteral == null) {
            YJLog.logg.error(new StringBuilder().append(key).append(" is literal, no signal founded").toString());
        }

        return context;
    }

    /**
     * Same direct matching as for symbolic TRE links: the boolean signal under the node's key is
     * converted to a match set and stored under the key and, when an assignment exists, under its
     * expression key too, before the children are walked.
     */
    @Override
    public XStlContext visit(XStlTreExpression treExpression, XStlContext context) {

        String key = treExpression.getKey();

        ContinuousBoolSignal signal = (ContinuousBoolSignal) context.getSignal(key);

        Zone3DList pattern = TREMatchUtils.match(signal);

        if (context.getAssignment(key) != null) {
            String assignmentKey = context.getAssignment(key).getExpression().getKey();
            context.addPattern(assignmentKey, pattern);
        }

        context.addPattern(key, pattern);

        return visit((XStlNode) treExpression, context);

    }

    @Override
    public XStlContext visit(XStlConstant constant, XStlContext context) {
        return visit((XStlNode) constant, context);
    }

    /**
     * Parses the constant's text with the shared NSRealNumberFactory and stores the number on the
     * node. The context is left unchanged.
     */
    @Override
    public XStlContext visit(XStlConstantValue constantValue, XStlContext context) {
        String stringValue = constantValue.getStringValue();

        NSRealNumber value = NSRealNumberFactory.getInstance().createNSRealNumber(stringValue);

        constantValue.setValue(value);

        return context;
    }

    /**
     * Resolves a constant name to its numeric value. The definition under the key must be an
     * XStlDefConst, and a ConstantRealSignal must already be stored under its assignment's
     * expression key; this visit does not evaluate the definition.
     */
    @Override
    public XStlContext visit(XStlConstantId constantId, XStlContext context) {

        String key = constantId.getKey();

        XStlDefinition def = context.getDefinition(key);

        XStlDefConst cdef = (XStlDefConst) def;

        XStlAssignment assignment = cdef.getAssignment();

        XStlExpression expression = assignment.getExpression();

        // From here on, key refers to the constant's defining expression and no longer to the
        // constant's name.
        key = expression.getKey();

        ConstantRealSignal signal = (ConstantRealSignal) context.getSignal(key);

        // The signal's value is converted into an NSRealNumber and set on the node, where
        // enclosing constant expressions read it.
        NSRealNumber value = NSRealNumberFactory.getInstance().createNSRealNumber(signal.getValue());

        constantId.setValue(value);

        return context;
    }

    /**
     * Folds a unary constant expression: the child is folded first, then its value is negated with
     * opposite. For example, a child value of 2.5 gives -2.5.
     */
    @Override
    public XStlContext visit(XStlConstantUnaryExpression constantUnaryExpression, XStlContext context) {
        constantUnaryExpression.getChild().accept(this, context);

        NSRealNumber value = constantUnaryExpression.getChild().getValue();

        value = value.opposite();

        constantUnaryExpression.setValue(value);

        return context;
    }

    /**
     * Folds both sides before combining them. MINUS, ADD and MULTIPLY are handled explicitly, and
     * every other operator type takes the default branch and divides. For example, 6 and 3 give 3
     * with MINUS, 18 with MULTIPLY, and 2 through the default branch.
     */
    @Override
    public XStlContext visit(XStlConstantBinaryExpression constantBinaryExpression, XStlContext context) {
        constantBinaryExpression.getLeft().accept(this, context);
        constantBinaryExpression.getRight().accept(this, context);

        NSRealNumber left = constantBinaryExpression.getLeft().getValue();
        NSRealNumber right = constantBinaryExpression.getRight().getValue();

        NSRealNumber value = null;

        switch (constantBinaryExpression.getOperatorType()) {
            case MINUS:
                value = left.subtract(right);
                break;
            case ADD:
                value = left.add(right);
                break;
            case MULTIPLY:
                value = left.times(right);
                break;
            default:
                value = left.divide(right);
                break;
        }

        // The folded value is stored on the node, so a parent constant expression can read it with
        // getValue after visiting this node.
        constantBinaryExpression.setValue(value);

        return context;
    }

}
