package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.features.control.topics.TopicUpdateControl;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.io.bytes.IBytes;

/**
 * Updater that handles {@code IBytes}.
 */
public interface BytesUpdater extends TopicUpdateControl.Updater {
  /**
   * Update the topic with new {@link IBytes}.
   *
   * @param topicPath the full path of the topic, not {@code null}
   * @param update the {@link IBytes} update value, not {@code null}
   * @param callback the callback to receive result
   *
   * @throws IllegalArgumentException if {@code topicPath} cannot be parsed to a valid topic specification
   * @throws SessionClosedException
   */
  <C> void updateBytes(
    String topicPath,
    IBytes update,
    C context,
    UpdateContextCallback<C> callback) throws IllegalArgumentException, SessionClosedException;

  /**
   * Update the topic with a {@link IBytes} delta.
   *
   * @param topicSpecification the topic path or selector, not {@code null}
   * @param delta the {@link IBytes} delta value, not {@code null}
   * @param callback the callback to receive result
   *
   * @throws IllegalArgumentException if {@code topicSpecification} cannot be parsed to a valid topic specification
   * @throws SessionClosedException
   */
  <C> void applyDelta(
    String topicSpecification,
    IBytes delta,
    C context,
    UpdateContextCallback<C> callback) throws IllegalArgumentException, SessionClosedException;
}
