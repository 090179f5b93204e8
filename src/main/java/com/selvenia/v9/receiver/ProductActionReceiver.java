/*
 * On a deposit or withdrawal broadcast, requests the matching banking URL through ApiRequestHelper
 * and opens it in WebviewActivity when the response carries a "body" string. Each onReceive
 * replaces the context and the helper, and stores the returned call with its start time so
 * onSuccess can match a response to the request that produced it. Failures and server errors are
 * ignored.
 */
package com.selvenia.v9.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.selvenia.v9.activity.WebviewActivity;
import com.selvenia.v9.callback.IApiCallback;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.fragment.WebviewFragment;

import retrofit2.Call;

public class ProductActionReceiver extends BroadcastReceiver implements IApiCallback {

    private ApiRequestHelper mApiRequestHelper;

    private Context mContext;
    private Call mDepositCall, mWithdrawalCall;
    private long mTimeDeposit = 0, mTimeWithdrawal = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        mContext = context;
        mApiRequestHelper = new ApiRequestHelper(mContext,this);

        // The action is compared without regard to case, and any action other than these two
        // starts no request.
        if(intent.getAction().equalsIgnoreCase("com.selvenia.v9" + ".nbg.action.deposit")){
            mDepositCall = mApiRequestHelper.requestDeposit(mContext);
            mTimeDeposit = System.currentTimeMillis();
        }
        else if (intent.getAction().equalsIgnoreCase("com.selvenia.v9" + ".nbg.action.withdrawal")){
            mWithdrawalCall = mApiRequestHelper.requestWithdrawal(mContext);
            mTimeWithdrawal = System.currentTimeMillis();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }

    @Override
    public void onSuccess(Call call, JsonObject result) {
        // Responses are matched to their requests by reference identity, so a call that is neither
        // stored deposit nor withdrawal call is dropped.
        if(!(call == mWithdrawalCall || call == mDepositCall)){
            return;
        }


        // Elapsed time for whichever request answered; a deposit sent at 1000 ms that succeeds at
        // 1750 ms gives 750.
        long completionTime = call == mDepositCall ? System.currentTimeMillis() - mTimeDeposit : System.currentTimeMillis() - mTimeWithdrawal;
        Bundle bundle = new Bundle();
        bundle.putLong("loading_time", completionTime);

        // Without a "body" field nothing is opened.
        if (result.has("body")) {
            String url = result.get("body").getAsString();

            Intent intent = new Intent(mContext, WebviewActivity.class);
            intent.putExtra("KEY_CONTENT", url);
            // The TYPE extra tells the web view to treat KEY_CONTENT as a web banking URL.
            intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_BANKING_URL.getValue());
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onFailed(Call call, String code, String reasonMsg) {
    }
}
