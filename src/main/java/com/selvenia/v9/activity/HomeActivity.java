/*
 * Runs the lobby screen. On create and on restart it starts member, wallet, product, pending,
 * static-content and, when enabled, promotion requests through view models, then fills the footer
 * binding and left menu from their LiveData. A progress spinner is shown when the requests start
 * and hidden once both the member-info and product-list replies have come in. Wallet replies can
 * start an auto-transfer from "vegas" to "main", and they decide whether the hero banner fragment
 * or the close dialogs appear. Replies to logout, auto-transfer, hero product check and deposit
 * calls reach onSuccess/onFailure/onFailed and are told apart by comparing the call with the Call
 * fields kept here.
 */
package com.selvenia.v9.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.bean.MemberInfoBean;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.bean.StaticContentBean;
import com.selvenia.v9.bean.WalletInfoBean;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.fragment.WebviewFragment;
import com.selvenia.v9.fragment.lobby.HeroBannerFragment;
import com.selvenia.v9.fragment.lobby.HomeFragment;
import com.selvenia.v9.model.CDNInfoObject;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.HeroSettingObject;
import com.selvenia.v9.repository.MemberInfoRepository;
import com.selvenia.v9.tool.FirebaseUtil;
import com.selvenia.v9.tool.ProductUtility;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.tool.SelveniaLog;
import com.selvenia.v9.view.IMemberView;
import com.selvenia.v9.viewmodel.BaseVM;
import com.selvenia.v9.viewmodel.HomeInfoVM;
import com.selvenia.v9.viewmodel.PendingVM;
import com.selvenia.v9.viewmodel.PromotionVM;
import com.selvenia.v9.viewmodel.StaticContentVM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity implements DialogInterface.OnDismissListener, IMemberView{
  private HomeInfoVM mMemberHomeInfoVM;
  private PendingVM mPendingVM;
  private StaticContentVM mStaticContentVM;
  private HomeFragment mHomeFragment;
  /**
   * Handles stay in these fields because the shared callbacks identify which request finished by
   * reference equality against them.
   */
  private Call mLogoutCall, mGetMenuProfile, mCheckStatuFromHeroCall, mAutoTransferCall, mDepositCall;
  /**
   * Time of the last static-content reply; the drawer callback uses it to refetch no more than
   * once every 20 seconds.
   */
  private long mApiCallTS = 0;
  private long mTimeDeposit = 0;
  /**
   * Product id waiting for a maintenance-status reply; it is set by launchProductFromHero and
   * cleared when the matching product is launched.
   */
  private String mLaunchFromHeroID = null;
  private StaticContentBean mAnnouncement, mMessgae;
  private List<ProductBean> mProductList = new ArrayList<>();
  private PromotionVM mPromotionVM;
  /**
   * Counts member-info and product-list replies only; wallet replies are not counted.
   */
  private int mApiCount = 0;

  @Override
  public void onDismiss(DialogInterface dialog) {
    // When a dialog this activity listens to is dismissed, the two close dialogs are offered next.
    showIndoCloseDialog();
    showKHCloseDialog();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Only the logout and menu-profile handles are cleared here; the other Call fields keep their
    // values.
    mLogoutCall = null;
    mGetMenuProfile = null;

    mBinding.unbind();

    MemberInfoRepository.getInstance(this).clearLiveData();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mBinding.toolbar.setBackgroundColor(Color.parseColor("#202020"));
    mBinding.toolbar.setNavigationIcon(R.mipmap.menu_item);
    mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The navigation icon acts as back when getSwitchFooter() is false and calls
        // handleDrawer() otherwise.
        if(!getSwitchFooter())
          onBackPressed();
        else
          handleDrawer();
      }
    });

    DataManager.getInstance().setLobbyLoadingTime(System.currentTimeMillis());

    // The lock notice appears when no lock-pattern key name is saved, or when the saved one
    // differs from the current user name.
    if(DataManager.getInstance().getLockPatternKeyName(this).equals("") || !DataManager.getInstance().getLockPatternKeyName(this).equals(DataManager.getInstance().getUserName(this)))
      Utility.showLockNotice(this);

    BaseVM.Factory homeInfoFactory = new BaseVM.Factory(this);
    // ViewModelProvider scoped to this activity returns the same view model across configuration
    // changes, so the observers below attach to it only once per activity instance.
    mMemberHomeInfoVM = new ViewModelProvider(this, homeInfoFactory).get(HomeInfoVM.class);
    observeHomeInfoVM(mMemberHomeInfoVM);

    BaseVM.Factory pendingFactory = new BaseVM.Factory(this);
    mPendingVM = new ViewModelProvider(this, pendingFactory).get(PendingVM.class);

    BaseVM.Factory promotionFactory = new BaseVM.Factory(this);
    mPromotionVM = new ViewModelProvider(this, promotionFactory).get(PromotionVM.class);

    BaseVM.Factory staticContentFactory = new BaseVM.Factory(this);
    mStaticContentVM = new ViewModelProvider(this, staticContentFactory).get(StaticContentVM.class);
    observeStaticContentVM(mStaticContentVM);

    // A fragment already in layContent after a restore is left in place; mHomeFragment then stays
    // null.
    if (getSupportFragmentManager().findFragmentById(R.id.layContent) == null) {
      mHomeFragment = HomeFragment.newInstance();
      switchFragment(mHomeFragment);
    }

    // These requests all start before showProgress(); the spinner is hidden by the mApiCount check
    // in the member-info and product-list observers.
    mMemberHomeInfoVM.fetchMemberInfo();
    mMemberHomeInfoVM.getProductList();
    mMemberHomeInfoVM.fetchWalletInfo();
    mPendingVM.fetchPendingInfo(1, 0);
    mStaticContentVM.loadLocalVIPData();
    mStaticContentVM.fetchStaticData();
    if(DataManager.getInstance().isNewPromotionOn()) {
      mPromotionVM.loadAllPromotion();
      mPromotionVM.loadUnclaimPromotion();
    }
    showProgress();

    mIDrawerCallback = new IDrawerCallback() {
      @Override
      public void onDrawerOpen() {
        // mApiCallTS starts at 0, so the first drawer open before any static reply always
        // refetches; if a reply came 5000 ms ago, 5000 is not above 20000 and nothing is fetched.
        if((System.currentTimeMillis() - mApiCallTS) > 20000)
          mStaticContentVM.fetchStaticData();
      }
    };

    CDNInfoObject cdnInfoObject = DataManager.getInstance().getCDNInfoObject();

    if(cdnInfoObject != null)
      getApiRequestHelper().requestHttpGetWithCallback(cdnInfoObject.getHeroBanner().getUrl(), new Callback<JsonElement>() {
        @Override
        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
          if(response.body() != null) {
            mMemberHomeInfoVM.fetchWalletInfo();
            Gson gson = new Gson();
            JsonObject object = response.body().getAsJsonObject();
            // The HeroBannerSetting member becomes mHeroSetting, which is passed to the footer
            // binding and to DataManager.
            mHeroSetting = gson.fromJson(object.get("HeroBannerSetting"), HeroSettingObject.class);
            mBinding.layFooter.setVariable(34, mHeroSetting);
            DataManager.getInstance().setHeroSetting(mHeroSetting);
          }
        }

        @Override
        public void onFailure(Call<JsonElement> call, Throwable t) {
          mMemberHomeInfoVM.fetchWalletInfo();
        }
      });

    showFloating();
  }

  private void observeStaticContentVM(StaticContentVM staticContentVM) {
    staticContentVM.getStaticDataResponse().observe(this, new Observer<ApiResponse<Map<Integer, StaticContentBean>>>() {
      @Override
      public void onChanged(ApiResponse<Map<Integer, StaticContentBean>> response) {
        // The timestamp is taken for every reply, failed ones included, so the drawer throttle
        // counts from the last answer.
        mApiCallTS = System.currentTimeMillis();
        // This compares string contents, so it matches whenever statusCode equals this literal.
        if("COMM0000".equals(response.statusCode)) {
          mStaticPage = response.body;

          if(mStaticPage != null) {
            if(mStaticPage.containsKey(Constant.StaticPageType.ANNOUNCEMENT.getValue()))
              mAnnouncement = mStaticPage.get(Constant.StaticPageType.ANNOUNCEMENT.getValue());

            // mMessgae changes only when the map has a MESSAGE entry; otherwise it keeps the value
            // from an earlier reply.
            if(mStaticPage.containsKey(Constant.StaticPageType.MESSAGE.getValue())) {
              mMessgae = mStaticPage.get(Constant.StaticPageType.MESSAGE.getValue());
              if(mMessgae != null)
                mBinding.setVariable(56, mMessgae.getPageItemCount());
            }

            // The footer gets a flag for whether a message page is known, plus its item count and
            // page URL, or just the flag set to false.
            if(mMessgae != null) {
              mBinding.layFooter.setVariable(43, true);
              mBinding.layFooter.setVariable(56, mMessgae.getPageItemCount());
              mBinding.layFooter.setVariable(58, mMessgae.getPageUrl());
            } else
              mBinding.layFooter.setVariable(43, false);

            // notifyChange() makes the footer binding refresh all of its bound expressions after
            // the variables set above.
            mBinding.layFooter.notifyChange();
            updateLeftMenu(mAnnouncement, mMessgae);
          }
        }
      }
    });
  }

  private void observeHomeInfoVM(HomeInfoVM memberHomeInfoVM) {
    memberHomeInfoVM.getMemberInfoResponse().observe(this, new Observer<ApiResponse<MemberInfoBean>>() {
      @Override
      public void onChanged(ApiResponse<MemberInfoBean> response) {
        // The count goes up on failed replies too, so the spinner still closes when one of the two
        // requests fails.
        mApiCount++;
        if("COMM0000".equals(response.statusCode)) {
          mMenuProfileObject = response.body;
          mBinding.layFooter.setVariable(53, mMenuProfileObject.getVIPLevelID());
          // A wallet reply may have come first; its balance is copied into the new profile object,
          // which replaces the old one and would otherwise lose it.
          if(mWalletInfoBean != null)
            mMenuProfileObject.setMainBalance(mWalletInfoBean.getBalance());
          setUserDataInLeftMenu(mMenuProfileObject);
          DataManager.getInstance().setLoginName(HomeActivity.this, mMenuProfileObject.getMemberName());
          DataManager.getInstance().setMenuProfile(HomeActivity.this, mMenuProfileObject);

          // A completeness status of 0 turns the footer hint off; any other value turns it on and
          // sets the ic_hint icon.
          if(mMenuProfileObject.getProfileCompletenessStatus() == 0)
            mBinding.layFooter.setVariable(45, false);
          else {
            mBinding.layFooter.setVariable(45, true);
            mBinding.layFooter.imgStatus.setImageResource(R.mipmap.ic_hint);
          }
          mBinding.layFooter.notifyPropertyChanged(45);
        }
        // Whichever of the two counted replies arrives second hides the spinner: product list
        // gives 1, member info gives 2, then dismiss and reset to 0 for the next round.
        if(mApiCount == 2) {
          dismissProgress();
          SelveniaLog.d("dismissProgress1");
          mApiCount = 0;
        }
      }
    });

    memberHomeInfoVM.getWalletResponse().observe(this, new Observer<ApiResponse<List<WalletInfoBean>>>() {
      @Override
      public void onChanged(ApiResponse<List<WalletInfoBean>> response) {
        if("COMM0000".equals(response.statusCode)) {
          int size = response.body.size();

          for (int i = 0; i < size; i++) {
            // A "vegas" balance such as "1,250.00" has its commas stripped, parses to 1250.0, and
            // since that is above 0 a transfer of the original string to "main" is requested.
            if(response.body.get(i).getP().equals("vegas")) {
              // move any positive "vegas" balance back to the main wallet
              if (Double.valueOf(Double.parseDouble(response.body.get(i).getBalance().replace(",", ""))) > 0) {
                mAutoTransferCall = getApiRequestHelper().reqestTransferWallet(HomeActivity.this, "vegas", "main", response.body.get(i).getBalance());
                // Returning skips the rest of the list, including "main"; the updated main wallet
                // arrives later in onSuccess for mAutoTransferCall.
                return;
              }
            } else if(response.body.get(i).getP().equals("main")) {
              if(mMenuProfileObject != null) {
                mMenuProfileObject.setMainBalance(response.body.get(i).getBalance());
                setUserDataInLeftMenu(mMenuProfileObject);
              }

              mWalletInfoBean = response.body.get(i);
              // The banner needs both a loaded hero setting and the DataManager flag; the flag is
              // cleared before the fragment is built, so later wallet replies do not add it again.
              if (mHeroSetting != null && DataManager.getInstance().isNormalHeroShow()) {
                DataManager.getInstance().setIsNormalHeroShow(false);

                HeroBannerFragment fragment = HeroBannerFragment.newInstance();
                fragment.setDatas(HomeActivity.this, mHeroSetting, mWalletInfoBean);

                // The fragment is added without a container and only when it has pager items;
                // commitAllowingStateLoss() does not throw if the activity state has already been
                // saved.
                if (fragment.getPagerItems().size() > 0) {
                  FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                  ft.add(fragment, "NotifyDialogFragment");
                  ft.commitAllowingStateLoss();
                } else {
                  showIndoCloseDialog();
                  showKHCloseDialog();
                }
              } else {
                showIndoCloseDialog();
                showKHCloseDialog();
              }
            }
          }
        }
      }
    });

    memberHomeInfoVM.getProductListResponse().observe(this, new Observer<ApiResponse<List<ProductBean>>>() {
      @Override
      public void onChanged(ApiResponse<List<ProductBean>> response) {
        mApiCount++;
        SelveniaLog.d("mApiCount = " + mApiCount + ", " + mProductList.size());
        if("COMM0000".equals(response.statusCode)) {
          // mProductList is replaced with the reply body, and launchProductFromHero later searches
          // this list for the id it is waiting on.
          mProductList = response.body;
          setProductList(mProductList);
          DataManager.getInstance().setKeepProdList(response.body);
        }
        if(mApiCount == 2) {
          dismissProgress();
          SelveniaLog.d("dismissProgress2");
          mApiCount = 0;
        }
      }
    });
  }

  @Override
  protected void onRestart() {
    super.onRestart();

    // A restart repeats the network fetches but not loadLocalVIPData() or the CDN hero-banner
    // request; mApiCount is reset after each pair, so counting starts again from 0.
    showProgress();

    mMemberHomeInfoVM.fetchMemberInfo();
    mMemberHomeInfoVM.fetchWalletInfo();
    mMemberHomeInfoVM.getProductList();
    mPendingVM.fetchPendingInfo(1, 0);
    mStaticContentVM.fetchStaticData();
    if(DataManager.getInstance().isNewPromotionOn()) {
      mPromotionVM.loadAllPromotion();
      mPromotionVM.loadUnclaimPromotion();
    }
    ProductUtility.setTextColorBack();
  }

  @Override
  public boolean getFooterEnable() {
    // The lobby shows the footer; the login and promotion screens return false.
    return true;
  }

  @Override
  public void onSuccess(Call call, JsonObject response) {
    super.onSuccess(call, response);

    if(call == mLogoutCall) {
      logoutFinish();
    } else if(call == mCheckStatuFromHeroCall) {
      dismissProgress();
      SelveniaLog.d("dismissProgress3");
      if(mLaunchFromHeroID != null) {
        // The product is launched only when the reply has a body that is false; the pending id is
        // cleared only if a product in mProductList has the same getProduct() value.
        if(response.has("body") && !response.get("body").getAsBoolean()) {
          for(int i =0; i < mProductList.size(); i ++)
          {
            if(mProductList.get(i).getProduct().equals(mLaunchFromHeroID)) {
              launchProduct(mProductList.get(i));
              mLaunchFromHeroID = null;
              break;
            }
          }
        }
      }
    } else if(call == mAutoTransferCall) {
      mAutoTransferCall = null;

      if(response.has("body")) {
        Gson gson = new Gson();
        // The transfer reply carries the updated wallet list; its "main" entry becomes
        // mWalletInfoBean and then drives the same banner-or-close-dialogs choice as the wallet
        // observer.
        if(response.get("body").isJsonArray()) {
          JsonArray respObject = response.get("body").getAsJsonArray();
          for(int i = 0; i < respObject.size(); i ++) {
            WalletInfoBean bean = gson.fromJson(respObject.get(i), WalletInfoBean.class);
            if(bean.getP().equals("main")) {
              mWalletInfoBean = bean;

              if (DataManager.getInstance().isNormalHeroShow()) {
                DataManager.getInstance().setIsNormalHeroShow(false);

                HeroBannerFragment fragment = HeroBannerFragment.newInstance();
                fragment.setDatas(this, mHeroSetting, mWalletInfoBean);

                if (fragment.getPagerItems().size() > 0) {
                  FirebaseUtil.logEvent(HomeActivity.this, "lowBalanceHeroBanner_view");
                  FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                  ft.add(fragment, "ProgressDialogFragment");
                  ft.commitAllowingStateLoss();
                } else {
                  showIndoCloseDialog();
                  showKHCloseDialog();
                }
              } else {
                showIndoCloseDialog();
                showKHCloseDialog();
              }
            }
          }
        }
      }
    } else if(call == mDepositCall) {
      dismissProgress();
      SelveniaLog.d("dismissProgress4");
      // Elapsed milliseconds from the request until this reply are logged as loading_time.
      long totalTime = System.currentTimeMillis() - mTimeDeposit;
      Bundle bundle = new Bundle();
      bundle.putLong("loading_time",totalTime);
      FirebaseUtil.logEvent(HomeActivity.this, "api_get_deposit", bundle);

      if(response.has("body")) {
        // The body string is used as the URL that WebviewActivity opens in its web-banking mode.
        String urlPath = response.get("body").getAsString();
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("KEY_CONTENT", urlPath);
        intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_BANKING_URL.getValue());
        startActivity(intent);
      }
    }
  }

  public void launchProductFromHero(String productId) {
    mLaunchFromHeroID = productId;
    // The id is stored before these checks; "9487" stops here with no request and no screen
    // change.
    if(mLaunchFromHeroID.equals("9487")) {
      return;
    }

    // "7878" starts a deposit request, "8787" opens SimpleActivity as the CS screen, and any other
    // id waits for a maintenance-status reply that onSuccess handles.
    if(mLaunchFromHeroID.equals("7878")) {
      showProgress();
      mDepositCall = getApiRequestHelper().requestDeposit(this);
      mTimeDeposit = System.currentTimeMillis();
    }
    else if(mLaunchFromHeroID.equals("8787")) {
      Intent intent = new Intent(this, SimpleActivity.class);
      intent.putExtra("activity_type", ActivityType.CS.getValue());
      this.startActivity(intent);
    } else {
      showProgress();
      mCheckStatuFromHeroCall = getApiRequestHelper().requestCheckProductMaintenanceStatus(mLaunchFromHeroID);
    }
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    super.onFailure(call, t);

    // The spinner is dismissed for any failed call, whichever request it was.
    dismissProgress();
    SelveniaLog.d("dismissProgress5");
    if(call == mLogoutCall) {
      mLogoutCall = null;
      // Logout completes even when the request fails, here and in onFailed.
      logoutFinish();
    }
    else if(call == mAutoTransferCall) {
      mAutoTransferCall = null;
      showNotifyDialog(getString(R.string.transfer_status_fail));
    }
    else if(call == mDepositCall) {
      // Falls back to toString() when the throwable has no message.
      showNotifyDialog(t.getMessage() != null ? t.getMessage() : t.toString());
    }
  }

  @Override
  public void onFailed(Call call, String statusCode, String errorMsg) {
    super.onFailed(call, statusCode, errorMsg);

    dismissProgress();
    SelveniaLog.d("dismissProgress6");
    if(call == mLogoutCall)
      logoutFinish();
    else if(call == mAutoTransferCall) {
      mAutoTransferCall = null;
      if(errorMsg.equals("FAIL0001")) {
      }
    }
  }

  /**
   * The IMemberView callbacks do nothing; this activity takes member data from the HomeInfoVM
   * observers.
   */
  @Override
  public void loadStart() {

  }

  @Override
  public void loadFailure(String message) {

  }

  @Override
  public void loadComplete() {

  }

  @Override
  public void loadComplete(MemberInfoBean memberInfo) {

  }
}
