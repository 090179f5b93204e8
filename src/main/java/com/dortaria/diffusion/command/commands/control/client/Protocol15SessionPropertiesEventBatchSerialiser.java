/*
 * Registers a batch serialiser for session-properties events under the protocol15 spec. All
 * reading and writing is inherited from AbstractSessionPropertiesEventBatchSerialiser; this class
 * only decides which serialiser is used for each event in the batch.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link SessionPropertiesEventBatch} objects.
 */
@CommandSerialiser(
  spec = "protocol15-session-properties-event-batch",
  valueType = SessionPropertiesEventBatch.class)
@Immutable
public final class Protocol15SessionPropertiesEventBatchSerialiser
    extends AbstractSessionPropertiesEventBatchSerialiser {


  /**
   * Constructor.
   *
   * @param sessionIdSerialiser
   *          serialiser for session IDs
   * @param conversationIdSerialiser
   *          serialiser for conversation IDs
   */
  public Protocol15SessionPropertiesEventBatchSerialiser(
      SessionIdSerialiser sessionIdSerialiser,
      ConversationIdSerialiser conversationIdSerialiser) {

    // The per-event serialiser is built from the session ID serialiser alone, and the conversation
    // ID serialiser goes to the batch base class instead.
    super(
        new SessionPropertiesEventSerialiser(sessionIdSerialiser),
        conversationIdSerialiser);
  }
}
