package app.ui.clicks;

import logging.Logger;
import securedform.SecuredFormFragment;

/**
 * Gives the secured (PCI) form's activity back the orientation saved in oldOrientation, then tells the form's callback
 * (the conversation screen) so it can close the form (ConversationReceiver when the conversation closes, PciWebInterface after a submit). The target must
 * be the SecuredFormFragment.
 */
public final class OrientationRestoreTask implements Runnable {
    public final Object target;

    public OrientationRestoreTask(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        SecuredFormFragment securedFormFragment = (SecuredFormFragment) target;
        Logger.debug("SecuredFormFragment", "restoreOriginalOrientation: oldOrientation = " + securedFormFragment.oldOrientation);
        securedFormFragment.requireActivity().setRequestedOrientation(securedFormFragment.oldOrientation);
        // The screen closes the form (its onRetry: the form's title goes, the child back stack is popped).
        securedFormFragment.securedFormCallback.onRetry();
    }
}
