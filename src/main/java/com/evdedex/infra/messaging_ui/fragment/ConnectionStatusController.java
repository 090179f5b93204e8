package com.evdedex.infra.messaging_ui.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.selvenia.v9.R;

import androidx.fragment.app.Fragment;

import infra.ReceiverRegistration;

/**
 * The conversation screen's connection status bar (view {@code lpmessaging_ui_connection_status_view}, written from
 * the screen's calls): hidden while the brand is connected ({@link #m()}), shown with "connecting" or "no
 * connection" otherwise ({@link #n(boolean)}); between the screen's resume and pause it follows the connection
 * broadcasts through its registration {@link #receiverRegistration} (ConnectionStatusReceiver). The texts are
 * chosen.
 */
public class ConnectionStatusController extends TextView {
    /** The registration of the connection broadcasts (the screen makes it on resume and drops it on pause). */
    public ReceiverRegistration receiverRegistration;
    /** The screen while it is resumed. */
    public Fragment resumedFragment;
    /** Shows the bar (posted by {@link #n}). */
    public final Runnable k = () -> setVisibility(VISIBLE);
    /** Hides the bar (posted by {@link #m}). */
    public final Runnable l = () -> setVisibility(GONE);

    public ConnectionStatusController(Context context) {
        this(context, null);
    }

    public ConnectionStatusController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    /** The brand is connected: the bar goes. */
    public void m() {
        removeCallbacks(k);
        post(l);
    }

    /** The brand is not connected: the bar shows whether it is connecting or offline. */
    public void n(boolean connecting) {
        setText(connecting ? R.string.lp_connection_status_connecting : R.string.lp_connection_status_not_connected);
        removeCallbacks(l);
        post(k);
    }
}
