/*
 * Handles socket replies for many request types in one class, with an integer kind choosing the
 * behaviour of every method and what the owner object is cast to. A reply's declared type first
 * goes to withType, which for kinds 1, 4 and 12 may swap in a child handler for plain string
 * replies. parse then turns the JSON into a typed response, and onResponse acts on it by updating
 * callbacks, stores, subscriptions or the dialog sequence. onConnectionLost covers replies that
 * never arrive, and kinds 6 and 9 parse publish replies without acting on them.
 */
package app.request;

import android.os.Handler;
import android.text.TextUtils;

import app.chat.dialog.BrandConnection;
import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.ConversationStore;
import app.chat.dialog.DialogManager;
import app.chat.dialog.DialogSaveTask;
import app.chat.dialog.MessageEdit;
import app.chat.dialog.SequenceUpdateTask;
import app.chat.dialog.TtrBroadcastTask;
import app.chat.dialog.TimeoutTimer;
import controller.AppComponent;
import app.connection.ActionCallback;
import app.dispatch2.ConnectionsController;
import app.request.UserProfileStoreTask;
import app.util.SharedUtils;
import logging.Logger;
import app.messaging.ConversationFieldRequest;
import app.messaging.EditMessageRequest;
import app.messaging.GetUrlRequest;
import app.messaging.NewConversationRequest;
import requests.PublishRequest;
import app.messaging.SubscribeRequest;
import app.response.ResponseHandler;
import app.result.Outcome;
import app.socket.ConversationRequest;
import threading.SdkExecutor;
import app.upload.RelativePathResult;
import app.user.UserInfo;
import app.jalvedor.net.CommonUtils2;
import conversation.Originator;
import infra.AppSingleton;
import infra.DialogCallback;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestHandler extends ResponseHandler {

    /**
     * Owner by kind: 1 and 7 take a DialogActionRequest, 0, 3 and 11 the parent RequestHandler, 2
     * and 13 a ConversationRequest, 4 a GetUrlRequest, 10 an EditMessageRequest, 12 a
     * NewConversationRequest, 14 a PublishRequest, 15 a SubscribeRequest, and string replies for
     * unlisted kinds a ConversationFieldRequest; a mismatched owner throws ClassCastException.
     */
    public final int          kind;
    public final Object       owner;

    public RequestHandler(int kind, Object owner) { this.kind = kind; this.owner = owner; }

    /**
     * Only kinds 1, 4 and 12 produce a child, and only for the type StringResponse; the child
     * takes this handler as owner and reaches the request through owner.owner, with 1 mapping to
     * 0, 4 to 3 and 12 to 11.
     */
    public RequestHandler createNext(String type) {
        switch (kind) {
            case 1: return TextUtils.equals(type, "StringResponse") ? new RequestHandler(0, this) : null;
            case 4: return TextUtils.equals(type, "StringResponse") ? new RequestHandler(3, this) : null;
            case 12: return TextUtils.equals(type, "StringResponse") ? new RequestHandler(11, this) : null;
        }
        return null;
    }

    @Override
    public ResponseHandler withType(String type) {
        // Never returns null: when no child is built, this handler keeps the reply.
        switch (kind) {
            case 1:
            case 4:
            case 12:
                RequestHandler res = createNext(type);
                return res != null ? res : this;
        }
        return this;
    }

    @Override
    public String getType() {
        // Kinds 7, 13 and any kind not listed return null.
        switch (kind) {
            case 14: return "ms.PublishEventResponse";
            case 12: return "cm.RequestConversationResponse";
            case 0:
            case 3:
            case 5:
            case 8:
            case 11: return "StringResponse";
            case 15: return "cqm.SubscribeExConversationsResponse";
            case 10: return "userprofile.GetUserProfileResponse";
            case 9:
            case 6: return "ms.PublishEventResponse";
            case 2: return "GetClockResponse";
            case 1: return "ms.UploadToken";
            case 4: return ".ams.ms.BaseGenerateURL$Response";
        }
        return null;
    }

    @Override
    public void onConnectionLost() {
        // Only kinds 1, 4, 12 and 14 react to a closed socket; every other kind does nothing.
        switch (kind) {
            case 1:
                // Kind 1 reports a bare Exception through the request's callback, which has to be
                // set by then.
                Logger.debug("GenerateUploadTokenRequest", "Giving up - socket closed");
                ((DialogActionRequest)owner).callback.onError(new Exception());
                break;

            case 12:
                NewConversationRequest nc = (NewConversationRequest)owner;
                // Messages are failed only while the stored conversation for targetId still
                // carries this request's conversationId; a missing or replaced conversation leaves
                // them untouched.
                boolean res2 = nc.component.amsConversations.getConversation(nc.targetId) != null &&
                        nc.component.amsConversations.getConversation(nc.targetId).conversationId.equals(nc.conversationId);
                if (res2) {
                    Logger.error("NewConversationRequest", 173, CommonUtils2.appendAndGet(new StringBuilder(), nc.requestId, ": Request lost (socket closed) for newConversationRequest, Changing all messages of this conversation to error state"));
                    NewConversationRequest.failAll(nc);
                }
                break;

            case 4:
                GetUrlRequest gur = ((GetUrlRequest)owner);
                String message = CommonUtils2.buildWithLong("", gur.requestId, ": Request lost (socket closed) for get url.").toString();
                gur.listener.onUrlFailed(message);
                Logger.info("BaseGetUrlRequest", message);
                break;

            case 14:
                PublishRequest smr = (PublishRequest) owner;
                Logger.info("SendMessageRequest", smr.requestId + ": Request lost (socket closed) for send message request.");
                // The pending message is dropped from messageStore under the request id narrowed
                // to int.
                smr.component.repository.messageStore.remove((int) smr.requestId);
                break;
        }
    }

    /**
     * Every branch, the fallback included, builds a plain TextResponse, so the result does not
     * depend on kind.
     */
    public TextResponse parseStringResponse(JSONObject obj) throws JSONException {
        switch (kind) {
            case 0: return new TextResponse(obj);
            case 3: return new TextResponse(obj);
            case 5: return new TextResponse(obj);
            case 7: return new TextResponse(obj);
            case 8: return new TextResponse(obj);
            case 11: return new TextResponse(obj);
            case 13: return new TextResponse(obj);
        }
        return new TextResponse(obj);
    }

    public PublishEventResponse parsePublishResponse(JSONObject obj) throws JSONException {
        switch (kind) {
            case 9:
            case 6:
                return new PublishEventResponse(obj);
        }
        return new PublishEventResponse(obj);
    }

    @Override
    public Object parse(JSONObject response) throws JSONException {
        switch (kind) {
            case 14: return parsePublishResponse(response);
            case 12: return new NewConversationResponse(response);
            case 13:
            case 11:
            case 8:
            case 7:
            case 5:
            case 3:
            case 0: return parseStringResponse(response);
            case 15: return new SubscriptionResponse(response);
            case 10: return new UserProfileResponse(response);
            case 9:
            case 6: return parsePublishResponse(response);
            case 2:
                GetClockResponse res = null;
                try {
                    res = new GetClockResponse(response);
                } catch (JSONException e) {
                    Logger.error("ClockRequest", 196, "Error parsing get clock response", e);
                }
                return res;
            case 1:
                Logger.debug("GenerateUploadTokenRequest", "Got resolve response: " + response.optString("code"));
                // optString yields an empty string when code is absent, so only a code of 200
                // builds the token response; anything else returns null.
                return response.optString("code").equalsIgnoreCase("200") ? new GenerateUploadTokenResponse(response) : null;
            case 4: return new BodyResponse(response);
        }
        return parseStringResponse(response);
    }

    // Kinds 0, 3 and 11 are created by a parent handler, so their owner is that handler and the request is its owner.
    public boolean onStringResponse(TextResponse res) {
        // Returns true for every kind except 0 and 11, which return false when their code passes
        // the check (at most 201 for 0, below 400 for 11).
        String json = res.body;
        switch (kind) {
            // Kind 3 treats any string reply, whatever its code, as a failed URL lookup and passes
            // on the code and body.
            case 3:
                Logger.debug("BaseGetUrlRequest", "Received String response (" + res.code + ").");
                ((GetUrlRequest) ((RequestHandler) owner).owner).listener.onUrlFailed("response code: " + res.code + " error: " + json);
                return true;
            // Kinds 8 and 5 only hand the body to sendConcatenated with their own tags.
            case 8:
                SharedUtils.sendConcatenated("Got resolve response: ", json, "CsatRequest");
                return true;
            case 0:
                Logger.debug("GenerateUploadTokenRequest", "Received String response (" + res.code + ").");
                // Codes 200 and 201 pass; higher codes such as 204 count as bad and fail the
                // parent's request callback, which has to be set.
                if (res.code > 201) {
                    Logger.warn("GenerateUploadTokenRequest", "Received bad response (" + res.code + ").");
                    ((DialogActionRequest) ((RequestHandler) owner).owner).callback.onError(new Exception());
                    return true;
                }
                return false;
            case 7:
                // Kind 7 succeeds on any 2xx code; other codes reach onError with the code as its
                // message, and both paths skip a null callback.
                if (res.code >= 200 && res.code < 300) {
                    Logger.debug("CloseDialogRequest", "Succeeded, close dialog response code: " + res.code);
                    DialogCallback dc = ((DialogActionRequest)owner).callback;
                    if (dc != null) dc.onSuccess(res.code);
                } else {
                    Logger.error("CloseDialogRequest", 195, "Error, close dialog response code: " + res.code);
                    DialogCallback cdc = ((DialogActionRequest)owner).callback;
                    if (cdc != null) cdc.onError(new Exception(String.valueOf(res.code)));
                }
                return true;
            case 13:
                // For kind 13 the owner's payload carries the DialogCallback; the same 201 limit
                // splits failure from success, and the reply is logged either way.
                if (res.code > 201) {
                    Logger.warn("ResolveConversationRequest", "Received bad response (" + res.code + ").");
                    DialogCallback callback1 = (DialogCallback)((ConversationRequest)owner).payload;
                    if (callback1 != null) {
                        callback1.onError(new Exception("Failed to resolve conversation, response: " + res));
                    }
                } else {
                    DialogCallback callback2 = (DialogCallback)((ConversationRequest)owner).payload;
                    if (callback2 != null) callback2.onSuccess(json);
                }
                Logger.debug("ResolveConversationRequest", "Got resolve conversation response: " + res);
                return true;
            case 5:
                SharedUtils.sendConcatenated("Got change ttr response: ", json, "ChangeConversationTTRRequest");
                return true;
            case 11:
                Logger.info("NewConversationRequest", "Received String response (" + res.code + ").");
                // Only 400 and above fail every message of the conversation; lower codes return
                // false.
                if (res.code >= 400) {
                    Logger.error("NewConversationRequest", 174, "Bad response (" + res.code + ") for newConversationRequest, Changing all messages of this conversation to error state\nString response: " + Logger.describe(res));
                    NewConversationRequest.failAll((NewConversationRequest) ((RequestHandler) owner).owner);
                    return true;
                }
                return false;
            default:
                // Every unlisted kind is treated as a conversation-field update, using the 201
                // limit and the request's own log tag.
                if (res.code > 201) {
                    ConversationFieldRequest request = (ConversationFieldRequest) owner;
                    Logger.warn(request.logTag, "Received bad response ( " + res.code + " ).");
                    DialogCallback failed = request.callback;
                    if (failed != null) {
                        failed.onError(new Exception("Failed to update conversation field, response: " + res));
                    }
                } else {
                    ConversationFieldRequest request = (ConversationFieldRequest) owner;
                    Logger.debug(request.logTag, "Successfully updated conversation fields: " + res);
                    DialogCallback updated = request.callback;
                    if (updated != null) updated.onSuccess(json);
                }
                return true;
        }
    }

    @Override
    public boolean onResponse(Object res) {
        // Kinds 0, 1, 2, 4, 6, 9, 10, 12, 14 and 15 are handled here; every other kind has to
        // carry a TextResponse and goes to onStringResponse.
        switch (kind) {
            case 0: return onStringResponse((TextResponse) res);
            case 1:
                GenerateUploadTokenResponse genRes = (GenerateUploadTokenResponse) res;
                Logger.debug("GenerateUploadTokenRequest", "Got resolve response: " + Logger.describe(genRes.token));
                DialogActionRequest request = (DialogActionRequest)owner;
                // A null callback on the request throws here.
                request.callback.onSuccess(genRes.token);
                return true;
            case 10:
                UserProfileResponse response = (UserProfileResponse) res;
                
                Originator profile = response.profile;
                EditMessageRequest data = (EditMessageRequest) owner;
                // The requester's role is copied onto the fetched profile before it is wrapped,
                // and the label is copied onto the wrapper.
                profile.role = data.role;
                MessageEdit vm = new MessageEdit(profile);
                vm.label = data.label;
                
                ConversationStore queue = data.component.queue;
                // The in-memory profile map is updated first, keyed by userId so a repeat replaces
                // the older entry, and the database write runs later on SdkExecutor.
                queue.profiles.put(vm.userId, vm);
                SdkExecutor.submit(new UserProfileStoreTask(queue, vm));
                
                // Only role 2 triggers a dialog fetch for the conversation, whose result goes to
                // an ActionCallback built with this handler, 11 and the wrapped profile.
                if (data.role == 2) {
                    com.evdedex.infra.database.DataBaseCommand task = data.component.dialogs.createDialogFetch(data.conversationId);
                    task.listener = new ActionCallback(this, 11, vm);
                    task.execute();
                }
                
                return true;
            case 14: 
            case 9: 
            case 6:
                onSendMessageResponse((PublishEventResponse) res);
                return true;
            case 2:
                GetClockResponse clockResponse = (GetClockResponse) res;
                // offset is local time minus server time: a local 1,000,500 ms against a server
                // 1,000,000 ms gives 500, meaning the device runs 500 ms ahead.
                long offset = System.currentTimeMillis() - clockResponse.clock.tillWhen;
                Logger.debug("ClockRequest", "The clock diff is " + offset);
                // For kind 2 the owner's payload is the ConnectionsController; the offset goes to
                // the matching connection when one exists and to UserInfo.clockDiff in every case.
                ConnectionsController set = (ConnectionsController) ((ConversationRequest)owner).payload;
                BrandConnection ac = set.getConnection(((ConversationRequest)owner).conversationId);
                if (ac != null) ac.lastUpdated = offset;
                
                UserInfo.clockDiff = offset;
                return true;
            case 4:
                RelativePathResult path = ((BodyResponse)res).body;
                // A body without a relative path is reported as a failure rather than a URL.
                if (path.relativePath == null) {
                    ((GetUrlRequest)owner).listener.onUrlFailed("No relative path returned!!");
                } else {
                    ((GetUrlRequest)owner).listener.onUrlReady(new app.urls.UrlResult(path));
                }
                return true;
            case 12:
                NewConversationResponse cir = (NewConversationResponse)res;
                Outcome conversation = cir.conversation;
                String dialogId = conversation.conversationId;
                // Any 2xx code completes the request as successful with the returned conversation
                // id; other codes complete it as failed with the code and the conversation's text.
                if (cir.code >= 200 && cir.code < 300) {
                    Logger.debug("NewConversationRequest", "Succeeded, create conversation response code: " + cir.code);
                    NewConversationRequest.complete((NewConversationRequest)owner, dialogId, true, null, null);
                } else {
                    Logger.error("NewConversationRequest", 172, "Error, create conversation response code: " + cir.code);
                    NewConversationRequest.complete((NewConversationRequest)owner, dialogId, false, cir.code, conversation.toString());
                }
                return true;
            case 15:
                String id = ((SubscriptionResponse)res).subscription.separator;
                // An empty or null subscription id ends handling without touching the map or the
                // connection.
                if (TextUtils.isEmpty(id)) {
                    Logger.warn("SubscribeExConversationsRequest", "No subscription Id! can't get updates!");
                    return true;
                }

                // drop any older subscription id that maps to the same target before storing the new one
                ConnectionsController config = ((SubscribeRequest)owner).config;
                // Every entry whose value equals targetId is removed through the iterator, which
                // keeps the loop clear of ConcurrentModificationException; afterwards the new id
                // is the only one mapping to the target.
                Iterator iterator = ((Map) config.map).entrySet().iterator();
                while (iterator.hasNext()) {
                    if (((Map.Entry) iterator.next()).getValue().equals(((SubscribeRequest)owner).targetId)) {
                        iterator.remove();
                    }
                }
                ((Map) config.map).put(id, ((SubscribeRequest)owner).targetId);
                BrandConnection connection = ((SubscribeRequest)owner).config.getConnection(((SubscribeRequest)owner).targetId);
                // The connection is enabled only when the controller knows the target; the id is
                // stored either way.
                if (connection == null) return true;
                connection.enabled = true;
                return true;
        }
        
        return onStringResponse((TextResponse) res);
    }



    /**
     * Kinds 6 and 9 return at once. For other kinds the owner is a PublishRequest, and the reply
     * drives, in order, a resend task, the dialog's server sequence, removal of the pending
     * message and the time-to-respond notice.
     */
    public void onSendMessageResponse(PublishEventResponse response) {
        switch (kind) {
            case 6:
            case 9:
                return;
        }
        
        PublishRequest request = (PublishRequest) owner;
        int sequence = response.sequence;
        Logger.info("SendMessageRequest", "Got send message response eventId = " + request.eventId + ", with sequence = " + sequence);
        AppComponent component = request.component;
        // The resend task is queued before any sequence checks, with the reply's sequence widened
        // to long.
        SdkExecutor.submit(new app.chat.dialog.ResendMessagesTask(component.repository, (long) sequence, request.eventId));
        DialogManager tasks = component.dialogs;
        ConversationSession dialog = tasks.findDialog(request.dialogId);
        // With no open dialog, or a sequence equal to the stored one, sequence tracking is
        // skipped.
        if (dialog != null && dialog.lastServerSequence != sequence) {
            long lastSequence = dialog.lastServerSequence;
            boolean wasConsumed;
            // An exactly next sequence advances at once; any other, including -1 from a reply
            // without a sequence, is parked in waitedSequences. With last 5, a reply of 6 moves to
            // 6, while 8 is parked.
            if (1L + lastSequence == sequence) {
                if (sequence > dialog.lastServerSequence) {
                    dialog.lastServerSequence = sequence;
                }
                Logger.debug("AmsDialogs", "Got an expected sequence!! last sequence = " + lastSequence +
                        " (1) , new current sequence : " + sequence);
                wasConsumed = true;
            } else {
                Logger.debug("AmsDialogs", "Failed! Got an unexpected sequence!! last sequence = " + lastSequence +
                        " (1),  new unexpected sequence : " + sequence);
                tasks.waitedSequences.add(sequence);
                wasConsumed = false;
            }
            // sequences that arrived early are applied once the gap before them is closed
            int expectedSequence = dialog.lastServerSequence + 1;
            HashSet<Integer> consumedWaitedSequences = new HashSet<>();
            // Parked sequences continue the run: with last 6 and {7, 8, 10} parked, the loop stops
            // at 8, removes 7 and 8, and leaves 10 waiting.
            while (tasks.waitedSequences.contains(expectedSequence)) {
                Logger.debug("AmsDialogs", "Waited sequence " + expectedSequence + " this is the new last server sequence!");
                consumedWaitedSequences.add(expectedSequence);
                if (expectedSequence > dialog.lastServerSequence) {
                    dialog.lastServerSequence = expectedSequence;
                }
                expectedSequence = expectedSequence + 1;
                wasConsumed = true;
            }
            if (!consumedWaitedSequences.isEmpty()) {
                tasks.waitedSequences.removeAll(consumedWaitedSequences);
            }
            // The dialog is saved only when its last sequence moved, either directly or through
            // parked ones.
            if (wasConsumed) {
                Logger.debug("AmsDialogs", "Running update last server sequence in db command. new last sequence = "
                        + dialog.lastServerSequence);
                SdkExecutor.submit(new DialogSaveTask(tasks, dialog, 0));
            }
        }

        // The pending message is removed whether or not a dialog was found.
        component.repository.messageStore.remove((int) request.requestId);
        
        String targetId = request.targetId;
        Conversation c = component.amsConversations.getConversation(targetId);
        if (c != null) {
            // schedule the time-to-respond notice for this conversation
            TimeoutTimer timer = c.timer;
            Logger.debug("TTRManager", "showTTR: start");
            // The notice is skipped for automatic messages or while a post-survey disables it, and
            // off-hours handling takes over when handleOffHours returns true.
            if (!TimeoutTimer.disableForAutoMessages(targetId) && !TimeoutTimer.disableForPostSurvey()) {
                if (timer.handleOffHours(timer.delayTillWhen, targetId)) {
                    Logger.debug("TTRManager", "showTTR: we're in off hours");
                } else {
                    Logger.debug("TTRManager", "showTTR: showing TTR");
                    // A non-positive effectiveTtr is recalculated once; if it is still not
                    // positive, nothing is scheduled.
                    if (timer.effectiveTtr <= 0L) {
                        Logger.debug("TTRManager", "showTTR: effectiveTTR is < 0. Recalculate");
                        timer.effectiveTtr = timer.calculateEffectiveTtr();
                    }
                    Logger.debug("TTRManager", "showTTR: effectiveTTR = " + timer.effectiveTtr);
                    if (timer.effectiveTtr > 0L) {
                        long delay = timer.computeDelay();
                        Logger.debug("TTRManager", "ttrDisplayDelay " + delay);
                        // A negative delay schedules nothing.
                        if (delay >= 0L) {
                            AppSingleton instance = AppSingleton.instance;
                            Handler handler = instance.mainHandler;
                            // The task stored in timer.conversation is removed first, so repeated
                            // replies replace the pending notice instead of stacking; without a
                            // main handler the new task is stored but never posted.
                            if (handler != null) {
                                handler.removeCallbacks(timer.conversation);
                            }
                            TtrBroadcastTask task = timer.conversation = new TtrBroadcastTask(timer, timer.clockDiff, timer.effectiveTtr, targetId);
                            if (handler != null) {
                                handler.postDelayed(task, delay);
                            }
                        }
                    }
                }
            }
        }
    }
}
