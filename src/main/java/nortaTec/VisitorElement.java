/*
 * Declares a visitor over the STL node types with one void overload per listed node kind, covering
 * definitions, expressions, propositions, templates, timed regular expressions, measurements and
 * constant expressions. These methods take only the node and return nothing, unlike the
 * context-passing visitor, so any state an implementation gathers must live in its own fields.
 * Java picks among these overloads by the argument's compile-time type, so which method runs
 * depends on how the caller has typed the node.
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

public interface VisitorElement {
	/**
	 * Catch-all overload: a node typed only as XStlNode at the call site lands here even when its
	 * runtime class has a more specific overload below.
	 */
	void visit(XStlNode e);

	void visit(XStlAssertion e);
	
	void visit(XStlAssignment e);
	
	void visit(XStlBound e);
	
	void visit(XStlDefConst e);
	
	void visit(XStlDefinition e);
	
	void visit(XStlDefVar e);

	void visit(XStlDefTemplate e);

	void visit(XStlBlockTemplate e);
	
	void visit(XStlBlockReturn e);

	void visit(XStlLiteralReal e);
	
	void visit(XStlExprOperatorBinary e);
	
	void visit(XStlExprOperatorUnary e);
	
	void visit(XStlId e);
	
	void visit(XStlIOType e);
	
	void visit(XStlJamtFloat e);
	
	/**
	 * The wildcard lets lists of any element type share this one overload.
	 */
	void visit(XStlList<?> e);
	
	void visit(XStlPropComparator e);
	
	void visit(XStlLiteralBool e);
	
	void visit(XStlPropOperatorBinary e);
	
	void visit(XStlPropOperatorUnary e);

	void visit(XStlSpecification e);
	
	void visit(XStlStatementAssignment e);
	
	void visit(XStlSymLink e);
	
	/**
	 * The signature carries no scope or result, so an implementation that expands template bodies
	 * must manage any per-call scope and output itself.
	 */
	void visit(XStlTemplateCall e);

	void visit(XStlMeasurement e);
	
	void visit(XStlDefPattern e);
	
	void visit(XStlPattern e);
	
	void visit(XStlEbtreEventTre e);
	
	void visit(XStlEbtreInter e);
	
	void visit(XStlEbtreTreEbtre e);
	
	void visit(XStlEbtreUnion e);
	
	void visit(XStlEventBoundedTre e);
	
	void visit(XStlEventTre e);
	
	void visit(XStlMeasure e);
	
	void visit(XStlMeasureDuration e);

	void visit(XStlMeasureFctExprPattern e);

	void visit(XStlMeasureTime e);
	
	void visit(XStlMeasureValue e);
	
	void visit(XStlPatternConcret e);
	
	void visit(XStlPatternSymLink e);
	
	void visit(XStlPropSatTre e);
	
	void visit(XStlTimedRegularExpression e);
	
	void visit(XStlTreEventTre e);
	
	void visit(XStlTreInterval e);
	
	void visit(XStlTrePlusInter e);
	
	void visit(XStlTreStar e);
	
	void visit(XStlTreSymLink e);
	
	void visit(XStlMatchTre e);

	void visit(XStlTreOperator e);

	
	//Constants 
	void visit(XStlConstant e);
	/**
	 * Each constant expression form has its own overload, separate from the signal expression
	 * operators above, so a visitor can treat constant expressions apart from other expressions.
	 */
	void visit(XStlConstantValue e);
	void visit(XStlConstantId e);
	void visit(XStlConstantUnaryExpression e);
	void visit(XStlConstantBinaryExpression e);

}
