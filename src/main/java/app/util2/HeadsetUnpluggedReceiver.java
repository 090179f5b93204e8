/*
 * Reacts to the audio-becoming-noisy broadcast, which is sent when output is about to move to the
 * speaker, for example when a headset is unplugged; other actions are ignored. The receiver casts
 * itself to TaggedHolder, so every concrete subclass must be one. Its kind picks the target: 0
 * calls n() on an AmsEnterMessage, and any other value notifies the AudioPlayer's headset listener
 * before stopping playback.
 */
package app.util2;

import android.media.AudioManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage;

import app.ui.listeners.TaggedHolder;
import logging.Logger;

public abstract class HeadsetUnpluggedReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            Logger.debug("DetectHeadsetUnpluggedBroadcastReceiver", "onReceive: headset unplugged");
            // The concrete receiver tells by its kind whether it serves the enter-message view or the audio player.
            TaggedHolder taggedHolder = (TaggedHolder) this;
            int kind = taggedHolder.kind;
            Object target = taggedHolder.target;
            switch (kind) {
                case 0:
                    int ignored = AmsEnterMessage.A0;
                    ((AmsEnterMessage) target).n();
                    return;
                default:
                    AudioPlayer audioPlayer = (AudioPlayer) target;
                    audioPlayer.headsetListener.onHeadsetUnplugged();
                    audioPlayer.stopPlayback();
                    return;
            }
        }
    }
}
