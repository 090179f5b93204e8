/*
 * Holds one shared static n0_2 schema built from d2_2.c, d2_2.MESSAGE and a new CallbackAdapter.
 */
package app.misc;

import androidx.datastore.preferences.protobuf.d2_2;
import androidx.datastore.preferences.protobuf.n0_2;

public abstract class PreferencesSchema {

    public static final n0_2 schema = new n0_2(
            d2_2.c, d2_2.MESSAGE, CallbackAdapter.create());
}
