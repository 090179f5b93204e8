/*
 * Singleton for member info. fetchMembetInfo sends the home menu request through a new helper
 * bound to the caller's callback, so its result goes to that callback rather than through this
 * repository's onSuccess. getMembetInfoResponse exposes the inherited LiveData typed for
 * MemberInfoBean.
 */
package com.selvenia.v9.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selvenia.v9.bean.MemberInfoBean;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.connection.ApiResponse;

public class MemberInfoRepository extends BaseRepository {

    private static MemberInfoRepository mMemberInfoRepository;

    public MemberInfoRepository(Context context) {
        super(context);
    }

    public static synchronized MemberInfoRepository getInstance(Context context) {
        mContext = context;
        if (mMemberInfoRepository == null) {
            mMemberInfoRepository = new MemberInfoRepository(mContext);
        }

        return mMemberInfoRepository;
    }

    public MutableLiveData<ApiResponse<MemberInfoBean>> getMembetInfoResponse() {
        // The superclass is used as a raw type, so this return is an unchecked conversion of the
        // inherited LiveData.
        return apiResponse;
    }

    public void fetchMembetInfo(ApiCallback callback) {
        ApiRequestHelper helper = new ApiRequestHelper(mContext, callback);
        helper.requestGetHomeMenu(mContext);
    }
}
