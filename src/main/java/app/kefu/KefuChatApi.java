/*
 * A single shared KFApi subclass instance, with the class's simple name stored as TAG.
 */
package app.kefu;

import com.quanetix.chat.KFApi;

public final class KefuChatApi extends KFApi {
    public static final KefuChatApi instance = new KefuChatApi();
    public static final String TAG = KefuChatApi.class.getSimpleName();
}
