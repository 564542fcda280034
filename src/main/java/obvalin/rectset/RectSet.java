/*
 * Static factories for rect sets of a given point size. Every branch of both switches builds an
 * UnsortedRectSet, so the size reaches it only as data.
 */
package obvalin.rectset;

public interface RectSet {

	public static RectSet ofPoint(Point pt) {
		switch (pt.size()) {
		case 1:
			return UnsortedRectSet.ofPoint(pt);
		case 2:
			return UnsortedRectSet.ofPoint(pt);
		default:
			return UnsortedRectSet.ofPoint(pt);
		}
	}
	
	public static RectSet makeTop(int pointSize) {
		switch (pointSize) {
		case 1:
			return UnsortedRectSet.makeTop(pointSize);
		case 2:
			return UnsortedRectSet.makeTop(pointSize);
		default:
			return UnsortedRectSet.makeTop(pointSize);
		}
	}
}
