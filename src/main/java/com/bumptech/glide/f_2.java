package com.bumptech.glide;

import android.content.Context;
import android.widget.Toast;

/**
 * App helpers that R8 merged into one class; members are added as callers need them.
 */
public final class f_2 {
    private f_2() {
    }

    /** BaseActivity.showLoading(title, cancelable); mask bit 2 means cancelable was not given (false). */
    public static void n0(app.ui.common.BaseActivity activity, String title, boolean cancelable, int mask) {
        activity.showLoading(title, (mask & 2) == 0 && cancelable);
    }

    /** Shows message as a short toast; mask bit 1 means no title was given. */
    public static void n0(Context context, String title, String message, int mask) {
        String text = (mask & 1) != 0 || title == null || title.isEmpty() ? message : title + "\n" + message;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
