/*
 * Exercises arithmetic and comparison on continuous real signals under linear interpolation, using
 * signals compiled once per class from an input file. initMembers opens the file, configures the
 * factory, compiles it with TestDataCompiler and stores inputs and expected results in fields the
 * tests read. Tests compute sums, differences, absolute values and comparisons, print samples, and
 * judge boolean results through isSignalValid and isAllSignalTrue.
 */
package signal;

import exceptions.SignalException;

import factory.StlFactory;

import galtaTra.TestDataCompiler;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousRealSignal;
import quateBex.constant.ConstantRealSignal;
import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.io.FileInputStream;
import java.io.IOException;

import logging.YJLog;

import org.testng.Assert;
import org.testng.annotations.AfterClass;
import org.testng.annotations.AfterMethod;
import org.testng.annotations.AfterSuite;
import org.testng.annotations.AfterTest;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.BeforeSuite;
import org.testng.annotations.BeforeTest;
import org.testng.annotations.Test;

public class ContinuousRealSignalTest {
	
	/**
	 * Resolved by Class.getResource relative to the signal package, giving
	 * signal/inputFiles/cont_signals_002.txt.
	 */
	private final String inputFile1 = "./inputFiles/cont_signals_002.txt"; 
	
	protected ContinuousRealSignal a;
	
	protected ContinuousRealSignal b;
	
	protected ContinuousRealSignal c;
	
	
	protected ContinuousRealSignal a_plus_b;
	
	protected ContinuousRealSignal a_plus_c;
	
	protected ContinuousRealSignal WRONG_a_plus_b;
	
	
	protected ContinuousRealSignal d;
	protected ContinuousRealSignal absD;
		
	protected void printBreakLine() {
		System.out.println("----------------------------------------------------------------------------");
	}
	
	@BeforeClass
	public void initMembers() throws IOException {		
		FileInputStream filePath = null;
		// Catching Exception also covers the NullPointerException from getPath when the resource
		// is missing, so that case fails setup directly.
		try {
			filePath = new FileInputStream(this.getClass().getResource(inputFile1).getPath());
		} catch (Exception e) {
			Assert.fail();
		}
				
		// Repeats the beforeSuite call so these settings hold when the file is compiled, whatever
		// ran since the suite started.
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);		
		
		TestDataCompiler def = new TestDataCompiler();
		try {
			if (!def.doCompile(filePath)) {
				Assert.fail();
				return;
			}
		} catch (SignalException e1) {
			Assert.fail();
			e1.printStackTrace();
		}
					
		this.a = def.realSignals.get("a");
		this.b = def.realSignals.get("b");
		this.a_plus_b = def.realSignals.get("aPlusB");
		this.WRONG_a_plus_b = def.realSignals.get("WRONGaPlusB");
		this.c = def.realSignals.get("c");
		this.a_plus_c = def.realSignals.get("aPlusC");
		this.d = def.realSignals.get("d");	
		this.absD = def.realSignals.get("absD");
		
		try {
			// A Java assert, evaluated only when assertions are enabled; it requires WRONGaPlusB
			// not to equal aPlusB as a single true sample. A SignalException here is only printed.
			assert (!isAllSignalTrue( this.a_plus_b.isEqual(this.WRONG_a_plus_b) ));
		} catch (SignalException e) {
			e.printStackTrace();
		}
		
		
		// Fields m, n, p and q are declared below; Java lets methods use fields declared later in
		// the class.
		this.m = def.realSignals.get("m");
		this.n  = def.realSignals.get("n");
		this.p = def.realSignals.get("p");
		this.q = def.realSignals.get("q");
		
		
		
	}
	
	protected ContinuousRealSignal m;
	protected ContinuousRealSignal n;
	protected ContinuousRealSignal p;
	protected ContinuousRealSignal q;
	
	@Test
	public void compareIntersect() {
		try {
			ContinuousBoolSignal cbs = m.greaterEqual(n);
			printBreakLine();
			System.out.println(cbs.printSamples());
			printBreakLine();
			
			// Only validity of the comparison is asserted; its sample values are printed, not
			// checked.
			Assert.assertEquals(cbs.isSignalValid(), true);
		} catch (SignalException e) {
			Assert.fail();
			e.printStackTrace();
		}
	}
	
	@Test
	public void compareIntersect1() {
		try {
			ContinuousBoolSignal cbs = p.greaterEqual(q);
			System.out.println(cbs.printSamples());
			printBreakLine();
			System.out.println(p.printSamples());
			printBreakLine();
			System.out.println(q.printSamples());
			printBreakLine();
			
			Assert.assertEquals(cbs.isSignalValid(), true);
		} catch (SignalException e) {
			Assert.fail();
			e.printStackTrace();
		}
	}		
	
	@Test
	public void addTwoSignals() {		
		try {			
			// t must match the file's aPlusB as one true sample under isEqual.
			ContinuousRealSignal t = this.a.add(this.b);
			printBreakLine();
			YJLog.logg.info("a_plus_b");
			System.out.println(this.a.printSamples());
			System.out.println(this.b.printSamples());
			System.out.println(this.a_plus_b.printSamples());   
			System.out.println("computed a_plus_b: " + t.printSamples());  
					
			printBreakLine();			
			YJLog.logg.info("a_plus_b == computed_a_plus_b");
			ContinuousBoolSignal cbs = this.a_plus_b.isEqual(t);
			System.out.println("a_plus_b == computed_a_plus_b " + cbs.printSamples());
			printBreakLine();
			
			System.out.println(this.WRONG_a_plus_b.isEqual(this.a_plus_b).printSamples());
						
			Assert.assertEquals(cbs.isSignalValid(), true);
			Assert.assertEquals(isAllSignalTrue(cbs), true);
			
			// Against the wrong sum, equality must not be a single true sample, so the two
			// disagree somewhere.
			cbs = this.WRONG_a_plus_b.isEqual(t);
			
			System.out.println(cbs.printSamples());
			printBreakLine();			
						
			Assert.assertEquals(cbs.isSignalValid(), true);
			Assert.assertEquals(isAllSignalTrue(cbs), false);
			
			// With this also not all true, the result is neither everywhere equal nor everywhere
			// different in isAllSignalTrue's sense.
			cbs = this.WRONG_a_plus_b.notEqual(t);
			
			System.out.println(cbs.printSamples());
			printBreakLine();			
						
			Assert.assertEquals(cbs.isSignalValid(), true);
			Assert.assertEquals(isAllSignalTrue(cbs), false);			
			
		} catch (SignalException e) {
			Assert.fail();
			e.printStackTrace();
		}
	}
	
	
	// Abs operations
	
	
	@Test
	public void absSignal() {
		
		try {
			// |d|
			ContinuousRealSignal absDComp = this.d.abs();
			
			// absD comes from the file, absDComp from abs; their equality must be one true sample.
			ContinuousBoolSignal cbs = absD.isEqual(absDComp);
			printBreakLine();
			
			YJLog.logg.info("abs op");
			System.out.println(this.d.printSamples());
			System.out.println(absDComp.printSamples());
			System.out.println(cbs.printSamples());
			
			Assert.assertEquals(cbs.isSignalValid(), true);
			Assert.assertEquals(isAllSignalTrue(cbs), true);
			
			
			// TEST THAT WRONG on signal d (NOT ABS then EQUAL) WILL WORK AS WELL
			System.out.println(this.d.printSamples());
			System.out.println(this.d.printSamples());
			
			// d compared with its absolute value must not be all true, so d must be negative
			// somewhere in the input.
			cbs = this.d.isEqual(absDComp);
			
			Assert.assertEquals(cbs.isSignalValid(), true);
			Assert.assertEquals(isAllSignalTrue(cbs), false);
			
			System.out.println(cbs.printSamples());
			
			
			// LAST CHECK ABS on constant signal: |(-5)| = 5
			ConstantRealSignal five = new ConstantRealSignal("five", StlFactory.getInstance().getStlDlFloatObject("5"));
			// minus turns 5 into -5 and abs turns it back into 5; the two getValue calls unwrap
			// the comparison result to a value compared with true.
			ConstantRealSignal minusFive = five.minus();
			ConstantRealSignal absMinusFive = minusFive.abs();
			
			Assert.assertEquals(absMinusFive.isEqual(five).getValue().getValue(),true);
			
			
			
			
		} catch (SignalException e) {
			Assert.fail();
			e.printStackTrace();
		}
		
	}
	
	
	@Test
	public void subtractTwoSignals() {
		try {			
			ContinuousRealSignal t = this.a.subtract(this.b);			
			printBreakLine();
			
			System.out.println(t.printSamples());
			
		} catch (SignalException e) {
			
			Assert.fail();
			e.printStackTrace();
		}
	}
	
	
		
	/**
	 * True only for exactly one sample whose value is true; a signal of two true samples returns
	 * false, and an empty one returns false without reading a sample.
	 */
	private boolean isAllSignalTrue(ContinuousBoolSignal cbs) {
		if (1 == cbs.size() && cbs.getFirstSampleValue())
			return true;
		else
			return false;
	}
		
	@Test
	public void compareTwoSignals() {
		try {
			// Each check expects a strictly below c everywhere: a<c and a<=c all true, a>c and
			// a>=c not, and the mirrored calls on c agree.
			ContinuousBoolSignal cbs = this.a.lesserThan(this.c);			
			Assert.assertEquals(cbs.isSignalValid(), true);
			Assert.assertEquals(isAllSignalTrue(cbs), true);
			
			cbs = this.a.lesserEqual(this.c);			
			Assert.assertEquals(cbs.isSignalValid(), true);
			Assert.assertEquals(isAllSignalTrue(cbs), true);
			
			cbs = this.a.greaterThan(this.c);			
			Assert.assertEquals(cbs.isSignalValid(), true);
			Assert.assertEquals(isAllSignalTrue(cbs), false);
			
			cbs = this.a.greaterEqual(this.c);			
			Assert.assertEquals(cbs.isSignalValid(), true);
			Assert.assertEquals(isAllSignalTrue(cbs), false);
			
			cbs = this.c.lesserThan(this.a);			
			Assert.assertEquals(cbs.isSignalValid(), true);
			Assert.assertEquals(isAllSignalTrue(cbs), false);
			
			cbs = this.c.lesserEqual(this.a);			
			Assert.assertEquals(cbs.isSignalValid(), true);
			Assert.assertEquals(isAllSignalTrue(cbs), false);
			
			cbs = this.c.greaterThan(this.a);			
			Assert.assertEquals(cbs.isSignalValid(), true);
			Assert.assertEquals(isAllSignalTrue(cbs), true);					
			
			cbs = this.c.greaterEqual(this.a);			
			Assert.assertEquals(cbs.isSignalValid(), true);
			Assert.assertEquals(isAllSignalTrue(cbs), true);		
		} catch (SignalException e) {
			Assert.fail();
			e.printStackTrace();
		}
	}
		
	
	// AFTER METHOD
	  @AfterMethod
	  public void afterMethod() {
	  }
	 // BEFORE METHOD
	  @BeforeMethod
	  public void beforeMethod() {	 	     
	  }
	  
	  @AfterClass
	  public void afterClass() {
	  }

	  @BeforeClass
	  public void beforeClass() {	    
	  }
	  
	  @AfterTest
	  public void afterTest() {
	  }

	  @BeforeTest
	  public void beforeTest() {	    
	  }
	  
	  @AfterSuite
	  public void afterSuite() {	    
	  }

	  @BeforeSuite
	  public void beforeSuite() {
		  // Sets real numbers and linear interpolation before any class in the suite runs.
		  StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	  }

}
