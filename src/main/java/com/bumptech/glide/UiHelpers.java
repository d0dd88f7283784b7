/*
 * Static helpers for a loading dialog, a toast and a bitmap snapshot of a view; the int mask
 * arguments mark which optional arguments were left out.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

/**
 * App helpers that R8 merged into one class; members are added as callers need them.
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** BaseActivity.showLoading(title, cancelable); mask bit 2 means cancelable was not given (false). */
    public static void n0(app.ui.common.BaseActivity activity, String title, boolean cancelable, int mask) {
        // For example, mask 2 with cancelable true still shows a loader that cannot be cancelled,
        // because bit 2 forces false.
        activity.showLoading(title, (mask & 2) == 0 && cancelable);
    }

    /** Shows message as a short toast; mask bit 1 means no title was given. */
    public static void n0(Context context, String title, String message, int mask) {
        // A null or empty title, or mask bit 1, shows the message alone; otherwise the title and
        // the message appear on two lines.
        String text = (mask & 1) != 0 || title == null || title.isEmpty() ? message : title + "\n" + message;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The view drawn into a bitmap of its size (at least 1 x 1); transparent: no background colour. */
    public static Bitmap r(View view, boolean transparent) {
        // Sizes of zero become 1 because createBitmap throws for a width or height of 0, so a view
        // that has not been laid out gives a 1 x 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        if (!transparent) {
            bitmap.eraseColor(android.graphics.Color.WHITE);
        }
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
