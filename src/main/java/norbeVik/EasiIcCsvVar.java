/*
 * Describes one column of the CSV header, with its name, unit, data type and bus width, and can
 * build an empty signal of the matching kind through StlFactory.
 */
package norbeVik;

import factory.StlFactory;

import quateBex.DynamicSignalOperations;
import quateBex.SignalTimeDomain;

import norbeVik.easiic.csv.definition.EasiIcCSVDataType;
import norbeVik.easiic.csv.definition.EasiIcCSVDataUnit;

class EasiIcCsvVar {
	
	/**
	 * Default size used by the three-argument constructor; the header itself passes null for
	 * columns that are not buses.
	 */
	public static final Integer ONE = Integer.valueOf(1);
	
	private final String name;
	private final EasiIcCSVDataType type;
	private final Integer size;
	private final EasiIcCSVDataUnit unit;

	public EasiIcCsvVar(String name, EasiIcCSVDataUnit unit, EasiIcCSVDataType type, Integer size) {
		this.name = name;
		this.type = type;
		this.size = size;
		this.unit = unit;
	}

	public EasiIcCsvVar(String name, EasiIcCSVDataUnit unit, EasiIcCSVDataType type) {
		this(name, unit, type, ONE);
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the type
	 */
	public EasiIcCSVDataType getType() {
		return type;
	}
	/**
	 * @return the size
	 */
	public Integer getSize() {
		return size;
	}

	public EasiIcCSVDataUnit getUnit() {
		return unit;
	}
	
	/**
	 * Uses the same type-to-factory mapping as the header's signal map; other types give null.
	 */
	public DynamicSignalOperations<?, ?> getSignal(SignalTimeDomain timeDomain) {
		DynamicSignalOperations<?, ?> res=null;
		switch (type) {
		case DOUBLE:
			res = StlFactory.getInstance().getRealSignal(name, timeDomain);
			break;
		case STD_LOGIC:
			res = StlFactory.getInstance().getBoolSignal(name, timeDomain);
			break;
		case BUS:
			res = StlFactory.getInstance().getBusSignal(name,size, timeDomain);
			break;
		default:
			break;				
		}
		return res;

	}

	@Override
	public String toString() {
		return "EasiIcCsvVar [name=" + name + ", unit=" + unit + ", type=" + type
				+ ", size=" + size + "]";
	}
	
}
