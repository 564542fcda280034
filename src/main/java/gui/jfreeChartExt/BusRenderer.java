package gui.jfreeChartExt;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.TextAnchor;

/**
 * Renderer for bus signals, as waveform viewers show them: each value of a
 * {@link BusDataset} is a hexagon from its begin to its end, labelled with the
 * hexadecimal bus value ({@link BusItemLabelGenerator}) when the label fits.
 * The hexagon spans the range values {@link #BUS_LOW} to {@link #BUS_HIGH}.
 */
public class BusRenderer extends XYBarRenderer {
    /** For serialization. */
    private static final long serialVersionUID = 1L;

    /** Lower edge of a bus value, in range axis units. */
    private static final double BUS_LOW = 10.0;
    /** Upper edge of a bus value, in range axis units. */
    private static final double BUS_HIGH = 30.0;
    /** Width of the slanted edges of a bus value, in pixels. */
    private static final double EDGE_WIDTH = 4.0;

    /**
     * Creates a bus renderer with hexadecimal item labels in the middle of each value.
     */
    public BusRenderer() {
	super();
	setAutoPopulateSeriesPaint(false);
	setBasePaint(new Color(200, 230, 255));
	setBaseOutlinePaint(Color.BLACK);
	setBaseItemLabelGenerator(new BusItemLabelGenerator());
	setBaseItemLabelsVisible(true);
	setBasePositiveItemLabelPosition(new ItemLabelPosition(ItemLabelAnchor.CENTER, TextAnchor.CENTER));
    }

    @Override
    public void drawItem(Graphics2D g2, XYItemRendererState state, Rectangle2D dataArea, PlotRenderingInfo info,
	    XYPlot plot, ValueAxis domainAxis, ValueAxis rangeAxis, XYDataset dataset, int series, int item,
	    CrosshairState crosshairState, int pass) {

	if (!getItemVisible(series, item)) {
	    return;
	}
	BusDataset busData = (BusDataset) dataset;
	PlotOrientation orientation = plot.getOrientation();

	double begin = domainAxis.valueToJava2D(busData.getBegin(series, item), dataArea, plot.getDomainAxisEdge());
	double end = domainAxis.valueToJava2D(busData.getEnd(series, item), dataArea, plot.getDomainAxisEdge());
	double low = rangeAxis.valueToJava2D(BUS_LOW, dataArea, plot.getRangeAxisEdge());
	double high = rangeAxis.valueToJava2D(BUS_HIGH, dataArea, plot.getRangeAxisEdge());
	double middle = (low + high) / 2.0;
	double edge = Math.min(EDGE_WIDTH, Math.abs(end - begin) / 2.0);
	if (end < begin) {
	    edge = -edge;
	}

	// hexagon: domain coordinates first, range coordinates second
	double[][] points = { { begin, middle }, { begin + edge, high }, { end - edge, high }, { end, middle },
		{ end - edge, low }, { begin + edge, low } };
	Path2D shape = new Path2D.Double();
	for (int i = 0; i < points.length; i++) {
	    double x = (orientation == PlotOrientation.VERTICAL) ? points[i][0] : points[i][1];
	    double y = (orientation == PlotOrientation.VERTICAL) ? points[i][1] : points[i][0];
	    if (i == 0) {
		shape.moveTo(x, y);
	    } else {
		shape.lineTo(x, y);
	    }
	}
	shape.closePath();

	g2.setPaint(getItemPaint(series, item));
	g2.fill(shape);
	if (isDrawBarOutline()) {
	    g2.setStroke(getItemOutlineStroke(series, item));
	    g2.setPaint(getItemOutlinePaint(series, item));
	    g2.draw(shape);
	}

	XYItemLabelGenerator generator = getItemLabelGenerator(series, item);
	if (generator != null && isItemLabelVisible(series, item)) {
	    String label = generator.generateLabel(dataset, series, item);
	    int labelWidth = g2.getFontMetrics(getItemLabelFont(series, item)).stringWidth(label);
	    if (labelWidth < Math.abs(end - begin) - 2 * Math.abs(edge)) {
		double x = (orientation == PlotOrientation.VERTICAL) ? (begin + end) / 2.0 : middle;
		double y = (orientation == PlotOrientation.VERTICAL) ? middle : (begin + end) / 2.0;
		drawItemLabel(g2, orientation, dataset, series, item, x, y, false);
	    }
	}

	if (info != null) {
	    EntityCollection entities = info.getOwner().getEntityCollection();
	    if (entities != null) {
		addEntity(entities, shape, dataset, series, item, 0.0, 0.0);
	    }
	}
    }

}
