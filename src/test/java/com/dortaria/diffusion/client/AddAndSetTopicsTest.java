/*
 * Opens a Diffusion session over WebSocket to a StandInServer built with port 0 and reached at the
 * port it reports. It adds, sets and reads back topics. Each value type is covered: string, int64,
 * double, JSON and binary. So is an int64 above the 32-bit range, and a subscribed string stream
 * while the default locale is Turkish.
 */
package com.dortaria.diffusion.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dortaria.diffusion.client.features.TopicCreationResult;
import com.dortaria.diffusion.client.features.TopicUpdate;
import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.features.Topics.FetchResult;
import com.dortaria.diffusion.client.features.control.topics.TopicControl;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.datatype.binary.Binary;
import com.dortaria.diffusion.datatype.json.JSON;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standin.diffusion.StandInServer;

public class AddAndSetTopicsTest {

    /**
     * Fetches one topic's current value, decoded as type; like every call in these tests it waits
     * at most five seconds, so a missing reply fails with a timeout instead of hanging.
     */
    private static <T> T fetchOne(Session session, String path, Class<T> type) throws Exception {
        final FetchResult<T> result = session.feature(Topics.class).fetchRequest()
            .withValues(type).fetch(">" + path).get(5, TimeUnit.SECONDS);
        // Only the first result is read; if the topic is absent the result list is empty and
        // get(0) throws.
        return result.results().get(0).value();
    }

    @Test
    public void addsAndSetsTopicsOfEachValueType() throws Exception {
        // try-with-resources shuts the server down after each test even when an assertion fails.
        try (StandInServer server = new StandInServer(0, Collections.emptyMap(), 10_000L)) {
            final Session session = Diffusion.sessions().open("ws://localhost:" + server.getPort() + "/diffusion");
            final TopicControl control = session.feature(TopicControl.class);
            final TopicUpdate update = session.feature(TopicUpdate.class);

            // A new path gives CREATED; adding the same path with the same type again gives EXISTS
            // rather than an error.
            assertEquals(TopicControl.AddTopicResult.CREATED,
                control.addTopic("t/string", TopicType.STRING).get(5, TimeUnit.SECONDS));
            assertEquals(TopicControl.AddTopicResult.EXISTS,
                control.addTopic("t/string", TopicType.STRING).get(5, TimeUnit.SECONDS));
            // Waiting on the update's future makes sure the server has the value before the fetch
            // reads it.
            update.set("t/string", String.class, "hello").get(5, TimeUnit.SECONDS);
            assertEquals("hello", fetchOne(session, "t/string", String.class));

            // addAndSet creates the topic and sets its first value in one call, reporting CREATED
            // for a path not yet present.
            assertEquals(TopicCreationResult.CREATED, update.addAndSet(
                "t/long", Diffusion.newTopicSpecification(TopicType.INT64), Long.class, 42L).get(5, TimeUnit.SECONDS));
            assertEquals(Long.valueOf(42L), fetchOne(session, "t/long", Long.class));

            update.addAndSet("t/double", Diffusion.newTopicSpecification(TopicType.DOUBLE), Double.class, 2.5)
                .get(5, TimeUnit.SECONDS);
            // 2.5 is exact in binary floating point, so a zero delta is enough.
            assertEquals(2.5, fetchOne(session, "t/double", Double.class), 0.0);

            final JSON json = Diffusion.dataTypes().json().fromJsonString("{\"a\":[1,2]}");
            update.addAndSet("t/json", Diffusion.newTopicSpecification(TopicType.JSON), JSON.class, json)
                .get(5, TimeUnit.SECONDS);
            // Compared as text, so the JSON must come back with the same key order and spacing as
            // written.
            assertEquals("{\"a\":[1,2]}", fetchOne(session, "t/json", JSON.class).toJsonString());

            final Binary binary = Diffusion.dataTypes().binary().readValue(new byte[] {1, 2, 3});
            update.addAndSet("t/binary", Diffusion.newTopicSpecification(TopicType.BINARY), Binary.class, binary)
                .get(5, TimeUnit.SECONDS);
            // Binary values are compared byte for byte after the round trip.
            assertArrayEquals(new byte[] {1, 2, 3}, fetchOne(session, "t/binary", Binary.class).toByteArray());

            session.close();
        }
    }

    @Test
    public void readsBackInt64ValuesAboveTwoToThe31() throws Exception {
        try (StandInServer server = new StandInServer(0, Collections.emptyMap(), 10_000L)) {
            final Session session = Diffusion.sessions().open("ws://localhost:" + server.getPort() + "/diffusion");
            session.feature(TopicUpdate.class).addAndSet(
                "t/big", Diffusion.newTopicSpecification(TopicType.INT64), Long.class, 3_000_000_000L)
                .get(5, TimeUnit.SECONDS);
            // 3,000,000,000 is above Integer.MAX_VALUE, 2,147,483,647, so a value cut to 32 bits
            // anywhere on the way would not compare equal.
            assertEquals(Long.valueOf(3_000_000_000L), fetchOne(session, "t/big", Long.class));
            session.close();
        }
    }

    @Test
    public void setsAndReceivesStringTopicsUnderTurkishLocale() throws Exception {
        final Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try (StandInServer server = new StandInServer(0, Collections.emptyMap(), 10_000L)) {
            final Session session = Diffusion.sessions().open("ws://localhost:" + server.getPort() + "/diffusion");
            final BlockingQueue<String> values = new LinkedBlockingQueue<>();
            final Topics topics = session.feature(Topics.class);
            topics.addStream(">t/tr", String.class, new Topics.ValueStream.Default<String>() {
                @Override
                public void onValue(String path, TopicSpecification specification, String oldValue, String newValue) {
                    values.add(newValue);
                }
            });
            // Subscribes by selector before t/tr exists; the topic added next is still expected to
            // reach the stream.
            topics.subscribe(">t/tr").get(5, TimeUnit.SECONDS);

            final TopicUpdate update = session.feature(TopicUpdate.class);
            update.addAndSet("t/tr", Diffusion.newTopicSpecification(TopicType.STRING), String.class, "bir")
                .get(5, TimeUnit.SECONDS);
            update.set("t/tr", String.class, "iki").get(5, TimeUnit.SECONDS);

            // poll waits up to five seconds and gives null on timeout, which fails the check; the
            // first value is the one set by addAndSet, then the update.
            assertEquals("bir", values.poll(5, TimeUnit.SECONDS));
            assertEquals("iki", values.poll(5, TimeUnit.SECONDS));
            session.close();
        } finally {
            // Runs even when the server or an assertion fails, so later tests see the original
            // locale.
            Locale.setDefault(locale);
        }
    }
}
