/*
 * Checks that a session recovers after the server drops its connections. It should report
 * RECOVERING_RECONNECT, then CONNECTED_ACTIVE, and then answer a ping. The reconnect delay is set
 * as a system property before the session opens. It is cleared in finally so later tests do not
 * inherit it.
 */
package com.dortaria.diffusion.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dortaria.diffusion.client.features.Pings;
import com.dortaria.diffusion.client.session.Session;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standin.diffusion.StandInServer;

public class ReconnectTest {

    @Test
    public void reconnectsAfterTheConnectionDrops() throws Exception {
        // This is set before open so that the session can see it, and the finally block removes it
        // even when an assertion fails.
        System.setProperty("diffusion.client.reconnect.delay", "100");
        try (StandInServer server = new StandInServer(0, Collections.emptyMap(), 10_000L)) {
            final Session session = Diffusion.sessions().reconnectionTimeout(10_000)
                .open("ws://localhost:" + server.getPort() + "/diffusion");
            final BlockingQueue<Session.State> states = new LinkedBlockingQueue<>();
            // The listener records only the new state, in arrival order, so the two polls below
            // check the order of the transitions.
            session.addListener((s, oldState, newState) -> states.add(newState));

            server.dropConnections();

            assertEquals(Session.State.RECOVERING_RECONNECT, states.poll(5, TimeUnit.SECONDS));
            assertEquals(Session.State.CONNECTED_ACTIVE, states.poll(5, TimeUnit.SECONDS));
            assertNotNull(session.feature(Pings.class).pingServer().get(5, TimeUnit.SECONDS));
            session.close();
        }
        finally {
            System.clearProperty("diffusion.client.reconnect.delay");
        }
    }
}
