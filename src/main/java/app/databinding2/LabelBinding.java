/*
 * Abstract binding base for a label layout: the constructor stores a LinearLayoutCompat container
 * and its V9TextView as final fields and registers no observable fields with the base.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class LabelBinding
extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final LinearLayoutCompat container;
    public final V9TextView textView;

    public LabelBinding(Object object, View view, LinearLayoutCompat linearLayoutCompat, V9TextView v9TextView) {
        super(object, view, 0);
        this.container = linearLayoutCompat;
        this.textView = v9TextView;
    }
}
