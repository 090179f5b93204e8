/*
 * Sends the three KYC requests through the profile repository and puts each successful reply on
 * its own BusLiveData, so a screen must observe before it calls. The upload and the
 * source-of-wealth form both report the reply body as text through PromotionVM.bodyText.
 */
package com.selvenia.v9.viewmodel;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvenia.v9.bean.ProfileVerificationDataBean;
import com.selvenia.v9.bean.UpdateSOWBean;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.fragment.account.APIHelper;
import com.selvenia.v9.repository.ApiCallback;
import com.selvenia.v9.repository.ProfileRespository;

import java.io.File;
import java.util.List;

import retrofit2.Call;

/** The member's KYC: the verification documents' summary, the document upload and the source-of-wealth form. */
public class ProfileVM extends BaseVM {

    private final BusLiveData<ApiResponse<List<ProfileVerificationDataBean>>> mSummaryDocResponse = new BusLiveData<>();
    private final BusLiveData<ApiResponse<String>> mUploadFileResult = new BusLiveData<>();
    private final BusLiveData<ApiResponse<String>> mCreateSOWResult = new BusLiveData<>();

    public ProfileVM(Context context) {
        super(context);
    }

    public BusLiveData<ApiResponse<List<ProfileVerificationDataBean>>> getSummaryDocResponse() {
        return mSummaryDocResponse;
    }

    public BusLiveData<ApiResponse<String>> getUploadFileResult() {
        return mUploadFileResult;
    }

    public BusLiveData<ApiResponse<String>> getCreateSOWResult() {
        return mCreateSOWResult;
    }

    public void fetchSummaryDoc() {
        ProfileRespository.getInstance(mContext).getSummaryDoc(new ApiCallback(mSummaryDocResponse) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                // The reply is read as a list of verification entries; the expected JSON shape is
                // left to APIHelper.jsonToList.
                mSummaryDocResponse.setValue(new ApiResponse<>(APIHelper.jsonToList(result, ProfileVerificationDataBean.class)));
            }
        });
    }

    /**
     * docType and file go to the repository's uploadAMLFile as given. The result string is the
     * body text, or null when the reply has no body.
     */
    public void uploadAOMFile(int docType, File file) {
        ProfileRespository.getInstance(mContext).uploadAMLFile(new ApiCallback(mUploadFileResult) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                mUploadFileResult.setValue(new ApiResponse<>(PromotionVM.bodyText(result)));
            }
        }, docType, file);
    }

    public void crateSOW(UpdateSOWBean bean) {
        ProfileRespository.getInstance(mContext).createSOW(new ApiCallback(mCreateSOWResult) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                mCreateSOWResult.setValue(new ApiResponse<>(PromotionVM.bodyText(result)));
            }
        }, new Gson().toJsonTree(bean).getAsJsonObject());
    }
}
