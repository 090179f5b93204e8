/*
 * Exception for a non-success HTTP status that keeps the code and body text and builds its message
 * once, at construction.
 */
package app.net;

public final class HttpResponseException extends Exception {

    public final int code;
    public final String body;
    public final String message;

    public HttpResponseException(int code, String body) {
        this.code = code;
        this.body = body;
        // A null body reads as "no Response"; for example, code 500 gives "On Response Error:
        // response code: 500, response body: no Response".
        this.message = "On Response Error: response code: " + code +
                ", response body: " + (body == null ? "no Response" : body);
    }

    /**
     * Overridden because the superclass is never given a message.
     */
    @Override
    public String getMessage() {
        return this.message;
    }

}
