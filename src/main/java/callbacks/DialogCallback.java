package callbacks;

/**
 * The end of a messaging event notification's processing (MessagingEventNotificationHandler: the handler, the
 * notification, kind 2, the dialog id; a merged callback). Lost: not in the tree: what kind 2 did with the processed
 * dialog or the failure is nowhere (no other kind or caller of this callback is in the tree); nothing is done.
 */
public final class DialogCallback implements infra.DialogCallback {

    public DialogCallback(Object handler, Object notification, int kind, String dialogId) {
    }

    @Override
    public final void onSuccess(Object response) {
    }

    @Override
    public final void onError(Throwable error) {
    }
}
