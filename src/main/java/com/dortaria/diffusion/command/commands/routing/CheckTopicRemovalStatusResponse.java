package com.dortaria.diffusion.command.commands.routing;

import net.jcip.annotations.Immutable;

/**
 * Response object for the {@code CheckTopicRemovalStatusCommand}
 * command.
 */
@Immutable
public final class CheckTopicRemovalStatusResponse {

    /**
     * Indicates that the condition to determine removal of the topic or sub-tree is not yet
     * satisfied.
     */
    public static final CheckTopicRemovalStatusResponse NOT_SATISFIED =
            new CheckTopicRemovalStatusResponse(false, 0);

    private final boolean isSatisfied;
    private final int theNumberOfSubscribers;

    /**
     * Constructs the response with a given {@code satisfied}  flag and the
     * optional positive number of subscribers for the topic.
     *
     * @param satisfied Indicates if the condition is truthful or not
     * @param numberOfSubscribers The number of subscribers for the topic
     */
    public CheckTopicRemovalStatusResponse(
            final boolean satisfied,
            final int numberOfSubscribers) {
        isSatisfied = satisfied;
        theNumberOfSubscribers = numberOfSubscribers;
    }

    /**
     * @return the flag indicating if the condition set in the
     * {@code CheckTopicRemovalStatusRequest} is satisfied.
     */
    public boolean isSatisfied() {
        return isSatisfied;
    }

    /**
     * @return the number of subscribers for the topic that satisfies the
     * condition.
     */
    public int getNumberOfSubscribers() {
        return theNumberOfSubscribers;
    }

    @Override
    public int hashCode() {
        // Example: (false, 0) gives 31 * (31 + Boolean.hashCode(false)) + 0.
        return 31 * (31 + Boolean.hashCode(isSatisfied)) + theNumberOfSubscribers;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }

        final CheckTopicRemovalStatusResponse other = (CheckTopicRemovalStatusResponse) object;

        // Both the flag and the subscriber count must match. A satisfied response with 0
        // subscribers is different from one with 3.
        return isSatisfied == other.isSatisfied
                && theNumberOfSubscribers == other.theNumberOfSubscribers;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " : " + isSatisfied + ", " + theNumberOfSubscribers;
    }

}
