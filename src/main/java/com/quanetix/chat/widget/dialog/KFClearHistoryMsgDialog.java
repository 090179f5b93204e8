/*
 * Shows a centered, full-width dialog that asks the user to confirm clearing chat history, with
 * both buttons sending clicks to one listener supplied by the caller. The constructor sets up the
 * window before any layout exists. onCreate then loads the layout by resource name and binds the
 * views, and onTouchEvent uses the popup layout found there to decide when a touch should close
 * the dialog.
 */
package com.quanetix.chat.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanetix.chat.KFApi;
import com.quanetix.chat.utils.ResourceUtils;
import com.quanetix.chat.utils.ScreenUtils;

public class KFClearHistoryMsgDialog extends Dialog {

    private TextView kf_tv_clear_his_msg_describe;
    private Button kf_btn_cancle_conversation;//清空历史消息
    private Button kf_btn_temporary_leave;//取消
    private LinearLayout coustom_pop_layout;
    private View.OnClickListener itemsOnClick;
    /**
     * Read once in the constructor, so later changes to the screen size are not reflected in the
     * outside-touch check.
     */
    private final int screenHeight;

    public KFClearHistoryMsgDialog(Activity context, View.OnClickListener itemsOnClick) {
        super(context, ResourceUtils.getIdByName(context, "style", "kf_noAnimDialogStyle"));
        this.itemsOnClick = itemsOnClick;
        screenHeight = ScreenUtils.getScreenHeight(context);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // This assignment replaces every flag already in lp with FLAG_NOT_FOCUSABLE, and it
            // happens only when switch marks 4 and 1 both return true.
            if (KFApi.getSwitchMarkStatus(4) && KFApi.getSwitchMarkStatus(1)) {
                lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            }
            // This must come before setAttributes, or the width it writes into lp would not reach
            // the window.
            setParams(context, lp);
            window.setAttributes(lp);
        }
    }

    /**
     * This has to run after setContentView, because findViewById returns null before the layout
     * exists and the setText calls would then throw. Both buttons share itemsOnClick, so the
     * listener must tell them apart by view id.
     */
    private void initView() {
        kf_tv_clear_his_msg_describe = (TextView) findViewById(ResourceUtils.getIdByName(getContext(), "id", "kf_tv_clear_his_msg_describe"));
        kf_tv_clear_his_msg_describe.setText(ResourceUtils.getResString(getContext(), "kf_clear_his_msg_describe"));
        kf_btn_cancle_conversation = (Button) findViewById(ResourceUtils.getIdByName(getContext(), "id", "kf_btn_cancle_conversation"));
        kf_btn_cancle_conversation.setText(ResourceUtils.getResString(getContext(), "kf_clear_his_msg_empty"));
        kf_btn_temporary_leave = (Button) findViewById(ResourceUtils.getIdByName(getContext(), "id", "kf_btn_temporary_leave"));
        kf_btn_temporary_leave.setText(ResourceUtils.getResString(getContext(), "kf_btn_cancle"));
        coustom_pop_layout = (LinearLayout) findViewById(ResourceUtils.getIdByName(getContext(), "id", "pop_layout"));
        kf_btn_cancle_conversation.setOnClickListener(itemsOnClick);
        kf_btn_temporary_leave.setOnClickListener(itemsOnClick);
    }

    /**
     * Only params.width is changed, set to the default display's pixel width; the height stays as
     * it was in params.
     */
    private void setParams(Context mContext, WindowManager.LayoutParams params) {
        // 获取屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        // 设置 Dialog 的宽度
        Rect rect = new Rect();
        View view = getWindow().getDecorView();// 获得DecorView
        view.getWindowVisibleDisplayFrame(rect);
        params.width = dm.widthPixels;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getIdByName(getContext(), "layout", "kf_clear_history_msg_popup"));
        initView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Example: with screenHeight 1920 and a popup height of 400, a press is kept only if x
            // ≥ -10 and y > 1500; any other press dismisses the dialog.
            if (!(event.getX() >= -10 && event.getY() >= -10 && event.getY() > screenHeight - coustom_pop_layout.getHeight() - 20)) {
                dismiss();
            }
        }
        // Returns true for every touch event, so the dialog consumes all of them.
        return true;
    }
}
