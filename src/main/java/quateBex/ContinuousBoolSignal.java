/*
 * Represents a Boolean signal as a time-ordered list of ContinuousBoolInterval samples and
 * computes temporal-logic operators on it, each returning a newly built signal named through
 * NortaTecUtil.formSignalName. Operators that take an interval dispatch on BoundCat.get(interval).
 * Unbounded categories go to strict forms, non-strict forms (the input combined with OR or AND) or
 * closed forms. Point and bounded categories run sweeps that map samples through minkowskiDiff
 * (future operators) or minkowskiSum (past operators), clip them to the domain, and merge the
 * mapped spans by Allen relation. Always and historically also come from duality, and since and
 * until work on StepInterval.decompose of two signals.
 */
package quateBex;

import static logging.YJLog.logg;
import static nortaTec.definition.OperatorType.ALWAYS;
import static nortaTec.definition.OperatorType.ALWAYS_NS;
import static nortaTec.definition.OperatorType.EVENTUALLY;
import static nortaTec.definition.OperatorType.EVENTUALLY_NS;
import static nortaTec.definition.OperatorType.FALL;
import static nortaTec.definition.OperatorType.HISTORICALLY;
import static nortaTec.definition.OperatorType.HISTORICALLY_NS;
import static nortaTec.definition.OperatorType.ONCE;
import static nortaTec.definition.OperatorType.ONCE_NS;
import static nortaTec.definition.OperatorType.RISE;
import static nortaTec.definition.OperatorType.SINCE;
import static nortaTec.definition.OperatorType.SINCE_NS;
import static nortaTec.definition.OperatorType.UNTIL;
import static nortaTec.definition.OperatorType.UNTIL_NS;

import exceptions.AddSampleException;
import exceptions.SignalException;

import fenveVio.AllenRelation;
import fenveVio.BoundCat;
import fenveVio.BoundInterval;
import fenveVio.BoundType;
import fenveVio.StepInterval;
import fenveVio.StepValueType;

import quateBex.constant.ConstantBoolSignal;
import quateBex.sample.ContinuousBoolInterval;

import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.JamtFloat;
import brileRex.number.JamtNumber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Optional;
import java.util.Stack;

import nortaTec.NortaTecUtil;
import nortaTec.utils.OperationNames;

/**
 * Samples are read through getFirst, getLast and list iterators of the superclass, in time order.
 * The span from the first sample's start to the last sample's end is the domain that the sweep
 * operators clip their output to.
 */
public class ContinuousBoolSignal
		extends AbstractSampledSignal<ContinuousBoolInterval>
		implements TemporalOperations<JamtFloat,ContinuousBoolInterval,ContinuousBoolSignal>,
		ContinuousSignalCombinatorialOperations<WrapperJavaBoolean, ContinuousBoolInterval, ConstantBoolSignal,
				ContinuousBoolSignal> {

	
	/********************************/
	/*    CONSTRUCTOR               */
	/********************************/

	public ContinuousBoolSignal(String name) {
		super(name);
	};
	
	public ContinuousBoolSignal() {
		super();
	}

	
	/********************************/
	/*    UTIL METHODS              */
	/********************************/

	/**
	 * Compute the domain interval of time spanned by this signal.
	 * 
	 * @return the domain
	 */
	@Override
	public BoundInterval getDomain() {
		// An empty signal yields BoundInterval.EMPTY. Otherwise only the two outer samples are
		// read: the domain is open or closed on the left like the first sample and on the right
		// like the last. For example, samples [0,2[ and [2,5] give [0,5]. Any gap between samples
		// is not detected here.
		if (this.isEmpty())
			return BoundInterval.EMPTY;
    	BoundInterval first=getFirst().getInterval();
    	BoundInterval last=getLast().getInterval();
		BoundInterval domain = new BoundInterval<>(first.getFrom(), last.getTo(), first.isLeftClosed(),
				last.isRightClosed());
		return domain;
	}

	/**
	 * Overrides the factory hook with an empty ContinuousBoolInterval, so generic callers get a
	 * sample of this signal's own type.
	 */
	@Override
	public ContinuousBoolInterval getNewBoolSample() {
		return new ContinuousBoolInterval();
	}

	/**
	 * Overrides the factory hook with an empty, unnamed ContinuousBoolSignal of this same class.
	 */
	@Override
	public ContinuousBoolSignal getNewBoolSignal() {
		return new ContinuousBoolSignal();
	}

	

	/**********************************/
	/* TEMPORAL OPERATORS             */
	/**********************************/
	
	@Override
	public ContinuousBoolSignal always() throws AddSampleException {
		// The unbounded strict always has no window to sweep, so it delegates to the closed form
		// in alwaysBwd.
		return alwaysBwd();
	}
	/**
	 * Strict, unbounded always computed from the first and last samples only, so its cost does not
	 * depend on the signal size. An empty signal matches neither size branch and yields a result
	 * with no samples.
	 */
	public ContinuousBoolSignal alwaysBwd() throws AddSampleException {
		ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(ALWAYS,this));
		ContinuousBoolSignal in = this;
		int signalSize = in.size();
		
		/* Corner cases signal of size <= 1 */
		if (signalSize == 1) {
			ContinuousBoolInterval inter = in.getFirst();
			// A point sample has no later instant within the signal, so the result is true there
			// whatever the input value.
			if (inter.getInterval().isPoint()) {
				ret.addSample(new ContinuousBoolInterval(inter.getInterval(), WrapperJavaBoolean.getTrue()));
			} else
			if (!(inter.getValue().getValue()) && (inter.isRightClosed())) {
				ret.addSample(new ContinuousBoolInterval(inter.getFrom(), inter.getTo(), WrapperJavaBoolean.getFalse(), true, false));
				ret.addSample(new ContinuousBoolInterval(inter.getTo(), inter.getTo(), WrapperJavaBoolean.getTrue(), true, true));
			} else {
				// Otherwise the value is copied over the same span, with the left bound forced
				// closed and the right bound kept from the sample.
				ret.addSample(new ContinuousBoolInterval(inter.getFrom(), inter.getTo(), inter.getValue(), true, inter.isRightClosed()));
			}
		} else if (signalSize > 1) {

			/* False ]-oo;...[false] [first] ... [last];True ] */
			ContinuousBoolInterval first=in.getFirst();
			ContinuousBoolInterval last=in.getLast();
			// Only the last sample's value is read. When it is true, the result is false from the
			// first sample's start up to, but excluding, the last sample's start, and true over
			// the last sample's span closed on the left. For example, false [0,2[ then true [2,5]
			// gives false [0,2[ and true [2,5].
			if (last.getValue().getValue()) {
				// Skips the false part when the first and last samples start at the same point,
				// where that part would be empty.
				if (!(first.getFrom().isEqual(last.getFrom()))) {
					ret.addSample(new ContinuousBoolInterval(first.getFrom(), last.getFrom(),
							WrapperJavaBoolean.getFalse(), first.isLeftClosed(), false));
				}
				ret.addSample(new ContinuousBoolInterval(last.getFrom(), last.getTo(), WrapperJavaBoolean.getTrue(), true,
						last.isRightClosed()));
			} else {
				// A false last sample makes the result false over the whole domain, with bounds
				// copied from the two outer samples.
				ret.addSample(new ContinuousBoolInterval(first.getFrom(), last.getTo(), WrapperJavaBoolean.getFalse(),
								first.isLeftClosed(), last.isRightClosed()));
			}
		}
		return ret;
	}

	
	

	/**
	 * always interval computation, dispatched on the category of the interval
	 * (see {@link BoundCat#get(BoundInterval)}). {@inheritDoc}
	 */

	@Override
	public ContinuousBoolSignal always(BoundInterval interval) throws SignalException {
		ContinuousBoolSignal ret = null;
		// RINF_LOZERO maps to the strict always(), RINF_LCZERO to alwaysNS, and RINF_LNONZERO,
		// POINT and DEFAULT to the not-eventually-not composition. Any other category leaves ret
		// null, and that null is returned.
		switch (BoundCat.get(interval)) {
		case RINF_LOZERO:
			ret = always();
			break;
		case RINF_LCZERO:
			ret = alwaysNS();
			break;
		case RINF_LNONZERO:
			ret = alwaysRINF_LNONZERO(interval);
			break;
		case POINT:
		case DEFAULT:
			ret = alwaysComposed(interval);
			break;
		default:
		}
		return ret;
	}

	@Override
	public ContinuousBoolSignal alwaysNS() throws SignalException {
		// The non-strict form also requires the current instant, hence the AND with this. The name
		// is set after the combination so that it carries the ALWAYS_NS form.
		ContinuousBoolSignal ret = this.and(always());
		ret.setName(NortaTecUtil.formSignalName(ALWAYS_NS,this));
		return ret;
	}

	private ContinuousBoolSignal alwaysRINF_LNONZERO(BoundInterval interval) {
		return alwaysRINF_LNONZEROComposed(interval);
	}
	/**
	 * Uses the duality always_I(phi) = not eventually_I(not phi). The eventually call dispatches
	 * again on the category of the same interval, so a RINF_LNONZERO interval ends up in the
	 * closed form eventuallyRINF_LNONZERO.
	 */
	private ContinuousBoolSignal alwaysRINF_LNONZEROComposed(BoundInterval interval) {
		ContinuousBoolSignal phi = this;
		ContinuousBoolSignal notPhi = phi.not();
		ContinuousBoolSignal eventuallyNotPhi = notPhi.eventually(interval);
		ContinuousBoolSignal ret = eventuallyNotPhi.not();
		ret.setName(NortaTecUtil.formSignalName(ALWAYS,phi.getName(),interval));
		return ret;
	}
	/**
	 * Same duality for POINT and DEFAULT intervals, where eventually routes to the forward sweep
	 * eventuallyFwd. The trace calls log each intermediate signal in turn.
	 */
	private ContinuousBoolSignal alwaysComposed(BoundInterval interval) {
		ContinuousBoolSignal ret;
		ContinuousBoolSignal phi = this;
		logg.trace("phi: {}", phi.printSamples());
		ContinuousBoolSignal notPhi = phi.not();
		logg.trace("notPhi: {}", notPhi.printSamples());
		ContinuousBoolSignal eventuallyNotPhi = notPhi.eventually(interval);
		logg.trace("eventuallyNotPhi: {}", eventuallyNotPhi.printSamples());
		ret = eventuallyNotPhi.not();
		ret.setName(NortaTecUtil.formSignalName(ALWAYS,phi.getName(),interval));
		return ret;
	}

	/**
	 * Forward sweep for bounded always. Each false sample is mapped through minkowskiDiff with the
	 * interval. The mapped spans become false in the result, and the gaps between them and up to
	 * the domain edges become true.
	 */
	public ContinuousBoolSignal alwaysFwd(BoundInterval interval) throws SignalException {
		ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(ALWAYS,this.getName(),interval));
		ContinuousBoolSignal in = this;
		BoundInterval domain = this.getDomain();
		
		ListIterator<ContinuousBoolInterval> iter = in.listIterator();
		BoundInterval lastAddedInterval = null;
		boolean initIsDone = false;
		// Initial phase: skips true samples and false samples whose mapped span is empty, until
		// one yields a non-empty span. Only this first mapping uses the three-argument
		// minkowskiDiff that also receives the domain.
		while (!initIsDone && iter.hasNext()) {			
			ContinuousBoolInterval nexti = iter.next();
			logg.trace("iter.next: {}", nexti);
			if (nexti.getValue().getValue() == false) {
				BoundInterval nimdInterDomain=nexti.getInterval().minkowskiDiff(interval,domain);
				logg.trace("{} minkowskiDiff {} -> {}",nexti,interval,nimdInterDomain);
				
				if (nimdInterDomain.isEmpty() == false) {
					// A true head is added when the span starts after the domain start. Its right
					// bound is closed exactly when the span's left bound is open, so the two
					// pieces neither overlap nor leave a gap. For example, span [3,5] in domain
					// [0,10] gives true [0,3[.
					if (nimdInterDomain.beginAs(domain) == false) {
						BoundInterval intFirst = new BoundInterval<>(domain.getFrom(), nimdInterDomain.getFrom(), 
								domain.isLeftClosed(), nimdInterDomain.isLeftOpened());
						ret.addSample(new ContinuousBoolInterval(intFirst, WrapperJavaBoolean.getTrue()));
						logg.trace("add first True {}",intFirst);
					}
					lastAddedInterval = nimdInterDomain;
					ret.addSample( new ContinuousBoolInterval(lastAddedInterval, WrapperJavaBoolean.getFalse()));
					logg.trace("add False {}",lastAddedInterval);
					initIsDone=true;
				}
			}
		}
		
		// Main phase: runs only when a first false span exists. Every later false sample is mapped
		// with the two-argument minkowskiDiff and compared to the last false span added.
		if (initIsDone) {
			while (iter.hasNext()) {
				assert(ret.size() > 0);
				ContinuousBoolInterval nexti = iter.next();
				logg.trace("iter.next: "+nexti);
				if (nexti.getValue().getValue() == false) {
					BoundInterval nextiMinkDiff=nexti.getInterval().minkowskiDiff(interval);
					logg.trace(nexti.getInterval()+" minkowskiDiff "+interval +" -> "+nextiMinkDiff);
					// On precedes, the gap between the spans is filled with true using
					// complementary bounds. On meets, overlaps, starts and during, the last false
					// sample is replaced by one running from the old start to the new end. Any
					// other relation sets the new span to null, so it is dropped and the end
					// already reached stays.
					AllenRelation ar = BoundInterval.getAllenRelation(lastAddedInterval, nextiMinkDiff);
					switch (ar) {
					case precedes:
						BoundInterval tttrue = new BoundInterval(lastAddedInterval.getTo(), 
								nextiMinkDiff.getFrom(),lastAddedInterval.isRightOpened(), nextiMinkDiff.isLeftOpened());
						ret.addSample( new ContinuousBoolInterval(tttrue, WrapperJavaBoolean.getTrue()));
						logg.trace("add True "+ tttrue);
						break;
					case meets:
					case overlaps :
					case starts :
					case during :
						ContinuousBoolInterval removed = ret.removeLast();
						logg.trace("removed "+removed);
						nextiMinkDiff = new BoundInterval<>(lastAddedInterval.getFrom(), nextiMinkDiff.getTo(),
								lastAddedInterval.isLeftClosed(), nextiMinkDiff.isRightClosed());
					break;
					default:
						nextiMinkDiff=null;
						break;
					}
										
					if (nextiMinkDiff != null) {
						lastAddedInterval = nextiMinkDiff;
						ret.addSample( new ContinuousBoolInterval(lastAddedInterval, WrapperJavaBoolean.getFalse()));
						logg.trace("add False "+lastAddedInterval);
					}
				}
			}
			// Closes the result with true from the last false span to the domain end, unless that
			// span already ends where the domain ends. The right bound comes from the domain.
			if (!(lastAddedInterval.endAs(domain))) {
				BoundInterval tttrue =
						new BoundInterval<>(lastAddedInterval.getTo(), domain.getTo(),
								lastAddedInterval.isRightOpened(), domain.isRightClosed());
				ret.addSample(new ContinuousBoolInterval(tttrue, WrapperJavaBoolean.getTrue()));
				logg.trace("add last True "+tttrue);
			}				
		}
		
		return ret;
	}
	
	

	@Override
	public ContinuousBoolSignal eventually(BoundInterval interval) throws SignalException {
		logg.trace(" enter eventually"+interval);
		ContinuousBoolSignal ret = null;
		// RINF_LOZERO and RINF_LNONZERO both use the closed form eventuallyRINF_LNONZERO, which
		// takes the interval's left bound and closedness into account. RINF_LCZERO maps to
		// eventuallyNS, and POINT and DEFAULT to the forward sweep. An unmatched category returns
		// null.
		switch (BoundCat.get(interval)) {
		case RINF_LOZERO:
			ret = eventuallyRINF_LNONZERO(interval);
			break;
		case RINF_LCZERO:
			ret = eventuallyNS();
			break;
		case RINF_LNONZERO:
			ret = eventuallyRINF_LNONZERO(interval);
			break;
		case POINT:
		case DEFAULT:
			ret = eventuallyFwd(interval);
			break;
		default:
		}
		return  ret;
	}
	@Override
	public ContinuousBoolSignal eventually() throws AddSampleException{
		// Builds an interval from the zero of the domain start's number type with the flag false,
		// and sends it through eventually(interval). The name is then reset to the plain
		// EVENTUALLY form, without the interval.
		BoundInterval LO0_oo = new BoundInterval<>(this.getDomain().getFrom().getZero(),false);
		ContinuousBoolSignal ret = this.eventually(LO0_oo);
		ret.setName(NortaTecUtil.formSignalName(EVENTUALLY,this.getName()));
		return ret;
	}
	
	/**
	 * Strict unbounded eventually by one backward scan for the last true sample, after which no
	 * true value remains. Everything before that sample's end is true and the rest is false. An
	 * empty signal yields a result with no samples.
	 */
	public ContinuousBoolSignal eventuallyBwd() throws AddSampleException{
		ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(EVENTUALLY,this));
		ContinuousBoolSignal in = this;
		
		ListIterator<ContinuousBoolInterval> iterb = in.listIterator(in.size());
		if (iterb.hasPrevious()) {
			ContinuousBoolInterval first = in.getFirst();
			ContinuousBoolInterval last = in.getLast();
			ContinuousBoolInterval current = last;
			boolean hold = current.getValue().getValue();
			// Walks back from the last sample. When the loop ends, current holds the latest true
			// sample, or the first sample if hold stays false.
			while (!hold && iterb.hasPrevious()) {
				current = iterb.previous();
				hold = current.getValue().getValue();
			};
			if (hold) {
				// The true part reuses the first sample's bound type with the right side opened,
				// because at the true sample's end the strict future no longer reaches it. For
				// example, false [0,2[, true [2,5[, false [5,8] gives true [0,5[ and false [5,8].
				ret.addSample(new ContinuousBoolInterval(first.getFrom(), current.getTo(),
						WrapperJavaBoolean.getTrue(), first.getInterval().getBoundType().openRight()));
				// When the true sample ends before the signal does, the false tail starts closed
				// at that end and takes its right bound from the last sample. When the true sample
				// is itself last, only its closed end point can be false, and that point is added
				// only if the signal includes it.
				if (current.getTo().lesserThan(last.getTo())) {
					ret.addSample(new ContinuousBoolInterval(current.getTo(), last.getTo(),
							WrapperJavaBoolean.getFalse(), last.getInterval().getBoundType().closeLeft()));
				} else {
					if (last.isRightClosed()) {
						ret.addSample(new ContinuousBoolInterval(current.getTo(), last.getTo(),
								WrapperJavaBoolean.getFalse(), BoundType.LCRC));
					}
				}

			} else {
				// No true sample at all: false over the whole span, with bounds copied from the
				// two outer samples.
				ret.addSample(new ContinuousBoolInterval(first.getFrom(), last.getTo(), WrapperJavaBoolean.getFalse(),
						first.isLeftClosed(), last.isRightClosed()));
			}
		}
		return ret;
	}
	
	@Override
	public ContinuousBoolSignal eventuallyNS() throws SignalException {
		// Non-strict eventually is the current value OR the strict eventually. The name is set
		// afterwards to the EVENTUALLY_NS form.
		ContinuousBoolSignal ret = this.or(eventually());
		ret.setName(NortaTecUtil.formSignalName(EVENTUALLY_NS,this));
		return ret;
	}
	
	/* ----------- eventually Interval ----------*/
	
	/**
	 * eventually([a]+oo) = [false]([0,first.from[)[first][true][last] [false] ]first.to+a,+oo[ [CASES][previous=false]
	 *                    = [first][true][last]                                                  [CASES]
	 */
	
	private ContinuousBoolSignal eventuallyRINF_LNONZERO(BoundInterval interval) {
		// Closed form for an unbounded window starting at a. Only the last true sample matters:
		// every time whose window still reaches it is true, and any later time sees only false
		// samples. The true part runs from the domain start to that sample's end minus a. An empty
		// signal yields no samples.
		ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(EVENTUALLY,this.getName(),interval));
		ContinuousBoolSignal in = this;
		BoundInterval domain = in.getDomain();
		
		ListIterator<ContinuousBoolInterval> biter = in.listIterator(in.size());
		if (biter.hasPrevious()) {
			ContinuousBoolInterval inter = biter.previous();
			boolean interIsTrue = inter.getValue().getValue();
			// Backward scan. When it ends, inter is the latest true sample, or the first sample if
			// none is true.
			while (!interIsTrue && biter.hasPrevious()) {
				inter = biter.previous();
				interIsTrue=inter.getValue().getValue();
			}
			
			if (!interIsTrue) {
				ret.addSample(new ContinuousBoolInterval(domain, WrapperJavaBoolean.getFalse()));
			} else {
				// For example, with domain [0,10], last true sample [3,6] and interval [2,+oo[,
				// shiftTo is 4. It is closed because both bounds involved are closed, giving true
				// [0,4] and false ]4,10].
				JamtNumber shiftTo = ((JamtNumber) inter.getTo()).subtract(interval.getFrom());
				boolean shiftIsRightClosed = inter.isRightClosed() && interval.isLeftClosed();
				
				int comp = shiftTo.compareTo(domain.getFrom());
				// There is no true time in the domain when the shifted end lies before the domain
				// start, or lies on it without both it and the domain start being closed. The
				// whole domain is then false.
				boolean noIntersection= comp < 0 || (comp == 0 && !(shiftIsRightClosed && domain.isLeftClosed()))  ;
				if (noIntersection) {
					ret.addSample(new ContinuousBoolInterval(domain, WrapperJavaBoolean.getFalse()));
				} else {
					BoundInterval firstTrue = new BoundInterval(domain.getFrom(), shiftTo,
							domain.isLeftClosed(), shiftIsRightClosed);
					ret.addSample( new ContinuousBoolInterval(firstTrue, WrapperJavaBoolean.getTrue()));
					
					// The false tail is added only when the true part stops before the domain end.
					// It starts open exactly when the true part ends closed.
					if (firstTrue.endBefore(domain)) {
						BoundInterval lastFalse = new BoundInterval(shiftTo,domain.getTo(),
								!shiftIsRightClosed, domain.isRightClosed());
						ret.addSample(new ContinuousBoolInterval(lastFalse, WrapperJavaBoolean.getFalse()));
					}
				}
			}
			
		}
		return ret;
	}
	
	/**
	 * Backward sweep for bounded eventually: true samples are taken from the last one back, mapped
	 * through minkowskiDiff and clipped to the domain. The spans come out latest first, so they
	 * and their false gaps are pushed on a stack; popping it at the end adds them to ret in time
	 * order. The assertion states the precondition that only POINT and DEFAULT intervals reach
	 * this method, checked only when assertions are enabled.
	 */
	public ContinuousBoolSignal eventuallyBwd(BoundInterval interval) throws SignalException {
		assert(BoundCat.get(interval) == BoundCat.POINT || BoundCat.get(interval) == BoundCat.DEFAULT);
		ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(EVENTUALLY,this.getName(),interval));
		ContinuousBoolSignal in = this;
		BoundInterval domain = this.getDomain();
		
		ListIterator<ContinuousBoolInterval> biter = in.listIterator(in.size());
		Stack<ContinuousBoolInterval> resTemp = new Stack<>();
		BoundInterval lastAddedInterval = null;
		logg.trace(" enter eventuallyBwd"+interval);
		boolean initIsDone = false;
		boolean isDone = false;
		// Initial phase: the latest true sample seeds the stack with its clipped span, below which
		// a false tail is pushed first when the span stops before the domain end. If that sample's
		// clipped span is empty, the whole domain is pushed as false and the sweep stops.
		while (!initIsDone && biter.hasPrevious()) {
			ContinuousBoolInterval previ = biter.previous();
			logg.trace("biter.previous: {}", previ);
			if (previ.getValue().getValue() == true) {
				BoundInterval previMinkDiff=previ.getInterval().minkowskiDiff(interval);
				logg.trace("{} minkowskiDiff {} -> {}",previ,interval,previMinkDiff);
				BoundInterval previMinkDiffInterDomain = previMinkDiff.intersection(domain);
				logg.trace("previMinkDiffInterDomain {}",previMinkDiffInterDomain);
				if (previMinkDiffInterDomain.isEmpty() == false) {
					if (previMinkDiffInterDomain.endAs(domain) == false) {
						BoundInterval intLast = new BoundInterval<>(previMinkDiffInterDomain.getTo(), domain.getTo(), 
								previMinkDiffInterDomain.isRightOpened(), domain.isRightClosed());						
						resTemp.push(new ContinuousBoolInterval(intLast, WrapperJavaBoolean.getFalse()));
						logg.trace("push False {}",intLast);
					}
					lastAddedInterval = previMinkDiffInterDomain;
					resTemp.push(new ContinuousBoolInterval(lastAddedInterval, WrapperJavaBoolean.getTrue()));
					logg.trace("push True {}",lastAddedInterval);
					initIsDone=true;
					// The sweep can stop as soon as a true span reaches the domain start, since
					// earlier samples could only add true where the result is already true.
					isDone = lastAddedInterval.beginAs(domain); 
				}
				else {
					logg.trace("push domain False {}",domain);
					resTemp.push(new ContinuousBoolInterval(domain, WrapperJavaBoolean.getFalse()));
					isDone=true;
					break;
				}
			}
		}
		
		if (initIsDone) {
			while ((!isDone) && biter.hasPrevious()) {
				assert(resTemp.size() > 0);
				ContinuousBoolInterval previ = biter.previous();
				logg.trace(("biter.previous: "+previ));
				if (previ.getValue().getValue() == true) {
					BoundInterval previMinkDiff=previ.getInterval().minkowskiDiff(interval);
					logg.trace(previ.getInterval()+" minkowskiDiff "+interval +" -> "+previMinkDiff);
					BoundInterval previMinkDiffInterDomain = previMinkDiff.intersection(domain);
					logg.trace("previMinkDiffInterDomain {}",previMinkDiffInterDomain);
					// An earlier true sample whose clipped span is empty sets isDone, which ends
					// the loop.
					if(previMinkDiffInterDomain.isEmpty()) {
						isDone = true;
						continue;
					}
					
					/* If non empty => eliminate last True with first False interval */
					AllenRelation ar = BoundInterval.getAllenRelation(previMinkDiffInterDomain, lastAddedInterval);
					switch (ar) {
					case precedes:
						BoundInterval ttfalse = new BoundInterval(previMinkDiffInterDomain.getTo(), 
								lastAddedInterval.getFrom(),previMinkDiffInterDomain.isRightOpened(), lastAddedInterval.isLeftOpened());						
						resTemp.push(new ContinuousBoolInterval(ttfalse, WrapperJavaBoolean.getFalse()));
						logg.trace("push False "+ttfalse);
						break;
					case meets:
					case overlaps:
					case finishedBy:
					case contains:
						ContinuousBoolInterval removed = resTemp.pop();
						logg.trace("removed "+removed);
						previMinkDiffInterDomain = new BoundInterval<>(previMinkDiffInterDomain.getFrom(),lastAddedInterval.getTo(),
								previMinkDiffInterDomain.isLeftClosed(), lastAddedInterval.isRightClosed());
					break;
					default:
						previMinkDiffInterDomain=null;
						break;
					}

					if(previMinkDiffInterDomain !=null) {
						lastAddedInterval = previMinkDiffInterDomain;
						resTemp.push(new ContinuousBoolInterval(lastAddedInterval, WrapperJavaBoolean.getTrue()));
						logg.trace("push True "+lastAddedInterval);
						isDone = previMinkDiffInterDomain.beginAs(domain);
					}
				}
			}
			// A false head from the domain start is pushed last, so it is popped first and becomes
			// the earliest sample.
			if (!(lastAddedInterval.beginAs(domain))) {				
				BoundInterval ttfalse =
						new BoundInterval<>( domain.getFrom(),lastAddedInterval.getFrom(),
								domain.isLeftClosed(),lastAddedInterval.isLeftOpened());
				resTemp.push(new ContinuousBoolInterval(ttfalse, WrapperJavaBoolean.getFalse()));
				logg.trace("push last False "+ttfalse);
			}				
		}
		
		// Popping reverses the push order, so the samples enter ret from earliest to latest.
		while(!resTemp.empty()) {
			ContinuousBoolInterval cbi = resTemp.pop();
			logg.trace("add "+cbi);
			ret.addSample(cbi);
		}
		return ret;
	}
	
	
	/**
	 * Forward sweep for bounded eventually, the mirror of alwaysFwd with the values swapped. True
	 * samples are mapped through minkowskiDiff, only the first non-empty one is clipped to the
	 * domain, and the mapped spans become true with false in between. For example, if the first
	 * true sample maps to [2,5] in domain [0,10] and no other follows, the result is false [0,2[,
	 * true [2,5], false ]5,10].
	 */
	public ContinuousBoolSignal eventuallyFwd(BoundInterval interval) throws SignalException {
		ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(EVENTUALLY,this.getName(),interval));
		ContinuousBoolSignal in = this;
		BoundInterval domain = this.getDomain();
		
		ListIterator<ContinuousBoolInterval> iter = in.listIterator();
		BoundInterval lastAddedInterval = null;
		boolean initIsDone = false;
		while (!initIsDone && iter.hasNext()) {			
			ContinuousBoolInterval nexti = iter.next();
			logg.trace("iter.next: {}", nexti);
			if (nexti.getValue().getValue() == true) {
				BoundInterval nextiMinkDiff=nexti.getInterval().minkowskiDiff(interval);
				logg.trace("{} minkowskiDiff {} -> {}",nexti,interval,nextiMinkDiff);
				BoundInterval nextiMinkDiffInterDomain = nextiMinkDiff.intersection(domain);
				logg.trace("nextiMinkDiffInterDomain {}",nextiMinkDiffInterDomain);
				// The false head ends where the true span starts, with complementary closedness,
				// so no point is covered twice or left out.
				if (nextiMinkDiffInterDomain.isEmpty() == false) {
					if (nextiMinkDiffInterDomain.beginAs(domain) == false) {
						BoundInterval intFirst = new BoundInterval(domain.getFrom(), nextiMinkDiffInterDomain.getFrom(), 
								domain.isLeftClosed(), nextiMinkDiffInterDomain.isLeftOpened());						
						ret.addSample(new ContinuousBoolInterval(intFirst, WrapperJavaBoolean.getFalse()));
						logg.trace("add False {}",intFirst);
					}
					lastAddedInterval = nextiMinkDiffInterDomain;
					ret.addSample( new ContinuousBoolInterval(lastAddedInterval, WrapperJavaBoolean.getTrue()));
					logg.trace("add True {}",lastAddedInterval);
					initIsDone=true;
				}
			}
		}
		
		if (initIsDone) {
			while (iter.hasNext()) {
				assert(ret.size() > 0);
				ContinuousBoolInterval nexti = iter.next();
				logg.trace(("iter.next: "+nexti));
				if (nexti.getValue().getValue() == true) {
					// Later spans are not clipped. The final comparison against the domain end
					// decides whether a false tail is still needed.
					BoundInterval nextiMinkDiff=nexti.getInterval().minkowskiDiff(interval);
					logg.trace(nexti.getInterval()+" minkowskiDiff "+interval +" -> "+nextiMinkDiff);
					// Merged as in alwaysFwd. A gap becomes false, and meeting or overlapping true
					// spans are joined from the last start to the new end, replacing the last
					// sample.
					AllenRelation ar = BoundInterval.getAllenRelation(lastAddedInterval, nextiMinkDiff);
					switch (ar) {
					case precedes:
						BoundInterval ttfalse = new BoundInterval(lastAddedInterval.getTo(), 
								nextiMinkDiff.getFrom(),lastAddedInterval.isRightOpened(), nextiMinkDiff.isLeftOpened());						
						ret.addSample( new ContinuousBoolInterval(ttfalse, WrapperJavaBoolean.getFalse()));
						logg.trace("add False "+ttfalse);
						break;
					case meets:
					case overlaps :
					case starts :
					case during :
						ContinuousBoolInterval removed = ret.removeLast();
						logg.trace("removed "+removed);
						nextiMinkDiff = new BoundInterval<>(lastAddedInterval.getFrom(), nextiMinkDiff.getTo(),
								lastAddedInterval.isLeftClosed(), nextiMinkDiff.isRightClosed());
					break;
					default:
						nextiMinkDiff=null;
						break;
					}
										
					if (nextiMinkDiff != null) {
						lastAddedInterval = nextiMinkDiff;
						ret.addSample( new ContinuousBoolInterval(lastAddedInterval, WrapperJavaBoolean.getTrue()));
						logg.trace("add True "+lastAddedInterval);
					}
				}
			}
			// Adds a false tail from the last true span to the domain end, unless that span
			// already ends where the domain ends.
			if (!(lastAddedInterval.endAs(domain))) {				
				BoundInterval ttfalse =
						new BoundInterval<>(lastAddedInterval.getTo(), domain.getTo(),
								lastAddedInterval.isRightOpened(), domain.isRightClosed());
				ret.addSample(new ContinuousBoolInterval(ttfalse, WrapperJavaBoolean.getFalse()));
				logg.trace("add last False "+ttfalse);
			}				
		} else {
			// No true sample produced a non-empty clipped span, so the whole domain is false.
			ret.addSample(new ContinuousBoolInterval(domain, WrapperJavaBoolean.getFalse()));
		}
		
		return ret;
	}

	/**
	 * Marks each true-to-false change as a single closed true point at the start of the false
	 * sample, with false everywhere else over the signal's span. For example, true [0,3[ then
	 * false [3,7] gives false [0,3[, true [3,3], false ]3,7]. An empty signal gives no samples,
	 * and a one-sample signal gives false over that sample.
	 */
	@Override
	public ContinuousBoolSignal fall() throws SignalException {
		ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(FALL,this));
		ContinuousBoolSignal p = this;
		Iterator<ContinuousBoolInterval> iter = p.getSamples().iterator();
		
		// i_from and i_IsLeftClosed hold the start of the false piece not yet written. After each
		// emitted point, the next false piece starts just after it, so the left bound becomes
		// open.
		boolean previous_true = false;
		JamtFloat i_from;
		boolean i_IsLeftClosed;
        ContinuousBoolInterval ni = null;
        if(iter.hasNext()){
		ContinuousBoolInterval i = iter.next();
		i_from = i.getFrom();
		i_IsLeftClosed = i.isLeftClosed();
		previous_true = i.getValue().getValue();
		
		if (iter.hasNext()){
			boolean firstIsSinglePoint = i.isSinglePoint();
			i = iter.next();
			
			// The first pair is handled on its own. When the first sample is a single true point
			// followed by false, only that point is emitted, with no false piece before it.
			if (previous_true && !i.getValue().getValue()){
				if (firstIsSinglePoint){
					ni = new ContinuousBoolInterval(i_from, i_from,	WrapperJavaBoolean.getTrue(),true,true);
					ret.addSample(ni);
				} else {
					ni = new ContinuousBoolInterval(i_from, i.getFrom(), WrapperJavaBoolean.getFalse(), i_IsLeftClosed,false);
					ret.addSample(ni);
					
					// TODO CHECK physality 
					i_from = i.getFrom();
					ni = new ContinuousBoolInterval(i_from, i_from, WrapperJavaBoolean.getTrue(), true,true);
					ret.addSample(ni);	
				}
				
				i_IsLeftClosed = false;
			}
			
			else if (previous_true && firstIsSinglePoint && !i.getValue().getValue()){
				ni = new ContinuousBoolInterval(i_from, i_from, WrapperJavaBoolean.getTrue(), true,true);
				ret.addSample(ni);	
				
				i_IsLeftClosed = false;
			}
			previous_true = i.getValue().getValue();
			
			while (iter.hasNext()){	
				i = iter.next();
				
				// A change is detected by comparing each sample with the value of the sample
				// before it, kept in previous_true.
				if (!i.getValue().getValue() && previous_true){
					ni = new ContinuousBoolInterval(i_from, i.getFrom(), WrapperJavaBoolean.getFalse(), i_IsLeftClosed,false);
					ret.addSample(ni);
					i_from = i.getFrom();
					ni = new ContinuousBoolInterval(i_from, i_from, WrapperJavaBoolean.getTrue(), true,true);
					ret.addSample(ni);
					i_IsLeftClosed = false;
				}
				previous_true = i.getValue().getValue();
			}
			// If the last emitted point already ends where the last sample ends, no tail is
			// needed. Otherwise false runs from the last change to the end, with the last sample's
			// right bound.
			if(ni != null && i.getTo().isEqual(ni.getTo())) return ret;
			
			ni = new ContinuousBoolInterval(i_from, i.getTo(), WrapperJavaBoolean.getFalse(), i_IsLeftClosed,i.isRightClosed());
			ret.addSample(ni);
		} else {
			// A single sample allows no change, so the result is false over it with its own
			// bounds.
			ni = new ContinuousBoolInterval(i_from, i.getTo(), WrapperJavaBoolean.getFalse(), i_IsLeftClosed,i.isRightClosed());
			ret.addSample(ni);
		}
		
        }
		return ret;
	}

	@Override
	public ContinuousBoolSignal historically() throws AddSampleException {
		// Builds the zero-based interval with the flag false, sends it through
		// historically(interval), and then resets the name to the plain HISTORICALLY form.
		BoundInterval LO0_oo = new BoundInterval<>(this.getDomain().getFrom().getZero(),false);
		ContinuousBoolSignal ret = this.historically(LO0_oo);
		ret.setName(NortaTecUtil.formSignalName(HISTORICALLY,this.getName()));
		return ret;
	}

	/**
	 * historically([]+oo) AND first.value 
	 * 
	 * As it is difficult to considered properly constraint, we consider those
	 * formulas has composed formula. <br>
	 * [] ^ Historically = notoncenot([]) <br> 
	 * Init formula: phi <br>
	 * history(phi) = not_once_not(phi)
	 * <br>
	 */
	@Override
	public ContinuousBoolSignal historically(BoundInterval interval) throws SignalException {
		ContinuousBoolSignal ret = null;
		// RINF_LOZERO and RINF_LNONZERO both use the not-once-not composition, RINF_LCZERO gives
		// historicallyNS, and POINT and DEFAULT use the forward sweep. Other categories return
		// null.
		switch (BoundCat.get(interval)) {
		case RINF_LOZERO:
			ret = historicallyRINF_LNONZERO(interval);
			break;
		case RINF_LCZERO:
			ret = historicallyNS();
			break;
		case RINF_LNONZERO:
			ret = historicallyRINF_LNONZERO(interval);
			break;
		case POINT:
		case DEFAULT:
			ret = historicallyFwd(interval);
			break;
		default:
		}
		return  ret;
	}
		
	private ContinuousBoolSignal historicallyRINF_LNONZERO(BoundInterval interval) {
		return historicallyRINF_LNONZEROComposed(interval);
	}
	
	/**
	 * Duality historically_I(phi) = not once_I(not phi). The once call dispatches again on the
	 * same interval, so both unbounded categories end in the closed form onceRINF_LNONZERO.
	 */
	private ContinuousBoolSignal historicallyRINF_LNONZEROComposed(BoundInterval interval) {
		ContinuousBoolSignal ret;
		ContinuousBoolSignal phi = this;
		ContinuousBoolSignal notPhi= phi.not();
		ContinuousBoolSignal onceNotPhi = notPhi.once(interval);
		ret=onceNotPhi.not();
		ret.setName(NortaTecUtil.formSignalName(HISTORICALLY,phi.getName(),interval));
		return ret ;
	}
	

	@Override
	public ContinuousBoolSignal historicallyNS() throws SignalException {
		// Non-strict historically is the current value AND the strict historically. The name is
		// then set to HISTORICALLY_NS.
		ContinuousBoolSignal ret = this.and(historically());
		ret.setName(NortaTecUtil.formSignalName(HISTORICALLY_NS,this));
		return ret;
	}

	/**
	 * Shifts each element of the signal valued FALSE by the interval.
	 * We use MinkowskiSum in order to shift interval through elem, then
	 * intersect the result with the domain.
	 */
	public ContinuousBoolSignal historicallyFwd(BoundInterval interval) throws SignalException {
		ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(HISTORICALLY,this.getName(),interval));
		ContinuousBoolSignal in = this;
		BoundInterval domain = this.getDomain();
		logg.trace("domain :"+domain);
		ListIterator<ContinuousBoolInterval> iter = in.listIterator();
		BoundInterval lastAddedInterval = null;
		boolean initIsDone = false;
		boolean isDone=false;
		// The initial phase stops at the first false sample whatever its span. A non-empty clipped
		// span gives an optional true head and a false span. An empty one makes the whole domain
		// true and ends the sweep.
		while (!initIsDone && iter.hasNext()) {			
			ContinuousBoolInterval nexti = iter.next();
			logg.trace("nexti: "+nexti);
			if (nexti.getValue().getValue() == false) {
				BoundInterval nextiMinkSum=nexti.getInterval().minkowskiSum(interval);
				logg.trace(nexti+" minkowskiSum "+interval +" -> "+nextiMinkSum);
				BoundInterval nextiMinkSumInterDomain = nextiMinkSum.intersection(domain);
				logg.trace("nextiMinkSum -> "+nextiMinkSumInterDomain);
				if (nextiMinkSumInterDomain.isEmpty() == false) {
					if (nextiMinkSumInterDomain.beginAs(domain) == false) {
						BoundInterval firstTrue = new BoundInterval(domain.getFrom(), nextiMinkSumInterDomain.getFrom(), 
								domain.isLeftClosed(), nextiMinkSumInterDomain.isLeftOpened());
						ret.addSample(new ContinuousBoolInterval(firstTrue, WrapperJavaBoolean.getTrue()));					
						logg.trace("add firstTrue "+firstTrue);
					}
					lastAddedInterval = nextiMinkSumInterDomain;
					ret.addSample(new ContinuousBoolInterval(nextiMinkSumInterDomain, WrapperJavaBoolean.getFalse()));
					logg.trace("add first False "+lastAddedInterval);
					// isDone becomes true once a false span reaches the domain end, because
					// clipping leaves nothing after that end to add.
					isDone=lastAddedInterval.endAs(domain);
				} else {
					ret.addSample(new ContinuousBoolInterval(domain, WrapperJavaBoolean.getTrue()));
					isDone=true;
				}
				initIsDone=true;
			}
		}
		
		if (initIsDone && !isDone) {
			while (!isDone && iter.hasNext()) {
					assert(ret.size() > 0);
					ContinuousBoolInterval nexti = iter.next();
					logg.trace("nexti: "+nexti);
					if (nexti.getValue().getValue() == false) {
						BoundInterval nextiMinkSum=nexti.getInterval().minkowskiSum(interval);
						logg.trace(nexti+" minkowskiSum "+interval +" -> "+nextiMinkSum);
						BoundInterval nimsInDomain = nextiMinkSum.intersection(domain);
						logg.trace(nextiMinkSum+" interDomain "+domain +" -> "+nimsInDomain);
						if (nimsInDomain.isEmpty() == false) {
							// Later false spans are clipped before comparison. Precedes adds a
							// true gap. Meets, overlaps, starts and during join with the last
							// false span. Any other relation drops the new span.
							AllenRelation ar = BoundInterval.getAllenRelation(lastAddedInterval, nimsInDomain);
							switch (ar) {
							case precedes:
								BoundInterval tttrue = new BoundInterval(lastAddedInterval.getTo(), 
										nimsInDomain.getFrom(),lastAddedInterval.isRightOpened(), nimsInDomain.isLeftOpened());
								ret.addSample( new ContinuousBoolInterval(tttrue, WrapperJavaBoolean.getTrue()));
								logg.trace("add True "+ tttrue);
								break;
							case meets:
							case overlaps :
							case starts :
							case during :
								ContinuousBoolInterval removed = ret.removeLast();
								logg.trace("removed "+removed);
								nimsInDomain = new BoundInterval<>(lastAddedInterval.getFrom(), nimsInDomain.getTo(),
										lastAddedInterval.isLeftClosed(), nimsInDomain.isRightClosed());
							break;
							default:
								nimsInDomain=null;
								break;
							}
						
							if (nimsInDomain != null) {
								lastAddedInterval = nimsInDomain;
								ret.addSample( new ContinuousBoolInterval(lastAddedInterval, WrapperJavaBoolean.getFalse()));
								logg.trace("add False "+lastAddedInterval);
							}
							isDone=lastAddedInterval.endAs(domain);
						} else {

							// A later false sample whose clipped span is empty closes the result
							// with true up to the domain end and stops the sweep.
							BoundInterval tttrue = new BoundInterval(lastAddedInterval.getTo(), 
									domain.getTo(),lastAddedInterval.isRightOpened(), domain.isRightClosed());
							ret.addSample( new ContinuousBoolInterval(tttrue, WrapperJavaBoolean.getTrue()));
							logg.trace("add last True "+ tttrue);
							isDone = true;
						}
					}
				}
			// The samples ran out before the last false span reached the domain end, so true fills
			// the rest.
			if (!isDone) {
				BoundInterval tttrue = new BoundInterval(lastAddedInterval.getTo(), 
						domain.getTo(),lastAddedInterval.isRightOpened(), domain.isRightClosed());
				ret.addSample( new ContinuousBoolInterval(tttrue, WrapperJavaBoolean.getTrue()));
				logg.trace("add last True "+ tttrue);
			}
		} else if (!initIsDone) {
			// No false sample at all: the whole domain is true.
			ret.addSample(new ContinuousBoolInterval(domain, WrapperJavaBoolean.getTrue()));
		}
		return ret;
	}

	@Override
	public ContinuousBoolSignal once() throws AddSampleException {
		// The zero-based interval with the flag false is sent through once(interval). The name is
		// then reset to the plain ONCE form without the interval.
		BoundInterval LO0_oo = new BoundInterval<>(this.getDomain().getFrom().getZero(),false);
		ContinuousBoolSignal ret = this.once(LO0_oo);
		ret.setName(NortaTecUtil.formSignalName(ONCE,this.getName()));
		return ret;
	}

	/**
	 * once_NS(Phi1) = Phi1 OR once(Phi1)
	 *
	 * @return a signal for <b>nsonce(this)</b>
	 */
	@Override
	public ContinuousBoolSignal onceNS() throws SignalException {
		ContinuousBoolSignal ret = this.or(once());
		ret.setName(NortaTecUtil.formSignalName(ONCE_NS,this));
		return ret;
	}

	@Override
	public ContinuousBoolSignal once(BoundInterval interval) throws SignalException {
		ContinuousBoolSignal ret = null;
		// RINF_LOZERO and RINF_LNONZERO both use the closed form onceRINF_LNONZERO, RINF_LCZERO
		// gives onceNS, and POINT and DEFAULT use onceFwd. Other categories return null.
		switch (BoundCat.get(interval)) {
		case RINF_LOZERO:
			ret = onceRINF_LNONZERO(interval);
			break;
		case RINF_LCZERO:
			ret = onceNS();
			break;
		case RINF_LNONZERO:
			ret = onceRINF_LNONZERO(interval);
			break;
		case POINT:
		case DEFAULT:
			ret = onceFwd(interval);
			break;
		default:
		}
		return ret;
	}
	
	/* TODO CHECK ME*/
	/*  Signal                  True True  False 
	 *  shift(Signal,interval   ^^   ^^  ^^
	 *  once <-> true if True in the previous interval element 
	 */
	private ContinuousBoolSignal onceRINF_LNONZERO(BoundInterval interval) {
		// Closed form for an unbounded past window starting at a. Only the first true sample
		// matters: from its start plus a onward every time sees it, and earlier times see no true
		// value. For example, with domain [0,10], first true sample [3,5] and interval [2,+oo[,
		// the shift starts at 5, closed, giving false [0,5[ and true [5,10].
		ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(ONCE,this.getName(),interval));
		ContinuousBoolSignal in = this;
		BoundInterval  domain = in.getDomain();
		ListIterator<ContinuousBoolInterval> iter = in.listIterator();
		
		if (iter.hasNext()) {
			ContinuousBoolInterval firstInterval = iter.next();
			ContinuousBoolInterval nexti = firstInterval;
			boolean interIsTrue = nexti.getValue().getValue();
			// Forward scan. When it ends, nexti is the earliest true sample, or the last sample if
			// none is true.
			while(!interIsTrue && iter.hasNext()) {
				nexti = iter.next();
				interIsTrue = nexti.getValue().getValue();
			}
			
			if (!interIsTrue) {
				ret.addSample( new ContinuousBoolInterval(domain, WrapperJavaBoolean.getFalse()));
			} else {
				BoundInterval shiftInter= new BoundInterval<>(((JamtNumber) nexti.getFrom()).add(interval.getFrom()),
						nexti.isLeftClosed() && interval.isLeftClosed());
				
				shiftInter = shiftInter.intersection(domain);
				
				// An empty shifted span means no true time in the domain. A shift beginning at the
				// domain start makes the whole domain true. Otherwise a false head precedes the
				// true span.
				if(shiftInter.isEmpty()) {
					ret.addSample(new ContinuousBoolInterval(domain, WrapperJavaBoolean.getFalse()));
				} else {
					if(shiftInter.beginAs(domain)) {
						ret.addSample(new ContinuousBoolInterval(domain, WrapperJavaBoolean.getTrue()));						
					} else {
						BoundInterval  firstFalse = new BoundInterval<>(domain.getFrom(), shiftInter.getFrom(),
								domain.isLeftClosed(), shiftInter.isLeftOpened());
						ret.addSample(new ContinuousBoolInterval(firstFalse, WrapperJavaBoolean.getFalse()));
						ret.addSample(new ContinuousBoolInterval(shiftInter, WrapperJavaBoolean.getTrue()));
					}
				}
			}
		}
		return ret;
	}
	
	/**
	 * Backward sweep for bounded once, built like eventuallyBwd but with minkowskiSum and without
	 * an early stop. A true sample whose clipped span is empty is skipped while searching for the
	 * first span. After that, every earlier true sample is mapped without clipping and merged into
	 * the stack.
	 */
	public ContinuousBoolSignal onceBwd(BoundInterval interval) throws SignalException {
		ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(ONCE,this.getName(),interval));
		ContinuousBoolSignal in = this;
		BoundInterval domain = this.getDomain();
		logg.trace("domain :"+domain);
		ListIterator<ContinuousBoolInterval> biter = in.listIterator(in.size());
		Stack<ContinuousBoolInterval> resTemp = new Stack<>();
		BoundInterval lastAddedInterval = null;
		boolean initIsDone = false;
		while (!initIsDone && biter.hasPrevious()) {			
			ContinuousBoolInterval previ = biter.previous();
			logg.trace("previ: "+previ);
			if (previ.getValue().getValue() == true) {
				BoundInterval previMinkSum=previ.getInterval().minkowskiSum(interval);
				logg.trace(previ+" minkowskiSum "+interval +" -> "+previMinkSum);
				BoundInterval pimsInterDomain = previMinkSum.intersection(domain);				
				logg.trace(previMinkSum+" interDomain "+domain +" -> "+pimsInterDomain);
				
				if (pimsInterDomain.isEmpty() == false) {
					/* initialization of resTemp with last part interval valued as FALSE */
					if (pimsInterDomain.endAs(domain) == false) {
						BoundInterval intLast = new BoundInterval<>(pimsInterDomain.getTo(), domain.getTo(), 
								pimsInterDomain.isRightOpened(), domain.isRightClosed());						
						resTemp.push(new ContinuousBoolInterval(intLast, WrapperJavaBoolean.getFalse()));
						logg.trace("push first False "+intLast);
					}
					lastAddedInterval = pimsInterDomain;
					resTemp.push(new ContinuousBoolInterval(lastAddedInterval, WrapperJavaBoolean.getTrue()));
					logg.trace("push True "+lastAddedInterval);
					initIsDone=true;
				}
			}
		}
		
		if (initIsDone) {
			while (biter.hasPrevious()) {
				assert(resTemp.size() > 0);
				ContinuousBoolInterval previ = biter.previous();
				logg.trace("previ: "+previ);
				if (previ.getValue().getValue() == true) {
					BoundInterval previMinkSum=previ.getInterval().minkowskiSum(interval);
					logg.trace(previ+" minkowskiSum "+interval +" -> "+previMinkSum);
					// The new span comes earlier than the last pushed one. Precedes pushes a false
					// gap. Meets, overlaps, finishedBy and contains join the two from the new
					// start to the old end, built before the old span is popped. Other relations
					// drop the new span.
					AllenRelation ar = BoundInterval.getAllenRelation(previMinkSum, lastAddedInterval);
					switch (ar) {
					case precedes:
						BoundInterval ttfalse = new BoundInterval(previMinkSum.getTo(), 
								lastAddedInterval.getFrom(),previMinkSum.isRightOpened(), lastAddedInterval.isLeftOpened());		
						resTemp.push(new ContinuousBoolInterval(ttfalse, WrapperJavaBoolean.getFalse()));
						logg.trace("push False "+ttfalse);
						break;
					case meets:
					case overlaps:
					case finishedBy:
					case contains:
						previMinkSum = new BoundInterval<>(previMinkSum.getFrom(),lastAddedInterval.getTo(),
								previMinkSum.isLeftClosed(), lastAddedInterval.isRightClosed());
						ContinuousBoolInterval removed = resTemp.pop();
						logg.trace("removed "+removed);
					break;
					default:
						previMinkSum=null;
						break;
					}
									
					if (previMinkSum != null) {
						lastAddedInterval = previMinkSum;
						resTemp.push(new ContinuousBoolInterval(lastAddedInterval, WrapperJavaBoolean.getTrue()));
						logg.trace("push True "+lastAddedInterval);
					}
				}
			}
			// The false head from the domain start is pushed last, so that popping puts it first
			// in ret.
			if (!(lastAddedInterval.beginAs(domain))) {				
				BoundInterval ttfalse =
						new BoundInterval<>( domain.getFrom(),lastAddedInterval.getFrom(),
								domain.isLeftClosed(),lastAddedInterval.isLeftOpened());
				resTemp.push(new ContinuousBoolInterval(ttfalse, WrapperJavaBoolean.getFalse()));
				logg.trace("push last False "+ttfalse);
			}				
		}
		
		while(!resTemp.empty()) {
			ContinuousBoolInterval cbi = resTemp.pop();
			logg.trace("add "+cbi);
			ret.addSample(cbi);
		}
		return ret;
	}
		
	/**
	 * Forward sweep for bounded once. True samples are mapped through minkowskiSum and clipped,
	 * the mapped spans become true and the gaps false. The first true sample decides the start: an
	 * empty clipped span there makes the whole domain false, and a span reaching the domain end
	 * stops the sweep. For example, in domain [0,10], if the first true sample maps to [3,5] and
	 * no other follows, the result is false [0,3[, true [3,5], false ]5,10].
	 */
	public ContinuousBoolSignal onceFwd(BoundInterval interval) throws SignalException {
		ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(ONCE,this.getName(),interval));
		ContinuousBoolSignal in = this;
		BoundInterval domain = this.getDomain();
		ListIterator<ContinuousBoolInterval> iter = in.listIterator();
		BoundInterval lastAddedInterval = null;
		boolean initIsDone = false;
		boolean isDone=false;
		while (!initIsDone && iter.hasNext()) {			
			ContinuousBoolInterval nexti = iter.next();
			logg.trace("nexti: "+nexti);
			if (nexti.getValue().getValue() == true) {
				BoundInterval nextiMinkSum=nexti.getInterval().minkowskiSum(interval);
				logg.trace(nexti.getInterval()+" minkowskiSum "+interval +" -> "+nextiMinkSum);
				BoundInterval nextiMinkSumInterDomain = nextiMinkSum.intersection(domain);				
				logg.trace("nextiMinkSumInterDomain -> "+nextiMinkSumInterDomain);
				
				if (nextiMinkSumInterDomain.isEmpty() == false) {
					/* initialization of ret with first part interval valued as FALSE */
					if (nextiMinkSumInterDomain.beginAs(domain) == false) {
						BoundInterval firstFalse = new BoundInterval(domain.getFrom(), nextiMinkSumInterDomain.getFrom(), 
								domain.isLeftClosed(), nextiMinkSumInterDomain.isLeftOpened());						
						ret.addSample(new ContinuousBoolInterval(firstFalse, WrapperJavaBoolean.getFalse()));	
						logg.trace("add firstFalse "+ firstFalse);
					}
					logg.trace("add firstTrue "+ nextiMinkSumInterDomain);
					lastAddedInterval = nextiMinkSumInterDomain;
					ret.addSample(new ContinuousBoolInterval(nextiMinkSumInterDomain, WrapperJavaBoolean.getTrue()));
					isDone=nextiMinkSumInterDomain.endAs(domain);
				} else {
					ret.addSample(new ContinuousBoolInterval(domain, WrapperJavaBoolean.getFalse()));
					isDone=true;
				}
				
				initIsDone=true;
			}
		}
		
		if (initIsDone && !isDone) {
			while ((!isDone) && iter.hasNext()) {
					assert(ret.size() > 0);
					ContinuousBoolInterval nexti = iter.next();
					logg.trace("nexti: "+nexti);
					if (nexti.getValue().getValue() == true) {
						BoundInterval nextiMinkSum=nexti.getInterval().minkowskiSum(interval);
						logg.trace(nexti+" minkowskiSum "+interval +" -> "+nextiMinkSum);
						BoundInterval nimsInDomain = nextiMinkSum.intersection(domain);
						logg.trace(nextiMinkSum+" interDomain "+domain +" -> "+nimsInDomain);
						if (nimsInDomain.isEmpty() == false) {
							/* If non empty => eliminate last True with first False interval */
							AllenRelation ar = BoundInterval.getAllenRelation(lastAddedInterval, nimsInDomain);
							switch (ar) {
							case precedes:
								BoundInterval ttfalse = new BoundInterval(lastAddedInterval.getTo(), 
										nimsInDomain.getFrom(),lastAddedInterval.isRightOpened(), nimsInDomain.isLeftOpened());						
								ret.addSample( new ContinuousBoolInterval(ttfalse, WrapperJavaBoolean.getFalse()));
								logg.trace("add False "+ttfalse);
								break;
							case meets:
							case overlaps :
							case starts :
							case during :
								ContinuousBoolInterval removed = ret.removeLast();
								logg.trace("removed "+removed);
								nimsInDomain = new BoundInterval<>(lastAddedInterval.getFrom(), nimsInDomain.getTo(),
										lastAddedInterval.isLeftClosed(), nimsInDomain.isRightClosed());
							break;
							default:
								nimsInDomain=null;
								break;
							}
						
							if (nimsInDomain != null) {
								lastAddedInterval = nimsInDomain;
								ret.addSample( new ContinuousBoolInterval(lastAddedInterval, WrapperJavaBoolean.getTrue()));
								logg.trace("add True "+lastAddedInterval);
							}
							isDone=lastAddedInterval.endAs(domain);
						} else {
							// A later empty clipped span ends the result with false from the last
							// span to the domain end. That span is stored in lastAddedInterval
							// before the sweep stops.
							lastAddedInterval = new BoundInterval<>(lastAddedInterval.getTo(), 
									domain.getTo(),lastAddedInterval.isRightOpened(), domain.isRightClosed());
							ret.addSample( new ContinuousBoolInterval(lastAddedInterval, WrapperJavaBoolean.getFalse()));
							logg.trace("added last False inter "+ lastAddedInterval);
							isDone = true;
						}
					}
				}
			// The samples ran out before the domain end was reached, so false fills the rest.
			if (!isDone) {
				BoundInterval ttfalse = new BoundInterval(lastAddedInterval.getTo(), 
						domain.getTo(),lastAddedInterval.isRightOpened(), domain.isRightClosed());
				logg.trace("add last False "+ttfalse);
				ret.addSample( new ContinuousBoolInterval(ttfalse, WrapperJavaBoolean.getFalse()));
			}
		} else if (!initIsDone) {
			// No true sample at all: the whole domain is false.
			ret.addSample(new ContinuousBoolInterval(domain, WrapperJavaBoolean.getFalse()));
		}
		
		return ret;
	}

	
	/**
	 * THis method rises un event. A rise is defined as set of interval
	 * where the value is from false to true. For a period to to to 
	 * we have : [ZERO,time[ = false;[time,time] = true;]time,to] 
	 * 
	 * we do not add a signal for period[ZERO] when it is the only point 
	 * of period and it turns in hight state 
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public ContinuousBoolSignal rise() throws SignalException {
		// Mirror of fall. A false-to-true change becomes a closed true point at the true sample's
		// start, with false elsewhere. For example, false [0,2[ then true [2,6] gives false [0,2[,
		// true [2,2], false ]2,6]. A single sample gives false over it, and an empty signal gives
		// no samples.
		ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(RISE,this));
		ContinuousBoolSignal p = this;
		Iterator<ContinuousBoolInterval> iter = p.getSamples().iterator();
		
		boolean previous_true = true; // we don't consider the first as a rise
		JamtFloat i_from;
		boolean i_IsLeftClosed;
        ContinuousBoolInterval ni = null;
		if(iter.hasNext()){
			ContinuousBoolInterval i = iter.next();
			i_from = i.getFrom();
			i_IsLeftClosed = i.isLeftClosed();
			previous_true = i.getValue().getValue();
			
			if (iter.hasNext()){
				boolean firstIsSinglePoint = i.isSinglePoint();
				i = iter.next();
				
				// The first pair is handled on its own. A single false point followed by true
				// emits only the true point at its time, with no false piece before it.
				if (!previous_true && i.getValue().getValue()){
					if (firstIsSinglePoint){
						ni = new ContinuousBoolInterval(i_from, i_from, WrapperJavaBoolean.getTrue(), true, true);
						ret.addSample(ni);
					} else {
						ni = new ContinuousBoolInterval(i_from, i.getFrom(), WrapperJavaBoolean.getFalse(), i_IsLeftClosed,false);
						ret.addSample(ni);
						
						// TODO CHECK physality 
						i_from = i.getFrom();
						ni = new ContinuousBoolInterval(i_from, i_from, WrapperJavaBoolean.getTrue(), true,true);
						ret.addSample(ni);	
					}
					
					i_IsLeftClosed = false;
				}
				previous_true = i.getValue().getValue();
				
				while (iter.hasNext()){	
					i = iter.next();
					
					// The change is a true sample following a false one. The false piece so far
					// ends open at its start, and the next piece starts just after the emitted
					// point.
					if (i.getValue().getValue() && !previous_true){
						ni = new ContinuousBoolInterval(i_from, i.getFrom(), WrapperJavaBoolean.getFalse(), i_IsLeftClosed,false);
						ret.addSample(ni);
						i_from = i.getFrom();
						ni = new ContinuousBoolInterval(i_from, i_from, WrapperJavaBoolean.getTrue(), true,true);
						ret.addSample(ni);
						i_IsLeftClosed = false;
					}
					previous_true = i.getValue().getValue();
				}
				// The tail is skipped when the last point already ends where the last sample ends.
				// Otherwise false runs to the end with the last sample's right bound.
				if(ni != null && i.getTo().isEqual(ni.getTo())) return ret;
				ni = new ContinuousBoolInterval(i_from, i.getTo(), WrapperJavaBoolean.getFalse(), i_IsLeftClosed,i.isRightClosed());
				ret.addSample(ni);
			} else {
				ni = new ContinuousBoolInterval(i_from, i.getTo(), WrapperJavaBoolean.getFalse(), i_IsLeftClosed,i.isRightClosed());
				ret.addSample(ni);
			}
			
			
		}
		return ret;
	}
	/*
	Global compositional stuff */

	/*
	 * phi1 since phi2 = phi 2 or (phi1 and previousphi1 since phi2)
	 * phi1 until phi2 = phi 2 or (phi1 and nextphi1 until phi2)
	 * 
	 * _NS => or no strict phi2
	 */
	

	@Override
	public ContinuousBoolSignal since(ContinuousBoolSignal signal) throws AddSampleException {
		// Unbounded strict since uses the forward step sweep in sinceFwd.
		return sinceFwd(signal);
	}
	/**
	 * Maps one step of the decomposition to a Boolean interval. On LCRC steps, FF gives false and
	 * TT or FT give true. On any other bound type, FT and FF give false and TT true. Other step
	 * values keep the incoming flag. The returned interval takes LCRC or LORO bounds to match.
	 */
	private ContinuousBoolInterval sinceStepInterval(StepInterval step, WrapperJavaBoolean flag) {
		BoundType retBoundType=null;
		logg.trace("stepi "+step+", flag="+flag);
		if (step.getBoundType() == BoundType.LCRC) {
			switch (step.getValue()) {
			case FF:
				flag=WrapperJavaBoolean.getFalse();
				break;
			case TT:
			case FT:
				flag=WrapperJavaBoolean.getTrue();
				break;
			default:
			}
			retBoundType = BoundType.LCRC;
		}else {
			switch (step.getValue()) {
			case FT:
			case FF:
				flag=WrapperJavaBoolean.getFalse();
				break;
			case TT:
				flag=WrapperJavaBoolean.getTrue();
				break;
			default:
			}
			retBoundType = BoundType.LORO;
		}
		return new ContinuousBoolInterval((JamtFloat) step.getFrom(), (JamtFloat) step.getTo(), flag, retBoundType);

	}

	/* TODO Review algorithm*/
	public ContinuousBoolSignal sinceFwd(ContinuousBoolSignal signal) throws AddSampleException {
		// Walks the steps of StepInterval.decompose(this, signal) in order, computing one value
		// per step. The last output interval grows while the value stays the same, so neighbouring
		// outputs alternate in value.
		ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(SINCE,this,signal));
		LinkedList<StepInterval> stepOutput = StepInterval.decompose(this, signal);
		Iterator<StepInterval> iter = stepOutput.iterator();
		WrapperJavaBoolean flag = WrapperJavaBoolean.getFalse();
		ContinuousBoolInterval lastAddedInter = null;
		StepValueType lastStepiValue = null;
		
		if (iter.hasNext()) {
			StepInterval stepi = iter.next();
			logg.trace("stepi "+stepi);
			lastStepiValue = stepi.getValue();
			// The first step always yields false, with the step's own bounds, whatever its step
			// value.
			lastAddedInter = new ContinuousBoolInterval((JamtFloat) stepi.getFrom(), (JamtFloat) stepi.getTo(), flag,
					stepi.getBoundType());
			flag = lastAddedInter.getValue();
			ret.addSample(lastAddedInter);
			logg.trace("lastAddedInter "+lastAddedInter);
		}
		
		while (iter.hasNext()) {
			assert (lastAddedInter != null);
			assert (ret.getLast() != null);
			StepInterval stepi = iter.next();
			logg.trace("stepi "+stepi);
			/* Previous interval do not change flag has there is no new opportunity to wake up the calculus */
			if (stepi.getBoundType() == BoundType.LORO) {
				switch (stepi.getValue()) {
				case TT:
					flag = WrapperJavaBoolean.getTrue();
					break;
				case FT:
				case FF:
					flag = WrapperJavaBoolean.getFalse();
					break;
				default:
					// For other step values on an open step, the previous step decides: TT or FT
					// make it true, FF false, and anything else keeps the running value.
					switch (lastStepiValue) {
					case TT :
					case FT:
						flag = WrapperJavaBoolean.getTrue();
						break;
					case FF:
						flag = WrapperJavaBoolean.getFalse();
						break;
					default:
						flag = lastAddedInter.getValue();
					}
				}
			}
			else {
				// Steps of any bound type other than LORO keep the running value unchanged.
				flag= lastAddedInter.getValue();
			}

			lastStepiValue = stepi.getValue();
			// Same value: the last interval is replaced by one reaching this step's end with this
			// step's right bound. A different value starts a new interval with the step's own
			// bound type.
			if(flag.getValue() == lastAddedInter.getValue().getValue()){
				ContinuousBoolInterval removed = ret.removeLast();
				lastAddedInter = new ContinuousBoolInterval(removed.getFrom(),(JamtFloat) stepi.getTo(),
						flag, removed.isLeftClosed(), stepi.isRightClosed() );
			} else {
				lastAddedInter = new ContinuousBoolInterval((JamtFloat) stepi.getFrom(), (JamtFloat) stepi.getTo(),
						flag, stepi.getBoundType());
			}
			ret.addSample(lastAddedInter);
			logg.trace("lastAddedInter "+lastAddedInter);
			
		}
		return ret;
	}
	
	/**
	 * Variant of sinceFwd that takes each step's value from sinceStepInterval, passing on the
	 * previous value, and merges equal neighbours the same way. The first step also goes through
	 * sinceStepInterval instead of starting false.
	 */
	public ContinuousBoolSignal sinceFwdOld(ContinuousBoolSignal signal) throws AddSampleException {
		ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(SINCE,this,signal));
		LinkedList<StepInterval> stepOutput = StepInterval.decompose(this, signal);
		Iterator<StepInterval> iter = stepOutput.iterator();
		WrapperJavaBoolean flag = WrapperJavaBoolean.getFalse();
		ContinuousBoolInterval lastAddedInter = null;
		
		if (iter.hasNext()) {
			StepInterval stepi = iter.next();
			logg.trace("stepi "+stepi);
			lastAddedInter = sinceStepInterval(stepi,flag);
			flag = lastAddedInter.getValue();
			ret.addSample(lastAddedInter);
			logg.trace("lastAddedInter "+lastAddedInter);
		}
		
		while (iter.hasNext()) {
			assert (lastAddedInter != null);
			assert (ret.getLast() != null);
			StepInterval stepi = iter.next();
			logg.trace("stepi "+stepi);
			ContinuousBoolInterval newInter = sinceStepInterval(stepi,flag);
			flag = newInter.getValue();
			logg.trace("newInter "+newInter);
			if (flag.getValue() == lastAddedInter.getValue().getValue()) {

				ret.removeLast();
				lastAddedInter = new ContinuousBoolInterval(lastAddedInter.getFrom(), newInter.getTo(),flag,
						lastAddedInter.isLeftClosed(),newInter.isRightClosed());
				
			} else {
				lastAddedInter = newInter;
			}
			logg.trace("lastAddedInter "+lastAddedInter);
			ret.addSample(lastAddedInter);
		}
		
		return ret;
	}
	
	public ContinuousBoolSignal sinceOld(ContinuousBoolSignal signal) throws AddSampleException {
		// Returns null when canDoOperation rejects the pair of signals. Otherwise each step
		// becomes one interval with LCRC or LORO bounds, carrying the flag forward, and a second
		// pass compresses runs of equal value.
		if (this.canDoOperation(signal) == false)
			return null;
		ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(SINCE,this,signal));
		LinkedList<StepInterval> stepOutput = StepInterval.decompose(this, signal);
		Iterator<StepInterval> iter = stepOutput.iterator();
		ArrayList<ContinuousBoolInterval> tsince = new ArrayList<ContinuousBoolInterval>(stepOutput.size());
		WrapperJavaBoolean flag = WrapperJavaBoolean.getFalse();
		while (iter.hasNext()) {
			StepInterval step = iter.next();
			if (step.getBoundType() == BoundType.LCRC) {
				switch (step.getValue()) {
					case FF:
						flag = WrapperJavaBoolean.getFalse();
						break;
					case TT:
					case FT:
						flag = WrapperJavaBoolean.getTrue();
						break;
					default:
				}
				tsince.add(new ContinuousBoolInterval((JamtFloat) step.getFrom(), (JamtFloat) step.getTo(), flag,
						BoundType.LCRC));
			} else {
				switch (step.getValue()) {
					case FT:
					case FF:
						flag = WrapperJavaBoolean.getFalse();
						break;
					case TT:
						flag = WrapperJavaBoolean.getTrue();
						break;
					default:
				}
				tsince.add(new ContinuousBoolInterval((JamtFloat) step.getFrom(), (JamtFloat) step.getTo(), flag,
						BoundType.LORO));
			}
		}
		if (!tsince.isEmpty()) {
			WrapperJavaBoolean previousValue = tsince.get(0).getValue();
			JamtFloat previousfrom = tsince.get(0).getFrom();
			boolean previousleftClosed = tsince.get(0).isLeftClosed();
			// A run is written out when the value changes. It ends at the new interval's start,
			// closed exactly when that start is open, and the new run begins there.
			for (ContinuousBoolInterval bint : tsince) {
				WrapperJavaBoolean cValue = bint.getValue();
				if (!(cValue.sameValue(previousValue))) {
					ret.addSample(new ContinuousBoolInterval(previousfrom, bint.getFrom(), previousValue,
							previousleftClosed, bint.isLeftOpened()));
					previousValue = cValue;
					previousfrom = bint.getFrom();
					previousleftClosed = bint.isLeftClosed();
				}
			}
			// The last open run is written out up to the end of the last interval, with that
			// interval's right bound.
			ret.addSample(new ContinuousBoolInterval(previousfrom, tsince.get(tsince.size() - 1).getTo(), previousValue,
					previousleftClosed, tsince.get(tsince.size() - 1).isRightClosed()));
		}
		
		return ret;
	}
	
	
	
		@Override
		public ContinuousBoolSignal since(ContinuousBoolSignal signal, BoundInterval interval) throws SignalException {
			ContinuousBoolSignal ret = null;
			// RINF_LOZERO maps to the strict since, RINF_LCZERO to sinceNS, RINF_LNONZERO to its
			// closed composition, and POINT and DEFAULT to sinceInterval. Other categories return
			// null.
			switch (BoundCat.get(interval)) {
			case RINF_LOZERO:
				ret = since(signal);
				break;
			case RINF_LCZERO:
				ret = sinceNS(signal);
				break;
			case RINF_LNONZERO:
				ret = sinceRINF_LNONZERO(signal,interval);
				break;
			case POINT:
			case DEFAULT:
				ret = sinceInterval(signal,interval);
				break;
			default:
			}
			return  ret;		
		}
		
		/**
		 * Apply root formula 'phi1 Srel[a,b] phi2'<br>
		 *
		 * 1 Apply the root formula 'phi' phi2 Srel[a,b] phi2:
		 *  		If rel = < [Once[a,b](phi2)] AND
		 *            phi1 AND 
		 *            Historically[0,a]([1,a[]Since[0,a[](phi1,Phi2))
		 *  
		 *		If Relt is []: [Once[a,b](phi2)] AND
		 *			phi1 AND
		 *			Historically[0,a]([]Since[0,oo[](phi1,phi2))
		 * 2 Apply the recursion (so single interval  = point b = a)
		 * 		Historically[0,a]( if phi1 then () else(Once[0,a](phi1)))
		 * 3 Apply the recursion (use once for ba = zero
		 * 		Historically[0,a]( if phi1 AND once(formula_a[a,b])) [formula_a = not phi1]
		 * 4 Use ontimestamp slicer
		 */
		private ContinuousBoolSignal sinceInterval(ContinuousBoolSignal signal, BoundInterval interval) {
			ContinuousBoolSignal phi1 = this;			
			ContinuousBoolSignal phi2 = signal;
			logg.trace("phi1: {}", phi1.printSamples());
			logg.trace("phi2: {}", phi2.printSamples());
			ContinuousBoolSignal ret = null;
			JamtNumber zero = interval.getFrom().getZero();

			// Window starting at zero: once of phi2 over a window with the same bounds and end,
			// ANDed with the unbounded since. The since is non-strict when zero is included and
			// strict otherwise.
			if (interval.getFrom().isEqual(zero)) {
				BoundInterval interOnce = new BoundInterval(zero,interval.getTo(),interval.isLeftClosed(),interval.isRightClosed());
				ContinuousBoolSignal sOnce = phi2.once(interOnce);			
				logg.trace("sOnce: ", sOnce.printSamples());
				if (interval.isLeftClosed()) {
					ContinuousBoolSignal phi1SinceNSphi2 = phi1.sinceNS(phi2);
					logg.trace("phi1sinceNSphi2: {}",phi1SinceNSphi2.printSamples());
					ret = sOnce.and(phi1SinceNSphi2);
					logg.trace("sOnce AND phi1sinceNSphi2: {}",ret.printSamples());
				} else {
					ContinuousBoolSignal phi1Sincephi2 = phi1.since(phi2);
					logg.trace("phi1sincephi2: {}",phi1Sincephi2.printSamples());
					ret = sOnce.and(phi1Sincephi2);
					logg.trace("sOnce AND phi1Sincephi2: {}",ret.printSamples());
				}

			} else {
				ContinuousBoolSignal sOncePhi2 = phi2.once(interval);
				logg.trace("sOncePhi2: {}", sOncePhi2.printSamples());
				// Window starting at a above zero: the past part from zero to a is built with the
				// left bound open and the right bound closed exactly when the window is left-open.
				BoundInterval interHistoPhi1 = new BoundInterval(zero,interval.getFrom(),false,interval.isLeftOpened());
				// Left-closed a: historically of phi1 over that part, once of phi2 over the
				// window, and historically of phi1 sinceNS phi2 over an LORC part ending at a, all
				// combined with AND.
				if (interval.isLeftClosed()) {
					ContinuousBoolSignal sHistoPhi1 = phi1.historically(interHistoPhi1);
					logg.trace("sHistoPhi1: {}",sHistoPhi1.printSamples());
					BoundInterval interHistoPhi1SinceNsPh2 = new BoundInterval(zero,interval.getFrom(),BoundType.LORC);
					ContinuousBoolSignal sPhi1SinceNsPh2 = phi1.sinceNS(phi2);
					logg.trace("sPhi1SinceNsPh2: {}",sPhi1SinceNsPh2.printSamples());
					ContinuousBoolSignal sHistoricallyPhi1SinceNsPh2 = sPhi1SinceNsPh2.historically(interHistoPhi1SinceNsPh2);
					logg.trace("sHistoricallyPhi1SinceNsPh2: {}",sHistoricallyPhi1SinceNsPh2.printSamples());
					ret = sHistoPhi1.and(sOncePhi2.and(sHistoricallyPhi1SinceNsPh2));
					logg.trace("sHistoPhi1 AND sHistoricallyPhi1SinceNsPh2: {}",ret.printSamples());
				} else {
					// Left-open a: historically of (phi1 AND phi1 since phi2) over the past part,
					// ANDed with once of phi2 over the window.
					ContinuousBoolSignal sPhi1SincePh2 = phi1.since(phi2);
					logg.trace("sPhi1SincePh2: {}",sPhi1SincePh2.printSamples());
					ContinuousBoolSignal sPhi1ANDPhi1SincePh2= phi1.and(sPhi1SincePh2);
					logg.trace("sPhi1ANDPhi1SincePh2: {}", sPhi1ANDPhi1SincePh2.printSamples());
					ContinuousBoolSignal sHistoricallyPhi1ANDPhi1SincePh2 = sPhi1ANDPhi1SincePh2.historically(interHistoPhi1);
					logg.trace("sHistoricallyPhi1ANDPhi1SincePh2: {}",sHistoricallyPhi1ANDPhi1SincePh2.printSamples());
					ret = sOncePhi2.and(sHistoricallyPhi1ANDPhi1SincePh2);
					logg.trace("sOncePhi2 AND sHistoricallyPhi1ANDPhi1SincePh2: {}",ret.printSamples());
				}
			}
			
			// The name is set last so that it carries both operand names and the interval,
			// replacing the names given by the intermediate and calls.
			ret.setName(NortaTecUtil.formSignalName(SINCE,phi1.getName(),phi2.getName(),interval));
			return ret;
		}
		
		/**
		 * Given two signals phi1 !Srel[a,oo[ phi2:
		 * phi1 !Srel[a,oo[ phi2 := 
		 * 			[and] if rel='>' : Historically[0,a](phi1 AND 1[0,oo](phi1))
		 * 			                 : Historically[0,a](phi1 AND 0[0,oo](phi1))
		 *          [and] if rel='<' : Historically[0,a](phi1) AND Once(phi2)
		 *          [and] Historically[0,a](#[0,oo[(phi1),1[0,oo](phi2))
		 */
		private ContinuousBoolSignal sinceRINF_LNONZERO(ContinuousBoolSignal signal, BoundInterval interval) {
			ContinuousBoolSignal phi1 = this;			
			ContinuousBoolSignal phi2 = signal;
			ContinuousBoolSignal ret = null;
			JamtNumber zero = interval.getFrom().getZero();
			// Left-closed a: historically of phi1 over an LORO part from zero to a, ANDed with
			// historically of phi1 sinceNS phi2 over an LORC part.
			if (interval.isLeftClosed()) {
				BoundInterval interHisto1 = new BoundInterval(zero,interval.getFrom(),BoundType.LORO);
				ContinuousBoolSignal sHistoPhi1 = phi1.historically(interHisto1);
				ContinuousBoolSignal phi1SinceNSPhi2 = phi1.sinceNS(phi2);
				BoundInterval interHisto2=new BoundInterval(zero,interval.getFrom(),BoundType.LORC);
				ContinuousBoolSignal sHisto2 = phi1SinceNSPhi2.historically(interHisto2);
				ret = sHistoPhi1.and(sHisto2);				
			} else {
				// Left-open a: phi1 AND phi1 since phi2, then historically of that over an LORC
				// part from zero to a.
				ret = phi1.and(phi1.since(phi2));
				BoundInterval interHisto = new BoundInterval(zero,interval.getFrom(),BoundType.LORC);
				ret = ret.historically(interHisto);
			}
			
			ret.setName(NortaTecUtil.formSignalName(SINCE,phi1.getName(),phi2.getName(),interval));
			return ret;
		}


	@Override
	public ContinuousBoolSignal until(ContinuousBoolSignal signal) throws AddSampleException {
		// Unbounded strict until uses the forward step sweep in untilFwd.
		return untilFwd(signal);
	}
		/**
		 * Same mapping of step values and bound types as sinceStepInterval, without the trace
		 * output.
		 */
		private ContinuousBoolInterval untilStepInterval(StepInterval step, WrapperJavaBoolean flag) {
			BoundType retBoundType=null;
			if (step.getBoundType() == BoundType.LCRC) {
				switch (step.getValue()) {
				case FF:
					flag=WrapperJavaBoolean.getFalse();
					break;
				case TT:
				case FT:
					flag=WrapperJavaBoolean.getTrue();
					break;
				default:
				}
				retBoundType = BoundType.LCRC;
			}else {
				switch (step.getValue()) {
				case FT:
				case FF:
					flag=WrapperJavaBoolean.getFalse();
					break;
				case TT:
					flag=WrapperJavaBoolean.getTrue();
					break;
				default:
				}
				retBoundType = BoundType.LORO;
			}
			return new ContinuousBoolInterval((JamtFloat) step.getFrom(), (JamtFloat) step.getTo(), flag, retBoundType);

		}

		/* TODO Review algorithm*/
		public ContinuousBoolSignal untilFwd(ContinuousBoolSignal signal) throws AddSampleException {
			// Sweeps the decomposed steps in two phases. The first fixes the value of the opening
			// interval, which starts at the first step's start. The second appends or extends
			// intervals for later steps. Open steps with FT, FF or TT set the value directly, true
			// only for TT. For any other value on an open step, the next point step decides,
			// tracked by lookAtNextPoint.
			ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(UNTIL,this,signal));
			LinkedList<StepInterval> stepOutput = StepInterval.decompose(this, signal);
			Iterator<StepInterval> iter = stepOutput.iterator();
			logg.trace("stepOutput size "+ stepOutput.size());
			boolean initIsDone=false; //the first valid interval is added to the results
			boolean lookAtNextPoint = false;
			WrapperJavaBoolean value = null;
			ContinuousBoolInterval nInter = null;
			
			while ((!initIsDone) && iter.hasNext()) {
				StepInterval stepi = iter.next();
				logg.trace("stepi "+stepi);
				switch (stepi.getBoundType()){
				case LORO : // easy way
					switch (stepi.getValue()) {
						case FT:
						case FF:
						case TT:
							value = (stepi.getValue() == StepValueType.TT)? WrapperJavaBoolean.getTrue() : WrapperJavaBoolean.getFalse();
							// The opening interval ends open at this step's end, and the following
							// point step is consumed here. If that point is the last step, a
							// closing false piece is merged into or appended after the opening
							// one, closed on the right.
							nInter = new ContinuousBoolInterval((JamtFloat) stepOutput.getFirst().getFrom(),
									(JamtFloat) stepi.getTo(), value,stepOutput.getFirst().isLeftClosed(),false);
							ret.addSample(nInter);
							logg.trace(" add First  "+nInter);
							if (iter.hasNext()) {
								stepi = iter.next();
								if (iter.hasNext()) {
									initIsDone=true;
								} else {
									value = WrapperJavaBoolean.getFalse();
									if (ret.getLast().getValue().getValue() == value.getValue()) {
										ContinuousBoolInterval removed = ret.removeLast();
										logg.trace("removed "+removed);
										nInter = new ContinuousBoolInterval(removed.getFrom(),(JamtFloat) stepi.getTo(),
												value,removed.isLeftClosed(),true);
									} else {
										nInter = new ContinuousBoolInterval(ret.getLast().getTo(),(JamtFloat) stepi.getTo(),
										value,ret.getLast().isRightOpened(),true);
									}
									ret.addSample(nInter);
									logg.trace(" add Last  "+nInter);
									
								}
							} 
							break;
						default :
								// Undecided open step: if it is the last step, the whole span is
								// false and closed. Otherwise the next point step decides the
								// value.
								if (!iter.hasNext()) {
									nInter = new ContinuousBoolInterval((JamtFloat) stepOutput.getFirst().getFrom(),
											(JamtFloat) stepi.getTo(),
											WrapperJavaBoolean.getFalse(),
											stepOutput.getFirst().isLeftClosed(),true);
									ret.addSample(nInter);
									logg.trace(" add Last  "+nInter);
								} else 
									lookAtNextPoint=true;
					}
					break;
				default : // if next point is valid we get the last point as a First else we did nothing
					// A point step that is the last step makes the whole span false, closed on
					// both sides it inherits.
					if (!iter.hasNext()) {
						nInter = new ContinuousBoolInterval((JamtFloat) stepOutput.getFirst().getFrom(),
								(JamtFloat) stepi.getTo(),
								WrapperJavaBoolean.getFalse(),
								stepOutput.getFirst().isLeftClosed(),true);

						ret.addSample(nInter);
						logg.trace(" add Last  "+nInter);
					} else {
						if (lookAtNextPoint) {
							// A point step that settles an undecided opening: FF gives false, FT
							// or TT true. Other values leave the initial phase running.
							switch (stepi.getValue()) {
							case FF:
							case FT:
							case TT:
								value = (stepi.getValue() == StepValueType.FF)?
										WrapperJavaBoolean.getFalse() : WrapperJavaBoolean.getTrue();
										nInter = new ContinuousBoolInterval((JamtFloat) stepOutput.getFirst().getFrom(),
												(JamtFloat) stepi.getTo(), value,stepOutput.getFirst().isLeftClosed(),false);
										ret.addSample(nInter);
										logg.trace(" add First  "+nInter);
										initIsDone=true;
										lookAtNextPoint = false;
								break;
							default:
								break;
							}}
					}
						
				}		
			logg.trace(" initIsDone "+initIsDone);
			}
			
			while (iter.hasNext()) {
				StepInterval stepi = iter.next();
				assert(ret.size() > 0);
				// value stays null when a step decides nothing. Such a step adds no interval and
				// is covered by the next one written.
				value = null;
				switch (stepi.getBoundType()){
				case LORO : // easy way
					switch (stepi.getValue()) {
						case FT:
						case FF:
						case TT:
							value = (stepi.getValue() == StepValueType.TT)? WrapperJavaBoolean.getTrue() : WrapperJavaBoolean.getFalse(); 
							break;
						default :
							if (!iter.hasNext()) {
								value = WrapperJavaBoolean.getFalse();
							} else {
								lookAtNextPoint=true;
							}
							break;
					}
					break;
				default :
					switch (stepi.getValue()) {
					// A TF point changes the result only when it is the last step, which makes it
					// false.
					case TF:
						if (!iter.hasNext())
							value = WrapperJavaBoolean.getFalse();
						break;
					default:
						// Other point values decide only after an undecided open step: FF gives
						// false, anything else true.
						if (lookAtNextPoint) {
							value = (stepi.getValue() == StepValueType.FF)?
									WrapperJavaBoolean.getFalse() : WrapperJavaBoolean.getTrue();
							lookAtNextPoint = false;
						}
						break;
					}
					
				}
				
				if (value != null) {
					// Equal value extends the last interval to this step's end. A different value
					// starts at the last interval's end, closed exactly when that end is open, so
					// points between open steps are absorbed. Both forms end open on the right.
					if ( ret.getLast().getValue().getValue() == value.getValue()) {
						ContinuousBoolInterval removed = ret.removeLast();
						nInter = new ContinuousBoolInterval(removed.getFrom(),(JamtFloat) stepi.getTo(),
								value, removed.isLeftClosed(), false);
					} else {
						nInter = new ContinuousBoolInterval(ret.getLast().getTo(),(JamtFloat) stepi.getTo(),
										value,ret.getLast().isRightOpened(),false);
					}
					ret.addSample(nInter);
				}	
			}
			// If the result ends open while the last step is closed on the right, the final point
			// is left uncovered, so it is added as a closed false point.
			if (!ret.isEmpty() && ret.getLast().isRightOpened() && stepOutput.getLast().isRightClosed()) {
				ret.addSample(new ContinuousBoolInterval(ret.getLast().getTo(), (JamtFloat) stepOutput.getLast().getTo(),
						WrapperJavaBoolean.getFalse(), true, true));
			}
							
			return ret;
		}
		
		/**
		 * A until B = B or (A and next(A until B))
		 */
		public ContinuousBoolSignal untilOld(ContinuousBoolSignal signal) throws AddSampleException {
			// Builds one interval per decided step, each starting where the previous one ended,
			// closed after the first, then compresses runs of equal value as sinceOld does. Open
			// steps give TT true and FF or FT false directly. After an undecided open step, the
			// next point gives true unless FF. A final undecided open step or a final point step
			// adds a false piece reaching the end.
			ContinuousBoolSignal ret = new ContinuousBoolSignal(NortaTecUtil.formSignalName(UNTIL,this,signal));
			LinkedList<StepInterval> stepOutput = StepInterval.decompose(this, signal);
			ArrayList<ContinuousBoolInterval> tuntil = new ArrayList<>(stepOutput.size());
			Iterator<StepInterval>  iter = stepOutput.iterator();
			boolean iterHasNext = iter.hasNext();
			if (iterHasNext) {
				JamtFloat uFrom = (JamtFloat)stepOutput.getFirst().getFrom();
				boolean uIsLeftClosed=stepOutput.getFirst().getBoundType().isLeftClosed();
				boolean lookAtNextPoint = false;
				while (iterHasNext){
					StepInterval step = iter.next();
					iterHasNext = iter.hasNext();
					switch (step.getBoundType()){
					case LORO : // easy way
						switch (step.getValue()) {
							case FF:
							case FT:
							case TT:
								tuntil.add( new ContinuousBoolInterval(uFrom, (JamtFloat)step.getTo(), 
										new WrapperJavaBoolean( step.getValue() == StepValueType.TT ), uIsLeftClosed, false));
								uIsLeftClosed=true;
								uFrom=(JamtFloat)step.getTo();
								break;
							default :
								if (iterHasNext) lookAtNextPoint=true;
								else tuntil.add( new ContinuousBoolInterval(uFrom, (JamtFloat)step.getTo(), 
										WrapperJavaBoolean.getFalse(), uIsLeftClosed, false));
						}
						break;
					default :
						if(lookAtNextPoint) {
							switch (step.getValue()) {
							case FF:
							case FT:
							case TT:
								tuntil.add( new ContinuousBoolInterval(uFrom, (JamtFloat)step.getTo(), 
										new WrapperJavaBoolean(step.getValue() == StepValueType.FF).not(), uIsLeftClosed, false));
								uIsLeftClosed=true;
								uFrom=(JamtFloat)step.getTo();
								break;
							default:
								break;
							}
							lookAtNextPoint=false;
						}
						if(!iterHasNext) tuntil.add( new ContinuousBoolInterval(uFrom, (JamtFloat)step.getTo(), 
								WrapperJavaBoolean.getFalse(), uIsLeftClosed, true));
					}					
				}
			}
			if (!tuntil.isEmpty()) {
				WrapperJavaBoolean previousValue = tuntil.get(0).getValue();
				JamtFloat previousfrom = tuntil.get(0).getFrom();
				boolean previousleftClosed = tuntil.get(0).isLeftClosed();
				for (ContinuousBoolInterval bint : tuntil) {
					WrapperJavaBoolean cValue = bint.getValue();
					if (! (cValue.sameValue(previousValue))) {
						ret.addSample(new ContinuousBoolInterval(previousfrom, bint.getFrom(), 
								previousValue, previousleftClosed, bint.isLeftOpened()));
						previousValue=cValue;
						previousfrom=bint.getFrom();
						previousleftClosed = bint.isLeftClosed();
					}
				}
				ret.addSample(new ContinuousBoolInterval(previousfrom,
						tuntil.get(tuntil.size()-1).getTo(), previousValue, previousleftClosed, tuntil.get(tuntil.size()-1).isRightClosed()));
			}
			
			return ret;

		}
		


	@Override
	public ContinuousBoolSignal until(ContinuousBoolSignal signal, BoundInterval interval) throws SignalException {
		ContinuousBoolSignal ret = null;
		// RINF_LOZERO maps to the strict until, RINF_LCZERO to untilNS, RINF_LNONZERO to its
		// closed composition, and POINT and DEFAULT to untilInterval. Other categories return
		// null.
		switch (BoundCat.get(interval)) {
		case RINF_LOZERO:
			ret = until(signal);
			break;
		case RINF_LCZERO:
			ret = untilNS(signal);
			break;
		case RINF_LNONZERO:
			ret = untilRINF_LNONZERO(signal,interval);
			break;
		case POINT:
		case DEFAULT:
			ret = untilInterval(signal,interval);
			break;
		default:
		}
		return  ret;		
	}
	
	/*
	 * Apply root formula 'phi1 Until[a,oo] phi2':
	 * - left-closed a: Always[0,a[(phi1) AND Always]0,a](phi1 UntilNS phi2)
	 * - left-open a:   Always]0,a](phi1 AND (phi1 Until phi2))
	 */
	private ContinuousBoolSignal untilRINF_LNONZERO(ContinuousBoolSignal signal, BoundInterval interval) {
		ContinuousBoolSignal phi1 = this;			
		ContinuousBoolSignal phi2 = signal;
		ContinuousBoolSignal ret = null;
		JamtNumber zero = interval.getFrom().getZero();

		// Left-closed a: always of phi1 over an LORO part from zero to a, ANDed with always of
		// phi1 untilNS phi2 over an LORC part.
		if (interval.isLeftClosed()) {
			BoundInterval interAlways1 = new BoundInterval(zero,interval.getFrom(),BoundType.LORO);
			ContinuousBoolSignal sAlwaysPhi1 = phi1.always(interAlways1);
			ContinuousBoolSignal phi1UntilNSPhi2 = phi1.untilNS(phi2);
			BoundInterval  interAlways2 = new BoundInterval(zero,interval.getFrom(),BoundType.LORC);
			ContinuousBoolSignal sAlways2 = phi1UntilNSPhi2.always(interAlways2);
			ret = sAlwaysPhi1.and(sAlways2);				
		} else {
			// Left-open a: phi1 AND phi1 until phi2, then always of that over an LORC part from
			// zero to a.
			ret = phi1.and(phi1.until(phi2));
			BoundInterval interAlways = new BoundInterval(zero,interval.getFrom(),BoundType.LORC);
			ret = ret.always(interAlways);
		}

		ret.setName(NortaTecUtil.formSignalName(UNTIL,phi1.getName(),phi2.getName(),interval));
		return ret;
	}
	
	/** Apply interval formula 'phi1 Until[a,b] phi2':
	 * [Event[a,b] phi2] AND ([always[0,b] (#[0,oo] phi) AND
	 *   if phi1 then phi2);
	 * Alternative Apply interval formula 'phi1 Until[a,b] phi2':
	 * Event[a,b] phi2] AND ([always[0,a] (phi1) & if phi1 then phi2 
	 **/
	private ContinuousBoolSignal untilInterval(ContinuousBoolSignal signal, BoundInterval interval) {
		ContinuousBoolSignal phi1 = this;			
		ContinuousBoolSignal phi2 = signal;
		// Precondition, checked only when assertions are enabled: the window has a finite end.
		assert (!interval.isToInfinity())  ;
		ContinuousBoolSignal ret = null;
		JamtNumber zero = interval.getFrom().getZero();

		// Window starting at zero: eventually of phi2 over a window with the same bounds and end,
		// ANDed with untilNS when zero is included and with strict until otherwise.
		if (interval.getFrom().isEqual(zero)) {
			BoundInterval  interEvent = new BoundInterval(zero,interval.getTo(),interval.isLeftClosed(),interval.isRightClosed());
			ContinuousBoolSignal sEvent = phi2.eventually(interEvent);
			if (interval.isLeftClosed()) {
				ret = sEvent.and(phi1.untilNS(phi2));
			} else {
				ret = sEvent.and(phi1.until(phi2));
			}
			
		} else {
			ContinuousBoolSignal sEventPhi2 = phi2.eventually(interval);
			// Part before a: the left bound is open at zero, and the right bound is closed exactly
			// when the window is left-open.
			BoundInterval  interAlwaysPhi1 = new BoundInterval(zero,interval.getFrom(),false,interval.isLeftOpened());
			// Left-closed a: always of phi1 over that part, eventually of phi2 over the window,
			// and always of phi1 untilNS phi2 over an LORC part, all combined with AND.
			if (interval.isLeftClosed()) {
				ContinuousBoolSignal sAlwaysPhi1 = phi1.always(interAlwaysPhi1);
				BoundInterval interAlwaysPhi1UntilNsPh2 = new BoundInterval(zero,interval.getFrom(),BoundType.LORC);
				ContinuousBoolSignal sPhi1UntilNsPh2 = phi1.untilNS(phi2);
				ContinuousBoolSignal sAlwaysPhi1UntilNsPh2 = sPhi1UntilNsPh2.always(interAlwaysPhi1UntilNsPh2);
				ret= sAlwaysPhi1.and(sEventPhi2.and(sAlwaysPhi1UntilNsPh2)); 
			} else {
				// Left-open a: always of (phi1 AND phi1 until phi2) over the part before a, ANDed
				// with eventually of phi2 over the window.
				ContinuousBoolSignal sPhi1UntilPh2 = phi1.until(phi2);
				ContinuousBoolSignal sPhi1ANDPhi1UntilPh2 = phi1.and(sPhi1UntilPh2);
				ContinuousBoolSignal sAlwaysPhi1ANDPhi1UntilPh2 = sPhi1ANDPhi1UntilPh2.always(interAlwaysPhi1);
				ret = sEventPhi2.and(sAlwaysPhi1ANDPhi1UntilPh2);
			}
		}

		ret.setName(NortaTecUtil.formSignalName(UNTIL,phi1.getName(),phi2.getName(),interval));
		return ret;
	}


	@Override
	public ContinuousBoolSignal since(ConstantBoolSignal signal) throws SignalException {
		logg.warn("Function not implemented");	//TODO A REVOIR
		return null;
	}

	@Override
	public ContinuousBoolSignal since(ConstantBoolSignal signal, BoundInterval interval) throws SignalException {
		logg.warn("Function not implemented");
		return null;
	}

	@Override
	public ContinuousBoolSignal until(ConstantBoolSignal signal) throws SignalException {
		logg.warn("Function not implemented");
		return null;
	}

	@Override
	public ContinuousBoolSignal until(ConstantBoolSignal signal, BoundInterval interval) throws SignalException {
		logg.warn("Function not implemented");
		return null;
	}

	/** Non-strict since:
	 * 		phi2 OR (phi1 AND (phi1 since phi2))
	 **/
	@Override
	public ContinuousBoolSignal sinceNS(ContinuousBoolSignal signal) throws SignalException {
		ContinuousBoolSignal phi1 = this;			
		ContinuousBoolSignal phi2 = signal;
		// Non-strict since is phi2 OR (phi1 AND phi1 since phi2). The result's name is then set to
		// the SINCE_NS form of both operands.
		ContinuousBoolSignal ret = phi2.or(phi1.and(phi1.since(phi2)));
		ret.setName(NortaTecUtil.formSignalName(SINCE_NS, phi1, phi2));
		return ret;
	}

	/** Non-strict until:
	 * 		phi2 OR (phi1 AND (phi1 until phi2))
	 **/
	@Override
	public ContinuousBoolSignal untilNS(ContinuousBoolSignal signal) throws SignalException {
		ContinuousBoolSignal phi1 = this;			
		ContinuousBoolSignal phi2 = signal;
		// Non-strict until is phi2 OR (phi1 AND phi1 until phi2). The result's name is then set to
		// the UNTIL_NS form of both operands.
		ContinuousBoolSignal ret = phi2.or(phi1.and(phi1.until(phi2)));
		ret.setName(NortaTecUtil.formSignalName(UNTIL_NS, phi1, phi2));
		return ret;
	}

	private static Optional<ContinuousBoolInterval> intervalShift(ContinuousBoolInterval in, BoundInterval interval, OperationNames opname) {
		BoundInterval shiftedBoundInterval = null;
		if (
				(in.getValue().getValue() && opname.equals(OperationNames.EVENTUALLY)) 
					|| (!in.getValue().getValue()&& opname.equals(OperationNames.ALWAYS))){
			shiftedBoundInterval = in.getInterval().minkowskiDiff(interval);
			BoundInterval bdelta_d = new BoundInterval();
			bdelta_d.setFrom(in.getFrom());
			bdelta_d.setBoundType(in.getInterval().getBoundType());
		} else if (
				(!in.getValue().getValue()&& opname.equals(OperationNames.EVENTUALLY)) 
					|| (in.getValue().getValue() && opname.equals(OperationNames.ALWAYS))) {
			BoundType stype = in.getInterval().getBoundType().negation();
			stype = stype.permutation();
			stype = stype.conjonction(interval.getBoundType().permutation());
			stype = stype.negation();
			stype = stype.permutation();
			shiftedBoundInterval = new BoundInterval<>(
					// think about the permutation of bounds
						((JamtNumber)in.getFrom()).subtract(interval.getFrom() ),
						((JamtNumber) in.getTo()).subtract(interval.getTo() ),
						stype );
		} else if ((in.getValue().getValue() && opname.equals(OperationNames.ONCE)) 
						||(!in.getValue().getValue() && opname.equals(OperationNames.HISTORICALLY)) ) {
			shiftedBoundInterval = in.getInterval().minkowskiSum(interval);			
		} else if ((in.getValue().getValue() == false && opname.equals(OperationNames.ONCE)) 
				||(in.getValue().getValue() &&opname.equals(OperationNames.HISTORICALLY)) ) {
			// not implemented: no shifted interval
		}
		ContinuousBoolInterval res=null;
		if (shiftedBoundInterval != null) {
			if (!BoundInterval.isConflict(shiftedBoundInterval)) {
				res = new ContinuousBoolInterval(shiftedBoundInterval,in.getValue());
			}
		}
		return Optional.ofNullable(res);
	}

	@Override
	public double getDuration() {
		// Returns the end time of the last sample as a double, whatever time the first sample
		// starts at.
		ContinuousBoolInterval interval = this.getLast(); 
		return interval.getTo().getDoubleValue();
	}
}
