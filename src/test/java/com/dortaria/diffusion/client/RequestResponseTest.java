/*
 * Checks that requests are routed by path. An authenticated session registers a handler for
 * quotes/upper, and a second session without credentials sends a request to that path and gets the
 * handler's reply. The handler upper-cases the request and appends the path taken from its
 * context. The reply therefore shows both that the body arrived and which path was used.
 * Registration is awaited before the request is sent.
 */
package com.dortaria.diffusion.client;

import static org.junit.Assert.assertEquals;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.features.Messaging;
import com.dortaria.diffusion.client.features.control.topics.MessagingControl;
import com.dortaria.diffusion.client.session.Session;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standin.diffusion.StandInServer;

public class RequestResponseTest {

    @Test
    public void requestToPathIsAnsweredByItsHandler() throws Exception {
        // Only the handler session logs in as svc. The requesting session opens without
        // credentials.
        try (StandInServer server = new StandInServer(0, Collections.singletonMap("svc", "pw"), 10_000L)) {
            final String url = "ws://localhost:" + server.getPort() + "/diffusion";
            final Session handlerSession = Diffusion.sessions().principal("svc").password("pw").open(url);
            // The get on the returned future waits for registration to finish, so the request sent
            // later cannot arrive before a handler exists.
            handlerSession.feature(MessagingControl.class).addRequestHandler(
                "quotes/upper", String.class, String.class,
                new MessagingControl.RequestHandler<String, String>() {
                    @Override
                    public void onRequest(String request, RequestContext context, Responder<String> responder) {
                        // For the request hello this gives HELLO from quotes/upper, the value
                        // asserted below.
                        responder.respond(request.toUpperCase() + " from " + context.getPath());
                    }

                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onError(ErrorReason errorReason) {
                    }
                }).get(5, TimeUnit.SECONDS);

            final Session session = Diffusion.sessions().open(url);
            final String response = session.feature(Messaging.class)
                .sendRequest("quotes/upper", "hello", String.class, String.class)
                .get(5, TimeUnit.SECONDS);

            assertEquals("HELLO from quotes/upper", response);
            session.close();
            handlerSession.close();
        }
    }
}
