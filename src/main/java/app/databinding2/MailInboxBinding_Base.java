/*
 * Exposes the inbox layout's containers and controls: a mail RecyclerView, a Shimmer placeholder
 * layout, two extended floating action buttons, and an empty-state image and text. Each view is
 * passed once to the constructor and kept in a final field for the binding's life.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** Base of the generated binding MailInboxBinding: the views it hands up, named by their ids. */
public abstract class MailInboxBinding_Base extends ViewDataBinding {
    /**
     * Kept apart from the root handed to ViewDataBinding; the two arrive as separate arguments.
     */
    public final ConstraintLayout rootLayout;
    public final ExtendedFloatingActionButton fabCompose;
    public final ExtendedFloatingActionButton fabReadAll;
    public final ImageView ivNoMail;
    public final RecyclerView rvMail;
    public final ShimmerFrameLayout shimmerInboxLayout;
    public final AppCompatTextView tvNoMails;

    /**
     * fabCompose precedes fabReadAll and both are ExtendedFloatingActionButton, so their positions
     * cannot be swapped without crossing the two buttons.
     */
    protected MailInboxBinding_Base(Object bindingComponent, View root, ConstraintLayout rootLayout, ExtendedFloatingActionButton fabCompose, ExtendedFloatingActionButton fabReadAll, ImageView ivNoMail, RecyclerView rvMail, ShimmerFrameLayout shimmerInboxLayout, AppCompatTextView tvNoMails) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.fabCompose = fabCompose;
        this.fabReadAll = fabReadAll;
        this.ivNoMail = ivNoMail;
        this.rvMail = rvMail;
        this.shimmerInboxLayout = shimmerInboxLayout;
        this.tvNoMails = tvNoMails;
    }
}
