package logsink;

/**
 * Receives each message app.logging.Logger writes, with its level (1 error, 2 warn, 4 debug).
 */
public interface LogListener {
    void log(int level, String message);
}
