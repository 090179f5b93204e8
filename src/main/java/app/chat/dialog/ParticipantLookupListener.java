package app.chat.dialog;

import db.TaskListener;

/**
 * Gets the conversation (UserUpdateCallback mode 0, was app.dispatch.TaggedCallback kind 24) or the dialog (mode 1,
 * kind 25) of a participant whose user id is not known. Lost: not in the tree: what the two kinds did with the row
 * found is nowhere; nothing is done.
 */
public final class ParticipantLookupListener implements TaskListener {
    public final Object owner;

    public ParticipantLookupListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
    }
}
