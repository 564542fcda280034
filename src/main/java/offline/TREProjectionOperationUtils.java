package offline;

import factory.StlFactory;

import fenveVio.BoundInterval;

import interval.NSRealInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.sample.ContinuousBoolInterval;

import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.JamtFloat;

import java.util.ArrayList;
import java.util.List;

import number.NSRealNumber;

import zone.Zone3D;
import zone.Zone3DList;

/**
 * This class bundles the projections of the matches of a timed regular expression on the time axis.
 * A match zone bounds the begin time (clock 1) and the end time (clock 2) of the matches:
 * match_begin is true at the times where a match begins, match_end at the times where a match ends,
 * false elsewhere in the domain of the zone list.
 */
public final class TREProjectionOperationUtils {
	private static final int BEGIN_CLOCK = 1;
	private static final int END_CLOCK = 2;

	private TREProjectionOperationUtils() {}

	/**
	 * @param zones the matches of a timed regular expression
	 * @return the signal that is true where a match begins
	 */
	public static ContinuousBoolSignal match_begin(Zone3DList zones) {
		return projection("match_begin(" + zones.getName() + ")", zones, BEGIN_CLOCK);
	}

	/**
	 * @param zones the matches of a timed regular expression
	 * @return the signal that is true where a match ends
	 */
	public static ContinuousBoolSignal match_end(Zone3DList zones) {
		return projection("match_end(" + zones.getName() + ")", zones, END_CLOCK);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static ContinuousBoolSignal projection(String name, Zone3DList zones, int clock) {
		NSRealInterval domain = zones.getDomain();
		// projections of the zones on the axis of the clock, within the domain, by lower bound
		List<NSRealInterval> projections = new ArrayList<>();
		for (Zone3D zone : zones.getZone3DList()) {
			NSRealInterval p = new NSRealInterval(zone.getValue(0, clock).opposite(), zone.getValue(clock, 0))
					.intersect(domain);
			if (!p.isEmpty()) {
				projections.add(p);
			}
		}
		projections.sort((a, b) -> a.getFrom().isSmallerThan(b.getFrom()) ? -1
				: (a.getFrom().isGreaterThan(b.getFrom()) ? 1 : 0));
		// union of the projections
		List<BoundInterval> union = new ArrayList<>();
		for (NSRealInterval p : projections) {
			BoundInterval b = toBoundInterval(p);
			BoundInterval last = union.isEmpty() ? null : union.get(union.size() - 1);
			if (last != null && (b.getFrom().lesserThan(last.getTo())
					|| (b.getFrom().isEqual(last.getTo()) && (last.isRightClosed() || b.isLeftClosed())))) {
				if (b.getTo().greater(last.getTo()) || (b.getTo().isEqual(last.getTo()) && b.isRightClosed())) {
					union.set(union.size() - 1,
							new BoundInterval(last.getFrom(), b.getTo(), last.isLeftClosed(), b.isRightClosed()));
				}
			} else {
				union.add(b);
			}
		}
		// true on the union, false in the gaps of the domain
		ContinuousBoolSignal out = new ContinuousBoolSignal(name);
		BoundInterval dom = toBoundInterval(domain);
		JamtFloat from = (JamtFloat) dom.getFrom();
		boolean fromClosed = dom.isLeftClosed();
		for (BoundInterval b : union) {
			if (from.lesserThan(b.getFrom()) || (from.isEqual(b.getFrom()) && fromClosed && !b.isLeftClosed())) {
				out.addSample(new ContinuousBoolInterval(new BoundInterval(from, b.getFrom(), fromClosed,
						!b.isLeftClosed()), WrapperJavaBoolean.getFalse()));
			}
			out.addSample(new ContinuousBoolInterval(b, WrapperJavaBoolean.getTrue()));
			from = (JamtFloat) b.getTo();
			fromClosed = !b.isRightClosed();
		}
		if (from.lesserThan(dom.getTo()) || (from.isEqual(dom.getTo()) && fromClosed && dom.isRightClosed())) {
			out.addSample(new ContinuousBoolInterval(new BoundInterval(from, dom.getTo(), fromClosed,
					dom.isRightClosed()), WrapperJavaBoolean.getFalse()));
		}
		return out;
	}

	/**
	 * A right neighbour as lower bound and a left neighbour as upper bound are open bounds.
	 * The zones hold floating point numbers whatever the number type, so the bounds go through their double value.
	 */
	private static BoundInterval<?> toBoundInterval(NSRealInterval interval) {
		NSRealNumber from = interval.getFrom();
		NSRealNumber to = interval.getTo();
		return new BoundInterval(StlFactory.getInstance().getStlDlFloatObject(from.getValue()),
				StlFactory.getInstance().getStlDlFloatObject(to.getValue()), !from.isRightNeighbour(),
				!to.isLeftNeighbour());
	}
}
