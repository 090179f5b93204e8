package com.evdedex.messaging.network.http;

import java.util.List;

/**
 * The REST domain of a file transfer (upload bundle, download bundle, file send over REST): the
 * certificate pins its HTTP calls are checked against.
 */
public class RestRequestParams {
    public List<String> mCertificates;
}
