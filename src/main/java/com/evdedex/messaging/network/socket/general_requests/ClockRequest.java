package com.evdedex.messaging.network.socket.general_requests;

import com.evdedex.api.request.BaseAMSSocketRequest;
import com.evdedex.api.request.GetClock;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.BaseResponseHandler;
import com.evdedex.messaging.Utils.ClockUtils;
import com.evdedex.messaging.controller.ConnectionsController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for its current time and records how far the local clock is from it, for the
 * brand given as accountId.
 */
public class ClockRequest extends BaseAMSSocketRequest<GetClock.Response, ClockRequest> {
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
        return new GetClock().toJsonString(getRequestId());
    }

    @Override
    protected String getRequestName() {
        return TAG;
    }

    @Override
    protected BaseResponseHandler<GetClock.Response, ClockRequest> getResponseHandler() {
        return new ClockResponseHandler();
    }

    public class ClockResponseHandler extends BaseResponseHandler<GetClock.Response, ClockRequest> {

        @Override
        protected GetClock.Response parse(JSONObject jsonObject) {
            GetClock.Response response = null;
            try {
                response = new GetClock.Response(jsonObject);
            } catch (JSONException e) {
                LPMobileLog.e(TAG, "Error parsing get clock response");
            }
            return response;
        }

        @Override
        protected boolean handle(GetClock.Response response) {
            // Local minus server time in milliseconds. For example, local 1,000,500 and server
            // 1,000,000 give 500, meaning the local clock is 500 ms ahead.
            long time = System.currentTimeMillis() - response.body.currentTime;
            LPMobileLog.d(TAG, "The clock diff is " + time);
            // Stored both per brand on the controller and in ClockUtils. The latest reply
            // overwrites each.
            mConnectionController.setClockDiff(mBrandId, time);
            ClockUtils.setClockDiff(time);
            return true;
        }

        @Override
        public String getAPIResponseType() {
            return GetClock.Response.GET_CLOCK_RESPONSE_TYPE;
        }

    }

}
