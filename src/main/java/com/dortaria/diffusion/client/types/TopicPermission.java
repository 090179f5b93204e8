package com.dortaria.diffusion.client.types;

/**
 * Permissions for a user's access to topics.
 */
public enum TopicPermission implements Permission {

    /**
     * Permission for this user to see the topic.
     */
    SELECT_TOPIC,

    /**
     * Permission to subscribe to the topic, so receive updates.
     */
    READ_TOPIC,

    /**
     * Permission to update the topic.
     */
    UPDATE_TOPIC,

    /**
     * Permission to modify an existing topic.
     */
    MODIFY_TOPIC,

    /**
     * Permission to send a message to the server-side handler of a topic.
     */
    SEND_TO_MESSAGE_HANDLER,

    /**
     * Permission to send messages to a session - either a direct message to a
     * Diffusion session from this client session, or calling
     * {@code sendToSession(...)} on
     * {@link com.dortaria.diffusion.client.features.control.clients.ClientControl.ClientControlSession}.
     */
    SEND_TO_SESSION,

    /**
     * Permission to query obsolete events in time series topics.
     *
     * @see com.dortaria.diffusion.client.features.TimeSeries.EventQuery#obsolete(boolean)
     */
    QUERY_OBSOLETE_TIME_SERIES_EVENTS,

    /**
     * Permission to use {@code TimeSeries.TimeSeriesEvent.Edit} to edit events created by any author to a time
     * series
     *
     * @see com.dortaria.diffusion.client.features.TimeSeries
     */
    EDIT_TIME_SERIES_EVENTS,

    /**
     * Permission to use {@code TimeSeries.TimeSeriesEvent.Edit} to edit events if the event
     * was created by the current authenticated principal.
     *
     * @see com.dortaria.diffusion.client.features.TimeSeries
     */
    EDIT_OWN_TIME_SERIES_EVENTS,

    /**
     * Permission to use {@code LockService.Lock.acquireOrWaitForFree}
     * to acquire a lock.
     *
     * @see com.dortaria.diffusion.client.features.LockService
     */
    ACQUIRE_LOCK,

    /**
     * Used to cover a previously unknown value.
     */
    UNKNOWN_TOPIC_PERMISSION
}
