package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.features.control.topics.TopicUpdateControl;
import com.dortaria.diffusion.command.ErrorReasonException;

import net.jcip.annotations.Immutable;

/**
 * Enumeration of the possible results from update requests.
 *
 */
@Immutable
public enum UpdateResult {

  /**
   * The operation completed successfully.
   */
  SUCCESS(null),

  /**
   * The update was rejected because the value format was not compatible with
   * the topic.
   */
  INCOMPATIBLE_UPDATE(TopicUpdateControl.INCOMPATIBLE_UPDATE),

  /**
   * The update failed.
   */
  UPDATE_FAILED(TopicUpdateControl.UPDATE_FAILED),

  /**
   * The updater is not valid.
   */
  INVALID_UPDATER(TopicUpdateControl.INVALID_UPDATER),

  /**
   * The topic to be updated does not exist.
   */
  MISSING_TOPIC(TopicUpdateControl.MISSING_TOPIC),

  /**
   * Conflict with an exclusive updater for the topic.
   */
  EXCLUSIVE_UPDATER_CONFLICT(TopicUpdateControl.EXCLUSIVE_UPDATER_CONFLICT),

  /**
   * A delta update was rejected because no previous value exists.
   */
  DELTA_WITHOUT_VALUE(TopicUpdateControl.DELTA_WITHOUT_VALUE),

  /**
   * The update failed because of cluster re-partition.
   */
  CLUSTER_REPARTITION(ErrorReason.CLUSTER_REPARTITION),

  /**
   * The update failed because of a topic state incompatibility.
   */
  INCOMPATIBLE_STATE(ErrorReason.INCOMPATIBLE_STATE),

  /**
   * The update failed because a topic specification condition was not
   * satisfied.
   */
  UNSATISFIED_CONSTRAINT(ErrorReasonException.UNSATISFIED_CONSTRAINT),

  /**
   * The update failed because an invalid operation was received as part
   * of an overall update stream.
   */
  INVALID_UPDATE_STREAM(ErrorReasonException.INVALID_UPDATE_STREAM);

  /**
   * This is null only for SUCCESS. Every other constant carries the ErrorReason it is built with.
   */
  private final ErrorReason reason;

  private UpdateResult(ErrorReason reason) {
    this.reason = reason;
  }

  /**
   * @return <code>true</code> if enum value represents an error.
   */
  public boolean isError() {
    // Every constant except SUCCESS counts as an error, and protocol 5 relies on this to decide
    // whether a code byte is written.
    return this != SUCCESS;
  }

  /**
   * @return Returns error reason.
   */
  public ErrorReason getError() {
    // This returns null for SUCCESS, so callers should check isError first.
    return reason;
  }
}
