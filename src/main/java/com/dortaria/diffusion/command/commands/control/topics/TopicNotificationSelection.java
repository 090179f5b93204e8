package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.conversation.ConversationId;

import net.jcip.annotations.Immutable;

/**
 * Representation of a notification selection request.
 *
 */
@Immutable
public final class TopicNotificationSelection {

    /** The conversation id. */
    private final ConversationId cid;
    /** The topic selector expression. */
    private final String selectorExpression;

    /**
     * Create new instance.
     *
     * @param cid
     *            The conversation id.
     * @param expression
     *            The topic selector expression.
     */
    public TopicNotificationSelection(final ConversationId cid,
        final String expression) {
        this.cid = cid;
        this.selectorExpression = expression;
    }

    /**
     * @return conversation id.
     */
    public ConversationId getConversationId() {
        return cid;
    }

    /**
     * @return selector expression.
     */
    public String getSelectorExpression() {
        return selectorExpression;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31, so this equals starting from 17 and folding in cid and then the
        // expression. For cid hash c and expression hash e it gives (527 + c) * 31 + e.
        return (527 + cid.hashCode()) * 31 + selectorExpression.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }

        // instanceof also returns false for null. Because the class is final, it matches an exact
        // class check.
        if (!(o instanceof TopicNotificationSelection)) {
            return false;
        }

        final TopicNotificationSelection sel = (TopicNotificationSelection) o;
        // Both fields are dereferenced, so a selection built with a null cid or expression throws
        // here and in hashCode.
        return cid.equals(sel.cid)
            && selectorExpression.equals(sel.selectorExpression);
    }

    @Override
    public String toString() {
        return String.format("%s(%s, %s)", getClass().getSimpleName(), cid,
            selectorExpression);
    }
}
