/*
 * Static table mapping data-binding ids to variable names, filled at class load.
 */
package app.binding;

import android.util.SparseArray;

public abstract class DataBindingMap {
    public static final SparseArray<String> map = new SparseArray<>(2);

    static {
        map.put(0, "_all");
        map.put(1, "handler");
    }
}
