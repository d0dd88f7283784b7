package com.bumptech.glide;

import android.content.Context;
import android.widget.Toast;

/**
 * App helpers that R8 merged into one class; members are added as callers need them.
 */
public final class f_2 {
    private f_2() {
    }

    /** Shows message as a short toast; mask bit 1 means no title was given. */
    public static void n0(Context context, String title, String message, int mask) {
        String text = (mask & 1) != 0 || title == null || title.isEmpty() ? message : title + "\n" + message;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
