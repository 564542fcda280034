/*
 * Holds one CSV column: its name, its position in the file (the time column being 0, so the first
 * variable is 1), its type and, for buses, its width. getSignal creates an empty signal of the
 * matching kind, in the same way CsvHeader.getInputSignals does.
 */
package signal.csv;

import factory.StlFactory;

import quateBex.DynamicSignalOperations;
import quateBex.SignalTimeDomain;

class CsvVar {
	private final String name;
	private final int order;
	private final CsvDataType type;
	private final Integer size;

	public CsvVar(String name, int order, CsvDataType type, Integer size) {
		this.name = name;
		this.order = order;
		this.type = type;
		this.size = size;
	}

	public CsvVar(String name, int order, CsvDataType type) {
		this(name, order, type, null);
	}

	public String getName() {
		return name;
	}

	public int getOrder() {
		return order;
	}

	public CsvDataType getType() {
		return type;
	}

	public Integer getSize() {
		return size;
	}

	/**
	 * Returns null for the NULL type.
	 */
	public DynamicSignalOperations<?, ?> getSignal(SignalTimeDomain timeDomain) {
		DynamicSignalOperations<?, ?> res = null;
		
		switch (type) {
		case DOUBLE:
			res = StlFactory.getInstance().getRealSignal(name, timeDomain);
			break;
		case STD_LOGIC:
			res = StlFactory.getInstance().getBoolSignal(name, timeDomain);
			break;
		case BUS:
			res = StlFactory.getInstance().getBusSignal(name, size, timeDomain);
			break;
		default:
			break;
		}
		
		return res;
	}

	@Override
	public String toString() {
		// The size is appended right after the type, giving for example "type=bus8".
		String strSize = (size != null) ? size.toString(): "";
		return "CsvVar [name=" + name + ", order=" + order + ", type=" + type + strSize + "]";
	}

}
