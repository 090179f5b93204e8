package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * Reply of the KF server's init; its fields join with the chat screen, which reads them.
 */
public class KFInitModel implements Serializable {
}
