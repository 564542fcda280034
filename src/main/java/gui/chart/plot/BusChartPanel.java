/*
 * Chart panel created with a plot height of 100, two thirds of the boolean panel's default of 150.
 */
package gui.chart.plot;

import org.jfree.chart.JFreeChart;

public class BusChartPanel extends SimpleChartPanel
{
	private static final long serialVersionUID = 1L;

	public static final int PLOT_HEIGHT_DEFAULT = 100;
	
	public BusChartPanel(JFreeChart chart)
	{
		super(chart, PLOT_HEIGHT_DEFAULT);
	}
	
}
