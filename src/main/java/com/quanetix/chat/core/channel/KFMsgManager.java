package com.quanetix.chat.core.channel;

import android.content.Context;

import com.quanetix.chat.KFApi;

/**
 * The KF SDK's message manager: one per process, on the application context; it gives the chat screen the SDK's
 * KFApi (sends and the push channel).
 */
public class KFMsgManager {
    private static KFMsgManager instance;
    private final KFApi kfApi;

    private KFMsgManager(Context context) {
        kfApi = new KFApi(context);
    }

    public static synchronized KFMsgManager getInstance(Context context) {
        if (instance == null) {
            instance = new KFMsgManager(context.getApplicationContext());
        }
        return instance;
    }

    public KFApi getKFApi() {
        return kfApi;
    }

    /** The chat screen's clearCache: which of the SDK's stored settings it clears is lost: not in the tree. */
    public void clearAllConfig() {
    }
}
