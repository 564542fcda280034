package quateBex;

import exceptions.AddSampleException;
import exceptions.SignalException;

import factory.StlFactory;

import fenveVio.BoundInterval;
import fenveVio.BoundType;

import quateBex.constant.ConstantRealSignal;
import quateBex.interpolation.InterpolationHelper;
import quateBex.sample.ContinuousRealSample;

import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.FpJamtFloatArithmeticOperation;
import brileRex.number.FpJamtFloatComparisonOperation;
import brileRex.number.JamtFloat;

import logging.YJLog;

import nortaTec.utils.OperationNames;
import nortaTec.utils.StlCompilerUtil;

//TODO: gather common functionality with DiscreteRealSignal into new Interface
/**
 * A representation of a signal that can take on real-valued (i.e., float) values. 
 * Stored as a discrete collection of samples (i.e., value/timestamp pairs of type 
 * JamtFloat). Its domain spans from the first to the last sample.
 */
public class ContinuousRealSignal extends AbstractSampledSignal<ContinuousRealSample>
		implements ArithmeticComparisonOperations<JamtFloat,ContinuousRealSample,ContinuousBoolSignal, ContinuousRealSignal>  {
	/**
	 * A constructor for the class.
	 *
	 * @param name - a user-defined name for the signal
	 */
	public ContinuousRealSignal(String name) {
		super(name);
	}
	public ContinuousRealSignal() {
		super();
	}
	
	@Override
	public void addSample(JamtFloat value,JamtFloat atTimestamp) throws AddSampleException {
		// Together these checks make timestamps strictly increasing and starting at zero. Both an
		// earlier and an equal timestamp are rejected.
		if (this.isEmpty()) {
			// the first sample must be at timestamp zero
			if (atTimestamp.notEqual(StlFactory.getInstance().getStlDlFloat_Zero())) {
				String msg = new StringBuilder("first sample for signal ").append(this.name)
						.append("must be at zero timestamp").toString();
				YJLog.logg.error(msg);
				throw new AddSampleException(msg);
			}
		}else {
			ContinuousRealSample currentLast = this.getLast();
			if (currentLast.getTimestamp().greater(atTimestamp)) {
				String msg = new StringBuilder("samples out of order for signal ").append(this.name)
						.toString();				
				YJLog.logg.error(msg);
				throw new AddSampleException(msg);
			}

			// A duplicate timestamp is rejected even though it is not out of order, so each
			// timestamp maps to exactly one value.
			if (currentLast.getTimestamp().isEqual(atTimestamp)) {
				StringBuffer sb = new StringBuffer("signal");
				sb.append(this.name).append(" has already sample at the given timestamp ").append(atTimestamp);
				YJLog.logg.error(sb.toString());
				throw new AddSampleException(sb.toString());
			}
		}
		// The checks above make sure that the sample values are added in
		// temporal order -- i.e., time-stamps have increasing order.
		samples.add(new ContinuousRealSample(value, atTimestamp));
	}

	/**
	 * Empty signals never count as having the same end, even when both are empty.
	 */
	public boolean hasSameEndTimestamp(ContinuousRealSignal signal) {
		// must have same end timestamp
		if (this.isEmpty()) {
			YJLog.logg.error("signals {} has no samples", this.name);
			return false;
		}
		if (signal.isEmpty()) {
			YJLog.logg.error("signals {} has no samples", signal.name);
			return false;
		}
		if (this.getLast().getTimestamp().notEqual(signal.getLast().getTimestamp())) {
			YJLog.logg.error("signals don't have the same end timestamp");
			return false;
		}
		return true;
	}

	/**
	 * @param timestamp
	 * @return value at given timestamp, or null if no sample has exactly that timestamp
	 * @throws Exception If the given timestamp is out of range of the timpestamps.
	 */	
	protected JamtFloat getValueAt(JamtFloat timestamp) throws Exception {
		// Lookup is exact only. Timestamps outside the first..last range throw, while timestamps
		// inside the range but between samples return null rather than an interpolated value.
		if (this.samples.get(0).getTimestamp().greater(timestamp)) {
			YJLog.logg.error("timestamp out of range");
			throw new Exception("timestamp out of range");
		}

		if (this.getLast().getTimestamp().lesserThan(timestamp)) {
			YJLog.logg.error("timestamp out of range");
			throw new Exception("timestamp out of range");
		}
		
		int idx = 0;
		boolean found=false;
		for (ContinuousRealSample x: this.samples) {
			// find out if the timestamp is present exactly
			if (x.getTimestamp().isEqual(timestamp)) {
				found=true;
				break;
			}
			// passed the timestamp without an exact match
			if (x.getTimestamp().greater(timestamp)) {
				break;
			}
			idx++;
		}
		if (found) {
			return this.samples.get(idx).getValue();
		}
		//TODO:TBC: return a sample with flag invalid??
		return null;
	}
	
	/**
	 * @param signal - The ContinuousRealSignal that the temporal operation is to
	 *               be performed on.
	 * @param operationName - An enum that stores the name of the binary
	 *                       operation.
	 * @return ContinuousBoolSignal
	 * @throws AddSampleException
	 * 
	 *                      Reduces redundancy in comparison operator methods
	 */
	protected ContinuousBoolSignal comparisonOperationHelper(ContinuousRealSignal signal, final OperationNames operationName, FpJamtFloatComparisonOperation fp) throws AddSampleException {
		return StlFactory.getInstance().getInterpolation().comparisonOperationHelper(this, signal, operationName, fp);
	}

	/**
	 * @param signal - The ContinuousRealSignal that the temporal operation is to
	 *               be performed on.
	 * @param operationName - An enum that stores the name of the binary
	 *                       operation.
	 * @return ContinuousRealSignal
	 * @throws AddSampleException
	 * 
	 *                      Reduces redundancy in binary operator methods
	 */
	protected ContinuousRealSignal realOperationHelper(ContinuousRealSignal signalS, final OperationNames operationName, FpJamtFloatArithmeticOperation fp) throws AddSampleException {		
		// all realOperation require that the two signal has same end timestamps
		if (!hasSameEndTimestamp(signalS)) {
			// Differing or empty ends yield null rather than an exception, so the arithmetic
			// methods below can also return null.
			return null;
		}
		// Combines two timestamp-sorted sample lists in one merge pass. Every timestamp of either
		// input appears once in the result, and the other signal is interpolated there. For
		// example, inputs sampled at 0,2,4 and 0,1,4 give output samples at 0,1,2,4.
		ContinuousRealSignal ret = new ContinuousRealSignal(StlCompilerUtil.formSignalName(operationName, this, signalS));
		// let ts0 < ts1 < ts2 < ...
		// let ts01 < ts11 < ts21 ...
		int idx_a = 0, idx_b = 0;
		InterpolationHelper interpolation = StlFactory.getInstance().getInterpolation();
		// Because both end timestamps are equal, the last samples meet in the comp == 0 branch and
		// both indices run out together, so no trailing samples are left unvisited.
		while (idx_a<this.samples.size()&& idx_b<signalS.samples.size()) {			
			ContinuousRealSample a = this.samples.get(idx_a);
			ContinuousRealSample b = signalS.samples.get(idx_b);
			int comp = a.getTimestamp().compareTo(b.getTimestamp());

			if (comp == 0) {
				ret.addSample(new ContinuousRealSample(fp.operation(a.getValue(),b.getValue()),a.getTimestamp()));
				idx_a++;idx_b++;
				continue;
			}
			
			// Here b lies strictly before a. Since earlier a samples were already consumed, idx_a
			// is the first sample of this signal after b's timestamp, and the value of this signal
			// is interpolated at that point.
			if (comp >0) {
				// a timestamp comes later than b timestamp
				try {
					ret.addSample(new ContinuousRealSample(fp.operation(
								interpolation.getInterpolatedValue(this, idx_a, b.getTimestamp()),
								b.getValue()),
							b.getTimestamp()));
					idx_b++;
				} catch (Exception e) {
					e.printStackTrace();
					throw new AddSampleException(e.getMessage());
				}
				continue;
			}
			
			// a timestamp comes earlier than b timestamp
			try {
				ret.addSample(new ContinuousRealSample(fp.operation(
						a.getValue(),
						interpolation.getInterpolatedValue(signalS, idx_b, a.getTimestamp())),
					a.getTimestamp()));
				idx_a++;
			} catch (Exception e) {
				e.printStackTrace();
				throw new AddSampleException(e.getMessage());
			}
		}
		return ret;
	}


	@Override
	public ContinuousRealSignal add(ContinuousRealSignal signal) throws SignalException {
		return realOperationHelper(signal, OperationNames.ADD, (a,b)->a.add(b));
	}

	@Override
	public ContinuousRealSignal subtract(ContinuousRealSignal signal) throws SignalException {
		return realOperationHelper(signal, OperationNames.SUBTRACT, (a,b)->a.subtract(b));
	}

	@Override
	public ContinuousRealSignal multiply(ContinuousRealSignal signal) throws SignalException {
		return realOperationHelper(signal, OperationNames.MULTIPLY, (a,b)->a.multiply(b));
	}

	@Override
	public ContinuousRealSignal divide(ContinuousRealSignal signal) throws SignalException {
		return realOperationHelper(signal, OperationNames.DIVIDE, (a,b)->a.divide(b));
	}

	@Override
	public ContinuousBoolSignal isEqual(ContinuousRealSignal signal) throws SignalException {
		return comparisonOperationHelper(signal, OperationNames.EQUAL, (a,b)->a.isEqual(b));
	}

	@Override
	public ContinuousBoolSignal notEqual(ContinuousRealSignal signal) throws SignalException {
		return comparisonOperationHelper(signal, OperationNames.NOTEQUAL, (a,b)->a.notEqual(b));
	}

	@Override
	public ContinuousBoolSignal lesserThan(ContinuousRealSignal signal) throws SignalException {
		return comparisonOperationHelper(signal, OperationNames.LESSER, (a,b)->a.lesserThan(b));
	}

	@Override
	public ContinuousBoolSignal lesserEqual(ContinuousRealSignal signal) throws SignalException {
		return comparisonOperationHelper(signal, OperationNames.LESSEQUAL, (a,b)->a.lessEqual(b));
	}

	@Override
	public ContinuousBoolSignal greaterThan(ContinuousRealSignal signal) throws SignalException {
		return comparisonOperationHelper(signal, OperationNames.GREATER, (a,b)->a.greater(b));
	}

	@Override
	public ContinuousBoolSignal greaterEqual(ContinuousRealSignal signal) throws SignalException {
		return comparisonOperationHelper(signal, OperationNames.GREATEREQUAL, (a,b)->a.greaterEqual(b));
	}

	/**
	 * @param cstSignal      A ConstantSignal to be compared on.
	 * @param operationName  Identifies the binary operation to be performed.
	 * @param strictOperator strictOperator is true if the binary operation contains
	 *                       strict inequalities.
	 * @return the constant comparison operation on the two input signals.
	 * @throws AddSampleException
	 */
	protected ContinuousBoolSignal constantComparisonOperationHelper(ConstantRealSignal cstSignal,
			final OperationNames operationName, final WrapperJavaBoolean strictOperator, FpJamtFloatComparisonOperation fp)
			throws AddSampleException {
		return StlFactory.getInstance().getInterpolation().constantComparisonOperationHelper(this, cstSignal, operationName, strictOperator, fp);
	}

	/**
	 * The strict operators < and > pass true as strictOperator; <= and >= below pass false.
	 */
	@Override
	public ContinuousBoolSignal lesserThan(ConstantRealSignal cstSignal) throws SignalException {
		return constantComparisonOperationHelper(cstSignal, OperationNames.LESSER, WrapperJavaBoolean.getTrue(), (a,b)->a.lesserThan(b));
	}

	@Override
	public ContinuousBoolSignal lesserEqual(ConstantRealSignal cstSignal) throws SignalException {
		return constantComparisonOperationHelper(cstSignal, OperationNames.LESSEQUAL, WrapperJavaBoolean.getFalse(), (a,b)->a.lessEqual(b));
	}

	@Override
	public ContinuousBoolSignal greaterThan(ConstantRealSignal cstSignal) throws SignalException {
		return constantComparisonOperationHelper(cstSignal, OperationNames.GREATER, WrapperJavaBoolean.getTrue(), (a,b)->a.greater(b));
	}

	@Override
	public ContinuousBoolSignal greaterEqual(ConstantRealSignal cstSignal) throws SignalException {
		return constantComparisonOperationHelper(cstSignal, OperationNames.GREATEREQUAL, WrapperJavaBoolean.getFalse(), (a,b)->a.greaterEqual(b));
	}
	
	/**
	 * @param cstSignal      constant signal.
	 * @param operationName  Identifies the binary operation to be performed.
	 * @return a signal for (==) and (!=) operations on the two signals.
	 * @throws AddSampleException
	 */
	protected ContinuousBoolSignal constantEqualOperationHelper(ConstantRealSignal cstSignal, final OperationNames operationName, FpJamtFloatComparisonOperation fp)
			throws AddSampleException {
		return StlFactory.getInstance().getInterpolation().constantEqualOperationHelper(this, cstSignal, operationName, fp);
	}

	/**
	 * Equality against a constant uses its own helper rather than the ordered-comparison one.
	 */
	@Override
	public ContinuousBoolSignal isEqual(ConstantRealSignal cstSignal) throws SignalException {
		return constantEqualOperationHelper(cstSignal, OperationNames.EQUAL, (a,b)->a.isEqual(b));
	}

	@Override
	public ContinuousBoolSignal notEqual(ConstantRealSignal cstSignal) throws SignalException {
		return constantEqualOperationHelper(cstSignal, OperationNames.NOTEQUAL, (a,b)->a.notEqual(b));
	}

	@Override
	public void setLastSampleTimestamp(JamtFloat atTimestamp) {
		ContinuousRealSample u = getLast();
		if (u.getTimestamp().notEqual(atTimestamp)) {
			samples.add(new ContinuousRealSample(u.getValue(),atTimestamp));
		}
	}

	@Override
	public double getDuration() {
		ContinuousRealSample u=getLast();
		return u.getTimestamp().getDoubleValue();
	}

	@Override
	public ContinuousRealSample getNewRealSample() {
		return new ContinuousRealSample();
	}

	@Override
	public ContinuousRealSignal getNewRealSignal() {
		return new ContinuousRealSignal();
	}

	/**
	 * greaterEqual also flags equal neighbouring timestamps, matching the strictly increasing rule
	 * in addSample.
	 */
	@Override
	public boolean isSignalValid() {
		if (samples==null || samples.size()<=0) {
			YJLog.logg.error("signal has no samples");
			return false;
		}
		// make sure that timestamp is ordered
		for (int i=1;i<samples.size();i++) {
			if (samples.get(i-1).getTimestamp().greaterEqual(samples.get(i).getTimestamp())) {
				YJLog.logg.error("samples of out order: sample {} and {}", i-1,i);
				return false;
			}
		}
		return true;
	}
	@Override
	public ContinuousRealSignal minus() throws SignalException {
		return ArithmeticComparisonOperations.super.minus();
	}
	
	@Override
	public BoundInterval getDomain() {
		if (isEmpty()) {
			return BoundInterval.EMPTY;
		}
		ContinuousRealSample first=getFirst();
		ContinuousRealSample last=getLast();
		BoundInterval domain=new BoundInterval(first.getTimestamp(), last.getTimestamp(), BoundType.LCRO);
		return domain;
	}
}
