/*
 * Builds the lobby screen from view models scoped to the host activity, covering member info,
 * products, promotions, pending items and VIP tiers, plus a WebView for the LDR widget.
 * onCreateView inflates the binding, wires adapters to horizontal lists and registers LiveData
 * observers, and onActivityCreated then configures the widget WebView and its JavaScript bridges.
 * Each observer fills its adapters or rebuilds views and toggles section visibility only after its
 * COMM0000 status check. The member-info and VIP observers share the VIP adapter's beans and the
 * mIsSetPosistion flag, so the first one with a member body scrolls to the member's level. The
 * product-list observer regroups products into five adapters and, for the product "150" when it is
 * not in maintenance, requests the widget URL and loads it with the SSO token header.
 */
package com.selvenia.v9.fragment.lobby;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.activity.WebviewActivity;
import com.selvenia.v9.adapter.LobbyHighlightPromotonAdapter;
import com.selvenia.v9.adapter.PendingAdapter;
import com.selvenia.v9.adapter.ProductAdapter;
import com.selvenia.v9.adapter.VipCardADpater;
import com.selvenia.v9.bean.MemberInfoBean;
import com.selvenia.v9.bean.PendingBean;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.bean.PromotionBean;
import com.selvenia.v9.bean.PromotionDetailBean;
import com.selvenia.v9.bean.VipInfoBean;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.databinding.ViewFragmentNewLobbyBinding;
import com.selvenia.v9.fragment.WebviewFragment;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.tool.FirebaseUtil;
import com.selvenia.v9.tool.ProductUtility;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.tool.SelveniaLog;
import com.selvenia.v9.view.JalvedorViewDialog;
import com.selvenia.v9.view.PopUpWebview;
import com.selvenia.v9.viewmodel.BaseVM;
import com.selvenia.v9.viewmodel.HomeInfoVM;
import com.selvenia.v9.viewmodel.PendingVM;
import com.selvenia.v9.viewmodel.PromotionVM;
import com.selvenia.v9.viewmodel.StaticContentVM;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment {
    /**
     * Header name used to send DataManager's SSO token when the widget URL is loaded.
     */
    private static final String KEY_SSOTOKEN = "ssoToken";
    /**
     * Tag under which the pop-up dialog is added and later found, both to block a second copy and
     * to dismiss it.
     */
    private static final String DIALOG_POPUP = "dialog_pop_up";
    private static final long CHANGE_SIZE_DELAY_TIME = 350;

    private HomeInfoVM mHomeInfoVM;
    private PendingVM mPendingVM;

    private VipCardADpater mVipAdapter;
    private ProductAdapter mGroupSportsAdapter;
    private ProductAdapter mGroupCasinoAdapter;
    private ProductAdapter mGroupLiveCasinoAdapter;
    private ProductAdapter mGroupLottreyAdapter;
    private ProductAdapter mGroupCardAdapter;
    private PendingAdapter mPendingAdapter;
    private LobbyHighlightPromotonAdapter mHighLightAdapter;
    private ViewFragmentNewLobbyBinding mBinding;
    /**
     * Shared by the member-info and VIP observers; whichever first has a member body sets it and
     * scrolls, so scrollToVip runs at most once for this fragment instance.
     */
    private boolean mIsSetPosistion = false;
    /**
     * Makes the pending list jump to position 0 only on the first successful pending response, not
     * on later refreshes.
     */
    private boolean mIsSetPendingPosistion = false;
    private PromotionVM mPromotionVM;
    private StaticContentVM mStaticContentVM;
    /**
     * The product whose id string is "150" in the latest product list; stays null until such a
     * product arrives, and until then launchFullVerGame does nothing.
     */
    private ProductBean mLDRProduct;
    /**
     * Promotions of the first category with id -1; cleared and refilled on each successful
     * promotion response and handed to mHighLightAdapter.
     */
    private List<PromotionDetailBean> mPromotionList = new ArrayList<>();
    /**
     * Mirrors the latest unclaimed-promotion body; only its emptiness is read, to show or hide the
     * section.
     */
    private List<PromotionDetailBean> mUnclaimPromotionList = new ArrayList<>();
    /**
     * Wall-clock ms when the widget request starts; onPageFinished subtracts it, e.g. set at 1000
     * and finished at 1800 gives 800 ms logged.
     */
    private long mTimeLoadLDRWidget = 0;
    /**
     * Toggled by each onPageFinished: the first finish sets it, the second sends the timing to
     * DataManager and clears it, so the send happens on every second finish.
     */
    private boolean mIsAllDone = false;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Releases the widget WebView and the data binding after the superclass call; relies on
     * onCreateView having set mBinding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.listLDREvents.destroy();
        mBinding.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_fragment_new_lobby, container, false);

        mVipAdapter = new VipCardADpater();
        mBinding.listLevelInfo.setAdapter(mVipAdapter);
        mPendingAdapter = new PendingAdapter(PendingAdapter.PageType.LOBBY);
        mBinding.listPending.setAdapter(mPendingAdapter);
        mBinding.listLevelInfo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.listPending.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.listPromotion.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mHighLightAdapter = new LobbyHighlightPromotonAdapter();
        mBinding.listPromotion.setAdapter(mHighLightAdapter);

        // The VIP and pending lists get the same paging setup with auto play off; their initial
        // position is set later by the observers.
        mBinding.listLevelInfo.initPageParams(0, 16)
                .setAnimFactor(0.1f)
                .setAnimType(0)
                .autoPlay(false)
                .setUp();
        mBinding.listPending.initPageParams(0, 16)
                .setAnimFactor(0.1f)
                .setAnimType(0)
                .autoPlay(false)
                .setUp();

        // ViewModelProvider keyed on the activity returns the same HomeInfoVM to every owner in
        // that activity, while observers bound to getViewLifecycleOwner are removed when this view
        // is destroyed.
        BaseVM.Factory factory = new BaseVM.Factory(getActivity());
        mHomeInfoVM = new ViewModelProvider(getActivity(), factory).get(HomeInfoVM.class);
        observeViewModel(mHomeInfoVM);
        // One ProductAdapter per product group; all of them share the same HomeInfoVM so item
        // actions reach one model.
        mGroupSportsAdapter = new ProductAdapter();
        mGroupCasinoAdapter = new ProductAdapter();
        mGroupLiveCasinoAdapter = new ProductAdapter();
        mGroupLottreyAdapter = new ProductAdapter();
        mGroupCardAdapter = new ProductAdapter();

        mGroupSportsAdapter.bindViewModel(mHomeInfoVM);
        mGroupCasinoAdapter.bindViewModel(mHomeInfoVM);
        mGroupLiveCasinoAdapter.bindViewModel(mHomeInfoVM);
        mGroupLottreyAdapter.bindViewModel(mHomeInfoVM);
        mGroupCardAdapter.bindViewModel(mHomeInfoVM);

        // Promotion, pending and static-content models are obtained the same way, each with its
        // own factory built from the activity.
        BaseVM.Factory promotionFactory = new BaseVM.Factory(getActivity());
        mPromotionVM = new ViewModelProvider(getActivity(), promotionFactory).get(PromotionVM.class);
        observePromotionViewModel(mPromotionVM);
        BaseVM.Factory pendingFactory = new BaseVM.Factory(getActivity());
        mPendingVM = new ViewModelProvider(getActivity(), pendingFactory).get(PendingVM.class);
        observePendingVM(mPendingVM);
        BaseVM.Factory staticContentFactory = new BaseVM.Factory(getActivity());
        mStaticContentVM = new ViewModelProvider(getActivity(), staticContentFactory).get(StaticContentVM.class);
        observeStaticContentVM(mStaticContentVM);
        // Layout expressions read HomeInfoVM, PendingVM and a fresh EventHandlers through these
        // binding variables.
        mBinding.setHomeInfoVM(mHomeInfoVM);
        mBinding.setPendingInfoVM(mPendingVM);
        EventHandlers handler = new EventHandlers();
        mBinding.setHandler(handler);
        return mBinding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The marker is appended directly to the default user agent with no separator added
        // between them.
        String userAgent = mBinding.listLDREvents.getSettings().getUserAgentString();
        String appendUserAgent = userAgent + "AppName=Android-V9";
        WebSettings webSettings = mBinding.listLDREvents.getSettings();
        webSettings.setUserAgentString(appendUserAgent);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        // File access is off while content-provider access is on.
        webSettings.setAllowFileAccess(false);
        // Lets page scripts open new windows without a user gesture; the default WebChromeClient
        // below decides what happens to them.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowContentAccess(true);
        // Third-party cookies for this WebView are enabled only above KitKat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mBinding.listLDREvents, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop, mixed HTTP and HTTPS content is allowed in compatibility mode.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // TEXT_AUTOSIZING is used from KitKat on, NORMAL layout below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBinding.listLDREvents.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            mBinding.listLDREvents.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        mBinding.listLDREvents.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Elapsed load time is measured from mTimeLoadLDRWidget, which the product-list
                // observer sets just before requesting the widget URL.
                long timeLoadingLDRWidget = System.currentTimeMillis() - mTimeLoadLDRWidget;
                Bundle bundle = new Bundle();
                bundle.putLong("loading_time", timeLoadingLDRWidget);
                FirebaseUtil.logEvent(getActivity(), "Loading_time_ldr_widget", bundle);

                // Both this callback and the lobby load must finish before the combined time is
                // sent; the flag counts the two completions.
                if (mIsAllDone) {
                    DataManager.getInstance().sendTimeForLobbyWithWidget(getActivity(), timeLoadingLDRWidget);
                    mIsAllDone = false;
                } else {
                    mIsAllDone = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });

        mBinding.listLDREvents.setWebChromeClient(new WebChromeClient() {

        });
        // Exposes two bridge objects to page scripts under the names AndroidFunction and
        // LDRNanoInterface; only their @JavascriptInterface methods can be called from JavaScript.
        mBinding.listLDREvents.addJavascriptInterface(new LDRWidgetInterface(), "AndroidFunction");
        mBinding.listLDREvents.addJavascriptInterface(new LDRNanoInterface(), "LDRNanoInterface");
    }

    /**
     * Wraps a PopUpWebview showing content in a JalvedorViewDialog and adds it by tag;
     * commitAllowingStateLoss lets the add go through even after state is saved, at the cost of
     * losing it on restore.
     */
    public void showJalvedor(String content) {
        // The tag lookup keeps a second jalvedor dialog from opening while one is already shown.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(DIALOG_POPUP);
        if (fragment == null) {
            JalvedorViewDialog dialog = JalvedorViewDialog.newInstance();
            PopUpWebview popUp = new PopUpWebview(getActivity(), content, new PopUpWebview.JalveDorCallback() {
                @Override
                public void onNoselection() {
                    // The dialog is found again by tag when the callback fires, and is dismissed
                    // only if it is still there as a DialogFragment.
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(DIALOG_POPUP);
                    if (fragment instanceof DialogFragment) ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
            });
            dialog.setContentView(popUp);
            dialog.setCancelable(true);
            // The dialog is added as a fragment with no container, so it shows as a window.
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(dialog, DIALOG_POPUP);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Registers two observers: one fills the highlight carousel and one rebuilds the
     * unclaimed-promotion rows by hand.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void observePromotionViewModel(final PromotionVM promotionVM) {
        promotionVM.getPromotionListResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse<List<PromotionBean>>>() {
            @Override
            public void onChanged(ApiResponse<List<PromotionBean>> listApiResponse) {
                // Stores the full body in DataManager, then copies only the first category with id
                // -1; the break stops the search at that first match.
                if ("COMM0000".equals(listApiResponse.statusCode)) {
                    if (!mPromotionList.isEmpty()) mPromotionList.clear();
                    DataManager.getInstance().setPromotion(listApiResponse.body);
                    for (int i = 0; i < listApiResponse.body.size(); i++) {
                        if (listApiResponse.body.get(i).getPromotionCategoryID() == -1) {
                            mHighLightAdapter.setPromotion(listApiResponse.body.get(i));
                            mPromotionList.addAll(listApiResponse.body.get(i).getPromotionList());
                            break;
                        }
                    }
                    // The adapter gets the list even when empty, and the section is hidden in that
                    // case.
                    mHighLightAdapter.setContent(mPromotionList);
                    if (!mPromotionList.isEmpty()) {
                        mBinding.layPromotion.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.layPromotion.setVisibility(View.GONE);
                    }
                }
            }
        });
        promotionVM.getUnClaimPromotionListResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse<List<PromotionDetailBean>>>() {
            @Override
            public void onChanged(final ApiResponse<List<PromotionDetailBean>> listApiResponse) {
                // On each response, old rows are removed and one row is inflated per promotion
                // with attachToRoot true, so the container always matches the latest body.
                if (listApiResponse.statusCode == "COMM0000") {
                    if (!mUnclaimPromotionList.isEmpty()) mUnclaimPromotionList.clear();
                    if (mBinding.listUnclaimPromotion.getChildCount() != 0) mBinding.listUnclaimPromotion.removeAllViews();
                    mUnclaimPromotionList.addAll(listApiResponse.body);
                    for (int i = 0; i < listApiResponse.body.size(); i++) {
                        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                                R.layout.view_item_promotion_unclaim, mBinding.listUnclaimPromotion, true);
                        // Variable ids 2 and 31 are generated binding ids; they carry the
                        // promotion bean and an EventHandlers into the row layout.
                        binding.setVariable(2, listApiResponse.body.get(i));
                        EventHandlers handler = new EventHandlers();
                        binding.setVariable(31, handler);
                        // finalI pins the index so each row opens its own promotion in
                        // SimpleActivity, passed as a Serializable extra with the PROMOTION_DETAIL
                        // activity type.
                        final int finalI = i;
                        binding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), SimpleActivity.class);
                                intent.putExtra("activity_type", BaseActivity.ActivityType.PROMOTION_DETAIL.getValue());
                                intent.putExtra("key_promotion_detail", (Serializable) listApiResponse.body.get(finalI));
                                getActivity().startActivity(intent);
                            }
                        });

                        // Consumes all touches; a short tap fires the view's click listener, looked up through reflection
                        binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        // Down position is kept in screen coordinates in the
                                        // fragment fields x and y, which all rows share.
                                        x = event.getRawX();
                                        y = event.getRawY();
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        // Counts as a tap only if both axes moved under 10 px:
                                        // down at (100,200) and up at (108,195) gives 8 and 5, so
                                        // it clicks; up at (112,200) gives 12, so it does not.
                                        if ((Math.abs(event.getRawX() - x) < 10) && (Math.abs(event.getRawY() - y) < 10)) {
                                            // Reads View's private mListenerInfo and then its
                                            // mOnClickListener through reflection and calls it;
                                            // any exception is swallowed and the tap does nothing.
                                            try {
                                                Class<?> clazz = View.class;
                                                Field listener_Field = clazz.getDeclaredField("mListenerInfo");
                                                listener_Field.setAccessible(true);

                                                Object mListener = listener_Field.get(v);
                                                listener_Field = mListener.getClass().getDeclaredField("mOnClickListener");
                                                listener_Field.setAccessible(true);
                                                mListener = listener_Field.get(mListener);

                                                if (mListener != null && mListener instanceof View.OnClickListener) {
                                                    ((View.OnClickListener) mListener).onClick(v);
                                                }
                                            } catch (Exception e) {}
                                        }
                                        break;
                                    case MotionEvent.ACTION_MOVE:
                                        break;
                                }
                                // Returning true for every action means the view's own touch
                                // handling never runs, so the reflective call is the only route to
                                // the click listener.
                                return true;
                            }
                        });
                    }
                    if (!mUnclaimPromotionList.isEmpty()) {
                        mBinding.layUnclaimPromotion.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.layUnclaimPromotion.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Down coordinates shared by every unclaimed-row touch listener; each ACTION_DOWN overwrites
     * them.
     */
    float x, y;

    /**
     * Level 1 first places the list at position 1, then scrolls back to 0 after 3000 ms; a higher
     * level n scrolls to n-1 with no delay, so level 3 goes to position 2, and a level of 0 or
     * less goes to position 0.
     */
    private void scrollToVip(int vipLevel) {
        long timeDelay = vipLevel == 1 ? 3000 : 0;
        if (vipLevel == 1) mBinding.listLevelInfo.initPosition(1);
        // A Handler made without a Looper posts to the calling thread's looper, which is the main
        // thread here because LiveData delivers observer calls there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (vipLevel <= 1) {
                    mBinding.listLevelInfo.smoothScrollToPosition(0);
                } else {
                    mBinding.listLevelInfo.smoothScrollToPosition(vipLevel - 1);
                }
            }
        }, timeDelay);
    }

    /**
     * Attaches the current member body to every VIP bean before the list reaches the adapter.
     */
    private void observeStaticContentVM(StaticContentVM staticContentVM) {
        staticContentVM.getVIPResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse<List<VipInfoBean>>>() {
            @Override
            public void onChanged(ApiResponse<List<VipInfoBean>> listApiResponse) {
                if (listApiResponse.statusCode == "COMM0000") {
                    // When member info has not arrived yet, the VIP list is shown without it; the
                    // member-info observer later fills it into these same beans and scrolls.
                    if (mHomeInfoVM.getMemberInfoResponse().getValue() != null) {
                        MemberInfoBean memberInfoBean = mHomeInfoVM.getMemberInfoResponse().getValue().body;
                        for (int i = 0; i < listApiResponse.body.size(); i++) {
                            listApiResponse.body.get(i).setMemberInfo(memberInfoBean);
                        }
                        if (mHomeInfoVM.getMemberInfoResponse().getValue().body != null && !mIsSetPosistion) {
                            mIsSetPosistion = true;
                            scrollToVip(mHomeInfoVM.getMemberInfoResponse().getValue().body.getVIPLevelID());
                        }
                    }
                    mVipAdapter.setContent(listApiResponse.body);
                }
            }
        });
    }

    /**
     * Refreshes the pending adapter on each successful response; only the first one resets the
     * pager position.
     */
    private void observePendingVM(PendingVM pendingVM){
        pendingVM.getPendingResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse<List<PendingBean>>>() {
            @Override
            public void onChanged(ApiResponse<List<PendingBean>> listApiResponse) {
                if (listApiResponse.statusCode == "COMM0000") {
                    mPendingAdapter.setContent(listApiResponse.body);
                    if (!mIsSetPendingPosistion) {
                        mIsSetPendingPosistion = true;
                        mBinding.listPending.initPosition(0);
                    }
                }
            }
        });
    }

    private void observeViewModel(HomeInfoVM vm){
        vm.getMemberInfoResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse<MemberInfoBean>>() {
            @Override
            public void onChanged(ApiResponse<MemberInfoBean> memberInfoBeanApiResponse) {
                if ("COMM0000".equals(memberInfoBeanApiResponse.statusCode)) {
                    // The member body is stored in DataManager for the menu before the VIP beans
                    // are updated.
                    DataManager.getInstance().setMenuProfile(memberInfoBeanApiResponse.body);
                    // The VIP list may not be loaded yet, so the copy is skipped when the adapter
                    // has no content; notifyDataSetChanged still runs.
                    if (mVipAdapter.getContent() != null) {
                        for (int i = 0; i < mVipAdapter.getContent().size(); i++) {
                            mVipAdapter.getContent().get(i).setMemberInfo(memberInfoBeanApiResponse.body);
                        }
                    }
                    mVipAdapter.notifyDataSetChanged();

                    if (!mIsSetPosistion) {
                        mIsSetPosistion = true;
                        scrollToVip(mHomeInfoVM.getMemberInfoResponse().getValue().body.getVIPLevelID());
                    }
                }
            }
        });
        vm.getProductListResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse<List<ProductBean>>>() {
            @Override
            public void onChanged(ApiResponse<List<ProductBean>> listApiResponse) {
                if ("COMM0000".equals(listApiResponse.statusCode)) {
                    // All five adapters and the group rows are cleared first, so a repeated
                    // response rebuilds the groups instead of appending duplicates.
                    mGroupSportsAdapter.clear();
                    mGroupLiveCasinoAdapter.clear();
                    mGroupCasinoAdapter.clear();
                    mGroupLottreyAdapter.clear();
                    mGroupCardAdapter.clear();
                    mBinding.layProductGroup.removeAllViews();
                    // One header map per response; the widget observer below captures it for
                    // loadUrl.
                    Map<String, String> header = new HashMap<String, String>();
                    header.put(KEY_SSOTOKEN, DataManager.getInstance().getSSOToken(getActivity()));
                    for (int i = 0; i < listApiResponse.body.size(); i++) {
                        // A product whose group matches none of these five cases is added to no
                        // adapter.
                        switch (listApiResponse.body.get(i).getProductGroup()) {
                            case Sports:
                                mGroupSportsAdapter.addSingleContent(listApiResponse.body.get(i));
                                break;
                            case Casino:
                                mGroupCasinoAdapter.addSingleContent(listApiResponse.body.get(i));
                                break;
                            case Lottery:
                                mGroupLottreyAdapter.addSingleContent(listApiResponse.body.get(i));
                                break;
                            case Live_Casino:
                                mGroupLiveCasinoAdapter.addSingleContent(listApiResponse.body.get(i));
                                break;
                            case Card_Games:
                                mGroupCardAdapter.addSingleContent(listApiResponse.body.get(i));
                                break;
                        }

                        if (listApiResponse.body.get(i).getProduct().equals("150")) {
                            mLDRProduct = listApiResponse.body.get(i);
                            if (!listApiResponse.body.get(i).isMaintenance()) {
                                mTimeLoadLDRWidget = System.currentTimeMillis();
                                // Dropping earlier observers first keeps a single widget observer
                                // even after several product-list responses, so one widget
                                // response triggers one load.
                                mHomeInfoVM.getLDRWidgetResponse().removeObservers(getViewLifecycleOwner());
                                mHomeInfoVM.getLDRWidgetResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse<String>>() {
                                    @Override
                                    public void onChanged(ApiResponse<String> ldrResponse) {
                                        if (ldrResponse.body != null) {
                                            if (ldrResponse.body.equals("maintenance")) {
                                                mBinding.listLDREvents.setVisibility(View.GONE);
                                            } else {
                                                try {
                                                    String encodeUrl = URLDecoder.decode(ldrResponse.body, "UTF-8");
                                                    mBinding.listLDREvents.setVisibility(View.VISIBLE);
                                                    mBinding.listLDREvents.loadUrl(encodeUrl, header);
                                                } catch (UnsupportedEncodingException e) {
                                                    e.printStackTrace();
                                                    mBinding.listLDREvents.setVisibility(View.GONE);
                                                }
                                            }
                                        } else {
                                            mBinding.listLDREvents.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                // The request goes out only after the observer is registered, so
                                // its response is handled by the observer above.
                                mHomeInfoVM.getLDRWidget();
                            } else {
                                mBinding.listLDREvents.setVisibility(View.GONE);
                            }
                        }
                    }
                    // One row is built for each group number 1 to 5, resolved through
                    // ProductGroup.valueOf, and added in number order; an empty group still gets
                    // its row.
                    for (int i = 1; i < 6; i++) {
                        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(getLayoutInflater(),
                                R.layout.view_item_product_group, null, false);
                        RecyclerView rvXCasinoLiveList = viewDataBinding.getRoot().findViewById(R.id.listGroup);
                        TextView txtGroupTitle = viewDataBinding.getRoot().findViewById(R.id.txtGroupTitle);
                        rvXCasinoLiveList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        switch (ProductBean.ProductGroup.valueOf(i)) {
                            case Sports:
                                // Binding variable id 66 carries the group's adapter into the row
                                // layout, which attaches it to listGroup.
                                viewDataBinding.setVariable(66, mGroupSportsAdapter);
                                break;
                            case Casino:
                                viewDataBinding.setVariable(66, mGroupCasinoAdapter);
                                break;
                            case Lottery:
                                viewDataBinding.setVariable(66, mGroupLottreyAdapter);
                                break;
                            case Live_Casino:
                                viewDataBinding.setVariable(66, mGroupLiveCasinoAdapter);
                                break;
                            case Card_Games:
                                viewDataBinding.setVariable(66, mGroupCardAdapter);
                                break;
                        }
                        txtGroupTitle.setText(ProductBean.ProductGroup.valueOf(i).getGroupNameResource());
                        mBinding.layProductGroup.addView(viewDataBinding.getRoot());
                    }
                }
            }
        });
        // The promote body always goes to the host, which must be a BaseActivity for the cast;
        // DataManager receives it only while isNewPromotionOn is false.
        vm.getPromoteResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse<ProductBean>>() {
            @Override
            public void onChanged(ApiResponse<ProductBean> productBeanApiResponse) {
                if (productBeanApiResponse.statusCode == "COMM0000") {
                    ((BaseActivity)getActivity()).setPromoteObject(productBeanApiResponse.body);
                    if (!DataManager.getInstance().isNewPromotionOn()) DataManager.getInstance().setPromote(productBeanApiResponse.body);
                }
            }
        });
    }

    /**
     * resize is called by page script on the WebView's JavaScript bridge thread, so the layout
     * change is posted to the view's thread; height arrives in dp and is converted to pixels with
     * Utility.
     */
    public class LDRWidgetInterface {
        @JavascriptInterface
        public void resize(final int height) {
            mBinding.listLDREvents.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = mBinding.listLDREvents.getLayoutParams();
                    params.height = Utility.convertDpToPixel(getActivity(), height);
                    mBinding.listLDREvents.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * launchFullVerGame ignores both arguments and launches mLDRProduct only once a product list
     * containing it has arrived.
     */
    public class LDRNanoInterface {
        @JavascriptInterface
        public void launchFullVerGame(Object obj, Object obj2) {
            if (mLDRProduct != null) {
                ProductUtility.launchProduct(getActivity(), mLDRProduct);
            }
        }

        @JavascriptInterface
        public void sessionExpired() {
        }
    }

    /**
     * Bridge object whose methods pages can call after it is added to a WebView; showJalveDor
     * switches to the UI thread through runOnUiThread before building the dialog, and
     * viewMoreMarketURL opens WebviewActivity with the content under the WEB_GAME_URL type.
     */
    public class JalvedorWidgetInterface implements JavascriptInterface {
        Context mContext;

        public JalvedorWidgetInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void jalveDorUrl(String url) {

        }

        @JavascriptInterface
        public void jalveDorSelection(int index) {
            SelveniaLog.d("jalveDorSelection = " + index);
        }

        @JavascriptInterface
        public void showJalveDor(final String content) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showJalvedor(content);
                }
            });
        }

        @JavascriptInterface
        public void viewMoreMarketURL(final String content) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("KEY_CONTENT", content);
            intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_URL.getValue());
            startActivity(intent);
        }

        /**
         * Implementing JavascriptInterface as an interface requires annotationType; this
         * implementation returns null.
         */
        @Override
        public Class<? extends Annotation> annotationType() {
            return null;
        }
    }
}
