/*
 * Receives a stored participant profile, a MessageEdit or null, and decides whether fresh details
 * must be fetched. Both modes follow the same steps and differ only in the target object, the log
 * tags and how the dialog lookup is built. A missing profile gets a placeholder that is cached and
 * persisted. A profile with some name and no forced update goes straight to the callback.
 * Otherwise a request is made by user id if there is one, or else a dialog lookup runs and
 * ParticipantLookupListener continues from there.
 */
package app.chat.dialog;

import android.text.TextUtils;

import com.evdedex.infra.database.DataBaseCommand;
import app.connection.ConversationStore;
import app.connection.UserDataCallback;
import app.connection.AgentProfileRequest;
import controller.AppComponent;
import app.ui.listeners.ConversationActions;
import db.TaskListener;
import infra.DialogCallback;
import logging.Logger;
import app.request.UserProfileStoreTask;
import threading.SdkExecutor;

public final class UserUpdateCallback implements TaskListener {
    public final boolean isAuthenticated;
    public final boolean forceUpdate;
    public final String userId;
    public final String dialogId;
    public final String brand;
    public final int participantType;
    public final int mode;
    /**
     * Assigned from the constructor's UserDataCallback and possibly null. It is checked before the
     * early success call and handed to the profile request as is.
     */
    public final DialogCallback callback;
    /**
     * Its type must match the mode: ConversationActions for mode 0 and ConversationStore
     * otherwise. A mismatch throws ClassCastException.
     */
    public final Object target;

    public UserUpdateCallback(Object target, int type,
                              String userId, String dialogId, String brand, boolean authenticated, UserDataCallback callback, boolean force, int num) {
        this.mode = num;
        this.target = target;
        this.participantType = type;
        this.userId = userId;
        this.dialogId = dialogId;
        this.brand = brand;
        this.isAuthenticated = authenticated;
        this.callback = callback;
        this.forceUpdate = force;
    }

    @Override
    public final void onResult(Object data) {
        DialogCallback dc = this.callback;
        switch (this.mode) {
            case 0: {
                ConversationActions actions = (ConversationActions) this.target;
                int participantType = this.participantType;
                String userId = this.userId;
                String dialogId = this.dialogId;
                String brand = this.brand;
                boolean auth = this.isAuthenticated;
                MessageEdit edit = (MessageEdit) data;
                AppComponent component = actions.controller;
                // The placeholder is built from two empty strings plus the participant type. Here
                // it is posted for storage before being cached in profiles; the other mode caches
                // it first.
                if (edit == null) {
                    edit = new MessageEdit("", "", participantType);
                    edit.userId = userId;
                    SdkExecutor.post(new UserProfileStoreTask(component.queue, edit));
                    component.queue.profiles.put(edit.userId, edit);
                    Logger.info("ConversationUtils", "First time bringing information for another participant that joined conversation " + dialogId);
                } else {
                    // Names count as missing only when all three are empty. A nickname alone, for
                    // example, returns early unless forceUpdate is set.
                    boolean emptyNames = TextUtils.isEmpty(edit.firstName) && TextUtils.isEmpty(edit.lastName) && TextUtils.isEmpty(edit.nickname);
                    if (!emptyNames && !this.forceUpdate) {
                        // When a placeholder was just created, this early success does not happen;
                        // completion comes through the request below.
                        if (dc != null) {
                            dc.onSuccess(edit);
                        }
                        return;
                    }
                }

                // The user id takes priority, and a dialog lookup runs only when it is empty.
                if (!TextUtils.isEmpty(userId)) {
                    AgentProfileRequest operation = new AgentProfileRequest(actions.controller, brand, userId, dialogId, auth);
                    operation.callback = dc;
                    operation.execute();
                } else if (TextUtils.isEmpty(dialogId)) {
                    // With both ids empty, nothing is requested and the callback is never called.
                    Logger.debug("ConversationUtils", "sendUpdateUserRequest: no dialog id");
                } else {
                    ConversationManager2 mapping = component.amsConversations;
                    mapping.getClass();
                    // This mode finds the dialog through a query on the conversation mapping, with
                    // 1 as the query mode. The other mode asks the dialogs repository directly.
                    DataBaseCommand wrapper = new DataBaseCommand(new ConversationQuery(mapping, dialogId, 1));
                    wrapper.listener = new ParticipantLookupListener(actions);
                    wrapper.execute();
                }
                return;
            }
            default: {
                ConversationStore store = (ConversationStore) this.target;
                int participantType = this.participantType;
                String userId = this.userId;
                String dialogId = this.dialogId;
                String brand = this.brand;
                boolean auth = this.isAuthenticated;
                MessageEdit edit = (MessageEdit) data;
                Object targetRef = store.target;
                if (edit == null) {
                    edit = new MessageEdit("", "", participantType);
                    edit.userId = userId;
                    // The store's own target must be an AppComponent, or these casts throw
                    // ClassCastException.
                    AppComponent component = (AppComponent) targetRef;
                    component.queue.profiles.put(edit.userId, edit);
                    SdkExecutor.post(new UserProfileStoreTask(component.queue, edit));
                    Logger.info("DialogUtils", "First time bringing information for another participant that joined dialog " + dialogId);
                } else {
                    boolean emptyNames = TextUtils.isEmpty(edit.firstName) && TextUtils.isEmpty(edit.lastName) && TextUtils.isEmpty(edit.nickname);
                    if (!emptyNames && !this.forceUpdate) {
                        if (dc != null) {
                            dc.onSuccess(edit);
                        }
                        return;
                    }
                }

                if (!TextUtils.isEmpty(userId)) {
                    AgentProfileRequest operation = new AgentProfileRequest((AppComponent) targetRef, brand, userId, dialogId, auth);
                    operation.callback = dc;
                    operation.execute();
                } else if (TextUtils.isEmpty(dialogId)) {
                    Logger.debug("DialogUtils", "sendUpdateUserRequest: no dialog id");
                } else {
                    AppComponent component = (AppComponent) targetRef;
                    DataBaseCommand wrapper = component.dialogs.createDialogFetch(dialogId);
                    wrapper.listener = new ParticipantLookupListener(store);
                    wrapper.execute();
                }
                return;
            }
        }
    }
}
