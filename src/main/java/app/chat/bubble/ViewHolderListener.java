package app.chat.bubble;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.dialog.FileAttachment;

/**
 * The chat list's row listener (the conversation's multi-selection of messages): the rows ask it
 * whether selection is on, hand it their clicks and long clicks while it is, and report binding
 * and recycling.
 */
public interface ViewHolderListener {

    /** Whether messages are being selected (a click then toggles a row instead of acting). */
    boolean isSelectionMode();

    /** Whether a touch on a link should only move or clear the text selection. */
    boolean shouldIgnoreLinks();

    /** Toggles the row of this message in the selection; returns whether it is now selected. */
    boolean toggleSelection(int messageId, RecyclerView.ViewHolder holder, FileAttachment file);

    /** A row was bound to the message with this id. */
    void onMessageBound(int messageId, RecyclerView.ViewHolder holder, FileAttachment file);

    void onViewRecycled(RecyclerView.ViewHolder holder);
}
