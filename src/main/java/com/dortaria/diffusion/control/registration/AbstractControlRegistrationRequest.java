package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.conversation.ConversationId;

import net.jcip.annotations.Immutable;

/**
 * A request to register an {@link AbstractControlRegistrationRequest} with the service manager. This is to implement a
 * typed service that is not directly exposed in the service interface, but instead accessed via a control group by some
 * other constructor explicitly setup for the purpose.
 *
 * @param <K> the type of key to use for registration
 */
@Immutable
abstract class AbstractControlRegistrationRequest<K extends ControlRegistrationParameters>
    implements ControlRegistrationRequest<K> {

    private final K key;
    private final ConversationId cid;

    AbstractControlRegistrationRequest(K key, ConversationId cid) {
        this.key = key;
        this.cid = cid;
    }

    @Override
    public K getParameters() {
        return key;
    }

    @Override
    public ConversationId getConversationID() {
        return cid;
    }

    @Override
    public int hashCode() {
        // Combines both fields that equals compares, so equal requests share a hash code; a null
        // key or conversation ID makes this throw.
        return cid.hashCode() * 31 + key.hashCode();
    }

    /**
     * {@inheritDoc}
     *
     * @param o Object
     * @return equals
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AbstractControlRegistrationRequest<K> that = (AbstractControlRegistrationRequest<K>) o;

        // Conversation ID is compared first; both fields must match for equality.
        if (!cid.equals(that.cid)) {
            return false;
        } else if (!key.equals(that.key)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return String.format("%s(%s, %s)", getClass().getSimpleName(), key, cid);
    }
}
