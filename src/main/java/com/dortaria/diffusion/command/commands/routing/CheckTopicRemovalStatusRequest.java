package com.dortaria.diffusion.command.commands.routing;

import net.jcip.annotations.Immutable;

/**
 * Request to check the removal status of a topic or sub-tree with the
 * specified {@code path}
 */
@Immutable
public final class CheckTopicRemovalStatusRequest {

    private final String thePath;
    private final boolean thisChecksSubscriptions;

    /**
     * Creates request.
     *
     * @param path The path of the topic (or sub-tree) to check removal
     * status.
     * @param checksSubscriptions The parameter can be used to specify if
     * the check should be satisfied right after the topic (or sub-tree) is removed from
     * the topic tree or only when the topic (or all topics in the sub-tree) source
     * is detached from the server and all previous subscriptions (if any) to
     * the topic (and all topics in the sub-tree) are removed from the system.
     */
    public CheckTopicRemovalStatusRequest(
            final String path,
            final boolean checksSubscriptions) {
        thePath = path;
        thisChecksSubscriptions = checksSubscriptions;
    }

    /**
     * @return the path of the topic or sub-tree to check removal
     * status.
     */
    public String getPath() {
        return thePath;
    }

    /**
     * @return <b>true</b> if the check should be applied to subscriptions instead of
     * the actual removal of the topic(s) from the topic tree.
     */
    public boolean checksSubscriptions() {
        return thisChecksSubscriptions;
    }

    @Override
    public int hashCode() {
        // The path must not be null, or hashing, equals and serialisation throw. Example: path "a"
        // with true gives 31 * (31 + 97) + Boolean.hashCode(true).
        return 31 * (31 + thePath.hashCode()) + Boolean.hashCode(thisChecksSubscriptions);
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

        final CheckTopicRemovalStatusRequest other = (CheckTopicRemovalStatusRequest) object;

        // Two requests are equal only if both the path and the subscription flag match. The same
        // path with a different flag is a different check.
        return thePath.equals(other.thePath)
                && thisChecksSubscriptions == other.thisChecksSubscriptions;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " : " + thePath + ", " + thisChecksSubscriptions;
    }

}
