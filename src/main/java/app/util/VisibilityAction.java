package app.util;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VisibilityAction extends Lambda implements Function0 {
    public final int mode;
    public final View view;

    /**
     * Mode 0 hides the view through Views.showIf(v, false); any other mode passes true. Both outer
     * branches do the same work and return the Unit instance as the result.
     */
    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        View v = view;
        int currentMode = mode;
        switch (currentMode) {
            case 0:
                switch (currentMode) {
                    case 0:
                        Views.showIf(v, false);
                        break;
                    default:
                        Views.showIf(v, true);
                        break;
                }
                return result;
            default:
                switch (currentMode) {
                    case 0:
                        Views.showIf(v, false);
                        break;
                    default:
                        Views.showIf(v, true);
                        break;
                }
                return result;
        }
    }

    public VisibilityAction(int mode, View view) {
        // Arity 0, matching the no-argument function interface.
        super(0);
        this.mode = mode;
        this.view = view;
    }
}
