/*
 * Adapts a Kotlin Function1 to the LiveData Observer interface so view model values reach fragment
 * callbacks. onChanged hands every new value to the stored callback unchanged. A number given at
 * construction picks a switch branch, but every branch, including the default, makes the same
 * call, so kind has no effect on behaviour.
 */
package app.banking3;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FragmentObserver implements Observer {
    /**
     * Branch selector fixed at construction; BaseDepositFragment passes 0, 1 and 2.
     */
    public final int kind;
    /**
     * Receives each observed value in turn.
     */
    public final Function1 callback;

    public FragmentObserver(int i, Function1 resultCallback) {
        this.kind = i;
        this.callback = resultCallback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Example: kind 2 with the value "x" reaches case 2 and calls callback.invoke("x"); kind
        // 40 falls to the default and makes the identical call, and a null value is passed through
        // as is.
        int i = this.kind;
        Function1 resultCallback = this.callback;
        switch (i) {
            case 0:
                resultCallback.invoke(obj);
                break;
            case 1:
                resultCallback.invoke(obj);
                break;
            case 2:
                resultCallback.invoke(obj);
                break;
            case 3:
                resultCallback.invoke(obj);
                break;
            case 4:
                resultCallback.invoke(obj);
                break;
            case 5:
                resultCallback.invoke(obj);
                break;
            case 6:
                resultCallback.invoke(obj);
                break;
            case 7:
                resultCallback.invoke(obj);
                break;
            case 8:
                resultCallback.invoke(obj);
                break;
            case 9:
                resultCallback.invoke(obj);
                break;
            case 10:
                resultCallback.invoke(obj);
                break;
            case 11:
                resultCallback.invoke(obj);
                break;
            case 12:
                resultCallback.invoke(obj);
                break;
            case 13:
                resultCallback.invoke(obj);
                break;
            case 14:
                resultCallback.invoke(obj);
                break;
            case 15:
                resultCallback.invoke(obj);
                break;
            case 16:
                resultCallback.invoke(obj);
                break;
            case 17:
                resultCallback.invoke(obj);
                break;
            case 18:
                resultCallback.invoke(obj);
                break;
            case 19:
                resultCallback.invoke(obj);
                break;
            case 20:
                resultCallback.invoke(obj);
                break;
            case 21:
                resultCallback.invoke(obj);
                break;
            case 22:
                resultCallback.invoke(obj);
                break;
            case 23:
                resultCallback.invoke(obj);
                break;
            case 24:
                resultCallback.invoke(obj);
                break;
            case 25:
                resultCallback.invoke(obj);
                break;
            case 26:
                resultCallback.invoke(obj);
                break;
            default:
                resultCallback.invoke(obj);
                break;
        }
    }
}
