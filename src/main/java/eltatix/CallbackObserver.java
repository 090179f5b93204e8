package eltatix;

import androidx.lifecycle.Observer;

import com.v9.app.ui.webview.EltaTixFragment;
import com.v9.app.ui.withdrawal.WithdrawalFragment;
import com.v9.app.ui.withdrawal.WithdrawalOrderFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Forwards every LiveData value to one callback. kind only selects which fragment's DEFAULT_TYPE
 * is read; all branches, including unknown kinds, invoke the callback the same way.
 */
public final class CallbackObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                int i = EltaTixFragment.DEFAULT_TYPE;
                // Fails fast with a null-parameter exception if the callback was never set.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 1:
                int i2 = WithdrawalFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 2:
                int i3 = WithdrawalOrderFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                int i4 = WithdrawalOrderFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }

    public CallbackObserver(int i, Function1 resultCallback) {
        this.kind = i;
        this.callback = resultCallback;
    }
}
