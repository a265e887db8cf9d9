/*
 * Shows a short toast from any thread, skipping it when there is no saved context or no text.
 */
package com.evlaza.common.core.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.evlaza.common.core.ActivityHelper;

/** Short toasts on the app context, from any thread. */
public final class ToastUtils {
    public static void show(String text) {
        Context context = ActivityHelper.getContext();
        if (context == null || TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            // Off the main thread, the toast is posted to the main looper, which Toast needs.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }
}
