/*
 * Builds a JFreeChart XY plot for a boolean signal made of constant-valued intervals. It draws a
 * step line for the value, hollow circles at open interval ends, filled circles at closed ends,
 * and red domain markers for each interval of an optional Norranex. The constructor does all the
 * work, mapping true to 1 and false to 0 on a two-symbol axis. displayPoints switches the endpoint
 * dataset for an empty one to hide or show the circles.
 */
package gui.plot;

import norranex.Norranex;

import interval.NSRealInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.sample.ContinuousBoolInterval;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.util.Iterator;
import java.util.List;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.SymbolAxis;
import org.jfree.chart.plot.IntervalMarker;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.renderer.xy.XYStepRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.Layer;

public class BooleanSignalPlot extends XYPlot {
	
	private ContinuousBoolSignal signal;
	private Norranex norranex;
	private final static Color CHART_DATA_PREFERED_COLOR = Color.BLACK;
	/**
	 * Padding added at both ends of the y range so the 0 and 1 levels sit inside the plot: the
	 * axis spans -0.15 to 1.15.
	 */
	private final static double AXIS_RANGE_TOLERANCE = 0.15;
	private final static double START_TIMESTAMP = 0f;

	/**
	 * Index 0 is "false" and index 1 is "true", matching the 0 and 1 y values the series hold.
	 */
	private static String[]	TRUE_FALSE_AXIS_VALUES = {"false", "true"};

	private XYSeries valueSeries;
	private XYSeries openPointSeries;
	private XYSeries closedPointSeries;
	
	private XYStepRenderer renderer;
	private XYLineAndShapeRenderer pointRenderer;
	
	private XYSeriesCollection valuesCollection;
	private XYSeriesCollection pointCollection;
	/**
	 * Holds no series; displayPoints swaps it in to hide the endpoint circles.
	 */
	private XYSeriesCollection emptyPointCollection;
		
	public BooleanSignalPlot(ContinuousBoolSignal signal, Norranex norranex) {
		
		this.signal = signal;
		this.norranex = norranex;
		
		Iterator<ContinuousBoolInterval> it = signal.iterator();
		ContinuousBoolInterval sample = null;
		valueSeries = new XYSeries(signal.getName());
		openPointSeries = new XYSeries(signal.getName()+"o");
		closedPointSeries = new XYSeries(signal.getName()+"c");
		
		while ( it.hasNext() ) {
			
			sample = it.next();

			double begin = sample.getFrom().getDoubleValue();
			double end = sample.getTo().getDoubleValue();
			double value = sample.getValue().getValue() ? 1f : 0f;
			
			// Only each interval's start goes into the step series, and the step renderer holds
			// that value until the next start. Example: intervals [0,2) true and [2,5] false give
			// step points (0,1) and (2,0). They also give a filled circle at (0,1), a hollow one
			// at (2,1), and filled ones at (2,0) and (5,0).
			valueSeries.add(begin, value);
			if ( sample.isLeftClosed() )
				closedPointSeries.add(begin, value);
			else
				openPointSeries.add(begin, value);
			
			if ( sample.isRightClosed() )
				closedPointSeries.add(end, value);
			else
				openPointSeries.add(end, value);
		}
		
		// Adding the last interval's end at the same value carries the final step up to that end,
		// as with (5,0) in the example above. sample is null only when the signal has no
		// intervals; then every series stays empty.
		if ( sample != null ) {

			double end = sample.getTo().getDoubleValue();
			double value = sample.getValue().getValue() ? 1f : 0f;
			valueSeries.add(end, value);
		}
		
		this.valuesCollection = new XYSeriesCollection();
		this.pointCollection = new XYSeriesCollection();
		this.emptyPointCollection = new XYSeriesCollection();
		this.valuesCollection.addSeries(valueSeries);
		this.pointCollection.addSeries(openPointSeries);
		this.pointCollection.addSeries(closedPointSeries);
		
		SymbolAxis yAxis = new SymbolAxis(null, BooleanSignalPlot.TRUE_FALSE_AXIS_VALUES);
		yAxis.setGridBandsVisible(false);
		yAxis.setRange(0 - BooleanSignalPlot.AXIS_RANGE_TOLERANCE,  1 + BooleanSignalPlot.AXIS_RANGE_TOLERANCE);

		XYStepRenderer renderer = new XYStepRenderer();
		renderer.setSeriesPaint(0, java.awt.Color.BLUE);

		// Draws shapes only, with no lines. Series 0 (open ends) is hollow and series 1 (closed
		// ends) is filled, both blue. These indices follow the order the series were added to
		// pointCollection.
		pointRenderer = new XYLineAndShapeRenderer(false, true);
		// An 8-pixel circle centred on the data point.
		Shape shape = new Ellipse2D.Double(-4,-4,8,8);
		pointRenderer.setSeriesShape(0, shape);
		pointRenderer.setSeriesShape(1, shape);
		pointRenderer.setSeriesShapesFilled(0, false);
		pointRenderer.setSeriesShapesFilled(1, true);
		pointRenderer.setSeriesPaint(0, Color.BLUE);
		pointRenderer.setSeriesPaint(1, Color.BLUE);
		
		// The signal name is this axis's label. Its ticks, tick labels and axis line are hidden,
		// so only the name shows.
		NumberAxis axisForTitleOnly = new NumberAxis(signal.getName());
		axisForTitleOnly.setLabelFont(new Font("Tahoma", Font.BOLD, 10));
		axisForTitleOnly.setTickLabelsVisible(false);
		axisForTitleOnly.setTickMarksVisible(false);
		axisForTitleOnly.setMinorTickMarksVisible(false);
		axisForTitleOnly.setAxisLineVisible(false);

		setRangeAxis(yAxis);
		setDomainAxis(1, axisForTitleOnly);
		
		setDataset(0, valuesCollection);
		setDataset(1, pointCollection);
		
		//upper renderer first
		setRenderer(0, renderer);
		setRenderer(1, pointRenderer);
		
		// Without a Norranex the plot has no markers.
		if ( norranex == null ) {
			return;
		}
		
		List<NSRealInterval> intervalList = norranex.getIntervals();
		
		for ( NSRealInterval interval : intervalList ) {
				
			// A single-point interval gets one thick red line. Any other interval gets a
			// translucent red band behind the data plus thick red lines at both ends.
			if ( interval.isPoint() ) {
				
				double point = interval.getFrom().getValue();
				Marker norranexMarker = new ValueMarker(point);
				norranexMarker.setPaint(Color.RED);
				norranexMarker.setStroke(new BasicStroke(3.0f));
				addDomainMarker(norranexMarker);
				continue;
			}
			
			double from = interval.getFrom().getValue();
			double to = interval.getTo().getValue();
			
			Marker norranexMarker = new IntervalMarker(from, to);
			norranexMarker.setPaint(Color.RED);
			norranexMarker.setAlpha(0.2f);
			addDomainMarker(norranexMarker, Layer.BACKGROUND);

			
			Marker fromMarker = new ValueMarker(from);
			fromMarker.setPaint(Color.RED);
			fromMarker.setStroke(new BasicStroke(3.0f));
			addDomainMarker(fromMarker);
			
			Marker toMarker = new ValueMarker(to);
			toMarker.setPaint(Color.RED);
			toMarker.setStroke(new BasicStroke(3.0f));
			addDomainMarker(toMarker);
		}
	}

	/**
	 * Passing true restores the endpoint circles. Passing false puts the empty collection in
	 * dataset slot 1 so only the step line shows, while pointCollection is kept for a later true.
	 */
	public void displayPoints(boolean flag) {
		
		if ( flag ) {
			setDataset(1, this.pointCollection);
		} else {
			setDataset(1, this.emptyPointCollection);
		}
	}
}
