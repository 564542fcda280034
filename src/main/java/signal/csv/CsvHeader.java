/*
 * Parses the names row and the types row of a CSV simulation file into an ordered list of CsvVar,
 * one for each column after the first (time) column. From that list it builds one signal per
 * distinct name, and a selection mask showing which columns a caller's signal map wants. List
 * position i corresponds to file column i+1.
 */
package signal.csv;

import static signal.csv.KeywordStr.CVS_SPLIT_BY;

import factory.StlFactory;

import quateBex.DynamicSignalOperations;
import quateBex.SignalTimeDomain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.YJLog;

/**
 * Warning, index for traces start with 1 and not 0
 */
class CsvHeader {
	private List<CsvVar> variables;

	/**
	 * The types row is split with a limit equal to the name count, so extra type fields stay
	 * joined in the last entry. The types row needs at least as many fields as the names row, or
	 * get throws.
	 */
	public CsvHeader(String namesLine, String typesLine) {
		String[] arraySplit = namesLine.split(CVS_SPLIT_BY);
		List<String> varNames = Arrays.asList(arraySplit);
		arraySplit = typesLine.split(CVS_SPLIT_BY, varNames.size());
		List<String> varTypes = Arrays.asList(arraySplit);

		variables = new ArrayList<>(varNames.size() - 1);

		for (int index = 1; index < varNames.size(); index++) {
			String typeStr = varTypes.get(index);
			Integer size = null;
			CsvDataType type = CsvDataType.get(typeStr);
			if (type == CsvDataType.BUS) {
				// For "bus8", the suffix "8" gives size 8; a non-numeric suffix throws
				// NumberFormatException.
				String sizeStr = typeStr.substring(CsvDataType.BUS.getText().length());
				size = Integer.valueOf(sizeStr);
			}

			CsvVar var = new CsvVar(varNames.get(index), index, type, size);

			variables.add(var);
		}
	}

	int getSize() {
		return variables.size();
	}

	public CsvVar getVariable(int index) {
		return variables.get(index);
	}

	/**
	 * When a name repeats, its first column wins and later ones are only logged; NULL-typed
	 * columns get no signal.
	 */
	public Map<String, DynamicSignalOperations<?,?>> getInputSignals(SignalTimeDomain timeDomain) {
		Map<String, DynamicSignalOperations<?,?>> res = new HashMap<>();
		for (CsvVar var : variables) {
			if(! res.containsKey(var.getName())) {
			switch (var.getType()) {
			case DOUBLE:
				res.put(var.getName(), StlFactory.getInstance().getRealSignal(var.getName(), timeDomain));
				break;
			case STD_LOGIC:
				res.put(var.getName(), StlFactory.getInstance().getBoolSignal(var.getName(), timeDomain));
				break;
			case BUS:
				res.put(var.getName(), StlFactory.getInstance().getBusSignal(var.getName(), var.getSize(), timeDomain));
				break;
			default:
				break;
			}
			} else {
				YJLog.logg.info("a variable with name {} already present", var.getName());
			}
		}

		return res;
	}

	/**
	 * Returns one flag per variable, in list order, set when the map contains that name.
	 */
	public boolean[] getSelection(Map<String, DynamicSignalOperations<?,?>> mapSignals) {
		YJLog.logg.trace("names selected= {}", mapSignals.keySet());

		boolean[] selected = new boolean[variables.size()];

		int index = 0;
		for (CsvVar var : variables) {
			boolean isSelected = mapSignals.containsKey(var.getName());
			selected[index++] = isSelected;
			YJLog.logg.trace("var {} isSelected= {} @index={}", var.getName(), isSelected, index);
		}

		return selected;
	}
}
