/*
 * Gives a colour-filtered bitmap back the transparency of its original by masking it with the
 * original's alpha, in one stateless method.
 */
package com.facebook.appevents;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * App bitmap helpers that R8 merged into one class; members are added as callers need them.
 */
public final class BitmapHelpers {
    private BitmapHelpers() {
    }

    /**
     * Gives filtered the transparency of original (a colour filter leaves transparent pixels
     * coloured) and returns it; paint, when given, draws the mask.
     */
    public static Bitmap y(Bitmap filtered, Bitmap original, Paint paint) {
        if (filtered == null) {
            return null;
        }
        // Drawing needs a mutable bitmap, so a mutable input is changed in place and returned. An
        // immutable one is first copied to ARGB_8888, leaving the caller's bitmap as it was.
        Bitmap result = filtered.isMutable() ? filtered : filtered.copy(Bitmap.Config.ARGB_8888, true);
        Paint mask = paint != null ? paint : new Paint();
        // DST_IN scales each result pixel by the original's alpha at that spot: alpha 0 clears it,
        // 255 keeps it, and 128 roughly halves it. A paint the caller passes keeps this xfermode
        // after the call.
        mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // original is stretched to the result's full size, so the two need not match in pixels,
        // but the mask lines up only when their shapes agree.
        new Canvas(result).drawBitmap(original, null, new android.graphics.Rect(0, 0, result.getWidth(), result.getHeight()), mask);
        return result;
    }
}
