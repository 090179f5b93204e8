package app.network;

/**
 * A sportsbook (IM) call that the provider answered with an error: its error code goes to the
 * screen's Resource as sbkErrorCode.
 */
public class ApiException extends Exception {
    private final int sbkErrorCode;

    public ApiException(int sbkErrorCode, String message) {
        super(message);
        this.sbkErrorCode = sbkErrorCode;
    }

    public final int getSbkErrorCode() {
        return this.sbkErrorCode;
    }
}
