/*
 * Carries every input of one crop request: the source Uri or bitmap, crop points, rotation, flips,
 * aspect ratio, requested size and output compression. It also acts as its own CoroutineScope on
 * the main dispatcher. executeCrop wraps a CropSaveResult in a CropSaveDelivery and runs it in
 * that main context. That delivery reads cropViewRef to find the view that should receive the
 * result, and it recycles the bitmap when no view takes it.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapCropTask implements CoroutineScope {
    public final Context context;
    /**
     * Only a weak reference to the crop view is kept. CropSaveDelivery treats a cleared reference
     * as "nobody to deliver to".
     */
    public final WeakReference cropViewRef;
    public final Uri imageUri;
    public final Bitmap bitmap;
    public final float[] cropPoints;
    public final int degreesRotated;
    public final int originalWidth;
    public final int originalHeight;
    public final boolean fixAspectRatio;
    public final int aspectRatioX;
    public final int aspectRatioY;
    public final int requestedWidth;
    public final int requestedHeight;
    public final boolean flipHorizontally;
    public final boolean flipVertically;
    /**
     * options is checked in the constructor by f6.c_2.m under the name "options".
     */
    public final int options;
    public final Bitmap.CompressFormat compressFormat;
    public final int compressQuality;
    public final Uri outputUri;
    /**
     * This job is combined into getCoroutineContext, so cancelling it cancels every coroutine
     * launched in this scope.
     */
    public CompletableJob _jobTracker;

    public BitmapCropTask(Context context, WeakReference cropViewRef, Uri imageUri, Bitmap bitmap, float[] cropPoints, int degreesRotated, int originalWidth, int originalHeight, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY, int requestedWidth, int requestedHeight, boolean flipHorizontally, boolean flipVertically, int options, Bitmap.CompressFormat compressFormat, int compressQuality, Uri outputUri) {
        // cropPoints must be non-null, or construction fails at once with a parameter-null
        // exception.
        Intrinsics.checkNotNullParameter(cropPoints, "cropPoints");
        f6.c_2.m(options, "options");
        this.context = context;
        this.cropViewRef = cropViewRef;
        this.imageUri = imageUri;
        this.bitmap = bitmap;
        this.cropPoints = cropPoints;
        this.degreesRotated = degreesRotated;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.options = options;
        this.compressFormat = compressFormat;
        this.compressQuality = compressQuality;
        this.outputUri = outputUri;
        this._jobTracker = com.facebook.internal.x_2.b();
    }

    // Hands the result to the crop view in the Dispatchers.Main context
    public static final Object executeCrop(BitmapCropTask bitmapCropTask, CropSaveResult cropSaveResult, Continuation continuation) {
        // The getClass() call makes a null task fail here, before any work is scheduled.
        bitmapCropTask.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The delivery is built with a null continuation, and ga.g_2.P0 is given the caller's
        // continuation plus the main dispatcher so the result is handled there.
        Object outcome = ga.g_2.P0(continuation, Dispatchers.getMain(), new CropSaveDelivery(bitmapCropTask, cropSaveResult, null));
        // A COROUTINE_SUSPENDED outcome is passed back so the caller resumes later. Any other
        // outcome means the work finished, and Unit is returned instead.
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : outcome;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The scope context is Dispatchers.Main combined with this task's _jobTracker. The same tracker is
        // used on every call.
        return Dispatchers.getMain().plus(this._jobTracker);
    }
}
