/*
 * Abstract root-view binding with no extra views; the zero passed up means no observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ListBaseBinding extends ViewDataBinding {
    public ListBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
