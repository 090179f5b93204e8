/*
 * Checks that a ping through the Pings feature comes back from a StandInServer with a timestamp no
 * earlier than the moment before the call, and with a round-trip time from zero up to five
 * seconds.
 */
package com.dortaria.diffusion.client;

import static org.junit.Assert.assertTrue;

import com.dortaria.diffusion.client.features.Pings;
import com.dortaria.diffusion.client.session.Session;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standin.diffusion.StandInServer;

public class PingTest {

    @Test
    public void pingsTheServer() throws Exception {
        try (StandInServer server = new StandInServer(0, Collections.emptyMap(), 10_000L)) {
            final Session session = Diffusion.sessions().open("ws://localhost:" + server.getPort() + "/diffusion");
            // This is read before the ping, so any timestamp set during the call can only be equal
            // or later.
            final long before = System.currentTimeMillis();

            final Pings.PingDetails details = session.feature(Pings.class).pingServer().get(5, TimeUnit.SECONDS);

            assertTrue(details.getTimestamp() >= before);
            // The upper bound matches the five-second wait on the future.
            assertTrue(details.getRoundTripTime() >= 0 && details.getRoundTripTime() < 5000);
            session.close();
        }
    }
}
