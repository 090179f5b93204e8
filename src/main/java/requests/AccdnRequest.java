package requests;

import java.util.Map;

/**
 * The unread-messages-count request of the messaging SDK. Its last answer, the unread count per
 * conversation id, is kept in {@link #unreadCounts} until the request state is cleaned
 * (AppHelper.clearCachedState); the read-ack step (ResultCallback) reads it. {@link #appComponent}
 * is the messaging controller that reports its failures.
 */
public final class AccdnRequest {
    public static Map<String, Integer> unreadCounts;

    public Object appComponent;
}
