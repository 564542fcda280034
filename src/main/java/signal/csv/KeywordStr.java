/*
 * String constants for the CSV format: the comment marker, type names, logic values and the split
 * pattern.
 */
package signal.csv;

public class KeywordStr {

	public static final String COMMENT_KEY = "#";
	public static final String SEPARATOR_KEY = ",";

	public static final String DATATYPES_STD_LOGIC_STR = "std_logic";
	public static final String DATATYPES_DOUBLE_STR = "double";
	public static final String DATATYPES_BUS_STR = "bus";

	public static final String CSV_TRUE_LOGIC_STR = "'1'";
	public static final String CSV_FALSE_LOGIC_STR = "'0'";
	/**
	 * A regex class that matches one comma.
	 */
	public static final String CVS_SPLIT_BY = "[,]";

}
