/*
 * Builds JFreeChart XYPlot objects: a histogram of a measurement's values, and a plot for a signal
 * chosen by the signal's runtime type. The public createPlotFromSignal tests the signal against
 * each known type in turn and hands it to the matching private overload, so the first type that
 * matches wins. Continuous plots are built from the signal's own iterated samples or intervals,
 * while constant signals become a flat two-point line from time 0 to the caller's end timestamp.
 * For continuous real and bus plots, the intervals of a non-null Norranex are drawn over the data
 * as red domain markers. Most signal plots add a second domain axis at index 1 whose ticks and
 * line are hidden, so only its bold label showing the signal name appears.
 */
package gui;

import factory.StlFactory;

import gui.jfreeChartExt.BusRenderer;
import gui.jfreeChartExt.BusSeries;
import gui.jfreeChartExt.BusSeriesCollection;
import gui.plot.BooleanSignalPlot;

import norranex.Norranex;

import interval.NSRealInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousBusSignal;
import quateBex.ContinuousRealSignal;
import quateBex.DiscreteBoolSignal;
import quateBex.DiscreteBusSignal;
import quateBex.DiscreteRealSignal;
import quateBex.SignalOperations;
import quateBex.constant.ConstantBoolSignal;
import quateBex.constant.ConstantBusSignal;
import quateBex.constant.ConstantRealSignal;
import quateBex.sample.ContinuousBusInterval;
import quateBex.sample.ContinuousRealSample;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.security.InvalidParameterException;
import java.util.Iterator;
import java.util.List;

import measurement.Measurement;

import number.NSRealNumber;

import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.SymbolAxis;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardXYItemLabelGenerator;
import org.jfree.chart.plot.IntervalMarker;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.SamplingXYLineRenderer;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYStepRenderer;
import org.jfree.chart.util.HexNumberFormat;
import org.jfree.data.statistics.HistogramDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.Layer;
import org.jfree.ui.TextAnchor;

/**
 * Creates a XYPlot chart depending on the signal type.
 *
 */
public class SignalPlotFactory {

	/**
	 * Series colour for the constant-signal plots.
	 */
	public final static Color CHART_DATA_PREFERED_COLOR = Color.BLACK;
	/**
	 * Padding added beyond 0 and 1 on the boolean axis, so a line at false or true is not drawn on
	 * the plot edge.
	 */
	public static final double AXIS_RANGE_TOLERANCE = 0.15;

	/**
	 * Left end of every constant-signal series; the right end comes from the caller.
	 */
	private static final double START_TIMESTAMP = 0;
	/**
	 * Order matters: SymbolAxis labels value 0 with index 0 and value 1 with index 1, matching the
	 * 0.0/1.0 mapping of boolean values.
	 */
	private static String[] TRUE_FALSE_AXIS_VALUES = {"false", "true"};

	/**
	 * Bins all measured values into 20 equal bins between the measurement's min and max, drawn as
	 * orange bars with a count label on each bar; for example, min 0 and max 10 give bins 0.5
	 * wide.
	 */
	public static XYPlot createPlotFromMeasuremets(Measurement measurement) {
		/*
		 * create data set
		 */
		List<NSRealNumber> list = measurement.getMeasureList();
		// Copies the values into a primitive array in list order, because HistogramDataset takes a
		// double[].
		int i = 0;
		int size = list.size();
		double[] values = new double[size];
		for (NSRealNumber value: list) {
			values[i] = value.getValue();
			i++;
		}
		HistogramDataset dataset = new HistogramDataset();
		dataset.addSeries("Duration",
				values, 20, measurement.getMin().getValue(), measurement.getMax().getValue());

		NumberAxis yAxis = new NumberAxis("Number of matches");

		NumberAxis xAxis = new NumberAxis("Duration");
		double min = measurement.getMin().getValue();
		double max = measurement.getMax().getValue();
		// The range is set only when min is non-negative and max is strictly above min, since
		// ValueAxis.setRange rejects a lower bound that is not below the upper; in other cases the
		// axis keeps its automatic range.
		if (min >= 0 && max > min) {
			xAxis.setRange(min, max);
		}

		// Leaves 20% headroom above the tallest bar so its item label, placed above the bar, stays
		// inside the plot.
		yAxis.setUpperMargin(0.2);

		NumberAxis axisForTitleOnly = new NumberAxis();
        axisForTitleOnly.setLabelFont(new Font("Tahoma", Font.BOLD, 10));
        axisForTitleOnly.setTickLabelsVisible(false);
        axisForTitleOnly.setTickMarksVisible(false);
        axisForTitleOnly.setMinorTickMarksVisible(false);
        axisForTitleOnly.setAxisLineVisible(false);

		XYPlot ret = new XYPlot(dataset, xAxis, yAxis, null);

		XYBarRenderer xyRenderer = new XYBarRenderer();
		xyRenderer.setSeriesPaint(0, Color.ORANGE);
		xyRenderer.setBaseItemLabelsVisible(true);
		xyRenderer.setBaseItemLabelGenerator(new StandardXYItemLabelGenerator());
		xyRenderer.setBasePositiveItemLabelPosition(new ItemLabelPosition(
				ItemLabelAnchor.OUTSIDE12, TextAnchor.BOTTOM_CENTER));

		ret.setRenderer(xyRenderer);
		return ret;

	}

	/**
	 * Picks the overload from the signal's runtime type; endTimestamp is passed on only to the
	 * constant overloads. A signal of none of the listed types raises InvalidParameterException.
	 */
	public static XYPlot createPlotFromSignal(SignalOperations signal,
			Norranex norranex, double endTimestamp) {
		if(signal instanceof ContinuousRealSignal)
			return createPlotFromSignal((ContinuousRealSignal) signal, norranex);

		if(signal instanceof ContinuousBoolSignal)
			return createPlotFromSignal((ContinuousBoolSignal) signal, norranex);

        if(signal instanceof ContinuousBusSignal)
            return createPlotFromSignal((ContinuousBusSignal) signal, norranex);

		if(signal instanceof DiscreteRealSignal)
			return createPlotFromSignal((DiscreteRealSignal) signal, norranex);
		
		if(signal instanceof DiscreteBusSignal)
			return createPlotFromSignal((DiscreteBusSignal) signal, norranex);

		if(signal instanceof DiscreteBoolSignal)
			return createPlotFromSignal((DiscreteBoolSignal) signal, norranex);

		if(signal instanceof ConstantRealSignal)
			return createPlotFromSignal((ConstantRealSignal) signal, norranex, endTimestamp);

		if(signal instanceof ConstantBoolSignal)
			return createPlotFromSignal((ConstantBoolSignal) signal, norranex, endTimestamp);

		if(signal instanceof ConstantBusSignal)
			return createPlotFromSignal((ConstantBusSignal) signal, norranex, endTimestamp);

		throw new InvalidParameterException();
	}

	/**
	 * Draws a bus signal as one entry per interval, from its start to its end with the value as a
	 * long, and then overlays the Norranex intervals if one is given.
	 */
	private static XYPlot createPlotFromSignal(ContinuousBusSignal signal,
			Norranex norranex) {
		Iterator<ContinuousBusInterval> it = signal.iterator();

		ContinuousBusInterval sample = null;
		BusSeries series = new BusSeries(signal.getName());

		while(it.hasNext()){

			sample = it.next();

			double from = sample.getFrom().getDoubleValue();
			double to = sample.getTo().getDoubleValue();
			long interval_value = sample.getValue().getValueAsLong();
		
			series.add(from, to, interval_value);
		}

		BusSeriesCollection collection = new BusSeriesCollection();
		collection.addSeries(series);

		// Fixed range 0 to 40 with hidden tick labels, so this axis does not rescale to the bus
		// values and shows no numbers.
		NumberAxis yNumberAxis = new NumberAxis(null);
		yNumberAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		yNumberAxis.setRange(0, 40);
		yNumberAxis.setTickLabelsVisible(false);

        NumberAxis axisForTitleOnly = new NumberAxis(signal.getName());
        axisForTitleOnly.setLabelFont(new Font("Tahoma", Font.BOLD, 10));
        axisForTitleOnly.setTickLabelsVisible(false);
        axisForTitleOnly.setTickMarksVisible(false);
        axisForTitleOnly.setMinorTickMarksVisible(false);
        axisForTitleOnly.setAxisLineVisible(false);

		XYPlot plot = new XYPlot();		
		plot.setRangeAxis(yNumberAxis);
        plot.setRangeAxisLocation(AxisLocation.TOP_OR_LEFT);
        plot.setDomainAxis(1, axisForTitleOnly);
		
		BusRenderer renderer = new BusRenderer();
		renderer.setDrawBarOutline(true);

		plot.setDataset(0,collection);
        plot.setRenderer(0, renderer);

		// With no Norranex the plot is returned without markers.
		if(norranex == null){
			return  plot;
		}
		List<NSRealInterval> intervalList = norranex.getIntervals();

		// A point interval becomes one 3-pixel red line. A wider interval becomes a red band at
		// alpha 0.2 in the background layer, behind the data, plus solid lines at both of its
		// bounds.
		for(NSRealInterval interval :intervalList){
			if(interval.isPoint()){
				double point = interval.getFrom().getValue();
				Marker norranexMarker = new ValueMarker(point);
				norranexMarker.setPaint(Color.RED);
				norranexMarker.setStroke(new BasicStroke(3.0f));
				plot.addDomainMarker(norranexMarker);
			}
			else {
				double from = interval.getFrom().getValue();
				double to = interval.getTo().getValue();
				Marker norranexMarker = new IntervalMarker(from, to);
				norranexMarker.setPaint(Color.RED);
				norranexMarker.setAlpha(0.2f);
				plot.addDomainMarker(norranexMarker, Layer.BACKGROUND);

				Marker fromMarker = new ValueMarker(from);
				fromMarker.setPaint(Color.RED);
				fromMarker.setStroke(new BasicStroke(3.0f));
				plot.addDomainMarker(fromMarker);
				Marker toMarker = new ValueMarker(to);
				toMarker.setPaint(Color.RED);
				toMarker.setStroke(new BasicStroke(3.0f));
				plot.addDomainMarker(toMarker);
			}
		}
		
		return plot;
	}

	private static XYPlot createPlotFromSignal(ContinuousBoolSignal signal,
			Norranex norranex) {

		XYPlot outPlot = new BooleanSignalPlot(signal, norranex);

		return outPlot;
	}

	/**
	 * Plots a real signal's samples as time/value pairs, drawn as a line or as steps according to
	 * the global interpolation setting, and then adds the same Norranex markers as the bus plot.
	 */
	private static XYPlot createPlotFromSignal(ContinuousRealSignal signal,
			Norranex norranex) {

		// Passing false turns off sorting, so points keep the iterator's order.
		XYSeries xyser = new XYSeries(signal.getName(), false);

		Iterator<ContinuousRealSample> it = signal.iterator();
		while(it.hasNext()){
			ContinuousRealSample sample = it.next();
			xyser.add(sample.getTimestamp().getDoubleValue(), sample.getValue().getDoubleValue());
		}
		XYSeriesCollection xycol = new XYSeriesCollection();
		xycol.addSeries(xyser);

		NumberAxis nameAxis = new NumberAxis(null);
		// Lets the axis fit the data's own range instead of stretching down to 0; for example,
		// values between 100 and 105 stay readable.
		nameAxis.setAutoRangeIncludesZero(false);

        NumberAxis axisForTitleOnly = new NumberAxis(signal.getName());
        axisForTitleOnly.setLabelFont(new Font("Tahoma", Font.BOLD, 10));
        axisForTitleOnly.setTickLabelsVisible(false);
        axisForTitleOnly.setTickMarksVisible(false);
        axisForTitleOnly.setMinorTickMarksVisible(false);
        axisForTitleOnly.setAxisLineVisible(false);

		XYPlot ret = new XYPlot(xycol, null, nameAxis, null);
        ret.setRangeAxisLocation(AxisLocation.TOP_OR_LEFT);
        ret.setDomainAxis(1, axisForTitleOnly);

		XYItemRenderer xyRenderer = null;

		// The renderer depends on the interpolation type held by the StlFactory singleton: LINEAR
		// joins samples with straight lines, STEP draws horizontal runs with vertical jumps.
		switch(StlFactory.getInstance().getInterpolationType()){
		case LINEAR:
			xyRenderer = new SamplingXYLineRenderer();
			break;
		case STEP:
			xyRenderer = new XYStepRenderer();
			break;
		}

		xyRenderer.setSeriesPaint(0, Color.RED);
		ret.setRenderer(xyRenderer);

		if(norranex == null){
			return ret;
		}
		List<NSRealInterval> intervalList = norranex.getIntervals();

		for(NSRealInterval interval :intervalList){
			if(interval.isPoint()){
				double point = interval.getFrom().getValue();
				Marker norranexMarker = new ValueMarker(point);
				norranexMarker.setPaint(Color.RED);
				norranexMarker.setStroke(new BasicStroke(3.0f));
				ret.addDomainMarker(norranexMarker);
			}
			else {
				double from = interval.getFrom().getValue();
				double to = interval.getTo().getValue();
				Marker norranexMarker = new IntervalMarker(from, to);
				norranexMarker.setPaint(Color.RED);
				norranexMarker.setAlpha(0.2f);
				ret.addDomainMarker(norranexMarker, Layer.BACKGROUND);

				Marker fromMarker = new ValueMarker(from);
				fromMarker.setPaint(Color.RED);
				fromMarker.setStroke(new BasicStroke(3.0f));
				ret.addDomainMarker(fromMarker);
				Marker toMarker = new ValueMarker(to);
				toMarker.setPaint(Color.RED);
				toMarker.setStroke(new BasicStroke(3.0f));
				ret.addDomainMarker(toMarker);
			}
		}

		return ret;
	}

	/**
	 * Draws a constant real value as a horizontal line; for example, value 3.5 with end timestamp
	 * 10 gives the points (0, 3.5) and (10, 3.5).
	 */
	private static XYPlot createPlotFromSignal(ConstantRealSignal signal, Norranex norranex, double endTimestamp) {

		XYSeries xyser = new XYSeries(signal.getName(), false);
		xyser.add(START_TIMESTAMP, signal.getValue().getDoubleValue());
		xyser.add(endTimestamp, signal.getValue().getDoubleValue());

		XYSeriesCollection xycol = new XYSeriesCollection();
		xycol.addSeries(xyser);

		NumberAxis nameAxis = new NumberAxis(null);
		nameAxis.setAutoRangeIncludesZero(false);

		XYPlot ret = new XYPlot(xycol, null, nameAxis, null);

        ret.setRangeAxisLocation(AxisLocation.TOP_OR_LEFT);

        NumberAxis axisForTitleOnly = new NumberAxis(signal.getName());
        axisForTitleOnly.setLabelFont(new Font("Tahoma", Font.BOLD, 10));
        axisForTitleOnly.setTickLabelsVisible(false);
        axisForTitleOnly.setTickMarksVisible(false);
        axisForTitleOnly.setMinorTickMarksVisible(false);
        axisForTitleOnly.setAxisLineVisible(false);
        ret.setDomainAxis(1, axisForTitleOnly);
		
		XYItemRenderer xyRenderer = new SamplingXYLineRenderer();

		xyRenderer.setSeriesPaint(0, CHART_DATA_PREFERED_COLOR);
		ret.setRenderer(xyRenderer);

		return ret;

	}

	/**
	 * Maps true to 1.0 and false to 0.0, then draws that level as a flat line from time 0 to
	 * endTimestamp against a false/true symbol axis.
	 */
	private static XYPlot createPlotFromSignal(ConstantBoolSignal signal, Norranex norranex, double endTimestamp) {
		
		XYSeries valueTimeSeries = new XYSeries(signal.getName(), false);
		double boolVal = (signal.getValue().getValue() ? 1.0 : 0.0);
		valueTimeSeries.add(START_TIMESTAMP, boolVal);
		valueTimeSeries.add(endTimestamp, boolVal);
		
		XYSeriesCollection xycol = new XYSeriesCollection();
		xycol.addSeries(valueTimeSeries);

        SymbolAxis yAxis = new SymbolAxis(null, TRUE_FALSE_AXIS_VALUES);
		yAxis.setGridBandsVisible(false);
		// With a tolerance of 0.15 the axis spans -0.15 to 1.15.
		yAxis.setRange(0.0 - AXIS_RANGE_TOLERANCE, 1.0 + AXIS_RANGE_TOLERANCE);
		
        NumberAxis axisForTitleOnly = new NumberAxis(signal.getName());
        axisForTitleOnly.setLabelFont(new Font("Tahoma", Font.BOLD, 10));
        axisForTitleOnly.setTickLabelsVisible(false);
        axisForTitleOnly.setTickMarksVisible(false);
        axisForTitleOnly.setMinorTickMarksVisible(false);
        axisForTitleOnly.setAxisLineVisible(false);

		XYPlot ret = new XYPlot();
        ret.setRangeAxis(yAxis);
        ret.setRangeAxisLocation(AxisLocation.TOP_OR_LEFT);

        ret.setDomainAxis(1, axisForTitleOnly);

		SamplingXYLineRenderer step_renderer = new SamplingXYLineRenderer();

		step_renderer.setSeriesPaint(0, CHART_DATA_PREFERED_COLOR);
		ret.setDataset(0, xycol);
		ret.setRenderer(0, step_renderer);

		return ret;
	}

	/**
	 * Draws a constant bus value, converted from long to double, as a flat line from time 0 to
	 * endTimestamp. The value axis carries the signal name as its label and shows whole-number
	 * ticks in hexadecimal.
	 */
	private static XYPlot createPlotFromSignal(ConstantBusSignal signal, Norranex norranex, double endTimestamp) {

				XYSeries xyser = new XYSeries(signal.getName(), false);
				double dblVal = signal.getValue().getValueAsLong();
				xyser.add(START_TIMESTAMP, dblVal);
				xyser.add(endTimestamp, dblVal);
		
				XYSeriesCollection xycol = new XYSeriesCollection();
				xycol.addSeries(xyser);
		
				NumberAxis yAxisValues = new NumberAxis(signal.getName());
				yAxisValues.setAutoRangeIncludesZero(false);
				yAxisValues.setNumberFormatOverride(new HexNumberFormat());
				yAxisValues.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		
				SamplingXYLineRenderer sampling_renderer = new SamplingXYLineRenderer();
				sampling_renderer.setSeriesPaint(0, CHART_DATA_PREFERED_COLOR);
				XYPlot ret = new XYPlot(xycol, null, yAxisValues, sampling_renderer);

				ret.setRangeAxis(yAxisValues);
				ret.setRangeAxisLocation(AxisLocation.TOP_OR_LEFT);
				ret.setDataset(0, xycol);

				return ret;
			}

	private static XYPlot createPlotFromSignal(DiscreteBoolSignal signal,
			Norranex norranex) {
		return null;
	}
	
	private static XYPlot createPlotFromSignal(DiscreteBusSignal signal,
			Norranex norranex) {
		return null;
	}

	private static XYPlot createPlotFromSignal(DiscreteRealSignal signal,
			Norranex norranex) {
		return null;
	}
	
}
