/*
 * Relays LiveData changes from several fragments to a callback. In every branch of onChanged,
 * whatever the kind, the callback is checked to be non-null and the new value is passed straight
 * to it. Kind only selects which fragment class's static field is read first, so the relaying is
 * the same for every kind.
 */
package app.lobby2;

import androidx.lifecycle.Observer;

import com.v9.app.ui.product.main.SportsProductFragment;
import com.v9.app.ui.promotion.PromotionDetailFragment;
import com.v9.app.ui.promotion.PromotionFragment;
import com.v9.app.ui.referafriend.ReferAFriendFragment;
import com.v9.app.ui.setting.GeneralSettingFragment;
import com.v9.app.ui.signup.SignupFragment;
import com.v9.app.ui.splash.SplashFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

// Shared observer for several fragments; kind tells which fragment registered it.
public final class FragmentObserver implements Observer {
    /**
     * Kinds map to fragments as follows: 0–4 SportsProductFragment, 5–7 PromotionDetailFragment,
     * 8–13 PromotionFragment, 14–17 ReferAFriendFragment, 18–21 GeneralSettingFragment, 22–23
     * SignupFragment. Any other value, negatives included, falls to SplashFragment.
     */
    public final int kind;
    /**
     * Invoked with the raw value of each change. Null values are passed through unchanged, so the
     * callback must accept null.
     */
    public final Function1 callback;

    public FragmentObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 resultCallback = this.callback;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                int i = SportsProductFragment.DEFAULT_ZERO;
                // Throws if the observer was built with a null callback; every branch repeats the
                // same check before invoking.
                Intrinsics.checkNotNullParameter(resultCallback, "$tmp0");
                resultCallback.invoke(obj);
                break;
            case 5:
            case 6:
            case 7:
                int i2 = PromotionDetailFragment.defaultCount;
                Intrinsics.checkNotNullParameter(resultCallback, "$tmp0");
                resultCallback.invoke(obj);
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                int i3 = PromotionFragment.defaultValue;
                Intrinsics.checkNotNullParameter(resultCallback, "$tmp0");
                resultCallback.invoke(obj);
                break;
            case 14:
            case 15:
            case 16:
            case 17:
                int i4 = ReferAFriendFragment.defaultValue;
                Intrinsics.checkNotNullParameter(resultCallback, "$tmp0");
                resultCallback.invoke(obj);
                break;
            case 18:
            case 19:
            case 20:
            case 21:
                int i5 = GeneralSettingFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(resultCallback, "$tmp0");
                resultCallback.invoke(obj);
                break;
            case 22:
            case 23:
                int i6 = SignupFragment.defaultValue;
                Intrinsics.checkNotNullParameter(resultCallback, "$tmp0");
                resultCallback.invoke(obj);
                break;
            default:
                int i7 = SplashFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(resultCallback, "$tmp0");
                resultCallback.invoke(obj);
                break;
        }
    }
}
