/*
 * Maps the four timed regular expression operator symbols to constants with their operand counts:
 * three take two operands and STAR takes one. getText returns the symbol and get does the reverse
 * lookup.
 */
package nortaTec.dto.timedRegularExpression;

public enum TreOperatorType {

    FOLLOWBY(";",2),
    UNION   ("||",2),
    INTER   ("&&",2),
    STAR    ("*",1);

    private final String text;
    private final int nbrOfParameters;

    TreOperatorType(String text, int nbrOfParameters) {
        this.text = text;
        this.nbrOfParameters = nbrOfParameters;
    }

    public int getNbrOfParameters() {
        return nbrOfParameters;
    }

    public String getText() {
        return text;
    }

    /**
     * Exact match on the symbol: "||" gives UNION, any other text gives null, and a null argument
     * throws NullPointerException from the String switch.
     */
    public static TreOperatorType get(String op) {
        TreOperatorType res = null;

        switch (op) {
        case ";" :
            res = TreOperatorType.FOLLOWBY;
            break;
        case "||" :
            res = TreOperatorType.UNION;
            break;
        case "&&" :
            res = TreOperatorType.INTER;
            break;
        case "*" :
            res = TreOperatorType.STAR;
            break;
        }

        return res;
    }
}
