/*
 * Default behaviour for boolean signals over continuous float time, stored as an ordered list of
 * samples that each hold one value over an interval with open or closed ends. The two addSample
 * forms append in time order from 0 and merge a new sample into the last one when their values
 * match; isSignalValid checks the same layout afterwards. Binary boolean operations use
 * booleanOperationHelper: decompose walks both sample lists together, combineIntervals cuts each
 * overlapping pair into point and open steps that carry both values, and each step's result is
 * appended to a new signal. booleanOperationHelperBack walks the two lists directly, after
 * canDoOperation checks both signals.
 */
package quateBex;

import exceptions.AddSampleException;
import exceptions.InvalidSignalOperation;
import exceptions.SignalException;

import factory.StlFactory;

import fenveVio.AllenRelation;
import fenveVio.BoundInterval;
import fenveVio.BoundType;
import fenveVio.PairStepInterval;

import quateBex.constant.AbstractConstantBoolSignal;
import quateBex.sample.AbstractBoolBoundedInterval;

import brileRex.bool.JamtBoolArray;
import brileRex.number.FpBooleanOperation;
import brileRex.number.JamtFloat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import logging.YJLog;

import nortaTec.utils.OperationNames;
import nortaTec.utils.StlCompilerUtil;

public interface ContinuousSignalCombinatorialOperations<V extends JamtBoolArray<V>, U extends AbstractBoolBoundedInterval<V,U>, C extends AbstractConstantBoolSignal<V,C>, L extends ContinuousSignalCombinatorialOperations<V, U, C, L>> extends CombinatorialOperations<V, JamtFloat, U, C, L> {

	/**
	 * Given an another signal check if the two signal are equal in their samples
	 * @param  signal
	 * @return true if both signals have the same number of samples and all of them are equal
	 */
	@Override
	public default boolean hasSameSamples(L signal) {
		// The size check comes first so that iterSignal.next() below cannot run out before
		// iterThis does.
		if(this.size()!=signal.size())
			return false;
		Iterator<U> iterThis=this.iterator();
		Iterator<U> iterSignal=signal.iterator();
		U a,b;
		while(iterThis.hasNext()){
			a = iterThis.next();
			b = iterSignal.next();
			if(!a.isEqual(b)){
				return false;
			}
		}
		return true;
	}

	/**
	 * A signal is valid when it is non-empty, starts with a left-closed sample at time 0, and each
	 * sample ends exactly where the next one starts, with canGoBefore accepting each adjacent
	 * pair.
	 */
	@Override
	public default boolean isSignalValid(){
		if(this.isEmpty()){
			YJLog.logg.error("singal {} invalid: 0 samples",this.getName());
			return false;
		}
		U firstSample = this.getSamples().get(0);
		if(firstSample.getFrom().notEqual(StlFactory.getInstance().getStlDlFloat_Zero())){
			YJLog.logg.error("singal {} invalid: first sample does not start from 0 timestamp",this.getName());
			return false;
		}
		if(!firstSample.isLeftClosed()){
			YJLog.logg.error("singal {} invalid: first sample is opened on left side",this.getName());
			return false;
		}
		//test on all samples whether if is(the previous).to == this.from
		Iterator<U> iter = this.iterator();
		// Safe to call next() once here because the isEmpty check above guarantees at least one
		// sample; index is the position of previous.
		U previous = iter.next();
		int index=0;
		while(iter.hasNext()){
			U current = iter.next();
			if(previous.getTo().notEqual(current.getFrom())){
				YJLog.logg.error("singal {} invalid: \"to\" ({}) for sample {} is not the same as \"from\" ({}) for sample {}",this.getName(),previous.getTo(),index,current.getFrom(),index+1);
				return false;
			}
			if(!previous.canGoBefore(current)){
				YJLog.logg.error("signal {} invalid: sample ({}) {} can not be adjacent to sample  ({}) {}",this.getName(),index,previous.getInterval(),index+1,current.getInterval());
				return false;
			}
			previous = current;
			index++;
		}
		return true;
	}
	
	/**
	 * The new sample must start exactly at the last sample's end. Both samples may not claim the
	 * shared point with different values, and at least one must include it. A sample with the same
	 * value extends the last one instead of being added: last [0,2) true plus [2,5] true becomes
	 * [0,5] true.
	 */
	@Override
	public default void addSample(U sample) throws AddSampleException {	
		if(this.isEmpty()){
			this.getSamples().add(sample);
		}else{
			U currentLast = this.getLast();
			if(currentLast.getTo().notEqual(sample.getFrom())){
				String msg = new StringBuilder("can't add sample ").append(sample).append(" to signal ").append(this.getName()).append(" samples out of order, currentLast is ").append(currentLast).toString();
				YJLog.logg.error(msg);
				throw new AddSampleException(msg);
			}
			if(currentLast.isRightClosed() && sample.isLeftClosed()){
				if(currentLast.getValue().sameValue(sample.getValue())==false){
					String msg = new StringBuilder("(ambiguous value) can't add sample  ").append(sample)
							.append(" (which is left closed) to signal ").append(this.getName())
							.append(" whose the last sample ").append(currentLast).append(" is right closed and has a different value than the one of the new sample ").append(sample).toString();
					YJLog.logg.error(msg);
					throw new AddSampleException(msg);
				}
			}
			if(currentLast.isRightOpened() && sample.isLeftOpened()){
				String msg = new StringBuilder("(undefined value) can't add sample since last sample of the signal ").append(this.getName())
						.append(" is right opened and new sample is left opened ").append(sample).toString();
				YJLog.logg.error(msg);
				throw new AddSampleException(msg);
			}
			if(currentLast.getValue().sameValue(sample.getValue())){
				// Merging changes the existing last sample in place, so the sample object passed
				// in is not stored.
				currentLast.setTo(sample.getTo());
				currentLast.setRightClosed( sample.isRightClosed());
			}else{
				this.getSamples().add(sample);
			}
			
			
		}
	}
	
	/**
	 * Add the new sample checking that it is referred to the last element of the signal
	 * @param value
	 * @param atTimestamp
	 * @throws AddSampleException
	 */
	@Override
	public default void addSample(V value, JamtFloat atTimestamp) throws AddSampleException {	
		// The first sample must sit at time 0 and starts as the single point [0,0].
		if(this.isEmpty()){
			if(atTimestamp.notEqual( StlFactory.getInstance().getStlDlFloat_Zero())){
				String msg = new StringBuilder("signal ").append(this.getName()).append(" first sample to be added must have timestamp 0").toString();
				YJLog.logg.error(msg);
				throw new AddSampleException(msg);
			}
			this.getSamples().add(this.getNewBoolSample(atTimestamp, atTimestamp, value, BoundType.LCRC));
			return;
		}	
		U currentLast = this.getLast();		
		// An equal timestamp passes this check; only a timestamp before the last end is rejected.
		if(currentLast.getTo().greater(atTimestamp)){
			String msg = new StringBuilder("samples of order for signal ").append(this.getName())
					.append(", last \"to\" is ").append(currentLast.getTo()).append(" and timestamp of new sample would be ").append(atTimestamp)
					.toString();
			YJLog.logg.error(msg);
			throw new AddSampleException(msg);
		}
		// Same value: the last sample grows to [.., ts]. New value: the last sample becomes
		// right-open at ts and a point [ts,ts] holds the new value. Trace: add(true,0) gives
		// [0,0]; add(true,3) gives [0,3]; add(false,5) gives [0,5) true and [5,5] false.
		if(currentLast.getValue().sameValue(value)){
			currentLast.setTo(atTimestamp);
			currentLast.setRightClosed(true);
		}else{
			currentLast.setTo(atTimestamp);
			currentLast.setRightClosed(false);
			this.getSamples().add(this.getNewBoolSample(atTimestamp, atTimestamp, value, BoundType.LCRC));
		}
	}
	
	@SuppressWarnings("unchecked")
	public default void addSampleOld(V value, JamtFloat atTimestamp) throws AddSampleException {
		if (this.getSamples().size() <= 0) {
			if (atTimestamp.notEqual(StlFactory.getInstance().getStlDlFloat_Zero())) {
				String msg = new StringBuilder("signal ").append(this.getName()).append(" first sample to be added must have timestamp 0").toString();
				YJLog.logg.error(msg);
				throw new AddSampleException(msg);
			}
			this.getSamples().add(this.getNewBoolSample(atTimestamp, atTimestamp, value, BoundType.LCRO));
			return;
		}
		U currentLast = this.getLast();
		if (currentLast.getTo().greater(atTimestamp)) {
			String msg = new StringBuilder("samples of order for signal ").append(this.getName()).append(", last \"to\" is ")
					.append(currentLast.getTo()).append(" and timestamp of new sample would be ").append(atTimestamp).toString();
			YJLog.logg.error(msg);
			throw new AddSampleException(msg);
		}
		if (currentLast.getValue().sameValue(value)) {
			currentLast.setTo(atTimestamp);
			currentLast.setRightClosed(false);
		} else {
			currentLast.setTo(atTimestamp);
			currentLast.setRightClosed(false);
			this.getSamples().add(this.getNewBoolSample(atTimestamp, atTimestamp, value, BoundType.LCRO));
		}
	}
	
	@SuppressWarnings("unchecked")
	public default boolean canDoOperation(L signal) throws InvalidSignalOperation{
		if(signal == null){
			YJLog.logg.error("signals (parameter) is null");
			throw new InvalidSignalOperation();
		}

		if(this.isEmpty()){
			YJLog.logg.error("singal {} invalid: 0 samples",this.getName());
			throw new InvalidSignalOperation();
		}
		
		if(signal.isEmpty()){
			YJLog.logg.error("singal {} invalid: 0 samples",signal.getName());
			throw new InvalidSignalOperation();
		}
		
		if( this.getLast().getTo().notEqual( signal.getLast().getTo() )){
			YJLog.logg.error("signals {} (this) and {} (parameter) have different end timestamps", this.getName(), signal.getName());
			throw new InvalidSignalOperation();
		}

		return true;
	}

	public default L booleanOperationHelperBack(L signal, OperationNames operationName, FpBooleanOperation<V> fp) throws SignalException{
		if(canDoOperation(signal) == false)
			return null;
		
		@SuppressWarnings("unchecked")
		L ret=this.getNewBoolSignal(StlCompilerUtil.formSignalName(operationName, this, signal));
		
		// walk both sample lists; each step emits the overlap of the current samples
		// and advances the sample that ends first
		int idx_a=0;
		int idx_b=0;
		
		boolean closed = true; // left-closedness of the combined sample
		
		V l_val=null;		
		
		U a = null;
		U b = null;
		U newSample = null;	

		JamtFloat l_to = null;
		JamtFloat l_from = null;
		boolean both_right_closed = false;
		
		while ( (idx_a < this.size()) && (idx_b < signal.size())  ) {
			try{
				a=this.getSamples().get(idx_a);
				b=signal.getSamples().get(idx_b);
				YJLog.logg.trace("working for a={}  b={}",a,b);
			}catch(ArrayIndexOutOfBoundsException e){
				YJLog.logg.error("index out of range, idx_a={}, idx_b={}",idx_a,idx_b);
				e.printStackTrace();
				throw new InvalidSignalOperation();
			}

			// The operation is applied to the current pair's values before any branching, so each
			// branch emits this same value.
			l_val = fp.operation(a.getValue(), b.getValue());
			
			if(a.haveSameRange(b)){
				// Identical ranges: the result sample copies a's bounds and closure, and both
				// indices move on.
				ret.addSample(this.getNewBoolSample(a.getFrom(), a.getTo(), l_val, a.isLeftClosed(), a.isRightClosed()));
				idx_a++;
				idx_b++;
				YJLog.logg.trace("ret is now {} ", ret.printSamples());
				 
			} else if (a.getTo().isEqual( b.getTo())) {  // intersection of the two samples				
				// With equal ends, the overlap starts at the later of the two starts and takes
				// that sample's left closure.
				if (a.getFrom().lesserThan(b.getFrom())) {
					l_from = b.getFrom();
					closed = b.isLeftClosed();
				} else {
					l_from = a.getFrom();
					closed = a.isLeftClosed();
				}

				l_to = a.getTo();

				both_right_closed = a.isRightClosed() && b.isRightClosed();
				ret.addSample(this.getNewBoolSample(l_from, l_to, l_val, closed, both_right_closed) );
				YJLog.logg.trace("ret is now {} ", ret.printSamples());

				// When only one sample is right-open, that one is advanced, while the right-closed
				// sample stays current for the shared end point. For a=[0,2] and b=[1,2), the step
				// emits [1,2) and advances b; the next b starts at 2 and meets a's closed end.
				if(both_right_closed==true){
					idx_a++;
					idx_b++;
				}else{
					if(a.isRightClosed()){
						idx_b++;
					}else{
						idx_a++;
					}
				} 
			} else {
				// Different ends: the sample that ends first is advanced. a and b still refer to
				// the current pair, so the sample built below covers their overlap.
				if (a.getTo().lesserThan( b.getTo()) ){
					idx_a++;
				} else if (a.getTo().greater( b.getTo())){
					idx_b++;
				} else if (a.getFrom().lesserThan( b.getFrom())) {
					idx_a++;
				} else if (a.getFrom().greater( b.getFrom())){
					idx_b++;
				}else{
					YJLog.logg.error("invalid flow");
					throw new InvalidSignalOperation();
				}

				newSample = this.getNewBoolSample();
				newSample.setBiggerFromSmallerTo(a,b);
				
				newSample.setValue(l_val);
				ret.addSample(newSample);			
				YJLog.logg.trace("ret is now {} ", ret.printSamples());
			}
		}
		return ret;
	}
	
	/**
	 * {@link ContinuousSignalCombinatorialOperations#decompose(ContinuousSignalCombinatorialOperations) decompose the signals} into stepSamples and apply the operation to the stepSamples
	 * @param signal
	 * @param operationName
	 * @param fp
	 * @throws SignalException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public default L booleanOperationHelper(L signal, OperationNames operationName, FpBooleanOperation<V> fp) throws SignalException{
		// The result signal is named from the operation and both operands; its samples come only
		// from the steps of decompose.
		L ret=this.getNewBoolSignal(StlCompilerUtil.formSignalName(operationName, this, signal));
		LinkedList<PairStepInterval> stepOutput = this.decompose(signal);
		Iterator<PairStepInterval> iterPrint = stepOutput.iterator();
		while (iterPrint.hasNext()) {
			PairStepInterval step = iterPrint.next();
			((FpBooleanOperation) fp).operation(step.getLeft(), step.getRight());
		}
		
		// Each step yields one sample with the step's bounds and the operation result on its two
		// values. Steps with equal results are merged by ret.addSample, so the result stays
		// compact.
		Iterator<PairStepInterval> iter = stepOutput.iterator();
		while (iter.hasNext()) {
			PairStepInterval step = iter.next();
			V l_val = (V) ((FpBooleanOperation) fp).operation(step.getLeft(), step.getRight());
			ret.addSample(this.getNewBoolSample((JamtFloat) step.getFrom(), (JamtFloat) step.getTo(), l_val, step.isLeftClosed(), step.isRightClosed()));
		}
		return ret;
	}
	
	/**
	 * Only value and bounds are set here; open or closed ends stay as getNewBoolSample() leaves
	 * them.
	 */
	public default U getNewBoolSample(JamtFloat from, JamtFloat to, V value){
		U ret=this.getNewBoolSample();
		ret.setValue(value);
		ret.setFrom(from);
		ret.setTo(to);
		return ret;
	}

	public default U getNewBoolSample(JamtFloat from, JamtFloat to, V value, boolean leftClosed, boolean rightClosed){
		U ret=this.getNewBoolSample();
		ret.setValue(value);
		ret.setFrom(from);
		ret.setTo(to);
		ret.setLeftClosed(leftClosed);
		ret.setRightClosed(rightClosed);
		return ret;
	}
	
	/**
	 * Same as the five-argument form, but both closures are taken from one BoundType, for example
	 * LCRC for a closed point.
	 */
	public default U getNewBoolSample(JamtFloat from, JamtFloat to, V value, BoundType boundType){
		U ret=this.getNewBoolSample();
		ret.setValue(value);
		ret.setFrom(from);
		ret.setTo(to);
		ret.setBoundType(boundType);
		return ret;
	}
	
	/**
	 * Compute the list of sniplets of disjoint intervals between two signals
	 * @param signal
	 * @return
	 */
	public default LinkedList<PairStepInterval> decompose(ContinuousSignalCombinatorialOperations<V, U, C, L> signal) {
    	// Pairs of samples are compared by their Allen relation. The overlap of each pair goes to
    	// combineIntervals, and then the sample that ends first is advanced, or both samples when
    	// their ends coincide.
    	ContinuousSignalCombinatorialOperations<V, U, C, L> first=this;
        LinkedList<PairStepInterval> res = new LinkedList<PairStepInterval>();
        Iterator<U> iter1 = first.iterator();
        Iterator<U> iter2 = signal.iterator();
        // nothing to decompose when either signal has no samples
        if (!iter1.hasNext() || !iter2.hasNext()) {
            return res;
        }
        // 'interval1' and 'interval2' track one window in both signals
        U interval1 = iter1.next();
        U interval2 = iter2.next();
        boolean stop = false;
        do {
            // determine the overlap of interval1 and interval2
            AllenRelation arelation = BoundInterval.getAllenRelation(interval1.getInterval(), interval2.getInterval());
            List<PairStepInterval> stepIntervals = this.combineIntervals(interval1, interval2, arelation);
            for (PairStepInterval out : stepIntervals) {
                res.addLast(out);
            }
            // advance interval1 or interval2
            Iterator<U> iter = iter2;
            boolean swapped=false;
            switch (arelation) {
                case precedes:
                case meets:
                case overlaps:
                case starts:
                // Falls through on purpose into the next case block, which advances whichever
                // interval swapped selects.
                case during: {
                	swapped=true;
                	iter=iter1;
                }
                case contains:
                case startedBy:
                case overlappedBy:
                case metBy:
                case precededBy: {
                	// advance the interval selected above
                    if (iter.hasNext()){
                    	if(swapped){
                    		interval1 = iter.next();
                    	}else{
                    		interval2 = iter.next();
                    	}
                    } else {
                        stop = true;
                    }
                    break;
                }
                case finishedBy:
                case equals:
                case finishes: 
                	// Both intervals end together, so both advance; the walk stops when either
                	// side has run out.
                	if (iter1.hasNext() && iter2.hasNext()) {
                        interval1 = iter1.next();
                        interval2 = iter2.next();
                    } else {
                        stop = true;
                    }
                	break;
                default:
                	break;
            }
           
        } while (!stop);
        
        return res;
    }

    /**
     * generate the step intervals covering the common part of two samples,
     * each step carrying the values of both samples
     * 
     * @param left
     * @param right
     * @param arelation Allen relation of left to right
     * @return
     */
    public default List<PairStepInterval> combineIntervals(U left, U right, AllenRelation arelation) {
        List<PairStepInterval> out = new ArrayList<PairStepInterval>();
        BoundInterval interval1=left.getInterval();
        BoundInterval interval2=right.getInterval();
        BoundInterval interI = interval1;
        BoundInterval interJ = interval2;
        switch (arelation) {
            case overlaps:
            case finishedBy:
            case starts:
                // Invert the roles of I,J for these types
                interI = interval2;
                interJ = interval1;
                // no break
            case equals:
            case startedBy:
            case finishes:
            case overlappedBy:
            {
                if (interI.isLeftClosed()) {
                    out.add(new PairStepInterval(interI.getFrom(), interI.getFrom(), BoundType.LCRC, left.getValue(), right.getValue()));
                }
                // The open step and the end point are emitted only when the overlap has length, so
                // two intervals touching at a single point yield at most the start point.
                if (interI.getFrom().lesserThan( interJ.getTo() )) {
                    out.add(new PairStepInterval(interI.getFrom(), interJ.getTo(), BoundType.LORO, left.getValue(), right.getValue()));
                    if (interJ.isRightClosed()) {
                        out.add(new PairStepInterval(interJ.getTo(), interJ.getTo(), BoundType.LCRC, left.getValue(), right.getValue()));
                    }
                }
                break;
            }
            case contains:
                // Invert the roles of I,J for this types
                interI = interval2;
                interJ = interval1;
                // continue in next case
            case during:
            {
                if (interI.isLeftClosed()) {
                    out.add(new PairStepInterval(interI.getFrom(), interI.getFrom(), BoundType.LCRC, left.getValue(), right.getValue()));
                }
                if (interI.getFrom().lesserThan( interI.getTo() )) {
                    out.add(new PairStepInterval(interI.getFrom(), interI.getTo(), BoundType.LORO, left.getValue(), right.getValue()));
                    if (interI.isRightClosed()) {
                        out.add(new PairStepInterval(interI.getTo(), interI.getTo(), BoundType.LCRC, left.getValue(), right.getValue()));
                    }
                }
                break;
            }
            default:{
            	break;
            }
        }
        return out;
    }


}
