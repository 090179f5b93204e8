package com.dortaria.diffusion.api.publisher;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * All possible client throttle types.
 */
@Deprecated
public enum ClientThrottlerType {
    /**
     * A Client Throttler to throttle by number of messages per second.
     */
     MESSAGES_PER_SECOND,

    /**
     * A Client Throttler to throttle by number of bytes per second.
     */
     BYTES_PER_SECOND,

    /**
     * A Client Throttler to throttle over message intervals.
     */
     MESSAGE_INTERVAL,


    /**
     * A Client Throttler to throttle by buffer intervals.
     */
    BUFFER_INTERVAL;

    /**
     * Each constant is keyed under its exact name and under its lower-case name. The map is filled
     * once during class initialisation and only read afterwards.
     */
    private static final Map<String, ClientThrottlerType> STRING_TO_ENUM =
        new HashMap<String, ClientThrottlerType>();

    static {
        for (ClientThrottlerType throttler : values()) {
            STRING_TO_ENUM.put(throttler.toString(), throttler);
            // also accept the lower case form of the name
            STRING_TO_ENUM.put(throttler.toString().toLowerCase(Locale.ROOT),
                throttler);
        }
    }

    /**
     * Factory method to look up an enum value.
     *
     * @param name the name
     * @return the matching type, or {@code null} if there is none
     */
    public static ClientThrottlerType fromString(String name) {
        // Mixed-case input such as "Bytes_Per_Second" matches neither key and gives null. A null
        // name also gives null.
        return STRING_TO_ENUM.get(name);
    }

}
