/*
 * Abstract base that holds two text views of a section header, with no observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class SectionHeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final V9TextView tvMore;

    @NonNull
    public final V9TextView typeMessage;

    public SectionHeaderBaseBinding(Object _bindingComponent, View _root,
                                    @NonNull V9TextView title, @NonNull V9TextView typeMessage) {
        // Zero local field slots, so nothing here is observed.
        super(_bindingComponent, _root, 0);
        // The constructor parameter named title is the view stored in tvMore.
        this.tvMore = title;
        this.typeMessage = typeMessage;
    }


}
