package com.evdedex.infra.messaging_ui.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.selvenia.v9.R;

import app.ui.clicks.ConversationCallbacks;
import app.ui.listeners.AttachmentMenuAnimatorListener;
import app.ui.listeners.AttachmentMenuClickListener;
import app.ui.listeners.AttachmentMenuKeyListener;

/**
 * The conversation screen's attachment menu (view {@code attachment_menu}, written from its listeners): the
 * input bar's attach button opens its panel {@link #b}; its items gallery {@link #f}, camera {@link #g} and document
 * {@link #h} go to the screen {@link #i} (AttachmentMenuClickListener kinds 0, 1, 2); the back key closes it. The
 * members keep the minified names their callers use; the fade of the panel is chosen (its animation is not shown).
 */
public class AttachmentMenu extends FrameLayout {
    /** Read by the key listener only so that this class is loaded (R8 left the read); it holds no value of its own. */
    public static int l;

    /** The panel. */
    public View b;
    public View f;
    public View g;
    public View h;
    /** The conversation screen. */
    public ConversationCallbacks i;
    /** Set while the panel is closing. */
    public boolean k;

    public AttachmentMenu(Context context) {
        this(context, null);
    }

    public AttachmentMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lpmessaging_ui_attachment_menu, this, true);
        b = findViewById(R.id.lpui_attachment_menu_container);
        f = findViewById(R.id.lpui_attach_gallery);
        g = findViewById(R.id.lpui_attach_camera);
        h = findViewById(R.id.lpui_attach_document);
        f.setOnClickListener(new AttachmentMenuClickListener(this, 0));
        g.setOnClickListener(new AttachmentMenuClickListener(this, 1));
        h.setOnClickListener(new AttachmentMenuClickListener(this, 2));
        setFocusableInTouchMode(true);
        setOnKeyListener(new AttachmentMenuKeyListener(this));
    }

    public void setListener(ConversationCallbacks listener) {
        this.i = listener;
    }

    /** Opens the panel (the input bar's attach button). */
    public void show() {
        setVisibility(VISIBLE);
        b.setVisibility(VISIBLE);
        b.setAlpha(0f);
        requestFocus();
        b.animate().alpha(1f).setListener(new AttachmentMenuAnimatorListener(this, 0));
    }

    /** Closes the panel (an item was chosen, or the back key). */
    public void a() {
        if (k || getVisibility() != VISIBLE) {
            return;
        }
        k = true;
        b.animate().alpha(0f).setListener(new AttachmentMenuAnimatorListener(this, 1));
    }

    /** Once the panel has closed: the menu leaves the screen until it is opened again. */
    public void b() {
        b.setAlpha(1f);
        setVisibility(GONE);
    }
}
