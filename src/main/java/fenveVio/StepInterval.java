/*
 * Represents an interval that carries a two-part boolean step value, and builds such pieces from
 * two boolean signals. decompose walks the intervals of both signals together. For each current
 * pair it finds their Allen relation through BoundInterval, and combineIntervals turns the part
 * both intervals share into up to three pieces: a closed left point, an open interior and a closed
 * right point. decompose then appends those pieces and advances in one or both signals. decompose2
 * runs the same sweep over a different input type, and getNSRealInterval turns the bounds into a
 * non-standard real interval.
 */
package fenveVio;

import interval.NSRealInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousSignalCombinatorialOperations;
import quateBex.sample.ContinuousBoolInterval;

import brileRex.number.JamtFloat;
import brileRex.number.NonStandardRealType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import number.NSRealNumber;
import number.NSRealNumberFactory;

/**
 * Interval_Valeur
 * Intevalle dans le sens signal (N to value)
 */
public class StepInterval<T extends JamtFloat> extends BoundInterval{
    /**
     * Used by the constructor that is given only bounds.
     */
    private static final StepValueType DEFAULT_VALUE=StepValueType.FF;

    /**
     * Fixed at construction. getLeft and isLeftTrue are true for TF and TT; getRight and
     * isRightTrue are true for FT and TT.
     */
    private final StepValueType value;

    public StepInterval(T from, T to, BoundType bounds,StepValueType value){
        super(from,to,bounds);
        this.value=value;
    }

    /**
     * The two booleans are mapped through StepValueType.get in the order given.
     */
    public StepInterval(T from, T to,BoundType bounds,boolean in1value,boolean in2value){
        super(from,to,bounds);
        this.value=StepValueType.get(in1value,in2value);
    }

    public StepInterval(T from, T to,BoundType bounds){
        this(from,to,bounds,DEFAULT_VALUE);
    }

    public StepInterval(BoundInterval interval,boolean in1value,boolean in2value){
        super(interval);
        this.value=StepValueType.get(in1value,in2value);
    }

    public StepInterval(BoundInterval interval,StepValueType value){
        super(interval);
        this.value=value;
    }


    public StepValueType getValue(){return value;}

    /**
     * Est vralis ou faux en partant de la Gauche
     * @return .
     */
    public boolean isLeftTrue(){
        return value==StepValueType.TF || value==StepValueType.TT;
    }

    /**
     * Est vralis ou faux en partant de la Gauche
     * @return .
     */
    public boolean isLeftFalse(){
        return value==StepValueType.FF || value==StepValueType.FT;
    }

    /**
     * Est vralis ou faux en partant de la Droite
     * @return .
     */
    public boolean isRightTrue(){
        return value==StepValueType.FT || value==StepValueType.TT;
    }

    /**
     * Est vralis ou faux en partant de la Droite
     * @return .
     */
    public boolean isRightFalse(){
        return value==StepValueType.FF || value==StepValueType.TF;
    }

    public boolean getLeft() {
        return value==StepValueType.TF || value==StepValueType.TT;
    }

    public boolean getRight() {
        return value==StepValueType.FT || value==StepValueType.TT;
    }

    public boolean isEqual(StepInterval stepI) {
        // The value is compared as an enum constant, and the bounds through BoundInterval.isEqual.
        return (value == stepI.value) && super.isEqual(stepI); //we don't check if the either are true or false but just if the value are actually the same
    }

    /**
     * Create an intervalle of intervals from in1 and in2.
     * @param in1 x1
     * @param in2 x2
     * @param arelation allen relation between x1 and x2
     * @return .
     */
    public static List<StepInterval> combineIntervals(ContinuousBoolInterval in1,ContinuousBoolInterval in2, AllenRelation arelation){
        List<StepInterval> out=new ArrayList<>();
        //On definit I et J, on a les meme valeurs que in1 in2 mais on change la variable en fonction de allen afin d'avoir I < ou >J toujours.
        ContinuousBoolInterval interI=in1;
        ContinuousBoolInterval interJ=in2;
        // At this point interI is still in1, so the value always comes from in1 then in2, whatever
        // swap follows.
        StepValueType        value=StepValueType.get(interI.getValue().getValue(),in2.getValue().getValue());
        switch (arelation){
            case precedes:
            case meets:
            case metBy:
            case precededBy:
                break;
            case overlaps:
            case finishedBy:
            case starts:{
                interI=in2;
                interJ=in1;
            }
            case equals:
            case startedBy:
            case finishes:
            case overlappedBy:{
                //[Ib,J-Ib] de valeur ==value
                if(interI.isLeftClosed()){
                    out.add(new StepInterval(interI.getFrom(),interI.getFrom(), BoundType.LCRC,value));
                }

                // When I.from equals J.to, neither the open interior nor the right point is added,
                // since the right point is nested in this test.
                if(interI.getFrom().lesserThan(interJ.getTo())){
                    out.add(new StepInterval(interI.getFrom(),interJ.getTo(),BoundType.LORO,value));

                     if(interJ.isRightClosed()){
                        out.add(new StepInterval(interJ.getTo(),interJ.getTo(),BoundType.LCRC,value));
                    }
                }


            }break;
            case contains:{
                interI=in2;
                interJ=in1;
            }
            case during:{
                //intervalle I entier, de valeur ==value
                if(interI.isLeftClosed()){
                    out.add(new StepInterval(interI.getFrom(),interI.getFrom(),BoundType.LCRC,value));
                }

                if(interI.getFrom().lesserThan(interI.getTo())){
                    out.add(new StepInterval(interI.getFrom(),interI.getTo(),BoundType.LORO,value));
                    if(interI.isRightClosed()) {
                        out.add(new StepInterval(interI.getTo(), interI.getTo(), BoundType.LCRC, value));
                    }
                }
            }break;
            case UNDEFINED:
                break;
        }

        return out;
    }

    public static LinkedList<StepInterval> decompose(ContinuousBoolSignal in1, ContinuousBoolSignal in2){
        // The result stays empty when either signal has no intervals.
        LinkedList<StepInterval> res=new LinkedList<>();
        Iterator<ContinuousBoolInterval> iter1=in1.iterator();
        Iterator<ContinuousBoolInterval> iter2=in2.iterator();

        if(iter1.hasNext() && iter2.hasNext()){
            ContinuousBoolInterval interval1=iter1.next();
            ContinuousBoolInterval interval2=iter2.next();
            boolean stop=false;
            do{
                // Each interval is rebuilt as a BoundInterval, with its bound type taken from the
                // two closedness flags, so that getAllenRelation can compare the pair.
                BoundInterval biI=new BoundInterval(interval1.getFrom(),interval1.getTo(),BoundType.get(interval1.isLeftClosed(),interval1.isRightClosed()));
                BoundInterval biJ=new BoundInterval(interval2.getFrom(),interval2.getTo(),BoundType.get(interval2.isLeftClosed(),interval2.isRightClosed()));
                AllenRelation arelation=BoundInterval.getAllenRelation(biI,biJ);
                List<StepInterval> lstepI=combineIntervals(interval1,interval2,arelation);

                for(StepInterval out:lstepI){
                    res.addLast(out);
                }
                boolean swapped=false;
                Iterator<ContinuousBoolInterval> iter=iter2;

                // advance the interval that ends first; both when they end together
                switch (arelation){
                    // The first group sets swapped and iter to iter1 and falls through, so it
                    // advances interval1; the second group advances interval2 through iter2. The
                    // loop stops as soon as the iterator it needs is exhausted, even if the other
                    // one still has intervals.
                    case precedes:
                    case meets:
                    case overlaps:
                    case starts:
                    case during:
                        swapped=true; //doit etre évalué en premier
                        iter=iter1;
                    case contains:
                    case startedBy:
                    case overlappedBy:
                    case metBy:
                    case precededBy:
                        if(iter.hasNext()){
                            if(swapped){
                                interval1=iter.next();
                            }else{
                                interval2=iter.next();
                            }
                        }else{
                            stop=true;
                        }break;
                    case finishedBy:
                    case equals:
                    case finishes:
                        // Both sides advance together, and the loop stops as soon as either signal
                        // runs out.
                        if(iter1.hasNext() && iter2.hasNext()){
                            interval1=iter1.next();
                            interval2=iter2.next();
                        }else{
                            stop=true;
                        }
                        break;
                    case UNDEFINED:
                        break;

                }
            }while(!stop);

        }

        return res;
    }

    /**
     * Same sweep and stopping rules as decompose, applied to
     * ContinuousSignalCombinatorialOperations inputs.
     */
    public static LinkedList<StepInterval> decompose2(ContinuousSignalCombinatorialOperations in1,
                                                      ContinuousSignalCombinatorialOperations in2){
        LinkedList<StepInterval> res=new LinkedList<>();
        Iterator<ContinuousBoolInterval> iter1=in1.iterator();
        Iterator<ContinuousBoolInterval> iter2=in2.iterator();

        if(iter1.hasNext() && iter2.hasNext()){
            ContinuousBoolInterval interval1=iter1.next();
            ContinuousBoolInterval interval2=iter2.next();
            boolean stop=false;
            do{
                BoundInterval biI=new BoundInterval(interval1.getFrom(),interval1.getTo(),BoundType.get(interval1.isLeftClosed(),interval1.isRightClosed()));
                BoundInterval biJ=new BoundInterval(interval2.getFrom(),interval2.getTo(),BoundType.get(interval2.isLeftClosed(),interval2.isRightClosed()));
                AllenRelation arelation=BoundInterval.getAllenRelation(biI,biJ);
                List<StepInterval> lstepI=combineIntervals(interval1,interval2,arelation);


                for(StepInterval out:lstepI){
                    res.addLast(out);
                }
                boolean swapped=false;
                Iterator<ContinuousBoolInterval> iter=iter2;

                // advance the interval that ends first; both when they end together
                switch (arelation){
                    case precedes:
                    case meets:
                    case overlaps:
                    case starts:
                    case during:
                        swapped=true; //doit etre évalué en premier
                        iter=iter1;
                    case contains:
                    case startedBy:
                    case overlappedBy:
                    case metBy:
                    case precededBy:
                        if(iter.hasNext()){
                            if(swapped){
                                interval1=iter.next();
                            }else{
                                interval2=iter.next();
                            }
                        }else{
                            stop=true;
                        }break;
                    case finishedBy:
                    case equals:
                    case finishes:
                        if(iter1.hasNext() && iter2.hasNext()){
                            interval1=iter1.next();
                            interval2=iter2.next();
                        }else{
                            stop=true;
                        }
                        break;
                    case UNDEFINED:
                        break;

                }
            }while(!stop);

        }

        return res;
    }



    @Override
    public String toString() {
        // The value's text is appended straight after the bounds, with no separator.
        return super.toString() + value;
    }

    @Override
    public NSRealInterval getNSRealInterval(){
        // Closed ends stay STANDARD. An open left end becomes the right neighbour of from, and an
        // open right end becomes the left neighbour of to; for example (2,4] gives from as the
        // right neighbour of 2 and to as the standard 4. Both bounds are passed as doubles.
        NonStandardRealType fromType=NonStandardRealType.STANDARD;
        NonStandardRealType toType=NonStandardRealType.STANDARD;


        if(isLeftOpened()){
            fromType=NonStandardRealType.RIGHT_NEIGHBOUR ;

        }
        if(isRightOpened()){
            toType=NonStandardRealType.LEFT_NEIGHBOUR ;
        }

        NSRealNumber from=NSRealNumberFactory.getInstance().createNSRealNumber(getFrom().getDoubleValue(),fromType);
        NSRealNumber to=NSRealNumberFactory.getInstance().createNSRealNumber(getTo().getDoubleValue(),toType);
        NSRealInterval out=new NSRealInterval(from,to);
        return out;
    }
}
