package events;

/**
 * Receives a detector's findings as key/value events, e.g. ROOT=<status>.
 */
public interface EventReportListener {
    void onEvent(String key, String value);
}
