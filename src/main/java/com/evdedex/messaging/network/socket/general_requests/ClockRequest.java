/*
 * Asks the server for its clock over the AMS socket and records how far the local clock differs
 * from it. getData sends an empty-body request that carries only the request id.
 * getResponseHandler supplies ClockResponseHandler, which parses the reply into a GetClockResponse
 * and computes the difference. The result is written to the brand's connection, looked up through
 * mConnectionController by mBrandId, and to the shared UserInfo.clockDiff.
 */
package com.evdedex.messaging.network.socket.general_requests;

import com.evdedex.api.request.BaseAMSSocketRequest;
import app.chat.dialog.BrandConnection;
import app.request.EmptyBodyRequest;
import app.request.GetClockResponse;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.BaseResponseHandler;
import app.user.UserInfo;
import app.dispatch2.ConnectionsController;

import org.json.JSONException;
import org.json.JSONObject;

public class ClockRequest extends BaseAMSSocketRequest<GetClockResponse, ClockRequest> {
    private static final String TAG = "ClockRequest";
    private ConnectionsController mConnectionController;

    private final String mBrandId;

    public ClockRequest(ConnectionsController connectionsController, String connectionURI, String accountId) {
        super(connectionURI);
        this.mBrandId = accountId;
        this.mConnectionController = connectionsController;
    }

    @Override
    protected String getData() {
        // The body is empty; only the request id from getRequestId identifies this request.
        return new EmptyBodyRequest(0).build(getRequestId());
    }

    @Override
    protected String getRequestName() {
        return TAG;
    }

    @Override
    protected BaseResponseHandler<GetClockResponse, ClockRequest> getResponseHandler() {
        return new ClockResponseHandler();
    }

    /**
     * An inner class, so each handler reads mBrandId and mConnectionController through the
     * enclosing request.
     */
    public class ClockResponseHandler extends BaseResponseHandler<GetClockResponse, ClockRequest> {

        @Override
        protected GetClockResponse parse(JSONObject jsonObject) {
            GetClockResponse response = null;
            try {
                response = new GetClockResponse(jsonObject);
            } catch (JSONException e) {
                LPMobileLog.e(TAG, "Error parsing get clock response");
            }
            return response;
        }

        @Override
        protected boolean handle(GetClockResponse response) {
            // Local time minus the reply's tillWhen: if the device reads 1,000,500 ms and the
            // reply says 1,000,000, the diff is 500, meaning the device runs ahead; a negative
            // value means it runs behind.
            long time = System.currentTimeMillis() - response.clock.tillWhen;
            LPMobileLog.d(TAG, "The clock diff is " + time);
            // Stored both on the brand's connection and in UserInfo. The latest reply
            // overwrites each.
            BrandConnection connection = mConnectionController.getConnection(mBrandId);
            // A brand with no connection is skipped, but UserInfo is still updated.
            if (connection != null) connection.lastUpdated = time;
            UserInfo.clockDiff = time;
            return true;
        }

        @Override
        public String getAPIResponseType() {
            return "GetClockResponse";
        }

    }

}
