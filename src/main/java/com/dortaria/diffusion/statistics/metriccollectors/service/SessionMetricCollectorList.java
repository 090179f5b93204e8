/*
 * Holds a list of session metric collectors as one value object, for example so
 * SessionMetricCollectorListSerialiser can read and write it as a whole. Equality, hash code and
 * string form all come from the wrapped list, which the constructor keeps as passed in.
 */
package com.dortaria.diffusion.statistics.metriccollectors.service;

import com.dortaria.diffusion.statistics.metriccollectors.SessionMetricCollector;

import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * Wrapper type for a list of {@link SessionMetricCollector}s.
 *
 */
@Immutable
public final class SessionMetricCollectorList {

    private final List<SessionMetricCollector> collectors;

    /**
     * Constructor.
     */
    public SessionMetricCollectorList(List<SessionMetricCollector> collectors) {
        this.collectors = collectors;
    }

    /**
     * Get the list of {@link SessionMetricCollector}s.
     */
    public List<SessionMetricCollector> getCollectors() {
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
        if (!(o instanceof SessionMetricCollectorList)) {
            return false;
        }
        SessionMetricCollectorList that = (SessionMetricCollectorList) o;
        // List.equals compares element by element in order, so two wrappers holding the same
        // collectors in a different order are not equal.
        return collectors.equals(that.collectors);
    }

    @Override
    public String toString() {
        return collectors.toString();
    }
}
