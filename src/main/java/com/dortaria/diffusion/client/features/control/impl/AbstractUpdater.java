/*
 * Gives topic updaters their common entry points and funnels every update through the subclass.
 * The callback-only update calls the context-callback update. That form checks its arguments,
 * converts the Bytes value to IBytes and passes it to the subclass's updateBytes. valueUpdater
 * looks up a DataType from the value class using the DataTypes held since construction. It passes
 * that type and the stored TopicSelectorParser to the subclass's createValueUpdater. Both fields
 * are final and set once, so these entry points keep no changing state of their own.
 */
package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.features.control.topics.TopicUpdateControl;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParser;

import java8.util.Objects;

import net.jcip.annotations.ThreadSafe;

/**
 * Abstract implementation of {@link TopicUpdateControl.Updater}.
 */
@SuppressWarnings("PMD.ShortClassName")
@ThreadSafe
public abstract class AbstractUpdater implements BytesUpdater {
  /**
   * One stateless adapter serves every call because the plain UpdateCallback itself travels as the
   * context, and each event is forwarded to it.
   */
  static final UpdateContextCallback<UpdateCallback> UPDATE_CALLBACK_ADAPTER = new UpdateContextCallback<UpdateCallback>() {

    @Override
    public void onSuccess(UpdateCallback callback) {
      callback.onSuccess();
    }

    @Override
    public void onError(UpdateCallback callback, ErrorReason errorReason) {
      callback.onError(errorReason);
    }
  };

  private final DataTypes theDataTypes;
  private final TopicSelectorParser theTopicSelectorParser;

  /**
   * Constructor.
   *
   * @param dataTypes
   * @param topicSelectorParser
   */
  protected AbstractUpdater(DataTypes dataTypes, TopicSelectorParser topicSelectorParser) {
    theDataTypes = dataTypes;
    theTopicSelectorParser = topicSelectorParser;
  }

  @Override
  public final void update(String topicPath, Bytes bytes, UpdateCallback callback)
      throws IllegalArgumentException, SessionClosedException {
    // The callback is checked here because, once it is the context, a null would otherwise fail
    // only later inside the adapter when onSuccess or onError dereferences it.
    update(topicPath, bytes, Objects.requireNonNull(callback, "callback is null"), UPDATE_CALLBACK_ADAPTER);
  }

  @Override
  public final <C> void update(String topicPath, Bytes bytes, C context, UpdateContextCallback<C> callback)
      throws IllegalArgumentException, SessionClosedException {

    Objects.requireNonNull(topicPath, "topicPath is null");
    // The null checks come before the conversion, so a missing topic path or value fails at the
    // call site rather than inside the subclass's updateBytes.
    IBytes updateBytes = ArrayIBytes.toIBytes(Objects.requireNonNull(bytes, "data is null"));
    updateBytes(topicPath, updateBytes, context, callback);
  }

  @Override
  public final <V> TopicUpdateControl.ValueUpdater<V> valueUpdater(Class<V> valueClass)
      throws IllegalArgumentException {
    DataType<V> dataType = theDataTypes.getByClass(Objects.requireNonNull(valueClass, "valueClass is null"));
    // Each call builds a new value updater for the resolved type; the parser handed over is the
    // one stored at construction.
    return createValueUpdater(dataType, theTopicSelectorParser);
  }

  /**
   * Construct {@link TopicUpdateControl.ValueUpdater} for a specific type.
   * @param dataType
   * @param topicSelectorParser
   * @param <V>
   * @return {@link TopicUpdateControl.ValueUpdater}
   */
  protected abstract <V> TopicUpdateControl.ValueUpdater<V> createValueUpdater(DataType<V> dataType,
      TopicSelectorParser topicSelectorParser);
}
