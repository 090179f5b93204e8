/*
 * Base binding that keeps an icon ImageView and a V9TextView handed over by a subclass
 * constructor; the 0 given to ViewDataBinding means no observable local fields are tracked.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class IconTextBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final V9TextView textView;


    public IconTextBinding2(Object _bindingComponent, View _root, ImageView iconView, V9TextView textView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.textView = textView;
    }
}
