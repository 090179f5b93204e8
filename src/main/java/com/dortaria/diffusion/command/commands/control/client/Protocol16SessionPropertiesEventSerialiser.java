package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.features.control.clients.ClientControl;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Protocol 16 version of the serialiser for {@link SessionPropertiesEvent}
 * objects.
 *
 * Update events are written as a count of entries followed by, for each
 * entry, the property key, an entry type and the old and/or new value.
 */
public class Protocol16SessionPropertiesEventSerialiser
    extends SessionPropertiesEventSerialiser {
  private static final byte REMOVE = '\u0003';
  private static final byte NEW = '\u0001';
  private static final byte SAME = '\u0004';
  private static final byte CHANGE = '\u0002';

  /**
   * Constructor.
   *
   * @param sessionIdSerialiser
   *          serialiser for session IDs
   * @param conversationIdSerialiser
   *          serialiser for conversation IDs
   */
  public Protocol16SessionPropertiesEventSerialiser(
      SessionIdSerialiser sessionIdSerialiser,
      ConversationIdSerialiser conversationIdSerialiser) {
    super(sessionIdSerialiser,
        conversationIdSerialiser);
  }

  /**
   * Constructor.
   *
   * @param sessionIdSerialiser
   *          serialiser for session IDs
   */
  Protocol16SessionPropertiesEventSerialiser(
      SessionIdSerialiser sessionIdSerialiser) {
    super(sessionIdSerialiser,
        null);
  }

  /**
   * Write the update events as 1 map with reference to old properties.
   *
   * @param removedOut
   *          stream to write to
   * @param oldProperties
   *          map of old properties
   * @param newProperties
   *          map of new properties
   * @throws IOException
   *          if writing fails
   */
  @Override
  protected void writeUpdateMaps(OutputStream removedOut,
      Map<String, String> oldProperties,
      Map<String, String> newProperties) throws IOException {
    //for all properties that have been removed
    Set<String> removed = new HashSet<>();
    for (Map.Entry<String, String> entry: oldProperties.entrySet()) {
      String key = entry.getKey();
      if (!newProperties.containsKey(key)) {
        removed.add(key);
      }
    }
    //[removed | changed | added(old, new)]* <key : op [: old] [:new]>
    EncodedDataCodec.writeInt32(removedOut, newProperties.size() +
        removed.size());
    //write removed properties
    for (String k: removed) {
      EncodedDataCodec.writeString(removedOut, k);
      EncodedDataCodec.writeByte(removedOut, REMOVE);
      EncodedDataCodec.writeString(removedOut, oldProperties.get(k));
    }
    //now write changed and added
    for (Map.Entry<String, String> entry: newProperties.entrySet()) {
      String key = entry.getKey();
      String newValue = entry.getValue();
      EncodedDataCodec.writeString(removedOut, key);
      //is there an old value?
      if (!oldProperties.containsKey(key)) {
        //new value
        EncodedDataCodec.writeByte(removedOut, SAME);
        EncodedDataCodec.writeString(removedOut, newValue);
      } else {
        String oldValue = oldProperties.get(key);
        if (oldValue == null) {
          EncodedDataCodec.writeByte(removedOut, NEW);
          EncodedDataCodec.writeString(removedOut, newValue);
        } else {
          EncodedDataCodec.writeByte(removedOut, CHANGE);
          EncodedDataCodec.writeString(removedOut, oldValue);
          EncodedDataCodec.writeString(removedOut, newValue);
        }
      }
    }
  }

  @Override
  protected SessionPropertiesEvent completeReadUpdateEvent(InputStream in,
      ConversationId conversationId, InternalSessionId sessionId,
      ClientControl.SessionPropertiesListener.EventType eventType)
          throws IOException {
    Map<String, String> oldProperties = new HashMap<>();
    Map<String, String> newProperties = new HashMap<>();
    int numChanged = EncodedDataCodec.readInt32(in);
    for (int i = 0; i < numChanged; ++i) {
      String key = EncodedDataCodec.readString(in);
      byte changeType = EncodedDataCodec.readByte(in);
      //check what updated status this was
      switch (changeType) {
           case NEW:
             oldProperties.put(key, null);
             newProperties.put(key,
                 EncodedDataCodec.readString(in));
             break;
           case CHANGE:
             oldProperties.put(key,
                 EncodedDataCodec.readString(in));
             newProperties.put(key,
                 EncodedDataCodec.readString(in));
             break;
           case REMOVE:
             oldProperties.put(key,
                 EncodedDataCodec.readString(in));
             break;
           case SAME:
             newProperties.put(key,
                 EncodedDataCodec.readString(in));
             break;
           default:
             throw new IOException("Invalid update entry type : " +
                 changeType);
      }
    }
    return SessionPropertiesEvent.createUpdateEvent(conversationId, sessionId,
        eventType, oldProperties, newProperties);
  }


}
