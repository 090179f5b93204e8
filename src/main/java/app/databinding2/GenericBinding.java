/*
 * Abstract binding base holding one untyped value and passing its observable-field count through
 * unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GenericBinding
extends ViewDataBinding {
    public final Object value;

    public GenericBinding(Object object, View view, int n, Object object2) {
        super(object, view, n);
        this.value = object2;
    }
}
