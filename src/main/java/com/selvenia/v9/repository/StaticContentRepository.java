/*
 * Singleton for static content. loadStaticContent sends the request through a new helper bound to
 * the caller's callback, so results bypass this repository. loadLocalVipData fills a caller's
 * LiveData once from a bundled JSON array of VIP entries, parsed with Gson. onSuccess is empty, so
 * successes on the inherited helper publish nothing.
 */
package com.selvenia.v9.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.bean.VipInfoBean;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.viewmodel.BusLiveData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class StaticContentRepository extends BaseRepository{

    private static StaticContentRepository mStaticContentRepository;

    public StaticContentRepository(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The context is not refreshed once the instance exists, but other repositories can still
     * overwrite the shared static context.
     */
    public static synchronized StaticContentRepository getInstance(Context context) {
        if (mStaticContentRepository == null) {
            mStaticContentRepository = new StaticContentRepository(context);
        }

        return mStaticContentRepository;
    }

    public void loadStaticContent(ApiCallback callback) {
        ApiRequestHelper apiRequestHelper = new ApiRequestHelper(mContext, callback);
        apiRequestHelper.reqestGetStaticContent(mContext);
    }

    public void loadLocalVipData(BusLiveData<ApiResponse<List<VipInfoBean>>> vipData) {
        // Loads only while the LiveData has no value, so later calls do not parse again; any value
        // already set, even an error, prevents loading.
        if(vipData.getValue() == null){
            String jsonStr = Utility.getJSONFromFile(mContext, R.raw.vip_info);

            List<VipInfoBean> list = new ArrayList<>();
            Gson gson = new Gson();
            JsonElement jsonElement = gson.fromJson(jsonStr, JsonElement.class);
            // If the file's top level is not an array, nothing is published and observers receive
            // no value.
            if(jsonElement.isJsonArray()){
                JsonArray jsonArray = jsonElement.getAsJsonArray();
                for (int i = 0; i < jsonArray.size(); i++) {
                    // Each array element becomes one VipInfoBean in file order, so a three-element
                    // array gives a three-item list.
                    list.add(gson.fromJson(jsonArray.get(i), VipInfoBean.class));
                }

                vipData.setValue(new ApiResponse<>(list));
            }
        }
    }

    @Override
    public void onSuccess(Call call, JsonObject result){

    }
}
