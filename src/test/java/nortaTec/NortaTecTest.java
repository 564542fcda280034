/*
 * Builds a small specification in memory before the tests by creating definitions, operator trees
 * and one assertion and adding them to an XStlSpecification. Expression nodes nest bottom-up:
 * winit holds in1 plus in2 compared with the literal 2.0, and the assertion aOne holds (p1 and p2)
 * and (p1 or p2). The single test checks only a constant, so it passes whenever the setup
 * completes without throwing.
 */
package nortaTec;

import factory.StlFactory;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.io.IOException;

import junit.framework.Assert;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import nortaTec.definition.DomainType;
import nortaTec.definition.OperatorAssignType;
import nortaTec.definition.OperatorType;
import nortaTec.dto.XStlAssertion;
import nortaTec.dto.XStlAssignment;
import nortaTec.dto.XStlDefVar;
import nortaTec.dto.XStlDefinition;
import nortaTec.dto.XStlExpression;
import nortaTec.dto.XStlId;
import nortaTec.dto.XStlLiteralReal;
import nortaTec.dto.XStlPropOperator;
import nortaTec.dto.XStlPropOperatorBinary;
import nortaTec.dto.XStlProperty;
import nortaTec.dto.XStlSpecification;
import nortaTec.dto.XStlSymLink;

/**
 * Compiler test
 */
public class NortaTecTest {

	private static final String VIN_NAME = "Vin";
	private static final String VALUE_ONE = "1.0";

	/**
	 * Per TestNG's BeforeClass, this runs once before any test method of the class.
	 */
	@BeforeClass
	public void initMembers() throws IOException {
		// The factory is set to real numbers and linear interpolation before any specification
		// object is built.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);

		// in1 : real;
		XStlId in1Id = new XStlId("in1");
		XStlDefinition defin1 = new XStlDefVar(DomainType.REAL, in1Id);
		// in2 : real;
		XStlDefinition defin2 = new XStlDefVar(DomainType.REAL,new XStlId("in2"));
	    // winit : boolean = in1+in2>=2.0;
		XStlSymLink in1 = new XStlSymLink(DomainType.BOOL, in1Id);
		XStlSymLink in2 = new XStlSymLink(DomainType.BOOL, new XStlId("in2"));
		// The sum node becomes the left operand of the comparison below, which gives the tree for
		// in1+in2>=2.0.
		XStlPropOperator in1Plusin2 = new XStlPropOperator(OperatorType.ADD,
				in1, in2);
		XStlLiteralReal two = new XStlLiteralReal("2.0");
		XStlPropOperator geTwo = new XStlPropOperator(OperatorType.GREATEREQUAL,
				in1Plusin2, two);
		// The comparison is wrapped as an equal assignment so that it can be passed as the initial
		// value of the winit definition.
		XStlAssignment prop1 = new XStlAssignment(
				OperatorAssignType.EQUAL, geTwo);
		XStlDefVar definInit = new XStlDefVar(DomainType.BOOL, new XStlId(
				"winit"), prop1);
		// x1 : real;
		XStlDefinition defx1 = new XStlDefVar(DomainType.REAL, new XStlId("x1"));
		// x2 : real;
		XStlDefinition defx2 = new XStlDefVar(DomainType.REAL, new XStlId("x2"));
		// p1 : boolean;
		XStlDefinition defp1 = new XStlDefVar(DomainType.BOOL,new XStlId("p1"));
		// p2 : boolean;
		XStlDefinition defp2 = new XStlDefVar(DomainType.BOOL,new XStlId("p2"));

		// Definitions are added in declaration order, and the assertion is added after them.
		XStlSpecification stlSpecif = new XStlSpecification();
		stlSpecif.add(defin1);
		stlSpecif.add(defin2);
		stlSpecif.add(definInit);
		stlSpecif.add(defx1);
		stlSpecif.add(defx2);
		stlSpecif.add(defp1);
		stlSpecif.add(defp2);
		
		XStlSymLink x1 = new XStlSymLink(DomainType.REAL, new XStlId("x1"));
		XStlSymLink x2 = new XStlSymLink(DomainType.REAL, new XStlId("x2"));
		XStlExpression x1PlusX2 = new XStlPropOperatorBinary(OperatorType.ADD,
				x1, x2);
		new XStlPropOperatorBinary(OperatorType.OR,
				x2, x1PlusX2);
		
		
		
		XStlSymLink p1 = new XStlSymLink(DomainType.BOOL, new XStlId("p1"));
		XStlSymLink p2 = new XStlSymLink(DomainType.BOOL, new XStlId("p2"));
		XStlProperty p1Andp2 =  new XStlPropOperatorBinary(OperatorType.AND,
				p1, p2);
		XStlProperty p1OrP2 =  new XStlPropOperatorBinary(OperatorType.OR,
				p1, p2);
		// With p1 true and p2 false, p1 and p2 is false, so the whole conjunction is false; it
		// holds only when both links are true.
		XStlProperty op3 =  new XStlPropOperatorBinary(OperatorType.AND,	p1Andp2,p1OrP2);
		XStlAssertion asrt = new XStlAssertion(new XStlId("aOne"), op3);
		stlSpecif.add(asrt);
	}

	

	/**
	 * Visit test
	 */
	@Test
	public void visit() {
		// This checks only a constant, so the result does not depend on the specification built
		// above.
		Assert.assertTrue(true);
	}
		

	
}
