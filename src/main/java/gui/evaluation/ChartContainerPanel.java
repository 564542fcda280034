/*
 * Shows charts for tree nodes picked in the evaluation tab, stacked in one vertical column.
 * addChart(node) inspects the node's user object: a sampled signal becomes a plot whose time axis
 * spans its duration, and a measurement becomes a titled plot with a statistics footer. A null
 * node, missing data or any other node kind only sends a warning to the tab's console. Both chart
 * kinds then go through addChart(chart), which records the chart and appends a domain-zoomable
 * panel.
 */
package gui.evaluation;

import gui.SignalPlotFactory;
import gui.chart.plot.BooleanChartPanel;
import gui.chart.plot.SimpleChartPanel;
import gui.tabs.EvaluationTab;
import gui.treeNode.DefaultJamtTreeNode;
import gui.treeNode.JamtTreeNodeType;
import gui.treeNode.MeasurementTreeNodeType;
import gui.treeNode.SampledSignalTreeNodeType;

import norranex.Norranex;

import quateBex.SignalOperations;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.LinkedHashMap;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import measurement.Measurement;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.title.TextTitle;
import org.jfree.ui.RectangleEdge;

public class ChartContainerPanel extends JPanel {
	
	private static final long serialVersionUID = 1L;

	private LinkedHashMap<String, JFreeChart> charts;
	
	private JPanel dummy;
	private JPanel container;
	private GridBagConstraints cons;
	
	private EvaluationTab tab;

	public ChartContainerPanel(EvaluationTab tab)
	{
		this.tab = tab;
		
		charts = new LinkedHashMap<String, JFreeChart>();

		dummy = new JPanel();

		container = new JPanel();
		container.setLayout(new GridBagLayout());
		cons = new GridBagConstraints();
		cons.fill = GridBagConstraints.HORIZONTAL;
		cons.weightx = 1;
		cons.gridx = 0;
		// The BoxLayout replaces the GridBagLayout set above; panels stack top to bottom in the
		// order added.
		container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));

		add(container, BorderLayout.CENTER);
		add(dummy, BorderLayout.PAGE_END);
	}

	public void addChart(JFreeChart chart) {
		String name = chart.toString();
		// A chart whose toString equals an earlier one's overwrites that entry while still getting
		// a new panel.
		charts.put(name, chart);

		SimpleChartPanel panel = new SimpleChartPanel(chart, BooleanChartPanel.PLOT_HEIGHT_DEFAULT);
		panel.setMouseWheelEnabled(true);
		panel.setRangeZoomable(false);
		panel.setDomainZoomable(true);
		container.add(panel, cons);
		
		// Revalidating and repainting lays out and shows the new panel at once when the container
		// is already on screen.
		revalidate();
		repaint();
	}

	public void addChart(DefaultJamtTreeNode node)
	{
		if (node == null) {
			// Each warning goes to the console as two messages, the text and then a newline.
			tab.sendMessageToConsole("[WARNING] Node does not exist");
			tab.sendMessageToConsole("\n");
			return;
		}
		
		JamtTreeNodeType type = node.getUserObject();
		// Only the sampled-signal branch reads this, after overwriting it with the signal's
		// duration.
		double signalDuration = 100;
		
		if (type instanceof SampledSignalTreeNodeType)
		{
			SignalOperations signal = ((SampledSignalTreeNodeType) node.getUserObject()).getSignal();
			Norranex norranex = ((SampledSignalTreeNodeType) node.getUserObject()).getNorranex();
			
			if (signal == null) {
				tab.sendMessageToConsole("[WARNING] Signal does not exist");
				tab.sendMessageToConsole("\n");
				return;
			}
			
			signalDuration = signal.getDuration();
			
			XYPlot plot = SignalPlotFactory.createPlotFromSignal(signal, norranex, signalDuration);
			
			NumberAxis xAxis = new NumberAxis("Time");
			// The time axis runs from zero to the signal's duration, for example 0 to 20 for a
			// 20-unit signal, and replaces the factory's domain axis.
			xAxis.setRange(0, signalDuration);
			xAxis.zoomRange(5, 5);
			plot.setDomainAxis(xAxis);
			
			// Sampled-signal charts get an empty title and no legend.
			JFreeChart chart = new JFreeChart("", JFreeChart.DEFAULT_TITLE_FONT, plot, false);
			
			addChart(chart);
		} 
		else if (type instanceof MeasurementTreeNodeType) 
		{
			MeasurementTreeNodeType nodeType = (MeasurementTreeNodeType) node.getUserObject();
			Measurement measurement = nodeType.getMeasurement();
			
			if (measurement == null) {
				tab.sendMessageToConsole("[WARNING] Measurement does not exist");
				tab.sendMessageToConsole("\n");
				return;
			}
					
			XYPlot plot = SignalPlotFactory.createPlotFromMeasuremets(measurement);
			NumberAxis xAxis = new NumberAxis("Time");
			xAxis.zoomRange(5, 5);
			
			JFreeChart chart = new JFreeChart(measurement.getName(), JFreeChart.DEFAULT_TITLE_FONT, plot, false);
			
			// Four footer lines: the segment count, then the maximum, minimum and average values
			// from the measurement.
			String stat =
					"Total number of segments: " + measurement.getSegmentList().size() + "\n"
					+ "Maximum value: " + measurement.getMax().getValue() + "\n"
					+ "Minimum value: " + measurement.getMin().getValue() + "\n"
					+ "Average value: " + measurement.getAverage().getValue();
			// Rendered in 9-point plain Dialog at the chart's bottom edge, below the plot.
			TextTitle source = new TextTitle(stat, new Font("Dialog", Font.PLAIN, 9));
			source.setPosition(RectangleEdge.BOTTOM);

			chart.addSubtitle(source); 

			addChart(chart);
			
		} 
		else 
		{
			tab.sendMessageToConsole("[WARNING] This node cannot be displayed.");
			tab.sendMessageToConsole("\n");
		}
		
	}

	public void displayBooleanChartPoints(boolean b) {
	}


}
