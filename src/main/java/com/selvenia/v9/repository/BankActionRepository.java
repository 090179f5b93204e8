/*
 * Singleton that fetches a deposit or withdrawal banking URL, publishes it through a fresh
 * LiveData for each request and logs the call time to Firebase. getBankingUrl stores the type and
 * start time in fields that onSuccess reads later, so only the latest request's values are kept.
 * Errors reach the same LiveData through the BaseRepository handlers.
 */
package com.selvenia.v9.repository;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.tool.FirebaseUtil;
import com.selvenia.v9.viewmodel.BusLiveData;

import retrofit2.Call;

public class BankActionRepository extends BaseRepository {

    public static final int BANKING_DEPOSIT     = 0;
    public static final int BANKING_WITHDRAWL   = 1;

    private static BankActionRepository mBankActionRepository;
    private long mTimeApiCall = 0;
    private int mType = BANKING_DEPOSIT;

    public BankActionRepository(Context context) {
        super(context);
    }

    public static synchronized BankActionRepository getInstance(Context context) {
        if (mBankActionRepository == null) {
            // The context is stored only when the first instance is built; later calls keep the
            // existing instance and ignore their context.
            mContext = context;
            mBankActionRepository = new BankActionRepository(mContext);
        }

        return mBankActionRepository;
    }

    public MutableLiveData<ApiResponse<String>> getBankingUrl(int type){
        // A new LiveData per call keeps observers of an earlier request from seeing this result;
        // success and error handlers write into whichever instance is current.
        apiResponse = new BusLiveData<>();
        mType = type;

        mTimeApiCall = System.currentTimeMillis();
        // Any type other than BANKING_DEPOSIT, such as 5, is sent as a withdrawal.
        if(type == BANKING_DEPOSIT){
            mApiRequestHelper.requestDeposit(mContext);
        }else{
            mApiRequestHelper.requestWithdrawal(mContext);
        }

        return apiResponse;
    }

    @Override
    public void onSuccess(Call call, JsonObject result){
        // A response with no "body" publishes nothing and logs nothing, so the returned LiveData
        // gets no value.
        if (result.has("body")) {
            String url = result.get("body").getAsString();
            apiResponse.setValue(new ApiResponse<>(url));

            // A call started at 2000 ms that succeeds at 2600 ms logs 600.
            long loadingTime = System.currentTimeMillis() - mTimeApiCall;
            Bundle bundle = new Bundle();
            bundle.putLong("loading_time", loadingTime);
            if(mType ==BANKING_DEPOSIT){
                FirebaseUtil.logEvent(mContext, "api_get_deposit", bundle);
            }else{
                FirebaseUtil.logEvent(mContext, "api_get_withdrawal", bundle);
            }
        }
    }
}
