/*
 * Runs as a coroutine body that hands a finished image load to its crop view. When the scope check
 * passes and the load task's reference still yields a CropImageView, it resets the view's M field
 * and calls h(). On success it applies the result's rotation, flips and bitmap to the view. It
 * then notifies the view's listener, a CropImageActivity, which on success applies its configured
 * crop rect and rotation and may call R(), or on error calls T with the exception. A result that
 * reaches no view has its bitmap recycled.
 */
package app.crop;

import android.graphics.Rect;
import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import app.crop.c0_2;
import app.crop.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class CropLoadDelivery extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CropLoadResult $result;
    /**
     * Holds the scope passed to create. invokeSuspend reads it for the active check.
     */
    public Object L$0;
    /**
     * This is the i_2 load task. Its g field is read as a reference whose get() yields the crop
     * view, or null once cleared.
     */
    public final i_2 this$0;

    public CropLoadDelivery(i_2 loadTask, CropLoadResult cropLoadResult, Continuation continuation) {
        super(2, continuation);
        this.this$0 = loadTask;
        this.$result = cropLoadResult;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CropLoadDelivery cropLoadDelivery = (CropLoadDelivery) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        cropLoadDelivery.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The copy shares the same task and result, so each create call delivers the same
        // CropLoadResult.
        CropLoadDelivery cropLoadDelivery = new CropLoadDelivery(this.this$0, this.$result, continuation);
        cropLoadDelivery.L$0 = scope;
        return cropLoadDelivery;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        k9.a_2.W(outcome);
        boolean delivered = false;
        if (fi.c0_2.K((CoroutineScope) this.L$0)) {
            CropImageView cropImageView = (CropImageView) this.this$0.g.get();
            if (cropImageView != null) {
                Intrinsics.checkNotNullParameter(this.$result, "result");
                CropLoadResult cropLoadResult = this.$result;
                cropImageView.M = null;
                cropImageView.h();
                // The rotation, flips and bitmap are applied only when the load had no error. An
                // error result skips straight to the listener.
                if (cropLoadResult.error == null) {
                    cropImageView.l = cropLoadResult.degreesRotated;
                    cropImageView.n = cropLoadResult.flipHorizontally;
                    cropImageView.o = cropLoadResult.flipVertically;
                    // The rotation is passed as the view's l, which was just set from the result.
                    // The second argument is fixed at 0.
                    cropImageView.f(cropLoadResult.bitmap, 0, cropLoadResult.uri, cropLoadResult.loadSampleSize, cropImageView.l);
                }
                c0_2 listener = cropImageView.C;
                if (listener != null) {
                    Uri uri = cropLoadResult.uri;
                    Exception exc = cropLoadResult.error;
                    // The listener is cast to CropImageActivity, so a listener of any other type
                    // throws ClassCastException here.
                    CropImageActivity cropImageActivity = (CropImageActivity) listener;
                    Intrinsics.checkNotNullParameter(uri, "uri");
                    if (exc == null) {
                        // cropImageOptions (D) is read three times below. Each read throws
                        // UninitializedPropertyAccessException if the activity has not set it yet.
                        CropImageOptions rectOptions = cropImageActivity.D;
                        if (rectOptions == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cropImageOptions");
                            throw null;
                        }
                        // The configured rect W is applied only when it is non-null and the
                        // activity's own crop view E exists.
                        Rect rect = rectOptions.W;
                        if (rect != null) {
                            CropImageView activityCropView = cropImageActivity.E;
                            if (activityCropView != null) {
                                activityCropView.setCropRect(rect);
                            }
                        }
                        CropImageOptions rotationOptions = cropImageActivity.D;
                        if (rotationOptions == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cropImageOptions");
                            throw null;
                        }
                        int rotation = rotationOptions.X;
                        // A configured rotation of zero or less is ignored, so the view keeps the
                        // degrees it took from the load result.
                        if (rotation > 0) {
                            CropImageView activityCropView = cropImageActivity.E;
                            if (activityCropView != null) {
                                activityCropView.setRotatedDegrees(rotation);
                            }
                        }
                        CropImageOptions finalOptions = cropImageActivity.D;
                        if (finalOptions == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cropImageOptions");
                            throw null;
                        }
                        // When the R0 flag is set, the activity calls R() straight after a
                        // successful load.
                        if (finalOptions.R0) {
                            cropImageActivity.R();
                        }
                    } else {
                        // On failure the activity gets no Uri, the load exception and the fixed
                        // value 1.
                        cropImageActivity.T(null, exc, 1);
                    }
                }
                // The result counts as delivered as soon as the view is found, even on error or
                // with no listener, so the bitmap below is left alone.
                delivered = true;
            }
        }
        // Nobody took the result, so the bitmap is released here
        if (!delivered && this.$result.bitmap != null) {
            this.$result.bitmap.recycle();
        }
        return kotlin.Unit.INSTANCE;
    }
}
