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

import logging.YJLog;

import nortaTec.utils.OperationNames;
import nortaTec.utils.StlCompilerUtil;

public class LinearInterpolation implements InterpolationHelper{

    @Override
    public ContinuousBoolSignal comparisonOperationHelper(ContinuousRealSignal thisSignal, ContinuousRealSignal signal, OperationNames operationName, FpJamtFloatComparisonOperation fp) throws AddSampleException {
        return comparisonOperationHelperNew(thisSignal, signal, operationName, fp);
    }

    /**
     * Sweeps both signals segment by segment. Within a segment both signals are linear, so a
     * change in the comparison between its ends means one crossing, which getIntersectTime finds.
     * Intervals are left-closed and right-open, and the last one is closed at the final timestamp.
     * With no segments the empty signal is returned.
     */
    public ContinuousBoolSignal comparisonOperationHelperNew(ContinuousRealSignal thisSignal, ContinuousRealSignal signal, OperationNames operationName, FpJamtFloatComparisonOperation fp) throws AddSampleException {
        YJLog.logg.debug("comparisonOperationHelperNew {}",operationName);
        ContinuousBoolSignal ret = new ContinuousBoolSignal(StlCompilerUtil.formSignalName(operationName, thisSignal,signal));

        ContinuousRealSignal signalA;
        ContinuousRealSignal signalB;
        signalA = thisSignal;
        signalB = signal;

        // The iterator pairs the two sample lists. Each item gives a common interval with the
        // previous and current values of both signals.
        IteratorBiSignal  iter = new IteratorBiSignal(signalA.getSamples().iterator(),signalB.getSamples().iterator());
        if(iter.hasNext()){
            BiSuccContinuousRealSample biSuccSample = iter.next();
         InterBiSucc inter = new InterBiSucc(biSuccSample);
            //getting info of previous sample
            JamtFloat previousTimestamp = (JamtFloat) inter.getInterval().getFrom();

            //getting comp result of previous sample
            boolean previousProp = fp.operation(inter.getPrevXvalue(), inter.getPrevYvalue());
            // start the forward sweep of current signal pair at this timestamp and current value
            //getting info of current sample
            boolean currentProp=fp.operation(inter.getCurrXvalue(), inter.getCurrYvalue());
                // On the first segment a change closes the interval at the crossing, and the sweep
                // resumes from there. Otherwise the whole segment takes the start value.
                if(currentProp!=previousProp){
                    //intersection timestamp
                   JamtFloat ti=getIntersectTime(inter);
                    //interval for the boolean value previousProp
                     //Closed to the left, right open bool interval
                    addSampleToBoolSignal(ret, new ContinuousBoolInterval(previousTimestamp, ti, new WrapperJavaBoolean(previousProp), BoundType.LCRO));

                    //start the next iteration
                    previousTimestamp = ti;
                    previousProp=currentProp;
                }else {
                    //Closed to the left, right open bool interval previousProp
                    addSampleToBoolSignal(ret,new ContinuousBoolInterval(previousTimestamp,(JamtFloat) inter.getInterval().getTo(), new WrapperJavaBoolean(previousProp), BoundType.LCRO));
                }
            //forward sweep on the current pair of signal
            while (iter.hasNext()) {
                //getting info of next sample
                biSuccSample = iter.next();
                inter = new InterBiSucc(biSuccSample);
                //getting comp result of new sample
                currentProp=fp.operation(inter.getCurrXvalue(), inter.getCurrYvalue());
                //if the comparison result did not change, there is no new intersection
                if(previousProp == currentProp){
                    //continue the sweeping
                    continue;
                }else{
                        // Only a change ends the running interval; previousProp moves only here,
                        // so unchanged segments just extend it.
                        JamtFloat ti=getIntersectTime(inter);

                        //interval for the current boolean value previousProp
                        addSampleToBoolSignal(ret, new ContinuousBoolInterval(previousTimestamp, ti, new WrapperJavaBoolean(previousProp), BoundType.LCRO));

                        //start the next iteration
                        previousTimestamp = ti;
                        previousProp = currentProp;
                }
            }
            //use the last Linear interval to fix the right endpoint of return boolean interval
            if (!ret.isEmpty()) {
                // After the sweep, inter holds the last segment. If the last emitted interval
                // already has the final value, it is replaced by one that reaches the final
                // timestamp, closed on both sides. Otherwise a new closed interval covers the
                // rest.
                ContinuousBoolInterval lastBooInterval = ret.getLast();
                if (lastBooInterval.getValue().getValue() == currentProp) {
                    ret.removeLast();
                    //compress the intervals
                    addSampleToBoolSignal(ret, new ContinuousBoolInterval(lastBooInterval.getFrom(), (JamtFloat) inter.getInterval().getTo(), new WrapperJavaBoolean(currentProp), BoundType.LCRC));
                } else {
                    addSampleToBoolSignal(ret, new ContinuousBoolInterval(lastBooInterval.getTo(), (JamtFloat) inter.getInterval().getTo(), new WrapperJavaBoolean(currentProp), BoundType.LCRC));
                }
            }
            return ret;
        }
        return ret;
    }
    /**
     * Builds both segments over the same interval, using the x values for the first line and the y
     * values for the second, then intersects them.
     */
    private JamtFloat getIntersectTime(InterBiSucc inter){
            BoundInterval interval = inter.getInterval();

            //get the intersection time for two signals with respective samples info.
            //|     (sampleFrom)           |
            //x============================|=======signal1
            //                        sample1\
            //                                \  \
            //                                 \  \
            //|                   (sampleFrom) \  \   |
            //|                    x==================signal2
            //|                              sample2
            //
            ContinuousRealSample from1= new ContinuousRealSample(inter.getPrevXvalue(),(JamtFloat)interval.getFrom());
            ContinuousRealSample to1= new ContinuousRealSample(inter.getCurrXvalue(),(JamtFloat)interval.getTo());

            ContinuousRealSample from2= new ContinuousRealSample(inter.getPrevYvalue(),(JamtFloat)interval.getFrom());
            ContinuousRealSample to2= new ContinuousRealSample(inter.getCurrYvalue(),(JamtFloat)interval.getTo());

          JamtFloat res= getIntersectTime(from1,to1,from2,to2);
        return res;
    }

    @Override
    public JamtFloat getInterpolatedValue(ContinuousRealSignal signal, int idx, JamtFloat timestamp) {
       // Assume required samples exist, validate before calling this method
       ContinuousRealSample sampleBefore = signal.getSamples().get(idx-1);
        // Samples idx-1 and idx should enclose timestamp; otherwise interpolate extrapolates.
        ContinuousRealSample sampleAfter = signal.getSamples().get(idx);
        YJLog.logg.debug("last getInterpolatedValue in signal {} at index {}, for timestamp",signal, idx, timestamp);
        return interpolate(sampleBefore, sampleAfter, timestamp);
    }

    /**
     * interpolate the value for {@code ti} timestamp, within the range [{@code before}, {@code after}],
     * using a linear interpolation.
     * float interpolate(sample before, sample after, float ti) {
     * float res;
     * float ta = before.time;
     * float tb = after.time;
     * float va = before.value;
     * float vb = after.value;
     * // requirement of prefixtime
     * assert(ta <= tb);
     * // case where ta==tb, or ti==ta, we return va
     * # Assumption: ti is between ta and tb.  If not, the code may still
     * # function but with unexpected behaviour (like giving you an
     * # extrapolated value).
     * <p>
     * if ((ta == tb) || (ti == ta)) return va;
     * // case where ti==tb, we return vb
     * if (ti == tb) return vb;
     * // in the general case, perform a linear interpolation
     * res = ((tb - ti) * va + (ti - ta) * vb) / (tb - ta);
     * return res;
     * }
     */
    public static JamtFloat interpolate(ContinuousRealSample before, ContinuousRealSample after, JamtFloat ti) {
        // The early returns cover ta == tb, which would otherwise divide by zero, and return exact
        // sample values at either end.
        JamtFloat res = null;
        JamtFloat ta = before.getTimestamp();
        JamtFloat tb = after.getTimestamp();
        JamtFloat va = before.getValue();
        JamtFloat vb = after.getValue();
        //requirement of prefixtime
        assert ta.lessEqual(tb);

        // case where ta==tb, or ti==ta, we return va
        if (ta.isEqual(tb)) {
            return res = va;
        }
        if (ti.isEqual(ta)) {
            return res = va;
        }
        // case where ti==tb, we return vb
        if (ti.isEqual(tb)) {
            return res = vb;
        }

        // in the general case, perform a linear interpolation
        JamtFloat tiMinusTa = ti.subtract(ta);
        JamtFloat tbMinusTa = tb.subtract(ta);

        JamtFloat quotient = tiMinusTa.divide(tbMinusTa);
        JamtFloat one = ti.getOne();
        JamtFloat left = va.multiply(one.subtract(quotient));
        JamtFloat right = vb.multiply(quotient);
        res = left.add(right);
        return res;
    }

    /**
     * Marks from getRisingEdgeMark are 1 (equal), 3 (first above) and 5 (first below). Only 3+5
     * sums to 8, so only a strict swap of order between two samples counts as a change. A step
     * into or out of equality does not count.
     */
    protected static boolean risingEdgeChanged(int previousMark, int currentMark) {
        if (8 == previousMark + currentMark) {
            return true;
        }
        return false;
    }

    protected static int getRisingEdgeMark(ContinuousRealSample a, ContinuousRealSample b) {
        return getRisingEdgeMark(a, b.getValue());
    }

    protected static int getRisingEdgeMark(ContinuousRealSample a, JamtFloat b) {
        int ret = 1;
        if (a.getValue().greater(b)) {
            ret = 3;
        } else if (a.getValue().lesserThan(b)) {
            ret = 5;
        }
        return ret;
    }

    // y=Kx+N
   protected static JamtFloat getK(ContinuousRealSample previosSample, ContinuousRealSample currentSample) {
        // Slope of the line through two samples, whose timestamps must differ. Example: (1,3) and
        // (3,7) give k = (3-7)/(1-3) = 2.
        return (previosSample.getValue().subtract(currentSample.getValue())).divide(previosSample.getTimestamp().subtract(currentSample.getTimestamp()));
    }

    protected static JamtFloat getN(JamtFloat k, ContinuousRealSample sample) {
        // Intercept N = value - timestamp*K. With k = 2 at (3,7), N = 1, giving y = 2x + 1.
        return sample.getValue().subtract(sample.getTimestamp().multiply(k));
    }
    public  ContinuousBoolSignal comparisonOperationHelperOld(ContinuousRealSignal thisSignal, ContinuousRealSignal signal, OperationNames operationName, FpJamtFloatComparisonOperation fp) throws AddSampleException {
        YJLog.logg.debug("comparisonOperationHelper {}",operationName);
        // Returns null, not an empty signal, when the two signals end at different timestamps.
        if (thisSignal.hasSameEndTimestamp(signal) == false) {
            return null;
        }
        ContinuousBoolSignal ret = new ContinuousBoolSignal(StlCompilerUtil.formSignalName(operationName, thisSignal,signal));
        JamtFloat k_this = null;
        JamtFloat k_signal = null;
        JamtFloat n_this = null;
        JamtFloat n_signal = null;
        JamtFloat intersectTimestamp = null;
        JamtFloat intersectValue = null;
        boolean nextLeftClosed = true;

        // get first flag: 1 means the two values are equal, 3 means thisSignal is above signal, 5 means thisSignal is under signal
        int idx = 0;
        // Both sample lists are read at the same index, so signal must have a sample at every
        // index the loop visits in thisSignal.
        ContinuousRealSample a = thisSignal.getSamples().get(idx);
        ContinuousRealSample b = signal.getSamples().get(idx);
        int prevFlag = getRisingEdgeMark(a, b);
        // -17 is a placeholder; the loop assigns currentFlag before any read.
        int currentFlag = -17;
        JamtFloat lastSampleTo = StlFactory.getInstance().getStlDlFloat_Zero();

        // The result starts with a point interval [0,0] holding the comparison of the first
        // samples, whatever their timestamps.
        ret.addSample(new ContinuousBoolInterval(lastSampleTo, lastSampleTo, new WrapperJavaBoolean(fp.operation(a.getValue(), b.getValue())), BoundType.LCRC));

        // The loop stops before the last sample, which is handled after the loop.
        for (idx += 1; idx < thisSignal.getSamples().size() - 1; idx += 1) {
            a = thisSignal.getSamples().get(idx);
            b = signal.getSamples().get(idx);
            nextLeftClosed = true;
            // case where both samples share the same timestamp
            if (a.getTimestamp().isEqual(b.getTimestamp())) {
                currentFlag = getRisingEdgeMark(a, b);
                if (risingEdgeChanged(prevFlag, currentFlag)) {
                    k_this = getK(thisSignal.getSamples().get(idx - 1), a);
                    k_signal = getK(signal.getSamples().get(idx - 1), b);
                    n_this = getN(k_this, a);
                    n_signal = getN(k_signal, b);
                    // Solves k_this*x + n_this = k_signal*x + n_signal for x. The point interval
                    // compares intersectValue with itself because both signals are equal there, so
                    // it holds the operator's result on equality.
                    intersectTimestamp = ((n_signal.subtract(n_this))).divide(k_this.subtract(k_signal));
                    intersectValue = ((k_this.multiply(intersectTimestamp)).add(n_this));
                    addSampleToBoolSignal(ret, new ContinuousBoolInterval(intersectTimestamp, intersectTimestamp, new WrapperJavaBoolean(fp.operation(intersectValue, intersectValue)), true, true));
                    lastSampleTo = intersectTimestamp;
                    nextLeftClosed = false;
                    idx += 1;
                } // no adjustment required if rising edge remained the same
                prevFlag = currentFlag;
                addSampleToBoolSignal(ret, new ContinuousBoolInterval(lastSampleTo, a.getTimestamp(), new WrapperJavaBoolean(fp.operation(a.getValue(), b.getValue())), nextLeftClosed, false));
                lastSampleTo = a.getTimestamp();
            } // case where thisSignal.timestamp > signal.timestamp => use thisSignal samples
            else if (a.getTimestamp().greater(b.getTimestamp())) {
                k_this = getK(thisSignal.getSamples().get(idx - 1), a);
                n_this = getN(k_this, a);
                currentFlag = getRisingEdgeMark(a, b);
                if (risingEdgeChanged(prevFlag, currentFlag)) {
                    k_signal = getK(signal.getSamples().get(idx - 1), b);
                    n_signal = getN(k_signal, b);
                    // Same crossing as in the equal-timestamp case, with numerator and denominator
                    // both negated.
                    intersectTimestamp = (n_this.subtract(n_signal)).divide(k_signal.subtract(k_this));
                    intersectValue = ((k_signal.multiply(intersectTimestamp)).add(n_signal));
                    idx += 1;
                    addSampleToBoolSignal(ret, new ContinuousBoolInterval(lastSampleTo, intersectTimestamp, new WrapperJavaBoolean(fp.operation(intersectValue, intersectValue)), true, true));
                    lastSampleTo = intersectTimestamp;
                    nextLeftClosed = false;
                }
                prevFlag = currentFlag;
                // Evaluates this signal's line at b's timestamp, so both values are compared at
                // the same instant.
                intersectValue = ((k_this.multiply(b.getTimestamp())).add(n_this));
                addSampleToBoolSignal(ret, new ContinuousBoolInterval(lastSampleTo, b.getTimestamp(), new WrapperJavaBoolean(fp.operation(intersectValue, b.getValue())), nextLeftClosed, false));
                lastSampleTo = b.getTimestamp();
            } // case where signal.timestamp > thisSignal.timestamp => use signal samples
            else if (b.getTimestamp().greater(a.getTimestamp())) {
                k_signal = getK(signal.getSamples().get(idx - 1), b);
                n_signal = getN(k_signal, b);
                currentFlag = getRisingEdgeMark(a, b);
                if (risingEdgeChanged(prevFlag, currentFlag)) {
                    k_this = getK(thisSignal.getSamples().get(idx - 1), a);
                    n_this = getN(k_this, a);
                    intersectTimestamp = (n_signal.subtract(n_this)).divide(k_this.subtract(k_signal));
                    intersectValue = ((k_this.multiply(intersectTimestamp)).add(n_this));
                    idx += 1;
                    addSampleToBoolSignal(ret, new ContinuousBoolInterval(lastSampleTo, intersectTimestamp, new WrapperJavaBoolean(fp.operation(intersectValue, intersectValue)), true, true));
                    lastSampleTo = intersectTimestamp;
                    nextLeftClosed = false;
                }
                prevFlag = currentFlag;
                // Evaluates signal's line at a's timestamp, so both values are compared at the
                // same instant.
                intersectValue = ((k_signal.multiply(a.getTimestamp())).add(n_signal));
                addSampleToBoolSignal(ret, new ContinuousBoolInterval(lastSampleTo, a.getTimestamp(), new WrapperJavaBoolean(fp.operation(a.getValue(), intersectValue)), nextLeftClosed, false));
                lastSampleTo = a.getTimestamp();
            } else {
                YJLog.logg.error("invalid flow");
            }
        }
        a = thisSignal.getLast();// Obtaining this signal's last sample
        b = signal.getLast();

        // The last interval is stretched to this signal's final timestamp before the closing point
        // interval is added.
        ret.getLast().setTo(a.getTimestamp());//setting the last element in signal previous value
        addSampleToBoolSignal(ret, new ContinuousBoolInterval(a.getTimestamp(), a.getTimestamp(), new WrapperJavaBoolean(fp.operation(a.getValue(), b.getValue())), nextLeftClosed, BoundInterval.BOUNDTYPE_DEFAULT.isRightClosed()));
        return ret;
    }

    /**
     * Starts with a point interval at time zero holding the first sample's result. It is then
     * widened or split sample by sample, and each new interval also starts as a point that later
     * setTo calls widen.
     */
    @Override
    public ContinuousBoolSignal constantComparisonOperationHelper(ContinuousRealSignal signal, ConstantRealSignal cstSignal, OperationNames operationName, WrapperJavaBoolean strictOperator, FpJamtFloatComparisonOperation fp) throws AddSampleException {
        ContinuousBoolSignal ret = new ContinuousBoolSignal(StlCompilerUtil.formSignalName(operationName, signal,cstSignal));
        YJLog.logg.debug("operationName: {}, retSignal:'{}'",operationName, ret.getName());


        JamtFloat constVal = cstSignal.getValue();
        int idx = 0;
        ContinuousRealSample a = signal.getSamples().get(idx);
        JamtFloat prevSampleTo = StlFactory.getInstance().getStlDlFloat_Zero();
        WrapperJavaBoolean previousValue = new WrapperJavaBoolean(fp.operation(a.getValue(), constVal));
        ContinuousBoolInterval newBoolInter = new ContinuousBoolInterval(prevSampleTo, prevSampleTo, previousValue, true, BoundInterval.BOUNDTYPE_DEFAULT.isRightClosed());
        ret.getSamples().add(newBoolInter);
        ContinuousBoolInterval prevBoolInter = newBoolInter;
        WrapperJavaBoolean currentValue;

        for (idx = 1; idx < signal.getSamples().size(); idx += 1) {
            a = signal.getSamples().get(idx);
            currentValue = new WrapperJavaBoolean(fp.operation(a.getValue(), constVal));
            // If both boolean values are the same, we update the to bound of the signal
            if (previousValue.sameValue(currentValue)) {
                prevBoolInter.setTo(a.getTimestamp());
                prevBoolInter.setRightClosed(BoundInterval.BOUNDTYPE_DEFAULT.isRightClosed());
            } // if crossing points, we need to adjust the to bound
            else if (a.getValue().isEqual(constVal)) {
                prevBoolInter.setTo(a.getTimestamp());
                //if the operator is not strict, the previousInterval must be closed to the right
                if (!previousValue.sameValue(strictOperator)) {
                    prevBoolInter.setRightClosed(true);
                } else {
                    prevBoolInter.setRightClosed(false);//in this case, no right endpoint can be included
                    newBoolInter = new ContinuousBoolInterval(a.getTimestamp(), a.getTimestamp(), currentValue, true, BoundInterval.BOUNDTYPE_DEFAULT.isRightClosed());
                    ret.getSamples().add(newBoolInter);
                    prevBoolInter = newBoolInter;
                }
            } else {
                // Here the results differ and this sample is off the constant, so the segment
                // crosses the constant within it. If the previous sample lies on the constant,
                // getIntersectTime returns its timestamp.
                JamtFloat intersectTimestamp = getIntersectTime(signal.getSamples().get(idx - 1), a, constVal);

                prevBoolInter.setTo(intersectTimestamp);
                // The crossing instant closes the previous interval when previousValue xor
                // strictOperator holds. The new interval's left bound comes from
                // previousValue.iiff(strictOperator).
                prevBoolInter.setRightClosed(previousValue.xor(strictOperator).getValue());  //true:closed, false: open
                newBoolInter = new ContinuousBoolInterval(intersectTimestamp, a.getTimestamp(), currentValue, previousValue.iiff(strictOperator).getValue(), BoundInterval.BOUNDTYPE_DEFAULT.isRightClosed());
                ret.getSamples().add(newBoolInter);
                prevBoolInter = newBoolInter;
            }
            previousValue = currentValue;
        }
        return ret;
    }

    /**
     * Get the timestamp where the line through {@code from} and {@code to} crosses y = {@code cst}.
     * <p>
     * With slope a = (y2-y1)/(x2-x1) and intercept b = ((y1+y2) - a*(x1+x2))/2,
     * the crossing is at x = (cst-b)/a.
     *
     * @return timestamp that line cross with cst
     * or
     * the timestamp of {@code from} if its value equals cst
     * or
     * the timestamp of {@code to} if its value equals cst
     */
    private JamtFloat getIntersectTime(ContinuousRealSample from, ContinuousRealSample to, JamtFloat cst) {
        // Example: (0,0)->(4,8) with cst 2 gives a = 2, twoB = 8 - 2*4 = 0, b = 0, so the crossing
        // is at (2-0)/2 = 1. A flat segment off cst would leave a = 0 as the divisor, so callers
        // pass only segments whose ends lie on different sides of cst or on it.
        JamtFloat x1 = from.getTimestamp();
        JamtFloat y1 = from.getValue();
        JamtFloat x2 = to.getTimestamp();
        JamtFloat y2 = to.getValue();
        JamtFloat res=x1;
        // case where the from value equals cst
        // we return its timestamp
        if (y1.isEqual(cst)) {
            res = x1;
        }

        // case where the to value equals cst
        // we return its timestamp
        else if (y2.isEqual(cst)) {
            res = x2;
        } else {
            JamtFloat two = cst.getTwo();
            JamtFloat x1PlusX2 = x1.add(x2);
            JamtFloat y1PlusY2 = y1.add(y2);
            JamtFloat x2MinusX1 = x2.subtract(x1);
            JamtFloat y2MinusY1 = y2.subtract(y1);
            JamtFloat  a = y2MinusY1.divide(x2MinusX1);
            JamtFloat twoB = y1PlusY2.subtract(a.multiply(x1PlusX2));
            JamtFloat b = twoB.divide(two);
            res = (cst.subtract(b)).divide(a);
        }
         YJLog.logg.debug("("+x1 + "," + y1+ ") -> (" + x2 + "," + y2+ "), intersect (y= " + cst+ ") @Time=" + res);
        return res;
    }

    /**
     * Intersects two lines, each given by a pair of samples. Each line is y = a*x + b with a =
     * (y1-y2)/(x1-x2) and b = (x1*y2 - x2*y1)/(x1-x2), and they meet at x = (b2-b1)/(a1-a2).
     * Example: (0,0)-(2,2) gives a1 = 1, b1 = 0; (0,2)-(2,0) gives a2 = -1, b2 = 2; so x = 2/2 =
     * 1. Each pair needs distinct timestamps, and the two slopes must differ.
     */
    private JamtFloat getIntersectTime(ContinuousRealSample from1, ContinuousRealSample to1, ContinuousRealSample from2, ContinuousRealSample to2) {
        JamtFloat x11 = from1.getTimestamp();
        JamtFloat y11 = from1.getValue();
        JamtFloat x12 = to1.getTimestamp();
        JamtFloat y12 = to1.getValue();
        JamtFloat x1MinusX2 = x11.subtract(x12);
        JamtFloat y1MinusY2 = y11.subtract(y12);
        //slope of the first line
        JamtFloat a1 =y1MinusY2.divide(x1MinusX2);
        JamtFloat x1TimeY2=x11.multiply(y12);
        JamtFloat x2TimeY1 =x12.multiply(y11);
        JamtFloat x1TimeY2DIFFx2TimeY1 =x1TimeY2.subtract(x2TimeY1);
        JamtFloat b1 = x1TimeY2DIFFx2TimeY1.divide(x1MinusX2);

        JamtFloat x21 = from2.getTimestamp();
        JamtFloat y21 = from2.getValue();
        JamtFloat x22 = to2.getTimestamp();
        JamtFloat y22 = to2.getValue();
        x1MinusX2= x21.subtract(x22);
        y1MinusY2=y21.subtract(y22);
        JamtFloat a2 =y1MinusY2.divide(x1MinusX2);
        x1TimeY2=x21.multiply(y22);
        x2TimeY1 =x22.multiply(y21);
        x1TimeY2DIFFx2TimeY1 =x1TimeY2.subtract(x2TimeY1);
        JamtFloat b2 =x1TimeY2DIFFx2TimeY1.divide(x1MinusX2);
        //res=(b2-b1)/(a1-a2);
        JamtFloat b2MinusB1=b2.subtract(b1);
        JamtFloat a1MinusA2=a1.subtract(a2);
        JamtFloat res =b2MinusB1.divide(a1MinusA2);
        return res;
    }

    @Override
    public ContinuousBoolSignal constantEqualOperationHelper(ContinuousRealSignal thisSignal, ConstantRealSignal cstSignal, OperationNames operationName, FpJamtFloatComparisonOperation fp) throws AddSampleException {
        // The result is always built as EQUAL and negated for NOTEQUAL, so the returned signal's
        // name is formed from EQUAL.
        ContinuousBoolSignal ret = constantEqualOperationHelperNew(thisSignal, cstSignal, OperationNames.EQUAL, fp);
        return operationName == OperationNames.NOTEQUAL ? ret.not() : ret;
    }

    public ContinuousBoolSignal constantEqualOperationHelperOld(ContinuousRealSignal thisSignal, ConstantRealSignal signal, OperationNames operationName, FpJamtFloatComparisonOperation fp) throws AddSampleException {
        ContinuousBoolSignal ret = new ContinuousBoolSignal(StlCompilerUtil.formSignalName(operationName, thisSignal,signal));
        JamtFloat k_this = null;
        JamtFloat n_this = null;
        JamtFloat intersectTimestamp = null;
        int idx = 0;
        ContinuousRealSample a = thisSignal.getSamples().get(idx);
        ContinuousRealSample b = null;
        JamtFloat constVal = signal.getValue();
        JamtFloat prevSampleTo = StlFactory.getInstance().getStlDlFloat_Zero();
        WrapperJavaBoolean previousValue = new WrapperJavaBoolean(fp.operation(a.getValue(), constVal));
        //in this equal case, check the restriction of bound of the last sample in endtimestamps, adjustIntervalBound
        boolean defaultRightClosed = false;
        ret.getSamples().add(new ContinuousBoolInterval(prevSampleTo, prevSampleTo, previousValue, true, defaultRightClosed));
        WrapperJavaBoolean currentValue;
        for (idx = 1; idx < thisSignal.getSamples().size(); idx += 1) {
            a = thisSignal.getSamples().get(idx);
            currentValue = new WrapperJavaBoolean(fp.operation(a.getValue(), constVal));
            ContinuousBoolInterval prevSample = ret.getLast();
            // If both boolean values are the same, its means we have two cases, the last sample could be (>=k) or (<=k)
            //We should also check the value of current and previous boolean at the same time.
            if (previousValue.sameValue(currentValue)) {
                b = thisSignal.getSamples().get(idx - 1);
                if ((a.getValue().greater(constVal) && b.getValue().greater(constVal))
                        || (a.getValue().lesserThan(constVal) && b.getValue().lesserThan(constVal))
                        || (a.getValue().isEqual(b.getValue()) && a.getValue().isEqual(constVal))) {
                    prevSample.setTo(a.getTimestamp());
                } else if (a.getValue().isEqual(constVal)) {

                    prevSample.setTo(a.getTimestamp());
                    ret.getSamples().add(new ContinuousBoolInterval(a.getTimestamp(), a.getTimestamp(), currentValue, true, true));
                } else  {
                    k_this = getK(thisSignal.getSamples().get(idx - 1), a);
                    n_this = getN(k_this, a);

                    // Time at which y = k_this*x + n_this reaches constVal.
                    intersectTimestamp = (constVal.subtract(n_this)).divide(k_this);
                    prevSample.setTo(intersectTimestamp);
                    ret.getSamples().add(new ContinuousBoolInterval(intersectTimestamp, intersectTimestamp, (currentValue.not()), true, true));
                    ret.getSamples().add(new ContinuousBoolInterval(intersectTimestamp, a.getTimestamp(), previousValue, false, false));
                }
            } else {
                if (currentValue.getValue()) {
                    prevSample.setTo(a.getTimestamp());
                    ret.getSamples().add(new ContinuousBoolInterval(a.getTimestamp(), a.getTimestamp(), currentValue, true, a.getValue().isEqual(constVal)));
                } else {
                    ret.getSamples().add(new ContinuousBoolInterval(prevSample.getTo(), a.getTimestamp(), currentValue, false, false));
                }
            }
            previousValue = currentValue;
        }
        //to avoid the last element is []
        if (ret.getLast().isRightClosed()) {
            // The result never ends with a right-closed interval.
            ret.getLast().setRightClosed(false);
            YJLog.logg.warn("last sample in signal {} was right closed, setting to open", ret.getName());
        }
        return ret;
    }

    /**
     * Equality holds only where a sample lies on the constant, at an isolated crossing, or along a
     * run of samples on the constant. Between events the pending interval starts at from, closed
     * if leftClosed, and it is true exactly when previousComp is EQUAL. Each case below emits that
     * interval when its value changes. Comparison types come from comparing the constant to the
     * sample value.
     */
    public ContinuousBoolSignal constantEqualOperationHelperNew(ContinuousRealSignal signal, ConstantRealSignal cstSignal, OperationNames operationName, FpJamtFloatComparisonOperation fp) throws AddSampleException {
        ContinuousBoolSignal ret =  new ContinuousBoolSignal(StlCompilerUtil.formSignalName(operationName, signal,cstSignal));
        YJLog.logg.debug("operationName: {}, retSignal:'{}'",operationName, ret.getName());
        Iterator<ContinuousRealSample> iterA = signal.iterator();
        if(iterA.hasNext()) {
            ContinuousRealSample currentSample;
            ContinuousRealSample previousSample=iterA.next();
            //We use the simple case to initialize the currentSample, just to avoid having ->null
            currentSample=previousSample;
            //We get the previous comparison type
            ComparisonType previousComp = ComparisonType.get(cstSignal.getValue().compareTo(previousSample.getValue()));
            //We get the current comparison type
            ComparisonType currentComp=previousComp;

            JamtFloat from = previousSample.getTimestamp();//The from timestamp, This value can be the intersection time or the time from sample
            boolean leftClosed = true;
            while(iterA.hasNext()) {
                currentSample = iterA.next();
                currentComp = ComparisonType.get(cstSignal.getValue().compareTo(currentSample.getValue()));
                ContinuousBoolInterval booleanInterval;
                switch (previousComp) {
                    case GREATER:
                        //b->a
                        switch (currentComp) {
                            // A strict crossing gives false up to the crossing time and a true
                            // point at it. The next false interval opens just after the crossing.
                            case LESSER:
                                //we get the intersection time
                                //b-><-a
                                JamtFloat timeIntersect = getIntersectTime(previousSample, currentSample, cstSignal.getValue());
                                 YJLog.logg.debug(" timeIntersect= " + timeIntersect);
                                 //last segment when currentComp=LESSER
                                booleanInterval = new ContinuousBoolInterval(from, timeIntersect, WrapperJavaBoolean.getFalse(), leftClosed, false);
                                addSampleToBoolSignal(ret, booleanInterval);

                                booleanInterval = new ContinuousBoolInterval(timeIntersect, timeIntersect, WrapperJavaBoolean.getTrue(), BoundType.LCRC);
                                addSampleToBoolSignal(ret, booleanInterval);

                                //we init the endpoints
                                from = timeIntersect;
                                leftClosed = false;
                                break;
                            // Reaching the constant at a sample ends the false interval just
                            // before that sample. The true interval then starts closed at it.
                            case EQUAL:
                                //in the last section, the boolean value equals value is false
                                booleanInterval = new ContinuousBoolInterval(from,currentSample.getTimestamp(), WrapperJavaBoolean.getFalse(), leftClosed, false);
                                addSampleToBoolSignal(ret, booleanInterval);

                                leftClosed = true;
                                from = currentSample.getTimestamp();
                                break;
                            // GREATER to GREATER needs no event, so the pending false interval
                            // keeps growing.
                            default:
                                break;
                        }
                        break;
                    case EQUAL:
                        switch (currentComp) {
                         // Leaving the constant: the true interval ends closed at the previous
                         // sample, and the following false interval opens just after it.
                         case LESSER:
                         //here we have a singular point
                                 // in the last section,
                                     booleanInterval = new ContinuousBoolInterval(from, previousSample.getTimestamp(), WrapperJavaBoolean.getTrue(), leftClosed, true);
                                 addSampleToBoolSignal(ret, booleanInterval);

                                 from = previousSample.getTimestamp();//no interscetion point, just (k,y1) singular point
                                leftClosed = false;
                                break;
                            case GREATER:
                                //no interscetion point, just (k,y2) singular point
                                booleanInterval = new ContinuousBoolInterval(from,previousSample.getTimestamp(), WrapperJavaBoolean.getTrue(), leftClosed, true);
                                addSampleToBoolSignal(ret, booleanInterval);

                                from = previousSample.getTimestamp();
                                leftClosed = false;
                                break;
                            // EQUAL to EQUAL keeps the pending true interval growing along the
                            // flat run.
                            default:
                                break;
                        }
                        break;
                    case LESSER:
                        //a->b
                        switch (currentComp) {
                            case GREATER:
                            //we get the intersection time
                                //a->->b
                                   JamtFloat timeIntersect = getIntersectTime(previousSample, currentSample, cstSignal.getValue());
                                    YJLog.logg.debug(" timeIntersect= " + timeIntersect);
                                    booleanInterval = new ContinuousBoolInterval(from, timeIntersect, WrapperJavaBoolean.getFalse(), leftClosed, false);
                                    addSampleToBoolSignal(ret, booleanInterval);
                                    //closed on singular point
                                    booleanInterval = new ContinuousBoolInterval(timeIntersect, timeIntersect, WrapperJavaBoolean.getTrue(), BoundType.LCRC);
                                    addSampleToBoolSignal(ret, booleanInterval);
                                   //we init the endpoints
                                    from = timeIntersect;
                                    leftClosed = false;
                                break;
                            case EQUAL:
                                booleanInterval = new ContinuousBoolInterval(from, currentSample.getTimestamp(), WrapperJavaBoolean.getFalse(), leftClosed, false);
                                addSampleToBoolSignal(ret, booleanInterval);

                                leftClosed = true;
                                from = currentSample.getTimestamp();
                                break;
                            default:

                                break;
                        }
                        break;
                    default:
                        break;
                }
                previousSample = currentSample;
                previousComp = currentComp;
            }
            //we judge the last segment, closed on both sides
            ContinuousBoolInterval booleanInterval = new ContinuousBoolInterval(from, currentSample.getTimestamp(), new WrapperJavaBoolean(currentComp==ComparisonType.EQUAL), leftClosed, true);
            addSampleToBoolSignal(ret, booleanInterval);
        }
        return ret;
    }
}
