/*
 * Adapts a Kotlin one-argument function into an androidx lifecycle Observer, so a screen can
 * register that function to watch a changing value. The constructor stores a numeric id and the
 * function. onChanged then forwards each delivered value, null included, straight to that function
 * and drops whatever it returns. Nothing else is kept between calls, so one instance can observe
 * repeatedly.
 */
package app.profile;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that hands every change on to a callback. The id tells which
 * screen registered it; all of them pass the value on unchanged.
 */
public final class ChangeObserver implements Observer {
    /**
     * Selects a branch in onChanged; any int is accepted, and values outside 0 to 28, including
     * negatives, land on the default branch.
     */
    public final int id;
    /**
     * Receives every changed value; its return value is ignored.
     */
    public final Function1 function;

    public ChangeObserver(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    /**
     * Runs synchronously inside the observed source's notification, so a slow or throwing function
     * delays or breaks that notification directly.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object p0) {
        // Each case and the default make the same call, so changing the id alters nothing unless a
        // case body is made to differ; for example, id 5 and id 99 both just invoke the function
        // with p0.
        switch (this.id) {
            case 0:
                this.function.invoke(p0);
                return;
            case 1:
                this.function.invoke(p0);
                return;
            case 2:
                this.function.invoke(p0);
                return;
            case 3:
                this.function.invoke(p0);
                return;
            case 4:
                this.function.invoke(p0);
                return;
            case 5:
                this.function.invoke(p0);
                return;
            case 6:
                this.function.invoke(p0);
                return;
            case 7:
                this.function.invoke(p0);
                return;
            case 8:
                this.function.invoke(p0);
                return;
            case 9:
                this.function.invoke(p0);
                return;
            case 10:
                this.function.invoke(p0);
                return;
            case 11:
                this.function.invoke(p0);
                return;
            case 12:
                this.function.invoke(p0);
                return;
            case 13:
                this.function.invoke(p0);
                return;
            case 14:
                this.function.invoke(p0);
                return;
            case 15:
                this.function.invoke(p0);
                return;
            case 16:
                this.function.invoke(p0);
                return;
            case 17:
                this.function.invoke(p0);
                return;
            case 18:
                this.function.invoke(p0);
                return;
            case 19:
                this.function.invoke(p0);
                return;
            case 20:
                this.function.invoke(p0);
                return;
            case 21:
                this.function.invoke(p0);
                return;
            case 22:
                this.function.invoke(p0);
                return;
            case 23:
                this.function.invoke(p0);
                return;
            case 24:
                this.function.invoke(p0);
                return;
            case 25:
                this.function.invoke(p0);
                return;
            case 26:
                this.function.invoke(p0);
                return;
            case 27:
                this.function.invoke(p0);
                return;
            case 28:
                this.function.invoke(p0);
                return;
            default:
                this.function.invoke(p0);
                return;
        }
    }
}
