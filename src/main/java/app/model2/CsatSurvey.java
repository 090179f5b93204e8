/*
 * Pairs each survey state with a stored integer code. fromValue turns a code back into a constant
 * and returns NO_VALUE for any unmatched code, such as 7, as well as for -1.
 */
package app.model2;

public enum CsatSurvey {
    NO_VALUE(-1),
    NOT_SHOWN(0),
    SHOWN(1),
    NO_NEED_TO_SHOW(2);

    public final int value;

    CsatSurvey(int value) {
        this.value = value;
    }

    public static CsatSurvey fromValue(int value) {
        for (CsatSurvey csatSurvey : CsatSurvey.values()) {
            if (csatSurvey.value == value) {
                return csatSurvey;
            }
        }
        return NO_VALUE;
    }
}
