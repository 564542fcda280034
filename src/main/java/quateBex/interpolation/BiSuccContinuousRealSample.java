package quateBex.interpolation;

import fenveVio.AllenRelation;
import fenveVio.BoundInterval;

import quateBex.sample.ContinuousRealSample;

/**
 * Two samples from different signals with their previous samples
 */
class BiSuccContinuousRealSample {
	
	/** Sample from signal A */
	private final SuccContinuousRealSample succA;
	
	/** Sample from signal B */
	private final SuccContinuousRealSample succB;

	/** Allen's relation between signal A and signal B */
	private AllenRelation allenRelation = null;
	
	/**
	 * Initialization of the class
	 * @param sampleA Sample from signal A (current sample)
	 * @param previousSampleA Sample from signal A at timestamp - dt
	 * @param sampleB Sample from signal B (current sample)
	 * @param previousSampleB Sample from signal B at timestamp - dt
	 */
	public BiSuccContinuousRealSample(ContinuousRealSample sampleA, ContinuousRealSample previousSampleA, 
			ContinuousRealSample sampleB,	ContinuousRealSample previousSampleB) {
		// Each side pairs a current sample with its predecessor; the iterator passes the same
		// sample twice for the very first pair.
		this.succA = new SuccContinuousRealSample(sampleA, previousSampleA);
		this.succB = new SuccContinuousRealSample(sampleB, previousSampleB);
    }
	
	/**
	* Getter for the field sampleA
	* @return {@link SuccContinuousRealSample}
	*/
	public SuccContinuousRealSample getSampleA() {
		return succA;
	}

	/**
	* Getter for the field sampleB
	* @return {@link SuccContinuousRealSample}
	*/
	public SuccContinuousRealSample getSampleB() {
		return succB;
	}
	
	/**
	 * Compute the Allen relation between the two intervals
	 * @return {@link AllenRelation}
	 */
	public AllenRelation getAllenRelation() {
		// Computed on the first call and cached; succA and succB are never reassigned, so the
		// cached relation keeps matching them.
		if(allenRelation == null) {
			allenRelation = BoundInterval.getAllenRelation(succA.getBoundInterval(), succB.getBoundInterval());
		}
		return allenRelation;
	}
	
	/**
	 * Compute the intersection between the two intervals
	 * @return {@link BoundInterval}
	 */
	public BoundInterval getIntersection() {
		// Unlike the Allen relation, the intersection is not cached and is recomputed on every
		// call.
		return this.getSampleA().getBoundInterval().intersection(this.getSampleB().getBoundInterval());
	}

	/**
     * Generate string description for the class
     * @return a string representation of the class
     */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
        builder.append("BiSuccContinuousRealSample (A ");
        builder.append(this.getSampleA().toString());
        builder.append(
        		new StringBuilder(", B ")
			.append(this.getSampleB().toString())
			.append(")")
        );
        return builder.toString();
	}
}
