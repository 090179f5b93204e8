/*
 * Wraps one UpdateResult as an immutable value, with equality, hash and text form taken from it,
 * and exposes that result's error directly.
 */
package com.dortaria.diffusion.topics.update;

import net.jcip.annotations.Immutable;

/**
 * The response to a legacy topic update.
 */
@Immutable
public final class UpdateTopicResponse {
    private final UpdateResult response;

    /**
     * @param response the response
     */
    public UpdateTopicResponse(UpdateResult response) {
        this.response = response;
    }

    /**
     * @return the response
     */
    public UpdateResult getResponse() {
        return response;
    }

    /**
     * @return the error of a failed update, or null
     */
    public com.dortaria.diffusion.client.callbacks.ErrorReason getError() {
        // Delegates to the wrapped result, so it needs a non-null response, even though the other
        // methods accept null.
        return response.getError();
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null response gives 17*31 = 527; otherwise the hash is 527 plus the result's hash.
        result = 31 * result + (response == null ? 0 : response.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        final UpdateTopicResponse other = (UpdateTopicResponse) obj;
        return (response == null ? other.response == null : response.equals(other.response));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + response + "]";
    }
}
