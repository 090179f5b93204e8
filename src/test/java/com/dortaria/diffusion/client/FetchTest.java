/*
 * Checks that a fetch with a regular-expression selector returns only the matching topics, with
 * their values, from a running StandInServer. One session creates three string topics through
 * TopicUpdate and waits up to five seconds for each. It then fetches with ?odds/.*, which selects
 * the two odds topics and skips news/c. The test asserts the count, that results come in path
 * order, their values, and that no further page remains.
 */
package com.dortaria.diffusion.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dortaria.diffusion.client.features.TopicUpdate;
import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.features.Topics.FetchResult;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.topics.details.TopicType;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standin.diffusion.StandInServer;

public class FetchTest {

    @Test
    public void fetchesSelectedTopicsWithValues() throws Exception {
        try (StandInServer server = new StandInServer(0, Collections.emptyMap(), 10_000L)) {
            final Session session = Diffusion.sessions().open("ws://localhost:" + server.getPort() + "/diffusion");
            final TopicUpdate update = session.feature(TopicUpdate.class);
            // Each addAndSet is awaited before the next starts, so all three topics exist before
            // the fetch runs.
            update.addAndSet("odds/a", Diffusion.newTopicSpecification(TopicType.STRING), String.class, "1.5")
                .get(5, TimeUnit.SECONDS);
            update.addAndSet("odds/b", Diffusion.newTopicSpecification(TopicType.STRING), String.class, "2.25")
                .get(5, TimeUnit.SECONDS);
            update.addAndSet("news/c", Diffusion.newTopicSpecification(TopicType.STRING), String.class, "x")
                .get(5, TimeUnit.SECONDS);

            // withValues(String.class) makes each result carry its value. The ?odds/.* pattern
            // selects odds/a and odds/b but not news/c, so two results are expected.
            final FetchResult<String> result = session.feature(Topics.class).fetchRequest()
                .withValues(String.class)
                .fetch("?odds/.*")
                .get(5, TimeUnit.SECONDS);

            assertEquals(2, result.results().size());
            assertEquals("odds/a", result.results().get(0).path());
            assertEquals("1.5", result.results().get(0).value());
            assertEquals("2.25", result.results().get(1).value());
            // hasMore false means these two results are the whole answer and not a first page.
            assertFalse(result.hasMore());
            session.close();
        }
    }
}
