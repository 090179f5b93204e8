package com.evdedex.infra.messaging_ui.uicomponents;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdedex.infra.ui.view.ui.TooltipWindow;
import com.selvenia.v9.R;

import java.util.concurrent.ExecutorService;

import app.messaging.events.AppContainer;
import controller.AppComponent;
import conversation.AdapterUpdateCallback;
import infra.SessionContext;
import logging.Logger;
import presence.PresenceStatus;

/**
 * The conversation screen's input bar (view {@code lpui_enter}, written from its callers): the typed text
 * {@link #messageText}, sent to the brand's conversation by the send button once the brand is connected
 * ({@link #isSocketOpen} socket open and {@link #f} connection), and the attach button that opens the screen's
 * attachment menu. The voice message flow (mic {@link #s0} with its tooltip {@link #u0}, recording
 * state {@link #x0}, recorded file {@link #w0}, recording progress {@link #H}/{@link #L}/{@link #Q}/{@link #t0}, the
 * recorder's executor {@link #recorderExecutor}) is lost: not in the tree: no file shows how recording starts, stops or is sent, so
 * those members are kept for their callers and the steps do nothing.
 */
public class AmsEnterMessage extends LinearLayout {
    /** Read by the merged listeners only so that this class is loaded (R8 left the read); it holds no value of its own. */
    public static int A0;

    /** The typed text. */
    public TextView messageText;
    /** The brand id provider (the screen's SessionContext). */
    public Object brandIdProvider;
    /** The voice recorder's executor. Lost: nothing in the tree creates it; without it the mic does nothing. */
    public ExecutorService recorderExecutor;
    /** The brand's socket is open. */
    public boolean isSocketOpen;
    /** The last typing state sent. */
    public PresenceStatus D;
    /** The recording's progress animator. */
    public ValueAnimator H;
    /** The recording's progress bar. */
    public ProgressBar L;
    /** The recording's elapsed time. */
    public TextView Q;
    /** The recording indicator (tinted while recording). */
    public ImageView t0;
    /** The mic button, the tooltip's anchor. */
    public View s0;
    /** The mic's "press and hold" tooltip. */
    public TooltipWindow u0;
    /** The recorded file's path. */
    public String w0;
    /** The voice state: 1 the mic is pressed, 2 or 4 a recording is kept (4 once it has stopped). */
    public int x0;

    public AdapterUpdateCallback enterMessageListener;
    public AttachmentMenu overflowMenu;
    public View sendButton;
    public boolean isConnected;

    public AmsEnterMessage(Context context) {
        this(context, null);
    }

    public AmsEnterMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.lpmessaging_ui_enter_message, this, true);
        messageText = findViewById(R.id.lpui_enter_message_text);
        sendButton = findViewById(R.id.lpui_enter_message_send);
        u0 = new TooltipWindow(context);
        messageText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });
        sendButton.setOnClickListener(v -> sendText());
        findViewById(R.id.lpui_attach_file).setOnClickListener(v -> {
            if (overflowMenu != null) {
                overflowMenu.show();
            }
        });
    }

    public void setBrandIdProvider(SessionContext brandIdProvider) {
        this.brandIdProvider = brandIdProvider;
    }

    public void setEnterMessageListener(AdapterUpdateCallback listener) {
        this.enterMessageListener = listener;
    }

    public void setOverflowMenu(AttachmentMenu attachmentMenu) {
        this.overflowMenu = attachmentMenu;
    }

    public String getText() {
        return messageText.getText().toString();
    }

    /** The connection came or went: sending follows it. */
    public void f(boolean isConnected) {
        this.isConnected = isConnected;
        updateSendButton();
    }

    /** Sending is possible while the socket is open, the brand connected and some text typed. */
    public void updateSendButton() {
        sendButton.setEnabled(isSocketOpen && isConnected && !TextUtils.isEmpty(messageText.getText().toString().trim()));
    }

    /** Sends the consumer's typing state for the brand's active dialog. */
    public void sendTypingState(PresenceStatus state) {
        String brandId = ((SessionContext) brandIdProvider).getDisplayName();
        ((AppComponent) AppContainer.getInstance().component).sendPresenceStatus(brandId, brandId, state);
    }

    /** Sends the typed text to the brand's conversation and clears the input. */
    public void sendText() {
        String text = getText().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String brandId = ((SessionContext) brandIdProvider).getDisplayName();
        ((AppComponent) AppContainer.getInstance().component).sendMessage(brandId, brandId, text, new AdapterUpdateCallback((Object) null));
        messageText.setText("");
    }

    /** Stops the voice message under way (the screen pauses, a headset is unplugged). Lost: not in the tree. */
    public void n() {
        Logger.debug("AmsEnterMessage", "stop voice: the voice message flow is not in the tree");
    }

    /** Lost: not in the tree (a deferred voice step). */
    public void m() {
    }

    /** Lost: not in the tree (a deferred voice step). */
    public void t() {
    }

    /** Lost: not in the tree (a voice button's click). */
    public void o(boolean b, Object o) {
    }

    /** Lost: not in the tree (a voice button's click). */
    public void p(boolean b, Object o) {
    }

    /** Lost: not in the tree (what follows a stopped recording). */
    public void r(boolean b) {
    }
}
