/*
 * Declares one visit overload per X-STL node type, each taking the node and a caller-chosen value
 * of ParameterT and returning nothing. Java picks among these overloads at compile time from the
 * declared type of the node expression passed in, not from the node's runtime class. Because every
 * method is void, an implementation can hand back what it computes only by changing the parameter
 * object or its own state. The interface has no public modifier, so only code in package nortaTec
 * can name or implement it.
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
 * This interface is used when using the visitor design pattern to get the parameter
 * 
 * @param <ParameterT>
 *            the type of the parameter of the visiting method
 */
interface VisitorElementParameter<ParameterT> {

	/**
	 * None of the overloads has a default body, so any class implementing this interface must
	 * supply all of them. Adding a node type here breaks every existing implementation until it
	 * adds the matching method.
	 */
	void visit(XStlNode node, ParameterT param);

	void visit(XStlAssertion node, ParameterT param);

	void visit(XStlAssignment node, ParameterT param);

	void visit(XStlBound node, ParameterT param);

	void visit(XStlDefConst node, ParameterT param);

	void visit(XStlDefinition node, ParameterT param);

	void visit(XStlDefVar node, ParameterT param);

	void visit(XStlDefTemplate node, ParameterT param);

	void visit(XStlBlockTemplate node, ParameterT param);

	void visit(XStlBlockReturn node, ParameterT param);
	
	void visit(XStlLiteralReal node, ParameterT param);

	void visit(XStlExprOperatorBinary node, ParameterT param);
	
	void visit(XStlExprOperatorUnary node, ParameterT param);
	
	void visit(XStlId node, ParameterT param);

	void visit(XStlIOType node, ParameterT param);

	void visit(XStlJamtFloat node, ParameterT param);

	/**
	 * The unbounded wildcard lets one method accept an XStlList of any element type. Because
	 * generic arguments are erased, Java would not allow a second overload that differs only in
	 * that element type.
	 */
	void visit(XStlList<?> node, ParameterT param);

	void visit(XStlPropComparator node, ParameterT param);

	void visit(XStlLiteralBool node, ParameterT param);

	void visit(XStlPropOperatorBinary node, ParameterT param);

	void visit(XStlPropOperatorUnary node, ParameterT param);

	/**
	 * The same ParameterT is passed to every overload, so one visitor threads a single kind of
	 * context value through all the node types it handles.
	 */
	void visit(XStlSpecification node, ParameterT param);

	void visit(XStlStatementAssignment node, ParameterT param);

	void visit(XStlSymLink node, ParameterT param);
	
	void visit(XStlTemplateCall node, ParameterT param);
	
	/**
	 * The overloads from here through XStlTreOperator take node types from the
	 * nortaTec.dto.timedRegularExpression package. The exception is XStlMatchTre, which is
	 * imported from nortaTec.dto.
	 */
	void visit(XStlMeasurement node, ParameterT param);
	
	void visit(XStlDefPattern node, ParameterT param);
	
	void visit(XStlPattern node, ParameterT param);
	
	void visit(XStlEbtreEventTre node, ParameterT param);
	
	void visit(XStlEbtreInter node, ParameterT param);
	
	void visit(XStlEbtreTreEbtre node, ParameterT param);
	
	void visit(XStlEbtreUnion node, ParameterT param);
	
	void visit(XStlEventBoundedTre node, ParameterT param);
	
	void visit(XStlEventTre node, ParameterT param);
	
	void visit(XStlMeasure node, ParameterT param);
	
	void visit(XStlMeasureDuration node, ParameterT param);
	
	void visit(XStlMeasureFctExprPattern node, ParameterT param);
	
	void visit(XStlMeasureTime node, ParameterT param);
	
	void visit(XStlMeasureValue node, ParameterT param);
	
	void visit(XStlPatternConcret node, ParameterT param);
	
	void visit(XStlPatternSymLink node, ParameterT param);
	
	void visit(XStlPropSatTre node, ParameterT param);
	
	void visit(XStlTimedRegularExpression node, ParameterT param);
	
	void visit(XStlTreEventTre node, ParameterT param);
	
	void visit(XStlTreInterval node, ParameterT param);
	
	void visit(XStlTrePlusInter node, ParameterT param);
	
	void visit(XStlTreStar node, ParameterT param);
	
	void visit(XStlTreSymLink node, ParameterT param);
	
	void visit(XStlMatchTre node, ParameterT param);
	
	void visit(XStlTreOperator node, ParameterT param);

	/**
	 * The five constant overloads end the list. Unlike VisitorElementResultParameter, this
	 * interface declares no overload for XStlLiteralInt or XStlTreExpression. A call whose
	 * argument has one of those as its static type either resolves to an overload for one of its
	 * supertypes or does not compile.
	 */
	void visit(XStlConstant node, ParameterT param);
	
	void visit(XStlConstantValue node, ParameterT param);
	
	void visit(XStlConstantId node, ParameterT param);
	
	void visit(XStlConstantUnaryExpression node, ParameterT param);
	
	/**
	 * ParameterT may be any reference type. A visitor that needs no context can use Void and pass
	 * null, since the interface itself never reads the parameter.
	 */
	void visit(XStlConstantBinaryExpression node, ParameterT param);

}
