/*
 * Holds a request reporting that the update source for a conversation moved from one state to
 * another. The conversation id and both states are fixed at construction and read through getters
 * by the matching serialiser. Equality compares all three fields.
 */
package com.dortaria.diffusion.topics.update.registration;

import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.topics.update.UpdateSourceState;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.ThreadSafe;

@Immutable
@ThreadSafe
public class UpdateSourceStateRequest {
    private final ConversationId cid;
    private final UpdateSourceState oldState;
    private final UpdateSourceState newState;

    /**
     * Constructor
     * 
     * @param cid
     * @param oldState
     * @param newState
     */
    public UpdateSourceStateRequest(ConversationId cid, UpdateSourceState oldState, UpdateSourceState newState) {
        // Nothing here checks for null, but hashCode and equals dereference all three fields, so
        // each must be non-null.
        this.cid = cid;
        this.oldState = oldState;
        this.newState = newState;
    }

    /**
     * @return the old state
     */
    public UpdateSourceState getOldState() {
        return oldState;
    }

    /**
     * @return the new state
     */
    public UpdateSourceState getNewState() {
        return newState;
    }

    /**
     * @return the conversation id
     */
    public ConversationId getConversationId() {
        return cid;
    }

    @Override
    public int hashCode() {
        // Adds the id's hash to each state's hash times 31. With hashes 5, 2 and 3 this gives 5 +
        // 62 + 93 = 160.
        return cid.hashCode() + oldState.hashCode() * 31 + newState.hashCode() * 31;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final UpdateSourceStateRequest request = (UpdateSourceStateRequest) o;
        return oldState.equals(request.oldState)
                && newState.equals(request.newState)
                && cid.equals(request.cid);
    }

    @Override
    public String toString() {
        // The runtime simple class name is used, so the output reads UpdateSourceStateRequest[cid,
        // old, new] unless the class is subclassed.
        return String.format("%s[%s, %s, %s]", getClass().getSimpleName(), cid, oldState, newState);
    }
}
