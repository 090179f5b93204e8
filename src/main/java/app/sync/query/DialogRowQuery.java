package app.sync.query;

import android.content.ContentValues;

import id.OnEventClickListener;

/**
 * Type-0 operation that holds only dialog values and forwards a reported sequence number to its
 * listener.
 */
public final class DialogRowQuery extends ContentQueryBase {

    public DialogRowQuery(ContentValues dialogValues) {
        super(dialogValues);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void onServerSequence(long maxMessageSequence) {
        OnEventClickListener onEventClickListener;
        // The listener is read once into a local, so the null check and the call use the same
        // reference.
        if ((onEventClickListener = this.listener) != null) {
            onEventClickListener.onEventClick(maxMessageSequence);
        }
    }
}
