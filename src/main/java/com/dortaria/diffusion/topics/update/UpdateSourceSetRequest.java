/*
 * Value object that holds a conversation id, a target topic path and the bytes of a value to set
 * on an update source. It has the same shape as the delta request: equals, hashCode and toString
 * are all built over the same three fields.
 */
package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.io.bytes.IBytes;

import java8.util.Objects;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.ThreadSafe;

/**
 * Request to perform a set operation on an update source.
 *
 */
@Immutable
@ThreadSafe
public final class UpdateSourceSetRequest {

  private final ConversationId theConversationId;
  private final String theTopicPath;
  /**
   * The value bytes to set; request equality depends in part on how IBytes implements equals.
   */
  private final IBytes theValue;

  /**
   * Constructor.
   *
   * @param conversationId to use.
   * @param topicPath of target topic.
   * @param value to set.
   */
  public UpdateSourceSetRequest(
      ConversationId conversationId,
      String topicPath,
      IBytes value) {

    theConversationId = conversationId;
    theTopicPath = topicPath;
    theValue = value;
  }

  public ConversationId getConversationId() {
    return theConversationId;
  }

  public String getTopicPath() {
    return theTopicPath;
  }

  public IBytes getValue() {
    return theValue;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal requests have equal hashes.
    return Objects.hash(theConversationId, theTopicPath, theValue);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    // The cast cannot fail after the exact-class check above.
    UpdateSourceSetRequest other = (UpdateSourceSetRequest) o;

    return theConversationId.equals(other.theConversationId)
        && theTopicPath.equals(other.theTopicPath)
        && theValue.equals(other.theValue);
  }

  @Override
  public String toString() {
    // Formats as, for example, UpdateSourceSetRequest[<id>, a/b, <value>] using String.format,
    // where the delta request uses string concatenation.
    return String.format(
        "%s[%s, %s, %s]",
        getClass().getSimpleName(),
        theConversationId,
        theTopicPath,
        theValue);
  }
}
