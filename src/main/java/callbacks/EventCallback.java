/*
 * Forwards a fragment's event to a new ErrorStateHandler with variant 0 for the fragment's current
 * activity, whatever this callback's variant is. The activity is looked up on every call, so it
 * follows the fragment's current host.
 */
package callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.common.BaseActivity;
import app.ui.common.ErrorStateHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A fragment's view-model events (18 BaseDialogFragment, 19 BaseFragment): the hosting
 * BaseActivity handles them as its own; without one they are dropped.
 */
public final class EventCallback extends Lambda implements Function1 {
    public final Fragment fragment;
    public final int variant;

    public EventCallback(Fragment fragment, int variant) {
        super(1);
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object event) {
        FragmentActivity activity = this.fragment.getActivity();
        // A null activity, as with a detached fragment, or an activity that is not a BaseActivity
        // drops the event.
        if (activity instanceof BaseActivity) {
            new ErrorStateHandler((BaseActivity) activity, 0).invoke(event);
        }
        return Unit.INSTANCE;
    }
}
