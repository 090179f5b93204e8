/*
 * Turns each metrics administration call into a command sent through a service reference that is
 * resolved once from the session's service locator. The constructor resolves all eight references
 * up front, one per standard service. Each method then passes its argument to the matching
 * reference's sendCommand and returns the resulting future. Only the two fetch methods reshape the
 * reply, unwrapping a collector-list wrapper into a plain List. The fields are final and set only
 * in the constructor, so once construction completes the methods may be called in any order.
 */
package com.dortaria.diffusion.client.features.internal;

import com.dortaria.diffusion.client.features.impl.AbstractFeature;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.command.sender.ServiceLocator;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.statistics.MeasuredEntityClassMetrics;
import com.dortaria.diffusion.statistics.ServerMetrics;
import com.dortaria.diffusion.statistics.metriccollectors.SessionMetricCollector;
import com.dortaria.diffusion.statistics.metriccollectors.TopicMetricCollector;
import com.dortaria.diffusion.statistics.metriccollectors.service.SessionMetricCollectorList;
import com.dortaria.diffusion.statistics.metriccollectors.service.TopicMetricCollectorList;
import com.dortaria.diffusion.types.ErrorReportList;

import java.util.List;

import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * Implementation of {@link MetricsFeature}.
 *
 */
@Immutable
public final class MetricsFeatureImpl extends AbstractFeature
        implements MetricsFeature {

    /**
     * Fetch session metric collectors command.
     */
    private final ServiceReference<Void, SessionMetricCollectorList> fetchSessionMetricCollectors;

    /**
     * Put session metric collector command.
     */
    private final ServiceReference<SessionMetricCollector, ErrorReportList> putSessionMetricCollector;

    /**
     * Remove session metric collector command.
     */
    private final ServiceReference<String, Void> removeSessionMetricCollector;

    /**
     * Fetch topic metric collectors command.
     */
    private final ServiceReference<Void, TopicMetricCollectorList> fetchTopicMetricCollectors;

    /**
     * Put topic metric collector command.
     */
    private final ServiceReference<TopicMetricCollector, Void> putTopicMetricCollector;

    /**
     * Remove topic metric collector command.
     */
    private final ServiceReference<String, Void> removeTopicMetricCollector;

    /**
     * Get server metrics command.
     */
    private final ServiceReference<Void, ServerMetrics> getServerMetrics;

    /**
     * Get measured entity class metrics command.
     */
    private final ServiceReference<String, MeasuredEntityClassMetrics> getMeasuredEntityClassMetrics;

    /**
     * Constructor.
     *
     * @param session the session
     * @param internalSession the internal session
     */
    public MetricsFeatureImpl(
            Session session,
            InternalSession internalSession) {

        // The superclass receives both sessions before any reference is resolved; the locator used
        // below comes from the internal session alone.
        super(session, internalSession);

        // All eight references come from this one locator and are resolved here once, so no method
        // below does a lookup per call.
        ServiceLocator serviceLocator = internalSession.getServiceLocator();

        fetchSessionMetricCollectors =
                serviceLocator.obtainService(
                        StandardServices.FETCH_SESSION_METRIC_COLLECTORS);

        putSessionMetricCollector =
                serviceLocator.obtainService(
                        StandardServices.PUT_SESSION_METRIC_COLLECTOR);

        removeSessionMetricCollector =
                serviceLocator.obtainService(
                        StandardServices.REMOVE_SESSION_METRIC_COLLECTOR);

        fetchTopicMetricCollectors =
                serviceLocator.obtainService(
                        StandardServices.FETCH_TOPIC_METRIC_COLLECTORS);

        putTopicMetricCollector =
                serviceLocator.obtainService(
                        StandardServices.PUT_TOPIC_METRIC_COLLECTOR);

        removeTopicMetricCollector =
                serviceLocator.obtainService(
                        StandardServices.REMOVE_TOPIC_METRIC_COLLECTOR);

        getServerMetrics =
                serviceLocator.obtainService(StandardServices.GET_SERVER_METRICS);

        getMeasuredEntityClassMetrics =
                serviceLocator.obtainService(StandardServices.GET_MEASURED_ENTITY_CLASS_METRICS);
    }

    @Override
    public CompletableFuture<List<SessionMetricCollector>>
    fetchSessionMetricCollectors() {
        // This service takes no request body, so null is sent. The reply is a
        // SessionMetricCollectorList, and thenApply unwraps it with getCollectors so callers see a
        // List. If the command future fails, the mapping is skipped and the returned future fails
        // with the same cause.
        return fetchSessionMetricCollectors
            .sendCommand(null)
            .thenApply(SessionMetricCollectorList::getCollectors);
    }

    @Override
    public CompletableFuture<ErrorReportList> putSessionMetricCollector(
            SessionMetricCollector collector) {
        // The reply future carries an ErrorReportList rather than Void and is passed back without
        // inspection, so checking the reported errors is left to the caller.
        return putSessionMetricCollector.sendCommand(collector);
    }

    @Override
    public CompletableFuture<Void> removeSessionMetricCollector(
            String metricCollectorId) {
        // The collector id string is the whole request; completion carries no value.
        return removeSessionMetricCollector.sendCommand(metricCollectorId);
    }

    @Override
    public CompletableFuture<List<TopicMetricCollector>>
    fetchTopicMetricCollectors() {
        // Same shape as the session fetch: a null request, with the reply unwrapped through
        // TopicMetricCollectorList::getCollectors.
        return fetchTopicMetricCollectors
            .sendCommand(null)
            .thenApply(TopicMetricCollectorList::getCollectors);
    }

    @Override
    public CompletableFuture<Void> putTopicMetricCollector(
        TopicMetricCollector collector) {
        // Unlike putSessionMetricCollector, this completes with Void and returns no error list.
        return putTopicMetricCollector.sendCommand(collector);
    }

    @Override
    public CompletableFuture<Void> removeTopicMetricCollector(
            String metricCollectorId) {
        return removeTopicMetricCollector.sendCommand(metricCollectorId);
    }

    @Override
    public CompletableFuture<ServerMetrics> getServerMetrics() {
        // A null request asks for the snapshot; the ServerMetrics reply is returned as is.
        return getServerMetrics.sendCommand(null);
    }

    @Override
    public CompletableFuture<MeasuredEntityClassMetrics> getMeasuredEntityClassMetrics(String clientType) {
        // The client type string is sent as the entire request.
        return getMeasuredEntityClassMetrics.sendCommand(clientType);
    }
}
