/*
 * Wraps a JFreeChart whose plot is a combined plot sharing one domain axis, and lets callers add
 * or remove subplots by a string key. The keys are kept in insertion order in plotList, which also
 * drives the preferred height, so the panel grows as subplots are added. When the chart's plot is
 * not a combined plot, addPlot and removePlot return without doing anything.
 */
package gui;

import java.awt.Dimension;
import java.util.LinkedHashMap;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;

public class SignalChartPanel extends ChartPanel{
	
	public final static int PLOT_HEIGHT_DEFAULT = 100;
	public final static int PLOT_HEIGHT_INCREMENT = 10;
	
	private int height = PLOT_HEIGHT_DEFAULT;
	
	private LinkedHashMap<String,XYPlot> plotList = new LinkedHashMap<String,XYPlot>();

	public SignalChartPanel(JFreeChart chart) {
		super(chart);
	}

	private static final long serialVersionUID = 3766938853323505782L;

	@Override
	public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        
        // set the height dynamically, depending on the number of plots
        int count = plotList.size();
        
        if(count==0)
        	size.height = PLOT_HEIGHT_DEFAULT;
        else
        	size.height = count * PLOT_HEIGHT_DEFAULT;
        
        return size;
	}

	public void addPlot(XYPlot plot){
		Plot chartPlot = this.getChart().getPlot();
		
		if(!(chartPlot instanceof CombinedDomainXYPlot)){
			return;
		}
		
		CombinedDomainXYPlot chartXYPlot = (CombinedDomainXYPlot)chartPlot;
		
        // The key is the label of the domain axis at index 1 when the plot has one, otherwise the
        // range axis label; a second plot with the same key is not added.
        String key = plot.getDomainAxis(1) != null ? plot.getDomainAxis(1).getLabel() : plot.getRangeAxis().getLabel();

        // add the new plot if not already there
        if( !plotList.containsKey(key) ){
	        chartXYPlot.add(plot);
	
	        // update the plotList
	        plotList.put(key,plot);
        }
	}

	/**
	 * name must match the key addPlot derived from the axis labels; an unknown name leaves the
	 * chart and list unchanged.
	 */
	public void removePlot(String name){
		Plot chartPlot = this.getChart().getPlot();
		
		if(!(chartPlot instanceof CombinedDomainXYPlot)){
			return;
		}
			
		CombinedDomainXYPlot chartXYPlot = (CombinedDomainXYPlot)chartPlot;
		
		if( plotList.containsKey(name) ){
	        
	        // retrieve the specific plot
	        XYPlot plot = plotList.get(name);
	        
	        // remove the plot
	        chartXYPlot.remove(plot);
	        
	        // update the plotList
	        plotList.remove(name);
		}
	}
}
