/*
 * Base for content-store operations. Each one pairs ContentValues with a type code from getType
 * and an optional listener that is told of a server sequence; the base hook for that does nothing.
 */
package app.sync.query;

import android.content.ContentValues;

import id.OnEventClickListener;

public abstract class ContentQueryBase {

    public final ContentValues values;

    /**
     * Mutable and possibly null, and it is set after construction.
     */
    public OnEventClickListener listener;

    public ContentQueryBase(ContentValues values) {
        this.values = values;
    }

    public abstract int getType();

    public void onServerSequence(long maxMessageSequence) {
    }

}
