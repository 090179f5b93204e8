package com.dortaria.diffusion.client.features.internal;

import com.dortaria.diffusion.client.session.Feature;
import com.dortaria.diffusion.statistics.MeasuredEntityClassMetrics;
import com.dortaria.diffusion.statistics.ServerMetrics;
import com.dortaria.diffusion.statistics.metriccollectors.SessionMetricCollector;
import com.dortaria.diffusion.statistics.metriccollectors.TopicMetricCollector;
import com.dortaria.diffusion.types.ErrorReportList;

import java.util.List;

import java8.util.concurrent.CompletableFuture;

/**
 * Administrative operations for metrics objects.
 *
 */
public interface MetricsFeature extends Feature {

    /**
     * Get current list of {@link SessionMetricCollector}s.
     *
     * @return the list of {@link SessionMetricCollector}s.
     */
    CompletableFuture<List<SessionMetricCollector>>
    fetchSessionMetricCollectors();

    /**
     * Add or replace a {@link SessionMetricCollector}.
     *
     * @param collector the {@link SessionMetricCollector} instance
     * @return list of errors
     */
    CompletableFuture<ErrorReportList> putSessionMetricCollector(
        SessionMetricCollector collector);

    /**
     * Remove a {@link SessionMetricCollector}.
     *
     * @param metricCollectorId id of {@link SessionMetricCollector} to be
     * removed
     * @return completion future
     */
    CompletableFuture<Void> removeSessionMetricCollector(
        final String metricCollectorId);

    /**
     * Get current list of {@link TopicMetricCollector}s.
     *
     * @return the list of {@link TopicMetricCollector}s.
     */
    CompletableFuture<List<TopicMetricCollector>> fetchTopicMetricCollectors();

    /**
     * Add or replace a {@link TopicMetricCollector}.
     *
     * @param collector the {@link TopicMetricCollector} instance
     * @return completion future
     */
    CompletableFuture<Void> putTopicMetricCollector(
            TopicMetricCollector collector);

    /**
     * Remove a {@link TopicMetricCollector}.
     *
     * @param metricCollectorId id of {@link TopicMetricCollector} to be
     * removed
     * @return completion future
     */
    CompletableFuture<Void> removeTopicMetricCollector(
        final String metricCollectorId);

    /**
     * Gets a snapshot of server metrics.
     *
     * @return The server metrics.
     */
    CompletableFuture<ServerMetrics> getServerMetrics();

    /**
     * Gets the metrics of the measured entity class specified.
     *
     * @param clientType The client type
     * @return The measured entity class metrics.
     */
    CompletableFuture<MeasuredEntityClassMetrics> getMeasuredEntityClassMetrics(String clientType);
}
