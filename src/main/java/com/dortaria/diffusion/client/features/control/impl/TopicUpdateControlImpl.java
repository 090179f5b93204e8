/*
 * Gives topic update control by passing update source registration to an injected service and by
 * handing out one updater. That updater is created once in the constructor from the session, data
 * types and selector parser, and it is shared by all callers.
 */
package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.features.control.topics.TopicUpdateControl;
import com.dortaria.diffusion.client.features.impl.AbstractFeature;
import com.dortaria.diffusion.client.internal.services.topics.sources.UpdateSourceRegistration;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParser;

import java8.util.Objects;

/**
 * Default implementation of {@link TopicUpdateControl}.
 *
 */
public final class TopicUpdateControlImpl extends AbstractFeature
        implements
            TopicUpdateControl {

    private final UpdateSourceRegistration theUpdateSourceRegistration;
    /**
     * Built once per control object, so every updater() call returns this same instance.
     */
    private final TopicUpdater theNonExclusiveUpdater;

    /**
     * Constructor.
     *
     * @param session
     * @param internalSession
     * @param theUpdateSourceRegistration
     * @param theDataTypes
     * @param theTopicSelectorParser
     */
    public TopicUpdateControlImpl(
            Session session,
            InternalSession internalSession,
            UpdateSourceRegistration theUpdateSourceRegistration,
            DataTypes theDataTypes,
            TopicSelectorParser theTopicSelectorParser) {
        super(session, internalSession);
        this.theUpdateSourceRegistration = theUpdateSourceRegistration;

        theNonExclusiveUpdater =
                new TopicUpdater(internalSession, theDataTypes, theTopicSelectorParser);
    }

    @Override
    public void registerUpdateSource(String topicPath, UpdateSource updateSource)
    throws SessionClosedException {
        // Both arguments are checked for null here before registration is handed to the injected
        // service.
        theUpdateSourceRegistration.registerUpdateSource(
                Objects.requireNonNull(topicPath, "topicPath is null"),
                Objects.requireNonNull(updateSource, "updateSource is null"));
    }

    @Override
    public Updater updater() throws SessionClosedException {
        // Returns the shared updater, created in the constructor, rather than a new one.
        return theNonExclusiveUpdater;
    }
}
