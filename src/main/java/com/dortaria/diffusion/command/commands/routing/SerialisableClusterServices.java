package com.dortaria.diffusion.command.commands.routing;

import com.dortaria.diffusion.utils.tuple.Pair;

import java.util.List;

/**
 * Provides cluster-specific services that require the extra information found in the
 * {@link SerialisableObject}.
 */
public interface SerialisableClusterServices<T> {

    /**
     * Recovers the in-memory state from the cluster.
     *
     * @param outputList The list to receive the recovered in-memory state
     */
    void recoverFromCluster(List<Pair<T, SerialisableObject>> outputList);

    /**
     * Recovers the in-memory state from a persistent form.
     */
    void recoverFromFile();

    /**
     * A request for a topic to be removed via a topic path.
     *
     * @param topic The topic to remove
     */
    void removeFromCluster(String topic);

    /**
     * Replaces an entry with one received from the cluster.
     *
     * @param handlerAndQuery The event handler and its query
     */
    void replaceFromCluster(T handlerAndQuery);

}
