/*
 * Checks BoundInterval over WrapperJavaDouble values against fixed intervals whose ends run from 0
 * to 3, in every mix of closed and open ends, plus intervals built from a single left value and a
 * left-closed flag. Two tables of (left, relation, right) rows feed both the per-relation
 * predicates and the getAllenRelation classifier, so each row is checked twice. Other tests cover
 * rejected bound strings, the open/closed flags, points, conflicting bounds, begin/end
 * comparisons, the convex hull and the Minkowski sum. Java runs static initialisers in textual
 * order, so the factory block must stay above the fixture fields it guards.
 */
package interval;

import static fenveVio.AllenRelation.*;

import exceptions.BoundIntervalException;

import factory.StlFactory;

import fenveVio.AllenRelation;
import fenveVio.BoundInterval;
import fenveVio.BoundType;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;
import brileRex.number.WrapperJavaDouble;

import java.io.IOException;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class BoundIntervalTest {
	static { StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR); } // the BoundInterval fields below need the factory
	/**
	 * The four shared end values 0 to 3 used by every fixture. initMembers checks that 0 and 1
	 * compare unequal through isEqual, because every relation expectation here depends on that.
	 */
	final static WrapperJavaDouble WJF0 = new WrapperJavaDouble(0.0), WJF1 = new WrapperJavaDouble(1.0), WJF2 = new WrapperJavaDouble(2.0),
			WJF3 = new WrapperJavaDouble(3.0);

	/**
	 * Each fixture name spells its interval. LC or LO gives a closed or open left end, the two
	 * digits give from and to, and RC or RO gives the right end; buildBoundInterval asserts each
	 * flag. Equal ends with LCRC is the only point form that isConflict accepts, as the isConflict
	 * test shows.
	 */
	final static BoundInterval<WrapperJavaDouble> LC00RC = new BoundInterval<WrapperJavaDouble>(WJF0, WJF0, BoundType.LCRC);
	final static BoundInterval<WrapperJavaDouble> LC11RC = new BoundInterval<WrapperJavaDouble>(WJF1, WJF1, BoundType.LCRC);
	final static BoundInterval<WrapperJavaDouble> LC22RC = new BoundInterval<WrapperJavaDouble>(WJF2, WJF2, BoundType.LCRC);
	final static BoundInterval<WrapperJavaDouble> LC33RC = new BoundInterval<WrapperJavaDouble>(WJF3, WJF3, BoundType.LCRC);

	/**
	 * The same values 0 and 1 under all four bound types. These fixtures differ only in which ends
	 * hold their value, and that difference alone decides many rows in the tables, such as
	 * finishes, starts and meets.
	 */
	final static BoundInterval<WrapperJavaDouble> LO01RO = new BoundInterval<WrapperJavaDouble>(WJF0, WJF1, BoundType.LORO);
	final static BoundInterval<WrapperJavaDouble> LO01RC = new BoundInterval<WrapperJavaDouble>(WJF0, WJF1, BoundType.LORC);
	final static BoundInterval<WrapperJavaDouble> LC01RO = new BoundInterval<WrapperJavaDouble>(WJF0, WJF1, BoundType.LCRO);
	final static BoundInterval<WrapperJavaDouble> LC01RC = new BoundInterval<WrapperJavaDouble>(WJF0, WJF1, BoundType.LCRC);

	/**
	 * The same four bound types over 1 and 2. Against the 0..1 fixtures they give meets, overlaps
	 * and precedes cases that share or skip the value 1.
	 */
	final static BoundInterval<WrapperJavaDouble> LO12RO = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LORO);
	final static BoundInterval<WrapperJavaDouble> LO12RC = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LORC);
	final static BoundInterval<WrapperJavaDouble> LC12RO = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LCRO);
	final static BoundInterval<WrapperJavaDouble> LC12RC = new BoundInterval<WrapperJavaDouble>(WJF1, WJF2, BoundType.LCRC);

	/**
	 * Intervals from 0 to 2 and 0 to 3. LC02RC overlaps LC13RC in the main table, and LO03RC is
	 * the expected hull of LO01RC and LC23RC.
	 */
	final static BoundInterval<WrapperJavaDouble> LO02RC = new BoundInterval<WrapperJavaDouble>(WJF0, WJF2, BoundType.LORC);
	final static BoundInterval<WrapperJavaDouble> LC02RC = new BoundInterval<WrapperJavaDouble>(WJF0, WJF2, BoundType.LCRC);

	final static BoundInterval<WrapperJavaDouble> LO03RC = new BoundInterval<WrapperJavaDouble>(WJF0, WJF3, BoundType.LORC);
	final static BoundInterval<WrapperJavaDouble> LC03RC = new BoundInterval<WrapperJavaDouble>(WJF0, WJF3, BoundType.LCRC);

	final static BoundInterval<WrapperJavaDouble> LO13RO = new BoundInterval<WrapperJavaDouble>(WJF1, WJF3, BoundType.LORO);
	final static BoundInterval<WrapperJavaDouble> LO13RC = new BoundInterval<WrapperJavaDouble>(WJF1, WJF3, BoundType.LORC);
	final static BoundInterval<WrapperJavaDouble> LC13RC = new BoundInterval<WrapperJavaDouble>(WJF1, WJF3, BoundType.LCRC);

	final static BoundInterval<WrapperJavaDouble> LO23RC = new BoundInterval<WrapperJavaDouble>(WJF2, WJF3, BoundType.LORC);
	final static BoundInterval<WrapperJavaDouble> LC23RC = new BoundInterval<WrapperJavaDouble>(WJF2, WJF3, BoundType.LCRC);

	/**
	 * leftClosed is true, so !leftClosed builds the left-opened variant. The tests expect these
	 * two-argument intervals to report a right-opened end and to reach past every finite end. For
	 * example, LO12RO is during LC1ooRO, and LC11RC ends before LO0ooRO.
	 */
	private static final boolean leftClosed = true;
	final static BoundInterval<WrapperJavaDouble> LO0ooRO = new BoundInterval<WrapperJavaDouble>(WJF0, !leftClosed);
	final static BoundInterval<WrapperJavaDouble> LC0ooRO = new BoundInterval<WrapperJavaDouble>(WJF0, leftClosed);

	final static BoundInterval<WrapperJavaDouble> LO1ooRO = new BoundInterval<WrapperJavaDouble>(WJF1, !leftClosed);
	final static BoundInterval<WrapperJavaDouble> LC1ooRO = new BoundInterval<WrapperJavaDouble>(WJF1, leftClosed);

	final static BoundInterval<WrapperJavaDouble> LO2ooRO = new BoundInterval<WrapperJavaDouble>(WJF2, !leftClosed);
	final static BoundInterval<WrapperJavaDouble> LC2ooRO = new BoundInterval<WrapperJavaDouble>(WJF2, leftClosed);

	final static BoundInterval<WrapperJavaDouble> LO3ooRO = new BoundInterval<WrapperJavaDouble>(WJF3, !leftClosed);
	final static BoundInterval<WrapperJavaDouble> LC3ooRO = new BoundInterval<WrapperJavaDouble>(WJF3, leftClosed);

	/**
	 * Each row (A, r, B) states A r B. Rows come in pairs, the second swapping the operands and
	 * giving the converse relation, such as precedes/precededBy or contains/during. Several pairs
	 * differ from another pair only in whether a shared end value is included. That lets the table
	 * check that openness alone can move a row between meets, overlaps and precedes.
	 */
	private static final InterAllenRelInter[] ARRAY_TEST = {

			new InterAllenRelInter(LC01RC, precedes, LC23RC), new InterAllenRelInter(LC23RC, precededBy, LC01RC),

			new InterAllenRelInter(LC01RO, precedes, LO13RC), new InterAllenRelInter(LO13RC, precededBy, LC01RO),

			new InterAllenRelInter(LC01RO, precedes, LC22RC), new InterAllenRelInter(LC22RC, precededBy, LC01RO),
			new InterAllenRelInter(LC03RC, contains, LC12RC), new InterAllenRelInter(LC12RC, during, LC03RC),

			new InterAllenRelInter(LO12RO, during, LC12RC), new InterAllenRelInter(LC12RC, contains, LO12RO),

			new InterAllenRelInter(LC22RC, during, LO13RO), new InterAllenRelInter(LO13RO, contains, LC22RC),

			new InterAllenRelInter(LC23RC, finishes, LC03RC), new InterAllenRelInter(LC03RC, finishedBy, LC23RC),
			new InterAllenRelInter(LO01RC, finishes, LC01RC), new InterAllenRelInter(LC01RC, finishedBy, LO01RC),
			new InterAllenRelInter(LO01RO, finishes, LC01RO), new InterAllenRelInter(LC01RO, finishedBy, LO01RO),
			new InterAllenRelInter(LC13RC, overlappedBy, LC02RC), new InterAllenRelInter(LC02RC, overlaps, LC13RC),
			new InterAllenRelInter(LO01RC, overlappedBy, LC01RO), new InterAllenRelInter(LC01RO, overlaps, LO01RC),
			new InterAllenRelInter(LC12RC, overlappedBy, LC01RC), new InterAllenRelInter(LC01RC, overlaps, LC12RC),

			new InterAllenRelInter(LO01RC, metBy, LC00RC), new InterAllenRelInter(LC00RC, meets, LO01RC),
			new InterAllenRelInter(LC11RC, metBy, LO01RO), new InterAllenRelInter(LO01RO, meets, LC11RC),
			new InterAllenRelInter(LC23RC, metBy, LC12RO), new InterAllenRelInter(LC12RO, meets, LC23RC),
			new InterAllenRelInter(LO23RC, metBy, LC12RC), new InterAllenRelInter(LC12RC, meets, LO23RC),
			new InterAllenRelInter(LO13RC, metBy, LC01RC), new InterAllenRelInter(LC01RC, meets, LO13RC),
			new InterAllenRelInter(LO12RC, metBy, LC01RC), new InterAllenRelInter(LC01RC, meets, LO12RC),

			new InterAllenRelInter(LC01RC, starts, LC03RC), new InterAllenRelInter(LC03RC, startedBy, LC01RC),
			new InterAllenRelInter(LO01RO, starts, LO01RC), new InterAllenRelInter(LO01RC, startedBy, LO01RO),

			new InterAllenRelInter(LC01RC, equals, LC01RC), new InterAllenRelInter(LC03RC, equals, LC03RC),
			new InterAllenRelInter(LO01RO, equals, LO01RO), new InterAllenRelInter(LO01RC, equals, LO01RC),

	};

	/**
	 * Rows built around the two-argument intervals, in the same converse pairs. LO1ooRO finishes
	 * LO0ooRO and LO0ooRO startedBy LO01RO are expected even though neither interval in the first
	 * pair has a finite right end.
	 */
	private static final InterAllenRelInter[] ARRAY_TEST_wINFINITY = {

			new InterAllenRelInter(LC01RC, precedes, LC2ooRO), new InterAllenRelInter(LC2ooRO, precededBy, LC01RC),

			new InterAllenRelInter(LO12RO, during, LC1ooRO), new InterAllenRelInter(LC1ooRO, contains, LO12RO),

			new InterAllenRelInter(LO1ooRO, finishes, LO0ooRO), new InterAllenRelInter(LO0ooRO, finishedBy, LO1ooRO),

			new InterAllenRelInter(LC1ooRO, overlappedBy, LC01RC), new InterAllenRelInter(LC01RC, overlaps, LC1ooRO),

			new InterAllenRelInter(LO1ooRO, metBy, LC01RC), new InterAllenRelInter(LC01RC, meets, LO1ooRO),

			new InterAllenRelInter(LO01RO, starts, LO0ooRO), new InterAllenRelInter(LO0ooRO, startedBy, LO01RO),

			new InterAllenRelInter(LO0ooRO, equals, LO0ooRO), new InterAllenRelInter(LC0ooRO, equals, LC0ooRO),
			new InterAllenRelInter(LO1ooRO, equals, LO1ooRO), new InterAllenRelInter(LC1ooRO, equals, LC1ooRO),

	};

	/**
	 * Initialises the factory again before any test runs, with the same settings as the static
	 * block. It then confirms that distinct wrapper values compare unequal, since every relation
	 * and hull expectation relies on that.
	 */
	@BeforeClass
	public void initMembers() throws IOException {
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
		Assert.assertFalse(WJF0.isEqual(WJF1));
	}

	/**
	 * Builds an interval from text and, when BoundIntervalException is raised, requires its
	 * message to equal exactly what buildErrorMsg makes from the same inputs and the given reason.
	 * Because String.equals is used, any change to the message layout or to a reason text changes
	 * the expected string.
	 */
	private void checkBuildBoundInterval(String fromStr, String toStr, BoundType boundType, final String errorMsg) {
		try {
			BoundInterval.buildBoundInterval(fromStr, toStr, boundType);
		} catch (BoundIntervalException e) {
			String expectedErrorMsg = BoundInterval.buildErrorMsg(fromStr, toStr, boundType, errorMsg);
			Assert.assertTrue(e.getMessage().equals(expectedErrorMsg));
		}
	}

	/**
	 * Runs every row of both tables through the predicate checks, first the finite table and then
	 * the one with two-argument intervals.
	 */
	@Test
	public void isAllenRelation() {
		for (InterAllenRelInter inter : ARRAY_TEST) {
			isAllenRelationTest(inter.getLeft(), inter.getRight(), inter.getRelation());
		}
		for (InterAllenRelInter inter : ARRAY_TEST_wINFINITY) {
			isAllenRelationTest(inter.getLeft(), inter.getRight(), inter.getRelation());
		}
	}

	/**
	 * Switches on the expected relation. Each of the thirteen cases asserts that the predicate
	 * named by the relation is true and that the other twelve predicates are false for the same
	 * ordered pair. This proves the predicates are mutually exclusive for every row, not just that
	 * the right one holds. Each failure message names the relation whose predicate gave the wrong
	 * answer.
	 */
	private void isAllenRelationTest(BoundInterval interI, BoundInterval interJ, AllenRelation relation) {
		switch (relation) {
			// Rows reaching here include LC01RO precedes LO13RC. [0,1) and (1,3] both exclude 1,
			// so they share no point and do not touch, which is expected as precedes rather than
			// meets. LC01RO precedes LC22RC leaves the gap (1,2).
			case precedes:
				Assert.assertTrue(interI.isPrecedes(interJ), "the relation " + interI + " " + relation + " " + interJ);
				Assert.assertFalse(interI.isContains(interJ),
						"the relation " + interI + " " + AllenRelation.contains + " " + interJ);
				Assert.assertFalse(interI.isDuring(interJ),
						"the relation " + interI + " " + AllenRelation.during + " " + interJ);
				Assert.assertFalse(interI.isEquals(interJ),
						"the relation " + interI + " " + AllenRelation.equals + " " + interJ);
				Assert.assertFalse(interI.isFinishedBy(interJ),
						"the relation " + interI + " " + AllenRelation.finishedBy + " " + interJ);
				Assert.assertFalse(interI.isFinishes(interJ),
						"the relation " + interI + " " + AllenRelation.finishes + " " + interJ);
				Assert.assertFalse(interI.isMeets(interJ),
						"the relation " + interI + " " + AllenRelation.meets + " " + interJ);
				Assert.assertFalse(interI.isMetBy(interJ),
						"the relation " + interI + " " + AllenRelation.metBy + " " + interJ);
				Assert.assertFalse(interI.isOverlappedBy(interJ),
						"the relation " + interI + " " + AllenRelation.overlappedBy + " " + interJ);
				Assert.assertFalse(interI.isOverlaps(interJ),
						"the relation " + interI + " " + AllenRelation.overlaps + " " + interJ);
				Assert.assertFalse(interI.isPrecededBy(interJ),
						"the relation " + interI + " " + AllenRelation.precededBy + " " + interJ);
				Assert.assertFalse(interI.isStartedBy(interJ),
						"the relation " + interI + " " + AllenRelation.startedBy + " " + interJ);
				Assert.assertFalse(interI.isStarts(interJ),
						"the relation " + interI + " " + AllenRelation.starts + " " + interJ);
				break;
			// LC12RO meets LC23RC: the value 2 belongs only to [2,3], so the two touch without
			// sharing a point. LC00RC meets LO01RC touches at 0 in the same way.
			case meets:
				Assert.assertTrue(interI.isMeets(interJ), "the relation " + interI + " " + relation + " " + interJ);
				Assert.assertFalse(interI.isContains(interJ),
						"the relation " + interI + " " + AllenRelation.contains + " " + interJ);
				Assert.assertFalse(interI.isDuring(interJ),
						"the relation " + interI + " " + AllenRelation.during + " " + interJ);
				Assert.assertFalse(interI.isEquals(interJ),
						"the relation " + interI + " " + AllenRelation.equals + " " + interJ);
				Assert.assertFalse(interI.isFinishedBy(interJ),
						"the relation " + interI + " " + AllenRelation.finishedBy + " " + interJ);
				Assert.assertFalse(interI.isFinishes(interJ),
						"the relation " + interI + " " + AllenRelation.finishes + " " + interJ);
				Assert.assertFalse(interI.isMetBy(interJ),
						"the relation " + interI + " " + AllenRelation.metBy + " " + interJ);
				Assert.assertFalse(interI.isOverlappedBy(interJ),
						"the relation " + interI + " " + AllenRelation.overlappedBy + " " + interJ);
				Assert.assertFalse(interI.isOverlaps(interJ),
						"the relation " + interI + " " + AllenRelation.overlaps + " " + interJ);
				Assert.assertFalse(interI.isPrecededBy(interJ),
						"the relation " + interI + " " + AllenRelation.precededBy + " " + interJ);
				Assert.assertFalse(interI.isPrecedes(interJ),
						"the relation " + interI + " " + AllenRelation.precedes + " " + interJ);
				Assert.assertFalse(interI.isStartedBy(interJ),
						"the relation " + interI + " " + AllenRelation.startedBy + " " + interJ);
				Assert.assertFalse(interI.isStarts(interJ),
						"the relation " + interI + " " + AllenRelation.starts + " " + interJ);
				break;
			// LC01RC overlaps LC12RC because both are closed at 1 and share that single point,
			// which makes it overlaps, not meets. LC01RO overlaps LO01RC: [0,1) starts first at
			// the closed 0, and (0,1] ends last at the closed 1.
			case overlaps:
				Assert.assertTrue(interI.isOverlaps(interJ), "the relation " + interI + " " + relation + " " + interJ);
				Assert.assertFalse(interI.isContains(interJ),
						"the relation " + interI + " " + AllenRelation.contains + " " + interJ);
				Assert.assertFalse(interI.isDuring(interJ),
						"the relation " + interI + " " + AllenRelation.during + " " + interJ);
				Assert.assertFalse(interI.isEquals(interJ),
						"the relation " + interI + " " + AllenRelation.equals + " " + interJ);
				Assert.assertFalse(interI.isFinishedBy(interJ),
						"the relation " + interI + " " + AllenRelation.finishedBy + " " + interJ);
				Assert.assertFalse(interI.isFinishes(interJ),
						"the relation " + interI + " " + AllenRelation.finishes + " " + interJ);
				Assert.assertFalse(interI.isMeets(interJ),
						"the relation " + interI + " " + AllenRelation.meets + " " + interJ);
				Assert.assertFalse(interI.isMetBy(interJ),
						"the relation " + interI + " " + AllenRelation.metBy + " " + interJ);
				Assert.assertFalse(interI.isOverlappedBy(interJ),
						"the relation " + interI + " " + AllenRelation.overlappedBy + " " + interJ);
				Assert.assertFalse(interI.isPrecededBy(interJ),
						"the relation " + interI + " " + AllenRelation.precededBy + " " + interJ);
				Assert.assertFalse(interI.isPrecedes(interJ),
						"the relation " + interI + " " + AllenRelation.precedes + " " + interJ);
				Assert.assertFalse(interI.isStartedBy(interJ),
						"the relation " + interI + " " + AllenRelation.startedBy + " " + interJ);
				Assert.assertFalse(interI.isStarts(interJ),
						"the relation " + interI + " " + AllenRelation.starts + " " + interJ);
				break;
			// LC01RC finishedBy LO01RC: both end closed at 1, but only the first holds 0. LC03RC
			// finishedBy LC23RC is the case with a plain larger start.
			case finishedBy:
				Assert.assertTrue(interI.isFinishedBy(interJ), "the relation " + interI + " " + relation + " " + interJ);
				Assert.assertFalse(interI.isContains(interJ),
						"the relation " + interI + " " + AllenRelation.contains + " " + interJ);
				Assert.assertFalse(interI.isDuring(interJ),
						"the relation " + interI + " " + AllenRelation.during + " " + interJ);
				Assert.assertFalse(interI.isEquals(interJ),
						"the relation " + interI + " " + AllenRelation.equals + " " + interJ);
				Assert.assertFalse(interI.isFinishes(interJ),
						"the relation " + interI + " " + AllenRelation.finishes + " " + interJ);
				Assert.assertFalse(interI.isMeets(interJ),
						"the relation " + interI + " " + AllenRelation.meets + " " + interJ);
				Assert.assertFalse(interI.isMetBy(interJ),
						"the relation " + interI + " " + AllenRelation.metBy + " " + interJ);
				Assert.assertFalse(interI.isOverlappedBy(interJ),
						"the relation " + interI + " " + AllenRelation.overlappedBy + " " + interJ);
				Assert.assertFalse(interI.isOverlaps(interJ),
						"the relation " + interI + " " + AllenRelation.overlaps + " " + interJ);
				Assert.assertFalse(interI.isPrecededBy(interJ),
						"the relation " + interI + " " + AllenRelation.precededBy + " " + interJ);
				Assert.assertFalse(interI.isPrecedes(interJ),
						"the relation " + interI + " " + AllenRelation.precedes + " " + interJ);
				Assert.assertFalse(interI.isStartedBy(interJ),
						"the relation " + interI + " " + AllenRelation.startedBy + " " + interJ);
				Assert.assertFalse(interI.isStarts(interJ),
						"the relation " + interI + " " + AllenRelation.starts + " " + interJ);
				break;
			// LC12RC contains LO12RO even though both have the values 1 and 2, because only the
			// first includes them. LO13RO contains the point LC22RC.
			case contains:
				Assert.assertTrue(interI.isContains(interJ), "the relation " + interI + " " + relation + " " + interJ);
				Assert.assertFalse(interI.isDuring(interJ),
						"the relation " + interI + " " + AllenRelation.during + " " + interJ);
				Assert.assertFalse(interI.isEquals(interJ),
						"the relation " + interI + " " + AllenRelation.equals + " " + interJ);
				Assert.assertFalse(interI.isFinishedBy(interJ),
						"the relation " + interI + " " + AllenRelation.finishedBy + " " + interJ);
				Assert.assertFalse(interI.isFinishes(interJ),
						"the relation " + interI + " " + AllenRelation.finishes + " " + interJ);
				Assert.assertFalse(interI.isMeets(interJ),
						"the relation " + interI + " " + AllenRelation.meets + " " + interJ);
				Assert.assertFalse(interI.isMetBy(interJ),
						"the relation " + interI + " " + AllenRelation.metBy + " " + interJ);
				Assert.assertFalse(interI.isOverlappedBy(interJ),
						"the relation " + interI + " " + AllenRelation.overlappedBy + " " + interJ);
				Assert.assertFalse(interI.isOverlaps(interJ),
						"the relation " + interI + " " + AllenRelation.overlaps + " " + interJ);
				Assert.assertFalse(interI.isPrecededBy(interJ),
						"the relation " + interI + " " + AllenRelation.precededBy + " " + interJ);
				Assert.assertFalse(interI.isPrecedes(interJ),
						"the relation " + interI + " " + AllenRelation.precedes + " " + interJ);
				Assert.assertFalse(interI.isStartedBy(interJ),
						"the relation " + interI + " " + AllenRelation.startedBy + " " + interJ);
				Assert.assertFalse(interI.isStarts(interJ),
						"the relation " + interI + " " + AllenRelation.starts + " " + interJ);
				break;
			// LO01RO starts LO01RC: both begin open at 0, and a right end of 1 that is excluded
			// counts as ending before the included 1. LC01RC starts LC03RC is the case with a
			// smaller right value.
			case starts:
				Assert.assertTrue(interI.isStarts(interJ), "the relation " + interI + " " + relation + " " + interJ);
				Assert.assertFalse(interI.isContains(interJ),
						"the relation " + interI + " " + AllenRelation.contains + " " + interJ);
				Assert.assertFalse(interI.isDuring(interJ),
						"the relation " + interI + " " + AllenRelation.during + " " + interJ);
				Assert.assertFalse(interI.isEquals(interJ),
						"the relation " + interI + " " + AllenRelation.equals + " " + interJ);
				Assert.assertFalse(interI.isFinishedBy(interJ),
						"the relation " + interI + " " + AllenRelation.finishedBy + " " + interJ);
				Assert.assertFalse(interI.isFinishes(interJ),
						"the relation " + interI + " " + AllenRelation.finishes + " " + interJ);
				Assert.assertFalse(interI.isMeets(interJ),
						"the relation " + interI + " " + AllenRelation.meets + " " + interJ);
				Assert.assertFalse(interI.isMetBy(interJ),
						"the relation " + interI + " " + AllenRelation.metBy + " " + interJ);
				Assert.assertFalse(interI.isOverlappedBy(interJ),
						"the relation " + interI + " " + AllenRelation.overlappedBy + " " + interJ);
				Assert.assertFalse(interI.isOverlaps(interJ),
						"the relation " + interI + " " + AllenRelation.overlaps + " " + interJ);
				Assert.assertFalse(interI.isPrecededBy(interJ),
						"the relation " + interI + " " + AllenRelation.precededBy + " " + interJ);
				Assert.assertFalse(interI.isPrecedes(interJ),
						"the relation " + interI + " " + AllenRelation.precedes + " " + interJ);
				Assert.assertFalse(interI.isStartedBy(interJ),
						"the relation " + interI + " " + AllenRelation.startedBy + " " + interJ);
				break;
			// Only rows pairing a fixture with itself reach here, including both left-open and
			// left-closed two-argument ones. The branch checks that self-comparison gives equals
			// and none of the twelve other relations.
			case equals:
				Assert.assertTrue(interI.isEquals(interJ), "the relation " + interI + " " + relation + " " + interJ);
				Assert.assertFalse(interI.isContains(interJ),
						"the relation " + interI + " " + AllenRelation.contains + " " + interJ);
				Assert.assertFalse(interI.isDuring(interJ),
						"the relation " + interI + " " + AllenRelation.during + " " + interJ);
				Assert.assertFalse(interI.isFinishedBy(interJ),
						"the relation " + interI + " " + AllenRelation.finishedBy + " " + interJ);
				Assert.assertFalse(interI.isFinishes(interJ),
						"the relation " + interI + " " + AllenRelation.finishes + " " + interJ);
				Assert.assertFalse(interI.isMeets(interJ),
						"the relation " + interI + " " + AllenRelation.meets + " " + interJ);
				Assert.assertFalse(interI.isMetBy(interJ),
						"the relation " + interI + " " + AllenRelation.metBy + " " + interJ);
				Assert.assertFalse(interI.isOverlappedBy(interJ),
						"the relation " + interI + " " + AllenRelation.overlappedBy + " " + interJ);
				Assert.assertFalse(interI.isOverlaps(interJ),
						"the relation " + interI + " " + AllenRelation.overlaps + " " + interJ);
				Assert.assertFalse(interI.isPrecededBy(interJ),
						"the relation " + interI + " " + AllenRelation.precededBy + " " + interJ);
				Assert.assertFalse(interI.isPrecedes(interJ),
						"the relation " + interI + " " + AllenRelation.precedes + " " + interJ);
				Assert.assertFalse(interI.isStartedBy(interJ),
						"the relation " + interI + " " + AllenRelation.startedBy + " " + interJ);
				Assert.assertFalse(interI.isStarts(interJ),
						"the relation " + interI + " " + AllenRelation.starts + " " + interJ);
				break;
			// LO01RC startedBy LO01RO, and in the second table LO0ooRO startedBy LO01RO. Each pair
			// shares the open left end at 0, and the first interval reaches further right.
			case startedBy:
				Assert.assertTrue(interI.isStartedBy(interJ), "the relation " + interI + " " + relation + " " + interJ);
				Assert.assertFalse(interI.isContains(interJ),
						"the relation " + interI + " " + AllenRelation.contains + " " + interJ);
				Assert.assertFalse(interI.isDuring(interJ),
						"the relation " + interI + " " + AllenRelation.during + " " + interJ);
				Assert.assertFalse(interI.isEquals(interJ),
						"the relation " + interI + " " + AllenRelation.equals + " " + interJ);
				Assert.assertFalse(interI.isFinishedBy(interJ),
						"the relation " + interI + " " + AllenRelation.finishedBy + " " + interJ);
				Assert.assertFalse(interI.isFinishes(interJ),
						"the relation " + interI + " " + AllenRelation.finishes + " " + interJ);
				Assert.assertFalse(interI.isMeets(interJ),
						"the relation " + interI + " " + AllenRelation.meets + " " + interJ);
				Assert.assertFalse(interI.isMetBy(interJ),
						"the relation " + interI + " " + AllenRelation.metBy + " " + interJ);
				Assert.assertFalse(interI.isOverlappedBy(interJ),
						"the relation " + interI + " " + AllenRelation.overlappedBy + " " + interJ);
				Assert.assertFalse(interI.isOverlaps(interJ),
						"the relation " + interI + " " + AllenRelation.overlaps + " " + interJ);
				Assert.assertFalse(interI.isPrecededBy(interJ),
						"the relation " + interI + " " + AllenRelation.precededBy + " " + interJ);
				Assert.assertFalse(interI.isPrecedes(interJ),
						"the relation " + interI + " " + AllenRelation.precedes + " " + interJ);
				Assert.assertFalse(interI.isStarts(interJ),
						"the relation " + interI + " " + AllenRelation.starts + " " + interJ);
				break;
			// LC22RC during LO13RO puts a point strictly inside an open span. LO12RO during
			// LC1ooRO relies on the closed left 1 alone, because neither interval includes the
			// value 1 on the inner side.
			case during:
				Assert.assertTrue(interI.isDuring(interJ), "the relation " + interI + " " + relation + " " + interJ);
				Assert.assertFalse(interI.isContains(interJ),
						"the relation " + interI + " " + AllenRelation.contains + " " + interJ);
				Assert.assertFalse(interI.isEquals(interJ),
						"the relation " + interI + " " + AllenRelation.equals + " " + interJ);
				Assert.assertFalse(interI.isFinishedBy(interJ),
						"the relation " + interI + " " + AllenRelation.finishedBy + " " + interJ);
				Assert.assertFalse(interI.isFinishes(interJ),
						"the relation " + interI + " " + AllenRelation.finishes + " " + interJ);
				Assert.assertFalse(interI.isMeets(interJ),
						"the relation " + interI + " " + AllenRelation.meets + " " + interJ);
				Assert.assertFalse(interI.isMetBy(interJ),
						"the relation " + interI + " " + AllenRelation.metBy + " " + interJ);
				Assert.assertFalse(interI.isOverlappedBy(interJ),
						"the relation " + interI + " " + AllenRelation.overlappedBy + " " + interJ);
				Assert.assertFalse(interI.isOverlaps(interJ),
						"the relation " + interI + " " + AllenRelation.overlaps + " " + interJ);
				Assert.assertFalse(interI.isPrecededBy(interJ),
						"the relation " + interI + " " + AllenRelation.precededBy + " " + interJ);
				Assert.assertFalse(interI.isPrecedes(interJ),
						"the relation " + interI + " " + AllenRelation.precedes + " " + interJ);
				Assert.assertFalse(interI.isStartedBy(interJ),
						"the relation " + interI + " " + AllenRelation.startedBy + " " + interJ);
				Assert.assertFalse(interI.isStarts(interJ),
						"the relation " + interI + " " + AllenRelation.starts + " " + interJ);
				break;
			// LO01RO finishes LC01RO: both share the open right end 1, and the first starts later
			// because it excludes 0. LO1ooRO finishes LO0ooRO expects two intervals with no finite
			// right end to end together.
			case finishes:
				Assert.assertTrue(interI.isFinishes(interJ), "the relation " + interI + " " + relation + " " + interJ);
				Assert.assertFalse(interI.isContains(interJ),
						"the relation " + interI + " " + AllenRelation.contains + " " + interJ);
				Assert.assertFalse(interI.isDuring(interJ),
						"the relation " + interI + " " + AllenRelation.during + " " + interJ);
				Assert.assertFalse(interI.isEquals(interJ),
						"the relation " + interI + " " + AllenRelation.equals + " " + interJ);
				Assert.assertFalse(interI.isFinishedBy(interJ),
						"the relation " + interI + " " + AllenRelation.finishedBy + " " + interJ);
				Assert.assertFalse(interI.isMeets(interJ),
						"the relation " + interI + " " + AllenRelation.meets + " " + interJ);
				Assert.assertFalse(interI.isMetBy(interJ),
						"the relation " + interI + " " + AllenRelation.metBy + " " + interJ);
				Assert.assertFalse(interI.isOverlappedBy(interJ),
						"the relation " + interI + " " + AllenRelation.overlappedBy + " " + interJ);
				Assert.assertFalse(interI.isOverlaps(interJ),
						"the relation " + interI + " " + AllenRelation.overlaps + " " + interJ);
				Assert.assertFalse(interI.isPrecededBy(interJ),
						"the relation " + interI + " " + AllenRelation.precededBy + " " + interJ);
				Assert.assertFalse(interI.isPrecedes(interJ),
						"the relation " + interI + " " + AllenRelation.precedes + " " + interJ);
				Assert.assertFalse(interI.isStartedBy(interJ),
						"the relation " + interI + " " + AllenRelation.startedBy + " " + interJ);
				Assert.assertFalse(interI.isStarts(interJ),
						"the relation " + interI + " " + AllenRelation.starts + " " + interJ);
				break;
			// LC13RC overlappedBy LC02RC, and LC1ooRO overlappedBy LC01RC, where the pair shares
			// only the closed point 1.
			case overlappedBy:
				Assert.assertTrue(interI.isOverlappedBy(interJ), "the relation " + interI + " " + relation + " " + interJ);
				Assert.assertFalse(interI.isContains(interJ),
						"the relation " + interI + " " + AllenRelation.contains + " " + interJ);
				Assert.assertFalse(interI.isDuring(interJ),
						"the relation " + interI + " " + AllenRelation.during + " " + interJ);
				Assert.assertFalse(interI.isEquals(interJ),
						"the relation " + interI + " " + AllenRelation.equals + " " + interJ);
				Assert.assertFalse(interI.isFinishedBy(interJ),
						"the relation " + interI + " " + AllenRelation.finishedBy + " " + interJ);
				Assert.assertFalse(interI.isFinishes(interJ),
						"the relation " + interI + " " + AllenRelation.finishes + " " + interJ);
				Assert.assertFalse(interI.isMeets(interJ),
						"the relation " + interI + " " + AllenRelation.meets + " " + interJ);
				Assert.assertFalse(interI.isMetBy(interJ),
						"the relation " + interI + " " + AllenRelation.metBy + " " + interJ);
				Assert.assertFalse(interI.isOverlaps(interJ),
						"the relation " + interI + " " + AllenRelation.overlaps + " " + interJ);
				Assert.assertFalse(interI.isPrecededBy(interJ),
						"the relation " + interI + " " + AllenRelation.precededBy + " " + interJ);
				Assert.assertFalse(interI.isPrecedes(interJ),
						"the relation " + interI + " " + AllenRelation.precedes + " " + interJ);
				Assert.assertFalse(interI.isStartedBy(interJ),
						"the relation " + interI + " " + AllenRelation.startedBy + " " + interJ);
				Assert.assertFalse(interI.isStarts(interJ),
						"the relation " + interI + " " + AllenRelation.starts + " " + interJ);
				break;
			// LO23RC metBy LC12RC: 2 belongs to [1,2] only. LC11RC metBy LO01RO: the point 1 lies
			// just past the open end of (0,1).
			case metBy:
				Assert.assertTrue(interI.isMetBy(interJ), "the relation " + interI + " " + relation + " " + interJ);
				Assert.assertFalse(interI.isContains(interJ),
						"the relation " + interI + " " + AllenRelation.contains + " " + interJ);
				Assert.assertFalse(interI.isDuring(interJ),
						"the relation " + interI + " " + AllenRelation.during + " " + interJ);
				Assert.assertFalse(interI.isEquals(interJ),
						"the relation " + interI + " " + AllenRelation.equals + " " + interJ);
				Assert.assertFalse(interI.isFinishedBy(interJ),
						"the relation " + interI + " " + AllenRelation.finishedBy + " " + interJ);
				Assert.assertFalse(interI.isFinishes(interJ),
						"the relation " + interI + " " + AllenRelation.finishes + " " + interJ);
				Assert.assertFalse(interI.isMeets(interJ),
						"the relation " + interI + " " + AllenRelation.meets + " " + interJ);
				Assert.assertFalse(interI.isOverlappedBy(interJ),
						"the relation " + interI + " " + AllenRelation.overlappedBy + " " + interJ);
				Assert.assertFalse(interI.isOverlaps(interJ),
						"the relation " + interI + " " + AllenRelation.overlaps + " " + interJ);
				Assert.assertFalse(interI.isPrecededBy(interJ),
						"the relation " + interI + " " + AllenRelation.precededBy + " " + interJ);
				Assert.assertFalse(interI.isPrecedes(interJ),
						"the relation " + interI + " " + AllenRelation.precedes + " " + interJ);
				Assert.assertFalse(interI.isStartedBy(interJ),
						"the relation " + interI + " " + AllenRelation.startedBy + " " + interJ);
				Assert.assertFalse(interI.isStarts(interJ),
						"the relation " + interI + " " + AllenRelation.starts + " " + interJ);
				break;
			// LO13RC precededBy LC01RO, with 1 excluded on both sides, and LC2ooRO precededBy
			// LC01RC, which leaves the gap (1,2).
			case precededBy:
				Assert.assertTrue(interI.isPrecededBy(interJ), "the relation " + interI + " " + relation + " " + interJ);
				Assert.assertFalse(interI.isContains(interJ),
						"the relation " + interI + " " + AllenRelation.contains + " " + interJ);
				Assert.assertFalse(interI.isDuring(interJ),
						"the relation " + interI + " " + AllenRelation.during + " " + interJ);
				Assert.assertFalse(interI.isEquals(interJ),
						"the relation " + interI + " " + AllenRelation.equals + " " + interJ);
				Assert.assertFalse(interI.isFinishedBy(interJ),
						"the relation " + interI + " " + AllenRelation.finishedBy + " " + interJ);
				Assert.assertFalse(interI.isFinishes(interJ),
						"the relation " + interI + " " + AllenRelation.finishes + " " + interJ);
				Assert.assertFalse(interI.isMeets(interJ),
						"the relation " + interI + " " + AllenRelation.meets + " " + interJ);
				Assert.assertFalse(interI.isMetBy(interJ),
						"the relation " + interI + " " + AllenRelation.metBy + " " + interJ);
				Assert.assertFalse(interI.isOverlappedBy(interJ),
						"the relation " + interI + " " + AllenRelation.overlappedBy + " " + interJ);
				Assert.assertFalse(interI.isOverlaps(interJ),
						"the relation " + interI + " " + AllenRelation.overlaps + " " + interJ);
				Assert.assertFalse(interI.isPrecedes(interJ),
						"the relation " + interI + " " + AllenRelation.precedes + " " + interJ);
				Assert.assertFalse(interI.isStartedBy(interJ),
						"the relation " + interI + " " + AllenRelation.startedBy + " " + interJ);
				Assert.assertFalse(interI.isStarts(interJ),
						"the relation " + interI + " " + AllenRelation.starts + " " + interJ);
				break;

			// Reached only for a relation value that has no case above. It fails the test outright
			// instead of passing an unchecked row.
			default:
				Assert.assertTrue(false, "case UNDEFINED for " + "Allen relation");
		}
	}

	/**
	 * Checks rejected bound strings first, then Java's own infinity parsing, and then the
	 * open/closed flags of every fixture field.
	 */
	@Test
	public void buildBoundInterval() {
		// Only the left string varies in these checks; the right bound "0.0" is the same in each.
		// "inf" and "+inf" are both expected to give the positive-infinity reason, so the two
		// spellings must stay treated alike.
		checkBuildBoundInterval("-inf", "0.0", BoundType.LCRC, "bound interval with left minus infinity is not allowed");
		checkBuildBoundInterval("inf", "0.0", BoundType.LCRC,
				"bound interval with left positive infinity is not allowed");
		checkBuildBoundInterval("+inf", "0.0", BoundType.LCRC,
				"bound interval with left positive infinity is not allowed");

		// Java's Double.valueOf spells infinity as "Infinity" with an optional sign and does not
		// accept "inf". These asserts pin the JDK behaviour to the NEGATIVE_INFINITY and
		// POSITIVE_INFINITY constants.
		Double negativeInfinity = Double.valueOf("-Infinity");
		Double positiveInfinity = Double.valueOf("+Infinity");
		Assert.assertTrue(negativeInfinity.isInfinite());
		Assert.assertTrue(positiveInfinity.isInfinite());
		Assert.assertTrue(negativeInfinity.equals(Double.valueOf(Double.NEGATIVE_INFINITY)));
		Assert.assertTrue(positiveInfinity.equals(Double.valueOf(Double.POSITIVE_INFINITY)));

		// Every fixture is queried with the open or closed predicate that matches its BoundType,
		// or its flag for the two-argument form. This covers both ends of all closed-ended,
		// open-ended and mixed fixtures.
		Assert.assertTrue(LC00RC.isLeftClosed() && LC00RC.isRightClosed());
		Assert.assertTrue(LC11RC.isLeftClosed() && LC11RC.isRightClosed());
		Assert.assertTrue(LC22RC.isLeftClosed() && LC22RC.isRightClosed());
		Assert.assertTrue(LC33RC.isLeftClosed() && LC33RC.isRightClosed());

		Assert.assertTrue(LO01RO.isLeftOpened() && LO01RO.isRightOpened());
		Assert.assertTrue(LO01RC.isLeftOpened() && LO01RC.isRightClosed());
		Assert.assertTrue(LC01RO.isLeftClosed() && LC01RO.isRightOpened());
		Assert.assertTrue(LC01RC.isLeftClosed() && LC01RC.isRightClosed());

		Assert.assertTrue(LO12RO.isLeftOpened() && LO12RO.isRightOpened());
		Assert.assertTrue(LO12RC.isLeftOpened() && LO12RC.isRightClosed());
		Assert.assertTrue(LC12RO.isLeftClosed() && LC12RO.isRightOpened());
		Assert.assertTrue(LC12RC.isLeftClosed() && LC12RC.isRightClosed());

		Assert.assertTrue(LO02RC.isLeftOpened() && LO02RC.isRightClosed());
		Assert.assertTrue(LC02RC.isLeftClosed() && LC02RC.isRightClosed());

		Assert.assertTrue(LO03RC.isLeftOpened() && LO03RC.isRightClosed());
		Assert.assertTrue(LC03RC.isLeftClosed() && LC03RC.isRightClosed());

		Assert.assertTrue(LO13RO.isLeftOpened() && LO13RO.isRightOpened());
		Assert.assertTrue(LO13RC.isLeftOpened() && LO13RC.isRightClosed());
		Assert.assertTrue(LC13RC.isLeftClosed() && LC13RC.isRightClosed());

		Assert.assertTrue(LO23RC.isLeftOpened() && LO23RC.isRightClosed());
		Assert.assertTrue(LC23RC.isLeftClosed() && LC23RC.isRightClosed());

		// The two-argument intervals are expected to be right-opened whether the left flag is set
		// or not, so only the left predicate changes between each LO/LC pair.
		Assert.assertTrue(LO0ooRO.isLeftOpened() && LO0ooRO.isRightOpened());
		Assert.assertTrue(LC0ooRO.isLeftClosed() && LC0ooRO.isRightOpened());

		Assert.assertTrue(LO1ooRO.isLeftOpened() && LO1ooRO.isRightOpened());
		Assert.assertTrue(LC1ooRO.isLeftClosed() && LC1ooRO.isRightOpened());

		Assert.assertTrue(LO2ooRO.isLeftOpened() && LO2ooRO.isRightOpened());
		Assert.assertTrue(LC2ooRO.isLeftClosed() && LC2ooRO.isRightOpened());

		Assert.assertTrue(LO3ooRO.isLeftOpened() && LO3ooRO.isRightOpened());
		Assert.assertTrue(LC3ooRO.isLeftClosed() && LC3ooRO.isRightOpened());
	}

	/**
	 * A closed interval with equal ends is expected to be a point. A half-open span and a
	 * two-argument interval are not.
	 */
	@Test
	public void isPoint() {
		Assert.assertTrue(LC00RC.isPoint(), LC00RC + " is a point");
		Assert.assertFalse(LC01RO.isPoint(), LC01RO + " is NOT a point");
		Assert.assertFalse(LC0ooRO.isPoint(), LC0ooRO + " is NOT a point");
	}

	/**
	 * Checks which from/to/type combinations are conflicts, without building an interval.
	 */
	@Test
	public void isConflict() {
		// A null value on either side is expected to count as a conflict rather than throw.
		WrapperJavaDouble wjfnull = null;
		Assert.assertTrue(BoundInterval.isConflict(wjfnull, WJF0, BoundType.LCRC), "from is null");
		Assert.assertTrue(BoundInterval.isConflict(WJF0, wjfnull, BoundType.LCRC), "to is null");

		// from greater than to is a conflict whatever the ends are; here [1,0] is used.
		Assert.assertTrue(BoundInterval.isConflict(WJF1, WJF0, BoundType.LCRC), "from(" + WJF1 + ") > to(" + WJF0 + ")");
		// With from == to, any open end leaves no value inside: (1,1], [1,1) and (1,1) all
		// conflict, and only the closed [1,1] is accepted.
		Assert.assertTrue(BoundInterval.isConflict(WJF1, WJF1, BoundType.LORC),
				"from(" + WJF1 + ") == to(" + WJF1 + ") but type is " + BoundType.LORC);
		Assert.assertTrue(BoundInterval.isConflict(WJF1, WJF1, BoundType.LCRO),
				"from(" + WJF1 + ") == to(" + WJF1 + ") but type is " + BoundType.LCRO);
		Assert.assertTrue(BoundInterval.isConflict(WJF1, WJF1, BoundType.LORO),
				"from(" + WJF1 + ") == to(" + WJF1 + ") but type is " + BoundType.LORO);
		Assert.assertFalse(BoundInterval.isConflict(WJF1, WJF1, BoundType.LCRC),
				"from(" + WJF1 + ") == to(" + WJF1 + ") and type is " + BoundType.LCRC);
	}

	/**
	 * beginAs is expected to be true only when the left value and its closedness both match. The
	 * right end plays no part, as LC01RC against LC01RO shows.
	 */
	@Test
	public void beginAs() {
		Assert.assertTrue(LC01RC.beginAs(LC01RC), LC01RC + " beginAs " + LC01RC);
		Assert.assertTrue(LC01RC.beginAs(LC01RO), LC01RC + " beginAs " + LC01RO);
		Assert.assertTrue(LO01RC.beginAs(LO01RO), LO01RC + " beginAs " + LO01RO);

		// A two-argument interval is compared on its left end like any other: (0,1] and LO0ooRO
		// both begin open at 0.
		Assert.assertTrue(LO01RC.beginAs(LO0ooRO), LO01RC + " beginAs " + LO0ooRO);

		// The same value 0 with different closedness is expected to be false in both directions.
		Assert.assertFalse(LC01RC.beginAs(LO01RO), LC01RC + " beginAs " + LO01RO);
		Assert.assertFalse(LO01RO.beginAs(LC01RC), LO01RO + " beginAs " + LC01RC);
		Assert.assertFalse(LC01RC.beginAs(LC12RC), LC01RC + " beginAs " + LC12RC);
		Assert.assertFalse(LC12RC.beginAs(LC01RC), LC12RC + " beginAs " + LC01RC);
	}

	/**
	 * endAs mirrors beginAs on the right end. The value and its closedness must match, and the
	 * left end is ignored.
	 */
	@Test
	public void endAs() {
		Assert.assertTrue(LC01RC.endAs(LC01RC), LC01RC + " endAs " + LC01RC);
		Assert.assertTrue(LC01RC.endAs(LO01RC), LC01RC + " endAs " + LO01RC);
		// (0,3] and (1,3] start differently but share the closed end 3.
		Assert.assertTrue(LO03RC.endAs(LO13RC), LO03RC + " endAs " + LO13RC);

		// Two intervals without a finite right end are expected to end alike. A finite closed end
		// never matches one of them, as the next check shows.
		Assert.assertTrue(LO0ooRO.endAs(LO0ooRO), LO0ooRO + " endAs " + LO0ooRO);

		Assert.assertFalse(LC01RC.endAs(LO0ooRO), LC01RC + " endAs " + LO0ooRO);

		Assert.assertFalse(LC01RC.endAs(LO01RO), LC01RC + " endAs " + LO01RO);
		Assert.assertFalse(LO01RO.endAs(LC01RC), LO01RO + " endAs " + LC01RC);
		Assert.assertFalse(LC01RC.endAs(LC12RC), LC01RC + " endAs " + LC12RC);
		Assert.assertFalse(LC12RC.endAs(LC01RC), LC12RC + " endAs " + LC01RC);
	}

	/**
	 * beginBefore is strict: an interval does not begin before itself.
	 */
	@Test
	public void beginBefore() {
		Assert.assertFalse(LC01RC.beginBefore(LC01RC), LC01RC + " beginBefore " + LC01RC);
		// Both intervals start at 0, and the closed start counts as earlier than the open one.
		Assert.assertTrue(LC01RC.beginBefore(LO01RC), LC01RC + " beginBefore " + LO01RC);
		Assert.assertTrue(LC01RC.beginBefore(LC12RC), LC01RC + " beginBefore " + LC12RC);
		Assert.assertFalse(LC12RC.beginBefore(LC01RC), LC12RC + " beginBefore " + LC01RC);
	}

	/**
	 * endBefore is strict and compares right ends only, including their closedness.
	 */
	@Test
	public void endBefore() {
		Assert.assertFalse(LC01RC.endBefore(LC01RC), LC01RC + " ! endBefore " + LC01RC);
		// Both end closed at 1, so neither ends before the other.
		Assert.assertFalse(LC01RC.endBefore(LO01RC), LC01RC + " ! endBefore " + LO01RC);
		Assert.assertFalse(LC12RC.endBefore(LC01RC), LC12RC + " ! endBefore " + LC01RC);
		Assert.assertFalse(LC11RC.endBefore(LC11RC), LC11RC + " ! endBefore " + LC11RC);
		// LC01RC and LC11RC end at 1 and LC12RC ends at 2. Since 1 < 2, both are before it,
		// whatever their left ends.
		Assert.assertTrue(LC01RC.endBefore(LC12RC), LC01RC + " endBefore " + LC12RC);
		Assert.assertTrue(LC11RC.endBefore(LC12RC), LC11RC + " endBefore " + LC12RC);
		// A finite end is expected to come before the end of a two-argument interval, even one
		// starting earlier at 0.
		Assert.assertTrue(LC11RC.endBefore(LO0ooRO), LC11RC + " endBefore " + LO0ooRO);
		Assert.assertTrue(LC11RC.endBefore(LC22RC), LC11RC + " endBefore " + LC22RC);

	}

	/**
	 * Each hull is compared with isEqual against the expected fixture, so the test checks values
	 * and closedness rather than object identity.
	 */
	@Test
	public void convexHull() {
		Assert.assertTrue(LC01RC.isEqual(LC01RC.convexHull(LC01RC)), LC01RC + " convexHull " + LC01RC);
		// At equal end values the closed end is kept: (0,1) hull [0,1] gives [0,1].
		Assert.assertTrue(LC01RC.isEqual(LO01RO.convexHull(LC01RC)), LO01RO + " convexHull " + LC01RC);

		// The hull fills the gap (1,2). The lowest start keeps its openness and the highest end
		// keeps its closedness, so (0,1] and [2,3] give (0,3].
		Assert.assertTrue(LO03RC.isEqual(LO01RC.convexHull(LC23RC)), LC01RC + " convexHull " + LC23RC);

		Assert.assertTrue(LC1ooRO.isEqual(LC1ooRO.convexHull(LC1ooRO)), LC1ooRO + " convexHull " + LC1ooRO);
		// [0,1] joined with LC1ooRO keeps the closed 0 and takes on the other interval's
		// open-ended right side, giving LC0ooRO.
		Assert.assertTrue(LC0ooRO.isEqual(LC01RC.convexHull(LC1ooRO)), LC01RC + " convexHull " + LC1ooRO);
	}

	/**
	 * Each expected sum is compared with isEqual against a fixture.
	 */
	@Test
	public void minkowskiSum() {
		// Ends add pairwise: [1,2] plus [0,1] gives [1+0, 2+1], which is [1,3].
		Assert.assertTrue(LC13RC.isEqual(LC12RC.minkowskiSum(LC01RC)), LC12RC + " minkowskiSum " + LC01RC);
		// An end of the sum is closed only when both added ends are closed, so (1,2) plus [0,1]
		// gives (1,3).
		Assert.assertTrue(LO13RO.isEqual(LO12RO.minkowskiSum(LC01RC)), LO12RO + " minkowskiSum " + LC01RC);

		Assert.assertTrue(LO13RO.isEqual(LC12RC.minkowskiSum(LO01RO)), LC12RC + " minkowskiSum " + LO01RO);
		// (1,2] plus [0,1): the left 1 open plus 0 closed gives an open 1, and the right 2 closed
		// plus 1 open gives an open 3, so the result is (1,3). The next row swaps which side is
		// open and gets the same result.
		Assert.assertTrue(LO13RO.isEqual(LO12RC.minkowskiSum(LC01RO)), LO12RC + " minkowskiSum " + LC01RO);
		Assert.assertTrue(LO13RO.isEqual(LC12RO.minkowskiSum(LO01RC)), LC12RO + " minkowskiSum " + LO01RC);

		// With a two-argument interval, the left ends add as usual and the right side stays
		// open-ended. (0,1] plus [1,…) gives an open 1 because one addend is open. Only [0,1] plus
		// LC1ooRO keeps a closed left end.
		Assert.assertTrue(LO1ooRO.isEqual(LO01RC.minkowskiSum(LC1ooRO)), LO01RC + " minkowskiSum " + LC1ooRO);
		Assert.assertTrue(LO1ooRO.isEqual(LC01RC.minkowskiSum(LO1ooRO)), LC01RC + " minkowskiSum " + LO1ooRO);
		Assert.assertTrue(LO1ooRO.isEqual(LO01RC.minkowskiSum(LO1ooRO)), LO01RC + " minkowskiSum " + LO1ooRO);
		Assert.assertTrue(LC1ooRO.isEqual(LC01RC.minkowskiSum(LC1ooRO)), LC01RC + " minkowskiSum " + LC1ooRO);

	}

	/**
	 * Compares getAllenRelationUnsafe with the expected relation. TestNG's assertEquals takes
	 * (actual, expected, message), so the computed value goes first for failure output to label
	 * the two correctly.
	 */
	private void testGetAllenRelationUnsafe(BoundInterval<WrapperJavaDouble> intI, AllenRelation reference,
			BoundInterval<WrapperJavaDouble> intJ) {
		AllenRelation computed = BoundInterval.getAllenRelationUnsafe(intI, intJ);
		Assert.assertEquals(computed, reference,
				"AllenRelationBis: " + intI + " '" + reference + "' " + intJ);
	}

	/**
	 * Same comparison for getAllenRelation. The message layout "left 'relation' right" matches how
	 * table rows read.
	 */
	private void testGetAllenRelation(BoundInterval<WrapperJavaDouble> intI, AllenRelation reference,
			BoundInterval<WrapperJavaDouble> intJ) {
		AllenRelation computed = BoundInterval.getAllenRelation(intI, intJ);
		Assert.assertEquals(computed, reference, "AllenRelation: " + intI + " '" + reference + "' " + intJ);
	}

	/**
	 * Feeds the same rows to the classifier. The helper takes the relation between the two
	 * intervals, unlike isAllenRelationTest, which takes it last. A row that passes
	 * isAllenRelation but fails here means the classifier and the predicates disagree.
	 */
	@Test
	public void getAllenRelation() {
		for (InterAllenRelInter inter : ARRAY_TEST) {
			testGetAllenRelation(inter.getLeft(), inter.getRelation(), inter.getRight());
		}
		for (InterAllenRelInter inter : ARRAY_TEST_wINFINITY) {
			testGetAllenRelation(inter.getLeft(), inter.getRelation(), inter.getRight());
		}

	}

}
