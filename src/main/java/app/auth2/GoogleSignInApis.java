/*
 * Builds the shared googleSignInApi once, when the class loads, from a ClientBuilder made with 2,
 * a new key object and the name.
 */
package app.auth2;

import api.Api;

import com.google.protobuf.h_2;

import authclient.ClientBuilder;

/** the google-signin apis. */
public abstract class GoogleSignInApis {
    /** the sign-in api. */
    public static final Api googleSignInApi;

    static {
        h_2 clientKey = new h_2();
        new ClientBuilder(1);
        ClientBuilder builder = new ClientBuilder(2);
        googleSignInApi = new Api("Auth.GOOGLE_SIGN_IN_API", builder, clientKey);
    }
}
