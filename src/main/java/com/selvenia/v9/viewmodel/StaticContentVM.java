/*
 * Loads static page content through StaticContentRepository and publishes it on two BusLiveData
 * streams: the pages keyed by page number, and a VIP level list built from the VIP-detail page.
 * fetchStaticData parses the response body array and fills mStaticPage, a map it also hands to
 * DataManager. It also adds one to DataManager's lobby API counter. loadLocalVIPData has the
 * repository push locally stored VIP data onto the same VIP stream, so observers of getVIPResponse
 * receive data from both sources.
 */
package com.selvenia.v9.viewmodel;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvenia.v9.bean.StaticContentBean;
import com.selvenia.v9.bean.VipInfoBean;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.repository.ApiCallback;
import com.selvenia.v9.repository.StaticContentRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class StaticContentVM extends BaseVM {

    /**
     * Keyed by page number, so a later entry with the same page replaces an earlier one. The map
     * lives as long as the VM, so pages from earlier fetches remain unless overwritten. The same
     * instance is given to DataManager and emitted to observers.
     */
    private Map<Integer, StaticContentBean> mStaticPage = new HashMap<>();

    private final BusLiveData<ApiResponse<List<VipInfoBean>>> mVIPInfoResponse = new BusLiveData<>();
    private BusLiveData<ApiResponse<Map<Integer, StaticContentBean>>> mStaticDataResponse = new BusLiveData<>();

    public StaticContentVM(Context context) {
        super(context);
    }

    public BusLiveData<ApiResponse<List<VipInfoBean>>> getVIPResponse() {
        return mVIPInfoResponse;
    }

    public BusLiveData<ApiResponse<Map<Integer, StaticContentBean>>> getStaticDataResponse() {
        return mStaticDataResponse;
    }

    public void fetchStaticData() {
        StaticContentRepository.getInstance(mContext).loadStaticContent(new ApiCallback(mStaticDataResponse) {

            @Override
            public void onSuccess(Call call, JsonObject result) {

                // Each successful static-content call adds one to the lobby API counter and stores
                // the new value through DataManager.
                int iLobbyApiCount = DataManager.getInstance().getLobbyApiCount();
                iLobbyApiCount ++;
                DataManager.getInstance().setLobbyApiCount(mContext, iLobbyApiCount);

                Gson gson = new Gson();
                JsonArray jaBody = result.getAsJsonArray("body");
                StaticContentBean resultData;
                List<VipInfoBean> liVipInfo = new ArrayList<>();

                for (int x = 0; x < jaBody.size(); x++) {
                    resultData = gson.fromJson(jaBody.get(x), StaticContentBean.class);
                    mStaticPage.put(resultData.getPage(), resultData);

                    // Each page-detail entry of the VIP-detail page becomes one VipInfoBean.
                    // liVipInfo is created once per response, so if the body held two VIP-detail
                    // pages, the second emission would carry the entries of both.
                    if(resultData.getPage() == Constant.StaticPageType.VIPDETAIL.getValue()) {
                        VipInfoBean viData;

                        for(int y = 0; y < resultData.getPageDetails().size(); y++) {
                            viData = new VipInfoBean();
                            viData.setDetailData(resultData.getPageDetails().get(y));
                            liVipInfo.add(viData);
                        }

                        mVIPInfoResponse.setValue(new ApiResponse<>(liVipInfo));
                    }
                }

                // The map is published only after every body entry is parsed. Any VIP emission
                // therefore always comes before the map emission within one response.
                DataManager.getInstance().setStaticPage(mStaticPage);
                mStaticDataResponse.setValue(new ApiResponse<>(mStaticPage));
            }
        });
    }

    public void loadLocalVIPData() {
        StaticContentRepository.getInstance(mContext).loadLocalVipData(mVIPInfoResponse);
    }
}
