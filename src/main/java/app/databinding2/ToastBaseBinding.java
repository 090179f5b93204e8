/*
 * Base for bindings exposing one CardView, with no observable fields tracked by the superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ToastBaseBinding extends ViewDataBinding {
    public final CardView card;

    public ToastBaseBinding(Object obj, View view, CardView cardView) {
        super(obj, view, 0);
        this.card = cardView;
    }
}
