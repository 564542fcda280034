/*
 * Lists the four measure kinds, each tied to a lowercase keyword. toString returns the keyword and
 * get maps it back to the constant.
 */
package nortaTec.dto.timedRegularExpression;

public enum MeasureExprPatternType {

    INF     ("inf"),
    SUP     ("sup"),
    INTEGRAL("integral"),
    AVERAGE ("average");

    private final String text;

    MeasureExprPatternType(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }


    /**
     * Matching is exact and case-sensitive: "inf" yields INF, while "Inf" or any unlisted text
     * returns null. A null argument throws NullPointerException, since a switch on a String
     * dereferences it.
     */
    public static MeasureExprPatternType get(String op) {
        MeasureExprPatternType res = null;

        switch (op) {
        case "inf" :
            res = MeasureExprPatternType.INF;
            break;
        case "sup" :
            res = MeasureExprPatternType.SUP;
            break;
        case "integral" :
            res = MeasureExprPatternType.INTEGRAL;
            break;
        case "average" :
            res = MeasureExprPatternType.AVERAGE;
            break;
        }

        return res;
    }
}
