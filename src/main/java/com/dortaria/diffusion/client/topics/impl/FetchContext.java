package com.dortaria.diffusion.client.topics.impl;

import com.dortaria.diffusion.command.commands.fetch.FetchQuery;
import com.dortaria.diffusion.command.commands.fetch.FetchQueryResult;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.datatype.impl.TopicTypeToDataType;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParser;

import net.jcip.annotations.Immutable;

/**
 * Thread-safe context for fetch requests that doesn't hold any request-specific state.
 */
@Immutable
public final class FetchContext {

    /**
     * Holds nothing specific to one request, so every derived FetchRequestImpl passes the same
     * context on unchanged.
     */
    private final ServiceReference<FetchQuery, FetchQueryResult> service;
    private final TopicSelectorParser selectorParser;
    private final TopicTypeToDataType topicTypeToDataType;
    /**
     * The default result size for each request, and the upper bound that maximumResultSize(int)
     * clamps to.
     */
    private final int maximumMessageSize;

    /**
     * Constructor.
     *
     * @param service            service reference to use
     * @param selectorParser     topic selector parser
     * @param topicTypeToDataType mapping from topic type to data type
     * @param maximumMessageSize maximum message size
     */
    public FetchContext(
        ServiceReference<FetchQuery,
            FetchQueryResult> service,
        TopicSelectorParser selectorParser,
        TopicTypeToDataType topicTypeToDataType,
        int maximumMessageSize) {

        this.service = service;
        this.selectorParser = selectorParser;
        this.topicTypeToDataType = topicTypeToDataType;
        this.maximumMessageSize = maximumMessageSize;
    }

    /**
     * Accessors are package-private; only classes in this package read the context.
     */
    ServiceReference<FetchQuery, FetchQueryResult> service() {
        return service;
    }

    TopicSelectorParser selectorParser() {
        return selectorParser;
    }

    TopicTypeToDataType topicTypeToDataType() {
        return topicTypeToDataType;
    }

    int getMaximumMessageSize() {
        return maximumMessageSize;
    }
}
