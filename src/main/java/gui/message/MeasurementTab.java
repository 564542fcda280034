/*
 * Fills a table with one row for each measure of every measurement in a specification: the
 * measurement's name, the measure's name, its segment count, and its max, min and average. addRows
 * empties the table before refilling it, so only the latest specification is shown.
 */
package gui.message;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import measurement.Measurement;

import nortaTec.dto.XStlList;
import nortaTec.dto.XStlNode;
import nortaTec.dto.XStlSpecification;
import nortaTec.dto.timedRegularExpression.XStlMeasure;
import nortaTec.dto.timedRegularExpression.XStlMeasurement;

public class MeasurementTab extends JPanel {

	private JTable table;
	private JScrollPane scroll;
	
	public MeasurementTab() {

		super();
		super.setLayout(new BorderLayout());
		MeasurementTableModel model = new MeasurementTableModel();
		this.table = new JTable(model);
		this.scroll = new JScrollPane(this.table);
		super.add(scroll, BorderLayout.CENTER);
	}

	public void addRows(XStlSpecification spec) {
		
		MeasurementTableModel model = (MeasurementTableModel)this.table.getModel();
		model.setRowCount(0);
		
		XStlList<XStlMeasurement> measurementList = spec.getMeasurementList();
		
		// The iterator yields XStlNode, so each element is cast to the concrete type the loop
		// needs; an element of another type would throw ClassCastException.
		Iterator<XStlNode> iter = measurementList.iterator();
		
		while ( iter.hasNext() ) {
			
			XStlMeasurement measurement = (XStlMeasurement)iter.next();
			// This name repeats in the first column of every row built from this measurement, so a
			// measurement with three measures gives three rows sharing it.
			String name = measurement.getName();
			XStlList<XStlMeasure> measureList = measurement.getMeasures();
			Iterator<XStlNode> measureIter = measureList.iterator();
			
			while ( measureIter.hasNext() ) {
				
				XStlMeasure measure = (XStlMeasure)measureIter.next();
				Measurement m = measure.getMeasurement();
				// Number of segments in the measure, shown in the third column.
				int size = m.getSegmentList().size();
				
				Object[] rowData = new Object[] {
						name,
						m.getName(),
						size,
						m.getMax(),
						m.getMin(),
						m.getAverage()
				};
				
				model.addRow(rowData);
			}
		}

	}

}
