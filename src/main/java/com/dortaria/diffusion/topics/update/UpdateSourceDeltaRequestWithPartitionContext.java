/*
 * Bundles a partition generation number and a SessionDescription with an UpdateSourceDeltaRequest
 * so the three travel together. UpdateSourceDeltaRequestWithPartitionContextSerialiser encodes
 * them in that order. equals and hashCode cover all three parts, while toString lists the
 * request's fields one by one.
 */
package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.command.commands.routing.SessionDescription;

import net.jcip.annotations.Immutable;

/**
 * A delta request with the session and partition generation context.
 *
 */
@Immutable
public final class UpdateSourceDeltaRequestWithPartitionContext {

  /**
   * Generation number carried with the request; equals compares it first, since it is a plain int
   * check.
   */
  private final int generation;
  private final SessionDescription session;
  private final UpdateSourceDeltaRequest request;

  /**
   * Constructor.
   *
   * @param generation to use.
   * @param session to use.
   * @param request to use.
   */
  public UpdateSourceDeltaRequestWithPartitionContext(
      int generation,
      SessionDescription session,
      UpdateSourceDeltaRequest request) {

    this.generation = generation;
    this.session = session;
    this.request = request;
  }

  public int getGeneration() {
    return generation;
  }

  public UpdateSourceDeltaRequest getRequest() {
    return request;
  }

  public SessionDescription getSessionDescription() {
    return session;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    UpdateSourceDeltaRequestWithPartitionContext castOther = (UpdateSourceDeltaRequestWithPartitionContext) other;

    return generation == castOther.generation
        && session.equals(castOther.session)
        && request.equals(castOther.request);
  }

  @Override
  public int hashCode() {
    // Uses a 31-multiplier hash over generation, session and request. For example, generation 2
    // gives 62 plus the session hash; that sum is then multiplied by 31 and the request hash is
    // added.
    int result = generation;

    result = 31 * result + session.hashCode();
    result = 31 * result + request.hashCode();

    return result;
  }

  @Override
  public String toString() {
    // Shows the session only by its session id, and writes out the request's id, path and delta
    // rather than calling the request's toString.
    return getClass().getSimpleName()
        + '['
        + generation
        + ", "
        + session.getSessionId()
        + ", "
        + request.getConversationId()
        + ", "
        + request.getTopicPath()
        + ", "
        + request.getDelta()
        + ']';
  }
}
