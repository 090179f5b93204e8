/*
 * Checks a JSON value stream across subscription, value updates and unsubscription. A stream and a
 * subscription for >scores// are set up first. Then scores/m1 is created and changed, and other/m2
 * is created outside the selector. The stream appends each event as a string to a blocking queue,
 * and the test polls that queue in order. An event for other/m2 would therefore show up as a wrong
 * next entry. The server's delta counter shows that the second value of scores/m1 went out as a
 * change rather than as a full value.
 */
package com.dortaria.diffusion.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortaria.diffusion.client.features.TopicUpdate;
import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.datatype.json.JSON;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standin.diffusion.StandInServer;

public class SubscribeTest {

    /**
     * Parses JSON text into the library's JSON value type.
     */
    private static JSON json(String text) {
        return Diffusion.dataTypes().json().fromJsonString(text);
    }

    @Test
    public void receivesValuesAndDeltasOfSelectedTopics() throws Exception {
        try (StandInServer server = new StandInServer(0, Collections.emptyMap(), 10_000L)) {
            final Session session = Diffusion.sessions().open("ws://localhost:" + server.getPort() + "/diffusion");
            final BlockingQueue<String> events = new LinkedBlockingQueue<>();
            final Topics topics = session.feature(Topics.class);
            // A selector ending in // selects scores itself and all its descendants, as the >a/b//
            // case in TopicSelectorsTest shows.
            topics.addStream(">scores//", JSON.class, new Topics.ValueStream.Default<JSON>() {
                @Override
                public void onSubscription(String path, TopicSpecification specification) {
                    events.add("subscribed " + path);
                }

                @Override
                public void onUnsubscription(
                    String path, TopicSpecification specification, Topics.UnsubscribeReason reason) {
                    events.add("unsubscribed " + path + " " + reason);
                }

                @Override
                public void onValue(String path, TopicSpecification specification, JSON oldValue, JSON newValue) {
                    events.add(path + " " + newValue.toJsonString());
                }
            });
            // The subscription is awaited before any topic is created, so the first value of
            // scores/m1 reaches the stream.
            topics.subscribe(">scores//").get(5, TimeUnit.SECONDS);

            final TopicUpdate update = session.feature(TopicUpdate.class);
            final TopicSpecification spec = Diffusion.newTopicSpecification(TopicType.JSON);
            // The shared team text makes the two scores/m1 values identical apart from home. That
            // is the situation in which the delta check below expects a change to be sent.
            final String team = "\"team\":\"a team with quite a long name\"";
            update.addAndSet("scores/m1", spec, JSON.class, json("{\"home\":1," + team + "}")).get(5, TimeUnit.SECONDS);
            // other/m2 falls outside >scores//, so no event for it should appear between the m1
            // events.
            update.addAndSet("other/m2", spec, JSON.class, json("{\"home\":9}")).get(5, TimeUnit.SECONDS);
            update.set("scores/m1", JSON.class, json("{\"home\":2," + team + "}")).get(5, TimeUnit.SECONDS);

            assertEquals("subscribed scores/m1", events.poll(5, TimeUnit.SECONDS));
            assertEquals("scores/m1 {\"home\":1," + team + "}", events.poll(5, TimeUnit.SECONDS));
            assertEquals("scores/m1 {\"home\":2," + team + "}", events.poll(5, TimeUnit.SECONDS));
            assertTrue("the change went as a delta", server.deltasSent() > 0);

            // Unsubscribing by the same selector should report REQUESTED as the reason for
            // scores/m1.
            topics.unsubscribe(">scores//").get(5, TimeUnit.SECONDS);
            assertEquals("unsubscribed scores/m1 REQUESTED", events.poll(5, TimeUnit.SECONDS));
            session.close();
        }
    }
}
