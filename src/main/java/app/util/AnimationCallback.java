/*
 * Animator listener whose mode picks one of two cleanups that run when an animation ends; start,
 * repeat and cancel only null-check their argument. In mode 0, target is a View and extra is a
 * FloatingPlayer, and the end hides that view and the player's view 16. In any other mode, target
 * is a GameItem and extra is its GameItemBinding, and the end resets that game's ObjectCache entry
 * and restores the favourite views. Android's Animator also calls onAnimationEnd after a cancel,
 * so the cleanup runs in both cases.
 */
package app.util;

import android.animation.Animator;
import android.view.View;

import java.util.HashMap;

import app.popup.ObjectCache;
import app.databinding2.GameItemBinding;
import app.product.item.GameItem;
import app.util.Views;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationCallback implements Animator.AnimatorListener {
    public final int mode;
    public final Object target;
    public final Object extra;

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int currentMode = mode;
        Object targetObj = extra;
        Object animatorObj = target;
        switch (currentMode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                    // The casts depend on the mode: a target or extra of the wrong type for mode 0
                    // throws ClassCastException here.
                    Views.hide((View) animatorObj);
                    FloatingPlayer player = (FloatingPlayer) targetObj;
                    // findView can return null, so the second view is hidden only when it exists.
                    View secondary = player.findView(16);
                    if (secondary != null) {
                        Views.hide(secondary);
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(animator, "animation");
                    HashMap cache = ObjectCache.cache;
                    Integer integer = ((GameItem) animatorObj).product.getGameId();
                    // The game's id maps to FALSE afterwards, and any earlier value under that id
                    // is overwritten.
                    ObjectCache.cache.put(integer, Boolean.FALSE);
                    GameItemBinding binding = (GameItemBinding) targetObj;
                    // Sets the background back to fully opaque, whatever alpha it had during the
                    // animation.
                    binding.ivFavoriteBg.setAlpha(1.0F);
                    View favorite = binding.ivFavorite;
                    Intrinsics.checkNotNullExpressionValue(favorite, "ivFavorite");
                    // GONE, so the favourite icon gives up its layout space.
                    favorite.setVisibility(View.GONE);
                    return;
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    /**
     * The arguments come in the order target, mode, extra, which differs from the field order.
     */
    public AnimationCallback(Object target, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }
}
