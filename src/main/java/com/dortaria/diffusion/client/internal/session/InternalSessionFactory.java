package com.dortaria.diffusion.client.internal.session;

import com.dortaria.diffusion.client.internal.routing.TopicRouting;
import com.dortaria.diffusion.client.internal.services.MutableServiceRegistry;
import com.dortaria.diffusion.client.session.SessionAttributes;
import com.dortaria.diffusion.comms.connection.CascadeEventListener;
import com.dortaria.diffusion.connection.activity.monitor.SessionActivityMonitor;

/**
 * Makes internal sessions.
 */
public interface InternalSessionFactory {

    /**
     * @param attributes the session's attributes
     * @param serviceRegistry the session's local services
     * @param sessionActivityMonitor watches the session's connections
     * @param topicRouting routes topic events to streams
     * @param cascadeEventListener told of connection attempts
     * @return a new session, not yet connected
     */
    InternalSession create(
        SessionAttributes attributes,
        MutableServiceRegistry serviceRegistry,
        SessionActivityMonitor sessionActivityMonitor,
        TopicRouting topicRouting,
        CascadeEventListener cascadeEventListener);
}
