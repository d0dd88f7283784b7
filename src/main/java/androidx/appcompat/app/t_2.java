package androidx.appcompat.app;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The app's activity-result callbacks (an R8 lambda group): 0 is BaseActivity's save-image screen,
 * whose result the activity does not use.
 */
public final class t_2 implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int variant;

    public t_2(Object owner, int variant) {
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
