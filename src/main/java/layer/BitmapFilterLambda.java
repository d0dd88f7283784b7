/*
 * Applies a layer's adjustment list to its bitmap and publishes the result on a LayerImageView.
 * When any adjustment differs from its default, the bitmap is filtered through the shared GPUImage
 * in LayerBitmapUtils. It is then drawn with the opacity alpha onto a new ARGB_8888 bitmap of the
 * same size. Otherwise the input bitmap is used as it is. The result becomes the view's
 * filteredBitmap, and originalBitmap is then recycled unless it is still the view's sourceBitmap.
 * A failure while filtering leaves the view untouched.
 */
package layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.Lazy;
import kotlin.Unit;

import com.facebook.internal.x_2;

import kotlinx.coroutines.CoroutineScope;
import core.Utils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ext.Extensions;

import filter.GPUImageFilter;

import kotlin.jvm.functions.Function2;

import gpuimage.DeleteImageTask;
import gpuimage.GPUImage;
import gpuimage.GPUImageRenderer;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

import kotlin.coroutines.Continuation;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.adjustment.AdjustmentItem;
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerImageView;

import tasks.DrawTask;

public final class BitmapFilterLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final List adjusts;
    public final LayerImageView view;
    public final Bitmap originalBitmap;

    public BitmapFilterLambda(Bitmap bitmap, List adjusts, LayerImageView view, Bitmap originalBitmap, Continuation completion) {
        super(2, completion);
        this.bitmap = bitmap;
        this.adjusts = adjusts;
        this.view = view;
        this.originalBitmap = originalBitmap;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BitmapFilterLambda)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each start copies the four captured values into a new instance; the scope argument is
        // not kept.
        return new BitmapFilterLambda(this.bitmap, this.adjusts, this.view, this.originalBitmap, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Extensions.throwOnFailure(result);
        Bitmap bitmap = this.bitmap;
        List adjusts = this.adjusts;
        GPUImageRenderer renderer = ((GPUImage) LayerBitmapUtils.gpuImage.getValue()).renderer;
        // This is queued on the shared renderer before any new filter is set, so it runs ahead of
        // the filter's draw task on that queue.
        renderer.runOnDraw(new DeleteImageTask(renderer));
        List adjustList = x_2.l0(adjusts);
        Iterable items = (Iterable) adjustList;

        // Only re-render when some adjustment differs from its default value
        boolean changed = false;
        // An empty list skips the scan and leaves changed false, so the input bitmap is published
        // unchanged.
        if(!(items instanceof Collection) || !((Collection) items).isEmpty()) {
            Iterator iterator = items.iterator();
            while(iterator.hasNext()) {
                AdjustmentItem item = (AdjustmentItem) iterator.next();
                if(item.value != item.defaultValue) {
                    changed = true;
                    break;
                }
            }
        }

        if(changed) {
            Iterator iterator = items.iterator();
            Object found = null;
            while(iterator.hasNext()) {
                Object next = iterator.next();
                AdjustmentItem item = (AdjustmentItem) next;
                if(Objects.equals(item.key, "opacity")) {
                    found = next;
                    break;
                }
            }
            AdjustmentItem opacity = (AdjustmentItem) found;
            // Opacity is a percentage mapped to 0 to 255; for example, 50 gives 127.5, which
            // intValue() cuts to 127. With no opacity item, the layer stays opaque (255).
            Number alpha = opacity != null ? (Number) Float.valueOf(opacity.value * 255 / 100) : Integer.valueOf(255);
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG. The alpha set next fades the whole layer when it is
            // drawn.
            Paint paint = new Paint(1);
            paint.setAlpha(alpha.intValue());
            // Tracks whether bitmap is a separate filtered copy that may be recycled after
            // drawing. When no filter is built, bitmap is still the caller's input and is kept.
            boolean recycleFiltered = true;
            try {
                GPUImageFilter filter = Utils.createFilter(adjustList);
                if(filter != null) {
                    Lazy gpuImageLazy = LayerBitmapUtils.gpuImage;
                    GPUImage gpuImage = (GPUImage) gpuImageLazy.getValue();
                    // The filter is set on the shared GPUImage and queued on its renderer before
                    // getBitmapWithFilterApplied reads it. Every user of LayerBitmapUtils.gpuImage
                    // shares this one filter slot.
                    gpuImage.filter = filter;
                    GPUImageRenderer filterRenderer = gpuImage.renderer;
                    filterRenderer.runOnDraw(new DrawTask(5, filterRenderer, filter));
                    Bitmap filtered = ((GPUImage) gpuImageLazy.getValue()).getBitmapWithFilterApplied(bitmap);
                    bitmap = com.facebook.appevents.BitmapHelpers.y(filtered, bitmap, null);
                }
                else {
                    recycleFiltered = false;
                }

                // When bitmap is null, nothing is drawn and output is dropped. bitmap stays null
                // and the view is left as it was.
                if(bitmap != null) {
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
                    if(recycleFiltered) {
                        bitmap.recycle();
                    }

                    // From here the composited output, not the filtered copy, is what gets
                    // published.
                    bitmap = output;
                }
            }
            catch(Exception e) {
                // Any exception is logged and not rethrown. bitmap becomes null, so the view keeps
                // its previous filteredBitmap and originalBitmap is not recycled.
                Timber.Forest.e(e);
                bitmap = null;
            }
        }

        if(bitmap != null) {
            LayerImageView view = this.view;
            view.filteredBitmap = bitmap;
            // Asks the view to measure and lay out again for the new bitmap.
            view.requestLayout();
            Bitmap source = view.sourceBitmap;
            Bitmap originalBitmap = this.originalBitmap;
            // Recycling the view's current source would break later draws of it. So originalBitmap
            // is recycled only when it is not null and differs from sourceBitmap.
            if(!Objects.equals(originalBitmap, source) && originalBitmap != null) {
                originalBitmap.recycle();
            }
        }

        return Unit.INSTANCE;
    }
}
