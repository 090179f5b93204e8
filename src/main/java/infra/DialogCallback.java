package infra;

/**
 * <b>Description:</b>
 * <p>
 * This is a callback to communicate a response
 * <p>
 * or an error that has occurred
 *
 */
public interface DialogCallback {
    /**
     * Gets the result of a finished operation. Failures go to onError instead.
     */
    void onSuccess(final Object response);

    void onError(final Throwable error);
}
