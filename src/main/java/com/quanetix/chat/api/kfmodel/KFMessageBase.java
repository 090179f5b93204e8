package com.quanetix.chat.api.kfmodel;

import java.io.Serializable;

/**
 * A chat message of the KF SDK as pushed by the server (KFPush, KFPushMessage); its fields join
 * with KFApiImpl, which fills them.
 */
public class KFMessageBase implements Serializable {
}
