/*
 * Declares one visit overload per X-STL node type that takes the node plus a value of ParameterT
 * and returns a ResultT. It combines the other two visitor styles: context flows in through the
 * parameter and the outcome flows back as the return value. Java resolves the overload from the
 * static type of the node argument at compile time. It is the widest of the three visitor
 * interfaces, being the only one with overloads for XStlLiteralInt and XStlTreExpression, and it
 * is public.
 */
package nortaTec;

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
 * This interface is used when using the visitor design pattern to produce a result from a parameter
 * 
 * @param <ResultT>
 *            the type of the result of the visiting method
 * @param <ParameterT>
 *            the type of the parameter of the visiting method
 */
public interface VisitorElementResultParameter<ResultT, ParameterT> {

	/**
	 * No overload has a default body, so an implementation has to cover every node kind listed
	 * here, including the two extra ones. Adding a node type here forces a change in every
	 * implementation.
	 */
	ResultT visit(XStlNode node, ParameterT param);

	ResultT visit(XStlAssertion node, ParameterT param);

	ResultT visit(XStlAssignment node, ParameterT param);

	/**
	 * XStlBlockReturn and XStlBlockTemplate come right after the assignment overload here, earlier
	 * than in the other two visitors. Declaration order does not matter to overload resolution.
	 */
	ResultT visit(XStlBlockReturn node, ParameterT param);

	ResultT visit(XStlBlockTemplate node, ParameterT param);

	ResultT visit(XStlBound node, ParameterT param);

	ResultT visit(XStlDefConst node, ParameterT param);

	ResultT visit(XStlDefinition node, ParameterT param);

	ResultT visit(XStlDefVar node, ParameterT param);

	ResultT visit(XStlDefTemplate node, ParameterT param);
	
	ResultT visit(XStlLiteralReal node, ParameterT param);

	ResultT visit(XStlExprOperatorBinary node, ParameterT param);
	
	ResultT visit(XStlExprOperatorUnary node, ParameterT param);
	
	ResultT visit(XStlId node, ParameterT param);

	ResultT visit(XStlIOType node, ParameterT param);

	ResultT visit(XStlJamtFloat node, ParameterT param);

	/**
	 * Taking XStlList<?> lets a list of any element type reach this method. Since type arguments
	 * are erased, a second XStlList overload with a different argument would clash with this one.
	 */
	ResultT visit(XStlList<?> node, ParameterT param);

	ResultT visit(XStlPropComparator node, ParameterT param);

	ResultT visit(XStlLiteralBool node, ParameterT param);

	ResultT visit(XStlPropOperatorBinary node, ParameterT param);

	ResultT visit(XStlPropOperatorUnary node, ParameterT param);

	ResultT visit(XStlSpecification node, ParameterT param);

	ResultT visit(XStlStatementAssignment node, ParameterT param);

	ResultT visit(XStlSymLink node, ParameterT param);
	
	ResultT visit(XStlTemplateCall node, ParameterT param);

	/**
	 * The overloads from XStlMeasurement through XStlTreOperator take types from the
	 * timedRegularExpression package, except XStlMatchTre, which comes from nortaTec.dto.
	 */
	ResultT visit(XStlMeasurement node, ParameterT param);

	ResultT visit(XStlDefPattern node, ParameterT param);

	ResultT visit(XStlPattern node, ParameterT param);

	ResultT visit(XStlEbtreEventTre node, ParameterT param);

	ResultT visit(XStlEbtreInter node, ParameterT param);

	ResultT visit(XStlEbtreTreEbtre node, ParameterT param);

	ResultT visit(XStlEbtreUnion node, ParameterT param);

	ResultT visit(XStlEventBoundedTre node, ParameterT param);

	ResultT visit(XStlEventTre node, ParameterT param);

	ResultT visit(XStlMeasure node, ParameterT param);

	ResultT visit(XStlMeasureDuration node, ParameterT param);

	ResultT visit(XStlMeasureFctExprPattern node, ParameterT param);

	ResultT visit(XStlMeasureTime node, ParameterT param);

	ResultT visit(XStlMeasureValue node, ParameterT param);

	ResultT visit(XStlPatternConcret node, ParameterT param);

	ResultT visit(XStlPatternSymLink node, ParameterT param);

	ResultT visit(XStlPropSatTre node, ParameterT param);

	ResultT visit(XStlTimedRegularExpression node, ParameterT param);

	ResultT visit(XStlTreEventTre node, ParameterT param);

	ResultT visit(XStlTreInterval node, ParameterT param);

	ResultT visit(XStlTrePlusInter node, ParameterT param);

	ResultT visit(XStlTreStar node, ParameterT param);

	ResultT visit(XStlTreSymLink node, ParameterT param);

	ResultT visit(XStlMatchTre node, ParameterT param);

	ResultT visit(XStlTreOperator node, ParameterT param);

	/**
	 * XStlLiteralInt has its own overload only in this interface. An expression of that static
	 * type passed to the other visitors compiles only if some overload there accepts one of its
	 * supertypes.
	 */
	ResultT visit(XStlLiteralInt node, ParameterT param);
	
	/**
	 * XStlTreExpression likewise has an overload only here, and it is imported from the
	 * timedRegularExpression package.
	 */
	ResultT visit(XStlTreExpression node, ParameterT param);
	
	/**
	 * The constant overloads are the same five that the other two visitors declare.
	 */
	ResultT visit(XStlConstant node, ParameterT param);
	
	ResultT visit(XStlConstantValue node, ParameterT param);
	
	ResultT visit(XStlConstantId node, ParameterT param);
	
	ResultT visit(XStlConstantUnaryExpression node, ParameterT param);
	
	/**
	 * ResultT and ParameterT are independent of each other. Either can be Void when a pass only
	 * needs one direction, with null passed or returned for the unused side.
	 */
	ResultT visit(XStlConstantBinaryExpression node, ParameterT param);

}
