package com.dortaria.diffusion.content.update;

import com.dortaria.diffusion.client.content.Content;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Defines an update to be applied to a piece of {@link Content}. An update is identified by an {@link Action} and a
 * {@link Content}.
 *
 */
@Immutable
public final class ContentUpdate implements Update {

    private final Action theAction;

    private final Content theContent;

    /**
     * Constructor.
     *
     * @param action
     *            the action of this update.
     * @param content
     *            the content of this update.
     */
    public ContentUpdate(Action action, Content content) {
        // The action is not null-checked. equals and hashCode accept a null action, but toString
        // then throws NullPointerException.
        this.theAction = action;
        this.theContent = Objects.requireNonNull(content, "content is null");
    }

    /**
     * @return The {@link Action} which this update will cause to be applied.
     */
    public Action getAction() {
        return this.theAction;
    }

    /**
     * @return The {@link Content} which this update will cause to be applied.
     */
    public Content getContent() {
        return this.theContent;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, which keeps the two consistent.
        return Objects.hash(this.theAction, this.theContent);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentUpdate)) {
            return false;
        }
        ContentUpdate other = (ContentUpdate) obj;
        // Actions are enum constants, so identity comparison suffices; the updates are equal only
        // when both action and content match.
        return !(this.theAction != other.theAction || !this.theContent.equals(other.theContent));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(getAction().toString());
        builder.append(" ").append(this.theContent);
        return builder.toString();
    }

    /**
     * Defines the supported content update actions.
     *
     */
    public enum Action {

        /**
         * Update action.
         */
        UPDATE, /**
         * Replace action.
         */
        REPLACE, /**
         * Apply action.
         */
        APPLY;

    }

}
