/*
 * Reacts only to the end of AttachmentMenu animations and ignores start, repeat and cancel. Kind 0
 * redraws the gallery, camera and document items after an animation finishes. Any other kind
 * completes a hide: it takes the panel out of layout, calls onHidden() and then clears isHiding.
 */
package app.ui.listeners;

import android.view.View;
import android.animation.Animator;

import com.evdedex.infra.messaging_ui.uicomponents.AttachmentMenu;

public final class AttachmentMenuAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final AttachmentMenu attachmentMenu;

    public AttachmentMenuAnimatorListener(AttachmentMenu attachmentMenu, int kind) {
        this.kind = kind;
        this.attachmentMenu = attachmentMenu;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                attachmentMenu.galleryItem.invalidate();
                attachmentMenu.cameraItem.invalidate();
                attachmentMenu.documentItem.invalidate();
                return;
            default:
                // The isHiding flag is cleared only after onHidden() has run.
                attachmentMenu.panel.setVisibility(View.GONE);
                AttachmentMenu attachmentMenu2 = attachmentMenu;
                attachmentMenu2.onHidden();
                attachmentMenu2.isHiding = false;
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }
}
