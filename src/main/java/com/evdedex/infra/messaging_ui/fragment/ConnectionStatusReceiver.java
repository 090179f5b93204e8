package com.evdedex.infra.messaging_ui.fragment;

import android.content.Context;
import android.content.Intent;

import infra.IntentListener;

/**
 * The connection status bar's broadcasts (was the merged app.dispatch.TaggedCallback kind 8, which the conversation
 * screen registers for BROADCAST_START_CONNECTING, BROADCAST_KEY_SOCKET_READY_ACTION, CONNECTION_DISCONNECTED,
 * BROADCAST_CONNECTING_TO_SERVER_ERROR and BROADCAST_SOCKET_OPEN_ACTION): the bar shows what the screen shows for the
 * same states on resume (connected: hidden; otherwise connecting or not connected). The kind's own body is not in the
 * tree.
 */
public final class ConnectionStatusReceiver implements IntentListener {
    public final ConnectionStatusController controller;

    public ConnectionStatusReceiver(ConnectionStatusController controller) {
        this.controller = controller;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("BROADCAST_KEY_SOCKET_READY_ACTION".equals(action)) {
            if (intent.getBooleanExtra("BROADCAST_KEY_SOCKET_READY_EXTRA", false)) {
                controller.m();
            } else {
                controller.n(false);
            }
        } else if ("BROADCAST_START_CONNECTING".equals(action) || "BROADCAST_SOCKET_OPEN_ACTION".equals(action)) {
            controller.n(true);
        } else {
            controller.n(false);
        }
    }
}
