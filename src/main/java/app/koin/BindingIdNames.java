/*
 * Builds a static SparseArray once at class load that names two integer ids: 0 as "_all" and 1 as
 * "handler".
 */
package app.koin;

import android.util.SparseArray;

public abstract class BindingIdNames {
    public static final SparseArray idNames;

    static {
        SparseArray names = new SparseArray(2);
        idNames = names;
        names.put(0, "_all");
        idNames.put(1, "handler");
    }
}
