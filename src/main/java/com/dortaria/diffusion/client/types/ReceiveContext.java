package com.dortaria.diffusion.client.types;

import java.util.List;
import java.util.Map;

/**
 * Contextual information for received messages.
 *
 * @deprecated This interface is not intended to be implemented by client code.
 */
@Deprecated
public interface ReceiveContext {

    /**
     * The session properties. Reflects the properties at the time this object
     * is created.
     *
     * @return a {@code Map} containing all session properties
     */
    public Map<String, String> getSessionProperties();

    /**
     * The session headers (if any) passed by the publisher. To access Diffusion
     * headers see {@link SessionProperties}.
     *
     * @return might be an empty {@code List}.
     */
    public List<String> getHeaderList();
}
