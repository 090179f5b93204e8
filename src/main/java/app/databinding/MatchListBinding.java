/*
 * Abstract data-binding base class for a list layout. It holds two constraint layouts, two image
 * icons, a recycler list, a label and a count text, plus a ViewCallback handler. A concrete
 * subclass supplies the views through the constructor and implements setHandler to store and apply
 * the handler.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.ViewCallback;

public abstract class MatchListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    
    @NonNull
    public final android.widget.ImageView leftIcon;
    
    @NonNull
    public final android.widget.ImageView rightIcon;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    
    @NonNull
    public final android.widget.TextView labelText;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    
    /**
     * Public and mutable; it is expected to be written through setHandler by the subclass.
     */
    public ViewCallback handler;
    
    public MatchListBinding(@Nullable Object bindingComponent, @NonNull android.view.View root, androidx.constraintlayout.widget.ConstraintLayout topLayout, androidx.constraintlayout.widget.ConstraintLayout bottomLayout, android.widget.ImageView leftIcon, android.widget.ImageView rightIcon, androidx.recyclerview.widget.RecyclerView listView, android.widget.TextView labelText, androidx.appcompat.widget.AppCompatTextView countText) {
        // Passing 0 tells ViewDataBinding that no observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.listView = listView;
        this.labelText = labelText;
        this.countText = countText;
    }
    
    /**
     * Declared here only; its behaviour depends entirely on the implementing subclass.
     */
    public abstract void setHandler(@Nullable ViewCallback handler);
}
