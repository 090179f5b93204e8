/*
 * Tracks the front activity and a three-value app state, driven by activity lifecycle callbacks
 * that onCreate registers. Resuming sets ACTIVE; stopping goes through INACTIVE to BACKGROUND;
 * starting the tracked activity again sets INACTIVE. Only entering INACTIVE has side effects.
 * Coming from ACTIVE, it broadcasts a request to hide the floating button. Coming from BACKGROUND,
 * it runs lockScreen and showFloating, which may open the lock-pattern screen. A pattern check
 * that does not return RESULT_OK ends in forecLogout.
 */
package com.selvenia.v9;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.Settings;

import com.haibison.android.lockpattern.LockPatternActivity;
import com.selvenia.v9.activity.LoginActivity;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.tool.Utility;

public class Application extends AbstractAppPauseApplication implements android.app.Application.ActivityLifecycleCallbacks {
    public static final String CURRENT_ACTIVITY = "currentActivity";
    public static final String STATE = "state";
    public final static int STATE_ACTIVE = 1;
    public final static int STATE_BACKGROUND = 2;
    public final static int STATE_INACTIVE = 0;
    public final static String NOTIFICATION_ENTER_FOREGROUND = "ApplicationEnterForeground";
    public final static String NOTIFICATION_RESIGN_ACTIVE = "ApplicationResignActive";
    public final static String NOTIFICATION_BECOME_ACTIVE = "ApplicationBecomeActive";
    public final static String NOTIFICATION_ENTER_BACKGROUND = "ApplicationEnterBackground";
    /**
     * Set in onCreate; getInstance returns null until the framework has created the application.
     */
    private static Application instance = null;

    /**
     * The last resumed activity, or the first one created while none was tracked; cleared when
     * that activity is destroyed.
     */
    private Activity currentActivity;
    /**
     * Holds one of the STATE_ constants and starts at 0, which equals STATE_INACTIVE.
     */
    private int state;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    public int getState() {
        return state;
    }

    /**
     * A call with the current state returns at once, so a repeated state never rebroadcasts or
     * relocks. Entering ACTIVE or BACKGROUND only stores the value.
     */
    protected void setState(int state) {
        Intent intent = null;
        int tmpState;

        if (state != this.state) {
            tmpState = this.state;
            this.state = state;
            // The intent is built on every change but sent only on the ACTIVE to INACTIVE path.
            intent = new Intent("com.selvenia.v9.FLOATING_SHOW");
        } else {
            return;
        }

        switch (state) {
            case STATE_INACTIVE:
                // Example: onActivityStopped leaves the state at BACKGROUND, then
                // onActivityStarted sets INACTIVE, so tmpState is BACKGROUND and this branch runs.
                if (STATE_BACKGROUND == tmpState) {
                    lockScreen();
                    showFloating();
                } else if (STATE_ACTIVE == tmpState) {
                    intent.putExtra("is_floating_show", false);
                    sendBroadcast(intent);
                }
                break;
        }
    }

    public Activity getCurrentActivity() {
        return (currentActivity);
    }

    public void setCurrentActivity(Activity currentActivity) {
        if (currentActivity != this.currentActivity) {
            this.currentActivity = currentActivity;

        }
    }

    @Override
    protected void onAppResume() {

    }

    @Override
    protected void onAppPause() {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // Only the first activity is adopted here; later ones are picked up in onActivityResumed.
        // While the state is still its initial INACTIVE, this setState call changes nothing. If
        // the app was left in BACKGROUND, it starts the lock flow.
        if (this.getCurrentActivity() == null) {
            setCurrentActivity(activity);
            setState(STATE_INACTIVE);

        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        // Only the tracked activity clears the reference, so destroying any other activity keeps
        // the current one.
        if (activity == this.getCurrentActivity()) {
            setCurrentActivity(null);

        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

        // A start of an activity other than the tracked one, or a start while not in BACKGROUND,
        // leaves the state unchanged.
        if (activity == this.getCurrentActivity()) {
            if (STATE_BACKGROUND == this.getState()) {
                setState(STATE_INACTIVE);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Every resume makes that activity current and marks the app ACTIVE.
        setCurrentActivity(activity);
        setState(STATE_ACTIVE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The order matters. ACTIVE to INACTIVE sends the hide broadcast, then INACTIVE to
        // BACKGROUND stores the state that onActivityStarted checks before relocking. Setting
        // BACKGROUND directly would skip the broadcast.
        if (activity == this.getCurrentActivity()) {
            setState(STATE_INACTIVE);
            setState(STATE_BACKGROUND);
        }

    }

    /**
     * Starts the floating button service when DataManager reports it off; otherwise makes the
     * existing button visible. The overlay permission is checked with Settings.canDrawOverlays on
     * API 27 and above, with Utility.canDrawOverlays on API 23 to 26, and not at all below 23.
     * Without the permission, a dialog is shown instead.
     */
    private void showFloating() {

        if (!DataManager.getInstance().isServiceOn()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
                    if (!Settings.canDrawOverlays(this)) {
                        Utility.showPermissionDialog(this);
                    } else {
                        Utility.startFloatingButtonService(this);
                    }
                }else {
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
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
                    if (!Settings.canDrawOverlays(this)) {
                        Utility.showPermissionDialog(this);
                    } else {
                        Utility.setFloatingButtonVisiable(this, true);
                    }
                }else {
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
     * Opens the lock-pattern screen when a pattern key is stored, user data exists and no lock
     * screen is already up. If the activity-recreate flag is set, it is reset instead and nothing
     * else happens on that call.
     */
    public void lockScreen() {
        String patternData;
        char[] passwordChars;
        Intent intent;

        if (Utility.isActivityRecreate()) {
            Utility.setIsActivityRecreate(false);
        } else {
            // When called from setState, the state is already INACTIVE, so this check passes
            // there.
            if (STATE_BACKGROUND != state) {
                showFloating();
            }


            if (!DataManager.getInstance().getLockPatternKey(this).isEmpty()) {
                if (DataManager.getInstance().getUserData(this) != null) {
                    // The flag stops a second lock screen from stacking. It is set before the
                    // activity starts and cleared in the receiver or in forecLogout.
                    if (!Utility.ismIsLockShow()) {
                        patternData = DataManager.getInstance().getLockPatternKey(this);
                        if (!patternData.equals("")) {
                            // The Handler binds to the calling thread's looper, which is the main
                            // thread for lifecycle callbacks, so the result arrives there. A
                            // result other than RESULT_OK logs out; either way the lock flag is
                            // cleared and both hero flags are set true.
                            ResultReceiver MResultReceiver = new ResultReceiver(new Handler()) {
                                @Override
                                protected void onReceiveResult(int resultCode, Bundle resultData) {
                                    if (resultCode != Activity.RESULT_OK) {
                                        forecLogout();
                                    }
                                    Utility.setmIsLockShow(false);
                                    DataManager.getInstance().setIsNormalHeroShow(true);
                                    DataManager.getInstance().setIsPromoteHeroShow(true);
                                }
                            };

                            Utility.setmIsLockShow(true);
                            passwordChars = patternData.toCharArray();
                            // The stored pattern goes to LockPatternActivity as a char array,
                            // together with the compare action.
                            intent = new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN, null, this, LockPatternActivity.class);
                            intent.putExtra(LockPatternActivity.EXTRA_PATTERN, passwordChars);
                            intent.putExtra(LockPatternActivity.EXTRA_LANG_CODE, DataManager.getInstance().getLangCode(this));
                            // The custom background path is added only when a custom theme object
                            // exists.
                            if (DataManager.getInstance().getCustomThemeObject(getApplicationContext()) != null) {
                                intent.putExtra("customized_bg", Utility.getThemeByLocale(getApplicationContext()).getNonLoadingPagePath());
                            }
                            intent.putExtra(LockPatternActivity.EXTRA_RESULT_RECEIVER, MResultReceiver);
                            intent.putExtra(LockPatternActivity.EXTRA_PENDING_INTENT_FORGOT_PATTERN, true);
                            intent.putExtra("user_gem_data", Utility.getGemBitmapArray(this.getApplicationContext(), 1));
                            // NEW_TASK is required because the activity is started from the
                            // application context, not from an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            this.startActivity(intent);


                        }
                    }
                }


            }
        }
    }

    /**
     * Clears the menu profile, login name, announcements, user data and lock pattern key, then
     * opens LoginActivity. With the key empty, later lockScreen calls show nothing until a new key
     * is stored.
     */
    protected void forecLogout() {
        Intent intent;

        Utility.setmIsLockShow(false);

        DataManager.getInstance().setMenuProfile(this, null);
        DataManager.getInstance().setLoginName(this, "");
        DataManager.getInstance().getAnnouncementList().clear();
        DataManager.getInstance().clearUserData(this);
        DataManager.getInstance().setLockPatternKey(this, "");
        intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);  // start login in a fresh task, dropping the old back stack
        startActivity(intent);
    }
}
