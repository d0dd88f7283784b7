/*
 * Creates the home screen's view binding on demand, inflating activity_home with the activity's
 * own layout inflater.
 */
package qk;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import ok.ActivityHomeBinding;

/** The screens' view-binding inflaters (an R8 lambda group): 3 inflates the home screen's. */
public final class BindingFactory implements Function0<Object> {
    public final Activity activity;
    public final int variant;

    public BindingFactory(Activity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // Each invoke inflates a new view tree.
        return ActivityHomeBinding.inflate(activity.getLayoutInflater());
    }
}
