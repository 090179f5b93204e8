/*
 * Wraps a list of topic metric collectors so it can travel as a single value, for example through
 * TopicMetricCollectorListSerialiser. Hash code, equality and string form all delegate to the list
 * held as given.
 */
package com.dortaria.diffusion.statistics.metriccollectors.service;

import com.dortaria.diffusion.statistics.metriccollectors.TopicMetricCollector;

import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * Wrapper type for a list of {@link TopicMetricCollector}s.
 *
 */
@Immutable
public final class TopicMetricCollectorList {

    private final List<TopicMetricCollector> collectors;

    /**
     * Constructor.
     */
    public TopicMetricCollectorList(List<TopicMetricCollector> collectors) {
        this.collectors = collectors;
    }

    /**
     * Get the list of {@link TopicMetricCollector}s.
     */
    public List<TopicMetricCollector> getCollectors() {
        return collectors;
    }

    @Override
    public int hashCode() {
        return collectors.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopicMetricCollectorList)) {
            return false;
        }
        TopicMetricCollectorList that = (TopicMetricCollectorList) o;
        // Lists compare element by element in order, so the same collectors in another order make
        // the wrappers unequal.
        return collectors.equals(that.collectors);
    }

    @Override
    public String toString() {
        return collectors.toString();
    }
}
