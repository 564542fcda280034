/*
 * Holds a multi-bit bus signal as a chain of intervals built from VCD value changes. Each change
 * closes the previous interval at the change time, marks it right-open, and appends a new interval
 * that starts and ends at that time. The last sample therefore stays zero-length until the next
 * change. Validity, domain and duration all derive from this chain, and setLastSampleTimestamp
 * does nothing here.
 */
package quateBex;

import exceptions.AddSampleException;
import exceptions.SignalException;

import factory.StlFactory;

import fenveVio.AllenRelation;
import fenveVio.BoundInterval;
import fenveVio.BoundType;

import quateBex.constant.ConstantBusSignal;
import quateBex.sample.ContinuousBusInterval;

import brileRex.bool.WrapperJavaBitSet;
import brileRex.number.FpBooleanOperation;
import brileRex.number.JamtFloat;

import java.util.BitSet;
import java.util.Iterator;

import logging.YJLog;

import nortaTec.utils.OperationNames;

public class ContinuousBusSignal extends AbstractSampledSignal<ContinuousBusInterval>
implements BusOperations<JamtFloat, ContinuousBusInterval, ContinuousBusSignal>,
ContinuousSignalCombinatorialOperations<WrapperJavaBitSet, ContinuousBusInterval, ConstantBusSignal, ContinuousBusSignal>
{

	/**
	 * Width of the bus in bits, used to size each new bit set.
	 */
	protected int busSize;
	public ContinuousBusSignal(String name, int busSize) {
		super(name);
		this.busSize=busSize;
	}
	
	public ContinuousBusSignal() {
		super();
	}
	
	@Override
	public int getBusSize() {
		return busSize;
	}
	
	@Override
	public void setBusSize(int busSize) {
		this.busSize=busSize;
		
	}

	@Override
	public ContinuousBusInterval getNewBoolSample() {
		return new ContinuousBusInterval();
	}

	@Override
	public ContinuousBusSignal getNewBoolSignal() {
		return new ContinuousBusSignal();
	}

	@Override
	public void addSampleFromVcd(boolean value, JamtFloat timestamp, int busBitIndex) throws AddSampleException {
		JamtFloat time = timestamp;
		
		// The first sample must be at time zero; any other time is logged and rejected with an
		// exception.
		if(samples.isEmpty()) {
			if(time.notEqual(StlFactory.getInstance().getStlDlFloat_Zero())){
				YJLog.logg.error("first sample shoudl be at zero time!");
				throw new AddSampleException("first sample shoudl be at zero time!");
			}
			BitSet val = new BitSet(busSize);
			val.set(busBitIndex, value);
			// Only the given bit is set; all other bits of the new bit set start cleared.
			samples.add(new ContinuousBusInterval(time, time, new WrapperJavaBitSet(val, busSize), BoundType.LCRO));
			
		} else {
			ContinuousBusInterval last =getLast();
			// Several bit changes at one timestamp merge into the last sample in place. Example on
			// a 2-bit bus: setting bit 0 at t=0 and then bit 1 at t=0 gives one sample with bits
			// {0,1}. Clearing bit 0 at t=5 then closes that sample as [0,5) and appends a sample
			// at 5 with bits {1}.
			if(last.getFrom().isEqual(time)) {
				last.getValue().set(busBitIndex,value);

			} else {
				last.setTo(time);
				last.setRightClosed(false);
				
				// A new value object is built from the previous one, and only that new object gets
				// the changed bit.
				WrapperJavaBitSet newVal = new WrapperJavaBitSet(last.getValue());
				newVal.set(busBitIndex, value);
				samples.add(new ContinuousBusInterval(time, time, newVal, BoundType.LCRO));
			}
		}
	}
	
	@Override
	public void addSampleFromVcd(WrapperJavaBitSet value, JamtFloat timestamp) throws AddSampleException {
		JamtFloat time = timestamp;
		
		if(samples.isEmpty()) {
			if(time.notEqual(StlFactory.getInstance().getStlDlFloat_Zero())){
				YJLog.logg.error("first sample shoudl be at zero time!");
				throw new AddSampleException("first sample shoudl be at zero time!");
			}
			samples.add(new ContinuousBusInterval(time, time, value, BoundType.LCRO));
			
		} else {
			// Every later call closes the last interval at the given time and appends one holding
			// the whole new value; equal timestamps are not merged here.
			ContinuousBusInterval last =getLast();
			last.setTo(time);
			last.setRightClosed(false);			
			samples.add(new ContinuousBusInterval(time, time, value, BoundType.LCRO));
		}
		
	}

	@Override
	public double getDuration() {
		ContinuousBusInterval interval =  getLast();
		return interval.getTo().getDoubleValue();
	}

	/**
	 * Requires at least one sample, and each neighbouring pair must satisfy the meets relation, so
	 * every interval ends where the next begins. The index in the log messages is the position of
	 * the earlier sample.
	 */
	@Override
	public boolean isSignalValid() {
		if(isEmpty()) {
			return false;
		}
		
		Iterator<ContinuousBusInterval> iter = iterator();
		ContinuousBusInterval previous = iter.next();
		int index=0;
		while(iter.hasNext()) {
			ContinuousBusInterval current = iter.next();
			
			if(previous.getValue()==current.getValue()) {
				YJLog.logg.info("signal {} invalid; sample {} ({}) and sample {} ({}) have same value:",getName(), index, previous, index+1,current);
				return false;
			}
			
			AllenRelation allenRelation = BoundInterval.getAllenRelation(previous.getInterval(), current.getInterval());
			if(allenRelation!=AllenRelation.meets) {
				YJLog.logg.info("signal {} invalid; sample {} ({}) and sample {} ({}) intervals don't meets:",getName(), index, previous, index+1,current);
				return false;
			}
		
			index++;
			previous=current;
		}
		
		return true;
	}

	
	
	// ================================================================================
	// time operations
	// ================================================================================
	
	@Override
	public void setLastSampleTimestamp(JamtFloat atTimestamp) {
		// do nothing
	}
	
	@Override
	public String getSignalType() {
		return "BUS";
	}

	@Override
	public ContinuousBusSignal booleanOperationHelper(ContinuousBusSignal signal, OperationNames operationName,
			FpBooleanOperation<WrapperJavaBitSet> fp) throws SignalException {
		return null;
	}

	@Override
	public boolean hasSameSamples(ContinuousBusSignal signal) {
		if(size()!=signal.size()) return false;

		Iterator<ContinuousBusInterval> iterThis = iterator();
		Iterator<ContinuousBusInterval> iterSignal = signal.iterator();

		ContinuousBusInterval a, b;
		while(iterThis.hasNext()){
			a=iterThis.next();
			b=iterSignal.next();

			if(!a.isEqual(b)) return false;
		}
		return true;
	}
	
	/**
	 * The domain runs from the first interval to the last as their convex hull; an empty signal
	 * gives the empty interval.
	 */
	@Override
	public BoundInterval getDomain() {
		if (isEmpty()) return BoundInterval.EMPTY ;
		
		BoundInterval first = getFirst().getInterval();
		BoundInterval last = getLast().getInterval();
		
		BoundInterval domain = first.convexHull(last);
		return domain;
	}

}
