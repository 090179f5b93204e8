/*
 * Singleton for profile requests: creating a SOW record, the nation list, the summary document,
 * SOW values for a category and AML file uploads. It does not extend BaseRepository and keeps its
 * own static context, replaced on every getInstance call. Each method builds a new helper bound to
 * the caller's callback, so all results and errors go to that callback.
 */
package com.selvenia.v9.repository;

import android.content.Context;

import com.google.gson.JsonObject;
import com.selvenia.v9.callback.IApiCallback;
import com.selvenia.v9.connection.ApiRequestHelper;

import java.io.File;

public class ProfileRespository {

    private static Context mContext;
    private static ProfileRespository mProfileRespository;

    public static synchronized ProfileRespository getInstance(Context context) {
        mContext = context;
        if (mProfileRespository == null) {
            mProfileRespository = new ProfileRespository();
        }

        return mProfileRespository;
    }

    public void createSOW(IApiCallback callback, JsonObject jsonObject){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        // The JSON body is passed on as given, and this request receives no context.
        apiRequestHelper.requestCreateSOW(jsonObject);
    }

    public void getNationList(IApiCallback callback){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.requestGetDDLNation(mContext);
    }

    public void getSummaryDoc(IApiCallback callback) {
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.requestGetSummearyDoc(mContext);
    }

    public void getSOWValue(IApiCallback callback, String categoryId) {
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        // categoryId is passed through unchanged.
        apiRequestHelper.requestGetSOWValue(mContext, categoryId);
    }

    public void uploadAMLFile(IApiCallback callback, int amlType, File file){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        // The AML type code and File are passed through unchanged; nothing here checks that the
        // file exists.
        apiRequestHelper.uploadFileOfAML(mContext, amlType, file);
    }

}
