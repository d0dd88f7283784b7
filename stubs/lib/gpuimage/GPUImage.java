// Stand-in for GPUImage (it draws with OpenGL, which the host lacks): applies its filter's colour
// matrix with a Canvas. The fields are the ones the carried code reads.
package gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import filter.GPUImageFilter;

public class GPUImage {
    public final GPUImageRenderer renderer = new GPUImageRenderer();
    public GPUImageFilter filter;

    /**
     * The context is ignored; GPUImage's constructor checks for OpenGL ES 2.0 and throws without
     * it.
     */
    public GPUImage(Context context) {
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (filter != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(filter.matrix));
        }
        new Canvas(output).drawBitmap(bitmap, 0f, 0f, paint);
        return output;
    }
}
