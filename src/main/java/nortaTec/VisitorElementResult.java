/*
 * Declares one visit overload per X-STL node type that takes only the node and returns a value of
 * ResultT, so the caller receives the outcome of a visit as its return value. Overload choice is
 * fixed at compile time by the static type of the argument. With no parameter, any context a visit
 * needs has to live in the implementing object's fields or in the node itself. Unlike
 * VisitorElementParameter, this interface is public.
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
 * This interface is used when using the visitor design pattern to produce a result
 * 
 * @param <ResultT>
 *            the type of the result of the visiting method
 */
public interface VisitorElementResult<ResultT> {
	
	/**
	 * Every overload is abstract, so an implementation must return something for every node kind.
	 * One that has nothing to produce for a kind can use Void as ResultT and return null.
	 */
	ResultT visit(XStlNode node);

	ResultT visit(XStlAssertion node);

	ResultT visit(XStlAssignment node);

	ResultT visit(XStlBound node);

	ResultT visit(XStlDefConst node);

	ResultT visit(XStlDefinition node);

	ResultT visit(XStlDefVar node);
	
	ResultT visit(XStlDefTemplate node);
	
	ResultT visit(XStlBlockReturn node);
	
	ResultT visit(XStlLiteralReal node);

	ResultT visit(XStlExprOperatorBinary node);
	
	ResultT visit(XStlExprOperatorUnary node);
	
	ResultT visit(XStlId node);

	ResultT visit(XStlIOType node);

	ResultT visit(XStlJamtFloat node);

	/**
	 * XStlList<?> matches a list of any element type, and erasure means this is the only overload
	 * an XStlList can have here.
	 */
	ResultT visit(XStlList<?> node);
	
	/**
	 * XStlBlockTemplate is declared here rather than right after XStlDefTemplate as in
	 * VisitorElementParameter. Declaration order has no effect on which overload Java selects.
	 */
	ResultT visit(XStlBlockTemplate node);

	ResultT visit(XStlPropComparator node);

	ResultT visit(XStlLiteralBool node);

	ResultT visit(XStlPropOperatorBinary node);

	ResultT visit(XStlPropOperatorUnary node);

	ResultT visit(XStlSpecification node);

	ResultT visit(XStlStatementAssignment node);

	ResultT visit(XStlSymLink node);
	
	ResultT visit(XStlTemplateCall node);
	
	/**
	 * From XStlMeasurement down to XStlTreOperator the node types come from the
	 * timedRegularExpression package, apart from XStlMatchTre.
	 */
	ResultT visit(XStlMeasurement node);

	ResultT visit(XStlDefPattern node);

	ResultT visit(XStlPattern node);

	ResultT visit(XStlEbtreEventTre node);

	ResultT visit(XStlEbtreInter node);

	ResultT visit(XStlEbtreTreEbtre node);

	ResultT visit(XStlEbtreUnion node);

	ResultT visit(XStlEventBoundedTre node);

	ResultT visit(XStlEventTre node);

	ResultT visit(XStlMeasure node);

	ResultT visit(XStlMeasureDuration node);

	ResultT visit(XStlMeasureFctExprPattern node);

	ResultT visit(XStlMeasureTime node);

	ResultT visit(XStlMeasureValue node);

	ResultT visit(XStlPatternConcret node);

	ResultT visit(XStlPatternSymLink node);

	ResultT visit(XStlPropSatTre node);

	ResultT visit(XStlTimedRegularExpression node);

	ResultT visit(XStlTreEventTre node);

	ResultT visit(XStlTreInterval node);

	ResultT visit(XStlTrePlusInter node);

	ResultT visit(XStlTreStar node);

	ResultT visit(XStlTreSymLink node);

	ResultT visit(XStlMatchTre node);

	ResultT visit(XStlTreOperator node);
	
	/**
	 * Like VisitorElementParameter, this interface has no overload for XStlLiteralInt or
	 * XStlTreExpression, which VisitorElementResultParameter does declare.
	 */
	ResultT visit(XStlConstant node);
	
	ResultT visit(XStlConstantValue node);
	
	ResultT visit(XStlConstantId node);
	
	ResultT visit(XStlConstantUnaryExpression node);
	
	/**
	 * The return type is the same ResultT for every overload. A visitor that, say, evaluates
	 * constant expressions must therefore pick one type that fits every node kind, such as Object
	 * or a shared result class.
	 */
	ResultT visit(XStlConstantBinaryExpression node);

}
