/*
 * Gives an active update source a way to send topic updates tied to its registration conversation.
 * Value updaters are built per data type: a type that has a binary delta type gets a delta-capable
 * updater that shares this instance's value cache, and any other type gets a plain one. Both kinds
 * end in updateBytes or applyDelta, which pass the conversation id to the Dispatcher. After
 * cancel, the cache is cleared and each later update reports INVALID_UPDATER through its callback
 * without reaching the Dispatcher.
 */
package com.dortaria.diffusion.client.internal.services.topics.sources;

import com.dortaria.diffusion.client.features.control.impl.AbstractUpdater;
import com.dortaria.diffusion.client.features.control.impl.TopicUpdateValueCache;
import com.dortaria.diffusion.client.features.control.impl.TopicUpdateValueCacheImpl;
import com.dortaria.diffusion.client.features.control.impl.UniversalValueUpdater;
import com.dortaria.diffusion.client.features.control.impl.UniversalValueUpdaterWithDeltas;
import com.dortaria.diffusion.client.features.control.topics.TopicUpdateControl;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.datatype.DeltaType;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParser;

import net.jcip.annotations.ThreadSafe;

/**
 * Update source updater implementation that adds the top level update source
 * behaviour and composes in the "value" updaters that deal with specific
 * {@link com.dortaria.diffusion.datatype.DataType} instances and their
 * related {@link com.dortaria.diffusion.datatype.DeltaType}s.
 *
 */
@ThreadSafe
public final class UpdateSourceUpdaterImpl
        extends AbstractUpdater implements CancellableUpdater {

    /**
     * volatile so that a cancel on one thread is seen by updates on other threads. Nothing in this
     * class sets it back to false.
     */
    private volatile boolean closed = false;
    private final ConversationId cid;
    private final Dispatcher delegate;
    /**
     * Shared by all delta-capable value updaters of this instance and emptied on cancel.
     */
    private final TopicUpdateValueCache cache;

    /**
     * Create an instance with a specific conversation.
     *
     * @param cid the conversation ID
     */
    public UpdateSourceUpdaterImpl(
            ConversationId cid,
            Dispatcher delegate,
            DataTypes dataTypes,
            TopicSelectorParser topicSelectorParser) {
        super(dataTypes, topicSelectorParser);
        this.cid = cid;
        this.delegate = delegate;
        this.cache = new TopicUpdateValueCacheImpl();
    }

    @Override
    protected <V> TopicUpdateControl.ValueUpdater<V> createValueUpdater(
            DataType<V> type,
            TopicSelectorParser parser) {
        // A null binary delta type selects the plain updater, which gets neither the cache nor the
        // parser.
        DeltaType<V, BinaryDelta> deltaType = type.binaryDeltaType();
        if (deltaType != null) {
            return new UniversalValueUpdaterWithDeltas<>(type, deltaType, this, cache, parser);
        } else {
            return new UniversalValueUpdater<>(type, this);
        }
    }

    /**
     * The route from an updater to the server, which the registration code implements with the set
     * and delta services.
     */
    @SuppressWarnings("PMD.DefaultPackage")
    interface Dispatcher {

        <C> void set(
                ConversationId id,
                String topicPath,
                IBytes value,
                C context,
                TopicUpdateControl.Updater.UpdateContextCallback<C> callback);

        <C> void deltaUpdate(
                ConversationId id,
                String topicPath,
                IBytes value,
                C context,
                TopicUpdateControl.Updater.UpdateContextCallback<C> callback);

    }

    @Override
    public <C> void updateBytes(
            final String topicPath,
            final IBytes newValue,
            final C context,
            final TopicUpdateControl.Updater.UpdateContextCallback<C> callback)
            throws IllegalArgumentException, SessionClosedException {
        // A closed updater reports the failure through the callback instead of throwing, so
        // callers see it the same way as a server-side error.
        if (closed) {
            callback.onError(context, TopicUpdateControl.INVALID_UPDATER);
            return;
        }
        delegate.set(cid, topicPath, newValue, context, callback);
    }

    @Override
    public <C> void applyDelta(
            final String topicPath,
            final IBytes newValue,
            final C context,
            final TopicUpdateControl.Updater.UpdateContextCallback<C> callback)
            throws IllegalArgumentException, SessionClosedException {
        if (closed) {
            callback.onError(context, TopicUpdateControl.INVALID_UPDATER);
            return;
        }
        // Deltas are sent on the delta route, separately from full values, and carry the same
        // conversation id.
        delegate.deltaUpdate(cid, topicPath, newValue, context, callback);
    }

    @Override
    public void cancel() {
        // Clearing the cache before setting closed means no cached value is kept for a later delta
        // once the updater is marked closed.
        cache.clear();
        closed = true;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }
}
