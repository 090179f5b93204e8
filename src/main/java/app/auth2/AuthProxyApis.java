/*
 * Builds the shared proxyApi once, when the class loads, from a ClientBuilder made with 3, a new
 * key object and the name.
 */
package app.auth2;

import api.Api;

import com.google.protobuf.h_2;

import authclient.ClientBuilder;

/** the auth proxy apis. */
public abstract class AuthProxyApis {
    /** the proxy. */
    public static final Api proxyApi;

    static {
        h_2 clientKey = new h_2();
        ClientBuilder builder = new ClientBuilder(3);
        proxyApi = new Api("Auth.PROXY_API", builder, clientKey);
    }
}
