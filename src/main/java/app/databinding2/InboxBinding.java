/*
 * Holds a notifications list screen's views as public final fields: the container, a read-all
 * floating button, the list, a shimmer placeholder, and the empty-state image and text. A subclass
 * fills them once through the protected constructor.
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

/** Base of the generated binding NotificationsBindingImpl: the views it hands up, named by their ids. */
public abstract class InboxBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    /**
     * An ExtendedFloatingActionButton, so its extend and shrink calls are available through this
     * field.
     */
    public final ExtendedFloatingActionButton fabReadAll;
    public final ImageView ivNoNotifications;
    public final RecyclerView rvNotifications;
    public final ShimmerFrameLayout shimmerNotificationLayout;
    public final AppCompatTextView tvNoNotifications;

    /**
     * Arguments are stored by position; zero local fields means no observable slots are reserved.
     */
    protected InboxBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout, ExtendedFloatingActionButton fabReadAll, ImageView ivNoNotifications, RecyclerView rvNotifications, ShimmerFrameLayout shimmerNotificationLayout, AppCompatTextView tvNoNotifications) {
        super(bindingComponent, root, 0);
        this.constraintLayout = constraintLayout;
        this.fabReadAll = fabReadAll;
        this.ivNoNotifications = ivNoNotifications;
        this.rvNotifications = rvNotifications;
        this.shimmerNotificationLayout = shimmerNotificationLayout;
        this.tvNoNotifications = tvNoNotifications;
    }
}
