/*
 * Non-leaf tree node entry for a measurement. It shows the fixed label "measure", keeps the
 * measure together with its measurement result, and builds its icon from a resource path relative
 * to this class.
 */
package gui.treeNode;

import javax.swing.ImageIcon;

import measurement.Measurement;

import nortaTec.dto.timedRegularExpression.XStlMeasure;

public class MeasurementTreeNodeType implements JamtTreeNodeType {

	XStlMeasure measure;
	Measurement measurement;
	
	public MeasurementTreeNodeType(XStlMeasure measure, Measurement measurement) {
		this.measurement = measurement;
		this.measure = measure;
	}

	public boolean isLeaf() {
		return false;
	}

	public ImageIcon getIcon() {
		// Loads a new icon on every call instead of caching one.
		return new ImageIcon(MeasurementTreeNodeType.class.getResource("resources/measure16.png"));
	}

	public String displayTreeNodeText() {
		String out = new String("measure"); 
		return out;
	}

	public Measurement getMeasurement() {
		return measurement;
	}
}
