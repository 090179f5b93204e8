/*
 * Type-2 selection whose clause matches rows by dialogId and serverSequence. Its message values
 * act as the base values, and the dialog's values are kept separately. Like DialogRowQuery, it
 * forwards a reported sequence to the listener when one is set.
 */
package app.sync.query;

import android.content.ContentValues;

import id.OnEventClickListener;

public final class ServerSequenceQuery extends SelectionQuery {

    public final ContentValues dialogValues;

    public ServerSequenceQuery(ContentValues dialogValues, ContentValues messageContentValues, String[] selectionArgs) {
        // selectionArgs must supply exactly two entries, the dialog id and then the server
        // sequence, in the order of the ? marks.
        super(messageContentValues, "dialogId = ? AND serverSequence = ?", selectionArgs);
        this.dialogValues = dialogValues;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void onServerSequence(long serverSequence) {
        OnEventClickListener onEventClickListener;
        if ((onEventClickListener = this.listener) != null) {
            onEventClickListener.onEventClick(serverSequence);
        }
    }

}
