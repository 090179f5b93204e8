/*
 * Handles refreshes of the Google Play services instance-id token: a new token for the project's
 * sender id is fetched, stored locally and, when user data exists, registered with the server; the
 * empty callbacks ignore the server's response.
 */
package com.selvenia.v9.service;

import com.google.android.gms.iid.InstanceID;
import com.google.android.gms.iid.InstanceIDListenerService;
import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.callback.IApiCallback;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.tool.SelveniaLog;

import java.io.IOException;

import retrofit2.Call;

public class InstanceIDService extends InstanceIDListenerService implements IApiCallback {

    public InstanceIDService() {
    }

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        InstanceID instanceID = InstanceID.getInstance(this);
        try {
            String senderId = getString(R.string.gcm_defaultSenderId);
            // Blocking call with scope "GCM"; if it throws, the error is logged and nothing is
            // stored or sent.
            String token = instanceID.getToken(senderId, "GCM", null);
            SelveniaLog.d("onTokenRefresh" + token);
            sendRegistrationToServer(token);

        } catch (IOException e) {
            e.printStackTrace();
            SelveniaLog.d("Token refresh error"+e.getMessage());
        }
    }

    /**
     * Stores the token first, so it is kept even when no user data is present and the server
     * request is skipped.
     */
    private void sendRegistrationToServer(String token){
        DataManager.getInstance().setFCMToken(this, token);

        ApiRequestHelper apiRequestHelper =  new ApiRequestHelper(this, this);

        if (DataManager.getInstance().getUserData(this) != null){
            apiRequestHelper.requestRegisterDeviceID(this, DataManager.getInstance().getSSOToken(this), token);
        }
    }

    @Override
    public void onSuccess(Call call, JsonObject resposne) {

    }

    @Override
    public void onFailed(Call call, String resposneCode, String message) {

    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
