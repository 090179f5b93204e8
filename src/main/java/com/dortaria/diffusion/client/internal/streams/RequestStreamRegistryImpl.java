/*
 * Keeps at most one request stream per path in a concurrent map, each stored with its request
 * class and the data type found for its response class. When a stream is added to a path that
 * already has one, or a path is removed, the stream that leaves gets onClose and is returned to
 * the caller. discardAll removes each path in turn, and delivery lookups read the map directly.
 */
package com.dortaria.diffusion.client.internal.streams;

import com.dortaria.diffusion.client.features.Messaging.RequestStream;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.jcip.annotations.ThreadSafe;

/**
 * A {@link RequestStreamRegistry}. The response data type of each stream is the data type of
 * its response class.
 */
@ThreadSafe
public final class RequestStreamRegistryImpl implements RequestStreamRegistry {

    private final DataTypes dataTypes;
    /**
     * Keyed by path. Put and remove return the displaced entry atomically, so each replaced stream
     * is handed back to exactly one caller.
     */
    private final ConcurrentMap<String, RequestStreamParameters<?, ?>> streams = new ConcurrentHashMap<>();

    /**
     * @param dataTypes the data types
     */
    public RequestStreamRegistryImpl(DataTypes dataTypes) {
        this.dataTypes = dataTypes;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T, R> RequestStream<?, ?> add(
        String path, Class<? extends T> requestType, Class<? super R> responseType, RequestStream<T, R> stream) {
        // The cast is unchecked: it assumes the data type found for responseType handles values of
        // that class.
        final DataType<? super R> responseDataType = (DataType<? super R>) dataTypes.getByClass(responseType);
        final RequestStreamParameters<?, ?> previous =
            streams.put(path, new RequestStreamParameters<>(stream, requestType, responseDataType));
        // A free path yields null and nothing is closed.
        if (previous == null) {
            return null;
        }
        // The old stream is closed only after the new one is in the map, so a request arriving
        // meanwhile finds the new stream.
        previous.getRequestStream().onClose();
        return previous.getRequestStream();
    }

    @Override
    public RequestStream<?, ?> remove(String path) {
        final RequestStreamParameters<?, ?> previous = streams.remove(path);
        if (previous == null) {
            return null;
        }
        previous.getRequestStream().onClose();
        return previous.getRequestStream();
    }

    @Override
    public void discardAll() {
        // Works from a copy of the keys; a stream added by another thread after the copy stays
        // registered.
        final List<String> paths = new ArrayList<>(streams.keySet());
        for (String path : paths) {
            remove(path);
        }
    }

    @Override
    public RequestStreamParameters<?, ?> getStreamToNotify(String path) {
        // Returns null for a path with no stream.
        return streams.get(path);
    }
}
