package quateBex.interpolation;

import fenveVio.AllenRelation;

import quateBex.sample.ContinuousRealSample;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Bi-signal iterator
 */
public class IteratorBiSignal {
	
	/** Current sample loaded from the first iterator */
	ContinuousRealSample sampleA;
	
	/** Sample preceding the current sample of the first iterator */
	ContinuousRealSample previousSampleA;
	
	/** Current sample loaded from the second iterator */
	ContinuousRealSample sampleB;
	
	/** Sample preceding the current sample of the second iterator */
	ContinuousRealSample previousSampleB;
	
	/** Iterator of the first signal */
	private Iterator<ContinuousRealSample> iterA;
	
	/** Iterator of the second signal */
	private Iterator<ContinuousRealSample> iterB;
	
	/** Boolean that defines if the iterator has a next value or not */
	private boolean hasNext;
	
	/** Boolean that defines if the iterator has only one sample left or not */
	private boolean isLastSample = false;
	
	/**
	 * Initialization of the class.
	 * Samples are loaded progressively while the Allen relation between the A and B samples
	 * is precedes, meets, metBy or precededBy.
	 * @param iterA Iterator of the first signal
	 * @param iterB Iterator of the second signal
	 */
	public IteratorBiSignal(Iterator<ContinuousRealSample> iterA, Iterator<ContinuousRealSample> iterB) {
		// Retrieve iterator
		this.iterA = iterA;
		this.iterB = iterB;
		
		// By default, the iterator has a next value (if the two iterators are non empty)
		hasNext = true;
		isLastSample = false;
		
		if(iterA.hasNext() && iterB.hasNext()) {
			// The first sample of each signal is used as its own predecessor, so the first pair
			// covers a single instant.
			previousSampleA = sampleA = iterA.next();
			previousSampleB = sampleB = iterB.next();
			
			BiSuccContinuousRealSample biSuccSample = new BiSuccContinuousRealSample(sampleA, 
					previousSampleA, sampleB, previousSampleB);
			AllenRelation allenRelation = biSuccSample.getAllenRelation();
			
			if(iterA.hasNext() && iterB.hasNext()) {
				sampleA = iterA.next();
				sampleB = iterB.next();
				
				boolean initIsDone = false;
				
				while(!initIsDone) {
					biSuccSample = new BiSuccContinuousRealSample(sampleA, previousSampleA, sampleB, previousSampleB);
					allenRelation = biSuccSample.getAllenRelation();
					
					// Alignment loop: while one signal lies wholly before the other, it is
					// advanced. Precedes/meets advance A and metBy/precededBy advance B. The loop
					// stops at the first overlap or when the lagging signal runs out.
					switch(allenRelation) {
						case precedes:
						case meets:
							previousSampleA = sampleA;
							
							if(iterA.hasNext()) {
								sampleA = iterA.next();
							} else {
								initIsDone = true;
							}
							
							break;
							
						case overlaps:
						case finishedBy:
						case contains:
						case starts:
						case equals:
						case startedBy:
						case during:
						case finishes:
						case overlappedBy:
							// The samples overlap, initialization is done
							initIsDone = true;
							
							break;
							
						case metBy:
						case precededBy:
							previousSampleB = sampleB;
							
							if(iterB.hasNext()) {
								sampleB = iterB.next();
							} else {
								initIsDone = true;
							}
							
							break;
							
						default:
							break;
					}
				}
			}
			
			// Check if both iterators are exhausted
			isLastSample = !iterA.hasNext() && !iterB.hasNext();
			// If alignment ended because the lagging signal ran out without reaching an overlap,
			// the intersection is empty and the iterator yields nothing.
			hasNext = !biSuccSample.getIntersection().isEmpty();
		} else {
			// Prevent a useless loop when one signal has no samples
			hasNext = false;
		}
	}
	
	/**
	 * Check if there is more samples to load.
	 * @return true is there exist another sample, false otherwise 
	 */
	public boolean hasNext() {
		return hasNext;
	}
	
	/**
	 * Load the next sample.
	 * One of the following conditions is meet:
	 * <ul>
	 *      <li>If timestamp A > timestamp B, then we load the next sample of B and
	 *      we save the current sample in previousSampleB</li>
	 *      <li>If timestamp A < timestamp B, then we load the next sample of A and
	 *      we save the current sample in previousSampleA</li>
	 *      <li>If timestamp A == timestamp B, then we load the next samples and
	 *      we both save the current sample in previousSampleA and previousSampleB</li>
	 * </ul>
	 * @return {@link BiSuccContinuousRealSample}
	 */
	public BiSuccContinuousRealSample next() {
		if(!hasNext) {
			throw new NoSuchElementException();
		}
		
		// The pair is captured before advancing, so each call returns the state loaded by the
		// previous call.
		BiSuccContinuousRealSample res = new BiSuccContinuousRealSample(sampleA, previousSampleA, 
				sampleB, previousSampleB);
		
		if(isLastSample) {
			// No more samples to load
			hasNext = false;
		} else {
			
			// The signal with the earlier current timestamp advances; on a tie, both advance.
			int comp = sampleA.getTimestamp().compareTo(sampleB.getTimestamp());
			
			if(comp > 0) {
				previousSampleB = sampleB;
				if(iterB.hasNext()) {
					sampleB = iterB.next();
				} else {
					// When either lagging signal runs out, exactly one more pair is returned.
					// Iteration then stops even if the other signal still has samples.
					isLastSample = true;
				}
			}
			else if(comp < 0) {
				previousSampleA = sampleA;
				if(iterA.hasNext()) {
					sampleA = iterA.next();
				} else {
					isLastSample = true;
				}
			}
			else {
				previousSampleA = sampleA;
				previousSampleB = sampleB;
				
				// On a tie, both signals need a next sample; if only one has one, iteration ends
				// after the next pair.
				if(iterA.hasNext() && iterB.hasNext()) {
					sampleA = iterA.next();
					sampleB = iterB.next();
				} else {
					isLastSample = true;
				}
			}
		}
		
		return res;
	}
}
