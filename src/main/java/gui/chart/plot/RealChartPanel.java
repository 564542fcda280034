/*
 * Chart panel created with the same plot height of 100 as the bus panel.
 */
package gui.chart.plot;

import org.jfree.chart.JFreeChart;

public class RealChartPanel extends SimpleChartPanel 
{
	private static final long serialVersionUID = 1L;

	public static final int PLOT_HEIGHT_DEFAULT = 100;
	
	public RealChartPanel(JFreeChart chart)
	{
		super(chart, PLOT_HEIGHT_DEFAULT);
	}
	
}
