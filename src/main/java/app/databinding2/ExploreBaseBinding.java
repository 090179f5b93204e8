/*
 * Base for bindings whose only exposed view is one AppCompatImageView; the 0 passed to the
 * superclass means no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ExploreBaseBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;

    public ExploreBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView) {
        super(obj, view, 0);
        this.imageView = appCompatImageView;
    }
}
