/*
 * Lazily created singleton that starts the wallet-info request through ApiRequestHelper; results
 * go to the callback each caller passes, not to this object's own onSuccess.
 */
package com.selvenia.v9.repository;

import android.content.Context;

import com.google.gson.JsonObject;
import com.selvenia.v9.connection.ApiRequestHelper;

import retrofit2.Call;

public class WalletInfoRepository extends BaseRepository{

    private static WalletInfoRepository mWalletInfoRepository;

    public WalletInfoRepository(Context context) {
        super(context);
    }

    /**
     * Synchronized so concurrent callers share one instance; the static context is replaced on
     * every call, even when the instance already exists.
     */
    public synchronized static WalletInfoRepository getInstance(Context mContext){
        WalletInfoRepository.mContext = mContext;

        if (mWalletInfoRepository == null){
            mWalletInfoRepository = new WalletInfoRepository(mContext);
        }

        return mWalletInfoRepository;
    }

    @Override
    public void onSuccess(Call call, JsonObject resposne) {

    }

    public void fetchWalletInfo(ApiCallback callback){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.reqestGetWalletInfo(mContext);
    }
}
