package gui.message;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the assertion tab: one read-only row per assertion, with its name and verdict.
 */
public class AssertionTableModel extends DefaultTableModel {

	private static final String[] COLUMN_NAMES = new String[] { "Assertion", "Verdict" };
	
	public AssertionTableModel() {
		super(COLUMN_NAMES, 0);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
