/*
 * Checks that a session opened over an xhr URL, with credentials the server accepts, reaches the
 * active state and delivers topic values. A value stream for >clock is added and subscribed before
 * the clock topic is created. The first value set through TopicUpdate then reaches the stream. The
 * stream pushes it onto a blocking queue, which the test thread reads.
 */
package com.dortaria.diffusion.client;

import static org.junit.Assert.assertEquals;

import com.dortaria.diffusion.client.features.TopicUpdate;
import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.topics.details.TopicType;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standin.diffusion.StandInServer;

public class PollingTransportTest {

    @Test
    public void sessionOverHttpPollingReceivesValues() throws Exception {
        // The map pairs the principal bob with the password pw, which the open call below
        // supplies.
        try (StandInServer server = new StandInServer(0, Collections.singletonMap("bob", "pw"), 10_000L)) {
            final Session session = Diffusion.sessions().principal("bob").password("pw")
                .open("xhr://localhost:" + server.getPort() + "/diffusion");
            assertEquals(Session.State.CONNECTED_ACTIVE, session.getState());

            // The callback thread fills this queue and the test drains it with a timed poll. A
            // missing value therefore fails the assertion as null instead of hanging the test.
            final BlockingQueue<String> values = new LinkedBlockingQueue<>();
            final Topics topics = session.feature(Topics.class);
            topics.addStream(">clock", String.class, new Topics.ValueStream.Default<String>() {
                @Override
                public void onValue(String path, com.dortaria.diffusion.client.topics.details.TopicSpecification spec,
                    String oldValue, String newValue) {
                    values.add(newValue);
                }
            });
            // The subscription is made before the topic exists, so the value arriving later shows
            // that the selector also covers topics created afterwards.
            topics.subscribe(">clock").get(5, TimeUnit.SECONDS);
            session.feature(TopicUpdate.class)
                .addAndSet("clock", Diffusion.newTopicSpecification(TopicType.STRING), String.class, "12:00")
                .get(5, TimeUnit.SECONDS);

            assertEquals("12:00", values.poll(5, TimeUnit.SECONDS));
            session.close();
        }
    }
}
