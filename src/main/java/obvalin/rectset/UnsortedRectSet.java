/*
 * Holds a point size and a list of points. The factories build single-point sets, taking the size
 * from that point.
 */
package obvalin.rectset;

import java.util.ArrayList;

class UnsortedRectSet implements RectSet {

	private final int pointSize;
	private final ArrayList<Point> points;
	
	public int pointSize() {
		return pointSize;
	}
	
	public boolean isEmpty() {
		return points.isEmpty();
	}
	
	/**
	 * Top only when the list holds exactly one point and that point is all minus infinity.
	 */
	public boolean isTop() {
		if (points.size() == 1 && points.get(0).isTop()) {
			return true;
		} else {
			return false;
		}
	}
	
	private UnsortedRectSet(int pointSize, ArrayList<Point> points) {
		this.pointSize = pointSize;
		this.points = points;
	}
	
	public static UnsortedRectSet ofPoint(Point pt) {
		ArrayList<Point> points = new ArrayList<>(1);
		points.add(pt);
		return new UnsortedRectSet(pt.size(), points);
	}
	
	public static UnsortedRectSet makeTop(int pointSize) {
		return ofPoint(Point.makeTop(pointSize));
	}
}
