package eltatix;

import androidx.lifecycle.Observer;


import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Forwards every LiveData value to one callback. kind names the screen that observes (EltaTix, withdrawal,
 * withdrawal order); all branches, including unknown kinds, invoke the callback the same way.
 */
public final class CallbackObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                // Fails fast with a null-parameter exception if the callback was never set.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }

    public CallbackObserver(int kind, Function1 resultCallback) {
        this.kind = kind;
        this.callback = resultCallback;
    }
}
