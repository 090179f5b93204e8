/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each emitted value, unchanged, to
 * the callback. The index picks a branch of the switch. Every branch, the default included, makes
 * the same callback call, so the observer behaves alike for any index.
 */
package app.ui.startup;

import androidx.lifecycle.Observer;

import com.v9.app.ui.splash.SplashFragment;
import com.v9.app.ui.statement.SDBankingTransactionFragment;
import com.v9.app.ui.statement.SDProductTransactionFragment;
import com.v9.app.ui.statement.SDUnSettledProductTransactionFragment;
import com.v9.app.ui.jalroto.JalroToFragment;
import com.v9.app.ui.jalroto.UnSettledJalroToFragment;
import com.v9.app.ui.staticcontent.StaticWebViewFragment;
import com.v9.app.ui.vip.VipFragment;

import kotlin.jvm.functions.Function1;

public final class StartupObserver implements Observer {
    /**
     * Fixes the branch at construction. Any int is accepted, and values outside 0 to 28 go to the
     * default branch.
     */
    public final int index;
    /**
     * Receives every value the LiveData delivers, including null, so the callback must handle null
     * itself, as HeroBannerCallback does.
     */
    public final Function1 callback;

    public StartupObserver(int i, Function1 resultCallback) {
        this.index = i;
        this.callback = resultCallback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // LiveData calls onChanged on the main thread, so the callback runs there and may touch
        // views.
        final Object obj2 = obj;
        // Each branch ends in return. A new branch must keep its return, or control falls through
        // into the next case and the callback runs twice for one value.
        switch (this.index) {
            case 0:
                int i = SplashFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 1:
                int i2 = SDBankingTransactionFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 2:
                int i3 = SDBankingTransactionFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 3:
                int i4 = SDBankingTransactionFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 4:
                int i5 = SDBankingTransactionFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 5:
                int i6 = SDBankingTransactionFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 6:
                int i7 = SDBankingTransactionFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 7:
                int i8 = SDProductTransactionFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 8:
                int i9 = SDProductTransactionFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 9:
                int i10 = SDProductTransactionFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 10:
                int i11 = SDProductTransactionFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 11:
                int i12 = SDProductTransactionFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 12:
                int i13 = SDUnSettledProductTransactionFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 13:
                int i14 = SDUnSettledProductTransactionFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 14:
                int i15 = SDUnSettledProductTransactionFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 15:
                int i16 = SDUnSettledProductTransactionFragment.DEFAULT_INDEX;
                this.callback.invoke(obj2);
                return;
            case 16:
                int i17 = JalroToFragment.DEFAULT_VALUE8;
                this.callback.invoke(obj2);
                return;
            case 17:
                int i18 = JalroToFragment.DEFAULT_VALUE8;
                this.callback.invoke(obj2);
                return;
            case 18:
                int i19 = JalroToFragment.DEFAULT_VALUE8;
                this.callback.invoke(obj2);
                return;
            case 19:
                int i20 = JalroToFragment.DEFAULT_VALUE8;
                this.callback.invoke(obj2);
                return;
            case 20:
                int i21 = JalroToFragment.DEFAULT_VALUE8;
                this.callback.invoke(obj2);
                return;
            case 21:
                int i22 = JalroToFragment.DEFAULT_VALUE8;
                this.callback.invoke(obj2);
                return;
            case 22:
                int i23 = JalroToFragment.DEFAULT_VALUE8;
                this.callback.invoke(obj2);
                return;
            case 23:
                int i24 = UnSettledJalroToFragment.DEFAULT_TYPE;
                this.callback.invoke(obj2);
                return;
            case 24:
                int i25 = UnSettledJalroToFragment.DEFAULT_TYPE;
                this.callback.invoke(obj2);
                return;
            case 25:
                int i26 = StaticWebViewFragment.DEFAULT_TYPE;
                this.callback.invoke(obj2);
                return;
            case 26:
                int i27 = VipFragment.DEFAULT_TYPE;
                this.callback.invoke(obj2);
                return;
            case 27:
                int i28 = VipFragment.DEFAULT_TYPE;
                this.callback.invoke(obj2);
                return;
            case 28:
                int i29 = VipFragment.DEFAULT_TYPE;
                this.callback.invoke(obj2);
                return;
            default:
                int i30 = VipFragment.DEFAULT_TYPE;
                this.callback.invoke(obj2);
                return;
        }
    }
}
