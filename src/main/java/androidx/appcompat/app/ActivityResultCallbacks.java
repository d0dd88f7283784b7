/*
 * Receives activity results for several screens and chooses its behaviour by variant. Only variant
 * 4 acts: it takes the returned image Uri and launches ApplyMaskBitmapTask on the owning
 * TemplateListFragment's lifecycle scope. Every other variant is ignored, and so are a result that
 * is not OK and a result with no data Uri.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.template.ui.ApplyMaskBitmapTask;
import app.template.ui.TemplateListFragment;

/**
 * The app's activity-result callbacks (an R8 lambda group): 0 is BaseActivity's save-image screen,
 * 2 and 3 the premium plan, whose results the screens do not use; 4, the cutout edited by the
 * cutout template picker, replaces the picker's cutout.
 */
public final class ActivityResultCallbacks implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int variant;

    public ActivityResultCallbacks(Object owner, int variant) {
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result Intent can be null, for example on cancel, so its data Uri is read only when
        // the Intent is present.
        Uri edited = result.getData() != null ? result.getData().getData() : null;
        if (variant == 4 && result.getResultCode() == Activity.RESULT_OK && edited != null) {
            TemplateListFragment fragment = (TemplateListFragment) owner;
            // Because the task runs in the fragment's lifecycle scope, it is cancelled when that
            // lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyMaskBitmapTask(fragment.getViewModel(), edited));
        }
    }
}
