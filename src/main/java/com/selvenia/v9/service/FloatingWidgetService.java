/*
 * Shows a draggable icon in an overlay window above other apps. Touches drag it, snap it to the
 * nearer screen edge on release and, for a short tap, open a menu dialog in the app's current
 * activity; after release the icon dims once a 4 s timer finishes. A broadcast receiver shows or
 * hides the icon, and configuration changes keep it on screen. The cached screen size in szWindow
 * is read by the snap animations, so onCreate and onConfigurationChanged refresh it before them.
 * On Android 8+ the service runs in the foreground.
 */
package com.selvenia.v9.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selvenia.v9.Application;
import com.selvenia.v9.R;
import com.selvenia.v9.callback.FloatingMenuListenr;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.view.FloatingMenuDialog;
import com.selvenia.v9.view.FloatingMenuDialogView;

public class FloatingWidgetService extends Service {

    /**
     * Handled by the receiver below; the boolean extra IS_FLOATING_SHOW selects visible or gone.
     */
    public static final String ACTION_FLOATING_SHOW  = "com.selvenia.v9.FLOATING_SHOW";
    public static final String IS_FLOATING_SHOW = "is_floating_show";

    private static final String CHANNEL_ID = "v9_channel_id_02";
    private static final String CHANNEL_NAME = "";

    private static final String DIALOG_FLOATING = "floating_icon_menu";

    private static final float ICON_NORMAL_ALPHA = 1.0f;
    /**
     * Alpha applied once the dim timer finishes; a new press restores full opacity.
     */
    private static final float ICON_IDEL_ALPHA = 0.7f;

    private static final int ICON_WAIT_TIME = 4000;
    private static final int ICON_COUNT_DOWN_INTERVAL = 5;

    private ImageView mFloatingWidgetView;
    private WindowManager mWindowManager;

    /**
     * Screen size in pixels, used to pick the nearer edge and the right-edge target.
     */
    private Point szWindow = new Point();

    /**
     * Started on each release and cancelled on each press, so the icon dims only after 4000 ms
     * without a touch; ticks do nothing.
     */
    private CountDownTimer mTimer = new CountDownTimer(ICON_WAIT_TIME, ICON_COUNT_DOWN_INTERVAL) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            mFloatingWidgetView.setAlpha(ICON_IDEL_ALPHA);
        }
    };

    private BroadcastReceiver mFloatingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_FLOATING_SHOW)){
                // A missing extra counts as true, so the icon is shown.
                if (intent.getBooleanExtra(IS_FLOATING_SHOW, true)){
                    mFloatingWidgetView.setVisibility(View.VISIBLE);
                }else {
                    mFloatingWidgetView.setVisibility(View.GONE);
                }
            }
        }
    };

    public FloatingWidgetService() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Screen size is read before the view is added and the touch listener set, since
        // resetPosition depends on it.
        getWindowManagerDefaultDisplay();

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        addFloatingWidgetView(inflater);
        implementTouchListenerToFloatingWidgetView();

        IntentFilter intentFilter = new IntentFilter(ACTION_FLOATING_SHOW);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(mFloatingReceiver, intentFilter);

        // Android 8+ runs this service in the foreground with a notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            Notification notification = notificationBuilder
                    .setContentTitle("")
                    .setContentText("")
                    .build();

            // Runs the service in the foreground under notification id 1; stopForeground in
            // onDestroy removes it.
            startForeground(1, notification);
        }
    }

    private void addFloatingWidgetView(LayoutInflater inflater) {
        mFloatingWidgetView = new ImageView(FloatingWidgetService.this);

        mFloatingWidgetView.setImageResource(R.mipmap.floating_icon);

        final WindowManager.LayoutParams params;

        // Android 8+ only allows TYPE_APPLICATION_OVERLAY for app overlays; older versions use
        // TYPE_PHONE. FLAG_NOT_FOCUSABLE leaves key input to the window underneath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        }else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        }

        // With a top-left origin, params.x and params.y are pixel offsets from the left and top
        // edges; the 60 dp icon starts at the left edge, 100 px down.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = 100;

        params.width = Utility.convertDpToPixel(this, 60);
        params.height = Utility.convertDpToPixel(this, 60);

        mWindowManager.addView(mFloatingWidgetView, params);

    }

    private void getWindowManagerDefaultDisplay() {

        // API 13 and later fill szWindow through getSize; the older branch reads width and height
        // separately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            mWindowManager.getDefaultDisplay().getSize(szWindow);
        } else {
            int width = mWindowManager.getDefaultDisplay().getWidth();
            int height = mWindowManager.getDefaultDisplay().getHeight();
            szWindow.set(width,height);
        }

    }

    private void implementTouchListenerToFloatingWidgetView() {

        mFloatingWidgetView.setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            private long time_start = 0, time_end = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The same params object is changed and passed back to updateViewLayout, so the
                // window follows the finger.
                final WindowManager.LayoutParams params = (WindowManager.LayoutParams) mFloatingWidgetView.getLayoutParams();

                int x_cord = (int) event.getRawX();
                int y_cord = (int) event.getRawY();

                int x_cord_Destination, y_cord_Destination;

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        // Press records start time, window position and raw touch point, stops the
                        // dim timer and restores full opacity.
                        time_start = System.currentTimeMillis();

                        initialX = params.x;
                        initialY = params.y;

                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();

                        mTimer.cancel();
                        mFloatingWidgetView.setAlpha(ICON_NORMAL_ALPHA);

                        break;
                    case MotionEvent.ACTION_UP:

                        int Xdiff = (int) (x_cord - initialTouchX);
                        int Ydiff = (int) (y_cord - initialTouchY);

                        // A tap needs under 5 px of movement on both axes and under 300 ms; e.g. a
                        // 3 px, 200 ms touch opens the menu, a 3 px, 400 ms one only snaps.
                        if (Math.abs(Xdiff) < 5 && Math.abs(Ydiff) < 5) {

                            time_end = System.currentTimeMillis();
                            if ((time_end - time_start) < 300) {
                                onFloatingWidgetClick();
                            }
                        }

                        // Every release, tap or drag, snaps to the nearer edge by the finger's raw
                        // x, then restarts the dim timer.
                        resetPosition(x_cord);
                        mTimer.start();

                        break;
                    case MotionEvent.ACTION_MOVE:

                        // New position is the press position plus the finger's offset, e.g. window
                        // x 0 with the finger moving from 50 to 250 gives x 200.
                        x_cord_Destination = initialX + (int) (event.getRawX() - initialTouchX);
                        y_cord_Destination = initialY + (int) (event.getRawY() - initialTouchY);

                        params.x = x_cord_Destination;
                        params.y = y_cord_Destination;

                        mWindowManager.updateViewLayout(mFloatingWidgetView, params);

                        break;
                    default:
                        // Other actions return true without changing anything; the handled actions
                        // above return false.
                        return true;

                }
                return false;
            }
        });
    }

    /**
     * Does nothing unless the Application reports an AppCompatActivity as current; the tag lookup
     * stops a second tap from adding another dialog while one is attached.
     */
    public void showFunctionDialog(){
        Activity currentActivity = ((Application)getApplicationContext()).getCurrentActivity();
        if (currentActivity != null && currentActivity instanceof AppCompatActivity){
            AppCompatActivity currentActivityCompat = (AppCompatActivity) currentActivity;

            Fragment dialogFragment  = currentActivityCompat.getSupportFragmentManager().findFragmentByTag(DIALOG_FLOATING);
            if (dialogFragment == null){
                final FloatingMenuDialog floatingMenuDialog = FloatingMenuDialog.newInstance();
                floatingMenuDialog.setCancelable(true);

                // Choosing a menu item dismisses the dialog and shows the icon again, which is
                // hidden below while the menu is up.
                FloatingMenuDialogView floatingMenuDialogView = new FloatingMenuDialogView(this, new FloatingMenuListenr() {
                    @Override
                    public void onMenuItemClick() {
                        floatingMenuDialog.dismissAllowingStateLoss();
                        mFloatingWidgetView.setVisibility(View.VISIBLE);
                    }
                });

                floatingMenuDialogView.setSettingList();

                floatingMenuDialog.setContentView(floatingMenuDialogView);
                floatingMenuDialog.setCancelable(true);

                FragmentTransaction transaction = currentActivityCompat.getSupportFragmentManager().beginTransaction();
                transaction.add(floatingMenuDialog, DIALOG_FLOATING);
                // Allowing state loss lets the commit go through after the activity has saved its
                // state instead of throwing.
                transaction.commitAllowingStateLoss();

                mFloatingWidgetView.setVisibility(View.GONE);
            }
        }
    }

    private void resetPosition(int x_cord_now) {

        // The left half, exact middle included, goes left; on a 1080 px wide screen x 540 moves
        // left and 541 moves right.
        if (x_cord_now <= szWindow.x / 2) {
            moveToLeft(x_cord_now);
        } else {
            moveToRight(x_cord_now);
        }

    }

    private void moveToLeft(final int current_x_cord) {

        // Animates over about 100 ms in 5 ms ticks; onTick receives the milliseconds left, so x
        // shrinks in 20 steps toward 0. Example: from x 400, stepDis is 20; with 50 ms left the
        // step is 10 and x is 200. onFinish lands exactly at 0.
        CountDownTimer mTimer = new CountDownTimer(100L, 5) {
            WindowManager.LayoutParams mParams = (WindowManager.LayoutParams) mFloatingWidgetView.getLayoutParams();
            long totalStep = 20;
            int stepDis =(int) (current_x_cord/totalStep);

            @Override
            public void onTick(long t) {
                long step = (t / 5);
                mParams.x = (int) (stepDis * step);
                mWindowManager.updateViewLayout(mFloatingWidgetView, mParams);
            }

            @Override
            public void onFinish() {
                mParams.x = 0;
                mWindowManager.updateViewLayout(mFloatingWidgetView, mParams);
            }
        };
        mTimer.start();
    }

    private void moveToRight(final int current_x_cord) {

        // Steps grow as time passes, so x rises from the release point toward the right edge.
        // Example on a 1080 px screen from x 680: stepDis is 20, and with 50 ms left x is 880;
        // onFinish puts the icon's right side on the screen edge.
        CountDownTimer mTimer = new CountDownTimer(100L, 5) {
            WindowManager.LayoutParams mParams = (WindowManager.LayoutParams) mFloatingWidgetView.getLayoutParams();
            long totalStep = 20;
            int stepDis =(int) ((szWindow.x - current_x_cord)/totalStep);

            @Override
            public void onTick(long t) {
                long step = ((100 - t) / 5);
                mParams.x = (int) (current_x_cord + (stepDis * step));
                mWindowManager.updateViewLayout(mFloatingWidgetView, mParams);
            }

            @Override
            public void onFinish() {
                mParams.x = szWindow.x - (mFloatingWidgetView.getWidth());
                mWindowManager.updateViewLayout(mFloatingWidgetView, mParams);
            }
        };
        mTimer.start();
    }

    private int getStatusBarHeight() {
        // Takes the status bar as 25 dp, rounded up: at density 3.0 this is 75 px.
        return (int) Math.ceil(25 * getApplicationContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Refreshes szWindow first so the checks below use the new orientation's size.
        getWindowManagerDefaultDisplay();

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) mFloatingWidgetView.getLayoutParams();

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the icon is pulled up when its bottom plus the status bar height would
            // pass the screen bottom.
            if (params.y + (mFloatingWidgetView.getHeight() + getStatusBarHeight()) > szWindow.y) {
                params.y = szWindow.y - (mFloatingWidgetView.getHeight() + getStatusBarHeight());
                mWindowManager.updateViewLayout(mFloatingWidgetView, params);
            }

            // An icon away from the left edge is snapped right; resetPosition gets the full width,
            // so it always takes the right branch.
            if (params.x != 0 && params.x < szWindow.x) {
                resetPosition(szWindow.x);
            }

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            // In portrait only an icon beyond the new width is brought back to the right edge.
            if (params.x > szWindow.x) {
                resetPosition(szWindow.x);
            }
        }
    }

    private void onFloatingWidgetClick() {
        showFunctionDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the overlay, clears the service flag in DataManager, unregisters the receiver
        // and, on Android 8+, drops the foreground notification.
        if (mFloatingWidgetView != null) {
            mWindowManager.removeView(mFloatingWidgetView);
        }

        DataManager.getInstance().setServiceOn(false);

        unregisterReceiver(mFloatingReceiver);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }

    }
}
