/*
 * Adapts a Kotlin one-argument function to an androidx.lifecycle Observer, handing whatever
 * onChanged receives to the stored callback. The int kind selects a branch of the switch, but
 * every branch takes the same two steps: a non-null check on the callback, then a call with the
 * value. So instances built with different kinds behave alike. The class holds no other state, and
 * the callback's return value is dropped.
 */
package app.campaign2;

import androidx.lifecycle.Observer;

import com.v9.app.ui.home.HomeFragment;
import com.v9.app.ui.login.LoginFragment;
import com.v9.app.ui.managebank.ManageBankAccountFragment;
import com.v9.app.ui.memberprofile.ChangePasswordFragment;
import com.v9.app.ui.memberprofile.EditPersonalInformationFragment;
import com.v9.app.ui.memberprofile.ProfileFragment;

import bankaccount.ManageBankCardDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

// Passes every observed value on to the wrapped callback
public final class ForwardingObserver implements Observer {
    /**
     * Branch selector fixed at construction. Values 0 to 28 have their own case; any other value,
     * negatives included, goes to default, which does the same work.
     */
    public final int kind;
    /**
     * Receives each observed value. It is not checked when stored, so a null callback is only
     * detected on the first onChanged call.
     */
    public final Function1 callback;

    /**
     * Stores both arguments exactly as given; nothing is validated or copied here.
     */
    public ForwardingObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Runs once per delivered value, passing obj through unchanged. A null obj is forwarded as
     * null, because only the callback is checked, not the value.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Example: kind 7 with value "abc" enters case 7, the callback check passes, invoke("abc")
        // runs and the method returns. Kind 40 with the same value takes default and ends the same
        // way.
        switch (this.kind) {
            case 0: {
                Function1 callback = this.callback;
                int i = HomeFragment.DEFAULT_INT;
                // Throws through Kotlin's intrinsics, naming $tmp0, when the stored callback is
                // null, before any call is made.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The callback's result is discarded, and any exception it throws propagates out
                // of onChanged uncaught.
                callback.invoke(obj);
                return;
            }
            case 1: {
                Function1 callback = this.callback;
                int i = HomeFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                Function1 callback = this.callback;
                int i = HomeFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                Function1 callback = this.callback;
                int i = HomeFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 4: {
                Function1 callback = this.callback;
                int i = LoginFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 5: {
                Function1 callback = this.callback;
                int i = LoginFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 6: {
                Function1 callback = this.callback;
                int i = ManageBankAccountFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 7: {
                Function1 callback = this.callback;
                int i = ManageBankAccountFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 8: {
                Function1 callback = this.callback;
                int i = ManageBankAccountFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 9: {
                Function1 callback = this.callback;
                int i = ManageBankCardDialog.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 10: {
                Function1 callback = this.callback;
                int i = ManageBankCardDialog.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 11: {
                Function1 callback = this.callback;
                int i = ManageBankCardDialog.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 12: {
                Function1 callback = this.callback;
                int i = ManageBankCardDialog.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 13: {
                Function1 callback = this.callback;
                int i = ChangePasswordFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 14: {
                Function1 callback = this.callback;
                int i = EditPersonalInformationFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 15: {
                Function1 callback = this.callback;
                int i = EditPersonalInformationFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 16: {
                Function1 callback = this.callback;
                int i = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 17: {
                Function1 callback = this.callback;
                int i = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 18: {
                Function1 callback = this.callback;
                int i = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 19: {
                Function1 callback = this.callback;
                int i = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 20: {
                Function1 callback = this.callback;
                int i = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 21: {
                Function1 callback = this.callback;
                int i = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 22: {
                Function1 callback = this.callback;
                int i = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 23: {
                Function1 callback = this.callback;
                int i = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 24: {
                Function1 callback = this.callback;
                int i = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 25: {
                Function1 callback = this.callback;
                int i = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 26: {
                Function1 callback = this.callback;
                int i = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 27: {
                Function1 callback = this.callback;
                int i = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 28: {
                Function1 callback = this.callback;
                int i = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // Reached for any kind outside 0 to 28. It still forwards the value, so an unexpected
            // kind does not lose updates.
            default: {
                Function1 callback = this.callback;
                int i = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }
}
