package com.dortaria.diffusion.topics.views;

import com.dortaria.diffusion.client.features.control.topics.views.TopicView;
import com.dortaria.diffusion.client.types.ErrorReport;

import java.util.Collections;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * Result of creating a topic view.
 *
 */
@Immutable
public final class CreateTopicViewResult {
    private final TopicView view;
    private final List<ErrorReport> errors;

    /**
     * Constructor.
     *
     * @param view    the view when creation is successful
     * @param errors  the errors reported when creation failed
     */
    public CreateTopicViewResult(TopicView view, List<ErrorReport> errors) {
        this.view =view;
        // The list is wrapped, not copied, so later changes to the caller's list show through. A
        // null list fails here with NullPointerException.
        this.errors = Collections.unmodifiableList(errors);
    }

    /**
     * @return true if no errors were reported
     */
    public boolean isSuccess() {
        // Success depends only on the errors. The view may be null, and always is after reading a
        // result with errors.
        return errors.isEmpty();
    }

    /**
     * @return the view
     */
    public TopicView getView() {
        return view;
    }

    /**
     * @return the errors
     */
    public List<ErrorReport> getErrors() {
        return errors;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CreateTopicViewResult result = (CreateTopicViewResult) o;

        // The view may be null, so two results without a view count as equal.
        if (view != null ? !view.equals(
            result.view) :
            result.view != null) {

            return false;
        }

        return errors.equals(result.errors);
    }

    @Override
    public int hashCode() {
        int result = view != null ? view.hashCode() : 0;
        result = 31 * result + errors.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CreateTopicViewResult[view=" + view + ", errors=" + errors + ']';
    }
}
