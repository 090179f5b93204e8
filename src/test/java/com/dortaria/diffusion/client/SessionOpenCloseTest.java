/*
 * Checks opening a session with valid credentials and refusing a wrong password. Each test gets a
 * fresh StandInServer that knows the principal alice with the password secret. The server is
 * started in the Before method and closed in the After method, and the URL field is rebuilt with
 * each new port.
 */
package com.dortaria.diffusion.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.session.SessionSecurityException;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.diffusion.StandInServer;

public class SessionOpenCloseTest {

    private StandInServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0, Collections.singletonMap("alice", "secret"), 10_000L);
        url = "ws://localhost:" + server.getPort() + "/diffusion";
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void opensWithCredentialsAndCloses() throws Exception {
        final Session session = Diffusion.sessions().principal("alice").password("secret").open(url);
        assertEquals(Session.State.CONNECTED_ACTIVE, session.getState());
        assertEquals("alice", session.getPrincipal());
        // A successful open assigns a session id.
        assertNotNull(session.getSessionId());

        // Closing from the client side sets the state to CLOSED_BY_CLIENT, which is checked as
        // soon as close returns.
        session.close();
        assertEquals(Session.State.CLOSED_BY_CLIENT, session.getState());
    }

    /**
     * The open call itself throws on bad credentials, so no session object is ever returned.
     */
    @Test(expected = SessionSecurityException.class)
    public void wrongPasswordIsRefused() throws Exception {
        Diffusion.sessions().principal("alice").password("wrong").open(url);
    }
}
