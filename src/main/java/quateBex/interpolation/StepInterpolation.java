/*
 * Compares real-valued signals under step interpolation, where each sample's value holds until the
 * next sample, and turns each comparison into a boolean signal made of consecutive intervals.
 * Two-signal comparisons go through comparisonOperationHelperIter, which walks pairs of held steps
 * from both signals and builds one interval per pair with buildInterBoolean.
 * Signal-against-constant comparisons go through constantEqualOperationHelper.
 * comparisonOperationOliv and the two methods ending in Old are further public builders, and none
 * of the interface methods call them. The builders name the result with
 * StlCompilerUtil.formSignalName and emit intervals while walking samples forward.
 */
package quateBex.interpolation;

import exceptions.AddSampleException;

import factory.StlFactory;

import fenveVio.BoundInterval;
import fenveVio.BoundType;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousRealSignal;
import quateBex.constant.ConstantRealSignal;
import quateBex.sample.ContinuousBoolInterval;
import quateBex.sample.ContinuousRealSample;

import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.FpJamtFloatComparisonOperation;
import brileRex.number.JamtFloat;

import java.util.Iterator;
import java.util.List;

import logging.YJLog;

import nortaTec.utils.OperationNames;
import nortaTec.utils.StlCompilerUtil;

public class StepInterpolation implements InterpolationHelper {
	@Override
	public
	JamtFloat getInterpolatedValue(ContinuousRealSignal signal, int idx, JamtFloat timestamp) {
		// Step rule: any time between samples idx-1 and idx takes the value of sample idx-1, so
		// timestamp is not read and idx must be at least 1. Example: samples (t=0, 3) and (t=2, 5)
		// with idx 1 give 3 for any time from 0 up to 2.
		return signal.getSamples().get(idx-1).getValue();
	}

	@Override
	public
	ContinuousBoolSignal 	comparisonOperationHelper(ContinuousRealSignal signalA, ContinuousRealSignal signalB,
													  OperationNames operationName, FpJamtFloatComparisonOperation fp) {

		// Delegates to the pair-iterator builder rather than to comparisonOperationOliv.
		return comparisonOperationHelperIter(signalA, signalB, operationName,fp);

	}



		/**
		 * Builds the boolean interval for one pair of held steps. Each side spans from its
		 * previous sample to its current one, and the result spans their overlap. The value
		 * compares the two previous samples' values, because under step interpolation those are
		 * what each signal holds over the overlap. Example: A stepping from (0, 3) to (2, ...) and
		 * B stepping from (1, 4) to (3, ...) give the overlap from 1 to 2 with fp(3, 4).
		 */
		private ContinuousBoolInterval buildInterBoolean(BiSuccContinuousRealSample biSuccSample,
													  FpJamtFloatComparisonOperation fp) {


				BoundInterval boundInterval = biSuccSample.getSampleA().getBoundInterval().intersection(biSuccSample.getSampleB().getBoundInterval());

			boundInterval.isEmpty();

			boolean bvalue = fp.operation(biSuccSample.getSampleA().getPreviousSample().getValue(),biSuccSample.getSampleB().getPreviousSample().getValue());
			return new ContinuousBoolInterval(boundInterval, new WrapperJavaBoolean(bvalue));


	}


	public	ContinuousBoolSignal		comparisonOperationHelperIter(ContinuousRealSignal signalA, ContinuousRealSignal signalB,
																  OperationNames operationName, FpJamtFloatComparisonOperation fp) {

		ContinuousBoolSignal ret = new ContinuousBoolSignal(StlCompilerUtil.formSignalName(operationName,signalA, signalB));

		// IteratorBiSignal receives both sample iterators and yields BiSuccContinuousRealSample
		// pairs; each pair becomes exactly one interval, added in the order yielded.
		IteratorBiSignal iter = new IteratorBiSignal(signalA.getSamples().iterator(),signalB.getSamples().iterator());

		while (iter.hasNext()) {
			BiSuccContinuousRealSample inter = iter.next();
			ContinuousBoolInterval boolInter = buildInterBoolean(inter,fp);

			addSampleToBoolSignal(ret,boolInter);


		}
		return ret;
	}



	@Override
	public
	ContinuousBoolSignal 
	constantComparisonOperationHelper(ContinuousRealSignal 	signal, 
			ConstantRealSignal 	cstSignal,  OperationNames operationName, WrapperJavaBoolean strictOperator, FpJamtFloatComparisonOperation fp) throws AddSampleException {
	
		// fp alone decides the comparison; the intervals are built the same way as for equality.
		return constantEqualOperationHelper(signal, cstSignal, operationName, fp);
	}


	@Override
	public
	ContinuousBoolSignal 	constantEqualOperationHelper(ContinuousRealSignal signal, ConstantRealSignal cstSignal,
			OperationNames operationName, FpJamtFloatComparisonOperation fp) throws AddSampleException {


		ContinuousBoolSignal ret = new ContinuousBoolSignal(StlCompilerUtil.formSignalName(operationName,signal, cstSignal));

		List<ContinuousRealSample> 	listA 	= signal.getSamples();
		Iterator<ContinuousRealSample>      iterA 	= listA.iterator();
		// An empty signal yields an empty boolean signal.
		if (iterA.hasNext()) {
			ContinuousRealSample  a =iterA.next();

			JamtFloat 	from = a.getTimestamp();
			// value holds the comparison for the step starting at from; it is emitted only once
			// the next sample's timestamp closes that step.
			boolean 	value = fp.operation(a.getValue(),cstSignal.getValue());

			while (iterA.hasNext()){
				a = iterA.next();

				// Left-closed, right-open, so consecutive steps share endpoints without
				// overlapping.
				ContinuousBoolInterval 	booleanInterval = new ContinuousBoolInterval(from, a.getTimestamp(), 
						new WrapperJavaBoolean(value), BoundType.LCRO);
				YJLog.logg.debug(" addInterval "+booleanInterval);

				addSampleToBoolSignal(ret,booleanInterval);

				from = a.getTimestamp();
				value = fp.operation(a.getValue(),cstSignal.getValue());
			}
			// The last sample has no successor, so its result becomes a single closed point
			// interval; a one-sample signal yields only this point. Example: samples (0, 1), (2,
			// 5), (4, 2) against constant 3 with a less-than fp give [0, 2) true, [2, 4) false,
			// [4, 4] true.
			ContinuousBoolInterval 	booleanInterval = new ContinuousBoolInterval(a.getTimestamp(), a.getTimestamp(),
					new WrapperJavaBoolean(value), BoundType.LCRC);
			YJLog.logg.debug(" last addInterval "+booleanInterval);	
			addSampleToBoolSignal(ret,booleanInterval);
		}
		return ret;
	}


	/**
	 * Merge-walks both sample lists and emits an interval each time either signal steps, valued by
	 * fp over the values both signals hold there. If either signal is empty, the result is empty.
	 */
	public	ContinuousBoolSignal comparisonOperationOliv(ContinuousRealSignal signalA, ContinuousRealSignal signalB, 
			OperationNames operationName, FpJamtFloatComparisonOperation fp) {

		ContinuousBoolSignal ret = new ContinuousBoolSignal(StlCompilerUtil.formSignalName(operationName,signalA, signalB));

		Iterator<ContinuousRealSample> iterA = signalA.getSamples().iterator();
		Iterator<ContinuousRealSample> iterB = signalB.getSamples().iterator();

		ContinuousRealSample a = null;
		ContinuousRealSample b = null;
		JamtFloat from = null;
		JamtFloat to = null;
		ContinuousBoolInterval booleanInterval = null;
		if (iterA.hasNext() && iterB.hasNext()){
			a = iterA.next();
			b = iterB.next();
			JamtFloat valA = a.getValue();
			JamtFloat valB = b.getValue();

			// Aligns the start: the signal that begins earlier is advanced until it reaches from,
			// the other's first timestamp, while valA or valB keeps the value held just before
			// that point.
			int comp = a.getTimestamp().compareTo(b.getTimestamp());
			if (comp < 0) {
				from =	b.getTimestamp();
				while (iterA.hasNext() && comp < 0) {
					valA	= a.getValue();
					a = iterA.next();
					comp = a.getTimestamp().compareTo(from);
				}
			} else {
				from =	a.getTimestamp();
				while (iterB.hasNext() && comp > 0) {
					valB	= b.getValue();
					b = iterB.next();


					comp = from.compareTo(b.getTimestamp());
				}
			}
			// When a sample lands exactly on from, its own value applies instead of the held one.
			if (comp == 0) {
				valA	= a.getValue();
				valB	= b.getValue();
			}

			boolean bvalue = fp.operation(valA,valB);
			// Each pass takes the earlier current sample (both of them on a tie) as the end of the
			// open step, records its value as now held, and moves past it.
			while (iterA.hasNext() && iterB.hasNext()) {
				comp = a.getTimestamp().compareTo(b.getTimestamp());
				if (comp > 0) {
					to = b.getTimestamp();
					valB	= b.getValue();
					b = iterB.next();

				} else {
					if (comp < 0) {
						to = a.getTimestamp();
						valA	= a.getValue();
						a = iterA.next();

					} else {
						to = a.getTimestamp();
						valA	= a.getValue();
						valB	= b.getValue();

						a = iterA.next();
						b = iterB.next();
					}
				}
				// Zero-length steps are skipped, for example when a sample sits exactly on from,
				// so from only moves when an interval is emitted; bvalue is then recomputed for
				// the step starting at to.
				if (!from.isEqual(to)){
					booleanInterval = new ContinuousBoolInterval(from, to, new WrapperJavaBoolean(bvalue), BoundType.LCRO);
					YJLog.logg.debug(" addInterval "+booleanInterval);
					addSampleToBoolSignal(ret,booleanInterval);
					from = to;
				}

				bvalue = fp.operation(valA, valB);
			}
			// at least one iterator is finished or empty
			assert(!iterA.hasNext() || !iterB.hasNext());


			// At least one list is now exhausted; the other is drained only while its samples stay
			// before the current sample of the exhausted one, each new step comparing against that
			// frozen held value.
			comp = a.getTimestamp().compareTo(b.getTimestamp());
			while (iterA.hasNext() && comp < 0) {
				a = iterA.next();

				booleanInterval =new ContinuousBoolInterval(from, a.getTimestamp(), new WrapperJavaBoolean(bvalue), BoundType.LCRO);
				YJLog.logg.debug(" addSample "+booleanInterval);
				addSampleToBoolSignal(ret,booleanInterval);

				valA = a.getValue();
				bvalue = fp.operation(valA, valB);
				from = a.getTimestamp();
				comp = a.getTimestamp().compareTo(b.getTimestamp());
			}
			while (iterB.hasNext() && comp > 0) {
				b = iterB.next();

				booleanInterval =new ContinuousBoolInterval(from, b.getTimestamp(), new WrapperJavaBoolean(bvalue), BoundType.LCRO);
				YJLog.logg.debug(" addSample "+booleanInterval);
				addSampleToBoolSignal(ret,booleanInterval);

				valB = b.getValue();
				bvalue = fp.operation(valA, valB);

				from = b.getTimestamp();
				comp = a.getTimestamp().compareTo(b.getTimestamp());

			}

			// The final interval is right-closed so the last timestamp itself is covered.
			if (comp < 0) {
				booleanInterval =new ContinuousBoolInterval(from, a.getTimestamp(), new WrapperJavaBoolean(bvalue), BoundType.LCRC);	   
				YJLog.logg.debug(" addSample "+booleanInterval);
				addSampleToBoolSignal(ret,booleanInterval);
			} else if (comp > 0) {
				booleanInterval =new ContinuousBoolInterval(from, b.getTimestamp(), new WrapperJavaBoolean(bvalue), BoundType.LCRC);	   
				YJLog.logg.debug(" addSample "+booleanInterval);
				addSampleToBoolSignal(ret,booleanInterval);
			} else {
				// On a shared final timestamp, the values there may change the result. If they do
				// not, one closed interval is emitted; if they do, a right-open interval carries
				// the held result and a point interval carries the new one.
				boolean lastBvalue = fp.operation(a.getValue(), b.getValue());
				if (lastBvalue == bvalue) {
					booleanInterval =new ContinuousBoolInterval(from, a.getTimestamp(), 
							new WrapperJavaBoolean(bvalue), BoundType.LCRC);	   
					YJLog.logg.debug(" addSample "+booleanInterval);
					addSampleToBoolSignal(ret,booleanInterval);
				} else {

					booleanInterval =new ContinuousBoolInterval(from, a.getTimestamp(),
							new WrapperJavaBoolean(bvalue), BoundType.LCRO);	   
					YJLog.logg.debug(" addSample "+booleanInterval);
					addSampleToBoolSignal(ret,booleanInterval);

					booleanInterval =new ContinuousBoolInterval(a.getTimestamp(), a.getTimestamp(), 
							new WrapperJavaBoolean(lastBvalue), BoundType.LCRC);	   
					YJLog.logg.debug(" addSample "+booleanInterval);
					addSampleToBoolSignal(ret,booleanInterval);			    	  
				} 
			}




		}


		return ret;
	}

	
	/**
	 * Builds one interval per consecutive pair of samples, using the default bound type and the
	 * earlier sample's comparison, with no point interval for the last sample. For an empty list
	 * size()-1 is -1, so the loop does not run, and fewer than two samples give an empty result.
	 */
	public	ContinuousBoolSignal 	constantEqualOperationHelperOld(ContinuousRealSignal thisSignal, 
			ConstantRealSignal 	signal,  OperationNames operationName, FpJamtFloatComparisonOperation fp) throws AddSampleException {
		
		
		ContinuousBoolSignal ret = new ContinuousBoolSignal(StlCompilerUtil.formSignalName(operationName,thisSignal, signal));
		
		for (int idx  = 0; idx < thisSignal.getSamples().size()-1; idx++)
			ret.addSample(
					new ContinuousBoolInterval(thisSignal.getSamples().get(idx).getTimestamp(),  thisSignal.getSamples().get(idx+1).getTimestamp(), 
							new WrapperJavaBoolean(fp.operation(thisSignal.getSamples().get(idx).getValue(),signal.getValue())), BoundInterval.BOUNDTYPE_DEFAULT)
							);
		
		
		return ret;
	}

	public ContinuousBoolSignal 	comparisonOperationHelperOld(ContinuousRealSignal thisSignal, ContinuousRealSignal signal, 
			OperationNames operationName, FpJamtFloatComparisonOperation fp) {
	
		  
	    // Returns null unless both signals end at the same timestamp.
	    if (!thisSignal.hasSameEndTimestamp(signal))
	    	return null;
	    
	
	    ContinuousBoolSignal ret = new ContinuousBoolSignal(StlCompilerUtil.formSignalName(operationName,thisSignal, signal));
	    
	    ContinuousRealSample   	a = thisSignal.getSamples().get(0);
	    ContinuousRealSample   	b = signal.getSamples().get(0);
	    
	    // Starts with a point interval at time zero holding the comparison of the first samples,
	    // whatever their timestamps.
	    JamtFloat        	lastSampleTo = 	StlFactory.getInstance().getStlDlFloat_Zero();
	    ret.getSamples().add(
	    		new ContinuousBoolInterval(lastSampleTo, lastSampleTo, new WrapperJavaBoolean(fp.operation(a.getValue(), b.getValue())), BoundInterval.BOUNDTYPE_DEFAULT));
	    int idx_a = 1;
	    int idx_b = 1;
	
	    // Indices start at 1 and stop before each list's last sample, which is handled after the
	    // loop.
	    while (idx_a < thisSignal.getSamples().size()-1 || idx_b < signal.getSamples().size()-1){
	      a = thisSignal.getSamples().get(idx_a);
	      b = signal.getSamples().get(idx_b);
	      
	      // On equal timestamps both samples' own values are compared; otherwise the signal whose
	      // sample is later supplies its held value at the other's timestamp through
	      // getInterpolatedValue.
	      if (a.getTimestamp().isEqual(b.getTimestamp())){
	    	  addSampleToBoolSignal(ret,
	    			  new ContinuousBoolInterval(lastSampleTo, a.getTimestamp(), new WrapperJavaBoolean(fp.operation(a.getValue(), b.getValue())), BoundInterval.BOUNDTYPE_DEFAULT));
	    	  
	    	  lastSampleTo = a.getTimestamp();
	    	  idx_a++;
	    	  idx_b++;
	    	  
	    	  
	      } else if (a.getTimestamp().greater(b.getTimestamp())){
	    	  
	    	  addSampleToBoolSignal(ret,
	    			  new ContinuousBoolInterval(lastSampleTo, b.getTimestamp(), 
	    					  new WrapperJavaBoolean(fp.operation(getInterpolatedValue(thisSignal, idx_a, b.getTimestamp()), b.getValue())), BoundInterval.BOUNDTYPE_DEFAULT));
	    	    
	   
	    	  lastSampleTo = b.getTimestamp();
	    	  idx_b++;
	      } else if (b.getTimestamp().greater(a.getTimestamp())){
	    	  
	    	  addSampleToBoolSignal(ret,
	    			  new ContinuousBoolInterval(lastSampleTo, a.getTimestamp(), 
	    					  new WrapperJavaBoolean(fp.operation(a.getValue(), getInterpolatedValue(signal, idx_b, a.getTimestamp()))), BoundInterval.BOUNDTYPE_DEFAULT));  
	    	  
	    	  lastSampleTo = a.getTimestamp();
	    	  idx_a++;           
	      } else 
	      {
	    	  YJLog.logg.error("invalid flow");
	      }     
	      
	    }
	    
	    a = thisSignal.getLast();
	    b = signal.getLast();
	    
	    // Stretches the last emitted interval to the final timestamp before the closing point
	    // interval is added.
	    ret.getLast().setTo(a.getTimestamp());

	    // treating last interval
	    addSampleToBoolSignal(ret,
	    		new ContinuousBoolInterval(a.getTimestamp(), a.getTimestamp(), new WrapperJavaBoolean(fp.operation(a.getValue(), b.getValue())), BoundInterval.BOUNDTYPE_DEFAULT));
	   

	    return ret;
	  }

}
