package com.dortaria.diffusion.client.internal.streams;

import com.dortaria.diffusion.client.features.Messaging.RequestStream;

/**
 * The request streams of a session, one for each path.
 */
public interface RequestStreamRegistry {

    /**
     * @param path the path
     * @param requestType the request type the stream reads
     * @param responseType the response type the stream answers with
     * @param stream the stream
     * @param <T> the request type
     * @param <R> the response type
     * @return the stream it replaces, or null
     */
    <T, R> RequestStream<?, ?> add(
        String path, Class<? extends T> requestType, Class<? super R> responseType, RequestStream<T, R> stream);

    /**
     * @param path the path
     * @return the stream removed, or null
     */
    RequestStream<?, ?> remove(String path);

    /**
     * Closes and removes every stream.
     */
    void discardAll();

    /**
     * @param path the path of a request
     * @return the stream for the path with its types, or null
     */
    RequestStreamParameters<?, ?> getStreamToNotify(String path);
}
