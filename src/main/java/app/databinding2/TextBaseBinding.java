/*
 * Stores one text view, passed in as textView, in the public final field tvSectionTitle. The super
 * call declares no observable local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class TextBaseBinding extends ViewDataBinding {
    public final V9TextView tvSectionTitle;

    public TextBaseBinding(Object _bindingComponent, View _root, V9TextView textView) {
        super(_bindingComponent, _root, 0);
        this.tvSectionTitle = textView;
    }
}
