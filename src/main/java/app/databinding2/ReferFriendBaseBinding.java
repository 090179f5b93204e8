package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding ReferFriendBinding: the views it hands up, named by their ids. */
public abstract class ReferFriendBaseBinding extends ViewDataBinding {
    public final ImageView ivReferFriend;

    protected ReferFriendBaseBinding(Object bindingComponent, View root, ImageView ivReferFriend) {
        super(bindingComponent, root, 0);
        this.ivReferFriend = ivReferFriend;
    }
}
