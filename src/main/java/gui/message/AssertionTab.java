/*
 * Shows a specification's assertions as a table, one row per assertion holding its name and its
 * verdict.
 */
package gui.message;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import nortaTec.dto.XStlAssertion;
import nortaTec.dto.XStlSpecification;

public class AssertionTab extends JPanel {

	private JTable table;
	private JScrollPane scroll;
	
	public AssertionTab() {

		super();
		super.setLayout(new BorderLayout());
		AssertionTableModel model = new AssertionTableModel();
		this.table = new JTable(model);
		this.scroll = new JScrollPane(this.table);
		super.add(scroll, BorderLayout.CENTER);
	}

	public void addRows(XStlSpecification spec) {
		
		AssertionTableModel model = (AssertionTableModel)this.table.getModel();
		// Clearing first means each call shows only the given specification's assertions instead
		// of appending them to the rows of an earlier call.
		model.setRowCount(0);
		
		List<XStlAssertion> assertionList = spec.getAssertions();
		
		for (XStlAssertion assertion : assertionList) {
			
			Object[] rowData = new Object[] {
				assertion.getName(),
				assertion.getVerdict()
			};
			
			model.addRow(rowData);
		}

	}
}
