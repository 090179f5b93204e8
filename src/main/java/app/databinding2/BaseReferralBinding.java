/*
 * Exposes five views, a CoordinatorLayout, a ConstraintLayout, two ImageView fields and a
 * V9TextView, as public final fields set by the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding DialogReferAFriendQrBinding: the views it hands up, named by their ids. */
public abstract class BaseReferralBinding extends ViewDataBinding {
    /**
     * container is stored from its own parameter. The root View goes only to ViewDataBinding and
     * is not kept in any field here.
     */
    public final CoordinatorLayout container;
    public final ConstraintLayout clCopyCode;
    public final ImageView imageQR;
    public final ImageView ivClose;
    public final V9TextView tvYourCode;

    protected BaseReferralBinding(Object bindingComponent, View root, CoordinatorLayout container, ConstraintLayout clCopyCode, ImageView imageQR, ImageView ivClose, V9TextView tvYourCode) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.clCopyCode = clCopyCode;
        this.imageQR = imageQR;
        this.ivClose = ivClose;
        this.tvYourCode = tvYourCode;
    }
}
