/*
 * Asks the server to create a new conversation and rolls back the temporary conversation and
 * dialog the client set up for it when the request fails. getData builds a ConversationRequest
 * from the app id, TTR type, skill and the current campaign info. The response handler logs
 * cm.RequestConversationResponse codes and routes a StringResponse to a nested handler that
 * triggers the rollback on codes of 400 or more. If the request is given up while the target's
 * current conversation is still the temporary one, the same rollback runs.
 * failConversationAnsMessages closes that conversation and dialog and marks the dialog's messages
 * ERROR.
 */
package com.evdedex.messaging.network.socket.requests;

import android.text.TextUtils;

import com.evdedex.api.request.BaseAMSSocketRequest;
import app.request.ConversationRequest;
import app.request.TextResponse;
import com.evdedex.api.request.RequestConversation;
import app.model2.TtrType;
import infra.CampaignInfo;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.BaseResponseHandler;
import controller.AppComponent;
import app.chat.dialog.ConversationData;
import app.chat.dialog.MessagingChatMessage;
import app.chat.dialog.MessageState;

import org.json.JSONException;
import org.json.JSONObject;

public class NewConversationRequest extends BaseAMSSocketRequest<RequestConversation.Response, NewConversationRequest> {

    private static final String TAG = "NewConversationRequest";
    /**
     * Key for the current-conversation lookup and the message update; mBrandId is what goes into
     * the request body.
     */
    private final String mTargetId;
    private final String mBrandId;
    /**
     * These defaults are sent unless the chained setters replace them before serialization.
     */
    private String appId = "";
    private TtrType ttrType = TtrType.NORMAL;
    private String skill = "";
    private final AppComponent mController;
    /**
     * Client-side placeholder ids; the rollback compares against mTempConversationId and closes
     * both records.
     */
    private String mTempConversationId;
    private String mTempDialogId;

    public NewConversationRequest(AppComponent controller, String targetId, String brandId, String tempConvId, String tempDialogId) {
        super(controller.accounts.getConnectionUrl(brandId));
        this.mController = controller;
        this.mBrandId = brandId;
        this.mTargetId = targetId;
        this.mTempConversationId = tempConvId;
        this.mTempDialogId = tempDialogId;
    }

    public NewConversationRequest setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public NewConversationRequest setTtrType(TtrType ttrType) {
        this.ttrType = ttrType;
        return this;
    }

    public NewConversationRequest setSkill(String skill) {
        this.skill = skill;
        return this;
    }

    @Override
    protected String getData() {
        // Campaign info is read when the request is serialized, not at construction, so changes to
        // viewParams made before sending are included.
        CampaignInfo campaignInfo = mController.viewParams.campaignInfo;
        LPMobileLog.d(TAG, "getData: campaignInfo = " + campaignInfo);
        return new ConversationRequest(appId, ttrType, mBrandId, skill, campaignInfo).build(getRequestId());
    }

    @Override
    protected String getRequestName() {
        return TAG;
    }

    @Override
    protected BaseResponseHandler<RequestConversation.Response, NewConversationRequest> getResponseHandler() {
        return new BaseResponseHandler<RequestConversation.Response, NewConversationRequest>() {
            @Override
            protected boolean handle(RequestConversation.Response response) {
                // Only logs; a non-2xx code here does not roll anything back, unlike a
                // StringResponse of 400 or more or a give-up.
                if (response.code >= 200 && response.code < 300) {
                    LPMobileLog.d(TAG, "Succeeded, create conversation response code: " + response.code);
                } else {
                    LPMobileLog.e(TAG, "Error, create conversation response code: " + response.code);
                }
                return true;
            }

            @Override
            protected void giveUp() {
                super.giveUp();
                // After the base give-up logic, the rollback runs only if the target's current
                // conversation still has the temporary id; if none exists or its id no longer
                // matches, nothing is failed.
                if (isConversationWaitingForResponse()) {
                    LPMobileLog.e(TAG, NewConversationRequest.this.getRequestId() +
                            ": Request lost (socket closed) for newConversationRequest, " +
                            "Changing all messages of this conversation to error state");
                    failConversationAnsMessages();
                }
            }

            @Override
            protected RequestConversation.Response parse(JSONObject jsonObject) throws JSONException {
                return new RequestConversation.Response(jsonObject);
            }

            @Override
            public BaseResponseHandler getResponseByExpectedType(String expectedMessageType) {

                // A handler for the reported type is preferred; when none is supported, this
                // handler processes the message itself.
                final BaseResponseHandler responseHandlerOfExpectedType = getSupportedResponseHandler(expectedMessageType);

                return responseHandlerOfExpectedType != null ? responseHandlerOfExpectedType : this;
            }

            /**
             * Will be invoked when a response type different than the one we initiated request for is
             * received on error types.
             * In case a "StringResponse" message is received,
             * the request is invalid, so the conversation and its messages should be changed to error state.
             *
             * @param expectedMessageType Possibly "StringResponse".
             * @return a handler for "StringResponse", otherwise the superclass result.
             */
            @Override
            protected BaseResponseHandler getSupportedResponseHandler(String expectedMessageType) {
                // TextUtils.equals accepts null, so a missing type falls through to the
                // superclass.
                if (TextUtils.equals(expectedMessageType, "StringResponse")) {
                    return new BaseResponseHandler<TextResponse, NewConversationRequest>() {
                        @Override
                        protected TextResponse parse(JSONObject jsonObject) throws JSONException {
                            return new TextResponse(jsonObject);
                        }

                        @Override
                        protected boolean handle(TextResponse stringResp) {
                            LPMobileLog.i(TAG, "Received String response (" + stringResp.code + ").");
                            // Codes of 400 and up roll back and return true: 404 fails the
                            // conversation, while 200 only logs and returns false without changing
                            // any state.
                            if (stringResp.code >= 400) {
                                LPMobileLog.e(TAG, "Bad response (" + stringResp.code + ") for newConversationRequest, " +
                                        "Changing all messages of this conversation to error state\n" + "String response: " + stringResp);
                                failConversationAnsMessages();
                                return true;
                            }
                            return false;
                        }

                        @Override
                        public String getAPIResponseType() {
                            return "StringResponse";
                        }
                    };
                }
                return super.getSupportedResponseHandler(expectedMessageType);
            }

            @Override
            public String getAPIResponseType() {
                return "cm.RequestConversationResponse";
            }
        };
    }

    /**
     * Closes the pending conversation and dialog and sets the messages of the temporary dialog to
     * {@link MessagingChatMessage.MessageState#ERROR} state.
     */
    private void failConversationAnsMessages() {
        // Identifies the temporary conversation by this request's id, the temporary conversation
        // id, the brand and the target.
        ConversationData data = new ConversationData();
        data.requestId = getRequestId();
        data.conversationId = mTempConversationId;
        data.brandId = mBrandId;
        data.targetId = mTargetId;

        // The dialog is looked up by mTempDialogId when this runs, and the message update uses the
        // target and that same dialog id, so all three steps act on the temporary records.
        mController.amsConversations.closeConversationAsync(data, false).execute();
        mController.dialogs.closeDialog(data, mController.dialogs.findDialog(mTempDialogId), false).execute();
        mController.repository.updateAllMessagesStateByDialogId(mTargetId, mTempDialogId,
                MessageState.ERROR);
    }

    private boolean isConversationWaitingForResponse() {
        // True only when a conversation exists for mTargetId and its id equals the temporary id,
        // e.g. still "temp-1" for a request built with "temp-1".
        return mController.amsConversations.getConversation(mTargetId) != null &&
                (mController.amsConversations.getConversation(mTargetId).conversationId.equals(mTempConversationId) );
    }

}
