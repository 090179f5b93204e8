/*
 * Registers a batch serialiser for session-properties events under the protocol16 spec, for the
 * same value type as the protocol15 variant. All batch handling is inherited, and it differs from
 * that variant only in using the protocol 16 per-event serialiser.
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
  spec = "protocol16-session-properties-event-batch",
  valueType = SessionPropertiesEventBatch.class)
@Immutable
public final class Protocol16SessionPropertiesEventBatchSerialiser
    extends AbstractSessionPropertiesEventBatchSerialiser {


  /**
   * Constructor.
   *
   * @param sessionIdSerialiser
   *          serialiser for session IDs
   * @param conversationIdSerialiser
   *          serialiser for conversation IDs
   */
  public Protocol16SessionPropertiesEventBatchSerialiser(
      SessionIdSerialiser sessionIdSerialiser,
      ConversationIdSerialiser conversationIdSerialiser) {

    // Uses the protocol 16 event serialiser's one-argument constructor, which passes null for its
    // conversation ID serialiser; the batch base receives that serialiser instead.
    super(
        new Protocol16SessionPropertiesEventSerialiser(sessionIdSerialiser),
        conversationIdSerialiser);
  }
}
