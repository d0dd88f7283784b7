/*
 * Runs as a coroutine body that hands a finished crop save to its crop view on the task's scope.
 * When the scope check passes and BitmapCropTask's weak reference still yields a CropImageView, it
 * resets the view's N field and calls h(). It then reports the saved Uri, error and sample size to
 * the view's listener, a CropImageActivity, through T. If no view takes the result, its bitmap is
 * recycled.
 */
package app.crop;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import app.crop.y_2;
import kotlin.jvm.internal.Intrinsics;

public final class CropSaveDelivery extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CropSaveResult $result;
    /**
     * Holds the scope passed to create, so invokeSuspend can check whether the scope is still
     * active.
     */
    public Object L$0;
    public final BitmapCropTask this$0;

    public CropSaveDelivery(BitmapCropTask bitmapCropTask, CropSaveResult cropSaveResult, Continuation continuation) {
        super(2, continuation);
        this.this$0 = bitmapCropTask;
        this.$result = cropSaveResult;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CropSaveDelivery cropSaveDelivery = (CropSaveDelivery) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        cropSaveDelivery.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        CropSaveDelivery cropSaveDelivery = new CropSaveDelivery(this.this$0, this.$result, continuation);
        cropSaveDelivery.L$0 = scope;
        return cropSaveDelivery;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        k9.a_2.W(outcome);
        // Activity is checked before the view is looked up, so a result from an inactive scope is
        // never handed to a view.
        boolean active = fi.c0_2.K((CoroutineScope) this.L$0);
        CropSaveResult cropSaveResult = this.$result;
        boolean delivered = false;
        if (active) {
            CropImageView cropImageView = (CropImageView) this.this$0.cropViewRef.get();
            if (cropImageView != null) {
                Intrinsics.checkNotNullParameter(cropSaveResult, "result");
                cropImageView.N = null;
                cropImageView.h();
                y_2 listener = cropImageView.D;
                if (listener != null) {
                    // cropPoints is read from the view and must be non-null, as checked below.
                    float[] cropPoints = cropImageView.getCropPoints();
                    cropImageView.getCropRect();
                    cropImageView.getWholeImageRect();
                    cropImageView.getRotatedDegrees();
                    Intrinsics.checkNotNullParameter(cropPoints, "cropPoints");
                    // The listener is cast to CropImageActivity, so any other listener type throws
                    // ClassCastException.
                    CropImageActivity cropImageActivity = (CropImageActivity) listener;
                    // The activity receives the output Uri, the error and the sample size. The Uri
                    // and error are passed as they are, even when null.
                    cropImageActivity.T(cropSaveResult.uri, cropSaveResult.error, cropSaveResult.sampleSize);
                }
                // Finding the view counts as delivery whether or not a listener exists, so the
                // bitmap is then left unrecycled.
                delivered = true;
            }
        }
        // Nobody took the result, so the bitmap is released here
        if (!delivered && cropSaveResult.bitmap != null) {
            cropSaveResult.bitmap.recycle();
        }
        return kotlin.Unit.INSTANCE;
    }
}
