/*
 * Checks that isTokenExpired is true for an HttpResponseException with status 401 and a JSON body
 * whose code is "0005". It is false for another code, for status 403, for a body that is not JSON,
 * and for a plain exception whose message is 0005.
 */
package chat.filesharing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.HttpResponseException;

@RunWith(RobolectricTestRunner.class)
public class TokenExpiredCheckTest {

    @Test
    public void onlyA401WithCode0005IsAnExpiredToken() {
        assertTrue(TokenExpiredCheck.isTokenExpired(new HttpResponseException(401, "{\"code\":\"0005\"}")));
        assertFalse(TokenExpiredCheck.isTokenExpired(new HttpResponseException(401, "{\"code\":\"0001\"}")));
        assertFalse(TokenExpiredCheck.isTokenExpired(new HttpResponseException(403, "{\"code\":\"0005\"}")));
        assertFalse(TokenExpiredCheck.isTokenExpired(new HttpResponseException(401, "not json")));
        assertFalse(TokenExpiredCheck.isTokenExpired(new RuntimeException("0005")));
    }
}
