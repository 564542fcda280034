/*
 * open drives the compiler in a fixed order: header signals first, then the signal map, then
 * parsing into that same map. Every chart's time axis is built from the last sample time. saveAs
 * does nothing.
 */
package gui.tabs;

import gui.SignalPlotFactory;
import gui.chart.ChartContainer;
import gui.fileOpenFilter.VcdFileOpenFilter;

import norbeVik.EasiIcCsvSimulationFileCompiler;
import norbeVik.SimulationFileCompiler;
import norbeVik.VcdBasicCompiler;

import quateBex.DynamicSignalOperations;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JScrollPane;

import logging.YJLog;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;

/**
 * Tab showing a trace (VCD or EasiIC CSV): one chart per signal, sorted by name.
 */
public class SignalTab extends AbstractTab {

	private ChartContainer chartContainer;

	public SignalTab(String id, String name, boolean isSaved, boolean isNew) {

		super(id, name, isSaved, isNew);

		this.chartContainer = new ChartContainer();
		super.add(new JScrollPane(this.chartContainer), BorderLayout.CENTER);
	}

	@Override
	public void saveAs(File f) {
	}

	/**
	 * Loads the trace, a VCD file if the VCD filter accepts it, else an EasiIC CSV file,
	 * and adds the chart of each of its signals.
	 */
	@Override
	public void open(File f) {

		String path = f.getAbsolutePath();
		SimulationFileCompiler compiler;
		if (VcdFileOpenFilter.instance.accept(f)) {
			compiler = new VcdBasicCompiler(path);
		} else {
			compiler = new EasiIcCsvSimulationFileCompiler(path);
		}

		try {
			// The header is read before the signal map is taken, and parseSimulationFile is given
			// that same map.
			compiler.loadHeaderSignals(path);
			Map<String, DynamicSignalOperations<?, ?>> signals = compiler.getSimulationFileSignals();
			compiler.parseSimulationFile(path, signals);

			// A trace with no samples yields no charts; the error is logged and the tab stays
			// empty.
			if (compiler.getLastTimeSample() == null) {
				YJLog.logg.error("no samples read from the trace {}", path);
				return;
			}
			double endTimestamp = compiler.getLastTimeSample().getDoubleValue();

			// Copying into a TreeMap orders the charts by signal name, whatever order the
			// compiler's map has.
			for (DynamicSignalOperations<?, ?> signal : new TreeMap<>(signals).values()) {
				XYPlot plot = SignalPlotFactory.createPlotFromSignal(signal, null, endTimestamp);
				// A signal for which the factory returns no plot gets no chart.
				if (plot == null) {
					continue;
				}

				NumberAxis xAxis = new NumberAxis("Time");
				// The range is set only for a positive end time; at 0 the axis keeps automatic
				// ranging instead of an empty 0-to-0 range.
				if (endTimestamp > 0) {
					xAxis.setRange(0, endTimestamp);
				}
				plot.setDomainAxis(xAxis);

				// Empty title and no legend, so each chart shows just the plot.
				this.chartContainer.addChart(new JFreeChart("", JFreeChart.DEFAULT_TITLE_FONT, plot, false));
			}
		} catch (IOException | InterruptedException e) {
			YJLog.logg.error("could not open the trace {}", path, e);
		}
	}
}
