/*
 * Fetches a user's profile over the AMS socket, stores it for the brand, and for agents refreshes
 * the related conversation's agent details. Callers build the request with the brand, conversation
 * id and user type, then chain setUserId and the optional setters before it is sent; getData
 * serializes only the user id. On a userprofile.GetUserProfileResponse, the handler tags the body
 * with the requested type, wraps it in a MessagingUserProfile bound to the brand and queues it for
 * saving. For AGENT it then queries the conversation to notify listeners and refresh the UI.
 */
package com.evdedex.messaging.network.socket.requests;

import android.text.TextUtils;

import com.evdedex.api.request.BaseAMSSocketRequest;
import com.evdedex.api.request.GetUserProfile;
import com.evdedex.api.response.model.UserProfile;
import app.model2.DialogState;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.BaseResponseHandler;
import controller.AppComponent;
import app.chat.dialog.ConversationSession;
import com.evdedex.messaging.model.MessagingUserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserProfileRequest extends BaseAMSSocketRequest<GetUserProfile.Response, GetUserProfileRequest> {
    private static final String TAG = "GetUserProfile";
    private final AppComponent mController;
    private final String mBrandId;
    /**
     * An empty string until setUserId is called; the same value is sent to the server and compared
     * with the dialog's assigned agent.
     */
    private String mUserId = "";
    private UserProfile.UserType mType;
    private String serverConversationId = "";
    private boolean mShouldUpdateUI = true;

    public GetUserProfileRequest(AppComponent controller, String brandId, String conversationId, UserProfile.UserType type) {
        // The connection URL is resolved from the brand at construction, so the request targets
        // whatever URL the accounts hold at that moment.
        super(controller.accounts.getConnectionUrl(brandId));
        this.mController = controller;
        this.mBrandId = brandId;
        this.serverConversationId = conversationId;
        this.mType = type;
    }

    public GetUserProfileRequest setUserId(String mUserId) {
        this.mUserId = mUserId;
        return this;
    }

    /**
     * Writes the same field as setServerConversationId, so whichever is called last decides which
     * conversation is queried.
     */
    public GetUserProfileRequest setDialogId(String serverConversationId) {
        this.serverConversationId = serverConversationId;
        return this;
    }

    public GetUserProfileRequest setServerConversationId(String serverConversationId) {
        this.serverConversationId = serverConversationId;
        return this;
    }

    /**
     * Passing false keeps the profile storage and the agent callback, and skips only the
     * repository notice that agent details changed.
     */
    public GetUserProfileRequest setShouldUpdateUI(boolean shouldUpdateUI) {
        mShouldUpdateUI = shouldUpdateUI;
        return this;
    }

    @Override
    protected String getData() {
        return new GetUserProfile(mUserId).toJsonString(getRequestId());
    }

    @Override
    protected String getRequestName() {
        return TAG;
    }

    @Override
    protected BaseResponseHandler<GetUserProfile.Response, GetUserProfileRequest> getResponseHandler() {
        return new BaseResponseHandler<GetUserProfile.Response, GetUserProfileRequest>() {
            @Override
            protected GetUserProfile.Response parse(JSONObject jsonObject) throws JSONException {
                return new GetUserProfile.Response(jsonObject);
            }

            @Override
            protected boolean handle(GetUserProfile.Response response) {
                // The type given at construction overwrites whatever the body held, so the stored
                // profile carries the type that was asked for.
                response.getBody().setUserType(mType);
                final MessagingUserProfile prof = new MessagingUserProfile(response.getBody());
                prof.setBrandID(mBrandId); // Set user details as associated to brand id.
                mController.queue.updateUserProfile(prof);
                if (mType == UserProfile.UserType.AGENT) {
                    // Only agents trigger the lookup; the result callback is registered with
                    // setPostQueryOnBackground and the query starts with execute().
                    mController.dialogs.queryDialogById(serverConversationId).setPostQueryOnBackground(new DataBaseCommand.QueryCallback<ConversationSession>() {
                        @Override
                        public void onResult(ConversationSession dialog) {
                            // The agent callback fires only if this user is still the dialog's
                            // assigned agent and the dialog is OPEN, so a profile for a replaced
                            // agent or a closed dialog leaves agent details alone.
                            if (TextUtils.equals(dialog.assignedAgentId, mUserId) && dialog.state == DialogState.OPEN) {
                                LPMobileLog.d(TAG, "onResult: Calling agent details callback");
                                mController.onAgentDetailsChanged(prof, dialog.isOpen());
                            }
                            LPMobileLog.d(TAG, "got user details (" + mUserId + ") related to conversation: " + serverConversationId);

                            if (mShouldUpdateUI) {
                                mController.repository.updateAgentDetailsUpdated(mBrandId, serverConversationId);
                            }
                        }
                    }).execute();
                }
                return true;
            }

            @Override
            public String getAPIResponseType() {
                return "userprofile.GetUserProfileResponse";
            }
        };
    }
}
