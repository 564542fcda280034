package gui.jfreeChartExt;

import org.jfree.chart.labels.StandardXYItemLabelGenerator;
import org.jfree.data.xy.XYDataset;

/**
 * Label generator for chart, a label transform the corresponding long
 * y-value of a bus.
 */
public class BusItemLabelGenerator extends StandardXYItemLabelGenerator {
    
    /**
     * Generates the label as the hexadecimal bus value of the item.
     */
    @Override
    public String generateLabelString(XYDataset dataset, int series, int item) {
	// Works only on a BusSeriesCollection; any other dataset throws ClassCastException.
	BusSeriesCollection collection = (BusSeriesCollection) dataset;
	Long y = collection.getValue(series, item);
	// Only the low 32 bits appear, and -1 prints as 0xffffffff.
	String result = new StringBuilder("0x").append(Integer.toHexString(y.intValue())).toString();
	return result;
    }

}
