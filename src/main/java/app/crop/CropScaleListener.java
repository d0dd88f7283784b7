/*
 * Turns a two-finger pinch into a new crop window. The window is rebuilt as a box centred on the
 * gesture's focus point, with the current finger spans as its width and height, and it is written
 * into the overlay's crop window handler. The overlay is then redrawn.
 */
package app.crop;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;

import com.canhub.cropper.CropOverlayView;
import kotlin.jvm.internal.Intrinsics;

public final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CropOverlayView overlayView;

    public CropScaleListener(CropOverlayView cropOverlayView) {
        this.overlayView = cropOverlayView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        CropOverlayView cropOverlayView = this.overlayView;
        // getCropRectCopy returns the handler's shared temporary rect. Setting it and passing it
        // back is enough, because setCropRect copies the values.
        RectF rectF = cropOverlayView.i.getCropRectCopy();
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        float currentSpanY = detector.getCurrentSpanY();
        float divisor = 2;
        float halfSpanY = currentSpanY / divisor;
        float halfSpanX = detector.getCurrentSpanX() / divisor;
        float top = focusY - halfSpanY;
        float left = focusX - halfSpanX;
        float right = focusX + halfSpanX;
        // For example, focus (100, 80) with spans 60 × 40 gives left 70, top 60, right 130 and
        // bottom 100.
        float bottom = focusY + halfSpanY;
        // The scaled window is only applied while it stays ordered and inside the allowed bounds
        if (left < right && top <= bottom && left >= 0.0f && right <= cropOverlayView.i.getMaxX() && top >= 0.0f && bottom <= cropOverlayView.i.getMaxY()) {
            rectF.set(left, top, right, bottom);
            cropOverlayView.i.setCropRect(rectF);
            cropOverlayView.invalidate();
        }
        // true is returned even when the window was rejected, so every scale event counts as
        // handled.
        return true;
    }
}
