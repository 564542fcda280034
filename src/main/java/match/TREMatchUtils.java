/*
 * Turns boolean signals into lists of zones and combines zone lists. The match methods make one
 * zone per true sample, from its whole interval, its start point or its end point. Intersect and
 * concatenation pair zones from two lists with a sweep over their horizontal lower bounds, and
 * plus calls concatenation repeatedly. Every method that builds a list runs filter() and
 * sort_begin() on the result before returning it.
 */
package match;

import interval.NSRealInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.sample.ContinuousBoolInterval;

import java.util.LinkedList;
import java.util.List;

import number.NSRealNumber;

import zone.Zone3D;
import zone.Zone3DList;
import zone.ZoneUtils;

/**
 * Matching and combination operations on zone lists.
 */
public final class TREMatchUtils {

    private TREMatchUtils() {
        /*
         * private constructor, so this class cannot be instantiated
         */
    }

    /**
     * Builds one zone per sample whose value is true, spanning that sample's interval. Samples
     * with false values add nothing, and the result keeps the signal's name and domain.
     */
    public static Zone3DList match(ContinuousBoolSignal signal) {
        /*
         * initialization
         */
        NSRealInterval domain = signal.getDomain().getNSRealInterval();
        Zone3DList out = new Zone3DList(signal.getName(), domain);
        List<ContinuousBoolInterval> list = signal.getSamples();
        for (ContinuousBoolInterval interval : list) {
            if (interval.getValue().getValue()) {
                NSRealInterval bound = interval.getInterval().getNSRealInterval();
                Zone3D zone = ZoneUtils.createFromInterval(bound);
                // Normalizing comes before the consistency check, so only zones that are still
                // inconsistent after normalizing are dropped.
                zone.normalize();
                if (zone.isConsistent()) {
                    out.add(zone);
                }
            }
        }
        return out;
    }
    
    /**
     * Like match, but each true sample contributes only a point zone at the start of its interval,
     * and the list is named start(name).
     */
    public static Zone3DList matchStart(ContinuousBoolSignal signal) {
        /*
         * initialization
         */
        NSRealInterval domain = signal.getDomain().getNSRealInterval();
        Zone3DList out = new Zone3DList("start("+signal.getName()+")", domain);
        List<ContinuousBoolInterval> list = signal.getSamples();
        for (ContinuousBoolInterval interval : list) {
            if (interval.getValue().getValue()) {
                NSRealInterval bound = interval.getInterval().getNSRealInterval();
                NSRealNumber number = bound.getFrom();
                Zone3D zone = ZoneUtils.createFromPoint(number);
                zone.normalize();
                if (zone.isConsistent()) {
                    out.add(zone);
                }
            }
        }
        return out;
    }
    
    /**
     * Same as matchStart, but uses the end of each true interval and names the list end(name).
     */
    public static Zone3DList matchEnd(ContinuousBoolSignal signal) {
        /*
         * initialization
         */
        NSRealInterval domain = signal.getDomain().getNSRealInterval();
        Zone3DList out = new Zone3DList("end("+signal.getName()+")", domain);
        List<ContinuousBoolInterval> list = signal.getSamples();
        for (ContinuousBoolInterval interval : list) {
            if (interval.getValue().getValue()) {
                NSRealInterval bound = interval.getInterval().getNSRealInterval();
                NSRealNumber number = bound.getTo();
                Zone3D zone = ZoneUtils.createFromPoint(number);
                zone.normalize();
                if (zone.isConsistent()) {
                    out.add(zone);
                }
            }
        }
        return out;
    }    
    
    /**
     * Pairs the zones of two lists with a sweep. Heads are taken in order of their key, each taken
     * zone joins its own active list, and it is intersected with the still-active zones of the
     * other list. Consistent intersections are collected, and the result's domain is the
     * intersection of both domains.
     */
    public static Zone3DList intersect(Zone3DList zl1, Zone3DList zl2) {
        /*
         * domain computation
         */
        NSRealInterval domain1 = zl1.getDomain();
        NSRealInterval domain2 = zl2.getDomain();
        NSRealInterval domain = domain1.intersect(domain2);
        /*
         * initialization of output and queues
         */
        Zone3DList out = new Zone3DList(zl1.getName() + "&&" + zl2.getName(), domain);
        List<Zone3D> list1 = new LinkedList<>(zl1.getZone3DList());
        List<Zone3D> list2 = new LinkedList<>(zl2.getZone3DList());
        List<Zone3D> y1 = new LinkedList<>();
        List<Zone3D> y2 = new LinkedList<>();
        /*
         * merge of queues
         */
        Zone3D z1 = null;
        Zone3D z2 = null;
        while (!list1.isEmpty() && !list2.isEmpty()) {
            z1 = list1.get(0);
            z2 = list2.get(0);
            // The key is opposite() of the horizontal lower bound, and the head with the smaller
            // key is consumed first. For keys 2 and 5, list1's head is taken; on a tie,
            // isSmallerThan is false, so list2's head goes first.
            NSRealNumber hlb1 = ZoneUtils.getHorizontalLowerBound(z1).opposite();
            NSRealNumber hlb2 = ZoneUtils.getHorizontalLowerBound(z2).opposite();
            if (hlb1.isSmallerThan(hlb2)) {
                list1.remove(0);
                /*
                 * update y2 queue, by removing obsolete zones
                 */
                y1.add(z1);
                // Zones of y2 whose horizontal upper bound is below the current key are dropped
                // for good. Walking indices downward keeps the not-yet-visited indices valid after
                // each removal.
                for (int i = y2.size() - 1; i >= 0; i--) {
                    Zone3D z = y2.get(i);
                    if (ZoneUtils.getHorizontalUpperBound(z).isSmallerThan(hlb1)) {
                        y2.remove(i);
                    }
                }
                /*
                 * combination
                 */
                for (Zone3D z : y2) {
                    Zone3D result = ZoneUtils.intersect(z1, z);
                    if (result.isConsistent()) {
                        out.add(result);
                    }
                }
            } else {
                list2.remove(0);
                /*
                 * update y1 queue, by removing obsolete zones
                 */
                y2.add(z2);
                for (int i = y1.size() - 1; i >= 0; i--) {
                    Zone3D z = y1.get(i);
                    if (ZoneUtils.getHorizontalUpperBound(z).isSmallerThan(hlb2)) {
                        y1.remove(i);
                    }
                }
                /*
                 * combination
                 */
                for (Zone3D z : y1) {
                    Zone3D result = ZoneUtils.intersect(z2, z);
                    if (result.isConsistent()) {
                        out.add(result);
                    }
                }

            }
        }
        // Once one list is empty, the rest of list1 is still paired with the zones left in y2. The
        // loop stops early when y2 empties, because nothing can be paired then. Taken zones are
        // not added to y1 because list2 has nothing left.
        while (!list1.isEmpty() && !y2.isEmpty()) {
                z1 = list1.remove(0);
                NSRealNumber hlb1 = ZoneUtils.getHorizontalLowerBound(z1).opposite();
                for (int i = y2.size() - 1; i >= 0; i--) {
                    Zone3D z = y2.get(i);
                    if (ZoneUtils.getHorizontalUpperBound(z).isSmallerThan(hlb1)) {
                        y2.remove(i);
                    }
                }
                for (Zone3D z : y2) {
                    Zone3D result = ZoneUtils.intersect(z1, z);
                    if (result.isConsistent()) {
                        out.add(result);
                    }
                }
            }
            // Mirror of the previous drain, for leftover zones of list2 against y1. Since the main
            // loop ends with one list empty, at most one of the two drains does any work.
            while (!list2.isEmpty() && !y1.isEmpty()) {
                z2 = list2.remove(0);
                NSRealNumber hlb2 = ZoneUtils.getHorizontalLowerBound(z2).opposite();
                for (int i = y1.size() - 1; i >= 0; i--) {
                    Zone3D z = y1.get(i);
                    if (ZoneUtils.getHorizontalUpperBound(z).isSmallerThan(hlb2)) {
                        y1.remove(i);
                    }
                }
                for (Zone3D z : y1) {
                    Zone3D result = ZoneUtils.intersect(z2, z);
                    if (result.isConsistent()) {
                        out.add(result);
                    }
                }
            }
        out.filter();
        out.sort_begin();
        return out;
    }

    /**
     * Same sweep as intersect, but each pair is combined with ZoneUtils.concatenate. The zone from
     * zl1 is always passed first, as concatenate(z1, z) in one branch and concatenate(z, z2) in
     * the other, so the order of zl1 and zl2 matters, and the name joins them with a colon.
     */
    public static Zone3DList concatenation(Zone3DList zl1, Zone3DList zl2) {
        /*
         * domain computation
         */
        NSRealInterval domain1 = zl1.getDomain();
        NSRealInterval domain2 = zl2.getDomain();
        NSRealInterval domain = domain1.intersect(domain2);
        /*
         * initialization of output and queues
         */
        Zone3DList out = new Zone3DList(zl1.getName() + ":" + zl2.getName(), domain);
        List<Zone3D> list1 = new LinkedList<>(zl1.getZone3DList());
        List<Zone3D> list2 = new LinkedList<>(zl2.getZone3DList());
        List<Zone3D> y1 = new LinkedList<>();
        List<Zone3D> y2 = new LinkedList<>();
        /*
         * merge of queues
         */
        Zone3D z1 = null;
        Zone3D z2 = null;
        while (!list1.isEmpty() && !list2.isEmpty()) {
            z1 = list1.get(0);
            z2 = list2.get(0);
            NSRealNumber hlb1 = ZoneUtils.getHorizontalLowerBound(z1).opposite();
            NSRealNumber hlb2 = ZoneUtils.getHorizontalLowerBound(z2).opposite();
            if (hlb1.isSmallerThan(hlb2)) {
                list1.remove(0);
                /*
                 * update y2 queue, by removing obsolete zones
                 */
                y1.add(z1);
                for (int i = y2.size() - 1; i >= 0; i--) {
                    Zone3D z = y2.get(i);
                    if (ZoneUtils.getHorizontalUpperBound(z).isSmallerThan(hlb1)) {
                        y2.remove(i);
                    }
                }
                /*
                 * combination
                 */
                for (Zone3D z : y2) {
                    Zone3D result = ZoneUtils.concatenate(z1, z);
                    if (result.isConsistent()) {
                        out.add(result);
                    }
                }
            } else {
                list2.remove(0);
                /*
                 * update y1 queue, by removing obsolete zones
                 */
                y2.add(z2);
                for (int i = y1.size() - 1; i >= 0; i--) {
                    Zone3D z = y1.get(i);
                    if (ZoneUtils.getHorizontalUpperBound(z).isSmallerThan(hlb2)) {
                        y1.remove(i);
                    }
                }
                /*
                 * combination
                 */
                for (Zone3D z : y1) {
                    // Here z comes from zl1, so it goes first, matching the argument order of the
                    // other branch.
                    Zone3D result = ZoneUtils.concatenate(z, z2);
                    if (result.isConsistent()) {
                        out.add(result);
                    }
                }

            }
        }
        while (!list1.isEmpty() && !y2.isEmpty()) {
                z1 = list1.remove(0);
                NSRealNumber hlb1 = ZoneUtils.getHorizontalLowerBound(z1).opposite();
                for (int i = y2.size() - 1; i >= 0; i--) {
                    Zone3D z = y2.get(i);
                    if (ZoneUtils.getHorizontalUpperBound(z).isSmallerThan(hlb1)) {
                        y2.remove(i);
                    }
                }
                for (Zone3D z : y2) {
                    Zone3D result = ZoneUtils.concatenate(z1, z);
                    if (result.isConsistent()) {
                        out.add(result);
                    }
                }
            }
            while (!list2.isEmpty() && !y1.isEmpty()) {
                z2 = list2.remove(0);
                NSRealNumber hlb2 = ZoneUtils.getHorizontalLowerBound(z2).opposite();
                for (int i = y1.size() - 1; i >= 0; i--) {
                    Zone3D z = y1.get(i);
                    if (ZoneUtils.getHorizontalUpperBound(z).isSmallerThan(hlb2)) {
                        y1.remove(i);
                    }
                }
                for (Zone3D z : y1) {
                    Zone3D result = ZoneUtils.concatenate(z, z2);
                    if (result.isConsistent()) {
                        out.add(result);
                    }
                }
            }
        out.filter();
        out.sort_begin();
        return out;
    }
    
    
    public static Zone3DList union(Zone3DList zl1, Zone3DList zl2) {
        /*
         * domain computation
         */
        NSRealInterval domain1 = zl1.getDomain();
        NSRealInterval domain2 = zl2.getDomain();
        // The domain is the intersection of both input domains, as in intersect.
        NSRealInterval domain = domain1.intersect(domain2);
        /*
         * initialization of output
         */
        Zone3DList result = new Zone3DList(zl1.getName() + "||" + zl2.getName(), domain);
        // Zones are copied without a consistency check; only filter and sort_begin run on the
        // merged list.
        for(Zone3D z : zl1.getZone3DList()){
            result.add(z);
        }
        for(Zone3D z : zl2.getZone3DList()){
            result.add(z);
        }
        result.filter();
        result.sort_begin();
        return result;
    }

    /**
     * Restricts each zone to the interval and keeps only consistent results. The output keeps zl's
     * domain and is named as {name} followed by the interval's text.
     */
    public static Zone3DList restrict(Zone3DList zl, NSRealInterval interval) {
        /*
         * domain computation
         */
        NSRealInterval domain = zl.getDomain();
        /*
         * initialization of output
         */
        Zone3DList result = new Zone3DList("{" + zl.getName() + "}" + interval.toString(), domain);
        for(Zone3D z : zl.getZone3DList()){
            Zone3D out = z.restrict(interval);
            if (out.isConsistent()) {
                result.add(out);
            }            
        }
        result.filter();
        result.sort_begin();
        return result;
    }

    /*
     * True if every zone of zl1 is contained in a single zone of zl2.
     */
    public static boolean isIncludedIn(Zone3DList zl1, Zone3DList zl2) {
        // An empty zl1 gives true, while a non-empty zl1 with an empty zl2 gives false. The outer
        // loop stops at the first zone that has no containing zone.
        boolean out = true;
        List<Zone3D> list1 = zl1.getZone3DList();
        List<Zone3D> list2 = zl2.getZone3DList();
        for(Zone3D z1 : list1){
            boolean temp = false;
            for(Zone3D z2 : list2){
                if (ZoneUtils.isIncludedIn(z1, z2)) {
                    temp = true;
                    break;
                }
            }
            if (!temp) {
                out = false;
                break;
            }
        }
        return out;
    }
    
    /**
     * Repeats concatenation(zl, current) until a round's result is contained, zone by zone, in the
     * previous round's result; the loop has no iteration limit. The first round compares zl:zl
     * against zl itself. The last concatenation result is returned, not a union of the rounds.
     */
    public static Zone3DList plus(Zone3DList zl) {
        Zone3DList prev = zl;
        Zone3DList current = zl;
        boolean flag = true;
        while(flag){
            current = concatenation(zl, current);
            if (isIncludedIn(current, prev)) {
                flag = false;
            }
            prev = current;
        }
        current.filter();
        current.sort_begin();
        return current;
    }
    
    /**
     * Applies concatenation n times with zl on the left. For n = 2 and a list named a, the rounds
     * give a:a and then a:a:a. With n at most 0 the loop is skipped, and zl itself is filtered,
     * sorted and returned.
     */
    public static Zone3DList plus(Zone3DList zl, int n) {
        Zone3DList current = zl;
        for(int i = 0; i < n; i++){
            current = concatenation(zl, current);
        }
        current.filter();
        current.sort_begin();
        return current;
    }

}
