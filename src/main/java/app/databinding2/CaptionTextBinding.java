/*
 * Abstract base that holds one text view for a caption layout; it passes 0 to ViewDataBinding, so
 * it declares no observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class CaptionTextBinding extends ViewDataBinding {

    public final V9TextView textView;

    public CaptionTextBinding(Object _bindingComponent, View _root, V9TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
