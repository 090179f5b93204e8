/*
 * Type-1 operation that adds a selection clause and its ? arguments to the base content values.
 */
package app.sync.query;

import android.content.ContentValues;

public class SelectionQuery extends ContentQueryBase {

    public final String selection;
    public final String[] selectionArgs;

    public SelectionQuery(ContentValues values, String selection, String[] selectionArgs) {
        super(values);
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    @Override
    public int getType() {
        return 1;
    }

}
