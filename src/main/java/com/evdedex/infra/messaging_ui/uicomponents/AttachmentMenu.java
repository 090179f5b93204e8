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
 * input bar's attach button opens its panel {@link #panel}; its items gallery {@link #galleryItem}, camera
 * {@link #cameraItem} and document {@link #documentItem} go to the screen {@link #listener}
 * (AttachmentMenuClickListener kinds 0, 1, 2); the back key closes it. The fade of the panel is chosen (its
 * animation is not shown).
 */
public class AttachmentMenu extends FrameLayout {
    /** Read by the key listener only so that this class is loaded (R8 left the read); it holds no value of its own. */
    public static int l;

    /** The panel. */
    public View panel;
    public View galleryItem;
    public View cameraItem;
    public View documentItem;
    /** The conversation screen. */
    public ConversationCallbacks listener;
    /** Set while the panel is closing. */
    public boolean isHiding;

    public AttachmentMenu(Context context) {
        this(context, null);
    }

    public AttachmentMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lpmessaging_ui_attachment_menu, this, true);
        panel = findViewById(R.id.lpui_attachment_menu_container);
        galleryItem = findViewById(R.id.lpui_attach_gallery);
        cameraItem = findViewById(R.id.lpui_attach_camera);
        documentItem = findViewById(R.id.lpui_attach_document);
        galleryItem.setOnClickListener(new AttachmentMenuClickListener(this, 0));
        cameraItem.setOnClickListener(new AttachmentMenuClickListener(this, 1));
        documentItem.setOnClickListener(new AttachmentMenuClickListener(this, 2));
        setFocusableInTouchMode(true);
        setOnKeyListener(new AttachmentMenuKeyListener(this));
    }

    public void setListener(ConversationCallbacks listener) {
        this.listener = listener;
    }

    /** Opens the panel (the input bar's attach button). */
    public void show() {
        setVisibility(VISIBLE);
        panel.setVisibility(VISIBLE);
        panel.setAlpha(0f);
        requestFocus();
        panel.animate().alpha(1f).setListener(new AttachmentMenuAnimatorListener(this, 0));
    }

    /** Closes the panel (an item was chosen, or the back key). */
    public void hide() {
        if (isHiding || getVisibility() != VISIBLE) {
            return;
        }
        isHiding = true;
        panel.animate().alpha(0f).setListener(new AttachmentMenuAnimatorListener(this, 1));
    }

    /** Once the panel has closed: the menu leaves the screen until it is opened again. */
    public void onHidden() {
        panel.setAlpha(1f);
        setVisibility(GONE);
    }
}
