/*
 * Holds an immutable list of topic views from a listing, with equality, hash and text all
 * delegated to that list.
 */
package com.dortaria.diffusion.topics.views;

import com.dortaria.diffusion.client.features.control.topics.views.TopicView;

import java.util.Collections;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * Result of listing topic views.
 *
 */
@Immutable
public final class ListTopicViewsResult {
    private final List<TopicView> result;

    /**
     * Create.
     * @param views the list of topic views
     */
    public ListTopicViewsResult(List<TopicView> views) {
        // Wraps the given list read-only without copying it, so getViews cannot change it, but
        // changes made through the original list still show through.
        this.result = Collections.unmodifiableList(views);
    }

    /**
     * @return the views
     */
    public List<TopicView> getViews() {
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ListTopicViewsResult other = (ListTopicViewsResult) o;
        // Two results match only when they hold equal views in the same order.
        return result.equals(other.result);
    }

    @Override
    public int hashCode() {
        return result.hashCode();
    }

    @Override
    public String toString() {
        return "ListTopicViewsResult[" + result + ']';
    }
}
