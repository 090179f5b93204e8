package com.dortaria.diffusion.command.sender;

/**
 * Receives the outcome of a request sent through a {@link ServiceReference}.
 *
 * @param <R> the response type
 */
public interface ReferenceCallback<R> {

    /**
     * @param response the response
     */
    void onResponse(R response);

    /**
     * @param t why the request failed
     */
    void onFailure(Throwable t);
}
