/*
 * Serves as the shared base for the app's screens. It inflates a footer layout with a toolbar and
 * a left navigation drawer, builds the drawer menu from a bundled JSON resource, and turns menu
 * choices into screen launches, static pages, product launches and banking or logout requests.
 * Menu taps only record the chosen action and close the drawer; the real work runs in the
 * drawer-closed callback, which then reopens the drawer for submenu steps or resets it to the top
 * level. API responses come back through the IApiCallback methods, which tell requests apart by
 * comparing the finished Call with the stored call handles. A fixed three-slot stack keeps earlier
 * menu levels for back navigation, and a view model status check gates products launched from the
 * drawer.
 */
package com.selvenia.v9.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibison.android.lockpattern.LockPatternActivity;
import com.evdedex.messaging.sdk.api.EvdeDex;
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback;
import com.selvenia.v9.R;
import com.selvenia.v9.adapter.LeftMenuAdapter;
import com.selvenia.v9.bean.MemberInfoBean;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.bean.StaticContentBean;
import com.selvenia.v9.bean.WalletInfoBean;
import com.selvenia.v9.callback.IApiCallback;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.databinding.ActivityBaseFooterBinding;
import com.selvenia.v9.fragment.WebviewFragment;
import com.selvenia.v9.fragment.dialog.BaseDialog;
import com.selvenia.v9.fragment.dialog.NotifyDialogFragment;
import com.selvenia.v9.fragment.dialog.ProgressDialogFragment;
import com.selvenia.v9.fragment.lobby.HeroBannerFragment;
import com.selvenia.v9.fragment.statement.IOnItemClick;
import com.selvenia.v9.fragment.statement.StatementFragment;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.model.CustomThemeObject;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.HeroSettingObject;
import com.selvenia.v9.model.MenuObject;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.tool.FirebaseUtil;
import com.selvenia.v9.tool.ProductUtility;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.viewmodel.BaseVM;
import com.selvenia.v9.viewmodel.BusLiveData;
import com.selvenia.v9.viewmodel.HomeInfoVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;

/**
 * Abstract because each concrete screen must answer getFooterEnable; it is also the IApiCallback
 * for its own ApiRequestHelper, which is created in onCreate with this activity as both context
 * and callback.
 */
public abstract class BaseActivity extends AppCompatActivity implements IApiCallback{
    /**
     * Screen kinds sent as the int extra "activity_type" to SimpleActivity and other screens. Each
     * constant carries an explicit int that matches its declaration order, 0 through 26.
     */
    public enum ActivityType {
        LOGIN(0),
        REGISTER(1),
        ANNOUNCEMENT(2),
        FORGET_PASSWORD(3),
        STATEMENT(4),
        PROFILE(5),
        CS(6),
        TRANSFER(7),
        WEB_ERROR(8),
        MAINTENANCE(9),
        BINDING_ACCOUNT(10),
        BINDED_ACCOUNT_LIST(11),
        CHANGE_PW(12),
        FORBIDDEN(13),
        QUICKSIGNUP1(14),
        SECURITY(15),
        STATEMENT_DETAIL(16),
        GEM_INFO(17),
        STATIC_PAGE(18),
        PENDING(19),
        GAMES_LOBBY(20),
        PROMOTE(21),
        FILE_PREVIEW(22),
        LIVE_ENGAGE(23),
        PROMOTION_DETAIL(24),
        PROMOTION_STATEMENT_DETAIL(25),
        PROFILE_VERIFICATION(26);

        private int value = 0;
        ActivityType(int value){this.value = value;}

        public int getValue(){ return value; }

        /**
         * Maps a received int back to its constant by a linear scan. Any value with no match, such
         * as -1 or 27, falls back to LOGIN rather than throwing. This overload sits beside the
         * built-in valueOf(String) and does not replace it.
         */
        public static ActivityType valueOf(int value) {
            for(ActivityType type : ActivityType.values()) {
                if (type.getValue() == value)
                    return type;
            }
            return LOGIN;
        }
    };

    /**
     * Created in onCreate and destroyed in onDestroy.
     */
    private ApiRequestHelper mApiRequestHelper;
    /**
     * Handles of sent requests, kept so onSuccess, onFailure and onFailed can tell by reference
     * which request a response belongs to.
     */
    private Call mLogoutCall, mDepositCall, mWithdrawalCall, mCheckStatus, mCheckRedeposiCall;
    /**
     * Epoch milliseconds stamped when a deposit or withdrawal request is sent; onSuccess subtracts
     * them from the current time to log the loading time.
     */
    private long mTimeDeposit = 0, mTimeWithdrawal = 0;
    /**
     * Optional listener told each time the drawer settles open; when null, nobody is told.
     */
    protected IDrawerCallback mIDrawerCallback;

    public ApiRequestHelper getApiRequestHelper() {
        return mApiRequestHelper;
    }

    protected DrawerLayout mDrawerLayout;
    protected ActionBarDrawerToggle actionBarDrawerToggle;
    @BindView(R.id.layContent) FrameLayout layContent;
    @BindView(R.id.layFooter) RelativeLayout layFooter;
    protected ProgressDialogFragment mProgress;
    @BindView(R.id.txtTitle) TextView txtTitle;
    @BindView(R.id.imgLogo) ImageView imgLogo;
    @BindView(R.id.imgStatus) ImageView imgStatus;
    @BindView(R.id.imgArrow) ImageView imgArrow;
    @BindView(R.id.layTitle) LinearLayout layTitle;
    /**
     * Static pages keyed by Constant.StaticPageType int values. The drawer-closed handler reads
     * page URLs from here, so an entry for each page type must be present before its menu item is
     * tapped.
     */
    protected Map<Integer, StaticContentBean> mStaticPage = new HashMap<>();
    /**
     * Last fragment passed to switchFragment; the statement selector checks it to see whether a
     * StatementFragment is showing.
     */
    protected Fragment mFragment;
    /**
     * Index of the statement type now shown, so picking the same entry again does not rebuild the
     * fragment.
     */
    private int mTitleIndex = 0;
    /**
     * mLeftMenuGroup is the top-level menu and holds only the enabled JSON items; mNextMenu is the
     * list the adapter shows when the drawer next closes.
     */
    private List<MenuObject> mNextMenu, mLeftMenuGroup = new ArrayList<>();
    private RecyclerView mListViewMenu;
    private LinearLayoutManager mLinearLayoutManager;
    private LeftMenuAdapter menuListAdapter;
    /**
     * Icon name for the communication item, recomputed on each updateLeftMenu call.
     */
    private String mCommunityIconRes = "";
    /**
     * Product tapped in the drawer. It is launched after the drawer closes and the status check
     * passes, and it is reset to null only after that launch.
     */
    private ProductBean mLaunchProduct = null;

    /**
     * Menu navigation stack: MENU_LEVEL fixed slots, each an ArrayList created in initData.
     * mMenuLevel is the index of the top filled slot, or -1 while the top-level menu is shown.
     */
    final private int MENU_LEVEL = 3;
    private Object[] mStack = new Object[MENU_LEVEL];
    private int mMenuLevel = -1;

    /**
     * Action of the last tapped menu item, run and cleared in the drawer-closed handler; null
     * means the drawer closed after a product tap or with no tap at all.
     */
    private MenuObject.ActionType mSelectAction = null;
    /**
     * Communication group and its announcement and message children, found in initData so
     * updateLeftMenu can set their badges or remove them.
     */
    protected MenuObject mCommunication,mAnnouncement,mMessage;
    /**
     * Set to true in onCreate and only read through getSwitchFooter.
     */
    private AtomicBoolean mSwitchFooter;

    protected HeroSettingObject mHeroSetting;

    public ProductBean getPromoteObject() {
        return mPromoteObject;
    }

    public void setPromoteObject(ProductBean promoteObject) {
        mPromoteObject = promoteObject;
    }

    /**
     * Promotion data whose content is sent as "promote_url" when the older promotion screen is
     * opened from the menu.
     */
    protected ProductBean mPromoteObject;

    /**
     * Signed-in member profile. Its VIP level ID is read by the promotion menu path and the
     * redeposit banner, so it must be set before either runs.
     */
    protected MemberInfoBean mMenuProfileObject;
    protected WalletInfoBean mWalletInfoBean;
    protected ActivityBaseFooterBinding mBinding;
    protected ActivityType mType;
    /**
     * Guards that let each close dialog be checked at most once per activity instance.
     */
    private boolean mIsIndoCloseShow = false,mIsKHCloseShow = false;
    private HomeInfoVM mHomeInfoVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //hide the floating button on the login screen
        if(this instanceof LoginActivity){
            // Sends the floating-show action with false so its receivers hide the floating button;
            // the same action with true is sent elsewhere in this class to show it again.
            Intent intent = new Intent("com.selvenia.v9.FLOATING_SHOW");
            intent.putExtra("is_floating_show", false);
            sendBroadcast(intent);
        }

        // The binding becomes the content view and must exist before initDrawerList runs, because
        // that method finds the drawer and the menu list inside it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_footer);
        mBinding.layFooter.setVariable(31, new EventHandlers());
        mBinding.setHandler(new EventHandlers());
        mBinding.setBaseActivity(this);

        // The subclass's footer choice is bound here, during super.onCreate, so getFooterEnable
        // cannot rely on fields the subclass sets later in its own onCreate.
        mBinding.setVariable(40,getFooterEnable());

        // Assigned before initDrawerList, which hands mContext to LeftMenuAdapter.
        mContext = this;
        // The saved locale is applied here and again in onPostCreate, onStart and onRestart.
        Utility.setLocaleFromSharePreferences(this);
        mApiRequestHelper = new ApiRequestHelper(this, this);
        mBinding.toolbar.setTitle("");
        setSupportActionBar(mBinding.toolbar);
        // The toolbar's own back icon replaces the up arrow and routes to onBackPressed, so the
        // app close in onBackPressed also applies when it is tapped.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mBinding.toolbar.setNavigationIcon(R.mipmap.back_icon);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if(mBinding.imgLogo != null){
            Utility.loadCostumizedTheme(this, CustomThemeObject.ImageType.Logo,mBinding.imgLogo);
        }
        // The view model is created after this call; that order works because it is only used
        // later, from drawer callbacks.
        initDrawerList();
        mSwitchFooter = new AtomicBoolean(true);
        BaseVM.Factory factory = new BaseVM.Factory(this);
        // The view model is scoped to this activity through the BaseVM factory, so it and its
        // product status LiveData survive configuration changes.
        mHomeInfoVM = new ViewModelProvider(this, factory).get(HomeInfoVM.class);
    }


    public void hideToolBar(){
        mBinding.toolbar.setVisibility(View.GONE);
    }

    public void hideToolBarLogo(){
        mBinding.imgLogo.setVisibility(View.GONE);
    }

    public void showToolBar(){
        mBinding.toolbar.setVisibility(View.VISIBLE);
    }

    public void setToolBarNoIcon(){
        mBinding.toolbar.setNavigationIcon(null);
    }

    public void setToolBarIcon(int iconID){
        mBinding.toolbar.setNavigationIcon(iconID);
    }

    /**
     * Launches mLaunchProduct only after the server confirms it is not under maintenance. A body
     * of true shows the maintenance dialog instead. The observer is registered before the request
     * is sent so the response cannot arrive unobserved. It is tied to this activity's lifecycle and
     * removes itself once any response arrives.
     */
    private void checkProductStatus(){
        BusLiveData<ApiResponse<Boolean>> statusResponse = mHomeInfoVM.getProductStatusResponse();
        statusResponse.observe(this, new Observer<ApiResponse<Boolean>>() {
            @Override
            public void onChanged(ApiResponse<Boolean> responseBeanApiResponse) {
                dismissProgress();
                // Any other status code only dismisses the progress dialog, and the product stays
                // in mLaunchProduct.
                if("COMM0000".equals(responseBeanApiResponse.statusCode)){
                    if(!responseBeanApiResponse.body){
                        launchProduct(mLaunchProduct);
                        mLaunchProduct = null;
                        dismissProgress();
                    }else{
                        Utility.showDialog(BaseActivity.this,
                                getString(R.string.system_maintenance), getString(R.string.maintenance_module_message),
                                getString(R.string.btn_ok), null, null, null, true);
                    }
                }
                // Removing the observer after each response keeps repeated checks from stacking
                // observers that would all fire on the next status response.
                statusResponse.removeObserver(this);
            }
        });
        mHomeInfoVM.getProductStatus(mLaunchProduct);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // After the default back handling, leaving the home screen or the maintenance screen also
        // closes the whole app through Utility.
        if(this instanceof HomeActivity || mType == ActivityType.MAINTENANCE){
            Utility.forceCloseApp(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Utility.setLocaleFromSharePreferences(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        Utility.setLocaleFromSharePreferences(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Utility.setLocaleFromSharePreferences(this);
    }

    public void switchFragment(Fragment targetFragment) {
        switchFragment(targetFragment, false);
    }

    /**
     * Replaces whatever is in layContent, tagging it with the fragment's simple class name. With
     * breadCrumb true the swap goes on the back stack under that name, so back restores the
     * previous fragment. commitAllowingStateLoss lets the swap run even after state is saved, but
     * the swap can then be lost if the activity is recreated. A null target is ignored, and
     * mFragment keeps its old value.
     */
    public void switchFragment(Fragment targetFragment, boolean breadCrumb) {
        if (targetFragment != null) {
            mFragment = targetFragment;
            FragmentTransaction fragTran = getSupportFragmentManager().beginTransaction();
            fragTran.replace(R.id.layContent, targetFragment,
                    targetFragment.getClass().getSimpleName());
            if (breadCrumb) {
                fragTran.addToBackStack(targetFragment.getClass().getSimpleName());
            }
            fragTran.commitAllowingStateLoss();
        }
    }

    /**
     * The highlighted footer button. setSelector expects each such view to be a RelativeLayout
     * whose first child is a LinearLayout holding the button's parts.
     */
    private View mSelectBtn;
    /**
     * Marks every child of the new button selected and every child of the previous one unselected;
     * tapping the button that is already selected does nothing.
     */
    protected void setSelector(View v){
        if(mSelectBtn == v){
            return;
        }
        RelativeLayout relative = (RelativeLayout)v;
        LinearLayout layButton = (LinearLayout)relative.getChildAt(0);
        for(int index =0;index < layButton.getChildCount();index++){
            View view = layButton.getChildAt(index);
            view.setSelected(true);
        }

        if(mSelectBtn != null){
            relative = (RelativeLayout)mSelectBtn;
            layButton = (LinearLayout)relative.getChildAt(0);
            for(int index =0;index < layButton.getChildCount();index++){
                View view = layButton.getChildAt(index);
                view.setSelected(false);
            }
        }
        mSelectBtn = v;
    }

    protected View getSelector(){
        return mSelectBtn;
    }

    protected void handleDrawer() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawers();
        }
        else {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * Refreshes the communication group from the latest announcement and message data. When both
     * are null the whole group is removed from the top-level menu; when one is null only that
     * child is removed. Otherwise each child gets its page item count as a badge, and the group
     * icon becomes the unread one if either count is above zero, or the plain one if not. For
     * example, counts 0 and 3 give badges 0 and 3 and the unread icon. When both are null, the
     * icon is set to the empty string.
     */
    protected void updateLeftMenu(StaticContentBean pageObject,StaticContentBean messageObject){
        mCommunityIconRes = "";

        if(pageObject == null && messageObject == null){
            // Removals change the menu lists themselves, so a removed item stays gone on later
            // calls; the lists are built only once, by initData from onCreate.
            mLeftMenuGroup.remove(mCommunication);
            menuListAdapter.setContent(mLeftMenuGroup);
        } else {
            if(pageObject == null){
                mCommunication.getSubmenu().remove(mAnnouncement);
            } else{
                if(mAnnouncement != null){
                    mAnnouncement.setBadgeInfo(pageObject.getPageItemCount());
                    if(pageObject.getPageItemCount() > 0) {
                        mCommunityIconRes =  "ic_menu_msg_unread_new";
                    }
                }
            }

            if(messageObject == null){
                mCommunication.getSubmenu().remove(mMessage);
            } else{
                if(mMessage != null){
                    mMessage.setBadgeInfo(messageObject.getPageItemCount());
                    if(messageObject.getPageItemCount() > 0) {
                        mCommunityIconRes =  "ic_menu_msg_unread_new";
                    }
                }
            }

            if(mCommunityIconRes.isEmpty()){
                mCommunityIconRes = "ic_menu_msg";
            }
        }

        mCommunication.setIconResource(mCommunityIconRes);
        menuListAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mApiRequestHelper.destroy();
        if(mBinding != null){
            mBinding.unbind();
        }
    }

    /**
     * Wires the drawer. It finds the views, installs the toggle whose callbacks carry out every
     * menu action, locks the drawer closed so it opens only from code, parses the menu, and then
     * builds the adapter. initData must run before the adapter's setContent call so that
     * mLeftMenuGroup is already filled.
     */
    public void initDrawerList() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout_main);
        mListViewMenu = (RecyclerView) findViewById(R.id.expandable_list_product);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mListViewMenu.setLayoutManager(mLinearLayoutManager);
        // ARGB scrim: black with alpha 0xcc, about 80 percent opaque.
        mDrawerLayout.setScrimColor(0xcc000000);

        // No toolbar is passed, so the toggle draws no drawer icon; it serves only as the drawer
        // listener.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, null, R.string.drawer_open, R.string.drawer_close) {
            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                Intent intent = new Intent("com.selvenia.v9.FLOATING_SHOW");
                intent.putExtra("is_floating_show", false);
                sendBroadcast(intent);

                if(mIDrawerCallback != null){
                    mIDrawerCallback.onDrawerOpen();
                }

            }

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

                // Closing shows the floating button again, except when the close is only a step
                // into or out of a submenu, because the drawer reopens right away in those cases.
                if(mSelectAction != null){
                    if (mSelectAction != MenuObject.ActionType.BACK
                            && mSelectAction != MenuObject.ActionType.NEXTLEVEL){
                        Intent intent = new Intent("com.selvenia.v9.FLOATING_SHOW");
                        intent.putExtra("is_floating_show", true);
                        sendBroadcast(intent);
                    }
                }else{
                    Intent intent = new Intent("com.selvenia.v9.FLOATING_SHOW");
                    intent.putExtra("is_floating_show", true);
                    sendBroadcast(intent);
                }

                // mNextMenu was chosen by the item tap. Loading it while the drawer is shut means
                // the reopen below already shows the new level.
                menuListAdapter.setContent(mNextMenu);
                if(mSelectAction != null){
                    switch (mSelectAction){
                        case PROFILE:
                            // Each case logs its own event name through FirebaseUtil before it
                            // acts.
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuGemInfo_click");
                            Intent profile = new Intent(BaseActivity.this, SimpleActivity.class);
                            profile.putExtra("activity_type", ActivityType.PROFILE.getValue());
                            startActivity(profile);
                            break;
                        // Submenu steps close and reopen the drawer so the list changes while it
                        // is hidden.
                        case NEXTLEVEL:
                        case BACK:
                            mDrawerLayout.openDrawer(Gravity.LEFT);
                            break;
                        case LOGOUT:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuSettingsSecurity_click");
                            // Logout goes through the API, and all three callback paths end in
                            // logoutFinish, so the user is signed out locally even when the
                            // request fails.
                            mLogoutCall = getApiRequestHelper().reqestLogout(BaseActivity.this);
                            break;
                        case SETTING_SECURITY:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuSettingsSecurity_click");
                            Intent intent = new Intent(BaseActivity.this, SimpleActivity.class);
                            intent.putExtra("key", getString(R.string.left_menu_security));
                            intent.putExtra("activity_type", ActivityType.SECURITY.getValue());
                            startActivity(intent);
                            break;
                        case HELP_CONTACT:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuContactUs_click");
                            FirebaseUtil.logEvent(BaseActivity.this,"ContactUS_from_leftmenu");
                            Intent contact = new Intent(BaseActivity.this, SimpleActivity.class);
                            contact.putExtra("activity_type", ActivityType.CS.getValue());
                            startActivity(contact);
                            break;
                        case COMMUNICATION_ANNOUNCEMENT:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuCommunicationAnnouncement_click");
                            // Announcement and message pages pass false to hide the page title;
                            // the other static pages use the two-argument form, which shows it.
                            showStaticPage(mStaticPage.get(Constant.StaticPageType.ANNOUNCEMENT.getValue()).getPageUrl(),
                                    getString(R.string.left_menu_announce),false);
                            break;
                        case COMMUNICATION_MESSAGE:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuCommunicationMessage_click");
                            showStaticPage(mStaticPage.get(Constant.StaticPageType.MESSAGE.getValue()).getPageUrl(),
                                    getString(R.string.left_menu_message),false);
                            break;
                        case HELP_FAQ:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuHelpFAQ_click");
                            showStaticPage(mStaticPage.get(Constant.StaticPageType.FAQS.getValue()).getPageUrl(),
                                    getString(R.string.left_menu_faq));
                            break;
                        case HELP_TUTORIALS:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuHelpTutorials_click");
                            showStaticPage(mStaticPage.get(Constant.StaticPageType.TUTORIALS.getValue()).getPageUrl(),
                                    getString(R.string.left_menu_tutorials));
                            break;
                        case INFORMATION_VIP_INFO:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuInformationVIPInfo_click");
                            showStaticPage(mStaticPage.get(Constant.StaticPageType.VIP.getValue()).getPageUrl(),
                                    getString(R.string.left_menu_vip_info));
                            break;
                        case INFORMATION_ABOUT_US:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuInformationAboutUs_click");
                            showStaticPage(mStaticPage.get(Constant.StaticPageType.ABOUTUS.getValue()).getPageUrl(),
                                    getString(R.string.left_menu_about_us));
                            break;
                        case INFORMATION_TNC:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuInformationTNC_click");
                            showStaticPage(mStaticPage.get(Constant.StaticPageType.TANDC.getValue()).getPageUrl(),
                                    getString(R.string.left_menu_tnc));
                            break;
                        case INFORMATION_RG:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuResponsibleGaming_click");
                            showStaticPage(mStaticPage.get(Constant.StaticPageType.RG.getValue()).getPageUrl(),
                                    getString(R.string.left_menu_rg));
                            break;
                        case STATEMENT_BANKING_HISTORY:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuStatementBankingHistory_click");
                            Intent statement = new Intent(BaseActivity.this, SimpleActivity.class);
                            statement.putExtra("statement_type", SimpleActivity.StatementType.BANKING.getValue());
                            statement.putExtra("activity_type", ActivityType.STATEMENT.getValue());
                            startActivity(statement);
                            break;
                        case STATEMENT_BETTING_HISTORY:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuStatementBettingHistory_click");
                            Intent bettingHistory = new Intent(BaseActivity.this, SimpleActivity.class);
                            bettingHistory.putExtra("statement_type", SimpleActivity.StatementType.BETTING.getValue());
                            bettingHistory.putExtra("activity_type", ActivityType.STATEMENT.getValue());
                            startActivity(bettingHistory);
                            break;
                        case DEPOSIT:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuBankingDeposit_click");
                            // The returned Call is kept so onSuccess can match it and log the time
                            // since mTimeDeposit.
                            mDepositCall = mApiRequestHelper.requestDeposit(BaseActivity.this);
                            mTimeDeposit = System.currentTimeMillis();
                            break;
                        case WITHDRAWAL:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuBankingWithdrawal_click");
                            mWithdrawalCall = mApiRequestHelper.requestWithdrawal(BaseActivity.this);
                            mTimeWithdrawal = System.currentTimeMillis();
                            break;
                        case PROMOTE:
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuPromotions_click");
                            // The newer promotion screen brings an existing instance to the front.
                            // The older path instead needs both mMenuProfileObject and
                            // mPromoteObject to be set.
                            if(DataManager.getInstance().isNewPromotionOn()){
                                Intent promotion = new Intent(BaseActivity.this, PromotionActivity.class);
                                promotion.putExtra("activity_type", ActivityType.PROMOTE.getValue());
                                promotion.putExtra("hero_setting", mHeroSetting);
                                promotion.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                promotion.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(promotion);
                            }else{
                                Intent intent2 = new Intent(BaseActivity.this, SimpleActivity.class);
                                intent2.putExtra("activity_type", ActivityType.PROMOTE.getValue());
                                intent2.putExtra("hero_setting", mHeroSetting);
                                intent2.putExtra("vip_level", mMenuProfileObject.getVIPLevelID());
                                intent2.putExtra("promote_url", mPromoteObject.getContent());
                                startActivity(intent2);
                            }
                            break;
                    }
                    // Clearing the action means the next close without a tap takes the product
                    // branch below.
                    mSelectAction = null;
                }else{
                    // With no menu action, the close followed a product tap or a plain close.
                    // Products whose code is not "180" are always checked; a "180" product is
                    // checked only when it is not flagged as under maintenance, otherwise nothing
                    // is launched and it stays in mLaunchProduct.
                    if(mLaunchProduct != null
                            && (!mLaunchProduct.getProduct().equals("180")
                            || (mLaunchProduct.getProduct().equals("180")
                            && !mLaunchProduct.isMaintenance()))){
                        // checkProductStatus registers its observer and sends the request; the
                        // progress dialog shown next is dismissed by that observer.
                        checkProductStatus();
                        showProgress();
                    }

                    // Resets the drawer to the top-level menu and empties the stack index for the
                    // next opening.
                    menuListAdapter.setContent(mLeftMenuGroup);
                    mMenuLevel = -1;
                }
            }
        };

        mDrawerLayout.setDrawerListener(actionBarDrawerToggle);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.closeDrawers();

        initData();

        // Taps never act directly. They choose the next list and action, then close the drawer so
        // that onDrawerClosed carries them out.
        menuListAdapter = new LeftMenuAdapter(mContext, new IOnItemClick() {
            @Override
            public void onItemClick(int index) {
                if (mLeftMenuGroup != null) {
                    MenuObject object = menuListAdapter.getMenuGroup().get(index);

                    mSelectAction = object.getActionType();
                    if(mSelectAction == MenuObject.ActionType.BACK){
                        // BACK restores the previously saved level.
                        mNextMenu = popListMenu();
                    }else if(mSelectAction == MenuObject.ActionType.NEXTLEVEL){
                        // The language event is logged only when the submenu's second entry is the
                        // language setting.
                        if(object.getSubmenu().size() > 1 && object.getSubmenu().get(1).getActionType() == MenuObject.ActionType.SETTING_LANGUAGE){
                            FirebaseUtil.logEvent(BaseActivity.this,"leftMenuSettingsLanguages_click");
                        }
                        // Saves the list now shown before moving into the submenu.
                        pushListMenu(menuListAdapter.getMenuGroup());
                        mNextMenu = object.getSubmenu();
                    }else{
                        // Leaf actions make the drawer open at the top level next time.
                        mNextMenu = mLeftMenuGroup;
                        mMenuLevel = -1;
                    }
                    mDrawerLayout.closeDrawers();
                }
            }
        }, new LeftMenuAdapter.IOnProductClick() {
            @Override
            public void onProductClick(ProductBean bean) {
                // Only records the product; the launch happens after the drawer closes.
                mLaunchProduct = bean;

                mDrawerLayout.closeDrawers();
            }
        });
        mListViewMenu.setAdapter(menuListAdapter);
        menuListAdapter.setContent(mLeftMenuGroup);
    }

    public void setUserDataInLeftMenu(MemberInfoBean object){
        menuListAdapter.setMemberProfile(object);
    }


    /**
     * Copies the list into the next stack slot and advances mMenuLevel. At the last slot, index 2,
     * further pushes overwrite that slot without advancing. Starting from -1, three pushes fill
     * slots 0, 1 and 2, and a fourth replaces slot 2. Because the items are copied into the slot's
     * own list, later changes to the shown list do not alter saved levels.
     */
    private void pushListMenu(List<MenuObject> list){
        int level = mMenuLevel;
        if(level < MENU_LEVEL-1){
            level++;
            mMenuLevel = level;
        }else{
            level = MENU_LEVEL-1;
        }
        ((List<MenuObject>)mStack[level]).clear();
        ((List<MenuObject>)mStack[level]).addAll(list);
    }

    /**
     * Returns the top saved list and steps down one level; at level 0 or -1 it returns slot 0 and
     * leaves mMenuLevel unchanged. For example, after two pushes (level 1) it returns slot 1, the
     * first submenu, and drops to level 0, so a second BACK returns slot 0, the top-level menu.
     */
    private List<MenuObject> popListMenu(){
        List<MenuObject> list = null;
        if(mMenuLevel > 0){
            list = (List<MenuObject>)mStack[mMenuLevel];
            mMenuLevel--;
        }else{
            list = (List<MenuObject>)mStack[0];
        }
        return list;
    }

    /**
     * Creates the empty stack slots, then parses the bundled left_menu JSON. Only when the root is
     * an array is each element turned into a MenuObject, and enabled items are kept in file order.
     * The item whose main category is 101 becomes mCommunication, with a later match replacing an
     * earlier one, and its children are scanned by action name for the announcement and message
     * entries.
     */
    private void initData(){
        //init stack
        for(int index=0;index<MENU_LEVEL;index++){
            mStack[index] = new ArrayList<MenuObject>();
        }

        String json = Utility.getJSONFromFile(this, R.raw.left_menu);
        Gson gson = new Gson();
        JsonElement element = gson.fromJson(json, JsonElement.class);
        JsonArray array;
        MenuObject object;
        if (element.isJsonArray()) {

            array = element.getAsJsonArray();
            for (int index = 0; index < array.size(); index++) {
                object = gson.fromJson(array.get(index), MenuObject.class);

                if(object.isEnable()){
                    mLeftMenuGroup.add(object);
                    if(object.getMainCategory() == 101){
                        mCommunication = object;
                        for(MenuObject element2:object.getSubmenu()){
                            // Enum valueOf throws IllegalArgumentException for an action name with
                            // no matching constant, so each child's action must name a
                            // MenuObject.ActionType.
                            MenuObject.ActionType action = MenuObject.ActionType.valueOf(element2.getAction());
                            if( action == MenuObject.ActionType.COMMUNICATION_ANNOUNCEMENT){
                                mAnnouncement = element2;
                            }else if(action == MenuObject.ActionType.COMMUNICATION_MESSAGE){
                                mMessage = element2;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Dispatches by comparing the finished Call with the stored handles. Deposit and withdrawal
     * log their loading time, then open the returned body string in WebviewActivity as a banking
     * page; a result without a body is only logged. Logout signs out locally.
     */
    @Override
    public void onSuccess(Call call, JsonObject result) {
        if (call == mWithdrawalCall || call == mDepositCall) {
            String value;
            long time;
            if(call == mDepositCall){
                // For example, a request sent at 1000 ms and answered at 1450 ms logs 450 as
                // loading_time.
                time = System.currentTimeMillis() - mTimeDeposit;
            }else{
                time = System.currentTimeMillis() - mTimeWithdrawal;
            }
            Bundle bundle = new Bundle();
            bundle.putLong("loading_time",time);
            if(call == mDepositCall){
                FirebaseUtil.logEvent(this,"api_get_deposit",bundle);
            }else{
                FirebaseUtil.logEvent(this,"api_get_withdrawal",bundle);
            }

            if (result.has("body")) {
                value = result.get("body").getAsString();
                Intent intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("KEY_CONTENT", value);
                intent.putExtra("TYPE",WebviewFragment.FrameInType.WEB_BANKING_URL.getValue());
                startActivity(intent);
            }
        } else if (call == mLogoutCall) {
            logoutFinish();
        }else if(call == mCheckRedeposiCall){
            // The redeposit banner is shown only when the body is true and the promote-hero flag
            // is still set. The flag is cleared here so later responses skip the banner, and the
            // banner is added only if it has at least one page.
            if (result.has("body") && result.get("body").getAsBoolean() && DataManager.getInstance().isPromoteHeroShow()) {
                DataManager.getInstance().setIsPromoteHeroShow(false);
                HeroBannerFragment heroBannerFragment = HeroBannerFragment.newInstance();
                // The member's VIP level is passed in, so mMenuProfileObject must be set by this
                // point.
                heroBannerFragment.setPromoteRedepositDatas(this,mHeroSetting, mMenuProfileObject.getVIPLevelID());
                if(heroBannerFragment.getPagerItems().size() > 0){
                    FirebaseUtil.logEvent(this,"redepositHeroBanner_view");
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.add(heroBannerFragment, "ProgressDialogFragment");
                    ft.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * On a transport failure, logout still finishes locally, and banking calls show the
     * throwable's message, or its toString when the message is null.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        dismissProgress();
        if (call == mLogoutCall) {
            logoutFinish();
        } else if (call == mWithdrawalCall || call == mDepositCall) {
            showNotifyDialog(t.getMessage() != null ? t.getMessage() : t.toString());
        }
    }

    /**
     * Server-reported failures matter only for logout here; the progress dialog is dismissed for
     * every call.
     */
    @Override
    public void onFailed(Call call, String statusCode, String message) {
        dismissProgress();
        if (call == mLogoutCall) {
            logoutFinish();
        }
    }

    /**
     * Clears stored user data and restarts at login as a new task with the old task cleared, so
     * back cannot return to signed-in screens. Also hides the floating button and signs out of the
     * EvdeDex messaging session.
     */
    public void logoutFinish() {
        DataManager.getInstance().clearUserData(this);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Intent floatingIntent = new Intent("com.selvenia.v9.FLOATING_SHOW");
        floatingIntent.putExtra("is_floating_show", false);
        sendBroadcast(floatingIntent);
        // Both messaging logout callbacks are empty, so the local sign-out above does not depend
        // on the outcome.
        EvdeDex.logOut(BaseActivity.this, "YOUR_EVDEDEX_BRAND_ID", "com.selvenia.v9", new LogoutEvdeDexCallback() {
            @Override
            public void onLogoutSucceed() {

            }

            @Override
            public void onLogoutFailed() {

            }
        });
    }




    /**
     * Shows at most one loading dialog: a call made while mProgress is set does nothing.
     * dismissProgress nulls the field so that the next call can show a fresh dialog.
     */
    public void showProgress() {
        if (mProgress == null) {
            mProgress = ProgressDialogFragment.newInstance(getString(R.string.progress_dialog_loding));
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(mProgress, "ProgressDialogFragment");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing when no dialog is showing, so callers may call it more than once, as
     * checkProductStatus does.
     */
    public void dismissProgress() {
        if (mProgress != null) {
            mProgress.dismissAllowingStateLoss();
            mProgress = null;
        }
    }

    /**
     * Checked at most once per activity. The flag is set before the condition is read, so if
     * isIndoClose is false on the first call, the dialog is not offered again in this instance.
     * IDR currency takes priority over the region check; with neither, the content stays empty and
     * no dialog appears.
     */
    protected void showIndoCloseDialog(){
        if(mIsIndoCloseShow){
            return;
        }
        mIsIndoCloseShow = true;
        if(DataManager.getInstance().isIndoClose()){
            NotifyDialogFragment notifyDialogFragment ;
            String content = "";

            // toUpperCase makes the currency match ignore case, so "idr" also matches.
            if(DataManager.getInstance().getCurrencyCode(this).toUpperCase().equals("IDR")){
                content = getString(R.string.dialog_indo_close_msg_2);
            }else if(Utility.isIndonesia()){
                content = getString(R.string.dialog_indo_close_msg);
            }

            if(!content.isEmpty()){
                notifyDialogFragment = NotifyDialogFragment.newInstance();
                notifyDialogFragment.setTitle(getString(R.string.dialog_indo_close_title))
                        .setContent(content)
                        .setPositiveButton(getString(R.string.dialog_indo_close_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the stored URL in a browser only when one is set; the
                                // dialog is dismissed either way.
                                String url = DataManager.getInstance().get188URL();
                                if(url != null && !url.isEmpty()){
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                    startActivity(intent);
                                }
                                notifyDialogFragment.dismissAllowingStateLoss();
                            }
                        })
                        .setNagtiveButton(getString(R.string.dialog_indo_close_cancel),null)
                        .setCancelable(false);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(notifyDialogFragment, "NotifyDialogFragment");
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Same flow as the Indo close dialog, but the first message needs both USD currency and stored
     * user data, so a signed-out USD user falls through to the region check.
     */
    protected void showKHCloseDialog(){
        if(mIsKHCloseShow){
            return;
        }
        mIsKHCloseShow =true;
        if(DataManager.getInstance().isKHClose()){
            NotifyDialogFragment notifyDialogFragment ;
            String content = "";
            if(DataManager.getInstance().getCurrencyCode(this).toUpperCase().equals("USD") &&
                    DataManager.getInstance().getUserData(this) != null){
                content = getString(R.string.dialog_kh_close_msg_2);
            }else if(Utility.isCambodian()){
                content = getString(R.string.dialog_kh_close_msg);
            }

            if(!content.isEmpty()){
                notifyDialogFragment = NotifyDialogFragment.newInstance();
                notifyDialogFragment.setTitle(getString(R.string.dialog_kh_close_title))
                        .setContent(content)
                        .setPositiveButton(getString(R.string.dialog_kh_close_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String url = DataManager.getInstance().get188URL();
                                if(url != null && !url.isEmpty()){
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                    startActivity(intent);
                                }
                                notifyDialogFragment.dismissAllowingStateLoss();
                            }
                        })
                        .setNagtiveButton(getString(R.string.dialog_kh_close_cancel),null)
                        .setCancelable(false);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(notifyDialogFragment, "NotifyDialogFragment");
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Fills the first PRODUCT item of the top-level menu. Entries coded "9999" are skipped, the
     * last launched product is inserted at the front, and the "9988" entry is held back and put at
     * index 0 after the loop. For input A, 9988, B with B last launched, the loop yields B, A, and
     * the final insert gives 9988, B, A. A null list leaves the menu as it was.
     */
    public void setProductList(List<ProductBean> result) {
        if(result != null){
            for(int index=0;index<mLeftMenuGroup.size();index++){
                if(mLeftMenuGroup.get(index).getMenuItemType() == MenuObject.MenuItemType.PRODUCT){
                    MenuObject object = mLeftMenuGroup.get(index);
                    object.getProduct().clear();
                    ProductBean instaPlayBean = null;
                    for (int i = 0; i < result.size(); i++) {

                        if (!result.get(i).getProduct().equals("9999")) {
                            if(DataManager.getInstance().getLastLaunchProduct(mContext).equals(result.get(i).getProduct())){
                                object.getProduct().add(0, result.get(i));
                            }else{
                                if (result.get(i).getProduct().equals("9988")) {
                                    instaPlayBean = result.get(i);
                                }else{
                                    object.getProduct().add(result.get(i));
                                }
                            }
                        }
                    }
                    if (instaPlayBean != null) {
                        object.getProduct().add(0, instaPlayBean);
                    }
                    menuListAdapter.notifyDataSetChanged();

                    break;
                }
            }
        }
    }

    private void showStaticPage(String url, String title) {
        showStaticPage(url,title,true);
    }

    /**
     * Opens SimpleActivity as a static page, passing the URL, the title and whether the title is
     * shown.
     */
    private void showStaticPage(String url, String title,boolean isShowTitle) {
        Intent intent = new Intent(this, SimpleActivity.class);
        intent.putExtra("activity_type", ActivityType.STATIC_PAGE.getValue());
        intent.putExtra("key_page_url", url);
        intent.putExtra("key_page_title", title);
        intent.putExtra("key_page_title_enable", isShowTitle);
        startActivity(intent);
    }

    /**
     * Launches through ProductUtility, then closes the drawer if it is still open.
     */
    public void launchProduct(ProductBean bean) {
        ProductUtility.launchProduct(mContext, bean);
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawers();
        }
    }

    public boolean getSwitchFooter(){
        return mSwitchFooter.get();
    }

    /**
     * Read once during onCreate and bound into the footer layout.
     */
    public abstract boolean getFooterEnable();

    /**
     * Does nothing while the app is in the background. If the floating service is not running it
     * is started; otherwise the existing button is made visible. On Android M and above the
     * overlay permission is checked first, and a permission dialog is shown instead when it is
     * missing. From O_MR1 the platform Settings.canDrawOverlays is used, and between M and O_MR1
     * the Utility version is used.
     */
    protected void showFloating() {
        if (Utility.isAppIsInBackground(this)) {
            return;
        }

        if (!DataManager.getInstance().isServiceOn()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    if (!Settings.canDrawOverlays(this)) {
                        Utility.showPermissionDialog(this);
                    } else {
                        Utility.startFloatingButtonService(this);
                    }
                } else {
                    if (!Utility.canDrawOverlays(this)) {
                        Utility.showPermissionDialog(this);
                    } else {
                        Utility.startFloatingButtonService(this);
                    }
                }
            } else {
                Utility.startFloatingButtonService(this);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    if (!Settings.canDrawOverlays(this)) {
                        Utility.showPermissionDialog(this);
                    } else {
                        Utility.setFloatingButtonVisiable(this, true);
                    }
                } else {
                    if (!Utility.canDrawOverlays(this)) {
                        Utility.showPermissionDialog(this);
                    } else {
                        Utility.setFloatingButtonVisiable(this, true);
                    }
                }
            } else {
                Utility.setFloatingButtonVisiable(this, true);
            }
        }
    }

    /**
     * Handles the lock pattern result for request code 13002. On RESULT_OK the pattern characters
     * are joined and stored as the lock key when the result is not empty. showFloating runs
     * whether the user finished or cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13002) {
            if (resultCode == RESULT_OK) {
                char[] pattern = data.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
                StringBuilder builder = new StringBuilder();
                for (char ch : pattern) {
                    builder.append(ch);
                }
                if (!builder.toString().isEmpty()) {
                    DataManager.getInstance().setLockPatternKey(this, builder.toString());
                }
            }
            showFloating();
        }
    }

    /**
     * Shows a caution dialog with a single OK button. It uses DialogFragment.show, a normal
     * commit, rather than the commitAllowingStateLoss used by the other dialogs here.
     */
    protected void showNotifyDialog(String message) {
        NotifyDialogFragment dialog = NotifyDialogFragment.newInstance();
        dialog.setTitle(getString(R.string.lobby_dialog_caution))
                .setContent(message)
                .setPositiveButton(getString(R.string.lobby_dialog_ok), null);
        dialog.show(getSupportFragmentManager(), "NotifyDialogFragment");
    }

    /**
     * Set through mIDrawerCallback by subclasses that must react when the drawer finishes opening.
     */
    public interface IDrawerCallback{
        void onDrawerOpen();
    }



    /**
     * Handles a tap on the statement title by showing a non-cancellable list of the types in
     * arr_statement_type. Choosing an entry always updates the title. It rebuilds the
     * StatementFragment only when a statement fragment is showing and the index differs from
     * mTitleIndex: choosing 1 while on 0 switches and stores 1, while choosing 0 again only closes
     * the list.
     */
    @OnClick(R.id.layStatement)
    public void onClick() {
        final List<String> typeList = Arrays.asList(getResources().getStringArray(R.array.arr_statement_type));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.listitem_statement_spinner, R.id.text, typeList){
        };

        adapter.setDropDownViewResource(R.layout.listitem_register_group);
        final BaseDialog dialog = BaseDialog.newInstance();
        dialog.setCancelable(false);
        dialog.setBGResource(R.drawable.btn_white_round);
        dialog.titleLayoutVisiable(View.GONE);


        View view = getLayoutInflater().inflate(R.layout.view_spinner_dialog_listview, null, false);
        ListView listView = view.findViewById(R.id.listSelector);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                setStatementToolbarTitle(typeList.get(i));
                if (mFragment != null && mFragment instanceof StatementFragment) {
                    if(mTitleIndex == i){ }else {
                        switchFragment(StatementFragment.newInstance(i, 0, 0));
                        mTitleIndex = i;
                    }
                }
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.setContentView(view);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, "BaseDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows text in place of the logo and hides the arrow; setStatementToolbarTitle differs only
     * in showing imgArrow.
     */
    public void setToolbarTitle(String title){
        mBinding.txtTitle.setText(title);
        mBinding.txtTitle.setVisibility(View.VISIBLE);
        mBinding.imgLogo.setVisibility(View.GONE);
        mBinding.imgArrow.setVisibility(View.GONE);
    }

    public void setStatementToolbarTitle(String title){
        mBinding.txtTitle.setText(title);
        mBinding.txtTitle.setVisibility(View.VISIBLE);
        mBinding.imgLogo.setVisibility(View.GONE);
        mBinding.imgArrow.setVisibility(View.VISIBLE);
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public int getTitleIndex() {
        return mTitleIndex;
    }

    public void setTitleIndex(int titleIndex) {
        mTitleIndex = titleIndex;
    }

    /**
     * Set to this in onCreate and used for the menu adapter, product launches and the
     * last-launched product lookup.
     */
    private Context mContext;
}
