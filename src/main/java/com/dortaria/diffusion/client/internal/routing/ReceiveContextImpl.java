package com.dortaria.diffusion.client.internal.routing;

import com.dortaria.diffusion.client.types.ReceiveContext;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Implementation of a receive context.
 */
@Immutable
public final class ReceiveContextImpl implements ReceiveContext {

    /**
     * The headers
     */
    private final List<String> theHeaders;

    /**
     * The session properties
     */
    private final Map<String, String> theSessionProperties;

    /**
     * Creates a inbound context with the given headers.
     *
     * @param headers The inbound headers
     */
    public ReceiveContextImpl(List<String> headers) {

        // The headers list is wrapped rather than copied, so later changes to the caller's list
        // still show through this view.
        theHeaders = Collections.unmodifiableList(headers);
        theSessionProperties = Collections.emptyMap();
    }

    /**
     * Creates a inbound context with the given headers.
     *
     * @param headers The inbound headers
     */
    public ReceiveContextImpl(List<String> headers, Map<String, String> sessionProperties) {

        theHeaders = Collections.unmodifiableList(headers);
        // Unlike the headers, the session properties map is stored without a wrapper. toString
        // reads it, so it must not be null.
        theSessionProperties = sessionProperties;
    }

    @Override
    public List<String> getHeaderList() {

        return theHeaders;
    }

    @Override
    public Map<String, String> getSessionProperties() {

        return theSessionProperties;
    }

    @Override
    public String toString() {

        final StringBuilder builder = new StringBuilder("Receive Context : Headers=");
        builder.append(theHeaders);

        // The properties are left out of the text when the map is empty, which is always the case
        // for the headers-only constructor.
        if(!theSessionProperties.isEmpty()) {
            builder.append(", Properties=");
            builder.append(theSessionProperties);
        }

        return builder.toString();
    }
}
