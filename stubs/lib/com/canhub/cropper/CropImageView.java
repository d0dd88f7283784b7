// Stand-in for the image cropper's CropImageView (an image with a crop window over it), with the
// members the app and the carried cropper code use; R8 names: M and N the loading and cropping
// jobs, l the rotation, n and o the flips, C and D the listeners, f() setBitmap, h() the progress
// bar (this stand-in has none).
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {
    public app.crop.i_2 M;
    public app.crop.BitmapCropTask N;
    public int l;
    public boolean n;
    public boolean o;
    public app.crop.c0_2 C;
    public app.crop.y_2 D;
    private final ImageView imageView;
    private final CropOverlayView overlay;
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        overlay = new CropOverlayView(context, null);
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(overlay, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setImageBitmap(Bitmap bitmap) {
        f(bitmap, 0, null, 1, 0);
    }

    /** Shows the bitmap (already turned by degrees) fitted in the view, with a new crop window. */
    public void f(Bitmap bitmap, int resId, Uri uri, int sampleSize, int degrees) {
        this.bitmap = bitmap;
        this.l = degrees;
        imageView.setImageBitmap(bitmap);
        layoutImage();
    }

    public void h() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        if (bitmap == null || getWidth() == 0) return;
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.setRectToRect(image, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        imageView.setImageMatrix(matrix);
        matrix.mapRect(image);
        overlay.setBounds(image);
    }

    /** A fixed window ratio x:y. */
    public void setAspectRatio(int x, int y) {
        overlay.setAspectRatio(x, y);
    }

    public void clearAspectRatio() {
        overlay.setAspectRatio(0, 0);
    }

    /** The crop window in bitmap pixels. */
    public Rect getCropRect() {
        // Measured in the shown, already turned bitmap; the cropper's getCropRect gives the window
        // in the source image's pixels under its original rotation.
        if (bitmap == null) return null;
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF window = overlay.i.getCropRectCopy();
        inverse.mapRect(window);
        Rect rect = new Rect();
        window.round(rect);
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    public void setCropRect(Rect rect) {
        RectF window = new RectF(rect);
        matrix.mapRect(window);
        overlay.i.setCropRect(window);
        overlay.invalidate();
    }

    public float[] getCropPoints() {
        Rect rect = getCropRect();
        return new float[]{rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }

    public Rect getWholeImageRect() {
        return bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public int getRotatedDegrees() {
        return l;
    }

    public void setRotatedDegrees(int degrees) {
        if (bitmap == null || degrees == l) return;
        Matrix turn = new Matrix();
        turn.setRotate(degrees - l);
        f(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), turn, true), 0, null, 1, degrees);
    }

    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        // The flips n and o are not applied, unlike the cropper, which flips the cropped bitmap as
        // they say.
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }
}
