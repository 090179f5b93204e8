package app.chat.dialog;

import java.util.ArrayList;

import app.request.TrackedRequest;

/**
 * The publish requests of a dialog that is still PENDING (queued by SendMessageWithUrlCommand until
 * the dialog opens). Their messages stay PENDING in the store, so ResendMessagesTask sends them once
 * the dialog is open.
 */
public final class PendingRequests {
    public final ArrayList<TrackedRequest> items = new ArrayList<>();
}
