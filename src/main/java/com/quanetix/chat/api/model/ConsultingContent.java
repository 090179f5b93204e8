package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * Consulting content the host app sends as a card message (sendCardMsg, message type 7); its fields join with the host app's code.
 */
public class ConsultingContent implements Serializable {
}
