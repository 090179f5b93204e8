package com.dortaria.diffusion.client.internal.streams;

import com.dortaria.diffusion.client.features.Messaging.RequestStream;
import com.dortaria.diffusion.datatype.DataType;

import net.jcip.annotations.Immutable;

/**
 * A request stream with the request type it reads and the data type its responses are sent as.
 *
 * @param <T> the request type
 * @param <R> the response type
 */
@Immutable
public final class RequestStreamParameters<T, R> {
    private final RequestStream<T, R> requestStream;
    private final Class<? extends T> requestType;
    private final DataType<? super R> responseDataType;

    /**
     * @param requestStream the stream
     * @param requestType the request type
     * @param responseDataType the response data type
     */
    public RequestStreamParameters(
        RequestStream<T, R> requestStream, Class<? extends T> requestType, DataType<? super R> responseDataType) {
        this.requestStream = requestStream;
        this.requestType = requestType;
        this.responseDataType = responseDataType;
    }

    /**
     * @return the stream
     */
    public RequestStream<T, R> getRequestStream() {
        return requestStream;
    }

    /**
     * @return the request type
     */
    public Class<? extends T> getRequestType() {
        return requestType;
    }

    /**
     * @return the response data type
     */
    public DataType<? super R> getResponseDataType() {
        return responseDataType;
    }
}
