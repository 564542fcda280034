/*
 * Pairs a real sample with the sample before it so the step between them can be handled as one
 * interval. getBoundInterval turns the pair into a time interval, and interpolate passes both
 * samples and a time to LinearInterpolation.
 */
package quateBex.interpolation;

import fenveVio.BoundInterval;
import fenveVio.BoundType;

import quateBex.sample.ContinuousRealSample;

import brileRex.number.JamtFloat;

class SuccContinuousRealSample {
	
	/**
	 * previous sample is assumed as having a to rigth Tcp
	 * sample with interval at the right
	 */
	private final ContinuousRealSample sample;
	private final ContinuousRealSample previousSample;

	
	public SuccContinuousRealSample(ContinuousRealSample sample, 
			ContinuousRealSample previousSample) {
		super();
		// Requires non-decreasing timestamps, with equal ones allowed; the check runs only when
		// assertions are enabled.
		assert(previousSample.getTimestamp().lessEqual(sample.getTimestamp()));
		
		this.previousSample = previousSample;
		this.sample = sample;
	}
	
	
	
	public ContinuousRealSample getPreviousSample() {
		return previousSample;
	}


	public ContinuousRealSample getSample() {
		return sample;
	}



	public BoundInterval getBoundInterval() {
		BoundType boundType = BoundType.LCRO;
		// Equal timestamps make a single-point interval; closing it on the right keeps it
		// non-empty, giving [2, 2] rather than [2, 2).
		if (previousSample.getTimestamp().isEqual(sample.getTimestamp())) {
			boundType = BoundType.LCRC;			
		}
		return new BoundInterval(previousSample.getTimestamp(), sample.getTimestamp(), boundType);
	}



	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("succSample ");
		builder.append("{["+this.getPreviousSample().getTimestamp()+"], " 
				+ this.getPreviousSample().getValue()+ "}");
		builder.append(", {[" + this.getSample().getTimestamp()+"], " 
				+ this.getSample().getValue()+ "})");		
		return builder.toString();
	}



	public JamtFloat interpolate(JamtFloat time) {
		return LinearInterpolation.interpolate(this.getPreviousSample(),this.getSample(),time);
	}

			
	
	
}
