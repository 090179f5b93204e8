/*
 * Singleton for pending transactions. getPendingList sends a paged request through a new helper
 * bound to the caller's callback, so results go to that callback; pageIdx and pageSize are passed
 * through unchanged, with no range checks here. getPendingListResponse exposes the inherited
 * LiveData typed as a list of PendingBean, an unchecked conversion because the superclass is raw.
 */
package com.selvenia.v9.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selvenia.v9.bean.PendingBean;
import com.selvenia.v9.callback.IApiCallback;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.connection.ApiResponse;

import java.util.List;

public class PendingRepository extends BaseRepository {
    private static PendingRepository mPendingRepository;

    public PendingRepository(Context context) {
        super (context);
    }

    public static synchronized PendingRepository getInstance(Context context) {
        mContext = context;
        if (mPendingRepository == null) {
            mPendingRepository = new PendingRepository(mContext);
        }

        return mPendingRepository;
    }

    public void getPendingList(IApiCallback callback, int pageIdx, int pageSize){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.requestPendingTransection(mContext, pageIdx, pageSize);
    }

    public MutableLiveData<ApiResponse<List<PendingBean>>> getPendingListResponse() {
        return apiResponse;
    }
}
