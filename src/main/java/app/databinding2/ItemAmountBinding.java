/*
 * Holds the icon, amount text, title text and divider of an amount row in final fields that the
 * constructor fills once, for subclasses that map the layout's views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class ItemAmountBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final V9TextView amount;
    public final V9TextView title;
    public final View vDivider;
    public ItemAmountBinding(Object _bindingComponent, View _root, ImageView icon, V9TextView amount, V9TextView title, View divider) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.ivIcon = icon;
        this.amount = amount;
        this.title = title;
        this.vDivider = divider;
    }
}
