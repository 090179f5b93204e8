/*
 * Shows a short text prompt in a popup placed centred above an anchor view and, unless asked to
 * stay, closes it after a time read from resources. Each show call refills the same inflated
 * content view and popup, measures the content and computes the position from the anchor's screen
 * bounds. A Handler message carries the timed close; every show clears pending ones first, so only
 * the latest timer applies. An enabled flag, on by default, makes show calls return early without
 * touching a popup already visible.
 */
package com.evdedex.infra.ui.view.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.ui.R;

/**
 * Attaches a tooltip to a view.
 */
public class TooltipWindow {

    public static final String TAG = "TooltipWindow";

    private static final int MSG_DISMISS_TOOLTIP = 100;
    /**
     * Created with the Handler(Callback) constructor, so it runs on the Looper of the thread
     * building this object, which must have one.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_DISMISS_TOOLTIP) {
                // A timer that fires after the popup was closed by hand finds it not showing and
                // does nothing.
                if(mTooltipPopupWindow != null && mTooltipPopupWindow.isShowing()) {
                    mTooltipPopupWindow.dismiss();
                }
            }
            return true;
        }
    });

    private LayoutInflater inflater;
    private Context mContext;
    private View mTooltipContentView;
    private PopupWindow mTooltipPopupWindow;
    private int mTooltipDelayMs;
    private boolean mEnabled;

    public TooltipWindow(Context context) {
        mContext = context;
        mTooltipPopupWindow = new PopupWindow(context);
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mTooltipContentView = inflater.inflate(R.layout.lpinfra_ui_tooltip_layout, null);
        mTooltipDelayMs = context.getResources().getInteger(R.integer.lp_mic_tooltip_display_time_ms);
        mEnabled = true;
    }


    public void showToolTip(View anchorView, String prompt) {
        showToolTip(anchorView,prompt, false);
    }

    public void showToolTip(View anchorView, String prompt, boolean infinite) {
        // Returning here leaves any tooltip already on screen and its pending timer as they are.
        if(!mEnabled) {
                LPMobileLog.d(TAG, "showToolTip: tooltips disabled. Not showing.");
                return;
        }

        int[] l = new int[2];
        TextView tv = (TextView)mTooltipContentView.findViewById(R.id.lpui_tooltip_text);
        if(tv != null) {
            tv.setText(prompt);
        }

        mTooltipPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mTooltipPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mTooltipPopupWindow.setOutsideTouchable(true);
        mTooltipPopupWindow.setTouchable(true);

        mTooltipPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mTooltipPopupWindow.setContentView(mTooltipContentView);

        anchorView.getLocationOnScreen(l);
        Rect anchorRect =
                new Rect(l[0], l[1], l[0] + anchorView.getWidth(), l[1] + anchorView.getHeight());

        mTooltipContentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        int popupHeight = mTooltipContentView.getMeasuredHeight();
        int popupWidth = mTooltipContentView.getMeasuredWidth();

        // For an anchor at x 100, width 80, centerX is 140; a popup 60 wide gets popupX 110. With
        // anchor top 500 and popup height 40, popupY is 500 - 60 = 440, so the popup spans 440 to
        // 480 and leaves a 20 pixel gap above the anchor.
        int popupX = anchorRect.centerX() - (popupWidth / 2);
        int popupY = anchorRect.top - (int) (popupHeight * 1.5);

        mTooltipPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popupX, popupY);
        handler.removeMessages(MSG_DISMISS_TOOLTIP);
        if(!infinite) {
            // Earlier dismiss messages are removed above, so only the latest timer closes the
            // tooltip.
            handler.sendEmptyMessageDelayed(MSG_DISMISS_TOOLTIP, mTooltipDelayMs);
        }
    }


    /**
     * Allows you to enable (or disable) tooltip display. Default: enabled.
     */
    public void enable(boolean enabled) {
        LPMobileLog.d(TAG, "enable: " + enabled);
        mEnabled = enabled;
    }

    public boolean isTooltipShown() {
        if (mTooltipPopupWindow != null && mTooltipPopupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    public void dismissTooltip() {
        if (mTooltipPopupWindow != null && mTooltipPopupWindow.isShowing()) {
            mTooltipPopupWindow.dismiss();
        }
    }


}
