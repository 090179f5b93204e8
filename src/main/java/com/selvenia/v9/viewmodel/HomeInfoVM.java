/*
 * Starts each lobby request through its repository singleton. When a reply succeeds, it turns the
 * JSON into beans and sets them on a LiveData that the screen observes. Every result except the
 * member info goes to a BusLiveData, so an observer must register before calling the fetch method
 * to hear its reply. One product-list reply can feed two LiveData: the list itself, then the
 * promotion entry found in it.
 */
package com.selvenia.v9.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvenia.v9.bean.MemberInfoBean;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.bean.WalletInfoBean;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.fragment.account.APIHelper;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.repository.ApiCallback;
import com.selvenia.v9.repository.MemberInfoRepository;
import com.selvenia.v9.repository.ProductRepository;
import com.selvenia.v9.repository.WalletInfoRepository;

import java.util.List;

import retrofit2.Call;

/**
 * The lobby's member, wallet and product data. The member info is the member repository's shared LiveData (the
 * one HomeActivity clears when it starts); the product list also gives the promotion entry (product 9999).
 */
public class HomeInfoVM extends BaseVM {

    /**
     * Each reply kind has its own bus. The getters below hand out these same instances, and each
     * request's callback is given the bus it feeds.
     */
    private final BusLiveData<ApiResponse<List<WalletInfoBean>>> mWalletResponse = new BusLiveData<>();
    private final BusLiveData<ApiResponse<List<ProductBean>>> mProductListResponse = new BusLiveData<>();
    private final BusLiveData<ApiResponse<ProductBean>> mPromoteResponse = new BusLiveData<>();
    private final BusLiveData<ApiResponse<Boolean>> mProductStatusResponse = new BusLiveData<>();
    private final BusLiveData<ApiResponse<String>> mLDRWidgetResponse = new BusLiveData<>();

    public HomeInfoVM(Context context) {
        super(context);
    }

    /**
     * This LiveData is not owned by this view model. Each call fetches the repository's one shared
     * LiveData, so every view model and screen that uses it sees the same member info.
     */
    public MutableLiveData<ApiResponse<MemberInfoBean>> getMemberInfoResponse() {
        return MemberInfoRepository.getInstance(mContext).getMembetInfoResponse();
    }

    public BusLiveData<ApiResponse<List<WalletInfoBean>>> getWalletResponse() {
        return mWalletResponse;
    }

    public BusLiveData<ApiResponse<List<ProductBean>>> getProductListResponse() {
        return mProductListResponse;
    }

    public BusLiveData<ApiResponse<ProductBean>> getPromoteResponse() {
        return mPromoteResponse;
    }

    public BusLiveData<ApiResponse<Boolean>> getProductStatusResponse() {
        return mProductStatusResponse;
    }

    public BusLiveData<ApiResponse<String>> getLDRWidgetResponse() {
        return mLDRWidgetResponse;
    }

    public void fetchMemberInfo() {
        final MutableLiveData<ApiResponse<MemberInfoBean>> response = getMemberInfoResponse();
        MemberInfoRepository.getInstance(mContext).fetchMembetInfo(new ApiCallback(response) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                // The parsed bean is set on the shared LiveData, so it replaces the member info
                // for all of its observers at once.
                response.setValue(new ApiResponse<>(APIHelper.jsonToObject(result, MemberInfoBean.class)));
            }
        });
    }

    public void fetchWalletInfo() {
        WalletInfoRepository.getInstance(mContext).fetchWalletInfo(new ApiCallback(mWalletResponse) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                mWalletResponse.setValue(new ApiResponse<>(APIHelper.jsonToList(result, WalletInfoBean.class)));
            }
        });
    }

    /** The lobby menu: body.lobbyItems (or the body array itself). */
    public void getProductList() {
        ProductRepository.getInstance(mContext).getProductList(new ApiCallback(mProductListResponse) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                JsonElement body = result.get(Constant.JSON_NAME_BODY);
                // An object body holds the list under lobbyItems; any other body (an array, or
                // none) is parsed from the whole reply.
                List<ProductBean> products = body != null && body.isJsonObject()
                        ? APIHelper.jsonToList(body.getAsJsonObject(), Constant.JSON_NAME_LOBBY_ITEMS, ProductBean.class)
                        : APIHelper.jsonToList(result, ProductBean.class);
                // The list is published before the promotion entry, so list observers run first.
                mProductListResponse.setValue(new ApiResponse<>(products));
                // Only the first product whose product code equals the promotion value is sent,
                // and the loop stops there. A list with no such entry leaves mPromoteResponse
                // unset, so its observers hear nothing for this reply.
                for (ProductBean product : products) {
                    if (ProductBean.Product.PROMOTION.getValue().equals(product.getProduct())) {
                        mPromoteResponse.setValue(new ApiResponse<>(product));
                        break;
                    }
                }
            }
        });
    }

    /** Whether the product is under maintenance now (body.isMaintenance, or a plain boolean body). */
    public void getProductStatus(ProductBean product) {
        ProductRepository.getInstance(mContext).getProductStatus(new ApiCallback(mProductStatusResponse) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                JsonElement body = result.get(Constant.JSON_NAME_BODY);
                // A body of {"isMaintenance":true} gives true, while {} or {"isMaintenance":false}
                // gives false. A bare true gives true, and an array, null or absent body gives
                // false. Gson reads a string primitive with Boolean.parseBoolean, so "TRUE" counts
                // as true.
                boolean maintenance = body != null && (body.isJsonObject()
                        ? body.getAsJsonObject().has(Constant.JSON_NAME_IS_MAINTENANCE)
                          && body.getAsJsonObject().get(Constant.JSON_NAME_IS_MAINTENANCE).getAsBoolean()
                        : body.isJsonPrimitive() && body.getAsBoolean());
                mProductStatusResponse.setValue(new ApiResponse<>(maintenance));
            }
        }, product);
    }

    /** The LDR widget's (URL-encoded) address, or "maintenance". */
    public void getLDRWidget() {
        ProductRepository.getInstance(mContext).getLDRWidget(new ApiCallback(mLDRWidgetResponse) {
            @Override
            public void onSuccess(Call call, JsonObject result) {
                JsonElement body = result.get(Constant.JSON_NAME_BODY);
                // An absent or JSON null body sends null rather than failing; any other body is
                // read as text with getAsString.
                mLDRWidgetResponse.setValue(new ApiResponse<>(body == null || body.isJsonNull() ? null : body.getAsString()));
            }
        });
    }
}
