package gui.message;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the measurement tab: one read-only row per measure, with the name of its
 * measurement, its own name, its number of segments and the maximum, minimum and average values.
 */
public class MeasurementTableModel extends DefaultTableModel {

	private static final String[] COLUMN_NAMES = new String[] { "Measurement", "Measure", "Segments", "Maximum", "Minimum", "Average" };
	
	public MeasurementTableModel() {
		super(COLUMN_NAMES, 0);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
