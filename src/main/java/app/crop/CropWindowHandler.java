/*
 * Holds the current crop rectangle along with its size limits and the view and image sizes and
 * scales they are clamped against. The getters combine a stored limit with a size divided by its
 * scale. getTouchHandle classifies a touch point against the rect, and the static helpers measure
 * distance and strict containment.
 */
package app.crop;

import android.graphics.RectF;
import kotlin.jvm.internal.Intrinsics;

public final class CropWindowHandler {
    public float maxX;
    public float maxY;
    public float minX;
    public float minY;
    public float imageWidth;
    public float imageHeight;
    /**
     * The scales start at 1 because the limit getters divide by them. A zero scale would make
     * those quotients infinite.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float viewWidth;
    public float viewHeight;
    public final RectF cropRect = new RectF();
    /**
     * This is a scratch rect reused by getCropRectCopy.
     */
    public final RectF tempRect = new RectF();

    /**
     * Returns the larger of the two axis gaps, not the straight-line distance. For example, (0,0)
     * to (3,4) gives 4.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
    }

    /**
     * All comparisons are strict, so a point lying exactly on an edge counts as outside.
     */
    public static boolean isInside(float x, float y, float left, float top, float right, float bottom) {
        return x > left && x < right && y > top && y < bottom;
    }

    public final float getMaxY() {
        float value = this.maxY;
        float viewHeight = this.viewHeight;
        float scaleY = this.scaleY;
        // The effective maximum is the smaller of maxY and viewHeight / scaleY. For example, maxY
        // 500, viewHeight 800 and scaleY 2 give 400.
        if (value > viewHeight / scaleY) {
            value = viewHeight / scaleY;
        }
        return value;
    }

    public final float getMaxX() {
        float value = this.maxX;
        float viewWidth = this.viewWidth;
        float scaleX = this.scaleX;
        // In the same way, the smaller of maxX and viewWidth / scaleX wins.
        if (value > viewWidth / scaleX) {
            value = viewWidth / scaleX;
        }
        return value;
    }

    public final float getMinY() {
        float value = this.minY;
        float imageHeight = this.imageHeight;
        float scaleY = this.scaleY;
        // The effective minimum is the larger of minY and imageHeight / scaleY.
        if (value < imageHeight / scaleY) {
            value = imageHeight / scaleY;
        }
        return value;
    }

    public final float getMinX() {
        float value = this.minX;
        float imageWidth = this.imageWidth;
        float scaleX = this.scaleX;
        // In the same way, the larger of minX and imageWidth / scaleX wins.
        if (value < imageWidth / scaleX) {
            value = imageWidth / scaleX;
        }
        return value;
    }

    // Splits the crop rect into sixths per axis; the centre gives 9 only when centre moves are allowed, else 0
    public final int getTouchHandle(float x, float y, boolean centerMoveEnabled) {
        float cellWidth = this.cropRect.width() / 6.0f;
        float cellHeight = this.cropRect.height() / 6.0f;
        RectF rectF = this.cropRect;
        float left = rectF.left;
        float rightEdgeStart = (5.0f * cellWidth) + left;
        float bottomEdgeStart = (5.0f * cellHeight) + rectF.top;
        // The left sixth gives 1 at the top, 5 in the middle and 3 at the bottom. For a 60 × 60
        // rect at the origin, (5, 5) is 1.
        if (x < left + cellWidth) {
            return y < rectF.top + cellHeight ? 1 : y < bottomEdgeStart ? 5 : 3;
        }
        // The middle four sixths give 6 at the top and 8 at the bottom. For example, (30, 55)
        // gives 8.
        if (x < rightEdgeStart) {
            return y < rectF.top + cellHeight ? 6 : y < bottomEdgeStart ? centerMoveEnabled ? 9 : 0 : 8;
        }
        // The right sixth gives 2, 7 or 4 from top to bottom. For example, (55, 30) gives 7.
        return y < rectF.top + cellHeight ? 2 : y < bottomEdgeStart ? 7 : 4;
    }

    public final RectF getCropRectCopy() {
        // The same tempRect object is returned on every call, so a caller that keeps it will see
        // it change on the next call.
        this.tempRect.set(this.cropRect);
        return this.tempRect;
    }

    public final void setCropRect(RectF rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        // The values are copied into cropRect, so the caller may reuse or change its rect
        // afterwards.
        this.cropRect.set(rect);
    }
}
