/*
 * Immutable send options pairing a message priority with a list of header strings. Values come
 * either from the two-argument constructor, which the serialiser uses when decoding, or from the
 * Builder. The Builder starts at NORMAL priority with no headers and rejects null for either
 * field. Both paths store the headers as an unmodifiable list, so getHeaderList cannot be used to
 * change them.
 */
package com.dortaria.diffusion.types;

import com.dortaria.diffusion.client.types.SendOptions;

import java.util.Collections;
import java.util.List;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Choices for sending messages to a user.
 *
 */
@Immutable
public final class SendOptionsImpl implements SendOptions {
    private final Priority thePriority;
    private final List<String> theHeaders;

    /**
     * Constructor for builder.
     *
     * @param builder of send options
     */
    public SendOptionsImpl(SendOptionsImpl.Builder builder) {
        thePriority = builder.getPriority();
        // The builder already holds an unmodifiable list, so it is stored as is; later builder
        // calls replace the builder's own field and do not affect options already built.
        theHeaders = builder.getHeaderList();
    }

    /**
     * Constructor.
     *
     * @param priority the priority
     * @param headers List of headers
     */
    public SendOptionsImpl(Priority priority, List<String> headers) {
        thePriority = priority;
        theHeaders = Collections.unmodifiableList(headers);
    }

    @Override
    public Priority getPriority() {
        return thePriority;
    }

    @Override
    public List<String> getHeaderList() {
        return theHeaders;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || !getClass().equals(obj.getClass())) {
            return false;
        }

        final SendOptionsImpl other = (SendOptionsImpl) obj;
        // Priority is compared by identity, which is enough for enum constants.
        return theHeaders.equals(other.theHeaders) && (thePriority == other.thePriority);
    }

    @Override
    public int hashCode() {
        int result = theHeaders.hashCode();
        // This extra multiply adds no field and only scales the headers hash: with headers hash h
        // and priority hash p the result is 961 h plus p.
        result = 31 * result;
        result = 31 * result + thePriority.hashCode();
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder(32);
        buffer.append("Headers=").append(theHeaders);
        buffer.append(", Priority=").append(thePriority);
        return buffer.toString();
    }

    /**
     * Builder for send options.
     */
    public static final class Builder implements  SendOptions.Builder {

        /**
         * Defaults used when build is called without setting a priority or headers.
         */
        private Priority thePriority = Priority.NORMAL;
        private List<String> theHeaders = Collections.emptyList();


        @Override
        public SendOptions.Builder priority(Priority priority) {
            thePriority = Objects.requireNonNull(priority, "priority is null");
            return this;
        }

        Priority getPriority() {
            return thePriority;
        }

        List<String> getHeaderList() {
            return theHeaders;
        }

        @Override
        public SendOptionsImpl.Builder headers(List<String> headers) throws IllegalArgumentException {
            theHeaders = Collections.unmodifiableList(Objects.requireNonNull(headers, "headers is null"));
            return this;
        }

        @Override
        public SendOptions build() {
            return new SendOptionsImpl(this);
        }
    }
}
