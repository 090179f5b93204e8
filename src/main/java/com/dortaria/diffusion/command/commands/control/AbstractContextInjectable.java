/*
 * Holds a conversation identifier used as the caller context, which can be given once, either at
 * construction or later through setContext, and bases equality and hashing on it. Subclasses add
 * their own fields to equals and hashCode on top of this.
 */
package com.dortaria.diffusion.command.commands.control;

import com.dortaria.diffusion.conversation.ConversationId;

import net.jcip.annotations.NotThreadSafe;

/**
 * Partial implementation of {@link ContextInjectable}.
 */
@NotThreadSafe
public abstract class AbstractContextInjectable implements ContextInjectable {

    private ConversationId context;

    /**
     * Constructor.
     *
     * @param context the initial caller context.
     */
    protected AbstractContextInjectable(ConversationId context) {
        this.context = context;
    }

    @Override
    public final void setContext(ConversationId id) {
        // Setting works only once: once the context is non-null, whether from the constructor or
        // an earlier call, any further call throws.
        if (context != null) {
            throw new IllegalStateException("Context is already set");
        } else {
            this.context = id;
        }
    }

    @Override
    public final ConversationId getContext() {
        final ConversationId ctx = context;
        if (ctx == null) {
            throw new IllegalStateException("Context has not been set");
        }
        return ctx;
    }

    /**
     * @return the caller context. May return <code>null</code>.
     */
    protected final ConversationId getContextUnchecked() {
        return context;
    }

    @Override
    public int hashCode() {
        return context == null ? 0 : context.hashCode();
    }

    @Override
    public boolean equals(Object object) {

        // Comparing exact runtime classes means two different subclasses are never equal, even
        // when their contexts match.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        final ConversationId context = ((AbstractContextInjectable) object).getContextUnchecked();
        return this.context == null ? context == null : this.context.equals(context);

    }
}
