package com.quanetix.chat.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The KF SDK's short text toasts (form checks, server errors).
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
