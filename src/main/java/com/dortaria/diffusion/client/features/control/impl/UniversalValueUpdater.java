package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.features.control.topics.TopicUpdateControl;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;

import java8.util.Objects;

/**
 * The topic value updater.
 *
 * @param <V> topic message value type
 */
public class UniversalValueUpdater<V> implements TopicUpdateControl.ValueUpdater<V> {

    /**
     * Marshals values to bytes before they are handed to theUpdater.
     */
    private final DataType<V> theDataType;
    private final BytesUpdater theUpdater;

    /**
     * Constructor
     *
     * @param theDataType the data type used to marshal values
     * @param theUpdater the updater that sends the marshalled bytes
     */
    public UniversalValueUpdater(DataType<V> theDataType, BytesUpdater theUpdater) {
        this.theDataType = theDataType;
        this.theUpdater = theUpdater;
    }

    /**
     * @return the bytes updater
     */
    protected final BytesUpdater getBytesUpdater() {
        return theUpdater;
    }

    /**
     * Adapts a callback that takes no context. The callback itself is passed as the context, with
     * AbstractUpdater.UPDATE_CALLBACK_ADAPTER as the context callback. A null callback fails here,
     * before the value is marshalled.
     */
    @Override
    public final void update(
        String topicPath,
        V newValue,
        TopicUpdateControl.Updater.UpdateCallback callback)
        throws IllegalArgumentException, SessionClosedException {
        update(
            topicPath,
            newValue,
            Objects.requireNonNull(callback, "callback is null"),
            AbstractUpdater.UPDATE_CALLBACK_ADAPTER);
    }

    /**
     * Always sends the full marshalled value. Arguments are evaluated left to right, so a value
     * that fails to marshal throws before the null callback check runs.
     */
    @Override
    public <C> void update(
        String topicPath,
        V newValue,
        C context, TopicUpdateControl.Updater.UpdateContextCallback<C> callback)
        throws IllegalArgumentException, SessionClosedException {
        theUpdater.updateBytes(topicPath, valueToIBytes(newValue), context, Objects.requireNonNull(callback, "callback is null"));
    }

    /**
     * Marshall a value to IBytes
     *
     * @param value the value
     * @return IBytes
     */
    protected final IBytes valueToIBytes(V value) {
        // The data type's byte form is wrapped as IBytes for the updater.
        return ArrayIBytes.toIBytes(theDataType.toBytes(value));
    }

    /**
     * This class keeps no cache, so this always returns null and the remove methods do nothing.
     * UniversalValueUpdaterWithDeltas overrides all three.
     */
    @Override
    public V getCachedValue(String topicPath) {
        return null;
    }

    @Override
    public void removeCachedValues(TopicSelector topics) {
        // nop
    }

    @Override
    public void removeCachedValues(String topics) {
        // nop
    }
}
