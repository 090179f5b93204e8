/*
 * Listener that does nothing: each constructor ignores its arguments, and invoke only casts the
 * event to AnalyticsListener and calls getClass on it.
 */
package drm;

import analytics.AnalyticsListener;
import analytics.EventTime;

import listeners.Callback;

import mediacodec.CodecSelector;

import platform.ListenerEvent;

public final class NullEventListener implements CodecSelector, Callback, ListenerEvent {
    public NullEventListener() {
    }

    @Override
    public void invoke(Object event) {
        ((AnalyticsListener) event).getClass();
    }

    public NullEventListener(androidx.emoji2.text.r_2 config) {
    }

    public NullEventListener(EventTime eventTime, float f) {
    }
}
