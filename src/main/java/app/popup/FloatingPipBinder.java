/*
 * Binder that holds a FloatingPip in its pip field, handing that instance to whoever receives this
 * binder.
 */
package app.popup;

import android.os.Binder;

import com.v9.app.common.utils.FloatingPip;

public final class FloatingPipBinder extends Binder {
    public final FloatingPip pip;

    public FloatingPipBinder(FloatingPip floatingPip) {
        this.pip = floatingPip;
    }
}
