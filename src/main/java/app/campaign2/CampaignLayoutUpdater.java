/*
 * Switches the home campaign view between full parent width and content width, using the fragment
 * to reach its draggable view and the binding to reach the view's layout params. applyLayoutWidth
 * is the class's only operation and may be called again with either value.
 */
package app.campaign2;

import android.view.View;
import android.view.ViewGroup;

import com.v9.app.ui.home.HomeFragment;

import app.databinding2.HomeBaseBinding;

import app.ui.drag.DraggableView;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignLayoutUpdater {
    public final HomeBaseBinding binding;
    public final HomeFragment fragment;

    public CampaignLayoutUpdater(HomeFragment homeFragment, HomeBaseBinding binding) {
        this.fragment = homeFragment;
        this.binding = binding;
    }

    public final void applyLayoutWidth(boolean fullWidth) {
        // Going full width also moves the dragged campaign view back to its origin
        if (fullWidth) {
            HomeFragment homeFragment = this.fragment;
            DraggableView xDragView = homeFragment.dvCampaignShort;
            if (xDragView == null) {
                // Throws UninitializedPropertyAccessException if dvCampaignShort was never set. If
                // the draggable has no view attached, that axis is left alone.
                Intrinsics.throwUninitializedPropertyAccessException("dvCampaignShort");
                throw null;
            }
            View xView = xDragView.view;
            if (xView != null) {
                xView.setTranslationX(0.0f);
            }
            DraggableView yDragView = homeFragment.dvCampaignShort;
            if (yDragView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dvCampaignShort");
                throw null;
            }
            View yView = yDragView.view;
            if (yView != null) {
                yView.setTranslationY(0.0f);
            }
        }
        ViewGroup.LayoutParams layoutParams = this.binding.campaignBinding.getRoot().getLayoutParams();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. The width is written into the params object
        // the root already holds, and a root with no params throws NullPointerException.
        layoutParams.width = fullWidth ? -1 : -2;
    }
}
