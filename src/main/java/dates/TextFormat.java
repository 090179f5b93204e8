package dates;

/**
 * Log names of the date picker's types (CalendarInitInfo.pickerType as the conversation screen reads it: 1 sends a
 * start and an end date, 2 a single date).
 */
public final class TextFormat {
    private TextFormat() {
    }

    public static String pickerTypeName(int type) {
        switch (type) {
            case 1:
                return "RANGE";
            case 2:
                return "SINGLE";
            default:
                return "UNKNOWN";
        }
    }
}
