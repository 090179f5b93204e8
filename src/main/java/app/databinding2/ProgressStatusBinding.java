/*
 * Declares the views of a status layout as public final fields: a barrier, a frame, two
 * ConstraintLayouts, two groups, three images, a progress bar and eight text views. The
 * constructor stores its arguments by position, and several parameter names differ from the fields
 * they fill. A subclass must therefore pass views in field order rather than going by the
 * parameter names.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class ProgressStatusBinding extends ViewDataBinding {

    public final Barrier barrier;

    public final FrameLayout btnSetting;

    public final ConstraintLayout clVipProfile;

    public final ConstraintLayout clVipProfileOld;

    public final Group loadingGroup;

    public final Group errorGroup;

    public final ImageView ivCsBagde;

    public final ImageView errorIcon;

    public final ImageView emptyIcon;

    public final ProgressBar progressBar;

    public final V9TextView titleText;

    public final V9TextView tvAccountIDProfile;

    public final V9TextView messageText;

    public final V9TextView actionText;

    public final V9TextView hintText;

    public final V9TextView timeText;

    public final V9TextView countText;

    public final V9TextView labelText;

    public ProgressStatusBinding(Object _bindingComponent, View _root, Barrier barrier,
            FrameLayout frameContainer, ConstraintLayout contentLayout,
            ConstraintLayout emptyLayout, Group loadingGroup, Group errorGroup, ImageView statusIcon,
            ImageView errorIcon, ImageView emptyIcon, ProgressBar progressBar, V9TextView titleText,
            V9TextView subtitleText, V9TextView messageText, V9TextView actionText,
            V9TextView hintText, V9TextView timeText, V9TextView countText, V9TextView labelText) {
        // Passes 0 local observable-field slots to ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.barrier = barrier;
        // btnSetting receives the frameContainer argument.
        this.btnSetting = frameContainer;
        // clVipProfile takes contentLayout and clVipProfileOld takes emptyLayout; both are
        // ConstraintLayouts, so swapping them would still compile.
        this.clVipProfile = contentLayout;
        this.clVipProfileOld = emptyLayout;
        this.loadingGroup = loadingGroup;
        this.errorGroup = errorGroup;
        // ivCsBagde receives statusIcon, the first of three ImageView arguments.
        this.ivCsBagde = statusIcon;
        this.errorIcon = errorIcon;
        this.emptyIcon = emptyIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        // tvAccountIDProfile receives subtitleText, the second of eight V9TextView arguments.
        this.tvAccountIDProfile = subtitleText;
        this.messageText = messageText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.timeText = timeText;
        this.countText = countText;
        this.labelText = labelText;
    }
}
