/*
 * Fetches one page of pending transactions and publishes two values from the same reply: first the
 * total count, then the page's list. Both are BusLiveData, so only observers registered before
 * fetchPendingInfo hear the reply.
 */
package com.selvenia.v9.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvenia.v9.bean.PendingBean;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.fragment.account.APIHelper;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.repository.ApiCallback;
import com.selvenia.v9.repository.PendingRepository;

import java.util.List;

import retrofit2.Call;

/**
 * The member's pending transactions, a page at a time, and their total (pendingTotal, which the lobby's binding
 * reads). The page's list is body.items (or the body array itself); the total is body.countPendingTransaction,
 * or the page's size when the reply has none.
 */
public class PendingVM extends BaseVM {

    public final ObservableBoolean isLoading = new ObservableBoolean();
    /**
     * getPendingCountResponse returns this same object, so both names reach one LiveData.
     */
    public final BusLiveData<ApiResponse<Integer>> pendingTotal = new BusLiveData<>();
    private final BusLiveData<ApiResponse<List<PendingBean>>> mPendingResponse = new BusLiveData<>();

    public PendingVM(Context context) {
        super(context);
    }

    public BusLiveData<ApiResponse<List<PendingBean>>> getPendingResponse() {
        return mPendingResponse;
    }

    public BusLiveData<ApiResponse<Integer>> getPendingCountResponse() {
        return pendingTotal;
    }

    /**
     * pageIdx and pageSize go to the repository unchanged; this class does not check them.
     */
    public void fetchPendingInfo(int pageIdx, int pageSize) {
        PendingRepository.getInstance(mContext).getPendingList(new ApiCallback(mPendingResponse) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                JsonElement body = result.get(Constant.JSON_NAME_BODY);
                List<PendingBean> list;
                int total;
                // For example, a body of {"items":[a,b],"countPendingTransaction":12} gives a list
                // of 2 and a total of 12. Without that count, or with it null, the total is 2. A
                // body that is an array of 3 gives 3 for both.
                if (body != null && body.isJsonObject()) {
                    list = APIHelper.jsonArrayToList(result, PendingBean.class);
                    JsonElement count = body.getAsJsonObject().get(Constant.JSON_NAME_COUNT_TRANSACTiONS);
                    total = count != null && !count.isJsonNull() ? count.getAsInt() : list.size();
                } else {
                    list = APIHelper.jsonToList(result, PendingBean.class);
                    total = list.size();
                }
                // The total is set before the list, so a list observer that reads pendingTotal's
                // value already sees this page's total.
                pendingTotal.setValue(new ApiResponse<>(total));
                mPendingResponse.setValue(new ApiResponse<>(list));
            }
        }, pageIdx, pageSize);
    }
}
