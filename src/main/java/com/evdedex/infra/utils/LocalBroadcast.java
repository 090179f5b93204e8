package com.evdedex.infra.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import infra.AppSingleton;

/**
 * The messaging SDK's in-app broadcasts (connection, conversation, dialog and form updates): an intent with the
 * action and the extras, sent through the LocalBroadcastManager of the SDK's application context.
 */
public final class LocalBroadcast {
    private LocalBroadcast() {
    }

    public static void sendBroadcast(Bundle extras, String action) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        LocalBroadcastManager.getInstance(AppSingleton.instance.context).sendBroadcast(intent);
    }

    public static void sendBroadcast(String action) {
        sendBroadcast(null, action);
    }
}
