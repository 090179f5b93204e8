/*
 * Base binding that keeps one LinearLayoutCompat, set once from a subclass constructor; passing 0
 * to ViewDataBinding leaves no observable local fields to track.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat linearLayout;


    public LinearLayoutBinding(Object _bindingComponent, View _root,
                                  LinearLayoutCompat linearLayout) {
        super(_bindingComponent, _root, 0);
        this.linearLayout = linearLayout;
    }
}
