/*
 * Writes an UpdateSourceDeltaRequest as a conversation id, a topic path, a fixed zero int, a
 * length and the raw delta bytes, and reads that layout back into a new request. Conversation id
 * encoding is delegated to the injected ConversationIdSerialiser.
 * UpdateSourceDeltaRequestWithPartitionContextSerialiser nests this serialiser inside its own
 * layout.
 */
package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link UpdateSourceDeltaRequest}.
 *
 */
@CommandSerialiser(
    spec = "update-source-delta-request",
    valueType = UpdateSourceDeltaRequest.class)
@Immutable
public final class UpdateSourceDeltaRequestSerialiser
    extends AbstractSerialiser<UpdateSourceDeltaRequest> {

  /**
   * Injected through the constructor and used for the first field in both directions.
   */
  private final ConversationIdSerialiser theConversationIdSerialiser;

  /**
   * Constructor.
   *
   * @param conversationIdSerialiser to use.
   */
  public UpdateSourceDeltaRequestSerialiser(
      ConversationIdSerialiser conversationIdSerialiser) {

    theConversationIdSerialiser = conversationIdSerialiser;
  }

  @Override
  public void write(OutputStream output, UpdateSourceDeltaRequest value) throws IOException {
    theConversationIdSerialiser.write(output, value.getConversationId());
    EncodedDataCodec.writeString(output, value.getTopicPath());
    EncodedDataCodec.writeInt32(output, 0); // Unused field, always zero.
    IBytes delta = value.getDelta();
    // The length goes before the bytes so a reader knows how many to take. For example, a 3-byte
    // delta is written as int 0, then int 3, then those 3 bytes.
    EncodedDataCodec.writeInt32(output, delta.length());
    delta.copyTo(output);
  }

  @Override
  protected UpdateSourceDeltaRequest readUnchecked(InputStream input) throws IOException {
    // Reads must follow the exact order of write; skipping or reordering any step shifts every
    // later field.
    ConversationId cid = theConversationIdSerialiser.read(input);
    String topicPath = EncodedDataCodec.readString(input);
    EncodedDataCodec.readInt32(input); // Unused field, ignored.
    // readByteArray is paired with the length and bytes that write emits, and the resulting array
    // is wrapped as ArrayIBytes.
    ArrayIBytes delta = new ArrayIBytes(EncodedDataCodec.readByteArray(input));

    return new UpdateSourceDeltaRequest(cid, topicPath, delta);
  }
}
