/*
 * Base binding holding an AppCompatImageView and a RecyclerView, each assigned once by a subclass
 * constructor; the 0 passed to ViewDataBinding means no observable local fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;


    /**
     * BankCardListBinding fills these from its slots 1 and 2.
     */
    public ImageRecyclerBinding(Object _bindingComponent, View _root,
                                   AppCompatImageView imageView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
