/*
 * Singleton that starts product requests: a live launch URL, two widget URLs, a product
 * maintenance status, the lobby menu and a Euro URL. Each method builds a new ApiRequestHelper
 * bound to the caller's callback, so every response goes straight to that callback. onSuccess is
 * overridden as empty, so a success on the helper inherited from BaseRepository publishes nothing,
 * while its failures still reach the inherited LiveData.
 */
package com.selvenia.v9.repository;

import android.content.Context;

import com.google.gson.JsonObject;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.callback.IApiCallback;
import com.selvenia.v9.connection.ApiRequestHelper;

import retrofit2.Call;

public class ProductRepository extends BaseRepository {

    private static ProductRepository mProductRepository;

    public ProductRepository(Context context) {
        super(context);
    }

    public static synchronized ProductRepository getInstance(Context context) {
        // The shared static context is replaced on every call, so the helpers created below use
        // the context from the latest getInstance call.
        mContext = context;
        if (mProductRepository == null) {
            mProductRepository = new ProductRepository(mContext);
        }

        return mProductRepository;
    }

    public void getAGLiveURL(IApiCallback callback){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.requestAGLiveLaunchURL(mContext);
    }

    public void getSBKWidget(IApiCallback callback){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.requestSBKWidgetURL(mContext);
    }

    public void getLDRWidget(IApiCallback callback){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.requestLDRWidgetURL(mContext);
    }

    public void getProductStatus(IApiCallback callback, ProductBean bean){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        // Unlike the other requests this one gets no context, only the bean's product value; a
        // null bean throws NullPointerException here.
        apiRequestHelper.requestCheckProductMaintenanceStatus(bean.getProduct());
    }

    public void getProductList(IApiCallback callback){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.reqestGetLobbyMenu(mContext);
    }

    public void getEuroURL(IApiCallback callback){
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.requestEuroURL(mContext);
    }

    @Override
    public void onSuccess(Call call, JsonObject result){

    }
}
