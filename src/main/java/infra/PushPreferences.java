package infra;

import android.content.SharedPreferences;

/**
 * The push messages' shared preferences ("lp_push_message_shared_pref"): opened once at the SDK's init, read when
 * the pusher is unregistered (its "key_push_type").
 */
public final class PushPreferences {
    public static SharedPreferences preferences;
}
