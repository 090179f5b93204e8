/*
 * Data-binding base class that holds typed references to the views of one layout: a text view, two
 * buttons, a header constraint layout, a recycler list and two more text views. It also exposes a
 * ViewCallback handler. The concrete subclass finds the views, passes them into this constructor
 * and implements bindViewModel. Its executeBindings pass then reads the handler and wires it to
 * the two buttons.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.ViewCallback;

public abstract class JalveDorBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView betSubmission;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton leftButton;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton rightButton;
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout2;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contentsList;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText2;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView toWinText;
    
    /**
     * Public and non-final. The subclass's bindViewModel writes it, and the next executeBindings
     * pass reads it to build the buttons' click listener.
     */
    public ViewCallback handler;
    
    public JalveDorBinding(@Nullable Object bindingComponent, @NonNull android.view.View root, androidx.appcompat.widget.AppCompatTextView betSubmission, androidx.appcompat.widget.AppCompatButton leftButton, androidx.appcompat.widget.AppCompatButton rightButton, androidx.constraintlayout.widget.ConstraintLayout headerLayout2, androidx.recyclerview.widget.RecyclerView contentsList, androidx.appcompat.widget.AppCompatTextView titleText2, androidx.appcompat.widget.AppCompatTextView toWinText) {
        // The 0 is the local observable field count passed to ViewDataBinding. No observable
        // fields are tracked, which is why the subclass's onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.betSubmission = betSubmission;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.headerLayout2 = headerLayout2;
        this.contentsList = contentsList;
        this.titleText2 = titleText2;
        this.toWinText = toWinText;
    }
    
    /**
     * Implementations store the handler, set a dirty bit and request a rebind. The handler
     * therefore reaches the buttons only on the next executeBindings pass.
     */
    public abstract void bindViewModel(@Nullable ViewCallback handler);
}
