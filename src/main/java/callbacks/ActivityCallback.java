/*
 * A one-argument callback for an activity's error dialog that passes the ErrorState to the
 * activity, choosing by variant: variant 4 calls onErrorShown, and every other variant calls
 * onError.
 */
package callbacks;

import app.ui.common.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import states.ErrorState;

/**
 * The error dialog's callbacks for an activity: 4 (cancel) tells the activity that the error was
 * shown, 5 (OK) hands the error to onError, which closes the screen on a FatalError.
 */
public final class ActivityCallback extends Lambda implements Function1 {
    public final BaseActivity activity;
    public final int variant;

    public ActivityCallback(BaseActivity activity, int variant) {
        super(1);
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object state) {
        switch (this.variant) {
            case 4:
                // A non-null argument that is not an ErrorState fails the cast with
                // ClassCastException.
                this.activity.onErrorShown((ErrorState) state);
                break;
            default:
                this.activity.onError((ErrorState) state);
                break;
        }
        return Unit.INSTANCE;
    }
}
