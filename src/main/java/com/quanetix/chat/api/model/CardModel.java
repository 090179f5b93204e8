package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * A card message the host app sends to the chat (sendCardMsg sends it as JSON); its fields join with the host app's code.
 */
public class CardModel implements Serializable {
}
