/*
 * Stacks JFreeChart charts in one vertical column: addChart records each chart in an
 * insertion-ordered map and appends a wheel-zoomable panel for it below the earlier ones.
 */
package gui.chart;

import gui.chart.plot.BooleanChartPanel;
import gui.chart.plot.SimpleChartPanel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.LinkedHashMap;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.jfree.chart.JFreeChart;

public class ChartContainer extends JPanel {
	
	private static final long serialVersionUID = 1L;

	private LinkedHashMap<String, JFreeChart> charts;
	
	private JPanel dummy;
	private JPanel container;
	private GridBagConstraints cons;

	public ChartContainer()
	{
		charts = new LinkedHashMap<String, JFreeChart>();

		dummy = new JPanel();

		container = new JPanel();
		container.setLayout(new GridBagLayout());
		cons = new GridBagConstraints();
		cons.fill = GridBagConstraints.HORIZONTAL;
		cons.weightx = 1;
		cons.gridx = 0;
		// The BoxLayout replaces the GridBagLayout set just above, so chart panels stack top to
		// bottom in the order they are added.
		container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));

		add(container, BorderLayout.CENTER);
		add(dummy, BorderLayout.PAGE_END);
	}

	public void addChart(JFreeChart chart) {
		// A chart whose toString matches an earlier one overwrites that map entry, yet a new panel
		// is still appended.
		String name = chart.toString();
		charts.put(name, chart);

		SimpleChartPanel panel = new SimpleChartPanel(chart, BooleanChartPanel.PLOT_HEIGHT_DEFAULT);
		panel.setMouseWheelEnabled(true);
		panel.setRangeZoomable(false);
		panel.setDomainZoomable(true);
		container.add(panel, cons);
	}

	public void displayBooleanChartPoints(boolean b) {
	}

}
