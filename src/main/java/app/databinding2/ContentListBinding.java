/*
 * Abstract base that keeps an image, a RecyclerView and a text view given by a subclass
 * constructor, and tells ViewDataBinding it observes zero local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView textView;

    public ContentListBinding(Object obj, View vie, ImageView imageview, RecyclerView rec, AppCompatTextView appcomp) {
        super(obj, vie, 0);
        imageView = imageview;
        recyclerView = rec;
        textView = appcomp;
    }
}
