package com.dortaria.diffusion.client.features.impl.update.stream;

import com.dortaria.diffusion.client.features.UpdateStream;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamId;

/**
 * State delegate behind an update stream; each state decides how set and validate behave and how
 * server replies move the stream on to its next state.
 */
interface InternalUpdateStream<T> extends UpdateStream<T> {

    /**
     * Called when the existence part of validate has completed.
     *
     * @param streamId {@link UpdateStreamId}
     */
    void onValidateComplete(UpdateStreamId streamId);

    /**
     * Called when the existence part of validate has failed.
     *
     * @param t {@link Throwable}
     */
    void onValidateFailed(Throwable t);

    /**
     * Called when the set portion of the service has completed.
     *
     * @param streamId {@link UpdateStreamId}
     */
    void onSetComplete(UpdateStreamId streamId);

    /**
     * Called when the set portion of the service has failed.
     *
     * @param t {@link Throwable}
     */
    void onSetFailed(Throwable t);
}
