package db;

/**
 * Gets the result of a database Task once it has run.
 */
public interface TaskListener {
    void onResult(Object result);
}
