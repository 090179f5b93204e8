/*
 * Adapts a no-argument action into a one-argument Kotlin function so that one action can serve as
 * a dialog or view callback, with kind choosing the path. Kind 0 runs the action directly from
 * invoke. Every other kind casts the argument to View and goes through handleClick, which runs the
 * action for kinds 1, 2 and above.
 */
package app.ui.support;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 按 kind 分发的单参数回调：kind 0 接收 Dialog，其余接收 View，均转调 action。
 */
public final class ClickHandler extends Lambda implements Function1 {

    /**
     * Set once at construction. With 0 the argument is ignored; with any other value it must be a
     * View.
     */
    public final int kind;

    public ClickHandler(int kind, Function0 action) {
        // Arity 1 tells the Kotlin lambda base class that this function takes one argument.
        super(1);
        this.kind = kind;
        this.action = action;
    }

    public final Function0 action;

    /**
     * Always returns the shared Unit instance. Kind 0 ignores p1; every other kind
     * casts p1 to View.
     */
    @Override
    public final Object invoke(Object p1) {
            Unit result = Unit.INSTANCE;
            switch (kind) {
                case 0: {
                    final Function0 action = this.action;
                    if (action != null) {
                        action.invoke();
                    }
                    return result;
                }
                case 1:
                    // A non-View argument throws ClassCastException here, before the action runs.
                    handleClick((View) p1);
                    return result;
                case 2:
                    handleClick((View) p1);
                    return result;
                default:
                    handleClick((View) p1);
                    return result;
            }
        }

    /**
     * Kind 1 checks action for null before calling it, while kind 2 and every other kind call it
     * directly; the view argument is never read.
     */
    public final void handleClick(View it) {
            switch (kind) {
                case 2:
                    action.invoke();
                    return;
                case 1: {
                    final Function0 callback = this.action;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
                default:
                    action.invoke();
            }
        }
}
