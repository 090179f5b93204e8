/*
 * Subclasses v_2 and hands its constructor the default instance from ErrorCodeMapping.
 */
package app.misc;

import androidx.datastore.preferences.protobuf.v_2;

public final class PreferencesDefaultMessage extends v_2 {

    public PreferencesDefaultMessage() {
        super(ErrorCodeMapping.defaultInstance());
    }
}
