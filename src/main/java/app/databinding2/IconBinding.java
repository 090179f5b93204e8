/*
 * Abstract binding base that exposes a single AppCompatImageView as a final field and tracks no
 * observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding
extends ViewDataBinding {
    public final AppCompatImageView iconView;

    public IconBinding(Object object, View view, AppCompatImageView appCompatImageView) {
        super(object, view, 0);
        this.iconView = appCompatImageView;
    }
}
