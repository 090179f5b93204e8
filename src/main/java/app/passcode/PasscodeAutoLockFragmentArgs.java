package app.passcode;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the passcode screen: its type (0 checks the entered PIN against the
 * stored one, 1 saves it), a required argument.
 */
public final class PasscodeAutoLockFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static PasscodeAutoLockFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(PasscodeAutoLockFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        PasscodeAutoLockFragmentArgs args = new PasscodeAutoLockFragmentArgs();
        args.arguments.put("type", bundle.getInt("type"));
        return args;
    }

    public final int getType() {
        return (Integer) this.arguments.get("type");
    }
}
