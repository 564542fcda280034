package gui.chart.plot;

import java.awt.Dimension;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * Chart panel of one signal chart, with a fixed preferred height, so that charts
 * stacked in a container keep their height.
 */
public class SimpleChartPanel extends ChartPanel
{
	private static final long serialVersionUID = 1L;

	private int height;

	public SimpleChartPanel(JFreeChart chart, int height)
	{
		super(chart);
		this.height = height;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		size.height = height;
		return size;
	}

}
