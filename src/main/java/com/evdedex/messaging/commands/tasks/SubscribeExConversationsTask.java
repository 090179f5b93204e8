/*
 * Subscribes the brand's socket to conversation updates, starting from the last update time
 * corrected by the clock difference. The originator id, timestamp and clock difference come from
 * the controller's connections, and the connection URL comes from its accounts. The request is
 * sent through the SocketManager singleton, and its response is passed to mCallback as task
 * success or error.
 */
package com.evdedex.messaging.commands.tasks;

import android.text.TextUtils;

import com.evdedex.api.request.SubscribeExConversations;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.ResponseCallback;
import app.socket.SocketManager;
import controller.AppComponent;
import com.evdedex.messaging.SocketTaskType;
import app.request.SubscribeExConversationsRequest;

public class SubscribeExConversationsTask extends BaseAmsSocketConnectionTask {

    private static final String TAG = SubscribeExConversationsTask.class.getSimpleName();
    protected final AppComponent mController;

    public SubscribeExConversationsTask(AppComponent controller) {
        mController = controller;
    }

    @Override
    public void execute() {

        LPMobileLog.i(TAG, "Running SubscribeExConversation task...");

        String originatorId = mController.getOriginatorId(mBrandId);
        // Without an originator id the task returns before building a request, and neither
        // mCallback method is called.
        if (TextUtils.isEmpty(originatorId)) {
            return;
        }

        // get time stamp used for SubscribeExConversationReq

        long timeStamp = mController.connections.getLastUpdateTime(mBrandId);
        long diff = mController.connections.getClockDiff(mBrandId);

        // Zero is passed through unchanged. Any other value is shifted by the clock difference, so
        // 10000 with a diff of 300 becomes 9700.
        if (timeStamp != 0) {
            timeStamp = timeStamp - diff;
        }

        SubscribeExConversationsRequest req = new SubscribeExConversationsRequest(mController.connections, timeStamp, mBrandId,
                                                                 mController.accounts.getConnectionUrl(mBrandId), originatorId);
        req.addCallback(new ResponseCallback<SubscribeExConversations.Response>() {
            @Override
            public void onSuccess(SubscribeExConversations.Response response) {
                mCallback.onTaskSuccess();
            }

            @Override
            public void onError() {
                // The error carries no detail from the response. It is reported as a SUBSCRIBE
                // failure whose exception message is the class name.
                mCallback.onTaskError(SocketTaskType.SUBSCRIBE, new Exception(TAG));
            }
        });
        SocketManager.getInstance().send(req);
    }
}
