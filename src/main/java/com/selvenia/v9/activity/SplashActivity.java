/*
 * Runs the app's startup screen: it shows a trimmed version label and themed images, checks for an
 * app update, and then chains network calls for server time, CDN data and token login before
 * opening the login, home or lock-pattern screen. The calls go out through ApiRequestHelper, and
 * their results all come back to the single onSuccess/onFailed/onFailure trio, which tells them
 * apart by comparing the returned Call with the stored mGetServerTimeCall, mGetCDNDataCall and
 * mLoginWithToken fields. Each step starts the next, so the order is always server time, then CDN
 * data, then the TLS check, then login. A transport failure on any of these calls switches to the
 * maintenance lookup.
 */
package com.selvenia.v9.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibison.android.lockpattern.LockPatternActivity;
import com.iovation.mobile.android.FraudForceConfiguration;
import com.iovation.mobile.android.FraudForceManager;
import com.selvenia.v9.R;
import com.selvenia.v9.callback.CheckVersionCallback;
import com.selvenia.v9.callback.IApiCallback;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.connection.CancelableCallback;
import com.selvenia.v9.fragment.dialog.NotifyDialogFragment;
import com.selvenia.v9.model.CDNInfoObject;
import com.selvenia.v9.model.CustomThemeObject;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.WholeSiteMaintenanceObject;
import com.selvenia.v9.tool.CheckVersionManeger;
import com.selvenia.v9.tool.ConfigManager;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.tool.SelveniaLog;

import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.TimeZone;

import javax.net.ssl.SSLContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the IApiCallback passed to ApiRequestHelper, so every request it issues reports back
 * through this activity.
 */
public class SplashActivity extends FragmentActivity implements IApiCallback{
    /**
     * Startup stages run by doProcessStageMission; iovation always moves on to version.
     */
    enum SPLASH_STAGE{
        iovation,
        version
    }

    /**
     * Minimum time in milliseconds the splash stays visible before goNextPage switches screens.
     */
    private static int SPLASH_WAITING_TIME = 3000;

    @BindView(R.id.txtVersionCode)
    TextView txtVersionCode;

    @BindView(R.id.imgBG)
    ImageView imgBG;

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    private ApiRequestHelper mApiRequestHelper;
    /**
     * Starts at version, so onCreate goes straight to the update check and the iovation stage only
     * runs if a caller asks for it.
     */
    private SPLASH_STAGE currentStage = SPLASH_STAGE.version;

    /**
     * Wall-clock time taken in onCreate, used by goNextPage to work out how much of the minimum
     * display time is left.
     */
    private long mAppLaunchTime;
    /**
     * Pending calls, kept so the shared callbacks can tell which response is which; each is nulled
     * once handled.
     */
    private Call mGetServerTimeCall;
    private Call mGetCDNDataCall;
    private Call mLoginWithToken;
    /**
     * Set when the lock-pattern screen is opened, so the onRestart that follows its return skips a
     * second version check.
     */
    private boolean mIsLockShow = false;
    /**
     * Server time in milliseconds, taken from the server-time response; it stays 0 if that
     * response had no body.
     */
    private long mServerime;

    /**
     * Handles the maintenance lookup started by gotoMaintenance; onDestroy cancels it and drops
     * it.
     */
    CancelableCallback mMaintenanceCallback = new CancelableCallback<>(new Callback<WholeSiteMaintenanceObject>() {
        @Override
        public void onResponse(Call<WholeSiteMaintenanceObject> call, Response<WholeSiteMaintenanceObject> response) {
            // Only a body with no error body counts as maintenance data; anything else, or a
            // failed call, shows the close-app dialog.
            if(response.body()!=null && response.errorBody() == null){
                //send to maintenance simple activity
                Intent intent = new Intent(SplashActivity.this, SimpleActivity.class);
                intent.putExtra("activity_type", BaseActivity.ActivityType.MAINTENANCE.getValue());

                // The response object is passed whole as an extra, so WholeSiteMaintenanceObject
                // must be storable in an Intent.
                intent.putExtra("KEY_MAINTENANCE", response.body());
                startActivity(intent);
                finish();
            }else{
                showServerError();
            }
        }

        @Override
        public void onFailure(Call<WholeSiteMaintenanceObject> call, Throwable t) {
            showServerError();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            Log.i("VersionName: %s", pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Utility.setLocaleFromSharePreferences(this);
        setContentView(R.layout.activity_splash);
        // Recorded after the layout is set, and measured from here by goNextPage.
        mAppLaunchTime = Calendar.getInstance().getTimeInMillis();
        ButterKnife.bind(this);
        ConfigManager.initalize(this);

        mApiRequestHelper = new ApiRequestHelper(this, this);

        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String[] sVersionName = null;
        if (packageInfo != null) {
            sVersionName = packageInfo.versionName.split("\\.");
        }
        if(sVersionName.length > 3){
            txtVersionCode.setText(sVersionName[0]+"."+sVersionName[2]+"."+sVersionName[3]);
        }

        Utility.loadCostumizedTheme(this, CustomThemeObject.ImageType.NormalBG, imgBG);
        Utility.loadCostumizedTheme(this, CustomThemeObject.ImageType.Logo, imgLogo);
        // Starts the chain with the stage already held in currentStage.
        doProcessStageMission(currentStage);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // A dialog left over from before the activity stopped is dismissed, so the restarted check
        // can show a new one without the tag lookup in showServerError blocking it.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("NotifyDialogFragment");
        if (prev != null) {
            ((DialogFragment) prev).dismissAllowingStateLoss();
        }

        // Coming back from any other screen runs the whole startup chain again from the version
        // check.
        if(!mIsLockShow) {
            checkVersion();
        }else{
            mIsLockShow = false;
        }
    }

    /**
     * Gets the FraudForce black box on a worker thread, then moves on to the next stage at once
     * without waiting for the result.
     */
    private void handleUpdateIovation(){

        Thread thread = new Thread(new Runnable(){
            @Override
            public void run() {
                try{
                    // The worker thread prepares a Looper before it creates and runs the AsyncTask
                    // on that thread.
                    Looper.prepare();
                    FraudForceConfiguration config = new FraudForceConfiguration.Builder()
                            .subscriberKey("YOUR_IOVATION_SUBSCRIBER_KEY")
                            .enableNetworkCalls(true)
                            .build();

                    FraudForceThread fraudForceThread = new FraudForceThread();
                    fraudForceThread.execute();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        thread.start();

        // Runs right after the thread starts, so the version stage begins while the black box is
        // still being fetched.
        handleStageSuccess();
    }

    private void gotoMaintenance(){
        // The maintenance file is read from the default domain, which ConfigManager was set up
        // with in onCreate.
        String maintenacneUrl = ConfigManager.getInstance().getDefaulDomain() + "maintenance.json";
        mApiRequestHelper.getAPI().getWholeSiteMaintenance(maintenacneUrl).enqueue(mMaintenanceCallback);
    }

    private void checkVersion(){

        // With no connection, it shows a dialog whose only button closes the app and makes no
        // requests.
        if(Utility.detectInternet(this)){
            CheckVersionManeger.getInstance(this).isNeedUpdate(new CheckVersionCallback() {
                @Override
                public void onCheckSuccess(boolean isUpdateNeeded) {
                    // If an update is needed, nothing more is requested here, and the update flow
                    // takes over the screen.
                    if (!isUpdateNeeded) {
                        mGetServerTimeCall = mApiRequestHelper.reqestServerTime();
                    }
                }

                @Override
                public void onCheckFailed() {
                    // A failed update check does not stop startup; it goes on with the server-time
                    // request.
                    mGetServerTimeCall = mApiRequestHelper.reqestServerTime();
                }

                @Override
                public void onCheckPermission(boolean isGrantted) {

                }
            });
        }
        else{
            showNoNetwork();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the request helper, then cancels the maintenance callback, so a late response
        // cannot start an activity after this one is gone.
        mApiRequestHelper.destroy();

        if(mMaintenanceCallback != null){
            mMaintenanceCallback.cancel();
            mMaintenanceCallback = null;
        }
    }

    /**
     * Stores the stage before acting on it, because handleStageSuccess() reads currentStage later
     * to choose what comes next.
     */
    void doProcessStageMission(SPLASH_STAGE stage){
        currentStage = stage;

        if(stage == SPLASH_STAGE.iovation){
            handleUpdateIovation();
        }else if(stage == SPLASH_STAGE.version){
            checkVersion();
        }
    }

    private void showServerError(){
        NotifyDialogFragment notifyDialogFragment = (NotifyDialogFragment) getSupportFragmentManager().findFragmentByTag("NotifyDialogFragment");
        // If a dialog with the same tag is already showing, it returns, so repeated failures show
        // at most one dialog.
        if (notifyDialogFragment != null) return;
        notifyDialogFragment = NotifyDialogFragment.newInstance();
        // The dialog cannot be cancelled, so the only way out is the button, which finishes the
        // activity and force-closes the app.
        notifyDialogFragment
                .setTitle(getString(R.string.reconnect_dialog_title))
                .setContent(getString(R.string.reconnect_dialog_error_content))
                .setPositiveButton(getString(R.string.reconnect_dialog_close), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        Utility.forceCloseApp(SplashActivity.this);
                    }
                })
                .setCancelable(false);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(notifyDialogFragment, "NotifyDialogFragment");
        // Allowing state loss lets the dialog be added even when a response arrives after the
        // activity has saved its state.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back closes the whole app, not just this screen.
        Utility.forceCloseApp(SplashActivity.this);
    }

    private void showNoNetwork(){
        Utility.showDialog(this, getString(R.string.reconnect_dialog_title), getString(R.string.dialog_no_internet) ,
                getString(R.string.reconnect_dialog_close), null, new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        finish();
                        Utility.forceCloseApp(SplashActivity.this);
                    }
                }, null, false);
    }

    /**
     * Can be called from a background thread; it hops to the UI thread and then advances from
     * whatever currentStage is at that moment.
     */
    void handleStageSuccess(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleStageSuccess(currentStage);
            }
        });
    }

    void handleStageSuccess(SPLASH_STAGE stage){

        // Only the iovation stage moves on, to version; any other stage runs again as it is.
        if(stage == SPLASH_STAGE.iovation){
            stage = SPLASH_STAGE.version;
        }

        doProcessStageMission(stage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 13001:
                // Request 13001 is the lock-pattern check; any result other than OK, including
                // backing out, clears the stored user, profile, login name and lock key before
                // going to login.
                if (resultCode != RESULT_OK) {
                    DataManager.getInstance().getAnnouncementList().clear();
                    DataManager.getInstance().clearUserData(this);
                    DataManager.getInstance().setMenuProfile(this, null);
                    DataManager.getInstance().setLoginName(this, "");
                    DataManager.getInstance().setLockPatternKey(this, "");
                    goNextPage(LoginActivity.class);
                }else{
                    goNextPage(HomeActivity.class);
                }
                break;
        }

    }

    private void goNextPage(final Class<?> name){
        // Waits only for whatever is left of the minimum display time; for example, 1200 ms after
        // launch it delays by 3000 - 1200 = 1800 ms, while after 3500 ms it switches at once.
        long timeElapse = Calendar.getInstance().getTimeInMillis() - mAppLaunchTime;
        final Intent intent = new Intent(this, name);
        if(timeElapse > SPLASH_WAITING_TIME){
            startActivity(intent);
            finish();
        }else {
            // The Handler is made on the main thread, so the delayed switch runs there too.
            new Handler().postDelayed(new Runnable(){

                @Override
                public void run() {
                    startActivity(intent);
                    finish();
                }
            }, SPLASH_WAITING_TIME - timeElapse);
        }
    }

    private void checkLogin() {
        // With no saved user, it goes to login; otherwise onSuccess or onFailed later handles the
        // token-login response.
        if (DataManager.getInstance().getUserData(this) == null) {
            goNextPage(LoginActivity.class);
        } else {
            //-- Login with Token --
            mLoginWithToken = mApiRequestHelper.reqestLoginWithToken(this);
        }
    }

    /**
     * Moves on to login as soon as TLSv1.2 is among the default protocols; the warning dialog
     * shows only when the last protocol is checked with no match, so it appears at most once.
     */
    private void checkTLS(final long serverTime){

        try {
            SSLContext ctx = SSLContext.getDefault();
            String[] ps = ctx.getDefaultSSLParameters().getProtocols();
            for(int i=0;i<ps.length;i++){
                if(ps[i].equals("TLSv1.2")){
                    checkLogin();
                    break;
                }else{
                    if(i == ps.length - 1){
                        final Calendar gmt4Calendar = Calendar.getInstance();
                        gmt4Calendar.setTimeZone(TimeZone.getTimeZone("GMT-4"));
                        gmt4Calendar.set(2018, Calendar.APRIL, 29, 0, 0, 0);
                        final long gmt4time = gmt4Calendar.getTimeInMillis();

                        Utility.showDialog(this, getString(R.string.reconnect_dialog_title), getString(R.string.tls_hint), getString(R.string.alertOK), null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A server time at or after the fixed cutoff makes the
                                        // dialog close the app (after a token login if a user is
                                        // saved); an earlier one, including an unset time of 0,
                                        // lets login go ahead.
                                        if(serverTime >= gmt4time){
                                            if(DataManager.getInstance().getUserData(SplashActivity.this)!= null) {
                                                mApiRequestHelper.reqestLoginWithToken(SplashActivity.this);
                                            }
                                            finish();
                                            Utility.forceCloseApp(SplashActivity.this);
                                        }else{
                                            checkLogin();
                                        }
                                    }
                        }, null, false);
                    }
                }


            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Call call, JsonObject json) {
        if(call == mGetServerTimeCall){
            mGetServerTimeCall = null;
            // The CDN request is sent before this response is parsed, so its reply later comes
            // through the mGetCDNDataCall branch.
            mGetCDNDataCall = mApiRequestHelper.requestHttpGet("api/v2/General/getcurrentcdnversionnumber");
            long gmt8time;
            long gmt4time;
            // Without a body, mServerime keeps its old value and neither cutoff flag is set.
            if( json.has("body")) {
                String szTime = json.get("body").getAsString();
                mServerime = Utility.getTimeMSFromString(szTime);

                Calendar gmt8Calendar = Calendar.getInstance();
                gmt8Calendar.setTimeZone(TimeZone.getTimeZone("GMT-4"));
                gmt8Calendar.set(2018, Calendar.DECEMBER, 1, 0, 0, 0);
                gmt8time = gmt8Calendar.getTimeInMillis();

                Calendar gmt4Calendar = Calendar.getInstance();
                gmt4Calendar.setTimeZone(TimeZone.getTimeZone("GMT-4"));
                gmt4Calendar.set(2019, Calendar.DECEMBER, 1, 0, 0, 0);
                gmt4time = gmt4Calendar.getTimeInMillis();
                // Each cutoff that the server time has reached sets its own close flag and fetches
                // the 188 URL; a server time past both cutoffs starts two identical fetches.
                if(mServerime>= gmt8time ) {
                    DataManager.getInstance().setIsIndoClose(true);
                    mApiRequestHelper.requestHttpGetWithCallback(ConfigManager.getInstance().get188URLCDN(), new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            // The stored URL changes only when the reply is a JSON object with a
                            // "url" key; failures leave it as it was.
                            if (response.body() != null && !response.body().isJsonNull() && response.body().getAsJsonObject().has("url")) {
                                String szURL = response.body().getAsJsonObject().get("url").getAsString();
                                DataManager.getInstance().set188URL(szURL);
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {

                        }
                    });


                }
                if(mServerime>= gmt4time ) {
                    DataManager.getInstance().setIsKHClose(true);
                    mApiRequestHelper.requestHttpGetWithCallback(ConfigManager.getInstance().get188URLCDN(), new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            if (response.body() != null && !response.body().isJsonNull() && response.body().getAsJsonObject().has("url")) {
                                String szURL = response.body().getAsJsonObject().get("url").getAsString();
                                DataManager.getInstance().set188URL(szURL);
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {

                        }
                    });
                }
            }
            if(json.has("promotionEngineVersion")  ) {
                int promotionEngineVersion = json.get("promotionEngineVersion").getAsInt();
                // A version of 1 turns the new promotion flow off, and any other value turns it
                // on; if the key is absent, the setting stays as it is.
                if (promotionEngineVersion == 1) {
                    DataManager.getInstance().setIsNewPromotionOn(false);
                } else {
                    DataManager.getInstance().setIsNewPromotionOn(true);
                }
            }
        }else if(call == mGetCDNDataCall){
            mGetCDNDataCall = null;
            if( json.has("body")) {
                // The parsed CDN info is stored every time, even when the theme is not fetched
                // again.
                final CDNInfoObject info = new Gson().fromJson(json.get("body"), CDNInfoObject.class);
                DataManager.getInstance().setCDNInfoObject(info);

                // The theme is fetched again only when the CDN version differs from the saved one
                // and a theme is present.
                if (info.getVersionNumber() != DataManager.getInstance().getCDNVersion(this)
                        && info.getCustomizedTheme() != null) {
                    mApiRequestHelper.requestHttpGetWithCallback(info.getCustomizedTheme().getUrl(), new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            if (response.body() != null) {
                                // The new CDN version is saved only after the theme is fetched, so
                                // a failed fetch leaves the old version in place and the next
                                // launch tries again.
                                DataManager.getInstance().setCDNVersion(SplashActivity.this, info.getVersionNumber());
                                DataManager.getInstance().setThemeData(SplashActivity.this, response.body().toString());
                                Utility.downloadThemeResource(SplashActivity.this);
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {

                        }
                    });
                }
            }

            // Runs whether or not the CDN body was present, so missing CDN data does not stop
            // startup.
            checkTLS(mServerime);
        }else if(call == mLoginWithToken){
            mLoginWithToken = null;
            //Firebase Token {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                SelveniaLog.w("getInstanceId failed" + task.getException());
                                return;
                            }

                            // Get new Instance ID token
                            String token = task.getResult().getToken();
                            mApiRequestHelper.requestRegisterDeviceID(SplashActivity.this, DataManager.getInstance().getSSOToken(SplashActivity.this), token);
                        }
                    });
            //Firebase Token }

            String strHashPW = DataManager.getInstance().getLockPatternKey(this);
            // An empty lock key goes straight to home; a saved key with no saved user goes to
            // login.
            if(!strHashPW.isEmpty()){
                // check if user login
                if( DataManager.getInstance().getUserData(SplashActivity.this) != null){
                    String gestureKey = DataManager.getInstance().getLockPatternKey(SplashActivity.this);
                    if(!gestureKey.equals("")) {
                        char[] pattern = gestureKey.toCharArray();


                        // Opens the pattern screen in compare mode with the saved pattern,
                        // language, optional themed background and gem images; its result comes
                        // back in onActivityResult as request 13001.
                        Intent intent = new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN, null, SplashActivity.this, LockPatternActivity.class);
                        intent.putExtra(LockPatternActivity.EXTRA_LANG_CODE, DataManager.getInstance().getLangCode(SplashActivity.this));
                        if(DataManager.getInstance().getCustomThemeObject(SplashActivity.this) != null){
                            intent.putExtra("customized_bg", Utility.getThemeByLocale(SplashActivity.this).getNonLoadingPagePath());
                        }
                        intent.putExtra(LockPatternActivity.EXTRA_PATTERN, pattern);
                        intent.putExtra("user_gem_data", Utility.getGemBitmapArray(getApplicationContext(), 1) );
                        intent.putExtra(LockPatternActivity.EXTRA_PENDING_INTENT_FORGOT_PATTERN, true);
                        startActivityForResult(intent, 13001);
                        // Marks that onRestart will follow the pattern screen, so the startup
                        // chain is not run again.
                        mIsLockShow = true;
                    }
                }else{
                    goNextPage(LoginActivity.class);
                }
            }
            else{
                goNextPage(HomeActivity.class);
            }


        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Any transport-level failure on the shared callbacks leads to the maintenance lookup,
        // whichever call failed.
        gotoMaintenance();
    }

    @Override
    public void onFailed(Call call, String szMessage, String szCode) {
        // For these codes the activity finishes and the startup chain stops here.
        if(szCode.equals("ITGR9997")||szCode.equals("FAIL0004")) {
            finish();
            return;
        }

        // A CDN failure still moves on to the TLS check with whatever server time was stored.
        if(call == mGetCDNDataCall){
            mGetCDNDataCall = null;
            checkTLS(mServerime);
        }else if(call == mGetServerTimeCall){
            // A server-time failure stops the chain at the close-app dialog.
            showServerError();
        }else if(call == mLoginWithToken){
            // A rejected token leads to the login page, where the user signs in again.
            mLoginWithToken = null;
            goNextPage(LoginActivity.class);
        }
    }


    /**
     * Gets the FraudForce black box off the UI thread and stores it through DataManager when done.
     */
    private class FraudForceThread extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            FraudForceManager fraudForceManager = FraudForceManager.getInstance();
            String blackBox = fraudForceManager.getBlackbox(SplashActivity.this);

            return blackBox;
        }

        @Override
        protected void onPostExecute(String blackBox) {
            // Runs on the thread that executed the task and stores the black box, which may be
            // null if none was produced.
            DataManager.getInstance().setBlackBox(SplashActivity.this, blackBox);
        }
    }
}
