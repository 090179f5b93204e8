/*
 * Abstract base that holds an inbox navigation item's container and two text views, with no
 * observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class InboxNavBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final V9TextView tvCount;

    @NonNull
    public final V9TextView typeMessage;

    public InboxNavBindingBase(Object _bindingComponent, View _root,
                               @NonNull LinearLayoutCompat container, @NonNull V9TextView title,
                               @NonNull V9TextView typeMessage) {
        // Zero local field slots, so nothing here is observed.
        super(_bindingComponent, _root, 0);
        this.container = container;
        // The constructor parameter named title is the view stored in tvCount.
        this.tvCount = title;
        this.typeMessage = typeMessage;
    }


}
