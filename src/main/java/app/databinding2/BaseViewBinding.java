/*
 * Abstract binding base that keeps no view references and tracks no observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding
extends ViewDataBinding {
    public BaseViewBinding(Object object, View view) {
        super(object, view, 0);
    }
}
