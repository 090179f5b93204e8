package chat.filesharing;

import org.json.JSONObject;

import app.net.HttpResponseException;

/**
 * Whether a failed file transfer was refused for an expired token: an HTTP 401 whose JSON body has code "0005".
 */
public final class TokenExpiredCheck {
    private TokenExpiredCheck() {
    }

    public static boolean isTokenExpired(Throwable error) {
        if (!(error instanceof HttpResponseException)) {
            return false;
        }
        HttpResponseException httpError = (HttpResponseException) error;
        if (httpError.code != 401 || httpError.body == null) {
            return false;
        }
        try {
            return "0005".equals(new JSONObject(httpError.body).optString("code"));
        } catch (Exception e) {
            return false;
        }
    }
}
