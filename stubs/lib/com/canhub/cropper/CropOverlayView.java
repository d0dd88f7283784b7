// Stand-in for the image cropper's CropOverlayView: the crop window over the image, kept by the
// carried CropWindowHandler (R8 name i), moved or resized by touch, pinched through the carried
// CropScaleListener, drawn in the shape that the carried CropEnumSwitchMaps picks.
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.crop.CropEnumSwitchMaps;
import app.crop.CropScaleListener;
import app.crop.CropWindowHandler;
import app.crop.w_2;

public class CropOverlayView extends View {
    public final CropWindowHandler i = new CropWindowHandler();
    public w_2 cropShape = w_2.RECTANGLE;
    private final ScaleGestureDetector scaleDetector;
    private final RectF bounds = new RectF();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shade = new Paint();
    private int aspectX;
    private int aspectY;
    private int handle;
    private float lastX;
    private float lastY;

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new CropScaleListener(this));
        float density = getResources().getDisplayMetrics().density;
        // Fixed 40dp minimum window, colours and stroke widths whatever attrs hold; the cropper
        // reads these from its CropImageOptions.
        i.minX = i.minY = 40 * density;
        i.viewWidth = i.viewHeight = Float.MAX_VALUE;
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * density);
        border.setColor(Color.WHITE);
        shade.setColor(0x99000000);
    }

    /** Where the image is shown: the window stays inside it. */
    void setBounds(RectF image) {
        bounds.set(image);
        i.maxX = image.right;
        i.maxY = image.bottom;
        resetWindow();
    }

    void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        resetWindow();
    }

    /** The whole image, or the largest centred window of the fixed ratio. */
    private void resetWindow() {
        RectF window = new RectF(bounds);
        if (aspectX > 0 && aspectY > 0) {
            float width = Math.min(bounds.width(), bounds.height() * aspectX / aspectY);
            float height = width * aspectY / aspectX;
            window.set(bounds.centerX() - width / 2, bounds.centerY() - height / 2, bounds.centerX() + width / 2, bounds.centerY() + height / 2);
        }
        i.setCropRect(window);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
            handle = 0;
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        RectF window = i.getCropRectCopy();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float reach = i.minX / 2;
                handle = CropWindowHandler.isInside(x, y, window.left - reach, window.top - reach, window.right + reach, window.bottom + reach)
                        ? i.getTouchHandle(x, y, true) : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (handle != 0) drag(window, x - lastX, y - lastY);
                break;
            default:
                handle = 0;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** The centre (and any handle while the ratio is fixed) moves the window; edges and corners resize it. */
    private void drag(RectF window, float dx, float dy) {
        // With a fixed ratio every handle only moves the window; the cropper lets corners and
        // edges resize it while keeping the ratio.
        if (handle == 9 || aspectX > 0) {
            window.offset(Math.max(bounds.left - window.left, Math.min(dx, bounds.right - window.right)),
                    Math.max(bounds.top - window.top, Math.min(dy, bounds.bottom - window.bottom)));
        } else {
            if (handle == 1 || handle == 3 || handle == 5) window.left = Math.max(bounds.left, Math.min(window.left + dx, window.right - i.getMinX()));
            if (handle == 2 || handle == 4 || handle == 7) window.right = Math.min(bounds.right, Math.max(window.right + dx, window.left + i.getMinX()));
            if (handle == 1 || handle == 2 || handle == 6) window.top = Math.max(bounds.top, Math.min(window.top + dy, window.bottom - i.getMinY()));
            if (handle == 3 || handle == 4 || handle == 8) window.bottom = Math.min(bounds.bottom, Math.max(window.bottom + dy, window.top + i.getMinY()));
        }
        i.setCropRect(window);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF window = i.getCropRectCopy();
        boolean oval = CropEnumSwitchMaps.$SwitchMap$l7$w_2[cropShape.ordinal()] == 4;
        Path outside = new Path();
        outside.addRect(bounds, Path.Direction.CW);
        if (oval) {
            outside.addOval(window, Path.Direction.CCW);
        } else {
            outside.addRect(window, Path.Direction.CCW);
        }
        // Only the shade and the border are drawn; the cropper also draws corner marks and
        // guidelines.
        canvas.drawPath(outside, shade);
        if (oval) {
            canvas.drawOval(window, border);
        } else {
            canvas.drawRect(window, border);
        }
    }
}
