package com.quanetix.chat.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with an icon above its text (the KF SDK's "sent" notice); the duration is in milliseconds, up to 2 s
 * shows as a short toast.
 */
public final class CustomToast {
    private final Toast toast;

    private CustomToast(Toast toast) {
        this.toast = toast;
    }

    public static CustomToast makeText(Context context, String text, int durationMillis, int drawableId) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        if (drawableId != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(drawableId);
            view.addView(icon);
        }
        TextView message = new TextView(context);
        message.setText(text);
        view.addView(message);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(durationMillis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        return new CustomToast(toast);
    }

    public void show() {
        toast.show();
    }
}
